/*
 * Walks from the home tab's job list to a job's detail page, then on to the company's info page,
 * and checks the profile, the job category chips and the filtered job list. A company account
 * saves its profile and posts two jobs in different categories. A separate seeker account saves a
 * resume, logs in and drives the screens. The final tap shows that a row in the company's job list
 * leads back to JobDetailActivity.
 */
package com.calrenex.yinbaohui.ui.tab1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A company's profile with its open jobs, opened from a job's detail page. */
@RunWith(RobolectricTestRunner.class)
public class CompanyInfoActivityTest {

    /** Profile and jobs by category; a job row opens that job. */
    @Test
    public void seekerBrowsesTheCompanyJobsByCategoryAndOpensOne() throws Exception {
        String token = AppHost.account("13922000401", "pw123456", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", "云帆印务",
                "company_info", "<p>云帆简介</p>", "first_category_ids", "1001", "second_category_ids", "1101",
                "company_province_id", "110000", "company_city_id", "110100", "company_address", "顺义区空港路5号",
                "company_link_man", "林峰", "company_telephone", "13900001111");
        // category_ids is a comma-separated pair, first level then second level; the two jobs
        // differ in both, so each job gets its own chip.
        job(token, "云帆胶印机长", "1,101");
        job(token, "云帆模切师傅", "2,201");
        // The seeker saves a resume before logging in and then browses as that account.
        String seeker = AppHost.account("13922000402", "pw123456", 1);
        AppHost.api("/api/resume/save_resume_info", seeker, "name", "刘一", "working_years_id", "3");

        MainActivity home = AppHost.login("13922000402", "pw123456");
        AppHost.tap(AppHost.row(tab1List(home), "云帆胶印机长"));
        JobDetailActivity job = AppHost.next();
        AppHost.tap(job.findViewById(R.id.company_rll));
        CompanyInfoActivity info = AppHost.next();

        List<String> texts = AppHost.screenTexts(info);
        assertTrue(texts.toString(), texts.containsAll(List.of("企业信息", "云帆印务", "胶印厂 | 北京北京市", "顺义区空港路5号")));
        RecyclerView chips = info.findViewById(R.id.recyclerview);
        // There is one chip per job category. The 模切 chip sits at position 0, and the job list
        // below also starts with that job, so the job added last comes first.
        assertEquals(2, chips.getAdapter().getItemCount());
        assertEquals(0, chips.getChildAdapterPosition(AppHost.row(chips, "模切")));
        RecyclerView jobs = info.findViewById(R.id.recyclerviewHistory);
        // The first four texts belong to the first row: the job name, the salary, the job type,
        // then place, experience, education and gender joined with spaced bars.
        assertEquals(List.of("云帆模切师傅", "5-8千", "全职", "北京市顺义区  |  1-3年  |  大专  |  不限"),
                AppHost.texts(jobs).subList(0, 4));

        // Tapping the other chip narrows the list to that category, which leaves a single row.
        AppHost.tap(AppHost.row(chips, "胶印机长"));
        assertEquals("云帆胶印机长", AppHost.texts(jobs).get(0));
        assertEquals(1, jobs.getAdapter().getItemCount());

        AppHost.tap(AppHost.row(jobs, "云帆胶印机长"));
        JobDetailActivity opened = AppHost.next();
        // The job page opened from the company's list shows the name of the job that was tapped.
        assertEquals("云帆胶印机长", ((TextView) opened.findViewById(R.id.job_name)).getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    private static void job(String token, String name, String categories) throws Exception {
        // Every field except the name and the categories is the same for both jobs, including the
        // contact, which matches the company profile.
        AppHost.api("/api/job/company_add_job", token, "job_name", name, "category_ids", categories,
                "job_type", "1", "work_place", "北京市顺义区", "working_years_id", "3", "education_id", "4",
                "salary_id", "3", "gender", "0", "requirement", "有经验者优先", "link_man", "林峰",
                "link_telephone", "13900001111");
    }

    /**
     * Returns the job list of the first Tab1Fragment found; if there is none, the test fails with
     * an AssertionError rather than a NullPointerException.
     */
    private static RecyclerView tab1List(MainActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab1Fragment) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no home tab");
    }
}
