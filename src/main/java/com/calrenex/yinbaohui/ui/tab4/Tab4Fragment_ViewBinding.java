/*
 * Binds Tab4Fragment's six view fields under a given root view and routes clicks on the publish
 * button and both title tabs to the fragment's onViewClicked. unbind, allowed once, nulls those
 * fields and removes the three listeners. It finds those listeners through this object's own
 * fields, so removal still works after the fragment's fields are null.
 */
package com.calrenex.yinbaohui.ui.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Tab4Fragment_ViewBinding implements Unbinder {
  private Tab4Fragment target;

  private View publishView;

  private View ttTitleLeftView;

  private View ttTitleLeft2View;

  /**
   * There is no window to search here, so the caller passes the fragment's inflated root as
   * source. A missing id or a view of the wrong class throws IllegalStateException naming the
   * field.
   */
  public Tab4Fragment_ViewBinding(final Tab4Fragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.publish, "field 'publish' and method 'onViewClicked'");
    target.publish = Utils.castView(view, R.id.publish, "field 'publish'", ImageView.class);
    publishView = view;
    // Debounced, so a quick double tap on publish calls onViewClicked once and opens the publish
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_title_left, "field 'ttTitleLeft' and method 'onViewClicked'");
    target.ttTitleLeft = Utils.castView(view, R.id.tt_title_left, "field 'ttTitleLeft'", TextView.class);
    ttTitleLeftView = view;
    // Both tabs share onViewClicked, which switches on the view id to pick tag 2 or tag 1 and
    // reload from page 1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_title_left2, "field 'ttTitleLeft2' and method 'onViewClicked'");
    target.ttTitleLeft2 = Utils.castView(view, R.id.tt_title_left2, "field 'ttTitleLeft2'", TextView.class);
    ttTitleLeft2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Tab4Fragment target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.publish = null;
    target.ttTitleLeft = null;
    target.ttTitleLeft2 = null;
    target.ll = null;

    // Removing the listeners drops the anonymous classes holding the fragment, so these views no
    // longer reference it.
    publishView.setOnClickListener(null);
    publishView = null;
    ttTitleLeftView.setOnClickListener(null);
    ttTitleLeftView = null;
    ttTitleLeft2View.setOnClickListener(null);
    ttTitleLeft2View = null;
  }
}
