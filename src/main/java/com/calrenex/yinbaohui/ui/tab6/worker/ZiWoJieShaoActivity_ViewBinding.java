/*
 * Connects ZiWoJieShaoActivity to its layout: the constructor finds the text input and the counter
 * text inside source and stores them in the activity's fields, and hooks the save button so taps
 * call onViewClicked with no arguments. unbind is meant to run once after construction: it nulls
 * those fields and drops the listener, and a second call throws.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

/**
 * Binds the input and counter of ZiWoJieShaoActivity and routes the save button to onViewClicked.
 */
public class ZiWoJieShaoActivity_ViewBinding implements Unbinder {
  private ZiWoJieShaoActivity target;

  private View btnView;

  public ZiWoJieShaoActivity_ViewBinding(final ZiWoJieShaoActivity target, View source) {
    this.target = target;

    View view;
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", EditText.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
    // DebouncingOnClickListener ignores a tap that comes right after another one, so quick
    // repeated presses reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ZiWoJieShaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputContent = null;
    target.num = null;

    // Clearing the listeners drops their references to the target.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
