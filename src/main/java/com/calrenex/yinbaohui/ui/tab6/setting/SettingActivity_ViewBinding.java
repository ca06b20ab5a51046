/*
 * Connects SettingActivity to its layout. The constructor finds nine clickable views by id, stores
 * each one in a field, and gives each a debounced listener that passes the tapped view to
 * onViewClicked, which tells them apart by id. The push switch is also cast to CheckBox for the
 * pushSwitch field, and the version label is bound only as a field. unbind clears the activity's
 * fields and uses the stored views to detach every listener.
 */
package com.calrenex.yinbaohui.ui.tab6.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One field per clickable view, so unbind can still reach each listener after the activity's own
   * fields are cleared.
   */
  private View view7f0903e3;

  private View view7f0900bf;

  private View view7f090124;

  private View view7f09049d;

  private View view7f09056f;

  private View view7f0903b1;

  private View view7f09014c;

  private View view7f0900c0;

  private View view7f0902a3;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Roots the lookup at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error about a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.push_switch, "field 'pushSwitch' and method 'onViewClicked'");
    // castView fails unless the view is a CheckBox, the type that pushSwitch's isChecked and
    // setChecked calls need.
    target.pushSwitch = Utils.castView(view, R.id.push_switch, "field 'pushSwitch'", CheckBox.class);
    view7f0903e3 = view;
    // Passes the tapped view through because onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The version label takes no clicks, so it gets no stored view and no listener.
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_pwd, "method 'onViewClicked'");
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_service, "method 'onViewClicked'");
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.software_version, "method 'onViewClicked'");
    view7f09049d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_protocol, "method 'onViewClicked'");
    view7f09056f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onViewClicked'");
    view7f0903b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_user, "method 'onViewClicked'");
    view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_user, "method 'onViewClicked'");
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Throws on a second call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pushSwitch = null;
    target.version = null;

    // Listeners are removed through the stored views, because the activity's pushSwitch field is
    // already null at this point.
    view7f0903e3.setOnClickListener(null);
    view7f0903e3 = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
    view7f09049d.setOnClickListener(null);
    view7f09049d = null;
    view7f09056f.setOnClickListener(null);
    view7f09056f = null;
    view7f0903b1.setOnClickListener(null);
    view7f0903b1 = null;
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
  }
}
