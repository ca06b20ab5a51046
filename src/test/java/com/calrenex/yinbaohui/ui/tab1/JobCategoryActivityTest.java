/*
 * Checks that the Jobs tab can be narrowed to one job category and reset again. A company
 * publishes two jobs under categories 2/203 and 2/204, and a seeker whose intention is 2/203 logs
 * in. The tab's keyword box starts on the intention and filters the list to match. Tapping the box
 * opens JobCategoryActivity: a left column of groups drives the right column of children, and
 * picking a child closes the picker and filters by it. Backing out of the picker without a pick
 * resets the box to its placeholder and lists every job.
 */
package com.calrenex.yinbaohui.ui.tab1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.tab2.Tab2Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Narrow the Jobs tab to one job category. */
@RunWith(RobolectricTestRunner.class)
public class JobCategoryActivityTest {

    @Test
    public void pickedCategoryNarrowsTheJobsAndBackingOutClearsIt() throws Exception {
        String company = AppHost.account("13921004101", "pw123456", 2);
        AppHost.api("/api/company/save_company_data", company, "company_name", "岗位分类印务",
                "first_category_ids", "1001", "second_category_ids", "1101", "company_city_id", "110100");
        AppHost.api("/api/company/save_license_image", company, "business_license", "license.png");
        AppHost.api("/api/job/company_add_job", company, "job_name", "分类覆膜岗", "category_ids", "2,203",
                "work_place", "北京市", "salary_id", "3");
        AppHost.api("/api/job/company_add_job", company, "job_name", "分类烫金岗", "category_ids", "2,204",
                "work_place", "北京市", "salary_id", "3");
        String seeker = AppHost.account("13921004102", "pw123456", 1);
        AppHost.api("/api/resume/save_resume_info", seeker, "name", "分类求职者", "age", "26",
                "working_years_id", "3", "education_id", "5");
        AppHost.api("/api/resume/save_job_intention", seeker, "first_category_id", "2", "second_category_id", "203",
                "work_place", "北京市", "salary_id", "3", "job_type", "1", "job_intention", "覆膜");

        MainActivity home = AppHost.login("13921004102", "pw123456");
        View tab2 = openTab2(home);
        TextView box = tab2.findViewById(R.id.search_keyword);
        RecyclerView jobs = tab2.findViewById(R.id.recyclerview);
        // The keyword box is prefilled from the seeker's intention text, and the list is already
        // filtered to it.
        assertEquals("覆膜", box.getText().toString());
        List<String> shown = AppHost.jobNames(jobs);
        assertTrue(shown.contains("分类覆膜岗") && !shown.contains("分类烫金岗"));

        AppHost.tap(box);
        JobCategoryActivity picker = AppHost.next();
        RecyclerView right = picker.findViewById(R.id.recyclerview_right);
        // Before any group is tapped, the right column shows the children of the group selected by
        // default.
        assertTrue(AppHost.texts(AppHost.layout(right)).contains("胶印机长"));
        AppHost.tap(AppHost.row(picker.findViewById(R.id.recyclerview_left), "印后加工"));
        // Tapping a left group replaces the right column with that group's five children, in this
        // order.
        assertEquals(List.of("模切", "糊盒", "覆膜", "烫金", "装订"), AppHost.texts(AppHost.layout(right)));
        AppHost.tap(AppHost.row(right, "烫金"));

        // Picking a child finishes the picker and writes the child's name into the Jobs tab's box.
        assertTrue(picker.isFinishing());
        assertEquals("烫金", box.getText().toString());
        shown = AppHost.jobNames(jobs);
        assertTrue(shown.contains("分类烫金岗") && !shown.contains("分类覆膜岗"));

        AppHost.tap(box);
        JobCategoryActivity again = AppHost.next();
        // Backs out of the picker without picking; the settle lets the tab reload before the
        // checks.
        again.onBackPressed();
        AppHost.settle();
        assertTrue(again.isFinishing());
        // Leaving the picker without a pick clears the filter: the box shows its placeholder and
        // both jobs are listed.
        assertEquals("选择岗位", box.getText().toString());
        List<String> all = AppHost.jobNames(jobs);
        // The list is passed as the failure message so a miss shows what was listed.
        assertTrue(all.toString(), all.contains("分类覆膜岗") && all.contains("分类烫金岗"));
    }

    // ---------------------------------------------------------------- helpers

    private static View openTab2(MainActivity home) throws Exception {
        // Tab index 1 holds Tab2Fragment. The search fails with an AssertionError if that fragment
        // is not attached after the switch.
        AppHost.tab(home, 1);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab2Fragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no jobs tab");
    }
}
