/*
 * Assigns CompanyCategoryActivity's recyclerviewLeft and recyclerviewRight fields from the views
 * with ids recyclerview_left and recyclerview_right under a root view, and nulls them again on
 * unbind.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class CompanyCategoryActivity_ViewBinding implements Unbinder {
  private CompanyCategoryActivity target;

  public CompanyCategoryActivity_ViewBinding(CompanyCategoryActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyCategoryActivity_ViewBinding(CompanyCategoryActivity target, View source) {
    this.target = target;

    target.recyclerviewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerview_left, "field 'recyclerviewLeft'", RecyclerView.class);
    target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerviewRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanyCategoryActivity target = this.target;
    // target is cleared on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewLeft = null;
    target.recyclerviewRight = null;
  }
}
