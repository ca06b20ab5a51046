/*
 * Connects HomeSearch2Activity's annotated view fields and its click handler to views in the
 * layout, and undoes both on unbind. The one-argument constructor searches the activity's window
 * decor view, and the two-argument constructor looks up each field by id. A view that is missing
 * or has the wrong type makes the lookup throw. The back, city, clear and cancel views each get a
 * debouncing listener that forwards to onViewClicked. These views are kept in target1 to target4
 * so that unbind can detach their listeners.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeSearch2Activity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private HomeSearch2Activity target;
  private View target1;
  private View target2;
  private View target3;
  private View target4;

  public HomeSearch2Activity_ViewBinding(HomeSearch2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearch2Activity_ViewBinding(HomeSearch2Activity target, View source) {
    this.target = target;

    View view;
    target.recyclerviewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerviewHistory, "field 'recyclerviewHistory'", RecyclerView.class);
    target.recyclerviewHot = Utils.findRequiredViewAsType(source, R.id.recyclerviewHot, "field 'recyclerviewHot'", RecyclerView.class);
    target.recyclerviewCate = Utils.findRequiredViewAsType(source, R.id.recyclerviewCate, "field 'recyclerviewCate'", RecyclerView.class);
    target.recyclerViewResult = Utils.findRequiredViewAsType(source, R.id.recyclerViewresult, "field 'recyclerViewResult'", RecyclerView.class);
    target.word = Utils.findRequiredViewAsType(source, R.id.word, "field 'word'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.citytv = Utils.findRequiredViewAsType(source, R.id.citytv, "field 'citytv'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // The same local variable is reused for each clickable view. Its value is copied into a field
    // before the next lookup.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    target1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.city, "method 'onViewClicked'");
    target2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    target3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    target4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSearch2Activity target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer references its views.
    target.recyclerviewHistory = null;
    target.recyclerviewHot = null;
    target.recyclerviewCate = null;
    target.recyclerViewResult = null;
    target.word = null;
    target.search = null;
    target.smartRefreshLayout = null;
    target.citytv = null;
    target.ll = null;

    // Removing each listener stops the views from holding a reference to the activity through
    // onViewClicked.
    target1.setOnClickListener(null);
    target1 = null;
    target2.setOnClickListener(null);
    target2 = null;
    target3.setOnClickListener(null);
    target3 = null;
    target4.setOnClickListener(null);
    target4 = null;
  }
}
