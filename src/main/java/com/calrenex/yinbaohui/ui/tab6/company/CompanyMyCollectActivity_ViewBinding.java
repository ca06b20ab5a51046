/*
 * Binds the fields of CompanyMyCollectActivity to views found in its layout, and routes taps on
 * the two tab labels to onViewClicked. unbind later clears those fields and listeners, in the
 * reverse of what the constructor set up.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompanyMyCollectActivity_ViewBinding implements Unbinder {
  private CompanyMyCollectActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the fields are
   * cleared.
   */
  private View companyCollectClickView;
  private View noteCollectClickView;

  public CompanyMyCollectActivity_ViewBinding(CompanyMyCollectActivity target) {
    // With no root given, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyMyCollectActivity_ViewBinding(final CompanyMyCollectActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.company_collect, "field 'companyCollect' and method 'onViewClicked'");
    target.companyCollect = Utils.castView(view, R.id.company_collect, "field 'companyCollect'", TextView.class);
    companyCollectClickView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables after the current one,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.note_collect, "field 'noteCollect' and method 'onViewClicked'");
    target.noteCollect = Utils.castView(view, R.id.note_collect, "field 'noteCollect'", TextView.class);
    noteCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerviewCompany = Utils.findRequiredViewAsType(source, R.id.recyclerview_company, "field 'recyclerviewCompany'", RecyclerView.class);
    target.recyclerviewNote = Utils.findRequiredViewAsType(source, R.id.recyclerview_note, "field 'recyclerviewNote'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyMyCollectActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.companyCollect = null;
    target.noteCollect = null;
    target.recyclerviewCompany = null;
    target.recyclerviewNote = null;
    target.tv_empty = null;

    // Removing the listeners drops their reference to the activity.
    companyCollectClickView.setOnClickListener(null);
    companyCollectClickView = null;
    noteCollectClickView.setOnClickListener(null);
    noteCollectClickView = null;
  }
}
