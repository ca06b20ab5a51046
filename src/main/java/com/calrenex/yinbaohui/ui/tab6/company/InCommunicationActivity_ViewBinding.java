/*
 * Connects InCommunicationActivity's three annotated view fields to their views by id, and clears
 * them again on unbind. Each lookup must find a view of the declared type; the unbinder can be
 * used only once.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.widget.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InCommunicationActivity_ViewBinding implements Unbinder {
  private InCommunicationActivity target;

  public InCommunicationActivity_ViewBinding(InCommunicationActivity target) {
    // Uses the window's decor view as the root that the ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  public InCommunicationActivity_ViewBinding(InCommunicationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SlideRecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InCommunicationActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.ll = null;
  }
}
