/*
 * Robolectric tests cover the seeker's 互动 page. The first test opens the page, and only then does
 * one company view the seeker's resume and another collect it. It taps 看过我, 推荐 and 收藏我, checks
 * each row's text, and checks that the opened JobDetailActivity or CompanyInfoActivity carries the
 * store's id as its "id" extra. The second test has 15 companies view one resume, makes the API
 * fail for one pull-up, and expects the next pull to bring the list to all 15. The child and list
 * helpers return only fragments and lists that are showing.
 */
package com.calrenex.yinbaohui.ui.tab5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.tab1.CompanyInfoActivity;
import com.calrenex.yinbaohui.ui.tab1.JobDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/**
 * The 互动 page of the messages tab for a job seeker: 看过我 (companies
 * that viewed my resume), 推荐 (jobs matching my intention) and 收藏我 (companies that collected my
 * resume), each row opening its job or company.
 */
@RunWith(RobolectricTestRunner.class)
public class Tab52FragmentTest {

    @Test
    public void seekerSeesViewersRecommendedJobsAndCollectorsAndOpensThem() throws Exception {
        String seeker = AppHost.account("13932070001", "pwd123", 1);
        AppHost.api("/api/resume/save_resume_info", seeker, "name", "顾言", "gender", "1", "working_years_id", "4");
        // The intention's category ids match the job's category_ids "5,504" and the same
        // work_place, which is what 推荐 is expected to match on.
        AppHost.api("/api/resume/save_job_intention", seeker, "job_status", "1", "first_category_id", "5",
                "second_category_id", "504", "work_place", "南京市", "salary_id", "3", "job_type", "1");
        // The seeker's resume id comes from their own resume data; companies pass it as "id" to
        // view it and as data_id to collect it.
        long resume = AppHost.api("/api/resume/get_my_resume_data", seeker).getJSONObject("Result").getLong("Id");
        String viewer = company("13932070002", "汤山物流");
        AppHost.api("/api/job/company_add_job", viewer, "job_name", "汤山物流仓管", "category_ids", "5,504",
                "job_type", "1", "work_place", "南京市", "salary_id", "3", "link_man", "李主管",
                "link_telephone", "13900000000");
        String collector = company("13932070003", "淳化仓储");

        MainActivity home = AppHost.login("13932070001", "pwd123");
        AppHost.tab(home, 4);
        Fragment tab5 = child(home.getSupportFragmentManager(), Tab5Fragment.class);
        AppHost.tap(AppHost.find(tab5.getView(), "互动"));
        Fragment interaction = child(tab5.getChildFragmentManager(), Tab52Fragment.class);
        FragmentManager pages = interaction.getChildFragmentManager();
        // Both companies act while the pages are open: a page reloads when it is picked.
        AppHost.api("/api/resume/get_resume_details", viewer, "id", "" + resume);
        // Collecting a resume uses group "4", while the company test collects a job with group
        // "1".
        AppHost.api("/api/collection/add", collector, "group", "4", "data_id", "" + resume);

        AppHost.tap(AppHost.find(interaction.getView(), "看过我"));
        View viewed = AppHost.row(list(pages, Tab521Fragment.class), 0);
        assertEquals("汤山物流", AppHost.text(viewed, R.id.name));
        assertEquals("查看了您的简历", AppHost.text(viewed, R.id.status_type));

        AppHost.tap(AppHost.find(interaction.getView(), "推荐"));
        // rowWith binds and checks every adapter position in turn, so the job is found wherever it
        // falls in the list.
        View job = rowWith(list(pages, Tab522Fragment.class), R.id.job_pos, "汤山物流仓管");
        AppHost.tap(job);
        Activity detail = AppHost.next();
        assertTrue(detail instanceof JobDetailActivity);
        long jobId = AppHost.backend().store().first(Store.JOB, j -> "汤山物流仓管".equals(j.s("JobName"))).l("Id");
        // The detail screen gets the job's store Id as a string extra named "id"; the company
        // screen below is checked the same way.
        assertEquals("" + jobId, detail.getIntent().getStringExtra("id"));

        AppHost.tap(AppHost.find(interaction.getView(), "收藏我"));
        View collected = AppHost.row(list(pages, Tab523Fragment.class), 0);
        assertEquals("淳化仓储", AppHost.text(collected, R.id.name));
        assertEquals("收藏了您的简历", AppHost.text(collected, R.id.status_type));
        AppHost.tap(collected);
        Activity company = AppHost.next();
        assertTrue(company instanceof CompanyInfoActivity);
        long companyId = AppHost.backend().store().first(Store.COMPANY, c -> "淳化仓储".equals(c.s("CompanyName"))).l("Id");
        assertEquals("" + companyId, company.getIntent().getStringExtra("id"));
    }

