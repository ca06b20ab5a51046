/*
 * Connects JobDetailActivity's bound fields and its single click handler to the views in its
 * layout, and later undoes that. The constructor looks up each view by id under a root view,
 * stores it in the activity's field, and gives each of eight clickable ids a listener that
 * forwards to onViewClicked, keeping those eight views in its own fields. unbind clears the
 * activity fields, then detaches and drops the eight listeners, and may run only once per binding.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.widget.CircleImageView;
import com.calrenex.yinbaohui.widget.RoundImageView;

public class JobDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private JobDetailActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners; the first five also fill activity
   * fields, while the last three ids have no field in the activity.
   */
  private View companyRllClickView;
  private View applyForClickView;
  private View communicateNowClickView;
  private View ttIvR2ClickView;
  private View ttIvRClickView;
  private View ttIvR3ClickView;
  private View backClickView;
  private View callUserClickView;

  /**
   * Binds against the window's decor view, so ids are searched across the whole activity window;
   * the content view must already be set when this runs.
   */
  public JobDetailActivity_ViewBinding(JobDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobDetailActivity_ViewBinding(final JobDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is absent under source or the view has the wrong
    // type, and the quoted text names the field or method in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerViewjob = Utils.findRequiredViewAsType(source, R.id.recyclerViewjob, "field 'recyclerViewjob'", RecyclerView.class);
    target.jobName = Utils.findRequiredViewAsType(source, R.id.job_name, "field 'jobName'", TextView.class);
    target.jobType = Utils.findRequiredViewAsType(source, R.id.job_type, "field 'jobType'", TextView.class);
    target.jobSalary = Utils.findRequiredViewAsType(source, R.id.job_salary, "field 'jobSalary'", TextView.class);
    target.jobDesc = Utils.findRequiredViewAsType(source, R.id.job_desc, "field 'jobDesc'", TextView.class);
    target.jobDetail = Utils.findRequiredViewAsType(source, R.id.job_detail, "field 'jobDetail'", TextView.class);
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'companyLogo'", RoundImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.compnayCity = Utils.findRequiredViewAsType(source, R.id.compnay_city, "field 'compnayCity'", TextView.class);
    target.reviewNum = Utils.findRequiredViewAsType(source, R.id.review_num, "field 'reviewNum'", TextView.class);
    target.reviewTime = Utils.findRequiredViewAsType(source, R.id.review_time, "field 'reviewTime'", TextView.class);
    // For ids that carry both a field and the click method, the view is found once, cast to the
    // field's type, remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.company_rll, "field 'companyRll' and method 'onViewClicked'");
    target.companyRll = Utils.castView(view, R.id.company_rll, "field 'companyRll'", RoundLinearLayout.class);
    companyRllClickView = view;
    // DebouncingOnClickListener, from ButterKnife, drops clicks that come too quickly after an
    // accepted one and passes the accepted click to onViewClicked with the clicked view, whose id
    // picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextView.class);
    target.userWebsite = Utils.findRequiredViewAsType(source, R.id.user_website, "field 'userWebsite'", TextView.class);
    target.jobPos = Utils.findRequiredViewAsType(source, R.id.job_pos, "field 'jobPos'", TextView.class);
    // The jobTop field receives the view whose id is set_top.
    target.jobTop = Utils.findRequiredViewAsType(source, R.id.set_top, "field 'jobTop'", ImageView.class);
    target.jobPrice = Utils.findRequiredViewAsType(source, R.id.job_price, "field 'jobPrice'", TextView.class);
    target.jobAddress = Utils.findRequiredViewAsType(source, R.id.job_address, "field 'jobAddress'", RoundTextView.class);
    target.jobEdu = Utils.findRequiredViewAsType(source, R.id.job_edu, "field 'jobEdu'", RoundTextView.class);
    target.jobWorkYear = Utils.findRequiredViewAsType(source, R.id.job_work_year, "field 'jobWorkYear'", RoundTextView.class);
    target.jobCompanyName = Utils.findRequiredViewAsType(source, R.id.job_company_name, "field 'jobCompanyName'", TextView.class);
    target.jobCompanyLogo = Utils.findRequiredViewAsType(source, R.id.job_company_logo, "field 'jobCompanyLogo'", CircleImageView.class);
    target.jobCompanyUserName = Utils.findRequiredViewAsType(source, R.id.job_company_user_name, "field 'jobCompanyUserName'", TextView.class);
    target.jobPublishTime = Utils.findRequiredViewAsType(source, R.id.job_publish_time, "field 'jobPublishTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_for, "field 'applyFor' and method 'onViewClicked'");
    target.applyFor = Utils.castView(view, R.id.apply_for, "field 'applyFor'", ImageView.class);
    applyForClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.communicate_now, "field 'communicateNow' and method 'onViewClicked'");
    target.communicateNow = Utils.castView(view, R.id.communicate_now, "field 'communicateNow'", ImageView.class);
    communicateNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_iv_r2, "field 'tt_iv_r2' and method 'onViewClicked'");
    target.tt_iv_r2 = Utils.castView(view, R.id.tt_iv_r2, "field 'tt_iv_r2'", ImageView.class);
    ttIvR2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_iv_r, "field 'tt_iv_r' and method 'onViewClicked'");
    target.tt_iv_r = Utils.castView(view, R.id.tt_iv_r, "field 'tt_iv_r'", ImageView.class);
    ttIvRClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tt_iv_r3, back and call_user get only a listener: the activity has no field for them, so the
    // view is held here alone, for unbind.
    view = Utils.findRequiredView(source, R.id.tt_iv_r3, "method 'onViewClicked'");
    ttIvR3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_user, "method 'onViewClicked'");
    callUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * May be called at most once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    JobDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding counts as cleared even if a later step throws.
    this.target = null;

    // Nulling each view field drops the activity's references to the views of its layout.
    target.recyclerview = null;
    target.recyclerViewjob = null;
    target.jobName = null;
    target.jobType = null;
    target.jobSalary = null;
    target.jobDesc = null;
    target.jobDetail = null;
    target.companyLogo = null;
    target.companyName = null;
    target.compnayCity = null;
    target.reviewNum = null;
    target.reviewTime = null;
    target.companyRll = null;
    target.userName = null;
    target.userPhone = null;
    target.userEmail = null;
    target.userWebsite = null;
    target.jobPos = null;
    target.jobTop = null;
    target.jobPrice = null;
    target.jobAddress = null;
    target.jobEdu = null;
    target.jobWorkYear = null;
    target.jobCompanyName = null;
    target.jobCompanyLogo = null;
    target.jobCompanyUserName = null;
    target.jobPublishTime = null;
    target.applyFor = null;
    target.communicateNow = null;
    target.tt_iv_r2 = null;
    target.tt_iv_r = null;

    // Each listener holds the activity as its target, so removing it cuts that link from the view;
    // the stored view is then dropped as well.
    companyRllClickView.setOnClickListener(null);
    companyRllClickView = null;
    applyForClickView.setOnClickListener(null);
    applyForClickView = null;
    communicateNowClickView.setOnClickListener(null);
    communicateNowClickView = null;
    ttIvR2ClickView.setOnClickListener(null);
    ttIvR2ClickView = null;
    ttIvRClickView.setOnClickListener(null);
    ttIvRClickView = null;
    ttIvR3ClickView.setOnClickListener(null);
    ttIvR3ClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    callUserClickView.setOnClickListener(null);
    callUserClickView = null;
  }
}
