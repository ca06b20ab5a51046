/*
 * Robolectric tests drive the second-hand tab against the test backend. Each test first creates
 * accounts and listings through AppHost.api, then opens the home activity on tab index 3 and reads
 * rows back from its RecyclerView. The listings the item helper submits as type "2" show by
 * default, and tt_title_left2 switches to the type "1" ones. pullToEnd keeps pulling up until the
 * end-of-list toast shows. tab4 measures and lays out the whole window on every call, so rows
 * loaded since the last lookup exist as views before they are read.
 */
package com.calrenex.yinbaohui.ui.tab4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Browse the second-hand items, 转让 and 求购, to the end of the list. */
@RunWith(RobolectricTestRunner.class)
public class Tab4FragmentTest {

    /**
     * pullToEnd stops on this exact toast text and the first test asserts it, so the text must
     * match the app's toast character for character, including the line break and the Chinese
     * quotes.
     */
    private static final String END = "已经到底啦！\n“还有很多地方等你探索哟”";

    @Test
    public void guestBrowsesTransfersAndWantedItemsToTheEnd() throws Exception {
        String token = AppHost.account("13950003101", "pwd123", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", "恒通印机");
        item(token, "2", "二手海德堡SM52", "180000", "上海市松江区");
        item(token, "1", "求购全自动模切机", "50000", "东莞市");

        // home() rather than login(), so the tab is seen with no one logged in; the assertion
        // below expects the publish button hidden in that state.
        MainActivity home = AppHost.home();
        AppHost.tab(home, 3);
        assertEquals(View.GONE, tab4(home).findViewById(R.id.publish).getVisibility());
        View row = row(home, 0);
        assertEquals("二手海德堡SM52", AppHost.text(row, R.id.device_title));
        // Every listing the item helper submits uses device_category_id 3001, so each row shows
        // this same type label.
        assertEquals("设备类型:胶印机", AppHost.text(row, R.id.device_type_));
        assertEquals("上海市松江区", AppHost.text(row, R.id.device_address));
        // The row adds a ¥ prefix to the raw price string, so "180000" reads back as "¥180000".
        assertEquals("¥180000", AppHost.text(row, R.id.device_price));

        AppHost.tap(tab4(home).findViewById(R.id.tt_title_left2));
        assertEquals("求购全自动模切机", AppHost.text(row(home, 0), R.id.device_title));
        // Only the wanted list is pulled to its end; switching back afterwards must still show the
        // transfer listing at row 0.
        pullToEnd(home);
        assertEquals(END, AppHost.toast());

        AppHost.tap(tab4(home).findViewById(R.id.tt_title_left));
        assertEquals("二手海德堡SM52", AppHost.text(row(home, 0), R.id.device_title));
    }

    @Test
    public void aListingPublishedAfterPullingToTheEndShowsPageOneWithItOnTop() throws Exception {
        // Eleven listings guarantee at least a second page even with no other tests' data. The
        // later count of 10 shows that page one holds ten rows.
        String token = ErShouFaBuActivityTest.company("13950003201", "翻页印机");
        for (int i = 0; i < 11; i++) {
            item(token, "2", "翻页二手机" + i, "1000", "上海市");
        }
        MainActivity home = AppHost.login("13950003201", "pwd123");
        AppHost.tab(home, 3);
        pullToEnd(home);
        RecyclerView list = tab4(home).findViewById(R.id.recyclerview);
        // More than 10 rows means pullToEnd loaded pages beyond the first.
        assertTrue(list.getAdapter().getItemCount() > 10);

        AppHost.tap(tab4(home).findViewById(R.id.publish));
        ErShouFaBuActivity form = AppHost.next();
        AppHost.tap(form.findViewById(R.id.qiugouleixing_tv));
        AppHost.pick("转让");
        AppHost.tap(form.findViewById(R.id.device_type));
        AppHost.pick("胶印机");
        AppHost.type(form, R.id.device_name, "新到小森四色机");
        AppHost.type(form, R.id.device_price, "90000");
        AppHost.type(form, R.id.user_name, "王建国");
        AppHost.type(form, R.id.user_phone, "13950003201");
        AppHost.type(form, R.id.device_desc, "可试机");
        AppHost.pickImage(form, AppHost.photo("komori.png"));
        AppHost.tap(form.findViewById(R.id.publish));
        AppHost.waitFor(() -> "发布成功".equals(AppHost.toast()));

        // The same RecyclerView reference is read after publishing: the list is reloaded from page
        // one, so the count drops back to 10 from whatever pulling had reached, and the new
        // listing is the top row.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("新到小森四色机", AppHost.text(row(home, 0), R.id.device_title));
    }

    @Test
    public void wantedItemsAfterTransfersWerePagedToTheEndPageToTheirOwnEnd() throws Exception {
        String token = ErShouFaBuActivityTest.company("13950003301", "求购印机");
        MainActivity home = AppHost.home();
        AppHost.tab(home, 3);
        pullToEnd(home);
        RecyclerView list = tab4(home).findViewById(R.id.recyclerview);
        int transfers = list.getAdapter().getItemCount();
        // Creating transfers + 21 wanted items makes the wanted list longer than the transfer
        // count by more than two ten-row pages. With 12 transfers, for example, 33 wanted items
        // are added, so a count that stopped at the transfer list's length would fail the final
        // assertion.
        for (int i = 0; i < transfers + 21; i++) {
            item(token, "1", "求购印机" + i, "1000", "东莞市");
        }
        // An empty token with page_size 1000 fetches every wanted item in one call, including
        // other tests' items, to get the total the paged list must reach.
        int wanted = AppHost.api("/api/supplydemand/get_supplydemand_list", "", "tag", "1", "page_index", "1",
                "page_size", "1000").getJSONObject("Result").getJSONArray("DataList").length();

        AppHost.tap(tab4(home).findViewById(R.id.tt_title_left2));
        // Switching type starts the wanted list at its first page of 10, not at the row count
        // reached on the transfer list.
        assertEquals(10, list.getAdapter().getItemCount());
        pullToEnd(home);
        assertEquals(wanted, list.getAdapter().getItemCount());
    }

    private static void pullToEnd(MainActivity home) throws Exception {
        // Clearing toasts first keeps an end toast left by an earlier pull from ending the loop
        // before any pull happens.
        ShadowToast.reset();
        RecyclerView list = tab4(home).findViewById(R.id.recyclerview);
        // The loop is capped at 50 pulls, so a list that never shows the end toast ends the loop
        // and fails on the caller's assertions.
        for (int i = 0; i < 50 && !END.equals(AppHost.toast()); i++) {
            // Scrolling to the last row before each pull puts the list at its bottom, where the
            // pull asks for the next page.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AppHost.pull(tab4(home).findViewById(R.id.smartRefreshLayout), -400);
        }
    }

    private static void item(String token, String type, String name, String price, String address) throws Exception {
        // An empty id is sent for each new listing. Contact, category and image path are the same
        // for every listing, and the remark is derived from the name, e.g. "二手海德堡SM52，成色九成新".
        AppHost.api("/api/supplydemand/submit_supplydemand", token, "id", "", "type", type,
                "device_category_id", "3001", "device_name", name, "device_price", price, "link_man", "王建国",
                "link_telephone", "13950003101", "remark", name + "，成色九成新", "address", address, "image_path", "");
    }

    /** The second-hand tab's own view, laid out. */
    private static View tab4(MainActivity home) {
        // Measuring the decor view at a fixed 1080 by 1920 and laying it out on each call makes
        // the RecyclerView bind rows for its current adapter data before a view is looked up.
        View root = home.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // The first Tab4Fragment the activity's fragment manager holds is used; without one the
        // test fails with an AssertionError.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab4Fragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no second-hand tab");
    }

    /** Row i of the list, scrolled to and laid out. */
    private static View row(MainActivity home, int i) {
        RecyclerView list = tab4(home).findViewById(R.id.recyclerview);
        // findViewByPosition returns null for a position with no laid-out view, so the list is
        // scrolled to it and the window laid out again through tab4 before the lookup.
        list.scrollToPosition(i);
        tab4(home);
        return list.getLayoutManager().findViewByPosition(i);
    }
}