    @Test
    public void aViewersPageThatFailedToLoadIsAskedForAgainOnTheNextPull() throws Exception {
        String seeker = AppHost.account("13932070011", "pwd123", 1);
        AppHost.api("/api/resume/save_resume_info", seeker, "name", "林夕", "gender", "1");
        long resume = AppHost.api("/api/resume/get_my_resume_data", seeker).getJSONObject("Result").getLong("Id");
        // i runs from 10 to 24: 15 companies with phones 13932070110 to 13932070124, each viewing
        // the resume once.
        for (int i = 10; i < 25; i++) {
            AppHost.api("/api/resume/get_resume_details", company("139320701" + i, "看客印务" + i), "id", "" + resume);
        }
        MainActivity home = AppHost.login("13932070011", "pwd123");
        AppHost.tab(home, 4);
        Fragment tab5 = child(home.getSupportFragmentManager(), Tab5Fragment.class);
        AppHost.tap(AppHost.find(tab5.getView(), "互动"));
        Fragment interaction = child(tab5.getChildFragmentManager(), Tab52Fragment.class);
        AppHost.tap(AppHost.find(interaction.getView(), "看过我"));
        View page = child(interaction.getChildFragmentManager(), Tab521Fragment.class).getView();
        RecyclerView viewers = list(interaction.getChildFragmentManager(), Tab521Fragment.class);
        // Only the first ten viewers load at first, so five remain for the next page.
        assertEquals(10, viewers.getAdapter().getItemCount());

        // The API is made to fail before the first pull-up; AppHost.backend() is called again
        // before the second.
        AppHost.apiDown();
        AppHost.pullUp(viewers, page.findViewById(R.id.smartRefreshLayout));
        AppHost.backend();
        AppHost.pullUp(viewers, page.findViewById(R.id.smartRefreshLayout));
        // 15 is 10 plus the remaining 5. It is reached only if the page that failed is asked for
        // again on the next pull rather than skipped.
        assertEquals(15, viewers.getAdapter().getItemCount());
    }

    /**
     * Every company here shares the same province and city ids and saves no licence, unlike
     * verifiedCompany in the company-side test.
     */
    private static String company(String phone, String name) throws Exception {
        String token = AppHost.account(phone, "pwd123", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", name,
                "company_province_id", "320000", "company_city_id", "320100");
        return token;
    }

    /**
     * Returns the first fragment of the type that has a view, so a fragment without one is
     * skipped.
     */
    private static Fragment child(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shows");
    }

    /** The list of a page, which must show (not the page's empty state). */
    private static RecyclerView list(FragmentManager pages, Class<?> page) {
        RecyclerView list = child(pages, page).getView().findViewById(R.id.recyclerView);
        if (!list.isShown()) {
            throw new AssertionError(page.getSimpleName() + " shows " + AppHost.texts(child(pages, page).getView()));
        }
        return list;
    }

    /** The row whose view id shows the text (other tests' jobs may share the list). */
    private static View rowWith(RecyclerView list, int id, String text) {
        // Rows are bound one position at a time through AppHost.row, and the test fails if none
        // shows the text under that id.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = AppHost.row(list, i);
            if (text.equals(AppHost.text(row, id))) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
