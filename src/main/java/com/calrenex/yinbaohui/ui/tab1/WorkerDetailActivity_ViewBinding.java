/*
 * Binds the worker detail screen's views into fields of a WorkerDetailActivity and wires six
 * clickable views to its one onViewClicked handler, which must tell them apart by view id. The
 * constructor looks up every view under a root view and fails at once if one is absent or of the
 * wrong type. unbind reverses this: it nulls the activity's fields and detaches every listener.
 * Construction and unbind must each run once, in that order, on the main thread.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.widget.CircleImageView;

public class WorkerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind is detected.
   */
  private WorkerDetailActivity target;

  /**
   * Each ...ClickView field keeps a view that received a listener, so unbind can detach it later;
   * views bound without a listener are held only through the target's fields.
   */
  private View ttIvRClickView;

  private View serverTelClickView;

  private View callUserClickView;

  private View ttIvR2ClickView;

  private View ttIvR3ClickView;

  private View chatClickView;

  @UiThread
  public WorkerDetailActivity_ViewBinding(WorkerDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkerDetailActivity_ViewBinding(final WorkerDetailActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because it serves both as a field and as a click source;
    // castView then checks that it is an ImageView and throws with the given description if not.
    view = Utils.findRequiredView(source, R.id.tt_iv_r, "field 'ttIvR' and method 'onViewClicked'");
    target.ttIvR = Utils.castView(view, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
    ttIvRClickView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before its re-enable post has
    // run, which limits double taps. The anonymous class captures target, so it keeps the activity
    // reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step, for views that are
    // only fields.
    target.jobname = Utils.findRequiredViewAsType(source, R.id.jobname, "field 'jobname'", TextView.class);
    target.jobtype = Utils.findRequiredViewAsType(source, R.id.jobtype, "field 'jobtype'", TextView.class);
    target.job_salary = Utils.findRequiredViewAsType(source, R.id.job_salary, "field 'job_salary'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", RoundTextView.class);
    target.edu = Utils.findRequiredViewAsType(source, R.id.edu, "field 'edu'", RoundTextView.class);
    target.work_year = Utils.findRequiredViewAsType(source, R.id.work_year, "field 'work_year'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.server_tel, "field 'server_tel' and method 'onViewClicked'");
    target.server_tel = Utils.castView(view, R.id.server_tel, "field 'server_tel'", RoundTextView.class);
    serverTelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.work_status = Utils.findRequiredViewAsType(source, R.id.work_status, "field 'work_status'", TextView.class);
    target.work_city = Utils.findRequiredViewAsType(source, R.id.work_city, "field 'work_city'", TextView.class);
    target.work_job_name = Utils.findRequiredViewAsType(source, R.id.work_job_name, "field 'work_job_name'", TextView.class);
    target.work_salary = Utils.findRequiredViewAsType(source, R.id.work_salary, "field 'work_salary'", TextView.class);
    target.worker_desc = Utils.findRequiredViewAsType(source, R.id.worker_desc, "field 'worker_desc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.work_job_name_detail = Utils.findRequiredViewAsType(source, R.id.work_job_name_detail, "field 'work_job_name_detail'", TextView.class);
    // call_user, tt_iv_r2, tt_iv_r3 and chat get no field, only a listener, so the activity
    // reaches them only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.call_user, "method 'onViewClicked'");
    callUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_iv_r2, "method 'onViewClicked'");
    ttIvR2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_iv_r3, "method 'onViewClicked'");
    ttIvR3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat, "method 'onViewClicked'");
    chatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkerDetailActivity target = this.target;
    // A second call throws instead of silently succeeding, because the first call nulled the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object
    // outlives its window.
    target.ttIvR = null;
    target.jobname = null;
    target.jobtype = null;
    target.job_salary = null;
    target.head = null;
    target.name = null;
    target.desc = null;
    target.city = null;
    target.edu = null;
    target.work_year = null;
    target.server_tel = null;
    target.work_status = null;
    target.work_city = null;
    target.work_job_name = null;
    target.work_salary = null;
    target.worker_desc = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.work_job_name_detail = null;

    // Removing the listeners drops the anonymous classes that hold target, so no click can reach
    // the activity after unbind.
    ttIvRClickView.setOnClickListener(null);
    ttIvRClickView = null;
    serverTelClickView.setOnClickListener(null);
    serverTelClickView = null;
    callUserClickView.setOnClickListener(null);
    callUserClickView = null;
    ttIvR2ClickView.setOnClickListener(null);
    ttIvR2ClickView = null;
    ttIvR3ClickView.setOnClickListener(null);
    ttIvR3ClickView = null;
    chatClickView.setOnClickListener(null);
    chatClickView = null;
  }
}
