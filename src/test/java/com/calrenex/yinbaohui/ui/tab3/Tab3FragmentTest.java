/*
 * Robolectric tests of the circle tab list. They cover a guest paging to the end and being sent to
 * login, commenting from a row's dialog, toggling an upvote, the profile checks that gate
 * publishing and opening posts, and the list reset after publishing. Data is seeded through
 * AppHost API calls, and the UI is then driven from MainActivity with tab index 2 selected. tab3
 * and row lay out the whole window before each lookup, because rows exist as views only after
 * layout. row also scrolls to the position first. Assertions read toasts, row texts, started
 * activities and the backend store.
 */
package com.calrenex.yinbaohui.ui.tab3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Row;
import backend.Store;

/** Browse the circle, comment from the list, upvote, the publish gates and a publish after a pull-up. */
@RunWith(RobolectricTestRunner.class)
public class Tab3FragmentTest {

    /**
     * Toast text expected when paging reaches the last page. It must match exactly, including the
     * line break and the full-width quotes.
     */
    private static final String END = "已经到底啦！\n“还有很多地方等你探索哟”";

    @Test
    public void guestBrowsesPostsToTheEndAndIsSentToLogInToActOrPublish() throws Exception {
        String token = company("13950000101", "翰墨印务");
        AppHost.api("/api/circle/submit_circle_posts", token, "contents", "新到一台海德堡四色机", "address", "南京市");

        // AppHost.home() opens the app without logging in, so this test runs as a guest.
        MainActivity home = AppHost.home();
        AppHost.tab(home, 2);
        View row = row(home, 0);
        assertEquals("新到一台海德堡四色机", AppHost.text(row, R.id.content));
        assertEquals("南京市", AppHost.text(row, R.id.location));
        // The follow view shows the upvote count, which is zero for a new post.
        assertEquals("0", AppHost.text(row, R.id.follow));

        RecyclerView list = tab3(home).findViewById(R.id.recyclerview);
        // Up to 50 rounds scroll to the last item and pull up until the end toast appears. The
        // bound stops the loop if the toast never shows.
        for (int i = 0; i < 50 && !END.equals(AppHost.toast()); i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AppHost.pull(tab3(home).findViewById(R.id.smartRefreshLayout), -400);
        }
        assertEquals(END, AppHost.toast());

        // For a guest, both opening a row and tapping publish start LoginActivity instead of the
        // target screen.
        AppHost.tap(row(home, 0));
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted());
        AppHost.tap(tab3(home).findViewById(R.id.publish));
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted());
    }

    @Test
    public void seekerCommentsOnAPostFromTheList() throws Exception {
        String token = company("13950000201", "青藤包装");
        AppHost.api("/api/circle/submit_circle_posts", token, "contents", "招聘糊盒机长");
        long post = AppHost.postId("招聘糊盒机长");
        seeker("13950000202", "陈立");

        MainActivity home = AppHost.login("13950000202", "pwd123");
        AppHost.tab(home, 2);
        AppHost.tap(row(home, 0).findViewById(R.id.comment));
        // Confirming with empty input only shows a toast and keeps the dialog open, since the next
        // line still reads its input field.
        AppHost.tapInDialog("确定");
        assertEquals("请输入评论内容", AppHost.toast());
        ((EditText) AppHost.dialog().findViewById(R.id.input_content)).setText("我有八年经验");
        AppHost.tapInDialog("确定");

        assertEquals("评论成功", AppHost.toast());
        // The row's comment count updates to "1" without the tab being reopened.
        assertEquals("1", AppHost.text(row(home, 0), R.id.comment));
        Row comment = AppHost.backend().store().first(Store.COMMENT, c -> c.l("DataId") == post);
        assertEquals("我有八年经验", comment.s("Contents"));
    }

    @Test
    public void upvoteAndCancelFlipTheCount() throws Exception {
        String token = company("13950000301", "云锦纸业");
        AppHost.api("/api/circle/submit_circle_posts", token, "contents", "纸价又涨了");
        long post = AppHost.postId("纸价又涨了");
        seeker("13950000302", "周航");

        MainActivity home = AppHost.login("13950000302", "pwd123");
        AppHost.tab(home, 2);
        // The first tap adds an upvote row and shows a count of 1.
        AppHost.tap(row(home, 0).findViewById(R.id.follow));
        assertEquals("点赞成功", AppHost.toast());
        assertEquals("1", AppHost.text(row(home, 0), R.id.follow));
        assertNotNull(AppHost.backend().store().first(Store.UPVOTE, u -> u.l("PostId") == post));

        // A second tap on the same view cancels the upvote. The count returns to 0 and the row is
        // removed.
        AppHost.tap(row(home, 0).findViewById(R.id.follow));
        assertEquals("已取消点赞", AppHost.toast());
        assertEquals("0", AppHost.text(row(home, 0), R.id.follow));
        assertNull(AppHost.backend().store().first(Store.UPVOTE, u -> u.l("PostId") == post));
    }

    @Test
    public void seekerWithoutProfileCanNeitherPublishNorOpenAPost() throws Exception {
        String token = company("13950000403", "东篱纸业");
        AppHost.api("/api/circle/submit_circle_posts", token, "contents", "东篱纸业开业");
        // A seeker account with no resume saved.
        AppHost.account("13950000401", "pwd123", 1);
        MainActivity home = AppHost.login("13950000401", "pwd123");
        AppHost.tab(home, 2);

        AppHost.tap(tab3(home).findViewById(R.id.publish));
        assertEquals("请先完善个人信息", AppHost.toast());
        // Toasts are reset so the second assertion cannot pass on the toast left by the publish
        // tap.
        ShadowToast.reset();
        AppHost.tap(row(home, 0));
        assertEquals("请先完善个人信息", AppHost.toast());
        // No activity was started by either tap.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void companyWithoutCompanyInfoCannotPublish() throws Exception {
        // A company account with no company data saved.
        AppHost.account("13950000402", "pwd123", 2);
        MainActivity home = AppHost.login("13950000402", "pwd123");
        AppHost.tab(home, 2);

        AppHost.tap(tab3(home).findViewById(R.id.publish));

        assertEquals("请完善企业信息", AppHost.toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void publishingAfterAPullUpShowsTheFirstPageWithTheNewPost() throws Exception {
        String token = company("13950000501", "远山印务");
        // Eleven posts are created so the list has more than one page; after one pull-up it holds
        // more than 10 items.
        for (int i = 1; i <= 11; i++) {
            AppHost.api("/api/circle/submit_circle_posts", token, "contents", "远山印务第" + i + "帖");
        }
        MainActivity home = AppHost.login("13950000501", "pwd123");
        AppHost.tab(home, 2);
        RecyclerView list = tab3(home).findViewById(R.id.recyclerview);
        // The list scrolls to position 9 so the pull-up loads the next page.
        list.scrollToPosition(9);
        AppHost.pull(tab3(home).findViewById(R.id.smartRefreshLayout), -400);
        assertTrue(list.getAdapter().getItemCount() > 10);

        AppHost.tap(tab3(home).findViewById(R.id.publish));
        PublishNoteActivity publish = AppHost.next();
        AppHost.type(publish, R.id.note_content, "远山印务新帖");
        AppHost.tap(AppHost.find(publish.getWindow().getDecorView(), "发布"));
        AppHost.waitFor(() -> "发布成功".equals(AppHost.toast()));

        // Twelve posts now exist but the list holds 10 items. Publishing therefore reloads the
        // first page instead of keeping the pulled pages, and the new post comes first.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("远山印务新帖", AppHost.text(row(home, 0), R.id.content));
    }

    private static String company(String phone, String name) throws Exception {
        String token = AppHost.account(phone, "pwd123", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", name);
        return token;
    }

    private static String seeker(String phone, String name) throws Exception {
        String token = AppHost.account(phone, "pwd123", 1);
        AppHost.api("/api/resume/save_resume_info", token, "name", name, "gender", "1", "age", "30",
                "education_id", "3", "working_years_id", "4");
        return token;
    }

    /** The circle tab's own view (each tab has a list and a pull layout of the same ids). */
    private static View tab3(MainActivity home) {
        View root = home.getWindow().getDecorView();
        // A fixed 1080x1920 layout gives the rows real positions before any lookup.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab3Fragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no circle tab");
    }

    /** Row i of the circle list, scrolled to and laid out. */
    private static View row(MainActivity home, int i) {
        RecyclerView list = tab3(home).findViewById(R.id.recyclerview);
        // The list scrolls first so that row i is among the views the layout creates.
        list.scrollToPosition(i);
        // A second layout pass after the scroll lets findViewByPosition return row i.
        tab3(home);
        return list.getLayoutManager().findViewByPosition(i);
    }
}
