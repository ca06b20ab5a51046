/*
 * A Robolectric test of the company's invited list. The company publishes a job and invites a
 * seeker to an interview for it through the API, then opens the list from the mine tab. The row
 * starts with its interview details hidden and shows them after view_vitae is tapped. A tap on the
 * row opens the seeker's detail, and a delete hides the invitation from the company while the
 * store keeps it.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.tab1.WorkerDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/** A company sees the job seekers it invited to interviews and deletes an entry. */
@RunWith(RobolectricTestRunner.class)
public class InvitedActivityTest {

    @Test
    public void invitationsShowTheirInterviewAndAreDeleted() throws Exception {
        String phone = "13940004800";
        String token = CollectWorkerActivityTest.verifiedCompany(phone, "pw4800");
        // The job is published through the API so that its id can be found by name and passed on
        // to the invitation.
        AppHost.api("/api/job/company_add_job", token, "job_name", "制版师4800", "category_ids", "3,303",
                "job_type", "1", "work_place", "北京  北京市", "recruit_number", "1", "recruit_deadline", "2030-01-01 12:00",
                "working_years_id", "3", "education_id", "4", "gender", "0", "min_age", "20", "max_age", "40",
                "salary_id", "4", "requirement", "会制版", "link_man", "李", "link_telephone", phone);
        long job = AppHost.backend().store().first(Store.JOB, j -> j.s("JobName").equals("制版师4800")).l("Id");
        CollectWorkerActivityTest.seeker("13940004801", "制版4801");
        // The invitation names the seeker by user id and carries the time, place, interviewer,
        // phone and requirements that the row displays later.
        AppHost.api("/api/interview/add_invitation", token, "job_id", String.valueOf(job),
                "user_id", AppHost.user("13940004801").s("Id"), "interview_time", "2030-03-01 10:00",
                "interview_address", "北京市朝阳区印刷路8号", "link_man", "王面试官", "link_telephone", "13940004899",
                "requirements", "带作品");
        InvitedActivity screen = AppHost.openFromMine(AppHost.login(phone, "pw4800"), R.id.company_invitedll);
        RecyclerView list = screen.findViewById(R.id.recyclerview);

        View row = AppHost.rows(list).get(0);
        assertEquals(1, AppHost.rows(list).size());
        assertEquals("制版4801", AppHost.text(row, R.id.job_intention));
        assertEquals(View.GONE, row.findViewById(R.id.invite_info).getVisibility());
        // Tapping view_vitae expands the interview details; each detail line is its label and the
        // stored value, joined by a colon.
        AppHost.tap(row.findViewById(R.id.view_vitae));
        assertEquals(View.VISIBLE, row.findViewById(R.id.invite_info).getVisibility());
        assertEquals("面试时间:2030-03-01 10:00", AppHost.text(row, R.id.invite_time));
        assertEquals("面试地点:北京市朝阳区印刷路8号", AppHost.text(row, R.id.invite_address));
        // The interviewer's name is shown as its first character followed by three asterisks.
        assertEquals("面试官:王***", AppHost.text(row, R.id.invite_link_man));
        assertEquals("面试要求:带作品", AppHost.text(row, R.id.invite_link_tips));
        AppHost.tap(row);
        assertEquals(WorkerDetailActivity.class.getName(), AppHost.nextStarted());

        AppHost.tap(row.findViewById(R.id.tv_delete));
        assertEquals("删除成功", AppHost.toast());
        assertEquals(0, list.getAdapter().getItemCount());
        // Deleting sets HiddenByCompany to 1 on the invitation row instead of removing it.
        assertEquals(1, AppHost.backend().store().first(Store.INVITATION, v -> v.l("JobId") == job).l("HiddenByCompany"));
    }
}
