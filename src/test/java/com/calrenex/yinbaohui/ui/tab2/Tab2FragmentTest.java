/*
 * Robolectric tests of the second tab's job list, as seen by a job seeker or by a guest. Before
 * the app logs in or opens as a guest, helpers use the backend API to create a verified company
 * with its jobs and seekers whose intention sets a category pair and a city. The tests drive the
 * list through the sort buttons, the category picker and synthetic finger drags on the
 * pull-to-refresh layout. They check ordering, paging totals, the empty view and redirects to
 * login. Each drag ends by idling the main looper for one second, so the load-more footer has
 * closed before the next drag starts.
 */
package com.calrenex.yinbaohui.ui.tab2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.login.LoginActivity;
import com.calrenex.yinbaohui.ui.tab1.JobCategoryActivity;
import com.calrenex.yinbaohui.ui.tab1.JobDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The job list of the Jobs tab (recommended / newest). */
@RunWith(RobolectricTestRunner.class)
public class Tab2FragmentTest {

    @Test
    public void seekerSeesJobsOfTheIntentionByRecommendationOrNewest() throws Exception {
        String company = company("13921002101", "岗位页印务");
        // Two jobs in category 1,103 differ only in city; a third in 2,201 must be hidden by the
        // seeker's intention.
        job(company, "丝印北京岗", "1,103", "北京市", "3");
        job(company, "丝印上海岗", "1,103", "上海市", "3");
        job(company, "模切北京岗", "2,201", "北京市", "3");
        // Intention 1 and 103 in Beijing. Recommended order is expected to put the Beijing job
        // above the Shanghai one.
        seeker("13921002102", "1", "103", "北京市");

        MainActivity home = AppHost.login("13921002102", "pw123456");
        View tab2 = openTab2(home);
        RecyclerView jobs = tab2.findViewById(R.id.recyclerview);

        // The search box shows the category name of the seeker's intention.
        assertEquals("丝网印刷", ((TextView) tab2.findViewById(R.id.search_keyword)).getText().toString());
        List<String> shown = AppHost.jobNames(jobs);
        assertTrue(shown.toString(), shown.indexOf("丝印北京岗") >= 0
                && shown.indexOf("丝印北京岗") < shown.indexOf("丝印上海岗"));
        assertFalse(shown.contains("模切北京岗"));

        // Newest first puts the Shanghai job on top, since it was posted after the Beijing one.
        AppHost.tap(tab2.findViewById(R.id.new_job_list));
        shown = AppHost.jobNames(jobs);
        assertTrue(shown.toString(), shown.indexOf("丝印上海岗") >= 0
                && shown.indexOf("丝印上海岗") < shown.indexOf("丝印北京岗"));
        // Switching back to recommended puts Beijing first again.
        AppHost.tap(tab2.findViewById(R.id.commend_job_list));
        shown = AppHost.jobNames(jobs);
        assertTrue(shown.toString(), shown.indexOf("丝印北京岗") >= 0
                && shown.indexOf("丝印北京岗") < shown.indexOf("丝印上海岗"));

        AppHost.tap(AppHost.row(jobs, "丝印上海岗"));
        // For a logged-in seeker the tap starts JobDetailActivity, passing the job's store id as a
        // string extra named id.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        long jobId = AppHost.backend().store().first("Job", j -> "丝印上海岗".equals(j.s("JobName"))).l("Id");
        assertEquals(String.valueOf(jobId), detail.getStringExtra("id"));
    }

