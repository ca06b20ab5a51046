/*
 * Butter Knife binding for the city picker. It looks up the left, right and selected RecyclerViews
 * by id under a root view and assigns them to the activity's fields, failing if any is absent or
 * of the wrong type, and unbind sets the fields back to null.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class SelectCitysActivity_ViewBinding implements Unbinder {
  private SelectCitysActivity target;

  public SelectCitysActivity_ViewBinding(SelectCitysActivity target) {
    // When no root is given, the window's decor view is searched, which covers the whole content
    // of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCitysActivity_ViewBinding(SelectCitysActivity target, View source) {
    this.target = target;

    target.recyclerviewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerview_left, "field 'recyclerviewLeft'", RecyclerView.class);
    target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerviewRight'", RecyclerView.class);
    target.recyclerView_selected = Utils.findRequiredViewAsType(source, R.id.recyclerView_selected, "field 'recyclerView_selected'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCitysActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewLeft = null;
    target.recyclerviewRight = null;
    target.recyclerView_selected = null;
  }
}
