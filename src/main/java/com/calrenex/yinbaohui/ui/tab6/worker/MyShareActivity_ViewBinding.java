/*
 * Butter Knife binding for MyShareActivity. It assigns the record list and the expiry text by id
 * and sends clicks on the renew image to onViewClicked through a debouncing listener. unbind
 * clears the fields and detaches that listener.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class MyShareActivity_ViewBinding implements Unbinder {
    private MyShareActivity target;

    /**
     * Kept so unbind can clear the renew image's click listener.
     */
    private View view7f0905d1;

    public MyShareActivity_ViewBinding(MyShareActivity target) {
        // The ids are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MyShareActivity_ViewBinding(final MyShareActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.expire_time = Utils.findRequiredViewAsType(source, R.id.expire_time, "field 'expire_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.xufei_iv, "method 'onViewClicked'");
        view7f0905d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyShareActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.expire_time = null;

        // Detaching the listener stops the view from holding a reference to the activity.
        view7f0905d1.setOnClickListener(null);
        view7f0905d1 = null;
    }
}
