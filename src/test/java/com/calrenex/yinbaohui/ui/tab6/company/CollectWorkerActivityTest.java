/*
 * Sets up a seeker with a job intention and a verified company, and the company collects the
 * seeker's resume through the API. It then checks the company's collection screen: one row carries
 * the intention and a summary, tapping the row starts the worker detail screen, and deleting
 * removes both the row and the Store record. verifiedCompany() and seeker() are package-visible
 * static helpers that return the new account's token.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.tab1.WorkerDetailActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/** A company sees the job seekers it collected and deletes an entry. */
@RunWith(RobolectricTestRunner.class)
public class CollectWorkerActivityTest {

    @Test
    public void collectedSeekersAreListedOpenedAndDeleted() throws Exception {
        seeker("13940004601", "平面设计4601");
        // The resume is found by its job intention, which seeker() sets to the string it is given.
        long resume = AppHost.backend().store().first(Store.RESUME, x -> x.s("JobIntention").equals("平面设计4601")).l("Id");
        String phone = "13940004600";
        String token = verifiedCompany(phone, "pw4600");
        // Group 4 with the resume id, not the user id, as data_id.
        AppHost.api("/api/collection/add", token, "group", "4", "data_id", String.valueOf(resume));
        CollectWorkerActivity screen = AppHost.openFromMine(AppHost.login(phone, "pw4600"), R.id.shoucanggangwei2ll);
        RecyclerView list = screen.findViewById(R.id.recyclerview);

        List<View> rows = AppHost.rows(list);
        assertEquals(1, rows.size());
        assertEquals("平面设计4601", AppHost.text(rows.get(0), R.id.worker_pos));
        // Age 26, working years 3 and education 4 from seeker() show as this line, joined by two
        // spaces.
        assertEquals("26岁  1-3年  大专", AppHost.text(rows.get(0), R.id.worker_desc));
        AppHost.tap(rows.get(0));
        // The row tap must start WorkerDetailActivity.
        assertEquals(WorkerDetailActivity.class.getName(), AppHost.nextStarted());

        // The same row view is used again after the first tap to reach its delete button.
        AppHost.tap(rows.get(0).findViewById(R.id.tv_delete));
        assertEquals("删除成功", AppHost.toast());
        assertEquals(0, list.getAdapter().getItemCount());
        long company = AppHost.user(phone).l("Id");
        // Checks the Store by company user id and resume id, so the collection must be gone at the
        // backend, not just from the list.
        assertTrue(AppHost.backend().store().select(Store.COLLECTION,
                c -> c.l("UserId") == company && c.l("DataId") == resume).isEmpty());
    }

    /** Test setup: a company account with saved company information and an approved licence. */
    static String verifiedCompany(String phone, String password) throws Exception {
        String token = AppHost.account(phone, password, 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", "招聘印务" + phone,
                "company_info", "印刷", "cover_image", "", "image_list", "", "first_category_ids", "1001",
                "second_category_ids", "1101", "work_welfare", "包吃", "company_province_id", "110000",
                "company_city_id", "110100", "company_address", "北京", "longitude", "", "latitude", "",
                "company_link_man", "李", "company_telephone", phone, "company_email", "", "company_website", "");
        // Saves the licence as the backend's placeholder image with an empty special licence;
        // these tests treat such a company as verified.
        AppHost.api("/api/company/save_license_image", token,
                "business_license", AppHost.backend().baseUrl() + "/static/placeholder.png", "special_license", "");
        return token;
    }

    /** Test setup: a job seeker with a resume and a job intention; returns the token. */
    static String seeker(String phone, String intention) throws Exception {
        // The password and name reuse the phone's digits from index 7, e.g. 13940004601 gives
        // pw4601 and 人才4601.
        String token = AppHost.account(phone, "pw" + phone.substring(7), 1);
        AppHost.api("/api/resume/save_resume_info", token, "name", "人才" + phone.substring(7), "age", "26",
                "working_years_id", "3", "education_id", "4", "gender", "2");
        AppHost.api("/api/resume/save_job_intention", token, "first_category_id", "3", "second_category_id", "301",
                "work_place", "北京市", "salary_id", "4", "job_type", "1", "job_status", "1",
                "job_intention", intention);
        return token;
    }
}
