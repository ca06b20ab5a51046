/*
 * Binds a city row holder's name label, key label and nested RecyclerView from an inflated row
 * view, and clears them again on unbind. The constructor binds once, and unbind may run only once
 * per binding.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class ChooseCityActivity$CityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseCityActivity.CityListAdapter.ViewHolder target;

  @UiThread
  public ChooseCityActivity$CityListAdapter$ViewHolder_ViewBinding(
      ChooseCityActivity.CityListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, so the row
    // layout must contain all three views.
    target.cityNameTv = Utils.findRequiredViewAsType(source, R.id.city_name_tv, "field 'cityNameTv'", TextView.class);
    target.cityKeyTv = Utils.findRequiredViewAsType(source, R.id.city_key_tv, "field 'cityKeyTv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityActivity.CityListAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityNameTv = null;
    target.cityKeyTv = null;
    target.recyclerview = null;
  }
}
