/*
 * Drives the company detail screen through the real home tab against the backend reached via
 * AppHost. Each test creates company accounts and data through API calls, opens the company from
 * the 企业推荐 list, then checks screen texts, views and rows in the backend store. The collect tests
 * compare the star's drawable resource with the Collection row matched by user, group and data id.
 * The company helpers fill in the whole profile, so the detail screen has a category, city,
 * address and contact lines to render.
 */
package com.calrenex.yinbaohui.ui.tab1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.List;

import backend.Row;
import backend.Store;

/** A company's profile with its products, opened from 企业推荐 on the home tab. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDetailActivityTest {

    /** Profile, contact and products; a category chip and the 公司简介 tab switch the view. */
    @Test
    public void guestSeesTheCompanyAndItsProductsByCategory() throws Exception {
        // The token returned here authorizes the two product uploads; the products go in under
        // different first-level category ids, so the category chips have something to switch
        // between.
        String token = company("13922000301", "海川印务", "海淀区印刷路8号");
        AppHost.api("/api/company/company_add_product", token, "first_category_id", "2001",
                "second_category_id", "2101", "title", "五层瓦楞纸箱", "price", "3.5");
        AppHost.api("/api/company/company_add_product", token, "first_category_id", "2002",
                "second_category_id", "2201", "title", "企业宣传画册", "price", "12");
        CompanyDetailActivity detail = openCompany(AppHost.home(), "海川印务");

        List<String> texts = AppHost.screenTexts(detail);
        // The default contact 陈立 is expected as 陈先生, and 13912346789 as 139****6789: the phone
        // keeps its first three and last four digits.
        assertTrue(texts.toString(), texts.containsAll(List.of("企业详情", "海川印务", "印刷厂 | 北京北京市", "胶印厂",
                "海淀区印刷路8号", "联系人:陈先生", "手机号:139****6789", "邮箱:hr@example.com")));
        RecyclerView products = detail.findViewById(R.id.recyclerviewHistory);
        // Before any chip is tapped, the list shows only the brochure, which is the product added
        // second, so the screen does not start on the first product's category.
        assertEquals(List.of("产品名称：企业宣传画册", "产品价格：12"), AppHost.texts(products));

        // The same products RecyclerView is reused after the tap, so reading it again shows the
        // refilled list.
        AppHost.tap(AppHost.row(detail.findViewById(R.id.recyclerview), "纸箱"));
        assertEquals(List.of("产品名称：五层瓦楞纸箱", "产品价格：3.5"), AppHost.texts(products));

        // The 公司简介 tab hides the product block and shows the profile block.
        AppHost.tap(detail.findViewById(R.id.company_info_tv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.company_info).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.product_ll).getVisibility());
    }

    /** A logged-in user collects the company with the star and takes it back. */
    @Test
    public void userCollectsAndUncollectsTheCompany() throws Exception {
        company("13922000311", "山岳包装", "丰台区纸箱街2号");
        long companyId = AppHost.companyId("山岳包装");
        AppHost.account("13922000312", "pw123456", 1);
        CompanyDetailActivity detail = openCompany(AppHost.login("13922000312", "pw123456"), "山岳包装");
        // The user id is read straight from the backend store by phone, because the collection row
        // is keyed by user id rather than by token.
        long userId = AppHost.backend().store().first(Store.USER, u -> u.s("Phone").equals("13922000312")).l("Id");
        ImageView star = detail.findViewById(R.id.tt_iv_r);

        AppHost.tap(star);
        assertEquals("收藏成功", AppHost.toast());
        assertNotNull(collection(userId, companyId));
        // getCreatedFromResId tells which mipmap the star drawable was loaded from; the icon name
        // with the trailing underscore marks the collected state.
        assertEquals(R.mipmap.icon_collect_, shadowOf(star.getDrawable()).getCreatedFromResId());

        // A second tap on the same star undoes the collect, removing the row and restoring the
        // plain icon.
        AppHost.tap(star);
        assertEquals("取消收藏成功", AppHost.toast());
        assertNull(collection(userId, companyId));
        assertEquals(R.mipmap.icon_collect, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    /** Error path: the server refuses a guest's collect; the star stays as it was. */
    @Test
    public void guestCollectIsRefusedAndTheStarStays() throws Exception {
        company("13922000321", "溪流纸业", "通州区纸业园3号");
        CompanyDetailActivity detail = openCompany(AppHost.home(), "溪流纸业");
        ImageView star = detail.findViewById(R.id.tt_iv_r);

        AppHost.tap(star);

        // The refusal leaves the drawable on the uncollected icon, and no Collection row may exist
        // for this company in group 2.
        assertEquals("请先登录", AppHost.toast());
        assertEquals(R.mipmap.icon_collect, shadowOf(star.getDrawable()).getCreatedFromResId());
        long companyId = AppHost.companyId("溪流纸业");
        assertNull(AppHost.backend().store().first(Store.COLLECTION,
                c -> c.i("Group") == 2 && c.l("DataId") == companyId));
    }

    /** The address offers the map apps and hands the address to the one picked. */
    @Test
    public void addressOpensTheChosenMapApp() throws Exception {
        company("13922000331", "松林印务", "昌平区科技园9号");
        CompanyDetailActivity detail = openCompany(AppHost.home(), "松林印务");

        // Tapping the address opens a dialog that lists three map apps; screenTexts reads the
        // whole screen, dialog included.
        AppHost.tap(detail.findViewById(R.id.company_address));
        assertTrue(AppHost.screenTexts(detail).containsAll(List.of("高德地图", "百度地图", "腾讯地图")));
        AppHost.tapInDialog("高德地图");

        // Picking an app dismisses the dialog, and an ACTION_VIEW intent for that app's package is
        // started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("com.autonavi.minimap", map.getPackage());
        // The address is compared URL-encoded as UTF-8, so its Chinese characters must appear
        // percent-encoded in the dname parameter.
        assertTrue(map.getDataString(), map.getDataString()
                .contains("dname=" + URLEncoder.encode("昌平区科技园9号", "UTF-8")));
    }

    /** A company saved without a contact name still shows its contact lines, the phone masked in the middle. */
    @Test
    public void companyWithoutAContactNameShowsItsMaskedPhoneAndEmail() throws Exception {
        // Saves an empty link man and another phone: 13813812345 is expected as 138****2345, and
        // the 联系人: label stays with nothing after it.
        company("13922000341", "河畔纸品", "顺义区纸品路5号", "", "13813812345");
        CompanyDetailActivity detail = openCompany(AppHost.home(), "河畔纸品");

        List<String> texts = AppHost.screenTexts(detail);
        assertTrue(texts.toString(), texts.containsAll(List.of("联系人:", "手机号:138****2345",
                "邮箱:hr@example.com", "官网:www.example.com")));
    }

    // ------------------------------------------------------------------ helpers

    /** A company account with its info filled in; returns its token. */
    private static String company(String phone, String name, String address) throws Exception {
        // Default contact pair; the first test's expected 陈先生 and 139****6789 come from these
        // values.
        return company(phone, name, address, "陈立", "13912346789");
    }

    /** A company account with its info filled in and this contact name and phone; returns its token. */
    private static String company(String phone, String name, String address, String linkMan, String telephone)
            throws Exception {
        String token = AppHost.account(phone, "pw123456", 2);
        // Saves the whole profile in one call. company_info is HTML, and the email and website are
        // fixed, so every company shows the same contact lines.
        AppHost.api("/api/company/save_company_data", token, "company_name", name,
                "company_info", "<p>" + name + "简介</p>", "first_category_ids", "1001", "second_category_ids", "1101",
                "company_province_id", "110000", "company_city_id", "110100", "company_address", address,
                "company_link_man", linkMan, "company_telephone", telephone, "company_email", "hr@example.com",
                "company_website", "www.example.com");
        return token;
    }

    /** Taps 企业推荐 on the home tab, then the company's card. */
    private static CompanyDetailActivity openCompany(MainActivity home, String name) throws Exception {
        // The loop keeps the view of the last Tab1Fragment found. If none is attached, tab1 stays
        // null and the findViewById call below throws a NullPointerException.
        View tab1 = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab1Fragment) {
                tab1 = f.getView();
            }
        }
        AppHost.tap(tab1.findViewById(R.id.company_commend));
        AppHost.tap(AppHost.row(tab1.findViewById(R.id.recyclerviewHistory), name));
        return AppHost.next();
    }

    /**
     * Matches one user's collection of one company in group 2, the group the add calls in these
     * tests use with company ids; the tests treat null as not collected.
     */
    private static Row collection(long userId, long companyId) throws Exception {
        return AppHost.backend().store().first(Store.COLLECTION,
                c -> c.l("UserId") == userId && c.i("Group") == 2 && c.l("DataId") == companyId);
    }
}
