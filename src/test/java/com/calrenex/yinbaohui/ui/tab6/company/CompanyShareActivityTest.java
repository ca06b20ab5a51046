/*
 * Robolectric tests cover the two share pages in the mine tab. A seeker's promotion page must show
 * its texts, load the share QR image URL stored on the user row and offer a share sheet. A
 * company's download promotion page is checked only by its texts.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Store;

/** Promote the app / my company with my QR code (企业推广, 推广下载). */
@RunWith(RobolectricTestRunner.class)
public class CompanyShareActivityTest {

    @Test
    public void seekerShowsHisShareQrCodeAndSharesIt() throws Exception {
        AppHost.account("13970001101", "pwd123", 1);
        MainActivity home = AppHost.login("13970001101", "pwd123");
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.my_qiyetuiguang));
        CompanyShareActivity page = AppHost.next();

        assertTrue(AppHost.screenTexts(page).containsAll(List.of("企业推广", "扫码下载，邀请好友加入", "立即分享")));
        String qr = AppHost.backend().store().first(Store.USER, u -> "13970001101".equals(u.s("Phone")))
                .s("ShareQRCodeImage");
        // The image view must have loaded exactly the URL saved in the user's ShareQRCodeImage
        // field.
        assertEquals(qr, AppHost.loadedUrl(page.findViewById(R.id.qcode_iv)));

        AppHost.tap(page.findViewById(R.id.share_now_iv));
        Dialog sheet = AppHost.dialog();
        // Choosing the WeChat friend option closes the sheet; with no WeChat client present, the
        // not-installed toast follows.
        AppHost.tapInDialog("微信好友");

        assertFalse(sheet.isShowing());
        assertEquals("您还未安装微信客户端", AppHost.toast());
    }

    @Test
    public void companyOpensTheDownloadPromotionPage() throws Exception {
        // Type 2 here: the download entry is opened from a company account's mine tab.
        AppHost.account("13970001102", "pwd123", 2);
        MainActivity home = AppHost.login("13970001102", "pwd123");
        AppHost.tab(home, 5);

        AppHost.tap(home.findViewById(R.id.download_tv));
        CompanyShareDownloadActivity page = AppHost.next();

        assertTrue(AppHost.screenTexts(page).containsAll(List.of("推广下载", "扫码下载企业端", "立即分享")));
    }
}
