/*
 * Binds PayVipActivity's views from a root view: the purchase button lijikaitong and the two price
 * text views price_tips and price_tips2. Clicks on the button go to onViewClicked through a
 * debouncing listener. unbind clears the fields and that listener, and may run only once.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;

public class PayVipActivity_ViewBinding implements Unbinder {
  private PayVipActivity target;

  /**
   * The button view is kept here so unbind can detach its click listener after the activity's own
   * field has been nulled.
   */
  private View lijikaitongView;

  public PayVipActivity_ViewBinding(PayVipActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PayVipActivity_ViewBinding(final PayVipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lijikaitong, "field 'lijikaitong' and method 'onViewClicked'");
    target.lijikaitong = Utils.castView(view, R.id.lijikaitong, "field 'lijikaitong'", RoundTextView.class);
    lijikaitongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.price_tips = Utils.findRequiredViewAsType(source, R.id.price_tips, "field 'price_tips'", TextView.class);
    target.price_tips2 = Utils.findRequiredViewAsType(source, R.id.price_tips2, "field 'price_tips2'", TextView.class);
  }

  @Override
  public void unbind() {
    PayVipActivity target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so any second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lijikaitong = null;
    target.price_tips = null;
    target.price_tips2 = null;

    lijikaitongView.setOnClickListener(null);
    lijikaitongView = null;
  }
}
