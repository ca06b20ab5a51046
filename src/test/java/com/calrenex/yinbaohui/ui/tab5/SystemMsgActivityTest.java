/*
 * A Robolectric test runs a system-message flow end to end. It sets up a company with a job and a
 * seeker with a resume, then has the company send an interview invitation using ids read straight
 * from the backend store. The seeker logs in, opens system messages from the tab 5 right icon, and
 * finds the invitation among the screen's texts. Tapping the notice opens a WebActivity titled
 * with it. Marking all messages read is then checked both by the toast and by every MESSAGE row
 * stored for that user.
 */
package com.calrenex.yinbaohui.ui.tab5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Row;
import backend.Store;

/** System messages from tab 5, and marking them all read. */
@RunWith(RobolectricTestRunner.class)
public class SystemMsgActivityTest {

    private static final String PW = "pw123456";

    @Test
    public void seekerReadsNoticesAndMarksThemAllRead() throws Exception {
        String company = AppHost.account("13960720001", PW, 2);
        AppHost.api("/api/company/save_company_data", company, "company_name", "海鸥印务72",
                "first_category_ids", "1001", "second_category_ids", "1101",
                "company_province_id", "110000", "company_city_id", "110100", "company_address", "北京市朝阳区印刷路1号");
        AppHost.api("/api/job/company_add_job", company, "job_name", "海鸥机长72", "category_ids", "1,101",
                "job_type", "1", "work_place", "北京市朝阳区", "working_years_id", "3", "education_id", "4", "salary_id", "3");
        String seeker = AppHost.account("13960720002", PW, 1);
        AppHost.api("/api/resume/save_resume_info", seeker, "name", "王小明", "gender", "1", "age", "28",
                "education_id", "4", "working_years_id", "3");
        // The API calls return tokens, not ids, so the user and job ids for the invitation are
        // read from the backend store by phone and by job name.
        long seekerId = AppHost.backend().store().first(Store.USER, u -> u.s("Phone").equals("13960720002")).l("Id");
        long jobId = AppHost.backend().store().first(Store.JOB, j -> j.s("JobName").equals("海鸥机长72")).l("Id");
        AppHost.api("/api/interview/add_invitation", company, "job_id", "" + jobId, "user_id", "" + seekerId,
                "interview_time", "2030-05-06 10:00", "interview_address", "北京市朝阳区印刷路1号");

        MainActivity home = AppHost.login("13960720002", PW);
        AppHost.tab(home, 4);
        // tab5 takes the view of the last Tab5Fragment in the list; it stays null if there is
        // none.
        View tab5 = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab5Fragment) {
                tab5 = f.getView();
            }
        }
        AppHost.tap(tab5.findViewById(R.id.tt_iv_r));
        SystemMsgActivity messages = AppHost.next();
        // The notice title is built from the names set above: company name, then 邀请您面试, then the
        // job name in 【】.
        String title = "海鸥印务72邀请您面试【海鸥机长72】";
        List<String> texts = AppHost.screenTexts(messages);
        assertTrue(texts.contains(title));

        AppHost.tap(AppHost.row(messages.findViewById(R.id.recyclerview), title));
        WebActivity web = AppHost.next();
        assertEquals(title, web.getIntent().getStringExtra("title"));

        // tt_tv_r is the text button on the message screen's title bar, as opposed to the tt_iv_r
        // icon used to reach it.
        AppHost.tap(messages.findViewById(R.id.tt_tv_r));
        assertEquals("已全部标记为已读", AppHost.toast());
        for (Row m : AppHost.backend().store().select(Store.MESSAGE, m -> m.l("UserId") == seekerId)) {
            assertEquals(1L, m.l("IsRead"));
        }
    }
}
