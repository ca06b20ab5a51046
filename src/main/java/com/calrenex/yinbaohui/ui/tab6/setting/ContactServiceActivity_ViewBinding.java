/*
 * Connects ContactServiceActivity to its layout. The constructor looks up the three contact labels
 * by id, stores them in the activity's fields, and puts a click listener on the call icon that
 * forwards to onViewClicked. unbind undoes both and may be called only once.
 */
package com.calrenex.yinbaohui.ui.tab6.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class ContactServiceActivity_ViewBinding implements Unbinder {
  private ContactServiceActivity target;

  private View view7f0900ac;

  public ContactServiceActivity_ViewBinding(ContactServiceActivity target) {
    // Roots the lookup at the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ContactServiceActivity_ViewBinding(final ContactServiceActivity target, View source) {
    this.target = target;

    View view;
    target.qqNum = Utils.findRequiredViewAsType(source, R.id.qq_num, "field 'qqNum'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_service_iv, "method 'onViewClicked'");
    view7f0900ac = view;
    // The listener is debounced, so a quick second tap is dropped instead of dialing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ContactServiceActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qqNum = null;
    target.phone = null;
    target.email = null;

    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
  }
}
