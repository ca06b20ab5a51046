/*
 * Binds HomeCollectActivity's views and click handler by id. The constructor looks up each
 * required view, throwing if it is absent, and stores it in the activity's fields. unbind nulls
 * those fields and detaches the listener, and it may run only once.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class HomeCollectActivity_ViewBinding implements Unbinder {
    private HomeCollectActivity target;

    private View ttTvRView;

    public HomeCollectActivity_ViewBinding(HomeCollectActivity target) {
        // Binds against the window's decor view, so views anywhere in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public HomeCollectActivity_ViewBinding(final HomeCollectActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // One view backs both the ttTvR field and the click handler; it is kept in ttTvRView so
        // that unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.tt_tv_r, "field 'ttTvR' and method 'onViewClicked'");
        target.ttTvR = Utils.castView(view, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
        ttTvRView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeCollectActivity target = this.target;
        // A second call throws instead of clearing the bindings twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerview = null;
        target.ttTvR = null;
        target.ll = null;

        ttTvRView.setOnClickListener(null);
        ttTvRView = null;
    }
}
