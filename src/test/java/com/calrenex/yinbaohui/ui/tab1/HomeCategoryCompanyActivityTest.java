/*
 * Exercises three ways into category-filtered company lists. A home grid cell opens
 * HomeCategoryCompanyActivity, the search-company entry opens the same activity, and the 更多 cell
 * opens CompanyCategoryActivity's two-pane tree. Each path ends in CompanyListActivity, whose
 * header names the chosen category and opens a popup that switches it. Companies are saved with a
 * license image, as the verified companies of the helper. Lists are checked by whether names are
 * present rather than by exact contents.
 */
package com.calrenex.yinbaohui.ui.tab1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Find companies by category (home grid cell, 更多 tree, company list with its category popup). */
@RunWith(RobolectricTestRunner.class)
public class HomeCategoryCompanyActivityTest {

    /**
     * A grid cell opens the category page with that category's banners, its companies and a pager
     * of sub-categories. A sub-category cell opens the narrowed company list, and that list's
     * header popup switches category again.
     */
    @Test
    public void categoryCellShowsSubCategoriesAndCompaniesThenASubCategoryNarrowsTheList() throws Exception {
        // Two companies share a first-level category but have different second-level ones, and a
        // third sits under another first-level category, so each filter step has one company to
        // keep and one to drop.
        company("13921001101", "分类纸箱印务", "1002", "1201");
        company("13921001102", "分类彩盒印务", "1002", "1202");
        company("13921001103", "分类胶印印务", "1001", "1101");
        MainActivity home = AppHost.home();

        AppHost.tap(AppHost.row(tab1(home).findViewById(R.id.recyclerViewcategory), "包装厂"));
        HomeCategoryCompanyActivity category = AppHost.next();

        // The expected banner count comes from calling the rotation image API directly, so the
        // pager's page count is compared against whatever list the backend returns for this
        // category.
        JSONObject banners = AppHost.api("/api/rotationimage/get_rotation_image_list", null,
                "group", "2", "city_id", "0", "category_id", "1002");
        assertEquals(banners.getJSONObject("Result").getJSONArray("DataList").length(),
                pager(category.findViewById(R.id.banner)).getAdapter().getCount());
        RecyclerView companies = category.findViewById(R.id.recyclerview);
        // layout forces a measure and layout pass, so the RecyclerView has child views whose texts
        // can be read.
        List<String> shown = AppHost.texts(AppHost.layout(companies));
        assertTrue(shown.contains("分类纸箱印务"));
        assertTrue(shown.contains("分类彩盒印务"));
        assertFalse(shown.contains("分类胶印印务"));
        // The search icon starts HomeSearch2Activity; only the class name of the started activity
        // is compared.
        AppHost.tap(category.findViewById(R.id.search));
        assertEquals(HomeSearch2Activity.class.getName(), AppHost.nextStarted());

        ViewPager subPages = pager(category.findViewById(R.id.banner2));
        // All four sub-categories fit on a single page of the second pager.
        assertEquals(1, subPages.getAdapter().getCount());
        RecyclerView subCategories = subPages.findViewById(R.id.recyclerViewcategory);
        assertEquals(List.of("纸箱厂", "彩盒厂", "软包装", "礼品盒"), AppHost.texts(AppHost.layout(subCategories)));
        AppHost.tap(AppHost.row(subCategories, "纸箱厂"));
        CompanyListActivity list = AppHost.next();

        assertEquals("纸箱厂", ((TextView) list.findViewById(R.id.category)).getText().toString());
        shown = AppHost.texts(AppHost.layout(list.findViewById(R.id.recyclerview)));
        assertTrue(shown.contains("分类纸箱印务"));
        assertFalse(shown.contains("分类彩盒印务"));
        AppHost.tap(AppHost.row(list.findViewById(R.id.recyclerview), "分类纸箱印务"));
        assertEquals(CompanyDetailActivity.class.getName(), AppHost.nextStarted());

        // The header also opens the popup. Picking 礼品盒 closes the popup, renames the header and
        // reloads the list, and since no company sits in that sub-category the empty text shows.
        AppHost.tap(list.findViewById(R.id.category));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        AppHost.tap(AppHost.find(AppHost.layout(popup.getContentView().findViewById(R.id.recyclerView)), "礼品盒"));
        assertFalse(popup.isShowing());
        assertEquals("礼品盒", ((TextView) list.findViewById(R.id.category)).getText().toString());
        assertTrue(AppHost.screenTexts(list).contains("暂无数据"));
    }

