/*
 * Connects QiuZhiYiXiangActivity to its layout. The constructor looks up six required views,
 * stores the six TextViews in the activity's fields, and gives six views click listeners that all
 * call onViewClicked. One of those is the save view, which has no field. unbind reverses this: it
 * clears the fields, removes every listener, and may be called only once.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class QiuZhiYiXiangActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses null as the already-unbound marker.
   */
  private QiuZhiYiXiangActivity target;

  /**
   * Kept only so unbind can detach the listener; the save view has no activity field.
   */
  private View qiuzhizhuangtaiClickView;
  private View yixiangzhinengClickView;
  private View yixiangchengshiClickView;
  private View yixiangxinziClickView;
  private View jobTypeClickView;
  private View saveClickView;

  public QiuZhiYiXiangActivity_ViewBinding(QiuZhiYiXiangActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's view tree
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public QiuZhiYiXiangActivity_ViewBinding(final QiuZhiYiXiangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.qiuzhizhuangtai, "field 'qiuzhizhuangtai' and method 'onViewClicked'");
    target.qiuzhizhuangtai = Utils.castView(view, R.id.qiuzhizhuangtai, "field 'qiuzhizhuangtai'", TextView.class);
    qiuzhizhuangtaiClickView = view;
    // The debouncing listener drops a repeated tap that arrives before it re-enables itself, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yixiangzhineng, "field 'yixiangzhineng' and method 'onViewClicked'");
    target.yixiangzhineng = Utils.castView(view, R.id.yixiangzhineng, "field 'yixiangzhineng'", TextView.class);
    yixiangzhinengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yixiangchengshi, "field 'yixiangchengshi' and method 'onViewClicked'");
    target.yixiangchengshi = Utils.castView(view, R.id.yixiangchengshi, "field 'yixiangchengshi'", TextView.class);
    yixiangchengshiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yixiangxinzi, "field 'yixiangxinzi' and method 'onViewClicked'");
    target.yixiangxinzi = Utils.castView(view, R.id.yixiangxinzi, "field 'yixiangxinzi'", TextView.class);
    yixiangxinziClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only bound as a field, with no listener, because the click handler does not list this id.
    target.yixianggangwei = Utils.findRequiredViewAsType(source, R.id.yixianggangwei, "field 'yixianggangwei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.job_type, "field 'job_typeT' and method 'onViewClicked'");
    target.job_typeT = Utils.castView(view, R.id.job_type, "field 'job_typeT'", TextView.class);
    jobTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QiuZhiYiXiangActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qiuzhizhuangtai = null;
    target.yixiangzhineng = null;
    target.yixiangchengshi = null;
    target.yixiangxinzi = null;
    target.yixianggangwei = null;
    target.job_typeT = null;

    // Detaching the listeners removes their references to the activity after the fields are
    // nulled.
    qiuzhizhuangtaiClickView.setOnClickListener(null);
    qiuzhizhuangtaiClickView = null;
    yixiangzhinengClickView.setOnClickListener(null);
    yixiangzhinengClickView = null;
    yixiangchengshiClickView.setOnClickListener(null);
    yixiangchengshiClickView = null;
    yixiangxinziClickView.setOnClickListener(null);
    yixiangxinziClickView = null;
    jobTypeClickView.setOnClickListener(null);
    jobTypeClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
