/*
 * Exercises LoginActivity through the guest path from the home screen, with accounts created
 * directly in the in-test backend. One test checks that a good login stores a session and a group
 * in LoginBean. One walks the client-side checks in order before a wrong password reaches the
 * server. One registers an account with no identity, so that the first login routes to
 * ChooseIdentityActivity. The check helper fills both fields, taps login and compares the toast.
 */
package com.calrenex.yinbaohui.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/** Log in with phone and password; choose the identity after the first login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void loggingInStoresTheSessionAndOpensHome() throws Exception {
        AppHost.account("13800000001", "secret1", 1);
        MainActivity home = AppHost.login("13800000001", "secret1");
        assertFalse(LoginBean.getBean().getSessionToken().isEmpty());
        assertEquals(1, LoginBean.getBean().getEnumUserGroup());
        assertFalse(home.isFinishing());
    }

    @Test
    public void loginChecksPhonePasswordAndTheServersAnswer() throws Exception {
        Activity login = openLogin();
        check(login, "", "secret1", "请输入手机号码");
        check(login, "1380000", "secret1", "手机号码格式填写错误");
        check(login, "13800000002", "12345", "请输入密码6~16位，数字、字母");
        AppHost.account("13800000002", "secret1", 1);
        // The expected text is the backend's own Message for the same wrong password, so the test
        // does not fix the server's wording. It is fetched before check runs, because arguments
        // are evaluated first.
        check(login, "13800000002", "wrong99", AppHost.api("/api/user/login", null,
                "phone", "13800000002", "login_pwd", "wrong99").getString("Message"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aFirstLoginAsksForTheIdentityAndStoresTheChoice() throws Exception {
        AppHost.api("/api/common/send_sms_verify_code", null, "sms_type", "1", "phone", "13800000003");
        AppHost.api("/api/user/register", null, "phone", "13800000003",
                "verify_code", AppHost.backend().store().smsCode("13800000003", 1), "login_pwd", "secret1");
        Activity login = openLogin();
        // A null toast skips the comparison inside check: the expected toast here shows on the
        // identity screen and is asserted after next.
        check(login, "13800000003", "secret1", null);
        Activity choose = AppHost.next();
        assertTrue(choose instanceof ChooseIdentityActivity);
        assertEquals("请选择身份类型!", AppHost.toast());

        AppHost.tap(choose.findViewById(R.id.choose_company));
        // Choosing company stores group 2 locally, and the backend's user row is then expected to
        // hold the same 2, read as a long.
        assertEquals(2, LoginBean.getBean().getEnumUserGroup());
        assertTrue(AppHost.next() instanceof MainActivity);
        assertEquals(2L, AppHost.backend().store().first(Store.USER, u -> "13800000003".equals(u.s("Phone")))
                .l("EnumUserGroup"));
    }

    /**
     * Reuses the login screen opened through the home screen and ticks its agreement box first, so
     * every test here starts with the box checked.
     */
    private static Activity openLogin() throws Exception {
        Activity login = RegisterActivityTest.openLogin();
        ((CheckBox) login.findViewById(R.id.agree_checkbox)).setChecked(true);
        return login;
    }

    private static void check(Activity login, String phone, String password, String toast) throws Exception {
        ((EditText) login.findViewById(R.id.input_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.input_pwd)).setText(password);
        AppHost.tap(login.findViewById(R.id.login));
        if (toast != null) {
            assertEquals(toast, AppHost.toast());
        }
    }
}
