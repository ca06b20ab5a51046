/*
 * Connects CompanyListActivity's recyclerview, address, ll and category fields to views in the
 * given root and routes clicks on address and category to onViewClicked. The one-argument
 * constructor searches the activity's whole window decor view. A missing id or a view of another
 * type makes the required-view lookups throw. unbind clears the fields and removes both click
 * listeners.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class CompanyListActivity_ViewBinding implements Unbinder {
  private CompanyListActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the address view.
   */
  private View view7f09005b;

  private View view7f0900b6;

  public CompanyListActivity_ViewBinding(CompanyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyListActivity_ViewBinding(final CompanyListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    view7f09005b = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so a double tap
    // does not open the chooser or send the subcategory request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.category, "field 'category' and method 'onViewClicked'");
    target.category = Utils.castView(view, R.id.category, "field 'category'", TextView.class);
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.address = null;
    target.ll = null;
    target.category = null;

    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
  }
}
