/*
 * Connects ChatQiYeDuanActivity to its views: it looks up each bound field by id under a root view
 * and attaches click listeners that forward to the activity's onViewClicked. The views that have
 * listeners are also kept in private fields, so unbind can detach them. unbind nulls every field
 * it set and removes those listeners, and it may be called only once.
 */
package com.calrenex.yinbaohui.ui.tab5;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.widget.KeyboardLayout;

public class ChatQiYeDuanActivity_ViewBinding implements Unbinder {
  private ChatQiYeDuanActivity target;

  private View extendIvView;

  private View commonTermsIvView;

  private View chatOption3View;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required lookups fail.
   */
  public ChatQiYeDuanActivity_ViewBinding(ChatQiYeDuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatQiYeDuanActivity_ViewBinding(final ChatQiYeDuanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, and the
    // quoted text names the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview_changyongyu = Utils.findRequiredViewAsType(source, R.id.recyclerview_common_terms, "field 'recyclerview_changyongyu'", RecyclerView.class);
    target.keyboard_layout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboard_layout'", KeyboardLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.input_msg = Utils.findRequiredViewAsType(source, R.id.input_msg, "field 'input_msg'", EditText.class);
    target.changyongyu_ll = Utils.findRequiredViewAsType(source, R.id.changyongyu_ll, "field 'changyongyu_ll'", LinearLayout.class);
    target.extend_ll = Utils.findRequiredViewAsType(source, R.id.extend_ll, "field 'extend_ll'", LinearLayout.class);
    View view;
    // extend_iv is both a field and a click source, so it is found once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.extend_iv, "field 'extend_iv' and method 'onViewClicked'");
    target.extend_iv = Utils.castView(view, R.id.extend_iv, "field 'extend_iv'", ImageView.class);
    extendIvView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before doClick forwards the
    // tapped view, which onViewClicked then switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // common_terms_iv has no field on the activity; the view is kept only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.common_terms_iv, "method 'onViewClicked'");
    commonTermsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_option3, "method 'onViewClicked'");
    chatOption3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatQiYeDuanActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.recyclerview_changyongyu = null;
    target.keyboard_layout = null;
    target.ll = null;
    target.input_msg = null;
    target.changyongyu_ll = null;
    target.extend_ll = null;
    target.extend_iv = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    extendIvView.setOnClickListener(null);
    extendIvView = null;
    commonTermsIvView.setOnClickListener(null);
    commonTermsIvView = null;
    chatOption3View.setOnClickListener(null);
    chatOption3View = null;
  }
}
