/*
 * Binds the city chooser's list, letter strip, location button and search field from the
 * activity's views, and routes clicks on the location and all views to onViewClicked. The two
 * clickable views are kept so unbind can detach their listeners; unbind clears fields and
 * listeners once and throws if repeated.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.widget.LetterListView;

public class ChooseCityActivity_ViewBinding implements Unbinder {
  private ChooseCityActivity target;

  private View view2131296924;

  private View view2131296357;

  @UiThread
  public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCityActivity_ViewBinding(final ChooseCityActivity target, View source) {
    this.target = target;

    View view;
    target.totalCityLv = Utils.findRequiredViewAsType(source, R.id.total_city_lv, "field 'totalCityLv'", ListView.class);
    target.totalCityLettersLv = Utils.findRequiredViewAsType(source, R.id.total_city_letters_lv, "field 'totalCityLettersLv'", LetterListView.class);
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", RoundTextView.class);
    view2131296924 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after one it has just passed
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.input_city = Utils.findRequiredViewAsType(source, R.id.input_city, "field 'input_city'", EditText.class);
    // The all view has no field on the activity; only its click listener is bound and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.all, "method 'onViewClicked'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalCityLv = null;
    target.totalCityLettersLv = null;
    target.location = null;
    target.input_city = null;

    // Detaching the listeners drops their references to the activity.
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
