/*
 * Wires BeiChaKanActivity's refresh layout, list and wrapper layout from a root view, with no
 * click handlers. unbind nulls the three fields and may be called only once.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.widget.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BeiChaKanActivity_ViewBinding implements Unbinder {
  private BeiChaKanActivity target;

  public BeiChaKanActivity_ViewBinding(BeiChaKanActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BeiChaKanActivity_ViewBinding(BeiChaKanActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerviewCompany = Utils.findRequiredViewAsType(source, R.id.recyclerview_company, "field 'recyclerviewCompany'", SlideRecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BeiChaKanActivity target = this.target;
    // A repeated unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerviewCompany = null;
    target.ll = null;
  }
}
