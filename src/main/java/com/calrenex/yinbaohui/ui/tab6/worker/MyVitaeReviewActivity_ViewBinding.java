/*
 * Looks up eleven views of MyVitaeReviewActivity by id, stores them in its fields, and clears them
 * again on unbind; no click listeners are attached.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.widget.CircleImageView;

public class MyVitaeReviewActivity_ViewBinding implements Unbinder {
  private MyVitaeReviewActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be in the window.
   */
  public MyVitaeReviewActivity_ViewBinding(MyVitaeReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and throws if the view is absent or of another type, so a layout that
   * drops one of these ids fails here, at binding time.
   */
  public MyVitaeReviewActivity_ViewBinding(MyVitaeReviewActivity target, View source) {
    this.target = target;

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
  }

  @Override
  public void unbind() {
    MyVitaeReviewActivity target = this.target;
    // Guards against a second unbind, since target is null once bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references, so any later access to them sees null.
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
  }
}
