/*
 * Connects JobManagerActivity's view fields to views in its layout and routes taps on the three
 * tab views to onViewClicked. The one-argument constructor searches the window's decor view. The
 * two-argument one looks up each id under source, casts it and stores it on the activity, so those
 * fields are set only after construction. The three clickable views are kept in fields so unbind
 * can take their listeners off after clearing the activity's fields. unbind may run once; a second
 * call throws IllegalStateException.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JobManagerActivity_ViewBinding implements Unbinder {
  private JobManagerActivity target;

  private View typeAllView;
  private View typeOnlineView;
  private View typeOfflineView;

  public JobManagerActivity_ViewBinding(JobManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobManagerActivity_ViewBinding(final JobManagerActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerviewAll = Utils.findRequiredViewAsType(source, R.id.recyclerview_all, "field 'recyclerviewAll'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.type_all, "field 'typeAll' and method 'onViewClicked'");
    target.typeAll = Utils.castView(view, R.id.type_all, "field 'typeAll'", TextView.class);
    typeAllView = view;
    // The debouncing listener drops a second tap made before the first has been handled, so a
    // quick double tap sends one tab request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_online, "field 'typeOnline' and method 'onViewClicked'");
    target.typeOnline = Utils.castView(view, R.id.type_online, "field 'typeOnline'", TextView.class);
    typeOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_offline, "field 'typeOffline' and method 'onViewClicked'");
    target.typeOffline = Utils.castView(view, R.id.type_offline, "field 'typeOffline'", TextView.class);
    typeOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JobManagerActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here instead of reaching
    // the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerviewAll = null;
    target.typeAll = null;
    target.typeOnline = null;
    target.typeOffline = null;
    target.ll = null;

    typeAllView.setOnClickListener(null);
    typeAllView = null;
    typeOnlineView.setOnClickListener(null);
    typeOnlineView = null;
    typeOfflineView.setOnClickListener(null);
    typeOfflineView = null;
  }
}
