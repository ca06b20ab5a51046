/*
 * Checks that a job seeker reaches the customer-service QR page from the Mine tab, sees its
 * heading and hint, and that the QR image is loaded from the backend's static path.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Contact customer service by WeChat (添加客服微信) from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class AddServiceWxActivityTest {

    @Test
    public void seekerOpensTheServiceWeChatQrCode() throws Exception {
        AppHost.account("13970000403", "pwd123", 1);
        MainActivity home = AppHost.login("13970000403", "pwd123");
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.my_service_wx));
        AddServiceWxActivity page = AppHost.next();

        List<String> texts = AppHost.screenTexts(page);
        assertTrue(texts.contains("添加客服微信"));
        assertTrue(texts.contains("扫码添加客服微信，为您答疑解惑~"));
        // The expected URL is built from the test backend's base URL, so the check holds whatever
        // address the backend runs on.
        assertEquals(AppHost.backend().baseUrl() + "/static/service_qr.png", AppHost.loadedUrl(page.findViewById(R.id.qcode_iv)));
    }
}
