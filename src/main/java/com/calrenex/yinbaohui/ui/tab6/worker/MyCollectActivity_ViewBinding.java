/*
 * Binds the four views that MyCollectActivity declares with @BindView. Each lookup throws if the
 * id is missing or the view has the wrong type. unbind nulls those fields and throws if it is
 * called a second time.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerviewNote = Utils.findRequiredViewAsType(source, R.id.recyclerview_note, "field 'recyclerviewNote'", RecyclerView.class);
    target.noteLl = Utils.findRequiredViewAsType(source, R.id.note_ll, "field 'noteLl'", FrameLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any repeated call fails at the check above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerviewNote = null;
    target.noteLl = null;
    target.tv_empty = null;
  }
}
