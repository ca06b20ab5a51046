/*
 * Connects ModifyPwdActivity's five input and code views to its fields and sends taps on the
 * get-code and confirm views to onViewClicked through debounced listeners. Those two clickable
 * views are held here so unbind can remove their listeners; unbind then nulls the activity's
 * fields and can run only once.
 */
package com.calrenex.yinbaohui.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {

    private ModifyPwdActivity target;

    private View view7f0902d4;
    private View view7f0902d9;

    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
        // Searches the window's decor view, so the layout must already be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
        this.target = target;

        View view;
        target.modifyInputPhone = Utils.findRequiredViewAsType(source, R.id.modify_input_phone, "field 'modifyInputPhone'", EditText.class);
        target.modifyInputCode = Utils.findRequiredViewAsType(source, R.id.modify_input_code, "field 'modifyInputCode'", EditText.class);
        // The get-code view is both a field and a click source, so one lookup serves both and the
        // same View is kept for unbinding. castView throws if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.modify_get_code, "field 'modifyGetCode' and method 'onViewClicked'");
        target.modifyGetCode = Utils.castView(view, R.id.modify_get_code, "field 'modifyGetCode'", TextView.class);
        view7f0902d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.modifyInputPwd = Utils.findRequiredViewAsType(source, R.id.modify_input_pwd, "field 'modifyInputPwd'", EditText.class);
        target.modifyInputPwdAgain = Utils.findRequiredViewAsType(source, R.id.modify_input_pwd_again, "field 'modifyInputPwdAgain'", EditText.class);
        // The confirm view has no activity field; it is kept only to detach its listener.
        view = Utils.findRequiredView(source, R.id.modify_pwd_confirm, "method 'onViewClicked'");
        view7f0902d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPwdActivity target = this.target;
        // A repeat unbind throws, since target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.modifyInputPhone = null;
        target.modifyInputCode = null;
        target.modifyGetCode = null;
        target.modifyInputPwd = null;
        target.modifyInputPwdAgain = null;

        view7f0902d4.setOnClickListener(null);
        view7f0902d4 = null;
        view7f0902d9.setOnClickListener(null);
        view7f0902d9 = null;
    }
}
