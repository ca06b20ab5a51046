/*
 * Covers the two ways to reach customer service. The settings page shows the platform's QQ, phone
 * and email and dials the phone. Company accounts also get a phone dialog on the Mine tab.
 * Dialling is checked through Robolectric's record of the next started activity, which must be an
 * ACTION_DIAL intent with a tel: URI. The last test empties the platform phone in the Store's
 * configuration while the page opens, then restores it in finally.
 */
package com.calrenex.yinbaohui.ui.tab6.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import backend.Row;
import backend.Store;

/** Contact customer service — the 联系客服 page of the settings and the phone dialog of the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class ContactServiceActivityTest {

    @Test
    public void servicePageShowsTheContactsAndDialsThePhone() throws Exception {
        AppHost.account("13970000201", "pwd123", 1);
        MainActivity home = AppHost.login("13970000201", "pwd123");
        tab6(home);
        AppHost.tap(home.findViewById(R.id.setting_iv));
        SettingActivity setting = AppHost.next();
        AppHost.tap(setting.findViewById(R.id.contact_service));
        ContactServiceActivity service = AppHost.next();

        assertEquals("QQ号:800012345", AppHost.text(service, R.id.qq_num));
        assertEquals("手机号:400-800-1234", AppHost.text(service, R.id.phone));
        assertEquals("邮箱:service@example.com", AppHost.text(service, R.id.email));

        AppHost.tap(service.findViewById(R.id.call_service_iv));
        assertDialled("400-800-1234");
    }

    @Test
    public void companyCallsServiceFromTheMineTabDialog() throws Exception {
        AppHost.account("13970000202", "pwd123", 2);
        MainActivity home = AppHost.login("13970000202", "pwd123");
        tab6(home);

        AppHost.tap(home.findViewById(R.id.my_qiyeduan_kefuphone));
        // The dialog shows the platform phone before the call is placed.
        assertEquals("400-800-1234",
                ((TextView) AppHost.dialog().findViewById(R.id.phone_number)).getText().toString());
        AppHost.tap(AppHost.dialog().findViewById(R.id.call_service_tv));

        // Tapping call dismisses the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertDialled("400-800-1234");
    }

    @Test
    public void withoutAServicePhoneNoCallIsPlaced() throws Exception {
        AppHost.account("13970000203", "pwd123", 1);
        MainActivity home = AppHost.login("13970000203", "pwd123");
        tab6(home);
        AppHost.tap(home.findViewById(R.id.setting_iv));
        SettingActivity setting = AppHost.next();
        Row platform = (Row) seed("platform");
        // put returns the previous value, which is kept so finally can restore it even if the tap
        // fails.
        Object phone = platform.put("Telephone", "");
        ContactServiceActivity service;
        try {
            AppHost.tap(setting.findViewById(R.id.contact_service));
            service = AppHost.next();
        } finally {
            platform.put("Telephone", phone);
        }

        // The phone has already been restored here, yet the empty-number toast is expected, so the
        // page must use the value it read on opening.
        AppHost.tap(service.findViewById(R.id.call_service_iv));

        assertEquals("未获取到手机号码！", AppHost.toast());
        // No dial intent was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static void tab6(MainActivity home) throws Exception {
        AppHost.tab(home, 5);
    }

    private static void assertDialled(String number) {
        // getNextStartedActivity consumes the recorded intent. If nothing was started it returns
        // null, and the next line fails.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    /** A seed entry of the backend stand-in's configuration (test setup of its data). */
    private static Object seed(String key) throws Exception {
        // config is a private field of Store, read by reflection and cast to a Row whose entries
        // are keyed by name.
        Field config = Store.class.getDeclaredField("config");
        config.setAccessible(true);
        return ((Row) config.get(AppHost.backend().store())).get(key);
    }
}
