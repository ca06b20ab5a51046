/*
 * Robolectric tests drive the mine tab's collection screen end to end. Each test seeds accounts,
 * companies, posts and collection entries through AppHost.api, logs in as the collecting seeker
 * and opens the screen. It then acts on a list and checks toasts, the shown texts and the rows in
 * the backend store. The first test works on the company list; the other two switch to the posts
 * list through the note_collect tab. The company helper makes a company account and returns its
 * id, and collection looks up one group-2 entry for a user and a company.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.tab1.CompanyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Row;
import backend.Store;

/** From the mine tab: 我的收藏, the collected companies, one removed with its row's delete. */
@RunWith(RobolectricTestRunner.class)
public class CompanyMyCollectActivityTest {

    @Test
    public void seekerRemovesACollectedCompanyAndOpensAnother() throws Exception {
        // Two company accounts with distinct names, so the name lookup inside company and the
        // assertion on both names can tell them apart.
        long a = company("13922000501", "晨光印务");
        long b = company("13922000502", "暮雪包装");
        // The last argument is 1 for this seeker, while the company helper passes 2; the seeker's
        // token is the one the collection calls are made with.
        String token = AppHost.account("13922000503", "pw123456", 1);
        // Group 2 is the group the collection helper filters on together with a company id, so
        // both entries are company collections.
        AppHost.api("/api/collection/add", token, "group", "2", "data_id", String.valueOf(a));
        AppHost.api("/api/collection/add", token, "group", "2", "data_id", String.valueOf(b));

        // Tab index 5 is the mine tab the screen is reached from, and AppHost.next returns the
        // activity that the tap started.
        MainActivity home = AppHost.login("13922000503", "pw123456");
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.my_collect));
        CompanyMyCollectActivity collect = AppHost.next();
        RecyclerView list = collect.findViewById(R.id.recyclerview_company);
        List<String> texts = AppHost.texts(list);
        // containsAll ignores order, so the check does not depend on how the list sorts the two
        // companies; on failure the message shows the texts that were found.
        assertTrue(texts.toString(), texts.containsAll(List.of("暮雪包装", "晨光印务")));

        // Removing through the row's del view must drop that row from the shown list and delete
        // only that company's store entry; the two lookups below check that the other entry
        // remains.
        AppHost.tap(AppHost.row(list, "晨光印务").findViewById(R.id.del));
        assertEquals("取消收藏成功", AppHost.toast());
        assertTrue(!AppHost.texts(list).contains("晨光印务"));
        // The user id is read from the store by phone because collection rows are keyed on the
        // user id, not on the token.
        long user = AppHost.backend().store().first(Store.USER, u -> u.s("Phone").equals("13922000503")).l("Id");
        assertNull(collection(user, a));
        assertNotNull(collection(user, b));

        // Tapping the remaining row itself, not its delete view, opens the company detail screen,
        // whose name field must show that row's company.
        AppHost.tap(AppHost.row(list, "暮雪包装"));
        CompanyDetailActivity detail = AppHost.next();
        assertEquals("暮雪包装", ((TextView) detail.findViewById(R.id.company_name)).getText().toString());
    }

    /** The collected circle posts, one uncollected with its row's delete, paged to the end. */
    @Test
    public void seekerUncollectsACollectedPost() throws Exception {
        // A post needs an author: a type-2 account saves company data first, then submits the post
        // whose contents are later used to find both its store row and its list row.
        String author = AppHost.account("13950008101", "pw123456", 2);
        AppHost.api("/api/company/save_company_data", author, "company_name", "天工印务");
        AppHost.api("/api/circle/submit_circle_posts", author, "contents", "天工印务招学徒");
        long post = AppHost.backend().store().first(Store.POST, p -> "天工印务招学徒".equals(p.s("Contents"))).l("Id");
        String token = AppHost.account("13950008102", "pw123456", 1);
        // Group 3 marks this entry as a post collection; the final store check filters on the same
        // group and post id.
        AppHost.api("/api/collection/add", token, "group", "3", "data_id", String.valueOf(post));

        MainActivity home = AppHost.login("13950008102", "pw123456");
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.my_collect));
        CompanyMyCollectActivity collect = AppHost.next();
        // The screen opens on the companies; tapping note_collect switches to the posts list,
        // which must then be visible and hold the single collected post.
        AppHost.tap(collect.findViewById(R.id.note_collect));
        RecyclerView list = collect.findViewById(R.id.recyclerview_note);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        // Two upward pulls of 400 pixels each on the refresh layout: with one post there is no
        // further page, so the end-of-list toast is expected after them.
        AppHost.pull(collect.findViewById(R.id.smartRefreshLayout), -400);
        AppHost.pull(collect.findViewById(R.id.smartRefreshLayout), -400);
        assertEquals("已经到底啦！\n“还有很多地方等你探索哟”", AppHost.toast());

        // Uncollecting the only post empties the adapter, shows the tv_empty view and leaves no
        // group-3 row for that post in the store.
        AppHost.tap(AppHost.row(list, "天工印务招学徒").findViewById(R.id.delete));
        assertEquals("取消收藏成功", AppHost.toast());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, collect.findViewById(R.id.tv_empty).getVisibility());
        assertNull(AppHost.backend().store().first(Store.COLLECTION, x -> x.i("Group") == 3 && x.l("DataId") == post));
    }

    /** After a pull-up: with no collected company, the posts page to their own end; the tab loads anew. */
    @Test
    public void collectedPostsPageOnTheirOwnAfterAPullUp() throws Exception {
        String author = AppHost.account("13950008201", "pw123456", 2);
        AppHost.api("/api/company/save_company_data", author, "company_name", "万卷印务");
        String token = AppHost.account("13950008202", "pw123456", 1);
        // Eleven posts are each collected right after they are submitted; each post's id is found
        // by its numbered contents, so every lookup matches a single post.
        for (int i = 1; i <= 11; i++) {
            String contents = "万卷印务第" + i + "帖";
            AppHost.api("/api/circle/submit_circle_posts", author, "contents", contents);
            long post = AppHost.backend().store().first(Store.POST, p -> contents.equals(p.s("Contents"))).l("Id");
            AppHost.api("/api/collection/add", token, "group", "3", "data_id", String.valueOf(post));
        }
        MainActivity home = AppHost.login("13950008202", "pw123456");
        // The seeker has collected no company, so only the posts tab has data.
        CompanyMyCollectActivity collect = AppHost.openFromMine(home, R.id.my_collect);
        AppHost.tap(collect.findViewById(R.id.note_collect));
        RecyclerView list = collect.findViewById(R.id.recyclerview_note);
        // Scrolling near the end lets the pull-up load the next page: the first page holds 10
        // posts and the pull brings in the 11th.
        list.scrollToPosition(9);
        AppHost.pull(collect.findViewById(R.id.smartRefreshLayout), -400);
        assertEquals(11, list.getAdapter().getItemCount());

        // Tapping the posts tab again reloads from the first page instead of keeping the appended
        // rows, which is why the count drops from 11 back to 10.
        AppHost.tap(collect.findViewById(R.id.note_collect));
        assertEquals(10, list.getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ helpers

    /** A company account with its info filled in; returns the company id. */
    private static long company(String phone, String name) throws Exception {
        // The closing store lookup matches on the name alone, so each call needs a name that no
        // other company row has.
        String token = AppHost.account(phone, "pw123456", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", name,
                "company_info", "<p>" + name + "简介</p>", "first_category_ids", "1001",
                "company_city_id", "110100", "company_address", "北京市朝阳区",
                "company_link_man", "陈立", "company_telephone", "13912346789");
        return AppHost.backend().store().first(Store.COMPANY, x -> x.s("CompanyName").equals(name)).l("Id");
    }

    /**
     * Returns this user's group-2 row for this company, or null when there is none, which the
     * first test expects after the delete.
     */
    private static Row collection(long userId, long companyId) throws Exception {
        return AppHost.backend().store().first(Store.COLLECTION,
                x -> x.l("UserId") == userId && x.i("Group") == 2 && x.l("DataId") == companyId);
    }
}
