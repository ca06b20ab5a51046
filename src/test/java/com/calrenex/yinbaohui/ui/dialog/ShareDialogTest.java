/*
 * Runs two share flows. Each first seeds content into the in-test backend through AppHost.api and
 * then taps through the real screens. The first posts a second-hand item and opens it from the
 * Tab4Fragment list as a guest; it cancels the share sheet once, then picks the moments entry. The
 * second has a seeker with no resume tap share on a company's circle post and expects only a
 * toast. The list helper finds a tab's RecyclerView by its fragment's class.
 */
package com.calrenex.yinbaohui.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.tab3.Tab3Fragment;
import com.calrenex.yinbaohui.ui.tab4.ErShouDetailActivity;
import com.calrenex.yinbaohui.ui.tab4.Tab4Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Share an item to WeChat through the share sheet (分享到 微信好友 / 朋友圈). */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Test
    public void guestSharesASecondHandItemToMoments() throws Exception {
        String token = AppHost.account("13970001001", "pwd123", 2);
        // The device name is the text the row is later found by on the Tab4Fragment list.
        AppHost.api("/api/supplydemand/submit_supplydemand", token, "type", "2", "device_name", "海德堡四色胶印机H7",
                "device_price", "150000", "link_man", "周工", "link_telephone", "13800001111", "address", "武汉市洪山区");
        MainActivity home = AppHost.home();
        AppHost.tab(home, 3);
        AppHost.tap(AppHost.row(list(home, Tab4Fragment.class), "海德堡四色胶印机H7"));
        ErShouDetailActivity detail = AppHost.next();

        AppHost.tap(detail.findViewById(R.id.tt_iv_r_ll));
        List<String> sheet = AppHost.texts(AppHost.dialog().getWindow().getDecorView());
        assertTrue(sheet.toString(), sheet.containsAll(List.of("分享到", "微信好友", "朋友圈", "取消")));
        AppHost.tapInDialog("取消");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The cancelled sheet was dismissed, so share is tapped again, and the new dialog is kept
        // as sheet2 to check that choosing 朋友圈 dismisses it too.
        AppHost.tap(detail.findViewById(R.id.tt_iv_r_ll));
        Dialog sheet2 = AppHost.dialog();
        AppHost.tapInDialog("朋友圈");

        assertFalse(sheet2.isShowing());
        // No WeChat on this device: WeChat's SDK is not handed the link, the person is told why.
        assertEquals("您还未安装微信客户端", AppHost.toast());
    }

    @Test
    public void seekerWithoutBasicInfoCannotShareACirclePost() throws Exception {
        String company = AppHost.account("13970001002", "pwd123", 2);
        AppHost.api("/api/circle/submit_circle_posts", company, "contents", "本周招聘会H7场，欢迎到场");
        // This seeker account never saves a resume, so its basic info is empty when it taps share
        // on the company's post.
        AppHost.account("13970001003", "pwd123", 1);
        MainActivity home = AppHost.login("13970001003", "pwd123");
        AppHost.tab(home, 2);

        AppHost.tap(AppHost.row(list(home, Tab3Fragment.class), "本周招聘会H7场，欢迎到场").findViewById(R.id.share));

        assertEquals("请先完善个人信息", AppHost.toast());
        Dialog last = ShadowDialog.getLatestDialog();
        // Accepts both cases: no dialog was created at all in this test, or the last one is no
        // longer showing.
        assertTrue(last == null || !last.isShowing());
        assertNull(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity());
    }

    /**
     * Returns the recyclerview inside the first attached fragment of the given class. That
     * fragment's view must already exist, and the test fails with an AssertionError when no such
     * fragment is attached.
     */
    private static RecyclerView list(MainActivity home, Class<? extends Fragment> tab) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }
}
