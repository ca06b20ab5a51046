/*
 * Connects NoteDetailActivity's annotated view fields and its onViewClicked handler to the views
 * of a layout. The one-argument constructor searches from the activity window's decor view. The
 * two-argument constructor looks up each id, casts it to the field's type and, for the clickable
 * ids, attaches a DebouncingOnClickListener that forwards to onViewClicked. The clickable views
 * are kept in fields so that unbind can detach their listeners after it nulls every view field on
 * the activity. Calling unbind a second time throws.
 */
package com.calrenex.yinbaohui.ui.tab3;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.widget.CircleImageView;
import com.calrenex.yinbaohui.widget.KeyboardLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private NoteDetailActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; ttIvRView and
   * ttIvR2View have no matching activity field.
   */
  private View locationView;

  private View followView;

  private View commentView;

  private View collectView;

  private View sendView;

  private View ttIvRView;

  private View ttIvR2View;

  public NoteDetailActivity_ViewBinding(NoteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoteDetailActivity_ViewBinding(final NoteDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, whose message quotes the given
    // description, if the id is missing or the view has the wrong type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerviewImg = Utils.findRequiredViewAsType(source, R.id.recyclerview_img, "field 'recyclerviewImg'", RecyclerView.class);
    target.recyclerviewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerviewComment'", RecyclerView.class);
    target.keyboard_layout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboard_layout'", KeyboardLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.input_msg = Utils.findRequiredViewAsType(source, R.id.input_msg, "field 'input_msg'", EditText.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.userPosition = Utils.findRequiredViewAsType(source, R.id.user_position, "field 'userPosition'", TextView.class);
    // Location is both a field and a click target, so it is found once, cast for the field, and
    // the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", TextView.class);
    locationView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners, so a
    // rapid second click on any bound view is ignored before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onViewClicked'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onViewClicked'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
    target.collect = Utils.castView(view, R.id.collect, "field 'collect'", TextView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.comment_num = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'comment_num'", TextView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", RoundTextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.options = Utils.findRequiredViewAsType(source, R.id.options, "field 'options'", LinearLayout.class);
    // Both title-bar icons are looked up only as click targets; the description names the method,
    // and only that text appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tt_iv_r, "method 'onViewClicked'");
    ttIvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_iv_r2, "method 'onViewClicked'");
    ttIvR2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoteDetailActivity target = this.target;
    // A second unbind hits this check because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity's fields, so the guard above already holds for any
    // later call.
    this.target = null;

    // Nulling the activity's view fields means it no longer refers to these views after unbind.
    target.smartRefreshLayout = null;
    target.recyclerviewImg = null;
    target.recyclerviewComment = null;
    target.keyboard_layout = null;
    target.ll = null;
    target.input_msg = null;
    target.head = null;
    target.name = null;
    target.userPosition = null;
    target.location = null;
    target.date = null;
    target.description = null;
    target.follow = null;
    target.comment = null;
    target.collect = null;
    target.comment_num = null;
    target.empty = null;
    target.send = null;
    target.options = null;

    // Each saved click view loses its listener, which held the activity, before its reference is
    // dropped.
    locationView.setOnClickListener(null);
    locationView = null;
    followView.setOnClickListener(null);
    followView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    ttIvRView.setOnClickListener(null);
    ttIvRView = null;
    ttIvR2View.setOnClickListener(null);
    ttIvR2View = null;
  }
}
