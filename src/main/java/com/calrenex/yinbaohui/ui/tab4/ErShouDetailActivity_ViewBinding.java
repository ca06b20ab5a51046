/*
 * Connects ErShouDetailActivity to its layout. Each annotated field is looked up by id under a
 * root view and assigned, and the three clickable views get listeners that forward to
 * onViewClicked. The constructor does all lookups at once and fails if a required view is missing
 * or has the wrong type. unbind reverses this by clearing the fields and listeners, and it may run
 * only once per instance.
 */
package com.calrenex.yinbaohui.ui.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.calrenex.yinbaohui.R;

public class ErShouDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a second call.
   */
  private ErShouDetailActivity target;

  /**
   * These three view references are kept only so that unbind can detach the listeners installed
   * here.
   */
  private View callUserView;

  private View userAddressView;

  private View shareView;

  public ErShouDetailActivity_ViewBinding(ErShouDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ErShouDetailActivity_ViewBinding(final ErShouDetailActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.devicePrice = Utils.findRequiredViewAsType(source, R.id.device_price, "field 'devicePrice'", TextView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag_1, "field 'tag1'", ImageView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag_2, "field 'tag2'", ImageView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.deviceDesc = Utils.findRequiredViewAsType(source, R.id.device_desc, "field 'deviceDesc'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    // Looked up as a plain View first, so one reference serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.call_user, "field 'callUser' and method 'onViewClicked'");
    target.callUser = Utils.castView(view, R.id.call_user, "field 'callUser'", ImageView.class);
    callUserView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // processed, so a double tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextView.class);
    target.userWebsite = Utils.findRequiredViewAsType(source, R.id.user_website, "field 'userWebsite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_address, "field 'user_address' and method 'onViewClicked'");
    target.user_address = Utils.castView(view, R.id.user_address, "field 'user_address'", TextView.class);
    userAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The share area has no field, only a listener, so shareView is its only reference.
    view = Utils.findRequiredView(source, R.id.tt_iv_r_ll, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ErShouDetailActivity target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.devicePrice = null;
    target.tag1 = null;
    target.tag2 = null;
    target.deviceName = null;
    target.deviceDesc = null;
    target.userName = null;
    target.userPhone = null;
    target.callUser = null;
    target.userEmail = null;
    target.userWebsite = null;
    target.user_address = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // forwarding listeners.
    callUserView.setOnClickListener(null);
    callUserView = null;
    userAddressView.setOnClickListener(null);
    userAddressView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
