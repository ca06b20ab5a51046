/*
 * Connects MyCompanyInfoActivity's fields to the views of its layout and sends taps on eight views
 * to the activity's single onViewClicked handler, which tells them apart by the view passed in.
 * Every lookup throws if the id is missing under source or if the view is not of the field's type.
 * Views that take clicks are kept in the private fields below, so unbind can remove their
 * listeners after clearing every activity field it set. unbind may run only once.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.widget.RoundImageView;

public class MyCompanyInfoActivity_ViewBinding implements Unbinder {
  private MyCompanyInfoActivity target;

  /**
   * One field per clickable view, each holding the view itself so its listener can be removed in
   * unbind. This includes the address-select and next views, which have no activity field.
   */
  private View baseInfoView;
  private View detailInfoView;
  private View selectCityView;
  private View companyLogoView;
  private View companyTypeView;
  private View doneView;
  private View addressSelectView;
  private View nextView;

  /**
   * Uses the activity window's decor view as the root, so every id must be present in the layout
   * the activity has set.
   */
  public MyCompanyInfoActivity_ViewBinding(MyCompanyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCompanyInfoActivity_ViewBinding(final MyCompanyInfoActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    // The description string names the field and the method and appears in the exception message
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.base_info, "field 'baseInfo' and method 'onViewClicked'");
    target.baseInfo = Utils.castView(view, R.id.base_info, "field 'baseInfo'", TextView.class);
    baseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_info, "field 'detailInfo' and method 'onViewClicked'");
    target.detailInfo = Utils.castView(view, R.id.detail_info, "field 'detailInfo'", TextView.class);
    detailInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_city_tv, "field 'select_city_tv' and method 'onViewClicked'");
    target.select_city_tv = Utils.castView(view, R.id.select_city_tv, "field 'select_city_tv'", TextView.class);
    selectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only bindings: no listener is attached, and unbind simply nulls them.
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.activity_my_company_info_base, "field 'layoutBase'", LinearLayout.class);
    target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.activity_my_company_info_detail, "field 'layoutDetail'", LinearLayout.class);
    target.company_nameT = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_nameT'", EditText.class);
    target.input_info = Utils.findRequiredViewAsType(source, R.id.input_info, "field 'input_info'", EditText.class);
    target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_logo, "field 'company_logo' and method 'onViewClicked'");
    // company_logo is cast to the app's RoundImageView, so the layout must use that view class at
    // this id.
    target.company_logo = Utils.castView(view, R.id.company_logo, "field 'company_logo'", RoundImageView.class);
    companyLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.company_address_tv = Utils.findRequiredViewAsType(source, R.id.company_address_tv, "field 'company_address_tv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.company_type_tv, "field 'company_type_tv' and method 'onViewClicked'");
    target.company_type_tv = Utils.castView(view, R.id.company_type_tv, "field 'company_type_tv'", TextView.class);
    companyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.company_user = Utils.findRequiredViewAsType(source, R.id.company_user, "field 'company_user'", EditText.class);
    target.company_telephoneT = Utils.findRequiredViewAsType(source, R.id.company_telephone, "field 'company_telephoneT'", EditText.class);
    target.company_emailT = Utils.findRequiredViewAsType(source, R.id.company_email, "field 'company_emailT'", EditText.class);
    target.company_websiteT = Utils.findRequiredViewAsType(source, R.id.company_website, "field 'company_websiteT'", EditText.class);
    target.statusT = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusT'", TextView.class);
    target.recyclerview_img = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerview_img'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'onViewClicked'");
    target.done = Utils.castView(view, R.id.done, "field 'done'", ImageView.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only: no activity field is set, so the activity reaches this view only
    // through the argument passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.company_address_tv_select, "method 'onViewClicked'");
    addressSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also click-only; like the address selector, it shares onViewClicked with the other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.next_iv, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCompanyInfoActivity target = this.target;
    // Nulling target right after this check makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is cleared, so the activity must not use these
    // views after unbind.
    target.recyclerview = null;
    target.baseInfo = null;
    target.detailInfo = null;
    target.select_city_tv = null;
    target.layoutBase = null;
    target.layoutDetail = null;
    target.company_nameT = null;
    target.input_info = null;
    target.text_num = null;
    target.company_logo = null;
    target.company_address_tv = null;
    target.company_type_tv = null;
    target.company_user = null;
    target.company_telephoneT = null;
    target.company_emailT = null;
    target.company_websiteT = null;
    target.statusT = null;
    target.recyclerview_img = null;
    target.done = null;

    // The listeners capture the activity, so removing them from the stored views drops those
    // references before the views themselves are released.
    baseInfoView.setOnClickListener(null);
    baseInfoView = null;
    detailInfoView.setOnClickListener(null);
    detailInfoView = null;
    selectCityView.setOnClickListener(null);
    selectCityView = null;
    companyLogoView.setOnClickListener(null);
    companyLogoView = null;
    companyTypeView.setOnClickListener(null);
    companyTypeView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    addressSelectView.setOnClickListener(null);
    addressSelectView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
