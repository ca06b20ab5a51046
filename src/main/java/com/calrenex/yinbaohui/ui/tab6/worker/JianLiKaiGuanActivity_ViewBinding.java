/*
 * Binds the two checkboxes and the save button of JianLiKaiGuanActivity, sending save clicks to
 * onViewClicked through a debouncing listener; unbind clears the fields and detaches that
 * listener.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class JianLiKaiGuanActivity_ViewBinding implements Unbinder {
  private JianLiKaiGuanActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View saveView;

  public JianLiKaiGuanActivity_ViewBinding(JianLiKaiGuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JianLiKaiGuanActivity_ViewBinding(final JianLiKaiGuanActivity target, View source) {
    this.target = target;

    View view;
    target.hideVitae = Utils.findRequiredViewAsType(source, R.id.hide_vitae, "field 'hideVitae'", CheckBox.class);
    target.open_vitae = Utils.findRequiredViewAsType(source, R.id.open_vitae, "field 'open_vitae'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeated clicks before passing one to
    // doClick, so a quick double tap sends one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JianLiKaiGuanActivity target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hideVitae = null;
    target.open_vitae = null;

    // Detaching the listener stops later clicks from reaching an unbound activity.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
