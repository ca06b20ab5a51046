/*
 * Binds qcodeIv of CompanyShareDownloadActivity from a root view and routes share_now_iv clicks to
 * its onViewClicked. The one-argument constructor takes the window's decor view as that root.
 * unbind nulls the field and detaches the listener, and may run only once.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class CompanyShareDownloadActivity_ViewBinding implements Unbinder {
  private CompanyShareDownloadActivity target;

  private View shareNowIvView;

  public CompanyShareDownloadActivity_ViewBinding(CompanyShareDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyShareDownloadActivity_ViewBinding(final CompanyShareDownloadActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws, naming the field, when qcode_iv is missing from the root or is not an ImageView.
    target.qcodeIv = Utils.findRequiredViewAsType(source, R.id.qcode_iv, "field 'qcodeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_now_iv, "method 'onViewClicked'");
    shareNowIvView = view;
    // Rapid repeat taps are ignored by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyShareDownloadActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qcodeIv = null;

    // Removing the listener releases the anonymous class that refers to the activity.
    shareNowIvView.setOnClickListener(null);
    shareNowIvView = null;
  }
}
