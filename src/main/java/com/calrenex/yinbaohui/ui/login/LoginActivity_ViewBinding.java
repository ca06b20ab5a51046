/*
 * Wires LoginActivity's layout to its fields and click handling. The constructor looks up each
 * view by id under a source view and stores the typed ones in the activity's fields. It also hooks
 * seven clickable views to one shared handler, target.onViewClicked. Those clickable views are
 * also kept in this object's View fields so that unbind can later detach their listeners.
 * Construction must come after the activity's layout is in place, because each lookup requires the
 * view to exist. unbind reverses the work and may run only once per instance.
 */
package com.calrenex.yinbaohui.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.widget.CircleImageView;

public class LoginActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled here; unbind sets this to null, which also marks the
     * bindings as cleared.
     */
    private LoginActivity target;

    private View view7f0902a1;
    private View view7f0902a0;
    private View view7f09041d;
    private View view7f0901c7;
    private View view7f090519;
    private View view7f0903bf;
    private View view7f0903c0;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window content.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view with this id exists under source; the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.login_head, "field 'login_head' and method 'onViewClicked'");
        target.login_head = Utils.castView(view, R.id.login_head, "field 'login_head'", CircleImageView.class);
        view7f0902a1 = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap reaches
        // onViewClicked once. Every clickable view forwards the tapped view itself, and the
        // activity tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound only as fields get no listener and are not stored here, since unbind only
        // needs to null the activity field.
        target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
        target.inputPwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'inputPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
        target.login = Utils.castView(view, R.id.login, "field 'login'", RoundTextView.class);
        view7f0902a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.agreeCheckbox = Utils.findRequiredViewAsType(source, R.id.agree_checkbox, "field 'agreeCheckbox'", CheckBox.class);
        // register, forget_pwd, tourist, protocol1 and protocol2 have no activity field; each is
        // kept here only so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.register, "method 'onViewClicked'");
        view7f09041d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_pwd, "method 'onViewClicked'");
        view7f0901c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tourist, "method 'onViewClicked'");
        view7f090519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.protocol1, "method 'onViewClicked'");
        view7f0903bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.protocol2, "method 'onViewClicked'");
        view7f0903c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the views.
        target.login_head = null;
        target.inputPhone = null;
        target.inputPwd = null;
        target.login = null;
        target.agreeCheckbox = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous listeners, which capture the activity.
        view7f0902a1.setOnClickListener(null);
        view7f0902a1 = null;
        view7f0902a0.setOnClickListener(null);
        view7f0902a0 = null;
        view7f09041d.setOnClickListener(null);
        view7f09041d = null;
        view7f0901c7.setOnClickListener(null);
        view7f0901c7 = null;
        view7f090519.setOnClickListener(null);
        view7f090519 = null;
        view7f0903bf.setOnClickListener(null);
        view7f0903bf = null;
        view7f0903c0.setOnClickListener(null);
        view7f0903c0 = null;
    }
}
