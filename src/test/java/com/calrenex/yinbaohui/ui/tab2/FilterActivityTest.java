/*
 * Robolectric test of the job filter screen, which a job seeker opens from the second tab. A
 * verified company posts two jobs that differ only in salary id, and a seeker whose intention
 * matches logs in. The test ticks one chip in each of the four groups and confirms, then checks
 * the values saved in FilterEvent and the narrowed job list. On reopening, the earlier choice is
 * still ticked. Reset unticks every chip, sets salary to "0", keeps the screen open and leaves the
 * list unchanged.
 */
package com.calrenex.yinbaohui.ui.tab2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.utils.sp.bean.FilterEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Filter the jobs of the Jobs tab (refresh time, salary, experience, education). */
@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    /**
     * The test tells a ticked chip from an unticked one only by this text colour.
     */
    private static final int CHECKED = Color.parseColor("#3f73fc");

    @Test
    public void chosenFiltersNarrowTheJobsAndResetUnticksThem() throws Exception {
        String company = AppHost.account("13921003101", "pw123456", 2);
        AppHost.api("/api/company/save_company_data", company, "company_name", "筛选页印务",
                "first_category_ids", "1001", "second_category_ids", "1101", "company_city_id", "110100");
        AppHost.api("/api/company/save_license_image", company, "business_license", "license.png");
        // The two jobs share category, place, education and working years and differ only in
        // salary id, 4 here and 2 below, so only the salary choice can separate them.
        AppHost.api("/api/job/company_add_job", company, "job_name", "数码高薪岗", "category_ids", "1,104",
                "work_place", "北京市", "salary_id", "4", "education_id", "5", "working_years_id", "3");
        AppHost.api("/api/job/company_add_job", company, "job_name", "数码低薪岗", "category_ids", "1,104",
                "work_place", "北京市", "salary_id", "2", "education_id", "5", "working_years_id", "3");
        String seeker = AppHost.account("13921003102", "pw123456", 1);
        AppHost.api("/api/resume/save_resume_info", seeker, "name", "筛选求职者", "age", "26",
                "working_years_id", "3", "education_id", "5");
        // The intention uses the same category pair 1 and 104 as both jobs, so both are listed
        // before any filter is applied.
        AppHost.api("/api/resume/save_job_intention", seeker, "first_category_id", "1", "second_category_id", "104",
                "work_place", "北京市", "salary_id", "4", "job_type", "1", "job_intention", "数码印刷");

        MainActivity home = AppHost.login("13921003102", "pw123456");
        View tab2 = openTab2(home);
        RecyclerView jobs = tab2.findViewById(R.id.recyclerview);
        assertTrue(AppHost.jobNames(jobs).containsAll(List.of("数码低薪岗", "数码高薪岗")));

        AppHost.tap(tab2.findViewById(R.id.filter));
        FilterActivity filter = AppHost.next();
        // The refresh-time group must offer exactly these three chips, in this order.
        assertEquals(List.of("不限", "一天", "两天"), AppHost.texts(AppHost.layout(filter.findViewById(R.id.recyclerview1))));
        chip(filter, R.id.recyclerview1, "一天");
        // chip returns a fresh lookup after the tap, so the colour read here is the one drawn
        // after the chip was ticked.
        assertEquals(CHECKED, chip(filter, R.id.recyclerview2, "8千-1.2万").getCurrentTextColor());
        chip(filter, R.id.recyclerview3, "1-3年");
        chip(filter, R.id.recyclerview4, "本科");
        AppHost.tap(filter.findViewById(R.id.filter_confirm));

        assertTrue(filter.isFinishing());
        // FilterEvent.getBean reads back what confirm saved.
        FilterEvent saved = FilterEvent.getBean();
        // Saved ids in the order refresh time, salary, working years, education. The 8千-1.2万 chip
        // is expected to save salary "4", the same id as the job kept below.
        assertEquals(List.of("2", "4", "3", "5"),
                List.of(saved.getRefresh_time(), saved.getSalary(), saved.getWorking_years(), saved.getEducation()));
        List<String> shown = AppHost.jobNames(jobs);
        assertTrue(shown.contains("数码高薪岗"));
        // Only the salary-4 job survives the salary choice.
        assertFalse(shown.contains("数码低薪岗"));

        AppHost.tap(tab2.findViewById(R.id.filter));
        FilterActivity again = AppHost.next();
        TextView education = (TextView) AppHost.find(AppHost.layout(again.findViewById(R.id.recyclerview4)), "本科");
        // The reopened screen restores the last confirmed choice from the saved filter.
        assertEquals(CHECKED, education.getCurrentTextColor());
        AppHost.tap(again.findViewById(R.id.filter_reset));
        // Unlike confirm, reset clears the choices but does not close the screen.
        assertFalse(again.isFinishing());
        for (int list : new int[]{R.id.recyclerview1, R.id.recyclerview2, R.id.recyclerview3, R.id.recyclerview4}) {
            RecyclerView chips = AppHost.layout(again.findViewById(list));
            for (int i = 0; i < chips.getChildCount(); i++) {
                // Every chip in all four groups must be drawn in a colour other than the ticked
                // one.
                assertTrue(((TextView) chips.getChildAt(i).findViewById(R.id.text)).getCurrentTextColor() != CHECKED);
            }
        }
        assertEquals("0", FilterEvent.getBean().getSalary());
        // Reset by itself does not reload the jobs, so the list still matches the confirmed
        // filter.
        assertEquals(shown, AppHost.jobNames(jobs));
    }

    // ---------------------------------------------------------------- helpers

    /** Taps the chip with that text in one of the filter's groups and returns it. */
    private static TextView chip(FilterActivity filter, int group, String text) throws Exception {
        // The group's list is laid out first, so its chips exist as child views to search.
        TextView chip = (TextView) AppHost.find(AppHost.layout(filter.findViewById(group)), text);
        if (chip == null) {
            throw new AssertionError("no chip \"" + text + "\"");
        }
        AppHost.tap(chip);
        // Looks the chip up again instead of returning the tapped view, so the caller reads the
        // row as it stands after the tap.
        return (TextView) AppHost.find(AppHost.layout(filter.findViewById(group)), text);
    }

    /**
     * Switches to tab index 1 and returns the attached Tab2Fragment's view, or fails the test if
     * there is none.
     */
    private static View openTab2(MainActivity home) throws Exception {
        AppHost.tab(home, 1);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab2Fragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no jobs tab");
    }
}
