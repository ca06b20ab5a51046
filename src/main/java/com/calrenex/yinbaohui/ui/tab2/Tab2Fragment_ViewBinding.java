/*
 * Connects Tab2Fragment's twelve view fields to views in its inflated layout and attaches a
 * debounced click listener to eleven views, each forwarding to the fragment's onViewClicked. The
 * constructor does every lookup at once, so it must run on a root that already contains all these
 * ids. Views that are only click targets get no fragment field; they are kept in this object's
 * private fields so that unbind can reach them later. unbind must run once, after which the
 * fragment's fields are null and none of these views calls back into it.
 */
package com.calrenex.yinbaohui.ui.tab2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the job/resume tab's views into Tab2Fragment's fields and routes every listed click to
 * onViewClicked, which tells them apart by the clicked view's id.
 */
public class Tab2Fragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; unbind sets it to null and later uses that to detect a second call.
   */
  private Tab2Fragment target;

  /**
   * Each of these fields holds one click target, kept only so unbind can remove its listener;
   * views that are bound only as fields are not held here.
   */
  private View filterView;
  private View cityNameView;
  private View chooseCityView;
  private View commendJobListView;
  private View newJobListView;
  private View jobSelectView;
  private View filterSelectView;
  private View ttIvRView;
  private View searchKeywordView;
  private View ttIvR2View;
  private View searchView;

  /**
   * source is the fragment's root view. Each required lookup throws if its id is missing or has
   * another type.
   */
  public Tab2Fragment_ViewBinding(final Tab2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and checks its type in one step; the quoted string
    // only names the field in the exception message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the error
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.city_name, "field 'city_name' and method 'onViewClicked'");
    target.city_name = Utils.castView(view, R.id.city_name, "field 'city_name'", RoundTextView.class);
    cityNameView = view;
    // Every click listener here is debounced, so a rapid second tap that follows a handled click
    // is dropped rather than calling onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Several views are fields with no listener and are not held in this object.
    target.city_name_1 = Utils.findRequiredViewAsType(source, R.id.city_name_1, "field 'city_name_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commend_job_list, "field 'commend_job_list' and method 'onViewClicked'");
    target.commend_job_list = Utils.castView(view, R.id.commend_job_list, "field 'commend_job_list'", TextView.class);
    commendJobListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_job_list, "field 'new_job_list' and method 'onViewClicked'");
    target.new_job_list = Utils.castView(view, R.id.new_job_list, "field 'new_job_list'", TextView.class);
    newJobListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_keyword, "field 'search_keyword' and method 'onViewClicked'");
    target.search_keyword = Utils.castView(view, R.id.search_keyword, "field 'search_keyword'", RoundTextView.class);
    searchKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_select, "field 'job_select' and method 'onViewClicked'");
    target.job_select = Utils.castView(view, R.id.job_select, "field 'job_select'", CheckBox.class);
    jobSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_select, "field 'filter_select' and method 'onViewClicked'");
    target.filter_select = Utils.castView(view, R.id.filter_select, "field 'filter_select'", CheckBox.class);
    filterSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.user_ll = Utils.findRequiredViewAsType(source, R.id.user_ll, "field 'user_ll'", LinearLayout.class);
    target.company_ll = Utils.findRequiredViewAsType(source, R.id.company_ll, "field 'company_ll'", LinearLayout.class);
    // filter, choose_city, tt_iv_r, tt_iv_r2 and search have no fragment field, so the private
    // field is the only reference kept to each of them.
    view = Utils.findRequiredView(source, R.id.filter, "method 'onViewClicked'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_city, "method 'onViewClicked'");
    chooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_iv_r, "method 'onViewClicked'");
    ttIvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_iv_r2, "method 'onViewClicked'");
    ttIvR2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because this.target is cleared before the fragment's fields are.
    Tab2Fragment target = this.target;
    // A second unbind() call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the views be collected after the fragment's view is destroyed while the
    // fragment object itself lives on.
    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.city_name = null;
    target.city_name_1 = null;
    target.commend_job_list = null;
    target.new_job_list = null;
    target.ll = null;
    target.search_keyword = null;
    target.job_select = null;
    target.filter_select = null;
    target.user_ll = null;
    target.company_ll = null;

    // Clearing the listeners drops their references to the target.
    filterView.setOnClickListener(null);
    // Within each pair the listener is removed before the field is nulled; swapping the two lines
    // would make the call throw a NullPointerException.
    filterView = null;
    cityNameView.setOnClickListener(null);
    cityNameView = null;
    chooseCityView.setOnClickListener(null);
    chooseCityView = null;
    commendJobListView.setOnClickListener(null);
    commendJobListView = null;
    newJobListView.setOnClickListener(null);
    newJobListView = null;
    jobSelectView.setOnClickListener(null);
    jobSelectView = null;
    filterSelectView.setOnClickListener(null);
    filterSelectView = null;
    ttIvRView.setOnClickListener(null);
    ttIvRView = null;
    searchKeywordView.setOnClickListener(null);
    searchKeywordView = null;
    ttIvR2View.setOnClickListener(null);
    ttIvR2View = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
