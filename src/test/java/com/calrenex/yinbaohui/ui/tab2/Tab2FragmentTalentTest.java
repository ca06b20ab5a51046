/*
 * Robolectric tests of a company account browsing job seekers in the second tab and narrowing the
 * list with two popups. job_select opens a category grid and filter_select opens a salary grid.
 * Seekers are created through the resume API, each with a chosen category pair and salary id. The
 * company then logs in, and intentions reads the intention text of each laid-out card. One test
 * pages to the end after filtering and expects the end-of-list toast. The other pulls up first and
 * checks that each popup still yields the first page of its own choice.
 */
package com.calrenex.yinbaohui.ui.tab2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A company browses the talent (resume) list of the Talent tab, with filters. */
@RunWith(RobolectricTestRunner.class)
public class Tab2FragmentTalentTest {

    @Test
    public void categoryAndSalaryFiltersNarrowTheTalentListToItsEnd() throws Exception {
        // Two seekers share category pair 2 and 202 but differ in salary id (3 and 5). The third,
        // in pair 1 and 101, must be dropped by the category filter.
        seeker("13940004401", "2", "202", "3", "糊盒熟手4401");
        seeker("13940004402", "2", "202", "5", "糊盒组长4402");
        seeker("13940004403", "1", "101", "3", "胶印机长4403");
        String phone = "13940004400";
        // The company account gets no profile or licence, yet its list still shows all three
        // seekers.
        AppHost.account(phone, "pw4400", 2);
        View tab2 = openTab2(AppHost.login(phone, "pw4400"));
        RecyclerView list = tab2.findViewById(R.id.recyclerview);
        assertTrue(intentions(list).containsAll(List.of("糊盒熟手4401", "糊盒组长4402", "胶印机长4403")));

        AppHost.tap(tab2.findViewById(R.id.job_select));
        // Robolectric keeps the popup window the tap opened; its content view holds the grid and
        // the confirm button.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapCell(popup, "糊盒");
        AppHost.tap(popup.findViewById(R.id.confirm));
        // Choosing 糊盒 keeps the two seekers in pair 2 and 202 and drops the one in pair 1 and 101.
        List<String> shown = intentions(list);
        assertTrue(shown.containsAll(List.of("糊盒熟手4401", "糊盒组长4402")));
        assertFalse(shown.contains("胶印机长4403"));

        AppHost.tap(tab2.findViewById(R.id.filter_select));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // 5-8千 is expected to keep the salary-3 seeker and drop the salary-5 one.
        tapCell(popup, "5-8千");
        AppHost.tap(popup.findViewById(R.id.confirm));
        shown = intentions(list);
        assertTrue(shown.contains("糊盒熟手4401"));
        assertFalse(shown.contains("糊盒组长4402"));
        // Every card still on screen shows the chosen category and salary labels.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals("糊盒", AppHost.text(list.getChildAt(i), R.id.worker_edu));
            assertEquals("5-8千", AppHost.text(list.getChildAt(i), R.id.worker_price));
        }

        View refresh = tab2.findViewById(R.id.smartRefreshLayout);
        // After two pull-ups the filtered list is expected to have nothing more to load, which
        // raises the end toast.
        AppHost.pullUp(refresh);
        AppHost.pullUp(refresh);
        assertEquals("已经到底啦！\n“还有很多地方等你探索哟”", AppHost.toast());
    }

    @Test
    public void afterAPullUpThePopupsShowTheFirstPageOfTheirChoice() throws Exception {
        // Two seekers in pair 2 and 204 differ in salary; the one in pair 2 and 201 must be
        // removed by category.
        seeker("13940004411", "2", "204", "3", "烫金熟手4411");
        seeker("13940004412", "2", "204", "5", "烫金组长4412");
        seeker("13940004413", "2", "201", "3", "模切机长4413");
        AppHost.account("13940004410", "pw4410", 2);
        View tab2 = openTab2(AppHost.login("13940004410", "pw4410"));
        RecyclerView list = tab2.findViewById(R.id.recyclerview);
        View refresh = tab2.findViewById(R.id.smartRefreshLayout);
        // This pull-up moves the list past its first page before any popup is used. The category
        // choice must still show that choice's first page, with both 烫金 seekers.
        AppHost.pullUp(refresh);

        AppHost.tap(tab2.findViewById(R.id.job_select));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapCell(popup, "烫金");
        AppHost.tap(popup.findViewById(R.id.confirm));
        List<String> shown = intentions(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("烫金熟手4411", "烫金组长4412")));
        assertFalse(shown.contains("模切机长4413"));

        // A second pull-up comes before the salary popup, so the same check covers the salary
        // query.
        AppHost.pullUp(refresh);
        AppHost.tap(tab2.findViewById(R.id.filter_select));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapCell(popup, "5-8千");
        AppHost.tap(popup.findViewById(R.id.confirm));
        shown = intentions(list);
        assertTrue(shown.toString(), shown.contains("烫金熟手4411"));
        assertFalse(shown.contains("烫金组长4412"));
    }

    /** Test setup: a job seeker whose resume has a job intention (categories, salary id). */
    private static void seeker(String phone, String first, String second, String salary, String intention)
            throws Exception {
        // The password is pw plus the phone's last four digits, e.g. 13940004401 gives pw4401.
        String token = AppHost.account(phone, "pw" + phone.substring(7), 1);
        AppHost.api("/api/resume/save_resume_info", token, "name", "人才" + phone.substring(7), "age", "30",
                "working_years_id", "4", "education_id", "3", "gender", "1");
        AppHost.api("/api/resume/save_job_intention", token, "first_category_id", first, "second_category_id", second,
                "work_place", "北京市", "salary_id", salary, "job_type", "1", "job_status", "1",
                "job_intention", intention);
    }

    private static View openTab2(MainActivity home) throws Exception {
        AppHost.tab(home, 1);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab2Fragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no talent tab");
    }

    /** Taps the cell of a popup's grid that shows the text. */
    private static void tapCell(View popup, String text) throws Exception {
        // Lays the popup out so its grid has cells to search.
        AppHost.layoutScreen(popup);
        View cell = AppHost.find(popup, text);
        if (cell == null) {
            throw new AssertionError("no cell " + text + " in " + AppHost.texts(popup));
        }
        View item = cell;
        // Climbs from the matched text view to the row that is a direct child of the RecyclerView,
        // which is the view a row tap goes to.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        // Check boxes take the tap themselves; plain cells report it as a row tap.
        AppHost.tap(cell.isClickable() ? cell : item);
    }

    /** The job intentions of the shown worker cards, top to bottom. */
    private static List<String> intentions(RecyclerView list) {
        // A layout pass first makes the child views match the current data. Only rows that are
        // laid out are read, not the adapter's full contents.
        AppHost.layoutScreen(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(AppHost.text(list.getChildAt(i), R.id.worker_pos));
        }
        return out;
    }
}
