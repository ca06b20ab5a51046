/*
 * Covers the seeker's list of successful deliveries: hiding one delivery, opening another job, and
 * the guard that blocks opening a job while the profile is incomplete. seeker() and company()
 * build accounts through backend endpoints. Each company posts one job named after itself plus 机长,
 * and jobId() finds that job in the backend store. Deliveries are posted through the API before
 * open() shows the list.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.tab1.JobDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Row;
import backend.Store;

import static org.robolectric.Shadows.shadowOf;

/** My successful deliveries (Mine → 投递成功), deleting one, opening a delivered job. */
@RunWith(RobolectricTestRunner.class)
public class TouDiChengGongActivityTest {

    @Test
    public void seekerSeesDeliveriesDeletesOneAndOpensTheOther() throws Exception {
        // Only this seeker gets working_years_id; the second test leaves it out to trigger the
        // profile check.
        String seeker = seeker("13932030001", "working_years_id", "3");
        company("13932030002", "鼓楼印刷");
        company("13932030003", "建邺印刷");
        AppHost.api("/api/job/delivery_resume", seeker, "id", "" + jobId("鼓楼印刷"));
        AppHost.api("/api/job/delivery_resume", seeker, "id", "" + jobId("建邺印刷"));

        RecyclerView list = open("13932030001");
        // Both deliveries are listed, and the later one, 建邺印刷, is at position 0.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = AppHost.row(list, 0);
        assertEquals("建邺印刷机长", AppHost.text(first, R.id.job_pos));
        assertEquals("建邺印刷", AppHost.text(first, R.id.job_company_name));
        // "5-8千" is the salary label for the salary_id 3 that company() sets.
        assertEquals("5-8千", AppHost.text(first, R.id.job_price));

        AppHost.tap(first.findViewById(R.id.tv_delete));
        assertEquals("删除成功", AppHost.toast());
        long deleted = jobId("建邺印刷");
        // Deleting hides the delivery from the seeker by setting HiddenBySeeker to 1 rather than
        // removing its row from the store.
        Row delivery = AppHost.backend().store().first(Store.DELIVERY, d -> d.l("JobId") == deleted);
        assertEquals(1L, delivery.l("HiddenBySeeker"));
        // The adapter drops the row at once, without the screen being reopened.
        assertEquals(1, list.getAdapter().getItemCount());

        AppHost.tap(AppHost.row(list, 0));
        Activity job = AppHost.next();
        assertTrue(job instanceof JobDetailActivity);
        // The job detail screen receives the job id as a string extra named "id".
        assertEquals("" + jobId("鼓楼印刷"), job.getIntent().getStringExtra("id"));
    }

    @Test
    public void seekerWithoutWorkingYearsIsAskedToCompleteTheProfileInsteadOfOpeningTheJob() throws Exception {
        String seeker = seeker("13932030004");
        company("13932030005", "雨花印刷");
        AppHost.api("/api/job/delivery_resume", seeker, "id", "" + jobId("雨花印刷"));

        RecyclerView list = open("13932030004");
        AppHost.tap(AppHost.row(list, 0));
        // Without working years, the tap shows a toast and starts nothing.
        assertEquals("请先完善个人信息", AppHost.toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Logs in, taps Mine → 投递成功 and returns the list of the screen it opens. */
    private static RecyclerView open(String phone) throws Exception {
        MainActivity home = AppHost.login(phone, "pwd123");
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.toudichenggongll));
        TouDiChengGongActivity screen = AppHost.next();
        return screen.findViewById(R.id.recyclerviewJob);
    }

    private static String seeker(String phone, String... more) throws Exception {
        String token = AppHost.account(phone, "pwd123", 1);
        // The name takes the phone's last four digits: "13932030001" gives "求职者0001".
        String[] params = {"name", "求职者" + phone.substring(7), "gender", "1"};
        String[] all = new String[params.length + more.length];
        System.arraycopy(params, 0, all, 0, params.length);
        // Extra key/value pairs are appended after name and gender, so the array stays in key,
        // value order for AppHost.api.
        System.arraycopy(more, 0, all, params.length, more.length);
        AppHost.api("/api/resume/save_resume_info", token, all);
        return token;
    }

    private static void company(String phone, String name) throws Exception {
        String token = AppHost.account(phone, "pwd123", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", name,
                "company_province_id", "320000", "company_city_id", "320100");
        // Every company posts the same job data apart from its name.
        AppHost.api("/api/job/company_add_job", token, "job_name", name + "机长", "category_ids", "1,101",
                "job_type", "1", "work_place", "南京市", "salary_id", "3", "working_years_id", "3", "education_id", "5",
                "link_man", "李主管", "link_telephone", "13900000000");
    }

    private static long jobId(String company) throws Exception {
        // Finds the job by its generated name, the company name plus 机长, and returns its Id.
        return AppHost.backend().store().first(Store.JOB, j -> (company + "机长").equals(j.s("JobName"))).l("Id");
    }
}
