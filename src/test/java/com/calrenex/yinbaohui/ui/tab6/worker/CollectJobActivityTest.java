/*
 * Tests the seeker's collected-jobs list reached from the Mine tab. Two company accounts each post
 * one job, whose name is the company name plus 机长, and jobId finds a job by exactly that name. The
 * seeker collects both jobs in group 1. The test then checks row contents and order, that delete
 * removes the COLLECTION row, and that tapping the remaining row opens its job detail.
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

import backend.Store;

/** My collected jobs (Mine → 收藏岗位), deleting one, opening a collected job. */
@RunWith(RobolectricTestRunner.class)
public class CollectJobActivityTest {

    @Test
    public void seekerSeesCollectedJobsDeletesOneAndOpensTheOther() throws Exception {
        String seeker = AppHost.account("13932040001", "pwd123", 1);
        AppHost.api("/api/resume/save_resume_info", seeker, "name", "苏禾", "gender", "2", "working_years_id", "4");
        company("13932040002", "江宁彩印");
        company("13932040003", "浦口彩印");
        // Group 1 is the group this list shows; data_id is the job's id from the backend store.
        AppHost.api("/api/collection/add", seeker, "group", "1", "data_id", "" + jobId("江宁彩印"));
        AppHost.api("/api/collection/add", seeker, "group", "1", "data_id", "" + jobId("浦口彩印"));

        MainActivity home = AppHost.login("13932040001", "pwd123");
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.shoucanggangweill));
        CollectJobActivity screen = AppHost.next();
        RecyclerView list = screen.findViewById(R.id.recyclerviewJob);

        assertEquals(2, list.getAdapter().getItemCount());
        View first = AppHost.row(list, 0);
        // The job collected last is listed first.
        assertEquals("浦口彩印机长", AppHost.text(first, R.id.job_pos));
        assertEquals("浦口彩印", AppHost.text(first, R.id.job_company_name));
        assertEquals("本科", AppHost.text(first, R.id.job_edu));

        AppHost.tap(first.findViewById(R.id.tv_delete));
        assertEquals("删除成功", AppHost.toast());
        long deleted = jobId("浦口彩印");
        // Unlike a hidden resume view, the collection row is gone from the store entirely; first
        // returns null.
        assertNull(AppHost.backend().store().first(Store.COLLECTION, c -> c.i("Group") == 1 && c.l("DataId") == deleted));
        assertEquals(1, list.getAdapter().getItemCount());

        AppHost.tap(AppHost.row(list, 0));
        Activity job = AppHost.next();
        assertTrue(job instanceof JobDetailActivity);
        // The detail screen receives the job id as a String extra.
        assertEquals("" + jobId("江宁彩印"), job.getIntent().getStringExtra("id"));
    }

    private static void company(String phone, String name) throws Exception {
        String token = AppHost.account(phone, "pwd123", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", name,
                "company_province_id", "320000", "company_city_id", "320100");
        // The job name is built as company name plus 机长, which jobId relies on to find it.
        AppHost.api("/api/job/company_add_job", token, "job_name", name + "机长", "category_ids", "1,101",
                "job_type", "1", "work_place", "南京市", "salary_id", "3", "working_years_id", "3", "education_id", "5",
                "link_man", "李主管", "link_telephone", "13900000000");
    }

    private static long jobId(String company) throws Exception {
        // Looks the job up by that derived name and returns its Id.
        return AppHost.backend().store().first(Store.JOB, j -> (company + "机长").equals(j.s("JobName"))).l("Id");
    }
}
