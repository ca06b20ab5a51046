/*
 * Butter Knife binding for CompanyBuySetTopActivity. It assigns set_top_price and routes clicks on
 * the lijikaitong view to onViewClicked. unbind nulls the field and detaches the listener.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class CompanyBuySetTopActivity_ViewBinding implements Unbinder {
  private CompanyBuySetTopActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View lijikaitongView;

  public CompanyBuySetTopActivity_ViewBinding(CompanyBuySetTopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyBuySetTopActivity_ViewBinding(final CompanyBuySetTopActivity target, View source) {
    this.target = target;

    target.set_top_price = Utils.findRequiredViewAsType(source, R.id.set_top_price, "field 'set_top_price'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lijikaitong, "method 'onViewClicked'");
    lijikaitongView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, which onViewClicked compares against R.id.lijikaitong.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyBuySetTopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.set_top_price = null;

    // Detaching the listener stops later clicks from reaching an activity whose bindings are
    // cleared.
    lijikaitongView.setOnClickListener(null);
    lijikaitongView = null;
  }
}
