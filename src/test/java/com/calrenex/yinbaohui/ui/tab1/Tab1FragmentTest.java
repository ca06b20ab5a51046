/*
 * Tests the home tab: the banner, the category grid, the job or talent list, and the
 * recommended-company list. Fixtures come from backend API calls. Paid placements (a company's top
 * expiry, a user's VIP expiry) are written straight into Store rows and reset to "" in finally
 * blocks, even when an assertion fails. Paging and refresh are driven by synthetic touch drags on
 * the pull-to-refresh layout through drag, pullUp and pullToEnd. The end of a list is detected by
 * the end toast, and the list counts are then compared with TotalCount from the same list API.
 */
package com.calrenex.yinbaohui.ui.tab1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import androidx.viewpager.widget.ViewPager;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.login.LoginActivity;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.Row;
import backend.Store;

/** The home page — banner, company-category grid, job or talent list, 企业推荐. */
@RunWith(RobolectricTestRunner.class)
public class Tab1FragmentTest {

    @Test
    public void guestBrowsesBannerCategoriesJobsAndRecommendedCompanies() throws Exception {
        String pinned = company("13921000106", "首页置顶印务", "1001", "1101", "110100");
        job(pinned, "首页置顶机长", "1,101", "北京市", "3");
        String company = company("13921000101", "首页浏览印务", "1001", "1101", "110100");
        job(company, "首页浏览机长", "1,101", "北京市", "3");
        // a top placement bought earlier (set here by the test; the app's orders stay unpaid)
        Row top = AppHost.backend().store().first(Store.COMPANY, c -> "首页置顶印务".equals(c.s("CompanyName")));
        // A far-future top expiry makes this company pinned, so its job should come first.
        top.put("CompanyTopExpiresTime", "2999-01-01 00:00:00");
        try {
            browse();
        } finally {
            top.put("CompanyTopExpiresTime", "");
        }
    }

    private static void browse() throws Exception {
        MainActivity home = AppHost.home();
        View tab1 = tab1(home);

        // The banner list is fetched from the API with the same filter (group 1, city 0) so the
        // pager's page count can be compared with it.
        JSONObject banners = AppHost.api("/api/rotationimage/get_rotation_image_list", null,
                "group", "1", "city_id", "0", "category_id", "");
        // The banner's first child is the ViewPager whose adapter holds the pages.
        ViewPager bannerPages = (ViewPager) ((ViewGroup) tab1.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(banners.getJSONObject("Result").getJSONArray("DataList").length(),
                bannerPages.getAdapter().getCount());

        List<String> cells = AppHost.texts(AppHost.layout(tab1.findViewById(R.id.recyclerViewcategory)));
        // The grid has 10 cells, with 印刷厂 first, 搜索 at index 8 and 更多 last.
        assertEquals(10, cells.size());
        assertEquals("印刷厂", cells.get(0));
        assertEquals("搜索", cells.get(8));
        assertEquals("更多", cells.get(9));

        assertEquals("找工作", ((TextView) tab1.findViewById(R.id.find_job)).getText().toString());
        RecyclerView jobs = tab1.findViewById(R.id.recyclerview);
        View pinnedRow = AppHost.row(jobs, "首页置顶机长");
        // The pinned company's job takes adapter position 0 and shows the set_top mark; an
        // ordinary row keeps set_top GONE.
        assertEquals(0, jobs.getChildAdapterPosition(pinnedRow));
        assertEquals(View.VISIBLE, pinnedRow.findViewById(R.id.set_top).getVisibility());
        View jobRow = AppHost.row(jobs, "首页浏览机长");
        assertNotNull(AppHost.find(jobRow, "首页浏览印务"));
        assertNotNull(AppHost.find(jobRow, "5-8千"));
        assertEquals(View.GONE, jobRow.findViewById(R.id.set_top).getVisibility());

        // company_commend swaps the job panel for the recommended-company list
        // (recyclerviewHistory). A tap there starts CompanyDetailActivity with the company's store
        // Id as the "id" extra.
        AppHost.tap(tab1.findViewById(R.id.company_commend));
        assertEquals(View.GONE, tab1.findViewById(R.id.find_job_ll).getVisibility());
        AppHost.tap(AppHost.row(tab1.findViewById(R.id.recyclerviewHistory), "首页浏览印务"));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), detail.getComponent().getClassName());
        long companyId = AppHost.backend().store().first("Company", c -> "首页浏览印务".equals(c.s("CompanyName"))).l("Id");
        assertEquals(String.valueOf(companyId), detail.getStringExtra("id"));

