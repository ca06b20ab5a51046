/*
 * Binds JobCategoryActivity's two RecyclerView fields to the left and right lists in its layout,
 * searching the window's decor view by default. unbind nulls both fields and throws if called a
 * second time.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class JobCategoryActivity_ViewBinding implements Unbinder {
  private JobCategoryActivity target;

  public JobCategoryActivity_ViewBinding(JobCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobCategoryActivity_ViewBinding(JobCategoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a RecyclerView.
    target.recyclerviewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerview_left, "field 'recyclerviewLeft'", RecyclerView.class);
    target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerviewRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JobCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewLeft = null;
    target.recyclerviewRight = null;
  }
}
