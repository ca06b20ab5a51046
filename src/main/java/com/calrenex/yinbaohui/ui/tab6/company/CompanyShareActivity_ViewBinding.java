/*
 * Binds qcodeIv of CompanyShareActivity from a root view, and routes share_now_iv clicks to its
 * onViewClicked through a debouncing listener. The one-argument constructor uses the window's
 * decor view as the root, and unbind clears everything once.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class CompanyShareActivity_ViewBinding implements Unbinder {
  private CompanyShareActivity target;

  private View shareNowIvView;

  public CompanyShareActivity_ViewBinding(CompanyShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyShareActivity_ViewBinding(final CompanyShareActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, when qcode_iv is absent or is not an ImageView.
    target.qcodeIv = Utils.findRequiredViewAsType(source, R.id.qcode_iv, "field 'qcodeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_now_iv, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener.
    shareNowIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyShareActivity target = this.target;
    // Calling unbind a second time fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qcodeIv = null;

    // Detaching the listener stops the view from holding on to the activity.
    shareNowIvView.setOnClickListener(null);
    shareNowIvView = null;
  }
}
