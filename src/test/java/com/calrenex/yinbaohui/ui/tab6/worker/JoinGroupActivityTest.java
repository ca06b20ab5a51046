/*
 * Drives the group QR screen through AppHost for two account types and checks which image URL the
 * qcode view loads from the backend base URL. The second test also blanks one entry of the Store's
 * private config, read by reflection in seed, to reach the screen's no-code path, and puts the
 * entry back afterwards.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import backend.Row;
import backend.Store;

/** Join the community group by QR code (加入社群 / 我的社群). */
@RunWith(RobolectricTestRunner.class)
public class JoinGroupActivityTest {

    @Test
    public void seekerSeesTheSeekersGroupQrCode() throws Exception {
        // Type 1 account; its screen must load group_qr_1.png while the type 2 account below gets
        // group_qr_2.png, so the image follows the account type.
        AppHost.account("13970000401", "pwd123", 1);
        JoinGroupActivity group = open("13970000401", R.id.my_jiarushequn);

        assertTrue(AppHost.screenTexts(group).contains("扫码加入社群，福利多多~"));
        ImageView qr = group.findViewById(R.id.qcode_iv);
        assertEquals(View.VISIBLE, qr.getVisibility());
        assertEquals(AppHost.backend().baseUrl() + "/static/group_qr_1.png", AppHost.loadedUrl(qr));
    }

    @Test
    public void companyGetsItsOwnGroupAndAMissingCodeIsReported() throws Exception {
        AppHost.account("13970000402", "pwd123", 2);
        MainActivity home = AppHost.login("13970000402", "pwd123");
        JoinGroupActivity group = AppHost.openFromMine(home, R.id.my_qiyeduan_group);
        assertEquals(AppHost.backend().baseUrl() + "/static/group_qr_2.png",
                AppHost.loadedUrl(group.findViewById(R.id.qcode_iv)));
        // Finished so that the reopen below builds a new screen, which reads the blanked code.
        group.finish();

        Row codes = (Row) seed("groupQrcodes");
        // put returns the old value, kept so the finally block restores it even if opening throws.
        // With the "2" entry empty, the reopened screen toasts and leaves the QR view invisible
        // instead of loading a URL.
        Object companyCode = codes.put("2", "");
        try {
            group = AppHost.openFromMine(home, R.id.my_qiyeduan_group);
        } finally {
            codes.put("2", companyCode);
        }

        assertEquals("未获取到二维码信息", AppHost.toast());
        assertEquals(View.INVISIBLE, group.findViewById(R.id.qcode_iv).getVisibility());
    }

    private static JoinGroupActivity open(String phone, int button) throws Exception {
        return AppHost.openFromMine(AppHost.login(phone, "pwd123"), button);
    }

    /** A seed entry of the backend stand-in's configuration (test setup of its data). */
    private static Object seed(String key) throws Exception {
        // config is a private field of Store, so it is read by reflection; the cast expects a Row
        // whose values are looked up by key.
        Field config = Store.class.getDeclaredField("config");
        config.setAccessible(true);
        return ((Row) config.get(AppHost.backend().store())).get(key);
    }
}
