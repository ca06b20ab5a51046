/*
 * Butter Knife binding for CollectWorkerActivity. It fills the activity's three bound view fields
 * from the inflated layout and clears them on unbind. findRequiredViewAsType throws when an id is
 * absent or the view has another type.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.widget.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectWorkerActivity_ViewBinding implements Unbinder {
  private CollectWorkerActivity target;

  public CollectWorkerActivity_ViewBinding(CollectWorkerActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CollectWorkerActivity_ViewBinding(CollectWorkerActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SlideRecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectWorkerActivity target = this.target;
    // Unbinding is one-shot: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.ll = null;
  }
}
