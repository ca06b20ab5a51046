/*
 * Wires AddWorkCompanyActivity's five view fields from a root view and routes clicks on the date
 * label, the save button and the title-right delete action to onViewClicked. Each click goes
 * through a debouncing listener. unbind clears the fields and click listeners and may be called
 * once.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class AddWorkCompanyActivity_ViewBinding implements Unbinder {
  private AddWorkCompanyActivity target;

  private View workDateClickView;

  private View saveClickView;

  private View deleteClickView;

  public AddWorkCompanyActivity_ViewBinding(AddWorkCompanyActivity target) {
    // Uses the window's decor view as the root, so all ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddWorkCompanyActivity_ViewBinding(final AddWorkCompanyActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is absent or the view has another type.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", EditText.class);
    target.userPosition = Utils.findRequiredViewAsType(source, R.id.user_position, "field 'userPosition'", EditText.class);
    // The date label is looked up once and used both as the workDate field and as a click source.
    view = Utils.findRequiredView(source, R.id.work_date, "field 'workDate' and method 'onViewClicked'");
    target.workDate = Utils.castView(view, R.id.work_date, "field 'workDate'", TextView.class);
    workDateClickView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.inputWorkContent = Utils.findRequiredViewAsType(source, R.id.input_work_content, "field 'inputWorkContent'", EditText.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_tv_r, "method 'onViewClicked'");
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddWorkCompanyActivity target = this.target;
    // A second call throws, since the target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyName = null;
    target.userPosition = null;
    target.workDate = null;
    target.inputWorkContent = null;
    target.num = null;

    // Removing the listeners stops the views from keeping references back to the activity.
    workDateClickView.setOnClickListener(null);
    workDateClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
