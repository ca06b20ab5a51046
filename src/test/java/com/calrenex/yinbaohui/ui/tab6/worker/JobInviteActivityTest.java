/*
 * Tests the seeker's interview-invitation list reached from the Mine tab. invite creates a company
 * account with a profile and one job, then sends an invitation for that job to the seeker's user
 * id; each call uses a distinct interview time. The test checks row order, the collapsible detail
 * block and the masked interviewer name. It also checks that deleting only flags the INVITATION
 * row, and that tapping the remaining row opens the inviting company.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.tab1.CompanyInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Row;
import backend.Store;

/** My interview invitations (Mine → 面试邀请): details shown and hidden, deleting one, opening a company. */
@RunWith(RobolectricTestRunner.class)
public class JobInviteActivityTest {

    @Test
    public void seekerReadsAnInvitationDeletesOneAndOpensTheOtherCompany() throws Exception {
        AppHost.account("13932050001", "pwd123", 1);
        // The seeker's user id comes from the store because the invitation API takes it as
        // user_id.
        long seekerId = AppHost.backend().store().first(Store.USER, u -> "13932050001".equals(u.s("Phone"))).l("Id");
        invite("13932050002", "六合印业", seekerId, "2030-05-06 09:30");
        // Distinct times let the test pick out each invitation by InterviewTime alone.
        invite("13932050003", "溧水印业", seekerId, "2030-05-07 14:00");

        MainActivity home = AppHost.login("13932050001", "pwd123");
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.my_invited_workerll));
        JobInviteActivity screen = AppHost.next();
        RecyclerView list = screen.findViewById(R.id.recyclerview_company);

        assertEquals(2, list.getAdapter().getItemCount());
        View first = AppHost.row(list, 0);
        // The invitation created last is listed first.
        assertEquals("溧水印业", AppHost.text(first, R.id.company_name));
        assertEquals("南京市", AppHost.text(first, R.id.company_city));
        View details = first.findViewById(R.id.invite_info);
        // Details start hidden; the same button toggles them, and its label switches between 收起
        // and 查看您的面试.
        assertEquals(View.GONE, details.getVisibility());
        AppHost.tap(first.findViewById(R.id.view_vitae));
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals("收起", AppHost.text(first, R.id.view_vitae));
        assertEquals("面试时间:2030-05-07 14:00", AppHost.text(first, R.id.interview_time));
        assertEquals("面试地点:溧水区天生桥大道8号", AppHost.text(first, R.id.interview_address));
        // The interviewer name keeps only its first character and masks each one after it with an
        // asterisk.
        assertEquals("面试官:王**", AppHost.text(first, R.id.interview_man));
        assertEquals("面试官电话:025-5555", AppHost.text(first, R.id.interview_phone));
        assertEquals("面试要求:带简历", AppHost.text(first, R.id.interview_tips));
        AppHost.tap(first.findViewById(R.id.view_vitae));
        assertEquals(View.GONE, details.getVisibility());
        assertEquals("查看您的面试", AppHost.text(first, R.id.view_vitae));

        // Deleting flags the invitation with HiddenBySeeker 1 and removes it from the list.
        AppHost.tap(first.findViewById(R.id.tv_delete));
        assertEquals("删除成功", AppHost.toast());
        Row invitation = AppHost.backend().store().first(Store.INVITATION,
                v -> v.l("UserId") == seekerId && "2030-05-07 14:00".equals(v.s("InterviewTime")));
        assertEquals(1L, invitation.l("HiddenBySeeker"));
        assertEquals(1, list.getAdapter().getItemCount());

        AppHost.tap(AppHost.row(list, 0));
        Activity company = AppHost.next();
        assertTrue(company instanceof CompanyInfoActivity);
        // Tapping the remaining row opens the company that sent it, with its id passed as a String
        // extra.
        assertEquals("" + AppHost.companyId("六合印业"), company.getIntent().getStringExtra("id"));
    }

    /** A company with one job that invites the seeker to an interview. */
    private static void invite(String phone, String name, long seekerId, String time) throws Exception {
        String token = AppHost.account(phone, "pwd123", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", name,
                "company_province_id", "320000", "company_city_id", "320100");
        // One job is posted so the invitation has a job_id to refer to.
        AppHost.api("/api/job/company_add_job", token, "job_name", name + "机长", "category_ids", "1,101",
                "job_type", "1", "work_place", "南京市");
        // The job is found by the name built just above, company name plus 机长.
        long job = AppHost.backend().store().first(Store.JOB, j -> (name + "机长").equals(j.s("JobName"))).l("Id");
        AppHost.api("/api/interview/add_invitation", token, "job_id", "" + job, "user_id", "" + seekerId,
                "interview_time", time, "interview_address", "溧水区天生桥大道8号", "link_man", "王经理",
                "link_telephone", "025-5555", "requirements", "带简历");
    }
}
