/*
 * Drives the settings screen's account actions end to end under Robolectric. Each test creates an
 * account through AppHost, logs in and walks the UI. It then checks two things: the client's
 * stored LoginBean, and the matching user row that the user helper reads straight from the backend
 * Store. openSettings is the shared way in, reaching SettingActivity through the Mine tab. Each
 * test uses its own phone number, so the phone lookup picks only that test's row.
 */
package com.calrenex.yinbaohui.ui.tab6.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.login.LoginActivity;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/** Switch identity, log out (also when the server ended the session), log off: the account part of the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityAccountTest {

    @Test
    public void switchingIdentityAsksFirstThenChangesTheGroup() throws Exception {
        SettingActivity setting = openSettings("13911000021");
        // Tapping the switch does nothing on its own: it opens a confirmation dialog, whose title
        // is checked before confirming.
        AppHost.tap(setting.findViewById(R.id.change_user));
        assertEquals("确定切换到企业端吗？", ((TextView) AppHost.dialog().findViewById(R.id.title_tv)).getText().toString());
        AppHost.tapInDialog("确定");

        // The change shows both on the client bean and in the server's user row, where the group
        // is held as a long, hence 2L.
        assertEquals(2, LoginBean.getBean().getEnumUserGroup());
        assertEquals(2L, user("13911000021").l("EnumUserGroup"));
    }

    @Test
    public void loggingOutEmptiesTheStoredLoginAndShowsLogin() throws Exception {
        SettingActivity setting = openSettings("13911000022");
        AppHost.tap(setting.findViewById(R.id.logout));
        // Logout finishes the settings screen, and the next activity is the login screen.
        assertTrue(setting.isFinishing());
        assertTrue(AppHost.next() instanceof LoginActivity);
        // getNextStartedActivity consumes the queue, so null here means logout started the login
        // screen exactly once.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The stored token is emptied to "" rather than removed, so later reads get an empty
        // string, not null.
        assertEquals("", LoginBean.getBean().getSessionToken());
    }

    /** Check: an account logged off from another phone ends this phone's session at its next request. */
    @Test
    public void aSessionEndedOnTheServerReturnsToLoginOnce() throws Exception {
        AppHost.account("13911000024", "secret1", 1);
        MainActivity home = AppHost.login("13911000024", "secret1");
        // A second login on the same account gets its own token; logging off with that token ends
        // the account on the server while the app still holds its older token.
        String otherPhone = AppHost.api("/api/user/login", null, "phone", "13911000024", "login_pwd", "secret1")
                .getJSONObject("Result").getString("SessionToken");
        AppHost.api("/api/user/logoff_account", otherPhone);

        // Opening the Mine tab makes a request with the stale token, and that is what sends the
        // app down the expired-session path.
        AppHost.tab(home, 5);
        assertEquals("登录已失效，请重新登录", AppHost.toast());
        assertTrue(home.isFinishing());
        assertTrue(AppHost.next() instanceof LoginActivity);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The IM SDK's login is cleared as well, not only the app's own session.
        assertNull(V2TIMManager.getInstance().getLoginUser());

        AppHost.tap(((RadioGroup) AppHost.home().findViewById(R.id.radio_group)).getChildAt(5));
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted());
    }

    @Test
    public void loggingOffDeletesTheAccountAfterConfirmation() throws Exception {
        SettingActivity setting = openSettings("13911000023");
        AppHost.tap(setting.findViewById(R.id.del_user));
        assertEquals("确认注销账号吗？", ((TextView) AppHost.dialog().findViewById(R.id.title_tv)).getText().toString());
        AppHost.tapInDialog("确定");

        assertTrue(setting.isFinishing());
        assertTrue(AppHost.next() instanceof LoginActivity);
        // Logging in with the old password no longer gives Tag 1.
        assertTrue(AppHost.api("/api/user/login", null, "phone", "13911000023", "login_pwd", "secret1").getInt("Tag") != 1);
        // The user row stays in the store with IsDeleted set to 1, instead of being removed.
        assertEquals(1, user("13911000023").i("IsDeleted"));
    }

    /** A job seeker logs in, opens the "mine" tab and its settings. */
    static SettingActivity openSettings(String phone) throws Exception {
        AppHost.account(phone, "secret1", 1);
        MainActivity home = AppHost.login(phone, "secret1");
        // Index 5 is the sixth tab of the home radio group, the Mine tab where the settings icon
        // lives.
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.setting_iv));
        return AppHost.next();
    }

    private static backend.Row user(String phone) throws Exception {
        // Returns the first USER row whose Phone matches, or null when none does.
        return AppHost.backend().store().first(Store.USER, u -> phone.equals(u.s("Phone")));
    }
}
