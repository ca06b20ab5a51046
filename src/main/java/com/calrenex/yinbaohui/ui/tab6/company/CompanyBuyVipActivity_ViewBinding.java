/*
 * Butter Knife binding for CompanyBuyVipActivity. It assigns the recycler view, logo and name
 * fields, and sends clicks on pay_now_iv to the no-argument onViewClicked. unbind clears the
 * fields and removes the listener, and it can run only once.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.widget.CircleImageView;

public class CompanyBuyVipActivity_ViewBinding implements Unbinder {
  private CompanyBuyVipActivity target;

  /**
   * Kept so unbind can detach the click listener from the pay button.
   */
  private View payNowIvView;

  public CompanyBuyVipActivity_ViewBinding(CompanyBuyVipActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyBuyVipActivity_ViewBinding(final CompanyBuyVipActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    View view;
    // findRequiredView throws if the layout has no pay_now_iv.
    view = Utils.findRequiredView(source, R.id.pay_now_iv, "method 'onViewClicked'");
    payNowIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyBuyVipActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.logo = null;
    target.name = null;

    // Detaching the listener stops later taps from calling into the unbound activity.
    payNowIvView.setOnClickListener(null);
    payNowIvView = null;
  }
}
