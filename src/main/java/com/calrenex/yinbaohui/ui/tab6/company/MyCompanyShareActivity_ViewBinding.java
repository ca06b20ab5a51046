/*
 * Looks up the activity's pager and indicator in its layout, stores them in the activity's fields,
 * and clears those fields again on unbind.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCompanyShareActivity_ViewBinding implements Unbinder {
  private MyCompanyShareActivity target;

  public MyCompanyShareActivity_ViewBinding(MyCompanyShareActivity target) {
    // Without an explicit root, the window's decor view is searched, which contains the whole
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public MyCompanyShareActivity_ViewBinding(MyCompanyShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    MyCompanyShareActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;
  }
}
