/*
 * Covers the blocked-companies screen and the AddPingBiQiYeActivity search it opens: blocking a
 * company found by search, seeing it after returning, unblocking it, and paging in both lists.
 * company creates each company as a type 2 account with a name, province and city. Where a test
 * returns to the blocked list, it keeps the ActivityController and pauses it before the add screen
 * opens, so the later resume() is a real lifecycle step that reloads the list. names reads the
 * name at every adapter position through AppHost.row.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import backend.Store;

/**
 * Blocked companies (Mine → 屏蔽企业): adding one through 添加屏蔽企业 (search, tick, block),
 * seeing it in the list on return, and unblocking it.
 */
@RunWith(RobolectricTestRunner.class)
public class PingBiCompanyActivityTest {

    @Test
    public void seekerBlocksACompanyFoundBySearchAndUnblocksIt() throws Exception {
        AppHost.account("13932060001", "pwd123", 1);
        // The seeker id is kept so that BLACKLIST rows can be looked up directly.
        long seekerId = AppHost.backend().store().first(Store.USER, u -> "13932060001".equals(u.s("Phone"))).l("Id");
        company("13932060002", "燕子矶印务");
        // Both companies match the keyword, so the search returns more than one row and the tick
        // has to pick the right one.
        company("13932060003", "燕子矶纸品");

        MainActivity home = AppHost.login("13932060001", "pwd123");
        ActivityController<PingBiCompanyActivity> blocked =
                AppHost.openFromMine(home, R.id.my_pingbiqiye, PingBiCompanyActivity.class);
        assertTrue(AppHost.screenTexts(blocked.get()).contains("暂无数据"));

        AppHost.tap(blocked.get().findViewById(R.id.tian_jia_ping_bi_qi_ye));
        blocked.pause();
        AddPingBiQiYeActivity add = AppHost.next(AddPingBiQiYeActivity.class).get();
        ((EditText) add.findViewById(R.id.keyword)).setText("燕子矶");
        AppHost.tap(add.findViewById(R.id.search));
        RecyclerView found = add.findViewById(R.id.recyclerview);
        assertTrue(names(found).contains("燕子矶印务"));
        // Every result contains the keyword, so the search filters rather than listing all
        // companies.
        for (String name : names(found)) {
            assertTrue(name, name.contains("燕子矶"));
        }
        View row = AppHost.row(found, names(found).indexOf("燕子矶纸品"));
        // Tapping a row ticks its check box; add_company then blocks the ticked companies.
        AppHost.tap(row);
        assertTrue(((CheckBox) row.findViewById(R.id.check)).isChecked());
        AppHost.tap(add.findViewById(R.id.add_company));
        assertEquals("屏蔽成功", AppHost.toast());
        assertTrue(add.isFinishing());
        long companyId = AppHost.companyId("燕子矶纸品");
        assertNotNull(AppHost.backend().store().first(Store.BLACKLIST,
                b -> b.l("UserId") == seekerId && b.l("CompanyId") == companyId));

        // Resuming reloads the blocked list, which now has one row.
        blocked.resume();
        AppHost.settle();
        RecyclerView list = blocked.get().findViewById(R.id.recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        row = AppHost.row(list, 0);
        assertEquals("燕子矶纸品", AppHost.text(row, R.id.name));
        // desc shows the province and city that company set with ids 320000 and 320100.
        assertEquals("江苏省  南京市", AppHost.text(row, R.id.desc));

        AppHost.tap(row.findViewById(R.id.remove));
        assertEquals("已取消屏蔽", AppHost.toast());
        // Unblocking deletes the BLACKLIST row and removes the item, so the empty text shows
        // again.
        assertNull(AppHost.backend().store().first(Store.BLACKLIST, b -> b.l("UserId") == seekerId));
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(AppHost.screenTexts(blocked.get()).contains("暂无数据"));
    }

    @Test
    public void blockingWithNothingTickedAsksForASelection() throws Exception {
        AppHost.account("13932060004", "pwd123", 1);
        company("13932060005", "龙潭印务");
        MainActivity home = AppHost.login("13932060004", "pwd123");
        PingBiCompanyActivity blocked = AppHost.openFromMine(home, R.id.my_pingbiqiye);
        AppHost.tap(blocked.findViewById(R.id.tian_jia_ping_bi_qi_ye));
        AddPingBiQiYeActivity add = AppHost.next();

        // With nothing ticked the screen toasts, stays open, and writes no row.
        AppHost.tap(add.findViewById(R.id.add_company));
        assertEquals("请选择要屏蔽的企业", AppHost.toast());
        assertFalse(add.isFinishing());
        long seekerId = AppHost.backend().store().first(Store.USER, u -> "13932060004".equals(u.s("Phone"))).l("Id");
        assertNull(AppHost.backend().store().first(Store.BLACKLIST, b -> b.l("UserId") == seekerId));
    }

    @Test
    public void comingBackAfterAPullUpListsTheBlockedCompaniesFromPageOne() throws Exception {
        String token = AppHost.account("13932060006", "pwd123", 1);
        List<String> ids = new ArrayList<>();
        // Twelve companies, i = 10..21, each phone being 139320600 + i (11 digits); they are
        // blocked in one call with comma-joined ids.
        for (int i = 10; i < 22; i++) {
            company("139320600" + i, "栖霞印务" + i);
            ids.add(String.valueOf(AppHost.companyId("栖霞印务" + i)));
        }
        AppHost.api("/api/blacklist/add_company", token, "company_ids", String.join(",", ids));
        MainActivity home = AppHost.login("13932060006", "pwd123");
        ActivityController<PingBiCompanyActivity> blocked =
                AppHost.openFromMine(home, R.id.my_pingbiqiye, PingBiCompanyActivity.class);
        RecyclerView list = blocked.get().findViewById(R.id.recyclerview);
        // Page one holds 10; the pull-up loads the other 2, giving 12 distinct names.
        AppHost.pullUp(list, blocked.get().findViewById(R.id.smartRefreshLayout));
        assertEquals(12, new HashSet<>(names(list)).size());

        AppHost.tap(blocked.get().findViewById(R.id.tian_jia_ping_bi_qi_ye));
        blocked.pause();
        AppHost.next(AddPingBiQiYeActivity.class).get().finish();
        blocked.resume();
        AppHost.settle();
        // After returning, the list restarts at page one (10 items) rather than keeping all 12.
        assertEquals(10, list.getAdapter().getItemCount());
        AppHost.pullUp(list, blocked.get().findViewById(R.id.smartRefreshLayout));
        // A second pull-up then gives 12 items, all distinct, so paging restarted together with
        // the list and no page was repeated or skipped.
        assertEquals(List.of(12, 12), List.of(list.getAdapter().getItemCount(), new HashSet<>(names(list)).size()));
    }

    @Test
    public void aFoundPageThatFailedToLoadIsAskedForAgainOnTheNextScroll() throws Exception {
        AppHost.account("13932060030", "pwd123", 1);
        for (int i = 31; i < 56; i++) {
            company("139320600" + i, "幕府纸业" + i);
        }
        MainActivity home = AppHost.login("13932060030", "pwd123");
        PingBiCompanyActivity blocked = AppHost.openFromMine(home, R.id.my_pingbiqiye);
        AppHost.tap(blocked.findViewById(R.id.tian_jia_ping_bi_qi_ye));
        AddPingBiQiYeActivity add = AppHost.next();
        ((EditText) add.findViewById(R.id.keyword)).setText("幕府纸业");
        AppHost.tap(add.findViewById(R.id.search));
        AppHost.layoutScreen(add);
        RecyclerView found = add.findViewById(R.id.recyclerview);
        // 25 matches; the search list shows its first page of 20.
        assertEquals(20, found.getAdapter().getItemCount());

        // The API is down during the first scroll to the end, so that page's request fails.
        AppHost.apiDown();
        found.scrollBy(0, 100000);
        AppHost.settle();
        AppHost.backend();
        // Scrolling back a little and then to the end again triggers the load once more. The count
        // 25 = 20 + 5 shows the failed page was requested again, not skipped.
        found.scrollBy(0, -200);
        found.scrollBy(0, 100000);
        AppHost.settle();
        assertEquals(25, found.getAdapter().getItemCount());
    }

    private static void company(String phone, String name) throws Exception {
        String token = AppHost.account(phone, "pwd123", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", name,
                "company_province_id", "320000", "company_city_id", "320100");
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // One name per adapter position, in adapter order. Duplicates are kept, which lets the
        // HashSet checks above spot repeated rows.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(AppHost.text(AppHost.row(list, i), R.id.name));
        }
        return names;
    }
}
