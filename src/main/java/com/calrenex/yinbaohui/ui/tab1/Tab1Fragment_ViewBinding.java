/*
 * Binds the views of the tab's layout to fields of a Tab1Fragment, and sends clicks on fifteen
 * views to the fragment's onViewClicked. The constructor looks up each id under the given root
 * view, casts it and stores it on the target. For each clickable id it also keeps the view in a
 * private field and installs a DebouncingOnClickListener on it. unbind undoes all of this once: it
 * nulls the target's view fields, removes every listener and drops the kept views. Create the
 * binding after the layout is inflated, and call unbind once before those views are discarded.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.calrenex.yinbaohui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Tab1Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, and that null is how a second unbind
   * call detects that the binding is already cleared.
   */
  private Tab1Fragment target;

  /**
   * Views kept only so that unbind can remove the click listeners installed on them. The
   * constructor assigns all fifteen, so unbind dereferences each one without a null check.
   */
  private View findJobClickView;
  private View companyCommendClickView;
  private View chooseCityClickView;
  private View searchClickView;
  private View collectClickView;
  private View searchCompanyClickView;
  private View moreCompanyClickView;
  private View firstCategory1ClickView;
  private View firstCategory2ClickView;
  private View firstCategory3ClickView;
  private View firstCategory4ClickView;
  private View firstCategory5ClickView;
  private View firstCategory6ClickView;
  private View firstCategory7ClickView;
  private View firstCategory8ClickView;

  /**
   * source must be a root that contains every id below. The quoted description names the field and
   * method involved, and is used in the error raised when a required view is missing or has the
   * wrong type, so a layout change that drops an id fails here.
   */
  public Tab1Fragment_ViewBinding(final Tab1Fragment target, View source) {
    this.target = target;

    // Reused local that holds each clickable view between its lookup, its optional cast onto a
    // field, and the listener installation.
    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The field name differs from the id here: recyclerview1 is bound to recyclerviewHistory.
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerviewHistory, "field 'recyclerview1'", RecyclerView.class);
    target.recyclerview_find_resume = Utils.findRequiredViewAsType(source, R.id.recyclerview_find_resume, "field 'recyclerview_find_resume'", RecyclerView.class);
    target.find_job_ll = Utils.findRequiredViewAsType(source, R.id.find_job_ll, "field 'find_job_ll'", LinearLayout.class);
    target.company_commend_ll = Utils.findRequiredViewAsType(source, R.id.company_commend_ll, "field 'company_commend_ll'", LinearLayout.class);
    target.find_resume_ll = Utils.findRequiredViewAsType(source, R.id.find_resume_ll, "field 'find_resume_ll'", LinearLayout.class);
    // find_job is both stored on the fragment, as the TextView field find_or_worker_job, and made
    // clickable. One lookup serves both uses, and castView then checks the type.
    view = Utils.findRequiredView(source, R.id.find_job, "field 'find_or_worker_job' and method 'onViewClicked'");
    target.find_or_worker_job = Utils.castView(view, R.id.find_job, "field 'find_or_worker_job'", TextView.class);
    findJobClickView = view;
    // The debouncing listener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked, so the fragment must tell the sources apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_commend, "field 'company_commend' and method 'onViewClicked'");
    target.company_commend = Utils.castView(view, R.id.company_commend, "field 'company_commend'", TextView.class);
    companyCommendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    // These image fields are bound to their own ids, whose names end in an underscore. They are
    // separate from the clickable find_job and company_commend text views bound above.
    target.find_job_ = Utils.findRequiredViewAsType(source, R.id.find_job_, "field 'find_job_'", ImageView.class);
    target.company_commend_ = Utils.findRequiredViewAsType(source, R.id.company_commend_, "field 'company_commend_'", ImageView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.recyclerViewcategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewcategory, "field 'recyclerViewcategory'", RecyclerView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    // From choose_city through first_category_8, the views are only listened to and are not stored
    // on the fragment. That is why their descriptions mention only the method.
    view = Utils.findRequiredView(source, R.id.choose_city, "method 'onViewClicked'");
    chooseCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "method 'onViewClicked'");
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_company, "method 'onViewClicked'");
    searchCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_company, "method 'onViewClicked'");
    moreCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The eight category entries differ only in their id. Each one gets its own listener instance
    // and its own kept-view field, so unbind must clear all eight.
    view = Utils.findRequiredView(source, R.id.first_category_1, "method 'onViewClicked'");
    firstCategory1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_category_2, "method 'onViewClicked'");
    firstCategory2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_category_3, "method 'onViewClicked'");
    firstCategory3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_category_4, "method 'onViewClicked'");
    firstCategory4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_category_5, "method 'onViewClicked'");
    firstCategory5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_category_6, "method 'onViewClicked'");
    firstCategory6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_category_7, "method 'onViewClicked'");
    firstCategory7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_category_8, "method 'onViewClicked'");
    firstCategory8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can succeed only once: the target is nulled at the start, so a second call throws
   * IllegalStateException before touching any field.
   */
  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the rest of the method can still
    // reach the fragment.
    Tab1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so that, after unbind, it holds no references to the
    // discarded layout.
    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.recyclerview1 = null;
    target.recyclerview_find_resume = null;
    target.find_job_ll = null;
    target.company_commend_ll = null;
    target.find_resume_ll = null;
    target.find_or_worker_job = null;
    target.company_commend = null;
    target.banner = null;
    target.find_job_ = null;
    target.company_commend_ = null;
    target.city = null;
    target.recyclerViewcategory = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;

    // Removes each listener before dropping the kept view. The anonymous listeners capture target,
    // so leaving them attached would keep the fragment reachable from the views.
    findJobClickView.setOnClickListener(null);
    findJobClickView = null;
    companyCommendClickView.setOnClickListener(null);
    companyCommendClickView = null;
    chooseCityClickView.setOnClickListener(null);
    chooseCityClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    searchCompanyClickView.setOnClickListener(null);
    searchCompanyClickView = null;
    moreCompanyClickView.setOnClickListener(null);
    moreCompanyClickView = null;
    firstCategory1ClickView.setOnClickListener(null);
    firstCategory1ClickView = null;
    firstCategory2ClickView.setOnClickListener(null);
    firstCategory2ClickView = null;
    firstCategory3ClickView.setOnClickListener(null);
    firstCategory3ClickView = null;
    firstCategory4ClickView.setOnClickListener(null);
    firstCategory4ClickView = null;
    firstCategory5ClickView.setOnClickListener(null);
    firstCategory5ClickView = null;
    firstCategory6ClickView.setOnClickListener(null);
    firstCategory6ClickView = null;
    firstCategory7ClickView.setOnClickListener(null);
    firstCategory7ClickView = null;
    firstCategory8ClickView.setOnClickListener(null);
    firstCategory8ClickView = null;
  }
}
