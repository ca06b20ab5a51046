/*
 * Copies the four views that CompanyProductActivity marks with @BindView into its fields, looking
 * them up from a root view. Clicks on tt_tv_r are routed to its onViewClicked through
 * Butterknife's debouncing listener. The one-argument constructor uses the activity window's decor
 * view as the root. unbind nulls the fields and detaches the listener, and a second call throws.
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

public class CompanyProductActivity_ViewBinding implements Unbinder {
  private CompanyProductActivity target;

  private View ttTvRView;

  public CompanyProductActivity_ViewBinding(CompanyProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyProductActivity_ViewBinding(final CompanyProductActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent or the view has another
    // type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview_type = Utils.findRequiredViewAsType(source, R.id.recyclerview_type, "field 'recyclerview_type'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_tv_r, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener later.
    ttTvRView = view;
    // The debouncing listener ignores rapid repeat clicks, so onViewClicked is not run twice for
    // one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyProductActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.recyclerview_type = null;
    target.tv_empty = null;

    ttTvRView.setOnClickListener(null);
    ttTvRView = null;
  }
}
