/*
 * Robolectric tests of a company account opening a job seeker's resume from the list in the second
 * tab. Before login, the helpers build state through the backend API. seeker fills a resume with
 * info, intention, introduction and one work record. saveCompany files the company profile, and
 * approve uploads a licence image. The first test runs all three, then expects the detail screen
 * to show the resume and a view record for that resume and company in the store. The second test
 * skips approve and expects a toast and no started activity.
 */
package com.calrenex.yinbaohui.ui.tab1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.tab2.Tab2Fragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/** A company views a job seeker's resume. */
@RunWith(RobolectricTestRunner.class)
public class WorkerDetailActivityTest {

    @Test
    public void aWorkerCardOpensTheResumeAndCountsAsViewed() throws Exception {
        // The intention text is used twice: as the row label tapped below and as the key seeker
        // uses to find the resume id.
        long resume = seeker("13940004501", "熟练糊盒4501");
        String phone = "13940004500";
        // Role 2 is the one every company helper passes, and the returned token authorises the API
        // calls that follow.
        String token = AppHost.account(phone, "pw4500", 2);
        saveCompany(token, phone);
        // The licence upload is the only setup step the second test omits, so it is what makes
        // tapping a card open the resume.
        approve(token);
        View tab2 = openTab2(AppHost.login(phone, "pw4500"));

        // The row is matched by the intention text shown on the card.
        AppHost.tap(AppHost.row(tab2.findViewById(R.id.recyclerview), "熟练糊盒4501"));
        WorkerDetailActivity detail = AppHost.next();

        List<String> texts = AppHost.screenTexts(detail);
        assertEquals("熟练糊盒4501", AppHost.text(detail, R.id.jobname));
        assertEquals("5-8千", AppHost.text(detail, R.id.job_salary));
        // Joins the resume info fields. The expected text pairs age 30, working_years_id 4 and
        // education_id 3 with these labels.
        assertEquals("30岁  |  3-5年  |  中专", AppHost.text(detail, R.id.desc));
        assertEquals("职能:糊盒", AppHost.text(detail, R.id.work_job_name));
        assertEquals("十年糊盒经验", AppHost.text(detail, R.id.worker_desc));
        assertTrue(texts.contains("永兴印刷厂"));
        // The work record line joins the job name with the begin and end dates from
        // add_working_record.
        assertTrue(texts.contains("糊盒机长  2014-03至2024-05"));
        // The view record is keyed by company id, so the company is found through the user whose
        // phone matches.
        long user = AppHost.backend().store().first(Store.USER, u -> u.s("Phone").equals(phone)).l("Id");
        long company = AppHost.backend().store().first(Store.COMPANY, c -> c.l("UserId") == user).l("Id");
        // Opening the detail screen must have stored a view record for exactly this resume and
        // company pair.
        assertNotNull(AppHost.backend().store().first(Store.RESUME_VIEW,
                v -> v.l("ResumeId") == resume && v.l("CompanyId") == company));
    }

    @Test
    public void anUnverifiedCompanyIsAskedToGetVerifiedFirst() throws Exception {
        seeker("13940004502", "熟练模切4502");
        String phone = "13940004503";
        // Profile saved but no licence uploaded, which is the unverified case.
        saveCompany(AppHost.account(phone, "pw4503", 2), phone);
        View tab2 = openTab2(AppHost.login(phone, "pw4503"));

        AppHost.tap(AppHost.row(tab2.findViewById(R.id.recyclerview), "熟练模切4502"));

        assertEquals("请进行企业认证", AppHost.toast());
        // An empty queue of started activities shows the tap never reached the detail screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Test setup: a job seeker with a full resume; returns the resume id. */
    private static long seeker(String phone, String intention) throws Exception {
        // The password is pw plus the last four digits of the 11-digit phone, e.g. 13940004501
        // gives pw4501.
        String token = AppHost.account(phone, "pw" + phone.substring(7), 1);
        AppHost.api("/api/resume/save_resume_info", token, "name", "人才" + phone.substring(7), "age", "30",
                "working_years_id", "4", "education_id", "3", "gender", "1");
        AppHost.api("/api/resume/save_job_intention", token, "first_category_id", "2", "second_category_id", "202",
                "work_place", "北京市", "salary_id", "3", "job_type", "1", "job_status", "1",
                "job_intention", intention);
        AppHost.api("/api/resume/save_introduction", token, "introduction", "十年糊盒经验");
        AppHost.api("/api/resume/add_working_record", token, "company_name", "永兴印刷厂", "job_name", "糊盒机长",
                "job_time_begin", "2014-03", "job_time_end", "2024-05", "job_remark", "带班");
        // first returns one match, so each caller needs a distinct intention for the id to point
        // at its own resume.
        return AppHost.backend().store().first(Store.RESUME, x -> x.s("JobIntention").equals(intention)).l("Id");
    }

    private static void saveCompany(String token, String phone) throws Exception {
        // Appending the phone to the company name gives each account its own name.
        AppHost.api("/api/company/save_company_data", token, "company_name", "看简历印务" + phone,
                "company_info", "印刷", "cover_image", "", "image_list", "", "first_category_ids", "1001",
                "second_category_ids", "1101", "work_welfare", "包吃", "company_province_id", "110000",
                "company_city_id", "110100", "company_address", "北京", "longitude", "", "latitude", "",
                "company_link_man", "李", "company_telephone", phone, "company_email", "", "company_website", "");
    }

    private static void approve(String token) throws Exception {
        // The licence is a URL under the backend's own base address.
        AppHost.api("/api/company/save_license_image", token,
                "business_license", AppHost.backend().baseUrl() + "/static/placeholder.png", "special_license", "");
    }

    /**
     * Switches to tab index 1, then searches the attached fragments for the Tab2Fragment and
     * returns its view. The test fails if none is attached.
     */
    private static View openTab2(MainActivity home) throws Exception {
        AppHost.tab(home, 1);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab2Fragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no talent tab");
    }
}
