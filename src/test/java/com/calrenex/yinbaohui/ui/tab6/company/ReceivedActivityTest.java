/*
 * Checks the received-resumes list for a company. A verified company, set up with
 * CollectWorkerActivityTest's helpers, posts a job through the API, and a seeker account delivers
 * a resume to it. The company then opens the list from the Mine tab. The single row shows the
 * seeker's text and delivery time and opens the worker detail. Deleting it removes the row and
 * sets HiddenByCompany on the delivery.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.tab1.WorkerDetailActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Row;
import backend.Store;

/** A company sees the resumes delivered to its jobs and deletes an entry. */
@RunWith(RobolectricTestRunner.class)
public class ReceivedActivityTest {

    @Test
    public void deliveredResumesAreListedOpenedAndDeleted() throws Exception {
        String phone = "13940004700";
        String token = CollectWorkerActivityTest.verifiedCompany(phone, "pw4700");
        AppHost.api("/api/job/company_add_job", token, "job_name", "包装设计师4700", "category_ids", "3,302",
                "job_type", "1", "work_place", "北京  北京市", "recruit_number", "1", "recruit_deadline", "2030-01-01 12:00",
                "working_years_id", "3", "education_id", "4", "gender", "0", "min_age", "20", "max_age", "40",
                "salary_id", "4", "requirement", "会软件", "link_man", "李", "link_telephone", phone);
        // The job name carries the phone suffix, so the lookup by name finds this job's Id.
        long job = AppHost.backend().store().first(Store.JOB, j -> j.s("JobName").equals("包装设计师4700")).l("Id");
        // seeker returns the seeker's token, which is used for the delivery call.
        String seeker = CollectWorkerActivityTest.seeker("13940004701", "包装设计4701");
        AppHost.api("/api/job/delivery_resume", seeker, "id", String.valueOf(job));
        ReceivedActivity screen = AppHost.openFromMine(AppHost.login(phone, "pw4700"), R.id.my_qiyeduan_yishoudaoll);
        RecyclerView list = screen.findViewById(R.id.recyclerview);

        List<View> rows = AppHost.rows(list);
        assertEquals(1, rows.size());
        // The job_name view shows the seeker's text passed to seeker, not the posted job's name.
        assertEquals("包装设计4701", AppHost.text(rows.get(0), R.id.job_name));
        Row delivery = AppHost.backend().store().first(Store.DELIVERY, d -> d.l("JobId") == job);
        // The time shown must match the delivery row's CreateTime exactly.
        assertEquals(delivery.s("CreateTime"), AppHost.text(rows.get(0), R.id.time));
        AppHost.tap(rows.get(0));
        // Tapping the row starts WorkerDetailActivity.
        assertEquals(WorkerDetailActivity.class.getName(), AppHost.nextStarted());

        AppHost.tap(rows.get(0).findViewById(R.id.tv_delete));
        assertEquals("删除成功", AppHost.toast());
        // The adapter drops the row after a successful delete.
        assertEquals(0, list.getAdapter().getItemCount());
        // The delivery row is read again after the delete and now carries HiddenByCompany 1.
        assertEquals(1, delivery.l("HiddenByCompany"));
    }
}
