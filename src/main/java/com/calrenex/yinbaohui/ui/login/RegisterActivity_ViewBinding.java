/*
 * Connects RegisterActivity's views. Six fields are filled by id from the source view, and seven
 * clickable views get debounced listeners that all call target.onViewClicked with the tapped view.
 * The clickable views are held in this object's View fields so unbind can remove each listener;
 * unbind also nulls the activity's fields and may run only once. Any missing id or wrong view type
 * makes construction throw, so the layout must contain these ids with matching types.
 */
package com.calrenex.yinbaohui.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.widget.CircleImageView;

public class RegisterActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null here means the bindings were already released.
     */
    private RegisterActivity target;

    private View view7f090421;
    private View view7f090420;
    private View view7f09041f;
    private View view7f090428;
    private View view7f090425;
    private View view7f090426;
    private View view7f090427;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the whole window content as the search root, so the layout must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // register_head is both a field and a click target, so one lookup serves both and the view
        // is stored for unbinding.
        view = Utils.findRequiredView(source, R.id.register_head, "field 'registerHead' and method 'onViewClicked'");
        target.registerHead = Utils.castView(view, R.id.register_head, "field 'registerHead'", CircleImageView.class);
        view7f090421 = view;
        // Debounced, so a burst of rapid taps is delivered once. The listener captures target, so
        // it must be removed in unbind to let go of the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views are fields only; no listener is set and no reference is kept here.
        target.phone = Utils.findRequiredViewAsType(source, R.id.register_input_phone, "field 'phone'", EditText.class);
        target.verCode = Utils.findRequiredViewAsType(source, R.id.register_input_verification_code, "field 'verCode'", EditText.class);
        target.pwd = Utils.findRequiredViewAsType(source, R.id.register_input_pwd, "field 'pwd'", EditText.class);
        target.registerAgreeCheckbox = Utils.findRequiredViewAsType(source, R.id.register_agree_checkbox, "field 'registerAgreeCheckbox'", CheckBox.class);
        // The get-code view's field keeps its snake_case name, matching the field declared in
        // RegisterActivity.
        view = Utils.findRequiredView(source, R.id.register_get_verification_code, "field 'register_get_verification_code' and method 'onViewClicked'");
        target.register_get_verification_code = Utils.castView(view, R.id.register_get_verification_code, "field 'register_get_verification_code'", TextView.class);
        view7f090420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // back, tourist, login and the two protocol views have no field in the activity; only
        // their click forwarding is set up.
        view = Utils.findRequiredView(source, R.id.register_back, "method 'onViewClicked'");
        view7f09041f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_tourist, "method 'onViewClicked'");
        view7f090428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_login, "method 'onViewClicked'");
        view7f090425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_protocol1, "method 'onViewClicked'");
        view7f090426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_protocol2, "method 'onViewClicked'");
        view7f090427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Throws on a second call, when target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its view references, while the listener removal
        // below frees the views from the activity.
        target.registerHead = null;
        target.phone = null;
        target.verCode = null;
        target.pwd = null;
        target.registerAgreeCheckbox = null;
        target.register_get_verification_code = null;

        // Each listener is removed before its reference is dropped, since afterwards this object
        // could no longer reach the view.
        view7f090421.setOnClickListener(null);
        view7f090421 = null;
        view7f090420.setOnClickListener(null);
        view7f090420 = null;
        view7f09041f.setOnClickListener(null);
        view7f09041f = null;
        view7f090428.setOnClickListener(null);
        view7f090428 = null;
        view7f090425.setOnClickListener(null);
        view7f090425 = null;
        view7f090426.setOnClickListener(null);
        view7f090426 = null;
        view7f090427.setOnClickListener(null);
        view7f090427 = null;
    }
}
