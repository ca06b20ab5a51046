/*
 * Checks batch removal on the collection screen opened from the home tab. Companies are created
 * through the API, and a user account collects them with group 2 and each company's id before
 * logging in through the app. The title-bar button toggles between 管理 and 删除. The first tap enters
 * tick mode; the second sends the removal for whatever is ticked and returns the button to 管理.
 * Assertions cover both the shown list and the Collection rows in the backend store.
 */
package com.calrenex.yinbaohui.ui.tab1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Row;
import backend.Store;

/** From the home tab: the collected companies, ticked and removed. */
@RunWith(RobolectricTestRunner.class)
public class HomeCollectActivityTest {

    /** 管理, tick two companies (and one ticked and unticked again), 删除: both go, the unticked one stays. */
    @Test
    public void tickedCompaniesAreRemovedFromTheCollection() throws Exception {
        // The ids come from the store, so the collection calls and the later row checks refer to
        // the same companies.
        long a = company("13922000201", "甲壹印务");
        long b = company("13922000202", "乙贰包装");
        long c = company("13922000203", "丙叁纸业");
        String token = AppHost.account("13922000204", "pw123456", 1);
        for (long id : new long[]{a, b, c}) {
            AppHost.api("/api/collection/add", token, "group", "2", "data_id", String.valueOf(id));
        }
        HomeCollectActivity collect = openCollect("13922000204");
        RecyclerView list = collect.findViewById(R.id.recyclerview);
        TextView manage = collect.findViewById(R.id.tt_tv_r);
        assertEquals("管理", manage.getText().toString());

        AppHost.tap(manage);
        assertEquals("删除", manage.getText().toString());
        // Each tap on a row's collect view toggles its tick. 乙贰包装 is tapped twice and ends
        // unticked, so it must survive the delete.
        AppHost.tap(AppHost.row(list, "甲壹印务").findViewById(R.id.collect));
        AppHost.tap(AppHost.row(list, "乙贰包装").findViewById(R.id.collect));
        AppHost.tap(AppHost.row(list, "丙叁纸业").findViewById(R.id.collect));
        AppHost.tap(AppHost.row(list, "乙贰包装").findViewById(R.id.collect));
        AppHost.tap(manage);

        // A single success toast is expected for the two companies removed.
        assertEquals("取消收藏成功", AppHost.toast());
        assertEquals("管理", manage.getText().toString());
        List<String> texts = AppHost.texts(list);
        assertTrue(texts.toString(), texts.contains("乙贰包装"));
        assertTrue(texts.toString(), !texts.contains("甲壹印务") && !texts.contains("丙叁纸业"));
        // Collections are keyed by user id, which is read here by phone.
        long user = AppHost.user("13922000204").l("Id");
        assertNull(collection(user, a));
        assertNotNull(collection(user, b));
        assertNull(collection(user, c));
    }

    /** Check: 删除 with nothing ticked sends nothing. */
    @Test
    public void deleteWithNothingTickedSendsNothing() throws Exception {
        long a = company("13922000211", "丁肆印务");
        String token = AppHost.account("13922000212", "pw123456", 1);
        AppHost.api("/api/collection/add", token, "group", "2", "data_id", String.valueOf(a));
        HomeCollectActivity collect = openCollect("13922000212");
        TextView manage = collect.findViewById(R.id.tt_tv_r);
        // The toast count is taken before the taps, so any toast they raised, success or error,
        // would change it.
        int toasts = ShadowToast.shownToastCount();

        AppHost.tap(manage);
        AppHost.tap(manage);

        // With nothing ticked, the second tap still returns the button to 管理, but it shows no
        // toast and leaves both the row and the backend record in place.
        assertEquals("管理", manage.getText().toString());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNotNull(collection(AppHost.user("13922000212").l("Id"), a));
        assertTrue(AppHost.texts(collect.findViewById(R.id.recyclerview)).contains("丁肆印务"));
    }

    // ------------------------------------------------------------------ helpers

    /** A company account with its info filled in; returns the company id. */
    private static long company(String phone, String name) throws Exception {
        String token = AppHost.account(phone, "pw123456", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", name,
                "company_info", "<p>" + name + "简介</p>", "first_category_ids", "1001",
                "company_city_id", "110100", "company_address", "北京市朝阳区");
        // Looks the company up by name; with duplicate names the first matching row would be
        // returned, so each test uses unique names.
        return AppHost.backend().store().first(Store.COMPANY, x -> x.s("CompanyName").equals(name)).l("Id");
    }

    /** Logs in through the app and taps the collect entry of the home tab. */
    private static HomeCollectActivity openCollect(String phone) throws Exception {
        // Taps the collect entry in every Tab1Fragment found, then takes the activity that tap
        // started.
        MainActivity home = AppHost.login(phone, "pw123456");
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab1Fragment) {
                AppHost.tap(f.getView().findViewById(R.id.collect));
            }
        }
        return AppHost.next();
    }

    /**
     * Returns null once the user no longer has this company collected.
     */
    private static Row collection(long userId, long companyId) throws Exception {
        return AppHost.backend().store().first(Store.COLLECTION,
                x -> x.l("UserId") == userId && x.i("Group") == 2 && x.l("DataId") == companyId);
    }
}
