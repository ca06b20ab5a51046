/*
 * Connects the top-record fragment's list and expiry fields to its view and sends renew-button
 * taps to onViewClicked. unbind undoes both. The button is held in xufeiView only so that unbind
 * can remove its listener.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class MyCompanyShareFg2_ViewBinding implements Unbinder {
    private MyCompanyShareFg2 target;

    private View xufeiView;

    public MyCompanyShareFg2_ViewBinding(final MyCompanyShareFg2 target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.expirestime = Utils.findRequiredViewAsType(source, R.id.expirestime, "field 'expirestime'", TextView.class);
        View view;
        // findRequiredView throws if the button is missing; the quoted method name appears in that
        // error.
        view = Utils.findRequiredView(source, R.id.xufei_iv, "method 'onViewClicked'");
        xufeiView = view;
        // Debouncing ignores rapid repeat taps, so one quick double tap opens the purchase screen
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyCompanyShareFg2 target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.expirestime = null;

        // Clearing the listener removes the anonymous class's hold on target, so the button no
        // longer keeps the fragment reachable.
        xufeiView.setOnClickListener(null);
        xufeiView = null;
    }
}
