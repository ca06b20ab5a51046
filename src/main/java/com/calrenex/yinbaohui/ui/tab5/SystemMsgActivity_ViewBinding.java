/*
 * Connects SystemMsgActivity to its layout. It binds recyclerview, smartRefreshLayout and ll by
 * id, and it routes debounced clicks on the title's right text (tt_tv_r) to the no-argument
 * onViewClicked. unbind nulls those fields and detaches the listener, and it may be called only
 * once.
 */
package com.calrenex.yinbaohui.ui.tab5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMsgActivity_ViewBinding implements Unbinder {
  private SystemMsgActivity target;

  private View ttRightView;

  public SystemMsgActivity_ViewBinding(SystemMsgActivity target) {
    // The decor view is the search root, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SystemMsgActivity_ViewBinding(final SystemMsgActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    View view;
    // tt_tv_r has no field on the activity; its view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tt_tv_r, "method 'onViewClicked'");
    ttRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target method takes no argument and has a
        // single action.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SystemMsgActivity target = this.target;
    // This throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.ll = null;

    ttRightView.setOnClickListener(null);
    ttRightView = null;
  }
}
