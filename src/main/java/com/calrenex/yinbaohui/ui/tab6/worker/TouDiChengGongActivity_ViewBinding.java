/*
 * Butter Knife binding for the application list. It looks up the sliding RecyclerView, the refresh
 * layout and the LoadSir container by id and assigns them to the activity's fields, failing if any
 * is absent or of the wrong type, and unbind sets them back to null.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.widget.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TouDiChengGongActivity_ViewBinding implements Unbinder {
  private TouDiChengGongActivity target;

  public TouDiChengGongActivity_ViewBinding(TouDiChengGongActivity target) {
    // When no root is given, the window's decor view is searched, which covers all of the
    // activity's views.
    this(target, target.getWindow().getDecorView());
  }

  public TouDiChengGongActivity_ViewBinding(TouDiChengGongActivity target, View source) {
    this.target = target;

    target.recyclerviewJob = Utils.findRequiredViewAsType(source, R.id.recyclerviewJob, "field 'recyclerviewJob'", SlideRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TouDiChengGongActivity target = this.target;
    // Clearing the target on the first unbind makes any repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewJob = null;
    target.smartRefreshLayout = null;
    target.ll = null;
  }
}
