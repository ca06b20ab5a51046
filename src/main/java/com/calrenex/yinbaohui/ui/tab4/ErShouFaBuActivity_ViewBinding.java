/*
 * Connects ErShouFaBuActivity's layout to its fields and its click handler. The constructor looks
 * up each required view by id and stores it in the activity. It also sends clicks from five views
 * to the activity's single onViewClicked, which has to tell them apart by view id. unbind undoes
 * this exactly once, nulling the activity's fields and removing every listener the constructor
 * added. Construction has to happen before the activity reads any bound field, and a second unbind
 * fails.
 */
package com.calrenex.yinbaohui.ui.tab4;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.widget.KeyboardLayout;

public class ErShouFaBuActivity_ViewBinding implements Unbinder {
  private ErShouFaBuActivity target;

  /**
   * Clickable views are kept in this object rather than read back from the activity, so unbind can
   * still remove their listeners after it has nulled the activity's fields. The owner_address_iv
   * view has no activity field at all.
   */
  private View qiugouleixingTvView;

  private View deviceTypeView;

  private View ownerAddressView;

  private View publishView;

  private View ownerAddressIvView;

  public ErShouFaBuActivity_ViewBinding(ErShouFaBuActivity target) {
    // Searches from the window's decor view, so every bound id must already be in the activity's
    // content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ErShouFaBuActivity_ViewBinding(final ErShouFaBuActivity target, View source) {
    this.target = target;

    View view;
    // A findRequired lookup throws IllegalStateException naming the quoted field when the id is
    // missing under source. castView throws when the view is not of the given class, so a layout
    // change fails here instead of later on a null field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.qiugouleixing_tv, "field 'qiugouleixingTv' and method 'onViewClicked'");
    target.qiugouleixingTv = Utils.castView(view, R.id.qiugouleixing_tv, "field 'qiugouleixingTv'", TextView.class);
    qiugouleixingTvView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_type, "field 'deviceType' and method 'onViewClicked'");
    target.deviceType = Utils.castView(view, R.id.device_type, "field 'deviceType'", TextView.class);
    deviceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", EditText.class);
    target.devicePrice = Utils.findRequiredViewAsType(source, R.id.device_price, "field 'devicePrice'", EditText.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", EditText.class);
    target.deviceDesc = Utils.findRequiredViewAsType(source, R.id.device_desc, "field 'deviceDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.owner_address, "field 'ownerAddress' and method 'onViewClicked'");
    // ownerAddress is an EditText that still gets a click listener, so a tap on it reaches
    // onViewClicked the same way the buttons do.
    target.ownerAddress = Utils.castView(view, R.id.owner_address, "field 'ownerAddress'", EditText.class);
    ownerAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish, "field 'publish' and method 'onViewClicked'");
    target.publish = Utils.castView(view, R.id.publish, "field 'publish'", ImageView.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.keyboard_layout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboard_layout'", KeyboardLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // Only a click listener is bound here. The view is kept solely so that unbind can detach that
    // listener.
    view = Utils.findRequiredView(source, R.id.owner_address_iv, "method 'onViewClicked'");
    ownerAddressIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ErShouFaBuActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.qiugouleixingTv = null;
    target.deviceType = null;
    target.deviceName = null;
    target.devicePrice = null;
    target.userName = null;
    target.userPhone = null;
    target.deviceDesc = null;
    target.ownerAddress = null;
    target.publish = null;
    target.num = null;
    target.keyboard_layout = null;
    target.ll = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so these views
    // no longer reference it.
    qiugouleixingTvView.setOnClickListener(null);
    qiugouleixingTvView = null;
    deviceTypeView.setOnClickListener(null);
    deviceTypeView = null;
    ownerAddressView.setOnClickListener(null);
    ownerAddressView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    ownerAddressIvView.setOnClickListener(null);
    ownerAddressIvView = null;
  }
}
