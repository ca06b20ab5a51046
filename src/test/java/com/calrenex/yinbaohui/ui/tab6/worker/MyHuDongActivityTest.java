/*
 * Checks the 我的互动 list, opened from the Mine tab, against posts and comments created through the
 * API. Only posts the logged-in account commented on are listed, pulling up loads further pages
 * and ends with the END toast, and tapping a row opens the post. A negative pull offset loads the
 * next page and a positive one refreshes; row lays the screen out before reading the first row.
 * Together the tests fix how paging behaves after a reload, after reaching the end, and after a
 * refresh.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import static org.junit.Assert.assertEquals;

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

import backend.Store;

/** 我的互动, the posts I commented on, paged to the end; a row opens the post; a reload after a pull-up. */
@RunWith(RobolectricTestRunner.class)
public class MyHuDongActivityTest {

    /**
     * Toast shown when a pull-up finds no further page.
     */
    private static final String END = "已经到底啦！\n“还有很多地方等你探索哟”";

    @Test
    public void companySeesThePostsItCommentedOn() throws Exception {
        String author = AppHost.account("13950007101", "pwd123", 1);
        AppHost.api("/api/resume/save_resume_info", author, "name", "钱进", "gender", "1", "age", "28",
                "education_id", "3", "working_years_id", "4");
        AppHost.api("/api/circle/submit_circle_posts", author, "contents", "有没有招丝印师傅的");
        // This post gets no comment, so it must not appear; the list holds one item.
        AppHost.api("/api/circle/submit_circle_posts", author, "contents", "没人评论的帖子");
        long post = AppHost.backend().store().first(Store.POST, p -> "有没有招丝印师傅的".equals(p.s("Contents"))).l("Id");
        String company = AppHost.account("13950007102", "pwd123", 2);
        AppHost.api("/api/company/save_company_data", company, "company_name", "丝路印务");
        // data_id is the post's id. The comment comes from the company account, which is the one
        // that logs in below.
        AppHost.api("/api/comment/submit_comment", company, "group", "1", "data_id", "" + post, "contents", "我们招，请私信");

        MainActivity home = AppHost.login("13950007102", "pwd123");
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.my_qiyeduan_hudong));
        MyHuDongActivity mine = AppHost.next();
        RecyclerView list = mine.findViewById(R.id.recyclerview);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("有没有招丝印师傅的", ((TextView) row(mine, list).findViewById(R.id.content)).getText().toString());
        // The comment view shows the post's comment count, here the single comment made above.
        assertEquals("1", ((TextView) row(mine, list).findViewById(R.id.comment)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_empty).getVisibility());
        // Past the only page, pulling up ends with the END toast.
        AppHost.pull(mine.findViewById(R.id.smartRefreshLayout), -400);
        AppHost.pull(mine.findViewById(R.id.smartRefreshLayout), -400);
        assertEquals(END, AppHost.toast());

        AppHost.tap(row(mine, list));
        NoteDetailActivity detail = AppHost.next();
        assertEquals("有没有招丝印师傅的", ((TextView) detail.findViewById(R.id.description)).getText().toString());
    }

    @Test
    public void aReloadAfterAPullUpShowsTheFirstPageAgain() throws Exception {
        String company = AppHost.account("13950007201", "pwd123", 2);
        AppHost.api("/api/company/save_company_data", company, "company_name", "汇文印务");
        // Eleven commented posts, one more than the first page of 10 holds.
        for (int i = 1; i <= 11; i++) {
            String contents = "汇文印务第" + i + "帖";
            AppHost.api("/api/circle/submit_circle_posts", company, "contents", contents);
            long post = AppHost.backend().store().first(Store.POST, p -> contents.equals(p.s("Contents"))).l("Id");
            AppHost.api("/api/comment/submit_comment", company, "group", "1", "data_id", "" + post, "contents", "顶");
        }
        MainActivity home = AppHost.login("13950007201", "pwd123");
        MyHuDongActivity mine = AppHost.openFromMine(home, R.id.my_qiyeduan_hudong);
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        // Scrolling to the tenth row first puts the list at its end, so the pull-up loads page
        // two: 10 + 1 = 11 items.
        list.scrollToPosition(9);
        AppHost.pull(mine.findViewById(R.id.smartRefreshLayout), -400);
        assertEquals(11, list.getAdapter().getItemCount());

        // Publishing a post from tab 2 makes the open list reload; it drops back to page one (10
        // items) instead of keeping the 11 already shown.
        AppHost.tab(home, 2);
        AppHost.tap(AppHost.find(home.getWindow().getDecorView(), "发帖"));
        Activity publish = AppHost.next();
        AppHost.type(publish, R.id.note_content, "汇文印务新帖");
        AppHost.tap(AppHost.find(publish.getWindow().getDecorView(), "发布"));
        AppHost.waitFor(() -> "发布成功".equals(AppHost.toast()));

        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        // The first row is the eleventh post, so the list runs newest first. The new post has no
        // comment and is not listed.
        assertEquals("汇文印务第11帖", ((TextView) row(mine, list).findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void aRefreshAfterTheEndPagesThroughPostsCommentedOnSince() throws Exception {
        String company = AppHost.account("13950007301", "pwd123", 2);
        AppHost.api("/api/company/save_company_data", company, "company_name", "博雅印务");
        MainActivity home = AppHost.login("13950007301", "pwd123");
        MyHuDongActivity mine = AppHost.openFromMine(home, R.id.my_qiyeduan_hudong);
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        View refresh = mine.findViewById(R.id.smartRefreshLayout);
        // With no commented posts the empty label shows, and a pull-up reaches the end at once.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_empty).getVisibility());
        AppHost.pull(refresh, -400);
        assertEquals(END, AppHost.toast());

        for (int i = 1; i <= 11; i++) {
            String contents = "博雅印务第" + i + "帖";
            AppHost.api("/api/circle/submit_circle_posts", company, "contents", contents);
            AppHost.api("/api/comment/submit_comment", company, "group", "1", "data_id", "" + AppHost.postId(contents),
                    "contents", "顶");
        }
        // Positive offset means a refresh, which loads page one (10 items) even though the end was
        // reached before.
        AppHost.pull(refresh, 400);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        AppHost.pull(refresh, -400);
        // The next pull-up still loads page two, so reaching the end earlier does not stop paging
        // after a refresh.
        assertEquals(11, list.getAdapter().getItemCount());
    }

    private static View row(Activity screen, RecyclerView list) {
        // Laid out first because the RecyclerView only has child views after layout;
        // findViewByPosition returns null for a row that has not been laid out.
        AppHost.layoutScreen(screen);
        return list.getLayoutManager().findViewByPosition(0);
    }
}
