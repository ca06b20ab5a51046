/*
 * Binds the fragment's three view fields and the publish click handler from its root view, and
 * clears them again on unbind. Each lookup requires its view to exist in the layout. The publish
 * view is kept so unbind can remove its listener.
 */
package com.calrenex.yinbaohui.ui.tab3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Tab3Fragment_ViewBinding implements Unbinder {
    private Tab3Fragment target;

    /**
     * The publish view, kept so unbind can remove its click listener.
     */
    private View view7f0903d1;

    public Tab3Fragment_ViewBinding(final Tab3Fragment target, View source) {
        this.target = target;

        View view;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.publish, "method 'onViewClicked'");
        view7f0903d1 = view;
        // Debouncing drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        Tab3Fragment target = this.target;
        // Only one unbind is allowed; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerview = null;
        target.ll = null;

        view7f0903d1.setOnClickListener(null);
        view7f0903d1 = null;


    }
}
