/*
 * Binds the product-publishing screen's five view fields to PublishProductActivity and sends
 * clicks on the category label and the publish image to its onViewClicked. The constructor looks
 * up each view by id in the source, so the layout must already contain them. unbind may run once;
 * it nulls those fields and detaches both listeners.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class PublishProductActivity_ViewBinding implements Unbinder {
  private PublishProductActivity target;

  /**
   * Kept so unbind can remove the listeners, each of which holds the target activity.
   */
  private View productTypeClick;
  private View publishClick;

  /**
   * Uses the window's decor view as the lookup root.
   */
  public PublishProductActivity_ViewBinding(PublishProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has the wrong type; the quoted text names
   * the field in that error.
   */
  public PublishProductActivity_ViewBinding(final PublishProductActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.product_type, "field 'productType' and method 'onViewClicked'");
    target.productType = Utils.castView(view, R.id.product_type, "field 'productType'", TextView.class);
    productTypeClick = view;
    // Debounced listener: repeat taps in quick succession are dropped before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", EditText.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.publish, "field 'publish' and method 'onViewClicked'");
    target.publish = Utils.castView(view, R.id.publish, "field 'publish'", ImageView.class);
    publishClick = view;
    // Uses the same handler as the category label, which tells the two apart by id. A quick second
    // tap does not call publish again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if called again; target is cleared first so that check works.
   */
  @Override
  public void unbind() {
    PublishProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.productType = null;
    target.productName = null;
    target.productPrice = null;
    target.publish = null;

    productTypeClick.setOnClickListener(null);
    productTypeClick = null;
    publishClick.setOnClickListener(null);
    publishClick = null;
  }
}
