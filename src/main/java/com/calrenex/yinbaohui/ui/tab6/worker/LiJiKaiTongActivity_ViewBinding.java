/*
 * Binds the views of a LiJiKaiTongActivity to its fields and sends clicks on five views to the
 * activity's single onViewClicked handler. The one-argument constructor uses the activity window's
 * decor view as the root. The two-argument constructor looks up each id under that root and fills
 * six target fields. It also keeps every clickable view in its own field so that unbind can later
 * detach the listeners. unbind reverses all of this and may run only once per binding.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class LiJiKaiTongActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind call is detected.
     */
    private LiJiKaiTongActivity target;

    /**
     * Each of these five fields holds one view that has a click listener, so unbind can reach it.
     * pay_now is held both here and in target.pay_now.
     */
    private View view2131297152;
    private View view2131297593;
    private View view2131296248;
    private View view2131297598;
    private View view2131297708;

    public LiJiKaiTongActivity_ViewBinding(LiJiKaiTongActivity target) {
        // The decor view is the root of the whole window, so every id below is searched for across
        // the full activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public LiJiKaiTongActivity_ViewBinding(final LiJiKaiTongActivity target, View source) {
        this.target = target;

        View view;
        // The quoted string is only the description that Butterknife puts in the error it throws
        // when the id is not found under source.
        target.price_single = Utils.findRequiredViewAsType(source, R.id.price_single, "field 'price_single'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_now, "field 'pay_now' and method 'onViewClicked'");
        target.pay_now = Utils.castView(view, R.id.pay_now, "field 'pay_now'", TextView.class);
        view2131297152 = view;
        // Butterknife's debouncing listener ignores a second click that arrives before the main
        // thread re-enables clicks, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicks) {
                target.onViewClicked(clicks);
            }
        });
        target.price_total = Utils.findRequiredViewAsType(source, R.id.price_total, "field 'price_total'", TextView.class);
        target.day_total = Utils.findRequiredViewAsType(source, R.id.day_total, "field 'day_total'", TextView.class);
        target.wx_pay = Utils.findRequiredViewAsType(source, R.id.wx_pay, "field 'wx_pay'", ImageView.class);
        target.ali_pay = Utils.findRequiredViewAsType(source, R.id.ali_pay, "field 'ali_pay'", ImageView.class);
        // minus_day, add_day, wx_pay_ll and ali_pay_ll get no target field and only route clicks.
        // Because every listener calls the same onViewClicked, that method must tell the views
        // apart by id.
        view = Utils.findRequiredView(source, R.id.minus_day, "method 'onViewClicked'");
        view2131297708 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicks) {
                target.onViewClicked(clicks);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_day, "method 'onViewClicked'");
        view2131296248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicks) {
                target.onViewClicked(clicks);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx_pay_ll, "method 'onViewClicked'");
        view2131297593 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicks) {
                target.onViewClicked(clicks);
            }
        });
        view = Utils.findRequiredView(source, R.id.ali_pay_ll, "method 'onViewClicked'");
        view2131297598 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicks) {
                target.onViewClicked(clicks);
            }
        });
    }

    @Override
    public void unbind() {
        LiJiKaiTongActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the rest means any later unbind call hits the check above and
        // throws.
        this.target = null;

        target.price_single = null;
        target.pay_now = null;
        target.price_total = null;
        target.day_total = null;
        target.wx_pay = null;
        target.ali_pay = null;

        // Each anonymous listener captures target, so removing the listeners stops these views
        // from still reaching the activity.
        view2131297152.setOnClickListener(null);
        view2131297152 = null;
        view2131297708.setOnClickListener(null);
        view2131297708 = null;
        view2131296248.setOnClickListener(null);
        view2131296248 = null;
        view2131297593.setOnClickListener(null);
        view2131297593 = null;
        view2131297598.setOnClickListener(null);
        view2131297598 = null;
    }
}
