/*
 * A Robolectric test checks what a company sees on the 互动 page. It sets up a verified company with
 * one job and four seekers: one views the job, one collects it, the company views the third's
 * resume, and the fourth gets a far-future VIP expiry. It then logs the company in, taps each page
 * label, and reads the worker_pos text of every laid-out card. The VIP value lives in the shared
 * backend store, so it is cleared in a finally block whatever the assertions do.
 */
package com.calrenex.yinbaohui.ui.tab5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.tab1.WorkerDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Row;
import backend.Store;

/**
 * The 互动 page of the messages tab for a company: 看过我 (seekers who viewed my jobs), 推荐
 * (recommended seekers), 收藏我 (seekers who collected my jobs) and 我看过 (resumes I viewed).
 */
@RunWith(RobolectricTestRunner.class)
public class Tab52FragmentCompanyTest {

    @Test
    public void companySeesItsFourWorkerListsAndOpensAResume() throws Exception {
        String phone = "13940005000";
        // verifiedCompany saves company data and a licence image, which the test relies on for a
        // company that shows worker lists.
        String company = verifiedCompany(phone, "pw5000");
        AppHost.api("/api/job/company_add_job", company, "job_name", "数码印刷员5000", "category_ids", "1,104",
                "job_type", "1", "work_place", "北京  北京市", "recruit_number", "1", "recruit_deadline", "2030-01-01 12:00",
                "working_years_id", "3", "education_id", "4", "gender", "0", "min_age", "20", "max_age", "40",
                "salary_id", "4", "requirement", "会操作", "link_man", "李", "link_telephone", phone);
        // The job id is read from the store as a string because get_job_details and collection/add
        // take it as a text parameter.
        String job = AppHost.backend().store().first(Store.JOB, j -> j.s("JobName").equals("数码印刷员5000")).s("Id");
        String viewer = seeker("13940005001", "看岗位5001", "北京市");
        // The viewer fetches the job's details, which is the action the 看过我 page is expected to
        // list.
        AppHost.api("/api/job/get_job_details", viewer, "id", job);
        String collector = seeker("13940005002", "收藏岗位5002", "北京市");
        AppHost.api("/api/collection/add", collector, "group", "1", "data_id", job);
        seeker("13940005003", "被看简历5003", "北京市");
        // The resume is found by its JobIntention, which seeker sets to a value unique to this
        // test.
        String viewed = AppHost.backend().store().first(Store.RESUME, x -> x.s("JobIntention").equals("被看简历5003")).s("Id");
        AppHost.api("/api/resume/get_resume_details", company, "id", viewed);
        // A seeker whose VIP is active (no payment completes here), in a city few others use.
        seeker("13940005004", "会员人才5004", "安庆市");
        Row vipUser = AppHost.backend().store().first(Store.USER, u -> u.s("Phone").equals("13940005004"));
        vipUser.put("UserVipExpiresTime", "2099-12-31 23:59:59");
        // try/finally clears the expiry even when an assertion in checkInteractions fails, so
        // later tests in the same store see no extra VIP seeker.
        try {
            checkInteractions(phone);
        } finally {
            // Other tests' resume lists put VIP seekers first; this one leaves with the test.
            vipUser.put("UserVipExpiresTime", "");
        }
    }

    private static void checkInteractions(String phone) throws Exception {
        MainActivity home = AppHost.login(phone, "pw5000");
        AppHost.tab(home, 4);
        Fragment tab5 = child(home.getSupportFragmentManager(), Tab5Fragment.class);
        AppHost.tap(AppHost.find(tab5.getView(), "互动"));
        Fragment interaction = child(tab5.getChildFragmentManager(), Tab52Fragment.class);
        FragmentManager pages = interaction.getChildFragmentManager();

        AppHost.tap(AppHost.find(interaction.getView(), "看过我"));
        // Exact lists are asserted for 看过我, 收藏我 and 我看过, whose rows come only from this test's own
        // actions. 推荐 can also hold other tests' seekers, so it is checked only with contains.
        assertEquals(List.of("看岗位5001"), intentions(list(pages, Tab521Fragment.class)));
        AppHost.tap(AppHost.find(interaction.getView(), "推荐"));
        assertTrue(intentions(list(pages, Tab522Fragment.class)).contains("会员人才5004"));
        AppHost.tap(AppHost.find(interaction.getView(), "收藏我"));
        assertEquals(List.of("收藏岗位5002"), intentions(list(pages, Tab523Fragment.class)));
        AppHost.tap(AppHost.find(interaction.getView(), "我看过"));
        RecyclerView mine = list(pages, Tab524Fragment.class);
        assertEquals(List.of("被看简历5003"), intentions(mine));

        // Tapping the first 我看过 card opens WorkerDetailActivity, whose jobname view shows the
        // resume's job intention.
        AppHost.tap(mine.getChildAt(0));
        Activity detail = AppHost.next();
        assertTrue(detail instanceof WorkerDetailActivity);
        assertEquals("被看简历5003", ((TextView) detail.findViewById(R.id.jobname)).getText().toString());
    }

    /** Test setup: a company account with saved company information and an approved licence. */
    private static String verifiedCompany(String phone, String password) throws Exception {
        String token = AppHost.account(phone, password, 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", "互动印务" + phone,
                "company_info", "印刷", "cover_image", "", "image_list", "", "first_category_ids", "1001",
                "second_category_ids", "1101", "work_welfare", "包吃", "company_province_id", "110000",
                "company_city_id", "110100", "company_address", "北京", "longitude", "", "latitude", "",
                "company_link_man", "李", "company_telephone", phone, "company_email", "", "company_website", "");
        // The licence image points at a file on the test backend's own base URL, and the special
        // licence is left empty.
        AppHost.api("/api/company/save_license_image", token,
                "business_license", AppHost.backend().baseUrl() + "/static/placeholder.png", "special_license", "");
        return token;
    }

    /** Test setup: a job seeker with a resume and a job intention; returns the token. */
    private static String seeker(String phone, String intention, String place) throws Exception {
        // Password and name come from the phone's last four digits: "13940005001".substring(7) is
        // "5001", giving "pw5001" and 人才5001. This assumes 11-digit phones.
        String token = AppHost.account(phone, "pw" + phone.substring(7), 1);
        AppHost.api("/api/resume/save_resume_info", token, "name", "人才" + phone.substring(7), "age", "27",
                "working_years_id", "3", "education_id", "4", "gender", "1");
        AppHost.api("/api/resume/save_job_intention", token, "first_category_id", "1", "second_category_id", "104",
                "work_place", place, "salary_id", "4", "job_type", "1", "job_status", "1",
                "job_intention", intention);
        return token;
    }

    /**
     * Returns the first fragment of the type whose view exists, so a fragment that is created but
     * not yet showing is passed over.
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
        // isShown is false when the list or any ancestor is not visible, as on the page's empty
        // state; the error then reports the page's texts to show what it displayed instead.
        RecyclerView list = child(pages, page).getView().findViewById(R.id.recyclerView);
        if (!list.isShown()) {
            throw new AssertionError(page.getSimpleName() + " shows " + AppHost.texts(child(pages, page).getView()));
        }
        return list;
    }

    /** The job intentions of the worker cards the list shows, top to bottom. */
    private static List<String> intentions(RecyclerView list) {
        // The list is laid out at 1080 by 1920, so only cards that fit in that height are read;
        // for these short lists that is every card.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.worker_pos)).getText().toString());
        }
        return out;
    }
}