    /**
     * The search-company entry opens the same category activity; its 包装设备 cell lists the two
     * machinery companies that share a first-level category and leaves out the print shop from
     * another.
     */
    @Test
    public void companySearchCellListsThatCategorysCompanies() throws Exception {
        company("13921001106", "企搜模切机械", "1006", "1601");
        company("13921001107", "企搜糊盒机械", "1006", "1602");
        company("13921001108", "企搜胶印印务", "1001", "1101");
        // This path runs logged in, unlike the grid-cell test.
        AppHost.account("13921001109", "pw123456", 1);
        MainActivity home = AppHost.login("13921001109", "pw123456");

        AppHost.tap(tab1(home).findViewById(R.id.search_company));
        HomeCategoryCompanyActivity search = AppHost.next();
        RecyclerView cells = pager(search.findViewById(R.id.banner2)).findViewById(R.id.recyclerViewcategory);
        AppHost.tap(AppHost.row(cells, "包装设备"));
        CompanyListActivity list = AppHost.next();

        List<String> shown = AppHost.texts(AppHost.layout(list.findViewById(R.id.recyclerview)));
        assertTrue(shown.toString(), shown.contains("企搜模切机械") && shown.contains("企搜糊盒机械"));
        assertFalse(shown.contains("企搜胶印印务"));
    }

    /**
     * The 更多 cell opens the category tree. A tap in the left pane swaps the right pane's children,
     * and a tap in the right pane opens the company list for that child.
     */
    @Test
    public void moreCellOpensTheCategoryTreeWhoseChildOpensItsCompanyList() throws Exception {
        company("13921001104", "树状彩盒印务", "1002", "1202");
        company("13921001105", "树状纸箱印务", "1002", "1201");
        MainActivity home = AppHost.home();

        AppHost.tap(AppHost.row(tab1(home).findViewById(R.id.recyclerViewcategory), "更多"));
        CompanyCategoryActivity tree = AppHost.next();
        RecyclerView right = tree.findViewById(R.id.recyclerview_right);
        // Before any left tap, the right pane already lists 胶印厂, so some first-level category
        // starts out selected.
        assertTrue(AppHost.texts(AppHost.layout(right)).contains("胶印厂"));

        AppHost.tap(AppHost.row(tree.findViewById(R.id.recyclerview_left), "包装厂"));
        assertEquals(List.of("纸箱厂", "彩盒厂", "软包装", "礼品盒"), AppHost.texts(AppHost.layout(right)));
        AppHost.tap(AppHost.row(right, "彩盒厂"));
        CompanyListActivity list = AppHost.next();

        assertEquals("彩盒厂", ((TextView) list.findViewById(R.id.category)).getText().toString());
        List<String> shown = AppHost.texts(AppHost.layout(list.findViewById(R.id.recyclerview)));
        assertTrue(shown.contains("树状彩盒印务"));
        assertFalse(shown.contains("树状纸箱印务"));
    }

    // ---------------------------------------------------------------- helpers

    /** A verified company in Beijing with one first- and second-level category. */
    private static void company(String phone, String name, String first, String second) throws Exception {
        String token = AppHost.account(phone, "pw123456", 2);
        // Only a city id is saved, with no province, and the intro and address are derived from
        // the name.
        AppHost.api("/api/company/save_company_data", token, "company_name", name, "company_info", name + "简介",
                "first_category_ids", first, "second_category_ids", second, "company_city_id", "110100",
                "company_address", name + "地址");
        // The license image is uploaded after the profile has been saved.
        AppHost.api("/api/company/save_license_image", token, "business_license", "license.png");
    }

    /**
     * Fails with an AssertionError when the home activity has no Tab1Fragment attached.
     */
    private static View tab1(MainActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab1Fragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home tab");
    }

    private static ViewPager pager(View banner) {
        // The banner widget is treated as a ViewGroup whose first child is its ViewPager; any
        // other layout makes this cast throw a ClassCastException.
        return (ViewPager) ((ViewGroup) banner).getChildAt(0);
    }
}
