/*
 * ButterKnife binding that sends clicks on the person and company buttons to the activity's
 * onViewClicked and removes them on unbind. Both views are required, so a layout missing either id
 * fails when binding; the debouncing listener drops rapid repeat taps.
 */
package com.calrenex.yinbaohui.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class ChooseIdentityActivity_ViewBinding implements Unbinder {
  private ChooseIdentityActivity target;

  private View chooseCompanyView;
  private View choosePersonView;

  public ChooseIdentityActivity_ViewBinding(ChooseIdentityActivity target) {
    // Binds against the window's decor view, so ids are found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseIdentityActivity_ViewBinding(final ChooseIdentityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.choose_company, "method 'onViewClicked'");
    chooseCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_person, "method 'onViewClicked'");
    choosePersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; the first clears the target and both listeners so the activity is no
    // longer referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    chooseCompanyView.setOnClickListener(null);
    chooseCompanyView = null;
    choosePersonView.setOnClickListener(null);
    choosePersonView = null;
  }
}
