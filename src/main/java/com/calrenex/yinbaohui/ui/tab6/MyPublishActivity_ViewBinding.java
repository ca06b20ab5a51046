/*
 * Connects MyPublishActivity's bound fields and its click method to views found under one root
 * view, and reverses this on unbind. The one-argument constructor uses the activity window's decor
 * view as the root. Each lookup passes a description string that Utils uses in its error when a
 * required view is missing or has the wrong type. The two tab views are also kept in fields so
 * unbind can remove their click listeners.
 */
package com.calrenex.yinbaohui.ui.tab6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPublishActivity_ViewBinding implements Unbinder {
  private MyPublishActivity target;

  /**
   * Holds the my_note view so unbind can detach its listener.
   */
  private View view7f090322;

  private View view7f090318;

  @UiThread
  public MyPublishActivity_ViewBinding(MyPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishActivity_ViewBinding(final MyPublishActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerviewHot, "field 'recyclerview2'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_note, "field 'myNote' and method 'onViewClicked'");
    target.myNote = Utils.castView(view, R.id.my_note, "field 'myNote'", TextView.class);
    view7f090322 = view;
    // Forwards clicks to onViewClicked through a debouncing listener, which drops a click that
    // arrives while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ershou, "field 'myErshou' and method 'onViewClicked'");
    target.myErshou = Utils.castView(view, R.id.my_ershou, "field 'myErshou'", TextView.class);
    view7f090318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.type_ll = Utils.findRequiredViewAsType(source, R.id.type_ll, "field 'type_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishActivity target = this.target;
    // Target is cleared below, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.recyclerview2 = null;
    target.tv_empty = null;
    target.myNote = null;
    target.myErshou = null;
    target.type_ll = null;

    // Listeners are detached before the stored views are released.
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
    view7f090318.setOnClickListener(null);
    view7f090318 = null;
  }
}
