/*
 * Covers the company search screen opened from the home tab's search box: keyword search, saved
 * history, hot keys, the category tree and paging. A search types into the word box and fires the
 * keyboard's search action. The screen then hides its search panel and shows the results list
 * until cancel brings the panel back. History is read from LoginBean. Results are read either as
 * an item count from the adapter or as the names in the laid-out rows, which cover only attached
 * children.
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
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Search companies by keyword (history, hot keys, category tree). */
@RunWith(RobolectricTestRunner.class)
public class HomeSearch2ActivityTest {

    /**
     * Keyword search shows only the matching companies, records the term in history and opens a
     * company's detail with its id as a string extra. Tapping a history cell, clearing history and
     * a blank query are checked after that.
     */
    @Test
    public void seekerSearchesCompaniesByKeywordAndTheTermGoesToHistory() throws Exception {
        // The two names differ in their first four characters, so each keyword below matches
        // exactly one company.
        company("13921006101", "廿一星河彩印坊", "1001", "1102");
        company("13921006102", "廿一月光彩印坊", "1001", "1102");
        AppHost.account("13921006103", "pw123456", 1);

        HomeSearch2Activity search = openSearch(AppHost.login("13921006103", "pw123456"));
        assertEquals(List.of("印刷厂", "包装厂", "纸箱", "油墨", "数码快印"),
                AppHost.texts(AppHost.layout(search.findViewById(R.id.recyclerviewHot))));
        assertTrue(AppHost.texts(AppHost.layout(search.findViewById(R.id.recyclerviewCate))).contains("油墨耗材"));

        search(search, "廿一星河");
        RecyclerView results = search.findViewById(R.id.recyclerViewresult);
        // The search panel is hidden while results are shown.
        assertFalse(search.findViewById(R.id.search).isShown());
        assertEquals(List.of("廿一星河彩印坊"), companyNames(results));
        assertEquals(List.of("廿一星河"), LoginBean.getBean().getHistory());

        AppHost.tap(cell(results, "廿一星河彩印坊"));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), detail.getComponent().getClassName());
        long id = AppHost.backend().store().first("Company", c -> "廿一星河彩印坊".equals(c.s("CompanyName"))).l("Id");
        // The id extra is the store's Id written as a string.
        assertEquals(String.valueOf(id), detail.getStringExtra("id"));

        AppHost.tap(search.findViewById(R.id.cancel));
        assertTrue(search.findViewById(R.id.search).isShown());
        // Cancel also empties the word box.
        assertEquals("", word(search).getText().toString());
        search(search, "廿一月光");
        assertEquals(List.of("廿一月光彩印坊"), companyNames(results));
        AppHost.tap(search.findViewById(R.id.cancel));
        // Tapping a history cell runs that term again.
        AppHost.tap(cell(search.findViewById(R.id.recyclerviewHistory), "廿一星河"));
        assertEquals(List.of("廿一星河彩印坊"), companyNames(results));
        // History lists the newest term first; rerunning 廿一星河 from history neither duplicates it
        // nor moves it to the front.
        assertEquals(List.of("廿一月光", "廿一星河"), LoginBean.getBean().getHistory());

        AppHost.tap(search.findViewById(R.id.cancel));
        AppHost.tap(search.findViewById(R.id.clear));
        assertTrue(LoginBean.getBean().getHistory().isEmpty());
        assertTrue(AppHost.texts(AppHost.layout(search.findViewById(R.id.recyclerviewHistory))).isEmpty());

        // Two spaces are saved as an empty term, so the keyword is trimmed before it goes into
        // history, and the empty keyword still returns companies.
        search(search, "  ");
        assertEquals(List.of(""), LoginBean.getBean().getHistory());
        assertFalse(companyNames(results).isEmpty());
    }

    /**
     * Hot words and category children fill the word box and run a search, but neither adds to
     * history.
     */
    @Test
    public void hotWordAndCategoryChildSearchTheirCompanies() throws Exception {
        company("13921006104", "青松油墨行", "1004", "1401");
        company("13921006105", "白杨版材行", "1004", "1402");
        AppHost.account("13921006106", "pw123456", 2);

        HomeSearch2Activity search = openSearch(AppHost.login("13921006106", "pw123456"));
        RecyclerView results = search.findViewById(R.id.recyclerViewresult);

        AppHost.tap(cell(search.findViewById(R.id.recyclerviewHot), "油墨"));
        assertEquals("油墨", word(search).getText().toString());
        List<String> inks = companyNames(results);
        assertTrue(inks.toString(), inks.contains("青松油墨行") && inks.contains("白杨版材行"));

        AppHost.tap(search.findViewById(R.id.cancel));
        AppHost.tap(cell(search.findViewById(R.id.recyclerviewCate), "版材"));
        assertEquals("版材", word(search).getText().toString());
        List<String> plates = companyNames(results);
        assertTrue(plates.contains("白杨版材行") && !plates.contains("青松油墨行"));
        assertTrue(LoginBean.getBean().getHistory().isEmpty());
    }

    /**
     * Paging: with eleven matches the first page holds ten rows and a pull-up loads the eleventh.
     * Every new query, whether typed, taken from history, a category or a hot key, must start
     * again from its first page.
     */
    @Test
    public void afterAPullUpANewQueryShowsOnlyItsFirstPage() throws Exception {
        for (int i = 1; i <= 11; i++) {
            // %02d pads the counter, which gives the phones 13921006201 to 13921006211.
            company(String.format("139210062%02d", i), "廿一翻页彩印" + i, "1001", "1101");
        }
        company("13921006220", "廿一另一家胶水行", "1004", "1403");
        AppHost.account("13921006221", "pw123456", 1);
        HomeSearch2Activity search = openSearch(AppHost.login("13921006221", "pw123456"));
        RecyclerView results = search.findViewById(R.id.recyclerViewresult);

        search(search, "廿一翻页");
        pullUp(search);
        // Ten rows from the first page plus one from the pull-up.
        assertEquals(11, results.getAdapter().getItemCount());
        search(search, "廿一另一家");
        assertEquals(List.of("廿一另一家胶水行"), companyNames(results));

        // After a pull-up on the single-result list, the history query must again show ten rows
        // instead of continuing the paging.
        pullUp(search);
        AppHost.tap(search.findViewById(R.id.cancel));
        AppHost.tap(cell(search.findViewById(R.id.recyclerviewHistory), "廿一翻页"));
        assertEquals(10, results.getAdapter().getItemCount());

        pullUp(search);
        AppHost.tap(search.findViewById(R.id.cancel));
        AppHost.tap(cell(search.findViewById(R.id.recyclerviewCate), "胶水"));
        assertEquals(List.of("廿一另一家胶水行"), companyNames(results));

        pullUp(search);
        AppHost.tap(search.findViewById(R.id.cancel));
        AppHost.tap(cell(search.findViewById(R.id.recyclerviewHot), "印刷厂"));
        // The hot key again shows ten rows, and the glue company is not among them.
        assertEquals(10, results.getAdapter().getItemCount());
        assertFalse(companyNames(results).contains("廿一另一家胶水行"));
    }

    // ---------------------------------------------------------------- helpers

    /** A verified company in Beijing with one first- and second-level category. */
    private static void company(String phone, String name, String first, String second) throws Exception {
        String token = AppHost.account(phone, "pw123456", 2);
        // company_info is set to the name itself, and only a city id is saved.
        AppHost.api("/api/company/save_company_data", token, "company_name", name, "company_info", name,
                "first_category_ids", first, "second_category_ids", second, "company_city_id", "110100");
        AppHost.api("/api/company/save_license_image", token, "business_license", "license.png");
    }

    /** The home search box opens the company search. */
    private static HomeSearch2Activity openSearch(MainActivity home) throws Exception {
        // Returns the activity started by tapping search in the first Tab1Fragment found; if there
        // is none, the test fails with an AssertionError.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab1Fragment) {
                AppHost.tap(f.getView().findViewById(R.id.search));
                return AppHost.next();
            }
        }
        throw new AssertionError("no home tab");
    }

    private static EditText word(HomeSearch2Activity search) {
        return search.findViewById(R.id.word);
    }

    /** Types into the search box and presses the keyboard's search key. */
    private static void search(HomeSearch2Activity search, String text) throws Exception {
        // setText and then onEditorAction invoke the box's editor-action listener the way the
        // keyboard's search key would; settle runs before the caller reads the results.
        word(search).setText(text);
        word(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle();
    }

    /** Scrolls the results to their end and pulls up for the next page. */
    private static void pullUp(HomeSearch2Activity search) throws Exception {
        RecyclerView results = search.findViewById(R.id.recyclerViewresult);
        // Scrolling to the last item puts the list at its end before the pull-up is sent; an empty
        // adapter would give position -1.
        results.scrollToPosition(results.getAdapter().getItemCount() - 1);
        AppHost.pullUp(search.findViewById(R.id.smartRefreshLayout));
    }

    private static List<String> companyNames(RecyclerView list) {
        // Lays the list out first. Only attached children are read, so this returns the shown rows
        // rather than every adapter item, which is why the page sizes are checked with
        // getItemCount.
        AppHost.layout(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.company_name)).getText().toString());
        }
        return names;
    }

    /** The row (or the cell of a row's inner grid) of a list that shows the text. */
    private static View cell(View list, String text) {
        View view = AppHost.find(AppHost.layout(list), text);
        if (view == null) {
            throw new AssertionError("no row shows \"" + text + "\": " + AppHost.texts(list));
        }
        // Climbs from the matching text view until its parent is a RecyclerView, so the tap lands
        // on the list item itself rather than on a label inside it.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
