/*
 * Binds the job-publishing screen's views to fields of a PublishJobActivity and sends clicks on
 * eleven views to that activity's single onViewClicked handler. The constructor looks up each view
 * by resource id in the source view, casts it to the field's declared type and stores it on the
 * target. Clickable views are also kept in this object so their listeners can be removed later.
 * unbind may run once; afterwards every bound field on the target and every kept view reference is
 * null. Text inputs and layout containers get a field but no listener.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.widget.KeyboardLayout;

public class PublishJobActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that is also how a second
   * unbind call is detected.
   */
  private PublishJobActivity target;

  /**
   * Held so unbind can detach each listener later.
   */
  private View workTypeClick;
  private View wordPosTypeClick;
  private View workAddressClick;
  private View workDieDateClick;
  private View workerTimeLongClick;
  private View workerEduClick;
  private View workerGenderClick;
  private View workerAgeClick;
  private View workerAge2Click;
  private View workerMoneyClick;
  private View submitClick;

  /**
   * Uses the activity window's decor view as the lookup root, so the content layout must already
   * be in place, or the required lookups below throw.
   */
  public PublishJobActivity_ViewBinding(PublishJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent from source or the view is not of the expected type.
   * The quoted string names the field or method in that error message.
   */
  public PublishJobActivity_ViewBinding(final PublishJobActivity target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a field and a click listener.
    View view;
    target.workPosName = Utils.findRequiredViewAsType(source, R.id.work_pos_name, "field 'workPosName'", EditText.class);
    // Found once as a plain View, so the same instance is cast into the field and also given the
    // listener.
    view = Utils.findRequiredView(source, R.id.work_type, "field 'workType' and method 'onViewClicked'");
    target.workType = Utils.castView(view, R.id.work_type, "field 'workType'", TextView.class);
    workTypeClick = view;
    // The debouncing listener drops rapid repeat taps, then passes the tapped view to
    // onViewClicked. That one method serves all eleven clickable views, so it has to tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_pos_type, "field 'wordPosType' and method 'onViewClicked'");
    target.wordPosType = Utils.castView(view, R.id.work_pos_type, "field 'wordPosType'", TextView.class);
    wordPosTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_address, "field 'workAddress' and method 'onViewClicked'");
    target.workAddress = Utils.castView(view, R.id.work_address, "field 'workAddress'", TextView.class);
    workAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain text entry, bound as EditText with no listener, so it has no click field here.
    target.workerNum = Utils.findRequiredViewAsType(source, R.id.worker_num, "field 'workerNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.work_die_date, "field 'workDieDate' and method 'onViewClicked'");
    target.workDieDate = Utils.castView(view, R.id.work_die_date, "field 'workDieDate'", TextView.class);
    workDieDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.worker_time_long, "field 'workerTimeLong' and method 'onViewClicked'");
    target.workerTimeLong = Utils.castView(view, R.id.worker_time_long, "field 'workerTimeLong'", TextView.class);
    workerTimeLongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.worker_edu, "field 'workerEdu' and method 'onViewClicked'");
    target.workerEdu = Utils.castView(view, R.id.worker_edu, "field 'workerEdu'", TextView.class);
    workerEduClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.worker_gender, "field 'workerGender' and method 'onViewClicked'");
    target.workerGender = Utils.castView(view, R.id.worker_gender, "field 'workerGender'", TextView.class);
    workerGenderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.worker_age, "field 'workerAge' and method 'onViewClicked'");
    target.workerAge = Utils.castView(view, R.id.worker_age, "field 'workerAge'", TextView.class);
    workerAgeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.worker_age2, "field 'workerAge2' and method 'onViewClicked'");
    target.workerAge2 = Utils.castView(view, R.id.worker_age2, "field 'workerAge2'", TextView.class);
    workerAge2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.worker_money, "field 'workerMoney' and method 'onViewClicked'");
    target.workerMoney = Utils.castView(view, R.id.worker_money, "field 'workerMoney'", TextView.class);
    workerMoneyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workDesc = Utils.findRequiredViewAsType(source, R.id.work_desc, "field 'workDesc'", EditText.class);
    target.company_user_name = Utils.findRequiredViewAsType(source, R.id.company_user_name, "field 'company_user_name'", EditText.class);
    target.companyTelephone = Utils.findRequiredViewAsType(source, R.id.company_telephone, "field 'companyTelephone'", EditText.class);
    // The cast fails if the layout declares a class other than KeyboardLayout at this id.
    target.keyboard_layout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboard_layout'", KeyboardLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // Submit gets a listener but no field on the target, so submitClick is the only reference to
    // it.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes everything the constructor set. A second call throws IllegalStateException instead of
   * running into null views.
   */
  @Override
  public void unbind() {
    PublishJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled first so any later unbind call is rejected by the check above.
    this.target = null;

    // After this the activity must not use these fields; each one is null.
    target.workPosName = null;
    target.workType = null;
    target.wordPosType = null;
    target.workAddress = null;
    target.workerNum = null;
    target.workDieDate = null;
    target.workerTimeLong = null;
    target.workerEdu = null;
    target.workerGender = null;
    target.workerAge = null;
    target.workerAge2 = null;
    target.workerMoney = null;
    target.workDesc = null;
    target.company_user_name = null;
    target.companyTelephone = null;
    target.keyboard_layout = null;
    target.ll = null;

    // Removing each listener releases its hold on the target activity, because every listener
    // calls target.onViewClicked.
    workTypeClick.setOnClickListener(null);
    workTypeClick = null;
    wordPosTypeClick.setOnClickListener(null);
    wordPosTypeClick = null;
    workAddressClick.setOnClickListener(null);
    workAddressClick = null;
    workDieDateClick.setOnClickListener(null);
    workDieDateClick = null;
    workerTimeLongClick.setOnClickListener(null);
    workerTimeLongClick = null;
    workerEduClick.setOnClickListener(null);
    workerEduClick = null;
    workerGenderClick.setOnClickListener(null);
    workerGenderClick = null;
    workerAgeClick.setOnClickListener(null);
    workerAgeClick = null;
    workerAge2Click.setOnClickListener(null);
    workerAge2Click = null;
    workerMoneyClick.setOnClickListener(null);
    workerMoneyClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
  }
}
