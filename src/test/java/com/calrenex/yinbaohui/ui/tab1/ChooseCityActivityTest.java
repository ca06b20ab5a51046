/*
 * Checks the two city pickers against job, talent and company lists, seeding every company, job
 * and resume through AppHost.api before logging in. ChooseCityActivity serves the jobs tab and the
 * job search: a choice made in either must show in both and be stored as LoginBean's tab-2 city
 * id. ChooseCity2Activity serves the home search and stores a separate home city id. A picker that
 * finishes is torn down by close, and each test reads the calling screen only after that. chip
 * lays out a picker's city list so each chip can be found by its text.
 */
package com.calrenex.yinbaohui.ui.tab1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.tab2.Tab2Fragment;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Choose the city used by the lists (Jobs tab picker and the home lists' picker). */
@RunWith(RobolectricTestRunner.class)
public class ChooseCityActivityTest {

    @Test
    public void cityChipNarrowsTheJobsTabAndAllCitiesWidensIt() throws Exception {
        // All three jobs belong to one company, so the filtering checked below has to go by each
        // job's work place, not the company's city id.
        String company = company("13921007101", "廿一选城北京印务", "110100");
        job(company, "廿一选城上海装订岗", "上海市");
        job(company, "廿一选城北京装订岗", "北京市");
        job(company, "廿一选城苏州装订岗", "苏州市");
        // The seeker's intention is Beijing, yet before any choice both the Shanghai and the
        // Beijing job are expected on the list.
        seeker("13921007102");

        View tab2 = openTab2(AppHost.login("13921007102", "pw123456"));
        RecyclerView jobs = tab2.findViewById(R.id.recyclerview);
        assertTrue(AppHost.jobNames(jobs).containsAll(List.of("廿一选城上海装订岗", "廿一选城北京装订岗")));

        AppHost.tap(tab2.findViewById(R.id.city_name));
        ChooseCityActivity picker = AppHost.next();
        EditText input = picker.findViewById(R.id.input_city);
        input.setText("上海");
        // Searching for 上海 is expected to colour the matching chip #3f73fc and leave others, such
        // as 广州, at #999999, without choosing anything.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle();
        assertEquals(Color.parseColor("#3f73fc"), ((TextView) chip(picker, "上海")).getCurrentTextColor());
        assertEquals(Color.parseColor("#999999"), ((TextView) chip(picker, "广州")).getCurrentTextColor());
        AppHost.tap(chip(picker, "上海"));
        // The picker finishes on the chip tap; close then runs its pause, stop and destroy, and
        // only after that are the tab's label, list and stored id read.
        close(picker);
        assertEquals("上海市", ((TextView) tab2.findViewById(R.id.city_name)).getText().toString());
        List<String> shown = AppHost.jobNames(jobs);
        assertTrue(shown.contains("廿一选城上海装订岗"));
        assertFalse(shown.contains("廿一选城北京装订岗"));
        // The 上海 chip is expected to store 310100 as the tab-2 city id.
        assertEquals("310100", LoginBean.getBean().getTab2SelectCityId());

        AppHost.tap(tab2.findViewById(R.id.city_name));
        ChooseCityActivity again = AppHost.next();
        // The all entry resets the label to 全国 and brings back jobs from every city.
        AppHost.tap(again.findViewById(R.id.all));
        close(again);
        assertEquals("全国", ((TextView) tab2.findViewById(R.id.city_name)).getText().toString());
        assertTrue(AppHost.jobNames(jobs).containsAll(List.of("廿一选城上海装订岗", "廿一选城北京装订岗")));

        // a city of the backend's area list beyond the first bundled twelve is offered too
        AppHost.tap(tab2.findViewById(R.id.city_name));
        ChooseCityActivity third = AppHost.next();
        // 苏州 must appear as a chip and is expected to store 320500.
        AppHost.tap(chip(third, "苏州"));
        close(third);
        assertEquals("苏州市", ((TextView) tab2.findViewById(R.id.city_name)).getText().toString());
        assertEquals("320500", LoginBean.getBean().getTab2SelectCityId());
        shown = AppHost.jobNames(jobs);
        assertTrue(shown.contains("廿一选城苏州装订岗"));
        assertFalse(shown.contains("廿一选城北京装订岗"));
    }

    @Test
    public void jobSearchFollowsTheChosenCity() throws Exception {
        String company = company("13921007111", "廿一搜城印务", "110100");
        job(company, "廿一搜城上海装订岗", "上海市");
        job(company, "廿一搜城北京装订岗", "北京市");
        seeker("13921007112");

        View tab2 = openTab2(AppHost.login("13921007112", "pw123456"));
        AppHost.tap(tab2.findViewById(R.id.tt_iv_r2));
        HomeSearchActivity search = AppHost.next();
        EditText word = search.findViewById(R.id.word);
        word.setText("廿一搜城");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle();
        RecyclerView results = search.findViewById(R.id.recyclerViewresult);
        // Both matches come back with the Beijing job first, even though the Shanghai job was
        // added first.
        assertEquals(List.of("廿一搜城北京装订岗", "廿一搜城上海装订岗"), AppHost.jobNames(results));

        AppHost.tap(search.findViewById(R.id.city));
        ChooseCityActivity picker = AppHost.next();
        AppHost.tap(chip(picker, "上海"));
        close(picker);
        assertEquals("上海市", ((TextView) search.findViewById(R.id.citytv)).getText().toString());
        assertEquals(List.of("廿一搜城上海装订岗"), AppHost.jobNames(results));
        // The search's choice also changed the jobs tab's label, so the two screens share one
        // chosen city.
        assertEquals("上海市", ((TextView) tab2.findViewById(R.id.city_name)).getText().toString());
    }

    @Test
    public void locatingPicksTheDeviceCityAndBackingOutMeansAllCities() throws Exception {
        String company = company("13921007103", "廿一选城广州印务", "440100");
        job(company, "定位广州装订岗", "广州市");
        job(company, "定位北京装订岗", "北京市");
        seeker("13921007104");

        View tab2 = openTab2(AppHost.login("13921007104", "pw123456"));
        RecyclerView jobs = tab2.findViewById(R.id.recyclerview);
        // Location permissions are granted and a GPS position is simulated before the picker
        // opens, so its location button has a position to read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // The test expects this position to resolve to 广州市.
        here.setLatitude(23.12);
        here.setLongitude(113.25);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);

        AppHost.tap(tab2.findViewById(R.id.city_name));
        ChooseCityActivity picker = AppHost.next();
        AppHost.tap(picker.findViewById(R.id.location));
        // After 150 ms the located city is already stored in LoginBean. Another 200 ms then pass
        // before close, which asserts that the picker has finished.
        pass(150);
        assertEquals("广州市", LoginBean.getBean().getCity());
        pass(200);
        close(picker);
        assertEquals("广州市", ((TextView) tab2.findViewById(R.id.city_name)).getText().toString());
        List<String> shown = AppHost.jobNames(jobs);
        assertTrue(shown.contains("定位广州装订岗"));
        assertFalse(shown.contains("定位北京装订岗"));

        AppHost.tap(tab2.findViewById(R.id.city_name));
        ChooseCityActivity again = AppHost.next();
        // When the picker opens again, the location button is labelled with the located city.
        assertEquals("广州市", ((TextView) again.findViewById(R.id.location)).getText().toString());
        // Backing out without a choice is expected to reset the label to 全国 and store 0 as the id,
        // rather than keep 广州市.
        again.onBackPressed();
        close(again);
        assertEquals("全国", ((TextView) tab2.findViewById(R.id.city_name)).getText().toString());
        assertEquals("0", LoginBean.getBean().getTab2SelectCityId());
    }

    @Test
    public void companyNarrowsTheTalentListByCity() throws Exception {
        // Two seekers share a category but intend different cities; the company's talent list is
        // expected to filter by that intended city.
        for (String[] who : new String[][]{{"13921007108", "上海市", "廿一选城沪上糊盒人"}, {"13921007109", "北京市", "廿一选城京城糊盒人"}}) {
            String token = AppHost.account(who[0], "pw123456", 1);
            AppHost.api("/api/resume/save_resume_info", token, "name", who[2], "age", "30", "working_years_id", "3");
            AppHost.api("/api/resume/save_job_intention", token, "first_category_id", "2", "second_category_id", "202",
                    "work_place", who[1], "salary_id", "3", "job_type", "1", "job_intention", who[2]);
        }
        company("13921007110", "廿一选城招聘印务", "110100");

        View tab2 = openTab2(AppHost.login("13921007110", "pw123456"));
        RecyclerView talents = tab2.findViewById(R.id.recyclerview);
        assertTrue(AppHost.texts(AppHost.layout(talents)).containsAll(List.of("廿一选城沪上糊盒人", "廿一选城京城糊盒人")));

        // A company account sees the talent layout, whose picker button and label are choose_city
        // and city_name_1 rather than the ids used for seekers.
        AppHost.tap(tab2.findViewById(R.id.choose_city));
        ChooseCityActivity picker = AppHost.next();
        AppHost.tap(chip(picker, "上海"));
        close(picker);
        assertEquals("上海市", ((TextView) tab2.findViewById(R.id.city_name_1)).getText().toString());
        List<String> shown = AppHost.texts(AppHost.layout(talents));
        assertTrue(shown.contains("廿一选城沪上糊盒人"));
        assertFalse(shown.contains("廿一选城京城糊盒人"));
    }

    @Test
    public void homeCityPickerReloadsTheCompanySearch() throws Exception {
        company("13921007105", "廿一选城沪上彩印", "310100");
        company("13921007106", "廿一选城京城彩印", "110100");
        AppHost.account("13921007107", "pw123456", 1);
        MainActivity home = AppHost.login("13921007107", "pw123456");
        HomeSearch2Activity search = null;
        // search stays null if no Tab1Fragment is attached, and the test then fails with a
        // NullPointerException on the next line.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab1Fragment) {
                AppHost.tap(f.getView().findViewById(R.id.search));
                search = AppHost.next();
            }
        }
        EditText word = search.findViewById(R.id.word);
        word.setText("廿一选城");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle();
        RecyclerView results = search.findViewById(R.id.recyclerViewresult);
        assertTrue(companyNames(results).containsAll(List.of("廿一选城沪上彩印", "廿一选城京城彩印")));

        AppHost.tap(search.findViewById(R.id.city));
        ChooseCity2Activity picker = AppHost.next();
        AppHost.tap(chip(picker, "上海"));
        // ChooseCity2Activity must already be finishing right after the chip tap, and the search
        // screen is read without calling close.
        assertTrue(picker.isFinishing());
        assertEquals("上海市", ((TextView) search.findViewById(R.id.citytv)).getText().toString());
        assertEquals(List.of("廿一选城沪上彩印"), companyNames(results));
        // This picker writes the home city id, which is kept apart from the tab-2 id the other
        // picker writes.
        assertEquals("310100", LoginBean.getBean().getHomeSelectCityId());
    }

    // ---------------------------------------------------------------- helpers

    /** A verified company in a city; returns its token. */
    private static String company(String phone, String name, String cityId) throws Exception {
        // A group-2 account gets its company data with the given city id and a license image
        // before its token is returned.
        String token = AppHost.account(phone, "pw123456", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", name, "company_info", name,
                "first_category_ids", "1001", "second_category_ids", "1101", "company_city_id", cityId);
        AppHost.api("/api/company/save_license_image", token, "business_license", "license.png");
        return token;
    }

    private static void job(String token, String name, String place) throws Exception {
        // Every job gets category ids 2,205 and salary 3, so jobs differ only by name and work
        // place.
        AppHost.api("/api/job/company_add_job", token, "job_name", name, "category_ids", "2,205",
                "work_place", place, "salary_id", "3");
    }

    /** A job seeker whose intention is 装订 in Beijing. */
    private static void seeker(String phone) throws Exception {
        // The resume info and the job intention are saved before login, so the jobs tab opens with
        // them in place.
        String token = AppHost.account(phone, "pw123456", 1);
        AppHost.api("/api/resume/save_resume_info", token, "name", "廿一选城求职者", "age", "26",
                "working_years_id", "3", "education_id", "5");
        AppHost.api("/api/resume/save_job_intention", token, "first_category_id", "2", "second_category_id", "205",
                "work_place", "北京市", "salary_id", "3", "job_type", "1", "job_intention", "装订");
    }

    private static View openTab2(MainActivity home) throws Exception {
        // Index 1 selects the jobs tab; the Tab2Fragment is then found by class, and its view must
        // already exist.
        AppHost.tab(home, 1);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab2Fragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no jobs tab");
    }

    /** The city chip with that name in a picker's list. */
    private static View chip(Activity picker, String name) {
        ListView list = picker.findViewById(R.id.total_city_lv);
        // A ListView creates row views only during layout, so it is measured and laid out at 1080
        // by 8000 pixels so that its rows exist as children. A row beyond that height would not be
        // searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row holds its own RecyclerView of chips, which also needs a layout before its
            // children can be read.
            RecyclerView chips = AppHost.layout(list.getChildAt(i).findViewById(R.id.recyclerview));
            for (int j = 0; j < chips.getChildCount(); j++) {
                TextView chip = chips.getChildAt(j).findViewById(R.id.city_name_tv2);
                // contentEquals compares by characters against the chip's CharSequence, so styled
                // text still matches.
                if (name.contentEquals(chip.getText())) {
                    return chip;
                }
            }
        }
        throw new AssertionError("no city chip " + name);
    }

    /** What the system does with a screen that finished: pauses, stops and destroys it. */
    private static void close(Activity activity) throws Exception {
        // Only a screen that is already finishing may be closed, which also checks that the tap
        // finished the picker.
        assertTrue(activity.isFinishing());
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // The callbacks are called by hand in the order the system uses.
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnDestroy(activity);
        // settle runs after the teardown so that work it starts can finish before the caller is
        // read.
        AppHost.settle();
    }

    /** Lets the given time pass on the main thread, then lets requests finish. */
    private static void pass(int millis) throws Exception {
        // idleFor advances the main looper's clock and runs the posts that fall due within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        AppHost.settle();
    }

    private static List<String> companyNames(RecyclerView list) {
        // The list is laid out first so its rows exist; names are read from those child views in
        // on-screen order, not from the adapter.
        AppHost.layout(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.company_name)).getText().toString());
        }
        return names;
    }
}
