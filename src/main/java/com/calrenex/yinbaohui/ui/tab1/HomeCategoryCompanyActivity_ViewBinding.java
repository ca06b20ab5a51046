/*
 * Binds the activity's views and clicks for its layout. The constructor looks up each required
 * view by id and stores it in the matching activity field. It also attaches debouncing click
 * listeners to the back, choose-city and search views, all forwarding to onViewClicked, which
 * switches on the view id. unbind reverses this: it clears the fields, detaches the listeners and
 * releases the target, and throws if called a second time.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.calrenex.yinbaohui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeCategoryCompanyActivity_ViewBinding implements Unbinder {
  private HomeCategoryCompanyActivity target;

  private View viewBack;

  private View viewChooseCity;

  private View viewSearch;

  @UiThread
  public HomeCategoryCompanyActivity_ViewBinding(HomeCategoryCompanyActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCategoryCompanyActivity_ViewBinding(final HomeCategoryCompanyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing from the layout or the view has another type; the
    // message names the field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", BGABanner.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // Kept so unbind can detach this listener.
    viewBack = view;
    // Collapses rapid repeat clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_city, "method 'onViewClicked'");
    viewChooseCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCategoryCompanyActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.city = null;
    target.banner = null;
    target.banner2 = null;
    target.ll = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewChooseCity.setOnClickListener(null);
    viewChooseCity = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
