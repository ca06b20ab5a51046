/*
 * Opens the forgotten-password screen from the login screen and drives it with the SMS code the
 * in-test backend stored for type-2 requests. A full reset must finish the screen, start
 * LoginActivity and let the backend accept the new password. Mismatched passwords are refused
 * locally. An empty phone must leave the code button enabled, while a valid phone disables it once
 * a code exists.
 */
package com.calrenex.yinbaohui.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reset a forgotten password by SMS. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPwdActivityTest {

    @Test
    public void resettingThePasswordBySmsLetsTheNewOneLogIn() throws Exception {
        AppHost.account("13911000011", "oldpwd1", 1);
        Activity modify = openModify();
        AppHost.type(modify, R.id.modify_input_phone, "13911000011");
        AppHost.tap(modify.findViewById(R.id.modify_get_code));
        // The code is read back from the backend store, keyed by phone and SMS type 2;
        // registration reads type 1 instead.
        AppHost.type(modify, R.id.modify_input_code, AppHost.backend().store().smsCode("13911000011", 2));
        AppHost.type(modify, R.id.modify_input_pwd, "newpwd1");
        AppHost.type(modify, R.id.modify_input_pwd_again, "newpwd1");
        AppHost.tap(modify.findViewById(R.id.modify_pwd_confirm));

        assertTrue(modify.isFinishing());
        assertTrue(AppHost.next() instanceof LoginActivity);
        // A Tag of 1 from a direct login with the new password shows that the backend now holds
        // it.
        assertEquals(1, AppHost.api("/api/user/login", null, "phone", "13911000011", "login_pwd", "newpwd1").getInt("Tag"));
    }

    @Test
    public void differingPasswordsAreRefusedBeforeAnyRequest() throws Exception {
        Activity modify = openModify();
        AppHost.type(modify, R.id.modify_input_phone, "13911000012");
        // This code was never requested, so once the passwords match, the server refuses it; the
        // second half of this test relies on that.
        AppHost.type(modify, R.id.modify_input_code, "123456");
        AppHost.type(modify, R.id.modify_input_pwd, "newpwd1");
        AppHost.type(modify, R.id.modify_input_pwd_again, "newpwd2");
        AppHost.tap(modify.findViewById(R.id.modify_pwd_confirm));
        assertEquals("两次密码输入不一致", AppHost.toast());

        // A wrong code reaches the server, whose message shows, and the screen stays.
        AppHost.type(modify, R.id.modify_input_pwd_again, "newpwd1");
        AppHost.tap(modify.findViewById(R.id.modify_pwd_confirm));
        assertFalse(modify.isFinishing());
        assertFalse(AppHost.toast().isEmpty());
    }

    @Test
    public void anEmptyPhoneLeavesTheCodeButtonUsable() throws Exception {
        AppHost.account("13911000094", "oldpwd1", 1);
        Activity modify = openModify();
        AppHost.tap(modify.findViewById(R.id.modify_get_code));
        assertEquals("请输入手机号码", AppHost.toast());
        assertTrue(modify.findViewById(R.id.modify_get_code).isEnabled());

        AppHost.type(modify, R.id.modify_input_phone, "13911000094");
        AppHost.tap(modify.findViewById(R.id.modify_get_code));
        assertNotNull(AppHost.backend().store().smsCode("13911000094", 2));
        // The button is disabled only after a real request, so the earlier empty-phone tap must
        // have left it unchanged.
        assertFalse(modify.findViewById(R.id.modify_get_code).isEnabled());
    }

    private static Activity openModify() throws Exception {
        AppHost.tap(RegisterActivityTest.openLogin().findViewById(R.id.forget_pwd));
        return AppHost.next();
    }
}
