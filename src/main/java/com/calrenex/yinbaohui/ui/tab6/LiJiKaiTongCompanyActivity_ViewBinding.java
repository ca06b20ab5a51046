/*
 * Binds the activity's views by id and routes clicks on five views to onViewClicked, then undoes
 * both in unbind. The constructor looks up each required view from source, assigns the TextView
 * and ImageView fields on target, and keeps each clickable view in its own field so that its
 * listener can be cleared later. unbind may run only once: a second call throws because target has
 * already been set to null.
 */
package com.calrenex.yinbaohui.ui.tab6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class LiJiKaiTongCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LiJiKaiTongCompanyActivity target;

  private View view7f09037d;

  private View view7f0902d3;

  private View view7f0905cd;

  private View view7f090056;

  private View view7f090063;

  public LiJiKaiTongCompanyActivity_ViewBinding(LiJiKaiTongCompanyActivity target) {
    // Uses the window's decor view as the root, so every bound id is looked up within the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public LiJiKaiTongCompanyActivity_ViewBinding(final LiJiKaiTongCompanyActivity target,
      View source) {
    this.target = target;

    View view;
    target.price_single = Utils.findRequiredViewAsType(source, R.id.price_single, "field 'price_single'", TextView.class);
    // pay_now is both a field and a click source, so it is found once, cast to TextView and kept
    // in view7f09037d.
    view = Utils.findRequiredView(source, R.id.pay_now, "field 'pay_now' and method 'onViewClicked'");
    target.pay_now = Utils.castView(view, R.id.pay_now, "field 'pay_now'", TextView.class);
    view7f09037d = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // main thread, which limits duplicate orders from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.price_total = Utils.findRequiredViewAsType(source, R.id.price_total, "field 'price_total'", TextView.class);
    target.day_total = Utils.findRequiredViewAsType(source, R.id.day_total, "field 'day_total'", TextView.class);
    target.wx_pay = Utils.findRequiredViewAsType(source, R.id.wx_pay, "field 'wx_pay'", ImageView.class);
    target.ali_pay = Utils.findRequiredViewAsType(source, R.id.ali_pay, "field 'ali_pay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.minus_day, "method 'onViewClicked'");
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_day, "method 'onViewClicked'");
    view7f090056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_pay_ll, "method 'onViewClicked'");
    view7f0905cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_pay_ll, "method 'onViewClicked'");
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiJiKaiTongCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price_single = null;
    target.pay_now = null;
    target.price_total = null;
    target.day_total = null;
    target.wx_pay = null;
    target.ali_pay = null;

    // Clearing each listener means the held views no longer reference target through their
    // anonymous listeners.
    view7f09037d.setOnClickListener(null);
    view7f09037d = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
    view7f090056.setOnClickListener(null);
    view7f090056 = null;
    view7f0905cd.setOnClickListener(null);
    view7f0905cd = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
  }
}
