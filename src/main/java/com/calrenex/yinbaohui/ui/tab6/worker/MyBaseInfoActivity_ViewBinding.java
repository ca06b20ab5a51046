/*
 * Connects MyBaseInfoActivity to its layout. The constructor looks up each required view under the
 * source root and assigns eleven fields on the target. It also attaches a
 * DebouncingOnClickListener to eight views, and each of these forwards to target.onViewClicked.
 * Those eight views are kept in the view7f… fields so that unbind can detach their listeners
 * without looking them up again. unbind clears everything once, and any later call throws.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.widget.CircleImageView;

public class MyBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, and a null value means the bindings are
   * already gone.
   */
  private MyBaseInfoActivity target;

  /**
   * Each View field keeps one clicked view, so unbind can remove its listener after the target
   * fields are cleared.
   */
  private View view7f090453;

  private View view7f0901fb;

  private View view7f090206;

  private View view7f090182;

  private View view7f090207;

  private View view7f0905b1;

  private View view7f090475;

  private View view7f0905d0;

  public MyBaseInfoActivity_ViewBinding(MyBaseInfoActivity target) {
    // Uses the activity window's decor view as the root, so every lookup searches the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MyBaseInfoActivity_ViewBinding(final MyBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.selectGender = Utils.findRequiredViewAsType(source, R.id.selectGender, "field 'selectGender'", TextView.class);
    target.edu_text_ll = Utils.findRequiredViewAsType(source, R.id.edu_text_ll, "field 'edu_text_ll'", TextView.class);
    target.work_time = Utils.findRequiredViewAsType(source, R.id.work_time, "field 'work_time'", TextView.class);
    target.hunyinzhuangkuang_text = Utils.findRequiredViewAsType(source, R.id.hunyinzhuangkuang_text, "field 'hunyinzhuangkuang_text'", TextView.class);
    // A view that is both a field and a click target is found once, then castView checks its type,
    // so the field and view7f0905d0 hold the same instance.
    view = Utils.findRequiredView(source, R.id.xianjuzhudi_text, "field 'xianjuzhudi_text' and method 'onViewClicked'");
    target.xianjuzhudi_text = Utils.castView(view, R.id.xianjuzhudi_text, "field 'xianjuzhudi_text'", EditText.class);
    view7f0905d0 = view;
    // The anonymous listener captures target, so the view keeps a reference to the activity until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same onViewClicked, which has to tell the clicks apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hujidi_text, "field 'hujidi_text' and method 'onViewClicked'");
    target.hujidi_text = Utils.castView(view, R.id.hujidi_text, "field 'hujidi_text'", EditText.class);
    view7f090206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    view7f0901fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", EditText.class);
    target.ageE = Utils.findRequiredViewAsType(source, R.id.age, "field 'ageE'", EditText.class);
    // R.id.select_gender is bound only for its click and is a different id from R.id.selectGender
    // above, which fills the selectGender field.
    view = Utils.findRequiredView(source, R.id.select_gender, "method 'onViewClicked'");
    view7f090475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edu_ll, "method 'onViewClicked'");
    view7f090182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_time_ll, "method 'onViewClicked'");
    view7f0905b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hunyinzhuangkuang_ll, "method 'onViewClicked'");
    view7f090207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    view7f090453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyBaseInfoActivity target = this.target;
    // Catches a second unbind, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated or re-entrant call fails at the null check.
    this.target = null;

    target.selectGender = null;
    target.edu_text_ll = null;
    target.work_time = null;
    target.hunyinzhuangkuang_text = null;
    target.xianjuzhudi_text = null;
    target.hujidi_text = null;
    target.tips = null;
    target.head = null;
    target.phone_number = null;
    target.user_name = null;
    target.ageE = null;

    // Removing each listener drops the captured target, and the field is nulled right after so
    // that this binding holds no views.
    view7f0905d0.setOnClickListener(null);
    view7f0905d0 = null;
    view7f090206.setOnClickListener(null);
    view7f090206 = null;
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
    view7f090475.setOnClickListener(null);
    view7f090475 = null;
    view7f090182.setOnClickListener(null);
    view7f090182 = null;
    view7f0905b1.setOnClickListener(null);
    view7f0905b1 = null;
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
    view7f090453.setOnClickListener(null);
    view7f090453 = null;
  }
}
