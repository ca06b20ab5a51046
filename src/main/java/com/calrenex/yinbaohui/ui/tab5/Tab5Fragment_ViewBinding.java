/*
 * Connects Tab5Fragment to its layout: the constructor looks up the indicator and the pager inside
 * source and stores them in the fragment's fields, and hooks the message icon so each tap calls
 * onViewClicked with the tapped view. unbind is meant to run once after the constructor: it nulls
 * those fields and removes the listener, and a second call throws.
 */
package com.calrenex.yinbaohui.ui.tab5;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the indicator and pager of Tab5Fragment and routes the message icon to onViewClicked.
 */
public class Tab5Fragment_ViewBinding implements Unbinder {
  private Tab5Fragment target;

  /**
   * Kept so that unbind can remove the click listener set on the message icon.
   */
  private View ttIvRView;

  public Tab5Fragment_ViewBinding(final Tab5Fragment target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tt_iv_r, "method 'onViewClicked'");
    ttIvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Tab5Fragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;

    // Clearing the listeners drops their references to the target.
    ttIvRView.setOnClickListener(null);
    ttIvRView = null;
  }
}
