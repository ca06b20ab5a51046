/*
 * Binds the activity's annotated fields to views in its layout and routes six click targets to
 * onViewClicked. The one-argument constructor searches the window's decor view, so it must run
 * after the content view is set. Required lookups throw if a view is missing or of the wrong type.
 * unbind clears every field and listener, and a second call throws IllegalStateException.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.widget.RoundImageView;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind nulls it and uses that as the sign that bindings are already
   * gone.
   */
  private CompanyDetailActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener.
   */
  private View productTvView;

  private View companyInfoTvView;

  private View companyAddressView;

  private View ttIvRView;

  private View ttIvR2View;

  private View callUserView;

  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.productLl = Utils.findRequiredViewAsType(source, R.id.product_ll, "field 'productLl'", LinearLayout.class);
    target.companyInfo = Utils.findRequiredViewAsType(source, R.id.company_info, "field 'companyInfo'", WebView.class);
    // A view that is both a field and a click target is found once, cast, stored and given a
    // listener, so the field and the listener share one lookup.
    view = Utils.findRequiredView(source, R.id.product_tv, "field 'productTv' and method 'onViewClicked'");
    target.productTv = Utils.castView(view, R.id.product_tv, "field 'productTv'", TextView.class);
    productTvView = view;
    // The debouncing listener lets a rapid double tap reach onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_info_tv, "field 'companyInfoTv' and method 'onViewClicked'");
    target.companyInfoTv = Utils.castView(view, R.id.company_info_tv, "field 'companyInfoTv'", TextView.class);
    companyInfoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'companyLogo'", RoundImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.companyTypeCity = Utils.findRequiredViewAsType(source, R.id.company_type_city, "field 'companyTypeCity'", TextView.class);
    target.companyType = Utils.findRequiredViewAsType(source, R.id.company_type, "field 'companyType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_address, "field 'companyAddress' and method 'onViewClicked'");
    target.companyAddress = Utils.castView(view, R.id.company_address, "field 'companyAddress'", TextView.class);
    companyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.productTvLine = Utils.findRequiredViewAsType(source, R.id.product_tv_line, "field 'productTvLine'", ImageView.class);
    target.companyInfoTvLine = Utils.findRequiredViewAsType(source, R.id.company_info_tv_line, "field 'companyInfoTvLine'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The field recyclerview1 is bound to the view with id recyclerviewHistory. The activity uses
    // it for the product list.
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerviewHistory, "field 'recyclerview1'", RecyclerView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextView.class);
    target.userWebsite = Utils.findRequiredViewAsType(source, R.id.user_website, "field 'userWebsite'", TextView.class);
    // These three targets are bound for clicks only. The activity has no field for them, and
    // onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tt_iv_r, "method 'onViewClicked'");
    ttIvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_iv_r2, "method 'onViewClicked'");
    ttIvR2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_user, "method 'onViewClicked'");
    callUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails the check above.
    this.target = null;

    // Every bound field is nulled, so the activity must not touch these views after unbind.
    target.banner = null;
    target.productLl = null;
    target.companyInfo = null;
    target.productTv = null;
    target.companyInfoTv = null;
    target.companyLogo = null;
    target.companyName = null;
    target.companyTypeCity = null;
    target.companyType = null;
    target.companyAddress = null;
    target.productTvLine = null;
    target.companyInfoTvLine = null;
    target.recyclerview = null;
    target.recyclerview1 = null;
    target.userName = null;
    target.userPhone = null;
    target.userEmail = null;
    target.userWebsite = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    productTvView.setOnClickListener(null);
    productTvView = null;
    companyInfoTvView.setOnClickListener(null);
    companyInfoTvView = null;
    companyAddressView.setOnClickListener(null);
    companyAddressView = null;
    ttIvRView.setOnClickListener(null);
    ttIvRView = null;
    ttIvR2View.setOnClickListener(null);
    ttIvR2View = null;
    callUserView.setOnClickListener(null);
    callUserView = null;
  }
}
