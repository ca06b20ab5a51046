/*
 * Registers through the screen reached from the login screen, reading the SMS code back from the
 * in-test backend store. A good registration must finish the screen, open LoginActivity and create
 * a user row. The refusals must come in order: the agreement first, then an empty code, then a
 * code the server never sent. openLogin is package-private and is shared with the other login
 * tests in this package.
 */
package com.calrenex.yinbaohui.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/** Register an account with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void registeringWithTheSmsCodeCreatesTheAccountAndReturnsToLogin() throws Exception {
        Activity register = openRegister();
        AppHost.type(register, R.id.register_input_phone, "13911000001");
        AppHost.tap(register.findViewById(R.id.register_get_verification_code));
        // Type 1 is the SMS kind read for registration; the reset tests read type 2 from the same
        // store.
        String code = AppHost.backend().store().smsCode("13911000001", 1);
        AppHost.type(register, R.id.register_input_verification_code, code);
        AppHost.type(register, R.id.register_input_pwd, "abc123");
        ((CheckBox) register.findViewById(R.id.register_agree_checkbox)).setChecked(true);
        AppHost.tap(register.findViewById(R.id.register_login));

        assertTrue(register.isFinishing());
        assertTrue(AppHost.next() instanceof LoginActivity);
        assertNotNull(AppHost.backend().store().first(Store.USER, u -> "13911000001".equals(u.s("Phone"))));
    }

    @Test
    public void registerChecksTheAgreementTheCodeAndTheServersAnswer() throws Exception {
        Activity register = openRegister();
        AppHost.type(register, R.id.register_input_phone, "13911000002");
        AppHost.type(register, R.id.register_input_pwd, "abc123");
        // Phone and password are valid and the box is unticked, so the agreement toast must come
        // before any check of the empty code.
        AppHost.tap(register.findViewById(R.id.register_login));
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", AppHost.toast());

        ((CheckBox) register.findViewById(R.id.register_agree_checkbox)).setChecked(true);
        AppHost.tap(register.findViewById(R.id.register_login));
        assertEquals("请输入验证码", AppHost.toast());

        // A code the server never sent leaves the person on this screen.
        AppHost.type(register, R.id.register_input_verification_code, "000000");
        AppHost.tap(register.findViewById(R.id.register_login));
        assertTrue(!register.isFinishing());
        // No user row for this phone means the refused code created nothing.
        assertNull(AppHost.backend().store().first(Store.USER, u -> "13911000002".equals(u.s("Phone"))));
    }

    @Test
    public void aMalformedPhoneLeavesTheCodeButtonUsable() throws Exception {
        Activity register = openRegister();
        // Seven digits, which the screen must reject locally and without disabling the button.
        AppHost.type(register, R.id.register_input_phone, "1391100");
        AppHost.tap(register.findViewById(R.id.register_get_verification_code));
        assertEquals("手机号码格式填写错误", AppHost.toast());
        assertTrue(register.findViewById(R.id.register_get_verification_code).isEnabled());

        AppHost.type(register, R.id.register_input_phone, "13911000093");
        AppHost.tap(register.findViewById(R.id.register_get_verification_code));
        assertNotNull(AppHost.backend().store().smsCode("13911000093", 1));
        assertFalse(register.findViewById(R.id.register_get_verification_code).isEnabled());
    }

    /** A guest's tap on the "mine" tab of the home screen opens the login screen. */
    static Activity openLogin() throws Exception {
        MainActivity home = AppHost.home();
        // Index 5, the last of the six tabs, is used for the guest's path to login.
        AppHost.tab(home, 5);
        return AppHost.next();
    }

    private static Activity openRegister() throws Exception {
        AppHost.tap(openLogin().findViewById(R.id.register));
        return AppHost.next();
    }
}
