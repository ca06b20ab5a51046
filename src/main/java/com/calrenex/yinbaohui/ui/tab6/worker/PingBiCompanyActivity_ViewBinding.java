/*
 * Binds PingBiCompanyActivity's list, refresh layout and container fields from a root view, and
 * routes clicks on the add-blocked-company button to the no-argument onViewClicked through a
 * debouncing listener. unbind nulls the three fields, removes the button listener and may run only
 * once.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PingBiCompanyActivity_ViewBinding implements Unbinder {
  private PingBiCompanyActivity target;

  /**
   * Only the button's view is kept, since it is the one view with a listener that unbind has to
   * remove.
   */
  private View tianJiaPingBiQiYeView;

  public PingBiCompanyActivity_ViewBinding(PingBiCompanyActivity target) {
    // The decor view is the search root, so the activity's layout must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PingBiCompanyActivity_ViewBinding(final PingBiCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // The button gets no activity field; it is looked up only to attach the click handler, and the
    // lookup still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.tian_jia_ping_bi_qi_ye, "method 'onViewClicked'");
    tianJiaPingBiQiYeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PingBiCompanyActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.ll = null;

    tianJiaPingBiQiYeView.setOnClickListener(null);
    tianJiaPingBiQiYeView = null;
  }
}
