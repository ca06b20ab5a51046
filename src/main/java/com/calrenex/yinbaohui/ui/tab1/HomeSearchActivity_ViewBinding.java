/*
 * Connects a HomeSearchActivity to its layout. The constructor looks up nine views by resource id
 * and stores them in the activity's fields. It then attaches click listeners to four more views
 * (back, city, clear, cancel), all of which forward to the activity's single onViewClicked
 * handler. The clicked views are kept in this binder's fields so unbind can detach their
 * listeners, and unbind nulls everything the constructor set.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  /**
   * Holds the back view so unbind can remove its listener; the next three view fields do the same
   * for city, clear and cancel.
   */
  private View view7f09007d;

  private View view7f0900e1;

  private View view7f0900e8;

  private View view7f0900b1;

  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text only names the field in that error.
    target.recyclerviewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerviewHistory, "field 'recyclerviewHistory'", RecyclerView.class);
    target.recyclerviewHot = Utils.findRequiredViewAsType(source, R.id.recyclerviewHot, "field 'recyclerviewHot'", RecyclerView.class);
    target.recyclerviewCate = Utils.findRequiredViewAsType(source, R.id.recyclerviewCate, "field 'recyclerviewCate'", RecyclerView.class);
    target.recyclerViewResult = Utils.findRequiredViewAsType(source, R.id.recyclerViewresult, "field 'recyclerViewResult'", RecyclerView.class);
    target.word = Utils.findRequiredViewAsType(source, R.id.word, "field 'word'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.citytv = Utils.findRequiredViewAsType(source, R.id.citytv, "field 'citytv'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f09007d = view;
    // All four listeners hand the clicked view to the same onViewClicked, so the activity must
    // tell them apart by view id. The debouncing listener drops a click that arrives while an
    // earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.city, "method 'onViewClicked'");
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    view7f0900e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewHistory = null;
    target.recyclerviewHot = null;
    target.recyclerviewCate = null;
    target.recyclerViewResult = null;
    target.word = null;
    target.search = null;
    target.smartRefreshLayout = null;
    target.citytv = null;
    target.ll = null;

    // Clearing listeners drops their references to the activity, so these views no longer keep it
    // reachable.
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f0900e8.setOnClickListener(null);
    view7f0900e8 = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
  }
}
