/*
 * Checks the 我的发布 screen for a seeker and for a company: listing, deleting through a row's button,
 * opening a post, and paging with pull-up until the end toast appears. Data is created through
 * backend API calls before login, and then the screen is opened from the Mine tab. row() lays the
 * screen out before each lookup, so a row view exists when it is read. Each deletion is checked
 * both in the adapter count and in the Store, so the list and the backend must agree. The third
 * test requires that switching types, or returning from a post's detail, reloads the list from
 * page one.
 */
package com.calrenex.yinbaohui.ui.tab6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.tab3.NoteDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Store;

/** My circle posts (open, delete), my second-hand items (delete), both paged to the end. */
@RunWith(RobolectricTestRunner.class)
public class MyPublishActivityTest {

    /**
     * Compared character for character, so the line break and the full-width quotes must match
     * exactly.
     */
    private static final String END = "已经到底啦！\n“还有很多地方等你探索哟”";

    @Test
    public void seekerDeletesOneOfHisPostsAndPagesToTheEnd() throws Exception {
        String token = seeker("13950006101", "孙悟");
        AppHost.api("/api/circle/submit_circle_posts", token, "contents", "求职胶印机长");
        AppHost.api("/api/circle/submit_circle_posts", token, "contents", "求职印刷跟单");
        // Captured before the delete so the Store lookup afterwards can show that this exact post
        // is gone.
        long first = AppHost.postId("求职胶印机长");

        MyPublishActivity mine = open("13950006101", R.id.my_publish);
        // A seeker's screen hides the type switch; the company test expects the switch to be
        // visible.
        assertEquals(View.GONE, mine.findViewById(R.id.type_ll).getVisibility());
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        // The later post comes first: the second submitted post is at position 0.
        assertEquals("求职印刷跟单", AppHost.text(row(mine, list, 0), R.id.content));
        assertEquals("求职胶印机长", AppHost.text(row(mine, list, 1), R.id.content));

        // Row 1 holds the older post, so deleting it leaves a single item.
        AppHost.tap(row(mine, list, 1).findViewById(R.id.delete));
        assertEquals("删除成功", AppHost.toast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(AppHost.backend().store().get(Store.POST, first));

        // The company test shows that the first pull-up leaves the count unchanged and only the
        // second produces the end toast.
        AppHost.pull(mine.findViewById(R.id.smartRefreshLayout), -400);
        AppHost.pull(mine.findViewById(R.id.smartRefreshLayout), -400);
        assertEquals(END, AppHost.toast());

        // After the delete, position 0 holds the remaining post, and tapping it opens a detail
        // screen with the same text.
        AppHost.tap(row(mine, list, 0));
        NoteDetailActivity detail = AppHost.next();
        assertEquals("求职印刷跟单", ((TextView) detail.findViewById(R.id.description)).getText().toString());
    }

    @Test
    public void companyDeletesOneOfItsItemsAndPagesToTheEnd() throws Exception {
        String token = AppHost.account("13950006201", "pwd123", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", "精工印机");
        // Types 2 and then 1; the list below shows the type 1 item, added last, at the top with
        // tag_2 visible.
        item(token, "2", "转让罗兰700");
        item(token, "1", "求购覆膜机");
        long first = AppHost.backend().store().first(Store.SUPPLY, p -> "转让罗兰700".equals(p.s("DeviceName"))).l("Id");
        // The company also posts to the circle, yet one delete leaves the second-hand list with a
        // single row, so that post is not part of this list.
        AppHost.api("/api/circle/submit_circle_posts", token, "contents", "精工印机的帖子");

        MyPublishActivity mine = open("13950006201", R.id.my_qiyeduan_wodefabu);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.type_ll).getVisibility());
        // The second-hand items live in a separate list, recyclerviewHot, which becomes visible
        // after this tap.
        AppHost.tap(mine.findViewById(R.id.my_ershou));
        RecyclerView list = mine.findViewById(R.id.recyclerviewHot);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("求购覆膜机", AppHost.text(row(mine, list, 0), R.id.device_title));
        assertEquals(View.VISIBLE, row(mine, list, 0).findViewById(R.id.tag_2).getVisibility());
        assertEquals("转让罗兰700", AppHost.text(row(mine, list, 1), R.id.device_title));
        // The 12000 sent by item() is shown with a yen sign and no decimals.
        assertEquals("¥12000", AppHost.text(row(mine, list, 1), R.id.device_price));

        AppHost.tap(row(mine, list, 1).findViewById(R.id.device_del));
        assertEquals("删除成功", AppHost.toast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(AppHost.backend().store().get(Store.SUPPLY, first));
        // Only the deleted item leaves the Store; the other item stays.
        assertNotNull(AppHost.backend().store().first(Store.SUPPLY, p -> "求购覆膜机".equals(p.s("DeviceName"))));

        AppHost.pull(mine.findViewById(R.id.smartRefreshLayout), -400);
        assertEquals(1, list.getAdapter().getItemCount());
        AppHost.pull(mine.findViewById(R.id.smartRefreshLayout), -400);
        assertEquals(END, AppHost.toast());
    }

    @Test
    public void aSwitchOrAReturnAfterAPullUpListsThePostsFromPageOne() throws Exception {
        String token = AppHost.account("13950006301", "pwd123", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", "翻帖印机");
        // Twelve posts fill more than a page: the list first holds 10, and one pull-up brings it
        // to 12.
        for (int i = 0; i < 12; i++) {
            AppHost.api("/api/circle/submit_circle_posts", token, "contents", "翻页帖子" + i);
        }
        MainActivity home = AppHost.login("13950006301", "pwd123");
        ActivityController<MyPublishActivity> controller =
                AppHost.openFromMine(home, R.id.my_qiyeduan_wodefabu, MyPublishActivity.class);
        MyPublishActivity mine = controller.get();
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        View refresh = mine.findViewById(R.id.smartRefreshLayout);
        AppHost.pullUp(list, refresh);
        assertEquals(12, list.getAdapter().getItemCount());

        // Switching to second-hand and back must drop the loaded second page and show page one
        // again, 10 rows.
        AppHost.tap(mine.findViewById(R.id.my_ershou));
        AppHost.tap(mine.findViewById(R.id.my_note));
        assertEquals(10, list.getAdapter().getItemCount());
        AppHost.pullUp(list, refresh);
        assertEquals(12, list.getAdapter().getItemCount());

        // Scrolls back so row 0 is laid out before it is tapped.
        list.scrollToPosition(0);
        AppHost.tap(AppHost.row(list, 0));
        // Pausing and resuming around the detail screen runs the screen's resume path as a real
        // return would; settle lets the reload finish before the count is read.
        controller.pause();
        AppHost.next(NoteDetailActivity.class).get().finish();
        controller.resume();
        AppHost.settle();
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /** Logs in, opens the mine tab and taps the given entry, which opens 我的发布. */
    private static MyPublishActivity open(String phone, int entry) throws Exception {
        return AppHost.openFromMine(AppHost.login(phone, "pwd123"), entry);
    }

    private static String seeker(String phone, String name) throws Exception {
        // Role 1 account with saved resume info; the token is returned so the caller can post with
        // it.
        String token = AppHost.account(phone, "pwd123", 1);
        AppHost.api("/api/resume/save_resume_info", token, "name", name, "gender", "1", "age", "30",
                "education_id", "3", "working_years_id", "4");
        return token;
    }

    private static void item(String token, String type, String name) throws Exception {
        // All fields but type and name are fixed, so every item shares the price 12000 and the
        // same contact details.
        AppHost.api("/api/supplydemand/submit_supplydemand", token, "id", "", "type", type,
                "device_category_id", "3001", "device_name", name, "device_price", "12000", "link_man", "周全",
                "link_telephone", "13950006201", "remark", "面议", "address", "广州市", "image_path", "");
    }

    private static View row(Activity screen, RecyclerView list, int i) {
        // Lays out the screen first, since findViewByPosition returns null for a position that has
        // not been laid out.
        AppHost.layoutScreen(screen);
        return list.getLayoutManager().findViewByPosition(i);
    }
}