        // find_job swaps back and the job list is shown again.
        AppHost.tap(tab1.findViewById(R.id.find_job));
        assertEquals(View.VISIBLE, tab1.findViewById(R.id.find_job_ll).getVisibility());
        assertNotNull(AppHost.row(tab1.findViewById(R.id.recyclerview), "首页浏览机长"));
    }

    @Test
    public void companySeesWorkerCardsAndOpensAWorker() throws Exception {
        String seeker = AppHost.account("13921000102", "pw123456", 1);
        AppHost.api("/api/resume/save_resume_info", seeker, "name", "首页人才", "age", "30",
                "working_years_id", "3", "education_id", "4");
        AppHost.api("/api/resume/save_job_intention", seeker, "first_category_id", "2", "second_category_id", "202",
                "work_place", "北京市", "salary_id", "3", "job_type", "1", "job_intention", "首页人才糊盒");
        company("13921000103", "首页招聘印务", "1001", "1101", "110100");

        // a speed-up bought earlier (set here by the test; the app's orders stay unpaid)
        Row vip = AppHost.backend().store().first(Store.USER, u -> "13921000102".equals(u.s("Phone")));
        // A future VIP expiry makes this seeker's card show the set_top mark on the company's
        // talent list.
        vip.put("UserVipExpiresTime", "2999-01-01 00:00:00");
        View card;
        try {
            MainActivity home = AppHost.login("13921000103", "pw123456");
            View tab1 = tab1(home);
            assertEquals("找人才", ((TextView) tab1.findViewById(R.id.find_job)).getText().toString());
            // The card is taken inside the try, so the assertions after the reset run on a view
            // already bound while the VIP was active.
            card = AppHost.row(tab1.findViewById(R.id.recyclerview_find_resume), "首页人才糊盒");
        } finally {
            vip.put("UserVipExpiresTime", "");
        }
        assertNotNull(AppHost.find(card, "糊盒"));
        assertEquals(View.VISIBLE, card.findViewById(R.id.set_top).getVisibility());
        AppHost.tap(card);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WorkerDetailActivity.class.getName(), detail.getComponent().getClassName());
        long resumeId = AppHost.backend().store().first("Resume", r -> "首页人才".equals(r.s("Name"))).l("Id");
        assertEquals(String.valueOf(resumeId), detail.getStringExtra("id"));
    }

    @Test
    public void guestIsSentToLoginFromAJobAndFromTheGatedButtons() throws Exception {
        String company = company("13921000104", "首页门槛印务", "1001", "1101", "110100");
        job(company, "首页门槛机长", "1,101", "北京市", "3");
        MainActivity home = AppHost.home();
        View tab1 = tab1(home);

        AppHost.tap(AppHost.row(tab1.findViewById(R.id.recyclerview), "首页门槛机长"));
        // A guest tapping a job card is sent to login.
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted());

        // Each of these four home buttons is gated the same way, and none of them logs the guest
        // in.
        for (int id : new int[]{R.id.search, R.id.choose_city, R.id.search_company, R.id.more_company}) {
            AppHost.tap(tab1.findViewById(id));
            assertEquals(LoginActivity.class.getName(), AppHost.nextStarted());
        }
        assertTrue(LoginBean.getBean().getSessionToken().isEmpty());

        // The grid's 搜索 cell is not gated: it opens HomeSearch2Activity even for a guest.
        AppHost.tap(AppHost.row(tab1.findViewById(R.id.recyclerViewcategory), "搜索"));
        assertEquals(HomeSearch2Activity.class.getName(), AppHost.nextStarted());
    }

    @Test
    public void pullingUpPastTheLastPageShowsTheEndToast() throws Exception {
        String company = company("13921000105", "首页翻页印务", "1001", "1101", "110100");
        job(company, "首页翻页机长", "1,101", "北京市", "3");
        MainActivity home = AppHost.home();
        View tab1 = tab1(home);
        RecyclerView jobs = tab1.findViewById(R.id.recyclerview);
        assertNotNull(AppHost.row(jobs, "首页翻页机长"));

        String end = "已经到底啦！\n“还有很多地方等你探索哟”";
        int pulls = 0;
        // Pulls up until the end toast shows, capping at 30 pulls so a list that never ends fails
        // instead of looping forever.
        while (!end.equals(AppHost.toast()) && pulls < 30) {
            pullUp(tab1.findViewById(R.id.smartRefreshLayout));
            pulls++;
        }
        assertEquals(end, AppHost.toast());
        // At least 2 pulls means the first pull still loaded a page before the end was reached.
        assertTrue(pulls >= 2);
        // TotalCount comes from the job-list API with no city, category or keyword filter. Once
        // the list has ended, the adapter must hold exactly that many jobs.
        int total = AppHost.api("/api/job/get_job_list", null, "sort", "new", "city_id", "0", "refresh_time", "1",
                "first_category_id", "0", "second_category_id", "0", "keywords", "").getInt("TotalCount");
        assertEquals(total, jobs.getAdapter().getItemCount());

        job(company, "首页刷新机长", "1,101", "北京市", "3");
        // A downward drag refreshes from page one. The count becomes min(10, total + 1): with
        // total 23 it is 10, and with total 4 it is 5, the new job included.
        drag(tab1.findViewById(R.id.smartRefreshLayout), 1);
        assertTrue(AppHost.texts(AppHost.layout(jobs)).contains("首页刷新机长"));
        assertEquals(Math.min(10, total + 1), jobs.getAdapter().getItemCount());
    }

    @Test
    public void afterTheJobsEndedTheRecommendedCompaniesPageToTheirOwnEnd() throws Exception {
        String[] all = {"city_id", "0", "refresh_time", "1", "first_category_id", "0", "second_category_id", "0",
                "keywords", ""};
        // Counts of jobs and companies already in the backend, since earlier fixtures stay there.
        int jobs = AppHost.api("/api/job/get_job_list", null, all).getInt("TotalCount");
        // more companies than the pages the job list reaches before its end could hold
        int companies = AppHost.api("/api/company/get_company_list", null, all).getInt("TotalCount");
        // Adds companies until there are more than 10*(jobs/10+2). For example, with 23 jobs the
        // bound is 10*(2+2)=40, so the count grows to 41 and the company list still has pages left
        // when the job list ends. Each phone is "13921000" plus 200+count in three digits, e.g. 5
        // gives 13921000205.
        for (; companies <= 10 * (jobs / 10 + 2); companies++) {
            company(String.format("13921000%03d", 200 + companies), "首页推荐仓储" + companies, "1008", "1802", "110100");
        }
        View tab1 = tab1(AppHost.home());
        RecyclerView jobList = tab1.findViewById(R.id.recyclerview);
        pullToEnd(tab1.findViewById(R.id.smartRefreshLayout));
        // The job list pages to its own end first.
        assertEquals(jobs, jobList.getAdapter().getItemCount());

        AppHost.tap(tab1.findViewById(R.id.company_commend));
        pullToEnd(tab1.findViewById(R.id.smartRefreshLayout));
        // Reaching the end of the job list does not stop the company list, which pages on until it
        // holds every company.
        assertEquals(companies, ((RecyclerView) tab1.findViewById(R.id.recyclerviewHistory)).getAdapter().getItemCount());

        AppHost.tap(tab1.findViewById(R.id.find_job));
        pullToEnd(tab1.findViewById(R.id.smartRefreshLayout));
        // Switching back leaves the job list at its full count.
        assertEquals(jobs, jobList.getAdapter().getItemCount());
    }

    @Test
    public void aCityPickedAfterAPullUpReloadsTheJobsFromPageOne() throws Exception {
        String company = company("13921000107", "首页换城印务", "1001", "1101", "110100");
        // Eleven jobs are one more than the 10-row first page, so one pull-up must load a second
        // page.
        for (int i = 0; i < 11; i++) {
            job(company, "首页换城机长" + i, "1,101", "北京市", "3");
        }
        AppHost.account("13921000108", "pw123456", 1);
        View tab1 = tab1(AppHost.login("13921000108", "pw123456"));
        RecyclerView jobs = tab1.findViewById(R.id.recyclerview);
        pullUp(tab1.findViewById(R.id.smartRefreshLayout));
        assertTrue(jobs.getAdapter().getItemCount() > 10);

        AppHost.tap(tab1.findViewById(R.id.search));
        HomeSearch2Activity search = AppHost.next();
        // The city is picked through HomeSearch2Activity's city field, which opens
        // ChooseCity2Activity.
        AppHost.tap(search.findViewById(R.id.city));
        ChooseCity2Activity picker = AppHost.next();
        // The picker is laid out before its views are searched for the city name.
        AppHost.layoutScreen(picker);
        AppHost.tap(AppHost.find(picker.getWindow().getDecorView(), "北京"));
        // Picking a city resets paging: the list is reloaded from page one and holds 10 rows
        // again. It includes 首页换城机长10, the last job added.
        assertEquals(10, jobs.getAdapter().getItemCount());
        assertNotNull(AppHost.row(jobs, "首页换城机长10"));
    }

    @Test
    public void aCityPickedOnTheHomePageListsOnlyThatCitysJobs() throws Exception {
        // The Hangzhou company uses city id 330100 and the Beijing one 110100, so a city filter
        // can tell their jobs apart.
        job(company("13921000109", "首页杭州印务", "1001", "1101", "330100"), "首页杭州机长", "1,101", "杭州市", "3");
        job(company("13921000110", "首页北京印务", "1001", "1101", "110100"), "首页北京机长", "1,101", "北京市", "3");
        AppHost.account("13921000111", "pw123456", 1);
        View tab1 = tab1(AppHost.login("13921000111", "pw123456"));
        RecyclerView jobs = tab1.findViewById(R.id.recyclerview);
        assertNotNull(AppHost.row(jobs, "首页北京机长"));

        AppHost.tap(tab1.findViewById(R.id.choose_city));
        ChooseCity2Activity picker = AppHost.next();
        AppHost.layoutScreen(picker);
        AppHost.tap(AppHost.find(picker.getWindow().getDecorView(), "杭州"));
        // The home city label shows the picked city, and the list keeps only that city's job.
        assertEquals("杭州市", ((TextView) tab1.findViewById(R.id.city)).getText().toString());
        assertEquals(List.of("首页杭州机长"), AppHost.jobNames(jobs));
    }

    // ---------------------------------------------------------------- helpers

    /** A verified company with one first- and second-level category in a city; returns its token. */
    private static String company(String phone, String name, String first, String second, String cityId) throws Exception {
        // Account type 2 is the company type, as in the other tests here. The company gets a
        // name-derived description and address, then a business licence.
        String token = AppHost.account(phone, "pw123456", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", name, "company_info", name + "简介",
                "first_category_ids", first, "second_category_ids", second, "company_city_id", cityId,
                "company_address", name + "地址");
        AppHost.api("/api/company/save_license_image", token, "business_license", "license.png");
        return token;
    }

    private static void job(String token, String name, String categories, String place, String salaryId) throws Exception {
        AppHost.api("/api/job/company_add_job", token, "job_name", name, "category_ids", categories,
                "work_place", place, "salary_id", salaryId);
    }

    private static View tab1(MainActivity home) {
        // Returns the view of the attached Tab1Fragment, or fails with an AssertionError if none
        // is attached.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab1Fragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home tab");
    }

    /** Pulls up until the end toast shows (at most 30 times). */
    private static void pullToEnd(View refresh) throws Exception {
        // The toast is reset first so an end toast left from an earlier list cannot stop the loop
        // before any pull.
        ShadowToast.reset();
        for (int pulls = 0; pulls < 30 && !"已经到底啦！\n“还有很多地方等你探索哟”".equals(AppHost.toast()); pulls++) {
            pullUp(refresh);
        }
    }

    private static void pullUp(View refresh) throws Exception {
        // Direction -1 means an upward drag at the end of the content, which loads more.
        drag(refresh, -1);
    }

    /**
     * A finger drag on the pull-to-refresh layout: downwards at the top of its content (1, refresh)
     * or upwards at its end (-1, load more).
     */
    private static void drag(View refresh, int direction) throws Exception {
        // Before dragging, the content is scrolled to 0 for a refresh or by 1 << 20 for a
        // load-more, so the drag starts at the top or at the end.
        View content = ((ViewGroup) refresh).getChildAt(0);
        content.scrollTo(0, direction > 0 ? 0 : 1 << 20);
        float x = 10;
        // An upward drag starts 10 px above the bottom, but never lower than y=400, so the 400 px
        // drag ends at or above 0. For example, a layout of height 0 starts at 400 and ends at 0.
        float y = direction > 0 ? 10 : Math.max(refresh.getHeight() - 10, 400);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves of 100 px, 10 ms apart, then the release at 400 px after 50 ms, make one
        // complete drag gesture.
        for (int i = 1; i <= 4; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x,
                    y + direction * i * 100, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + direction * 400, 0));
        // The settle lets the refresh or load-more request finish.
        AppHost.settle();
        // the footer closes a second after the load starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
