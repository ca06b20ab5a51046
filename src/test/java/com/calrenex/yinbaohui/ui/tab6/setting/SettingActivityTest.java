/*
 * Covers the push-notification switch and version checking in SettingActivity. Server state is
 * read from the backend Store, and client effects through Robolectric's log, toast and
 * started-activity shadows. The push test reads the last log line under the JPushUPSManager tag to
 * learn which push call the app made. The update test swaps the store's private config row by
 * reflection and puts the old value back in finally, so later tests again see the installed
 * version.
 */
package com.calrenex.yinbaohui.ui.tab6.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import backend.Row;
import backend.Store;

/** Push notifications on / off, version check (from Mine → 设置, and at start). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void pushSwitchTurnsPushOffAndTheChoiceIsKept() throws Exception {
        AppHost.account("13970000101", "pwd123", 1);
        MainActivity home = AppHost.login("13970000101", "pwd123");
        SettingActivity setting = AppHost.openFromMine(home, R.id.setting_iv);
        CheckBox push = setting.findViewById(R.id.push_switch);
        // A new account starts with push switched on.
        assertTrue(push.isChecked());

        // Clearing the log first means lastPushCall sees only calls made by this tap.
        ShadowLog.clear();
        AppHost.tap(push);

        assertEquals("已关闭消息推送", AppHost.toast());
        // Turning push off is stored on the server as IsReceivePush 0, not only in the checkbox.
        assertEquals(0, user("13970000101").l("IsReceivePush"));
        assertEquals("turnOffPush", lastPushCall());
        setting.finish();
        // Finishing and reopening builds a fresh settings screen, so the unchecked box comes from
        // the stored choice, not from the old view.
        assertFalse(((CheckBox) AppHost.openFromMine(home, R.id.setting_iv).findViewById(R.id.push_switch)).isChecked());
    }

    @Test
    public void versionCheckFromSettingsSaysTheInstalledVersionIsTheLatest() throws Exception {
        AppHost.account("13970000102", "pwd123", 2);
        MainActivity home = AppHost.login("13970000102", "pwd123");
        // The account is created with group 2 and opens settings through the company-side icon, so
        // the version row is checked on that layout.
        SettingActivity setting = AppHost.openFromMine(home, R.id.setting_iv_company);
        String version = ((TextView) setting.findViewById(R.id.version)).getText().toString();
        assertFalse(version.isEmpty());
        // The check the app makes by itself at start stays silent.
        assertFalse(ShadowToast.showedToast("当前已是最新版本 v" + version));

        // Only a manual check from this row shows the "already latest" toast; the start-up check
        // above stayed silent.
        AppHost.tap(setting.findViewById(R.id.software_version));

        assertEquals("当前已是最新版本 v" + version, AppHost.toast());
    }

    @Test
    public void aNewerBuildOnTheServerIsOfferedAtStartAndOpensItsDownload() throws Exception {
        // config is a private field of Store, so it is read by reflection; changing that Row
        // changes what the backend reports as the current app version.
        Field field = Store.class.getDeclaredField("config");
        field.setAccessible(true);
        Row config = (Row) field.get(AppHost.backend().store());
        Object installed = config.get("appVersion");
        String apk = AppHost.backend().baseUrl() + "/files/app-1.0.13.apk";
        // The build put in place has Version 14 and name 1.0.13. FilePath is the URL the app
        // should open once the user confirms.
        config.put("appVersion", Row.of("Version", 14L, "VersionName", "1.0.13", "Title", "", "Contents", "",
                "FilePath", apk, "FileSize", 0L));
        try {
            // Starting the home screen runs the start-up version check, which this time finds the
            // newer build and shows the update dialog.
            AppHost.home();
            assertEquals("发现新版本 v1.0.13",
                    ((TextView) AppHost.dialog().findViewById(R.id.title_tv)).getText().toString());
            AppHost.tapInDialog("确定");
            // Confirming hands the download to whatever handles an ACTION_VIEW of the apk URL,
            // rather than fetching it inside the app.
            Intent download = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(apk, download.getDataString());
        } finally {
            // The earlier appVersion value is put back even when an assertion fails, so the
            // swapped build does not leak into other tests.
            config.put("appVersion", installed);
        }
    }

    private static String lastPushCall() {
        // Returns the message of the latest log entry under that tag, or null when there is none,
        // so a missing push call fails the comparison instead of throwing.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("JPushUPSManager");
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    private static backend.Row user(String phone) throws Exception {
        // Returns the first USER row with this phone, or null if none matches.
        return AppHost.backend().store().first(Store.USER, u -> phone.equals(u.s("Phone")));
    }
}
