/*
 * Butter Knife binding for MyReportActivity. It assigns the four text views by id and wires the
 * submit button to onViewClicked through a debouncing click listener. unbind nulls the fields and
 * removes that listener.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class MyReportActivity_ViewBinding implements Unbinder {
    private MyReportActivity target;

    /**
     * Holds the submit button so unbind can remove its click listener.
     */
    private View view7f0904c6;

    public MyReportActivity_ViewBinding(MyReportActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public MyReportActivity_ViewBinding(final MyReportActivity target, View source) {
        this.target = target;

        View view;
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        view7f0904c6 = view;
        // Butter Knife's debouncing listener filters rapid repeat clicks before it calls
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyReportActivity target = this.target;
        // Unbinding twice throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userName = null;
        target.phone = null;
        target.content = null;
        target.num = null;

        // Removing the listener drops the button's reference to the activity.
        view7f0904c6.setOnClickListener(null);
        view7f0904c6 = null;
    }
}
