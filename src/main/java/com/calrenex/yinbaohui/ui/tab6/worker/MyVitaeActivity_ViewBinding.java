/*
 * Connects MyVitaeActivity to its layout. It looks up eleven views by id and stores them in the
 * activity's fields, then attaches a click listener to five views that forwards each click to
 * onViewClicked. Each clickable view is also kept in a field of its own so unbind can detach its
 * listener. unbind reverses all of this and may be called only once.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.widget.CircleImageView;

public class MyVitaeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as released.
   */
  private MyVitaeActivity target;

  /**
   * Holds the tt_tv_r view so unbind can clear its listener; the four fields below do the same for
   * my_base_info, qiuzhiyixiang, tianjiagongzuojingli and ziwojieshao, in that order.
   */
  private View view7f090529;

  private View view7f090315;

  private View view7f0903e6;

  private View view7f0904fd;

  private View view7f0905d8;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be in the window
   * or the required lookups fail.
   */
  public MyVitaeActivity_ViewBinding(MyVitaeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing view, or one of the wrong type, makes the lookup throw
   * instead of leaving a field null.
   */
  public MyVitaeActivity_ViewBinding(final MyVitaeActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.userPosition = Utils.findRequiredViewAsType(source, R.id.user_position, "field 'userPosition'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.work_list = Utils.findRequiredViewAsType(source, R.id.work_list, "field 'work_list'", RecyclerView.class);
    target.job_type = Utils.findRequiredViewAsType(source, R.id.job_type, "field 'job_type'", TextView.class);
    target.job_detail = Utils.findRequiredViewAsType(source, R.id.job_detail, "field 'job_detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_tv_r, "method 'onViewClicked'");
    view7f090529 = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, which
    // keeps a double tap from starting a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_base_info, "method 'onViewClicked'");
    view7f090315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiuzhiyixiang, "method 'onViewClicked'");
    view7f0903e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tianjiagongzuojingli, "method 'onViewClicked'");
    view7f0904fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ziwojieshao, "method 'onViewClicked'");
    view7f0905d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyVitaeActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields, so the activity no longer holds them and any later access
    // to them sees null.
    target.head = null;
    target.name = null;
    target.introduction = null;
    target.status = null;
    target.city = null;
    target.userPosition = null;
    target.money = null;
    target.description = null;
    target.work_list = null;
    target.job_type = null;
    target.job_detail = null;

    // Detaches each stored listener before dropping the view reference.
    view7f090529.setOnClickListener(null);
    view7f090529 = null;
    view7f090315.setOnClickListener(null);
    view7f090315 = null;
    view7f0903e6.setOnClickListener(null);
    view7f0903e6 = null;
    view7f0904fd.setOnClickListener(null);
    view7f0904fd = null;
    view7f0905d8.setOnClickListener(null);
    view7f0905d8 = null;
  }
}
