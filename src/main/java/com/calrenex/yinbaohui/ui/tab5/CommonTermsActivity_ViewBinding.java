/*
 * Connects CommonTermsActivity to its layout: it binds inputContent and routes clicks on the save
 * view to onViewClicked through a debouncing listener. unbind clears the field and the listener,
 * and it throws if called twice.
 */
package com.calrenex.yinbaohui.ui.tab5;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class CommonTermsActivity_ViewBinding implements Unbinder {
  private CommonTermsActivity target;

  private View saveView;

  public CommonTermsActivity_ViewBinding(CommonTermsActivity target) {
    // Uses the window decor view as the lookup root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public CommonTermsActivity_ViewBinding(final CommonTermsActivity target, View source) {
    this.target = target;

    // This throws if input_content is absent or is not an EditText.
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    // The tapped view is forwarded, and onViewClicked checks its id against R.id.save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonTermsActivity target = this.target;
    // The guard trips on a repeat call, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputContent = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
