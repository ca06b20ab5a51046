/*
 * Connects the activity's fields and click handling to its layout. The constructor looks up each
 * required view, casts it into the matching activity field and attaches a
 * DebouncingOnClickListener to seven clickable views; each listener forwards to onViewClicked.
 * Those seven views are kept in their own fields, including submit and the two tip buttons that
 * have no activity field, so unbind can detach every listener.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.widget.RoundImageView;

public class BusinessLicenseActivity_ViewBinding implements Unbinder {
  private BusinessLicenseActivity target;

  /**
   * One field per clickable view; each holds the view so unbind can remove its listener.
   */
  private View view7f0900a6;

  private View view7f090386;

  private View view7f0900a7;

  private View view7f0900a8;

  private View view7f090387;

  private View view7f090388;

  private View view7f0904c6;

  public BusinessLicenseActivity_ViewBinding(BusinessLicenseActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessLicenseActivity_ViewBinding(final BusinessLicenseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing or has another
    // type.
    target.activityBusinessLicenseInput = Utils.findRequiredViewAsType(source, R.id.activity_business_license_input, "field 'activityBusinessLicenseInput'", LinearLayout.class);
    target.activityBusinessLicenseReview = Utils.findRequiredViewAsType(source, R.id.activity_business_license_review, "field 'activityBusinessLicenseReview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.business_license, "field 'business_licenseI' and method 'onViewClicked'");
    target.business_licenseI = Utils.castView(view, R.id.business_license, "field 'business_licenseI'", RoundImageView.class);
    view7f0900a6 = view;
    // The debouncing listener drops a repeated tap that arrives while one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.permit, "field 'permitI' and method 'onViewClicked'");
    target.permitI = Utils.castView(view, R.id.permit, "field 'permitI'", RoundImageView.class);
    view7f090386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.business_license_success, "field 'business_license_success' and method 'onViewClicked'");
    target.business_license_success = Utils.castView(view, R.id.business_license_success, "field 'business_license_success'", RoundImageView.class);
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.permit_success, "field 'permit_success' and method 'onViewClicked'");
    target.permit_success = Utils.castView(view, R.id.permit_success, "field 'permit_success'", RoundImageView.class);
    view7f090387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit only needs a click handler, so it gets no activity field.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    view7f0904c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_license_tips, "method 'onViewClicked'");
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.permit_tips, "method 'onViewClicked'");
    view7f090388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the activity's bound fields and then detaches and drops each listener; a second call
   * throws because target is already null.
   */
  @Override
  public void unbind() {
    BusinessLicenseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBusinessLicenseInput = null;
    target.activityBusinessLicenseReview = null;
    target.business_licenseI = null;
    target.permitI = null;
    target.status = null;
    target.business_license_success = null;
    target.permit_success = null;

    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f090386.setOnClickListener(null);
    view7f090386 = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f090387.setOnClickListener(null);
    view7f090387 = null;
    view7f0904c6.setOnClickListener(null);
    view7f0904c6 = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f090388.setOnClickListener(null);
    view7f090388 = null;
  }
}
