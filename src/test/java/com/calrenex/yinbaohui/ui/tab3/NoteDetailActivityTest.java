/*
 * Robolectric tests drive the post detail screen against the backend that AppHost reaches. Each
 * test first seeds accounts, a post and sometimes a comment through API calls. It then logs in as
 * a separate viewer, opens the first post of the circle tab, and checks the detail's views, toasts
 * and the backend store. openFirstPost depends on the circle tab being index 2 and on a layout
 * pass before rows can be looked up by position. Store queries filter by post id or post text, and
 * each test uses its own phone numbers and texts.
 */
package com.calrenex.yinbaohui.ui.tab3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/** Read a post and its comments, comment from the detail (also after a pull-up), upvote from the detail. */
@RunWith(RobolectricTestRunner.class)
public class NoteDetailActivityTest {

    /**
     * Toast text expected once paging has reached the last page. The line break and the full-width
     * quotes must match exactly.
     */
    private static final String END = "已经到底啦！\n“还有很多地方等你探索哟”";

    @Test
    public void readsAPostWithItsCommentsToTheEnd() throws Exception {
        String company = company("13950002101", "锦程印刷");
        // The post carries one image URL served by the test backend, so the detail's image list is
        // expected to hold exactly one item.
        AppHost.api("/api/circle/submit_circle_posts", company, "contents", "二手切纸机已售出", "address", "苏州市",
                "image_list", AppHost.backend().baseUrl() + "/static/placeholder.png");
        // The post id is looked up by its text and later passed as the comment's data_id.
        long post = AppHost.postId("二手切纸机已售出");
        String other = seeker("13950002102", "韩梅");
        // A second account comments, with group "1" and the post's id, so the viewer opens a post
        // that already has someone else's comment.
        AppHost.api("/api/comment/submit_comment", other, "group", "1", "data_id", "" + post, "contents", "恭喜恭喜");
        // The third account is the viewer. It gets a filled-in profile because the circle tab
        // refuses to open posts for an account without one (see Tab3FragmentTest).
        seeker("13950002103", "李雷");

        NoteDetailActivity detail = openFirstPost("13950002103");

        assertEquals("二手切纸机已售出", AppHost.text(detail, R.id.description));
        assertEquals("苏州市", AppHost.text(detail, R.id.location));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerview_img)).getAdapter().getItemCount());
        assertEquals("全部评论(1)", AppHost.text(detail, R.id.comment_num));
        // comment() lays the screen out again before reading row 0, because the comment list may
        // not have been laid out yet.
        assertEquals("恭喜恭喜", ((TextView) comment(detail, 0).findViewById(R.id.content)).getText().toString());

        // A negative distance pulls up to load more. The end toast is asserted only after two
        // pull-ups.
        AppHost.pull(detail.findViewById(R.id.smartRefreshLayout), -400);
        AppHost.pull(detail.findViewById(R.id.smartRefreshLayout), -400);
        assertEquals(END, AppHost.toast());
    }

    @Test
    public void commentsFromTheDetailButNotABlankOne() throws Exception {
        String company = company("13950002201", "瑞丰彩印");
        AppHost.api("/api/circle/submit_circle_posts", company, "contents", "求推荐靠谱的UV油墨");
        long post = AppHost.postId("求推荐靠谱的UV油墨");
        seeker("13950002202", "王强");
        NoteDetailActivity detail = openFirstPost("13950002202");
        EditText input = detail.findViewById(R.id.input_msg);

        // Blank input leaves the send button visible, so the blank check happens on tap: it shows
        // a toast and stores nothing.
        input.setText("   ");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.send).getVisibility());
        AppHost.tap(detail.findViewById(R.id.send));
        assertEquals("请输入评论内容~", AppHost.toast());
        // No comment row may exist for this post after the blank attempt.
        assertEquals(0, AppHost.backend().store().select(Store.COMMENT, c -> c.l("DataId") == post).size());

        input.setText("用过东洋的，不错");
        AppHost.tap(detail.findViewById(R.id.send));

        assertEquals("评论成功", AppHost.toast());
        // After a successful send, the input is cleared and the options view is visible again.
        assertEquals("", input.getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.options).getVisibility());
        assertEquals("全部评论(1)", AppHost.text(detail, R.id.comment_num));
        assertEquals("用过东洋的，不错", ((TextView) comment(detail, 0).findViewById(R.id.content)).getText().toString());
        assertNotNull(AppHost.backend().store().first(Store.COMMENT,
                c -> c.l("DataId") == post && "用过东洋的，不错".equals(c.s("Contents"))));
    }

    @Test
    public void upvotesFromTheDetail() throws Exception {
        String company = company("13950002301", "华彩包装");
        AppHost.api("/api/circle/submit_circle_posts", company, "contents", "年底订单爆满");
        long post = AppHost.postId("年底订单爆满");
        seeker("13950002302", "赵敏");
        NoteDetailActivity detail = openFirstPost("13950002302");

        // Tapping follow on the detail upvotes the post. Its text becomes the new count and an
        // upvote row for the post appears.
        AppHost.tap(detail.findViewById(R.id.follow));

        assertEquals("点赞成功", AppHost.toast());
        assertEquals("1", AppHost.text(detail, R.id.follow));
        assertNotNull(AppHost.backend().store().first(Store.UPVOTE, u -> u.l("PostId") == post));
    }

    @Test
    public void aCommentAfterAPullUpShowsWithTheFirstPage() throws Exception {
        String company = company("13950002401", "恒信纸业");
        AppHost.api("/api/circle/submit_circle_posts", company, "contents", "收购废旧印版");
        long post = AppHost.postId("收购废旧印版");
        String other = seeker("13950002402", "孙悦");
        AppHost.api("/api/comment/submit_comment", other, "group", "1", "data_id", "" + post, "contents", "价格多少");
        seeker("13950002403", "周宁");
        NoteDetailActivity detail = openFirstPost("13950002403");
        // One pull-up happens before commenting, so the list has already been paged.
        AppHost.pull(detail.findViewById(R.id.smartRefreshLayout), -400);

        AppHost.type(detail, R.id.input_msg, "我这有一批");
        AppHost.tap(detail.findViewById(R.id.send));

        // After the send, the count is 2 and the new comment sits at position 0. The list
        // therefore shows the first page again with the newest comment at the top.
        assertEquals("全部评论(2)", AppHost.text(detail, R.id.comment_num));
        assertEquals("我这有一批", ((TextView) comment(detail, 0).findViewById(R.id.content)).getText().toString());
    }

    /** Logs in, opens the circle tab and taps its first post. */
    private static NoteDetailActivity openFirstPost(String phone) throws Exception {
        MainActivity home = AppHost.login(phone, "pwd123");
        AppHost.tab(home, 2);
        // The home window is laid out so that findViewByPosition(0) returns a view; a RecyclerView
        // only returns children that have been laid out.
        AppHost.layoutScreen(home.getWindow().getDecorView());
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab3Fragment) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerview);
                AppHost.tap(list.getLayoutManager().findViewByPosition(0));
            }
        }
        // The detail activity started by the tap is laid out before the test reads its views.
        NoteDetailActivity detail = AppHost.next();
        AppHost.layoutScreen(detail.getWindow().getDecorView());
        return detail;
    }

    private static String company(String phone, String name) throws Exception {
        // A third argument of 2 is used for company accounts here, and 1 for seekers.
        String token = AppHost.account(phone, "pwd123", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", name);
        return token;
    }

    private static String seeker(String phone, String name) throws Exception {
        // The seeker is given a filled-in resume, which opening or publishing posts requires.
        String token = AppHost.account(phone, "pwd123", 1);
        AppHost.api("/api/resume/save_resume_info", token, "name", name, "gender", "1", "age", "30",
                "education_id", "3", "working_years_id", "4");
        return token;
    }

    private static View comment(NoteDetailActivity detail, int i) {
        // The layout pass is redone on every call, since a send or a pull-up may change the
        // comment rows.
        AppHost.layoutScreen(detail.getWindow().getDecorView());
        return ((RecyclerView) detail.findViewById(R.id.recyclerview_comment)).getLayoutManager().findViewByPosition(i);
    }
}
