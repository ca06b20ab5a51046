/*
 * Drives the search screen under Robolectric. Each test seeds accounts, companies, jobs and
 * resumes through backend API calls, logs in through the app and reaches the search screen from
 * the Jobs tab. It then checks what the hot-word, history and result lists show, which activity a
 * tap starts, and what LoginBean holds as search history. The helpers split into three groups:
 * company, job and seeker build fixtures; openTab2 and openSearch navigate; word, search and cell
 * drive and read the screen. search settles the app after the keyboard action, so results are in
 * place before any assertion reads them.
 */
package com.calrenex.yinbaohui.ui.tab1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.tab2.Tab2Fragment;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Keyword search on the Jobs/Talent tab (history, hot keys, category tree). */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {

    @Test
    public void seekerSearchesJobsByKeywordThenFromHistoryAndClearsIt() throws Exception {
        // The company exists first so its token can own the jobs. Both jobs share category 1/101,
        // which matches the seeker's intention, so only the keyword can tell them apart.
        String company = company("13921005101", "搜索页印务");
        job(company, "廿一铁人机长岗", "1,101");
        job(company, "廿一普通机长岗", "1,101");
        seeker("13921005102", "搜索求职者", "1", "101");

        HomeSearchActivity search = openSearch(AppHost.login("13921005102", "pw123456"));
        // A freshly logged-in seeker starts with the city label on 全国.
        assertEquals("全国", ((TextView) search.findViewById(R.id.citytv)).getText().toString());
        // These are the seeker's hot words; the company test below expects a different list, so
        // the hot words depend on the account type.
        assertEquals(List.of("机长", "模切", "平面设计", "业务员", "普工", "品质管理"),
                AppHost.texts(AppHost.layout(search.findViewById(R.id.recyclerviewHot))));

        // The keyword is padded with spaces, yet both the result and the stored history use
        // "廿一铁人", so the text is trimmed before it is searched and saved.
        search(search, " 廿一铁人 ");
        RecyclerView results = search.findViewById(R.id.recyclerViewresult);
        // While results are shown, the search panel with the hot words and history is hidden.
        assertFalse(search.findViewById(R.id.search).isShown());
        // The 普通 job has the same category, so excluding it proves matching is by keyword, not by
        // the seeker's intention.
        assertEquals(List.of("廿一铁人机长岗"), AppHost.jobNames(results));
        assertEquals(List.of("廿一铁人"), LoginBean.getBean().getHistory());

        AppHost.tap(cell(results, "廿一铁人机长岗"));
        // getNextStartedActivity takes the intent from the queue, so later checks see only
        // activities started after this one.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());

        // cancel brings back the search panel and empties the search box.
        AppHost.tap(search.findViewById(R.id.cancel));
        assertTrue(search.findViewById(R.id.search).isShown());
        assertEquals("", word(search).getText().toString());
        search(search, "廿一普通");
        AppHost.tap(search.findViewById(R.id.cancel));
        // History is listed newest first: "廿一普通" was searched later and comes first.
        assertEquals(List.of("廿一普通", "廿一铁人"), AppHost.texts(AppHost.layout(search.findViewById(R.id.recyclerviewHistory))));
        // Tapping a history entry runs its search again into the same results list.
        AppHost.tap(cell(search.findViewById(R.id.recyclerviewHistory), "廿一铁人"));
        assertEquals(List.of("廿一铁人机长岗"), AppHost.jobNames(results));
        // Searching an entry already in history neither duplicates it nor moves it to the front.
        assertEquals(List.of("廿一普通", "廿一铁人"), LoginBean.getBean().getHistory());

        // The results view is cancelled first so the history panel and its clear button are on
        // screen.
        AppHost.tap(search.findViewById(R.id.cancel));
        AppHost.tap(search.findViewById(R.id.clear));
        // clear empties both the stored history and the list shown.
        assertTrue(LoginBean.getBean().getHistory().isEmpty());
        assertTrue(AppHost.texts(AppHost.layout(search.findViewById(R.id.recyclerviewHistory))).isEmpty());
    }

    @Test
    public void hotWordAndCategoryChildSearchTheirJobs() throws Exception {
        // The two jobs sit under sibling second-level categories 502 and 503 of group 5, so each
        // search must separate them.
        String company = company("13921005103", "搜索分类印务");
        job(company, "品质管理员岗", "5,502");
        job(company, "设备维修工岗", "5,503");
        seeker("13921005104", "搜索热词求职者", "5", "502");

        HomeSearchActivity search = openSearch(AppHost.login("13921005104", "pw123456"));
        RecyclerView results = search.findViewById(R.id.recyclerViewresult);

        // A hot word is copied into the search box and searched at once.
        AppHost.tap(cell(search.findViewById(R.id.recyclerviewHot), "品质管理"));
        assertEquals("品质管理", word(search).getText().toString());
        List<String> shown = AppHost.jobNames(results);
        // Only the 502 job may appear for this word.
        assertTrue(shown.contains("品质管理员岗") && !shown.contains("设备维修工岗"));

        AppHost.tap(search.findViewById(R.id.cancel));
        // A child of the category tree behaves like a hot word: it fills the box and searches.
        AppHost.tap(cell(search.findViewById(R.id.recyclerviewCate), "设备维修"));
        assertEquals("设备维修", word(search).getText().toString());
        shown = AppHost.jobNames(results);
        assertTrue(shown.contains("设备维修工岗") && !shown.contains("品质管理员岗"));
        // Neither hot-word nor category searches are saved to history, unlike the typed searches
        // in the first test.
        assertTrue(LoginBean.getBean().getHistory().isEmpty());
    }

    @Test
    public void companySearchesResumesAndOpensOne() throws Exception {
        String seeker = seeker("13921005105", "搜索简历人", "4", "402");
        // The intention is saved again with a text carrying a keyword unique to this test, so the
        // resume search can hit exactly one card.
        AppHost.api("/api/resume/save_job_intention", seeker, "first_category_id", "4", "second_category_id", "402",
                "work_place", "北京市", "salary_id", "3", "job_type", "1", "job_intention", "资深跟单廿一钢铁侠");
        // The company's token is not needed; the test logs in through the app with the same phone
        // instead.
        company("13921005106", "搜索简历印务");

        MainActivity home = AppHost.login("13921005106", "pw123456");
        View tab2 = openTab2(home);
        // For a company the Jobs tab's search entry is R.id.search, not the title-bar icon that
        // openSearch uses.
        AppHost.tap(tab2.findViewById(R.id.search));
        HomeSearchActivity search = AppHost.next();
        // These are the company's hot words, which differ from the seeker's list above.
        assertEquals(List.of("机长", "糊盒", "设计", "跟单", "维修"),
                AppHost.texts(AppHost.layout(search.findViewById(R.id.recyclerviewHot))));

        search(search, "廿一钢铁侠");
        RecyclerView results = search.findViewById(R.id.recyclerViewresult);
        View card = cell(results, "资深跟单廿一钢铁侠");
        // Exactly one resume card matches the keyword.
        assertEquals(1, results.getChildCount());
        AppHost.tap(card);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WorkerDetailActivity.class.getName(), detail.getComponent().getClassName());
        long resumeId = AppHost.backend().store().first("Resume", r -> "搜索简历人".equals(r.s("Name"))).l("Id");
        // The worker detail receives the resume's store Id as a string extra named "id".
        assertEquals(String.valueOf(resumeId), detail.getStringExtra("id"));
    }

    // ---------------------------------------------------------------- helpers

    /** A verified company in Beijing; returns its token. */
    private static String company(String phone, String name) throws Exception {
        // Account type 2 is what every company helper here passes; seekers get 1.
        String token = AppHost.account(phone, "pw123456", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", name, "company_info", name,
                "first_category_ids", "1001", "second_category_ids", "1101", "company_city_id", "110100");
        // The business licence is saved as well as the company data.
        AppHost.api("/api/company/save_license_image", token, "business_license", "license.png");
        return token;
    }

    private static void job(String token, String name, String categories) throws Exception {
        // categories is "first,second" as one comma-separated string, e.g. "1,101".
        AppHost.api("/api/job/company_add_job", token, "job_name", name, "category_ids", categories,
                "work_place", "北京市", "salary_id", "3");
    }

    /** A job seeker with a filled-in profile and an intention; returns its token. */
    private static String seeker(String phone, String name, String first, String second) throws Exception {
        String token = AppHost.account(phone, "pw123456", 1);
        AppHost.api("/api/resume/save_resume_info", token, "name", name, "age", "26",
                "working_years_id", "3", "education_id", "5");
        AppHost.api("/api/resume/save_job_intention", token, "first_category_id", first, "second_category_id", second,
                "work_place", "北京市", "salary_id", "3", "job_type", "1", "job_intention", name + "意向");
        return token;
    }

    private static View openTab2(MainActivity home) throws Exception {
        // Switches MainActivity to tab index 1 before looking for Tab2Fragment among the attached
        // fragments. It fails with an AssertionError if that fragment is not among them.
        AppHost.tab(home, 1);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab2Fragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no jobs tab");
    }

    /** The search icon of the Jobs tab's title bar opens the search screen. */
    private static HomeSearchActivity openSearch(MainActivity home) throws Exception {
        View tab2 = openTab2(home);
        // On the seeker's Jobs tab, tt_iv_r2 is the title-bar icon that opens the search screen.
        AppHost.tap(tab2.findViewById(R.id.tt_iv_r2));
        return AppHost.next();
    }

    private static EditText word(HomeSearchActivity search) {
        return search.findViewById(R.id.word);
    }

    /** Types into the search box and presses the keyboard's search key. */
    private static void search(HomeSearchActivity search, String text) throws Exception {
        word(search).setText(text);
        // Simulates the keyboard's search key, the same path a user's IME action takes.
        word(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The settle is needed so the search results are loaded before the caller asserts.
        AppHost.settle();
    }

    /** The row (or the cell of a row's inner grid) of a list that shows the text. */
    private static View cell(View list, String text) {
        // The lookup searches the laid-out list for a view showing the text. If it finds none, it
        // fails with every text the list shows, to make the miss easy to read.
        View view = AppHost.find(AppHost.layout(list), text);
        if (view == null) {
            throw new AssertionError("no row shows \"" + text + "\": " + AppHost.texts(list));
        }
        // Climbs from the text view to the direct child of the nearest RecyclerView. That child is
        // the row or grid cell the adapter bound and the view whose click counts. With a nested
        // grid, the climb stops at the inner grid's cell.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