    @Test
    public void guestPullsToTheEndOfTheListAndIsSentToLoginFromAJob() throws Exception {
        String company = company("13921002103", "岗位页翻页印务");
        job(company, "岗位页翻页岗", "1,102", "北京市", "3");
        // AppHost.home opens the main screen without any login, as a guest.
        MainActivity home = AppHost.home();
        View tab2 = openTab2(home);
        RecyclerView jobs = tab2.findViewById(R.id.recyclerview);
        assertTrue(AppHost.jobNames(jobs).contains("岗位页翻页岗"));

        String end = "已经到底啦！\n“还有很多地方等你探索哟”";
        int pulls = 0;
        // Keeps pulling up until the end toast appears. The cap of 30 makes a list that never ends
        // fail the test instead of looping forever.
        while (!end.equals(AppHost.toast()) && pulls < 30) {
            pullUp(tab2.findViewById(R.id.smartRefreshLayout));
            pulls++;
        }
        assertEquals(end, AppHost.toast());
        // At least two pulls were needed, so the first page alone did not reach the end.
        assertTrue(pulls >= 2);
        // Asks the API for the total with these query parameters; after paging to the end, the
        // adapter must hold that many items.
        int total = AppHost.api("/api/job/get_job_list", null, "sort", "recommend", "city_id", "0",
                "refresh_time", "1", "keywords", "").getInt("TotalCount");
        assertEquals(total, jobs.getAdapter().getItemCount());

        job(company, "岗位页刷新岗", "1,102", "北京市", "3");
        // A downward drag refreshes from the top and must show the job posted after paging had
        // ended.
        drag(tab2.findViewById(R.id.smartRefreshLayout), 1);
        assertTrue(AppHost.jobNames(jobs).contains("岗位页刷新岗"));

        AppHost.tap(AppHost.row(jobs, "岗位页刷新岗"));
        // A guest who taps a job goes to login, not to the job detail.
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted());
        // Each of these header controls must send a guest to login as well.
        for (int id : new int[]{R.id.filter, R.id.city_name, R.id.search_keyword, R.id.tt_iv_r, R.id.tt_iv_r2}) {
            AppHost.tap(tab2.findViewById(id));
            assertEquals(LoginActivity.class.getName(), AppHost.nextStarted());
        }
    }

    @Test
    public void intentionWithoutJobsShowsTheEmptyView() throws Exception {
        // No company here posts in category 1 and 105, so this intention matches no jobs.
        seeker("13921002104", "1", "105", "北京市");
        MainActivity home = AppHost.login("13921002104", "pw123456");
        View tab2 = openTab2(home);
        assertTrue(AppHost.texts(tab2).contains("暂无数据"));
        assertFalse(tab2.findViewById(R.id.recyclerview).isShown());
    }

    @Test
    public void afterAPullUpANewSortOrCategoryShowsItsFirstPage() throws Exception {
        String company = company("13921002105", "岗位页重查印务");
        // Twelve jobs in one category. The counts below expect a first page of ten and a second
        // page of two.
        for (int i = 1; i <= 12; i++) {
            job(company, "搬运重查岗" + i, "6,603", "北京市", "3");
        }
        seeker("13921002106", "6", "603", "北京市");
        View tab2 = openTab2(AppHost.login("13921002106", "pw123456"));
        RecyclerView jobs = tab2.findViewById(R.id.recyclerview);
        // Loading the second page brings the adapter to all 12 jobs.
        pullUp(tab2.findViewById(R.id.smartRefreshLayout));
        assertEquals(12, jobs.getAdapter().getItemCount());

        AppHost.tap(tab2.findViewById(R.id.new_job_list));
        List<String> newest = new ArrayList<>();
        // Newest first gives jobs 12 down to 3, the ten of the first page. The new sort must
        // replace the two loaded by the earlier pull-up, not keep them.
        for (int i = 12; i > 2; i--) {
            newest.add("搬运重查岗" + i);
        }
        assertEquals(newest, AppHost.jobNames(jobs));

        // an empty category ends its list on page 1; the next category still pages past it
        pickCategory(tab2, "包装工");
        assertTrue(AppHost.texts(tab2).contains("暂无数据"));
        pickCategory(tab2, "搬运工");
        // Choosing 搬运工 again shows its first page of 10, and a further pull-up still reaches 12.
        assertEquals(10, jobs.getAdapter().getItemCount());
        pullUp(tab2.findViewById(R.id.smartRefreshLayout));
        assertEquals(12, jobs.getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- helpers

    /** A verified company in Beijing; returns its token. */
    private static String company(String phone, String name) throws Exception {
        // Every login in this class uses the password pw123456.
        String token = AppHost.account(phone, "pw123456", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", name, "company_info", name,
                "first_category_ids", "1001", "second_category_ids", "1101", "company_city_id", "110100");
        // Uploading the licence is the step that makes this company verified.
        AppHost.api("/api/company/save_license_image", token, "business_license", "license.png");
        return token;
    }

    private static void job(String token, String name, String categories, String place, String salaryId) throws Exception {
        AppHost.api("/api/job/company_add_job", token, "job_name", name, "category_ids", categories,
                "work_place", place, "salary_id", salaryId);
    }

    /** A job seeker with a filled-in profile and a job intention. */
    private static void seeker(String phone, String first, String second, String place) throws Exception {
        String token = AppHost.account(phone, "pw123456", 1);
        // Intention name and job_intention take the phone's last four digits, e.g. 13921002102
        // gives 2102.
        AppHost.api("/api/resume/save_resume_info", token, "name", "求职者" + phone.substring(7), "age", "28",
                "working_years_id", "3", "education_id", "4");
        AppHost.api("/api/resume/save_job_intention", token, "first_category_id", first, "second_category_id", second,
                "work_place", place, "salary_id", "3", "job_type", "1", "job_intention", "意向" + phone.substring(7));
    }

    /** Taps the second tab and returns its view. */
    private static View openTab2(MainActivity home) throws Exception {
        AppHost.tab(home, 1);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab2Fragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no jobs tab");
    }

    /** Picks a category of 普工杂工 in the category screen the search box opens. */
    private static void pickCategory(View tab2, String name) throws Exception {
        // The search box opens the category picker. The left column picks the 普工杂工 group and the
        // right column picks the category within it.
        AppHost.tap(tab2.findViewById(R.id.search_keyword));
        JobCategoryActivity picker = AppHost.next();
        AppHost.tap(AppHost.row(picker.findViewById(R.id.recyclerview_left), "普工杂工"));
        AppHost.tap(AppHost.row(picker.findViewById(R.id.recyclerview_right), name));
    }

    private static void pullUp(View refresh) throws Exception {
        drag(refresh, -1);
    }

    /**
     * A finger drag on the pull-to-refresh layout: downwards at the top of its content (1, refresh)
     * or upwards at its end (-1, load more).
     */
    private static void drag(View refresh, int direction) throws Exception {
        // Child 0 is taken as the scrollable content inside the refresh layout.
        View content = ((ViewGroup) refresh).getChildAt(0);
        // Scrolls the content by a large offset, 1 << 20 = 1048576 px, toward the end the drag
        // needs: the top for a refresh and the bottom for load more.
        content.scrollBy(0, direction > 0 ? -(1 << 20) : 1 << 20);
        float x = 10;
        // An upward drag starts near the bottom, at height minus 10 but never below 400, so the
        // 400 px move still ends at or below 0 even on a short or unmeasured layout.
        float y = direction > 0 ? 10 : Math.max(refresh.getHeight() - 10, 400);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves, 10 ms and 100 px apart, then the release at 400 px. E.g. a pull-up from y =
        // 400 passes 300, 200, 100 and ends at 0.
        for (int i = 1; i <= 4; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x,
                    y + direction * i * 100, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + direction * 400, 0));
        AppHost.settle();
        // the footer closes a second after the load starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
