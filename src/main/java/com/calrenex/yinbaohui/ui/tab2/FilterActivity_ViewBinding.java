/*
 * Binds FilterActivity's four grids and routes its reset and confirm buttons to onViewClicked,
 * which switches on view id. Lookups throw if a view is missing or has the wrong type; unbind
 * nulls the grids, detaches both listeners and throws if called twice.
 */
package com.calrenex.yinbaohui.ui.tab2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  private View filterResetClickView;

  private View filterConfirmClickView;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    // FilterActivity's initList methods call setLayoutManager on these fields, so they rely on
    // this binding having run.
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    target.recyclerview3 = Utils.findRequiredViewAsType(source, R.id.recyclerview3, "field 'recyclerview3'", RecyclerView.class);
    target.recyclerview4 = Utils.findRequiredViewAsType(source, R.id.recyclerview4, "field 'recyclerview4'", RecyclerView.class);
    // The buttons have no fields; only the listeners and these saved references link them to the
    // activity.
    view = Utils.findRequiredView(source, R.id.filter_reset, "method 'onViewClicked'");
    filterResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_confirm, "method 'onViewClicked'");
    filterConfirmClickView = view;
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
    FilterActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview1 = null;
    target.recyclerview2 = null;
    target.recyclerview3 = null;
    target.recyclerview4 = null;

    // Detaching the listeners releases the captured target, so clicks after unbind cannot reach a
    // finished activity.
    filterResetClickView.setOnClickListener(null);
    filterResetClickView = null;
    filterConfirmClickView.setOnClickListener(null);
    filterConfirmClickView = null;
  }
}
