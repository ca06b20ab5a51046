/*
 * Drives the company information screen end to end under Robolectric. Each test creates an account
 * with role 2 through AppHost and logs in. It opens the screen from the Mine tab, operates the
 * real widgets, and then reads the resulting company row straight from the backend's Store. fillIn
 * goes through every required field in screen order, including the welfare row, the city and
 * category dialogs and the map screen, and leaves the company name and phone to the caller. The
 * picture tests first save company data through the API, so the screen opens with pictures already
 * stored. Each test uses its own phone number, which the Store lookups key on.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Row;
import backend.Store;

/** A company fills in its company information. */
@RunWith(RobolectricTestRunner.class)
public class MyCompanyInfoActivityTest {

    @Test
    public void fillingInTheCompanyInfoSavesItAndRefreshesMine() throws Exception {
        // The phone is both the login and the company phone typed into the form, so the saved row
        // can be found by CompanyTelephone.
        String phone = "13940000001";
        AppHost.account(phone, "pw4001", 2);
        MainActivity home = AppHost.login(phone, "pw4001");
        MyCompanyInfoActivity info = openInfo(home);

        // fillIn taps welfare row 1, accepts the city dialog as shown and picks 彩盒厂. The
        // assertions below expect these choices to be stored as 包吃, city 110100 and category ids
        // 1002 and 1202.
        fillIn(info, "汇印包装有限公司", "13940000001");
        AppHost.tap(info.findViewById(R.id.done));

        assertEquals("保存成功", AppHost.toast());
        Row company = AppHost.backend().store().first(Store.COMPANY,
                c -> c.s("CompanyTelephone").equals(phone));
        assertEquals("汇印包装有限公司", company.s("CompanyName"));
        assertEquals("专业彩盒印刷二十年", company.s("CompanyInfo"));
        assertEquals(List.of("包吃"), company.strs("WorkWelfare"));
        assertEquals(110100, company.l("CompanyCityId"));
        assertEquals(List.of("1002"), company.strs("FirstCategoryIds"));
        assertEquals(List.of("1202"), company.strs("SecondCategoryIds"));
        assertEquals("北京市朝阳区印刷路8号", company.s("CompanyAddress"));
        assertEquals("王经理", company.s("CompanyLinkman"));
        // A successful save closes the screen.
        assertTrue(info.isFinishing());
        // The cached login bean now carries the Id of the company row just written.
        assertEquals(company.s("Id"), LoginBean.getBean().getCompanyId());
        // The still-open MainActivity's header shows the new name, so the save also refreshes the
        // Mine tab.
        assertEquals("汇印包装有限公司",
                ((TextView) home.findViewById(R.id.company_user_name)).getText().toString());
    }

    @Test
    public void aPhoneNumberThatIsNotElevenDigitsLongIsRefused() throws Exception {
        String phone = "13940000002";
        AppHost.account(phone, "pw4002", 2);
        MyCompanyInfoActivity info = openInfo(AppHost.login(phone, "pw4002"));

        // "1394000" has seven digits, so the form rejects it and keeps the screen open.
        fillIn(info, "短号印务", "1394000");
        AppHost.tap(info.findViewById(R.id.done));

        assertEquals("请输入正确的手机号", AppHost.toast());
        assertFalse(info.isFinishing());
        long user = userId(phone);
        // A company row exists right after account creation. It is found by UserId because no
        // company phone was saved, and its empty CompanyName shows nothing was sent.
        Row company = AppHost.backend().store().first(Store.COMPANY, c -> c.l("UserId") == user);
        assertEquals("", company.s("CompanyName"));
    }

    @Test
    public void aNewLogoAndEnvironmentPictureAreUploadedAndKeptWithTheOldOnes() throws Exception {
        String phone = "13940000003";
        String token = AppHost.account(phone, "pw4003", 2);
        String old = AppHost.backend().baseUrl() + "/static/placeholder.png";
        // Seeds the company with an empty cover image and exactly one environment picture under
        // /static/.
        AppHost.api("/api/company/save_company_data", token, "company_name", "图片印务", "company_info", "印刷",
                "cover_image", "", "image_list", old, "first_category_ids", "1001", "second_category_ids", "1101",
                "work_welfare", "包吃", "company_province_id", "110000", "company_city_id", "110100",
                "company_address", "北京", "longitude", "", "latitude", "", "company_link_man", "李",
                "company_telephone", phone, "company_email", "", "company_website", "");
        MyCompanyInfoActivity info = openInfo(AppHost.login(phone, "pw4003"));
        AppHost.freshPickerGuard();

        AppHost.tap(info.findViewById(R.id.company_logo));
        AppHost.answerPicker(info, "logo.png");
        // The logo pick shows a dialog, and the test waits until it is dismissed before going on.
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        AppHost.tap(info.findViewById(R.id.next_iv));
        RecyclerView grid = info.findViewById(R.id.recyclerview_img);
        // One stored picture plus one add tile gives 2.
        assertEquals(2, grid.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a pause before the next pick
        // Position 1 is the tile after the single stored picture. Tapping it opens a source
        // dialog, where 从相册选择 is chosen.
        AppHost.tap(AppHost.row(grid, 1).findViewById(R.id.company_info_iv_item));
        AppHost.tapInDialog("从相册选择");
        AppHost.answerPicker(info, "workshop.png");
        // The new picture adds a tile, so the count goes from 2 to 3.
        assertEquals(3, grid.getAdapter().getItemCount());
        AppHost.tap(info.findViewById(R.id.done));
        // Saving uploads the pictures first, so the test waits for the screen to finish instead of
        // asserting at once.
        AppHost.waitFor(info::isFinishing);

        assertEquals("保存成功", AppHost.toast());
        long user = userId(phone);
        Row company = AppHost.backend().store().first(Store.COMPANY, c -> c.l("UserId") == user);
        String files = AppHost.backend().baseUrl() + "/files/";
        // New uploads land under /files/ and the seeded picture under /static/, which tells the
        // new logo apart from the old image.
        assertTrue(company.s("CoverImage").startsWith(files));
        List<String> images = company.strs("ImageList");
        // The list holds the new upload first and the kept old URL second, and the new picture is
        // a different file from the cover.
        assertEquals(2, images.size());
        assertTrue(images.get(0).startsWith(files));
        assertFalse(images.get(0).equals(company.s("CoverImage")));
        assertEquals(old, images.get(1));
    }

    @Test
    public void nineStoredPicturesShowWithoutAnAddTileInTheSameOrderOnTheNextVisit() throws Exception {
        String phone = "13940000004";
        String token = AppHost.account(phone, "pw4004", 2);
        List<String> stored = new ArrayList<>();
        // Builds nine URLs, workshop1.png to workshop9.png under /files/, which are joined with
        // commas into image_list below.
        for (int i = 1; i <= 9; i++) {
            stored.add(AppHost.backend().baseUrl() + "/files/workshop" + i + ".png");
        }
        AppHost.api("/api/company/save_company_data", token, "company_name", "九图印务", "company_info", "印刷",
                "cover_image", "", "image_list", String.join(",", stored), "first_category_ids", "1001",
                "second_category_ids", "1101", "work_welfare", "包吃", "company_province_id", "110000",
                "company_city_id", "110100", "company_address", "北京", "longitude", "", "latitude", "",
                "company_link_man", "李", "company_telephone", phone, "company_email", "", "company_website", "");
        MainActivity home = AppHost.login(phone, "pw4004");

        ActivityController<MyCompanyInfoActivity> first =
                AppHost.openFromMine(home, R.id.my_qiyexinxi, MyCompanyInfoActivity.class);
        // tiles must equal exactly the nine URLs in stored order, so no add tile may follow a full
        // grid.
        assertEquals(stored, tiles(first.get()));
        // settle runs between pause and stop, so work queued on leaving completes before the first
        // screen is destroyed and a fresh one is opened.
        first.pause();
        AppHost.settle();
        first.stop().destroy();

        // This overload of openFromMine returns the activity directly, without a controller.
        MyCompanyInfoActivity again = AppHost.openFromMine(home, R.id.my_qiyexinxi);
        assertEquals(stored, tiles(again));
    }

    /** What each tile of the environment picture grid shows, in screen order. */
    private static List<Object> tiles(MyCompanyInfoActivity info) throws Exception {
        // The grid is laid out first so that getChildCount counts the real tiles. loadedUrl then
        // gives what each tile's image view loaded, producing a list comparable with stored URLs.
        RecyclerView grid = AppHost.layout((RecyclerView) info.findViewById(R.id.recyclerview_img));
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            out.add(AppHost.loadedUrl(grid.getChildAt(i).findViewById(R.id.company_info_iv_item)));
        }
        return out;
    }

    private static long userId(String phone) throws Exception {
        // Looks up the user row whose Phone matches and returns its Id.
        return AppHost.backend().store().first(Store.USER, u -> u.s("Phone").equals(phone)).l("Id");
    }

    private static MyCompanyInfoActivity openInfo(MainActivity home) throws Exception {
        // Child 5 of the radio group is the sixth tab, the one holding my_qiyexinxi. AppHost.next
        // returns the activity that the last tap started.
        RadioGroup tabs = home.findViewById(R.id.radio_group);
        AppHost.tap(tabs.getChildAt(5));
        AppHost.tap(home.findViewById(R.id.my_qiyexinxi));
        return AppHost.next();
    }

    private static void fillIn(MyCompanyInfoActivity info, String name, String phone) throws Exception {
        ((EditText) info.findViewById(R.id.company_name)).setText(name);
        ((EditText) info.findViewById(R.id.input_info)).setText("专业彩盒印刷二十年");
        // The first test expects WorkWelfare 包吃 from this row.
        AppHost.tap(AppHost.row(info.findViewById(R.id.recyclerview), 1).findViewById(R.id.text));
        AppHost.tap(info.findViewById(R.id.select_city_tv));
        // The city dialog is confirmed unchanged, and the first test expects city 110100 from it.
        AppHost.tapInDialog("确定");
        AppHost.tap(info.findViewById(R.id.company_type_tv));
        AppHost.tapRow(AppHost.dialog().getWindow().getDecorView(), "彩盒厂");
        AppHost.tapInDialog("确定");
        // Both location permissions are granted before the address picker is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        AppHost.tap(info.findViewById(R.id.company_address_tv_select));
        // The map screen is started by the tap. Typing an address and confirming returns the
        // address to the info form.
        Activity map = AppHost.next();
        ((EditText) map.findViewById(R.id.map_address)).setText("北京市朝阳区印刷路8号");
        AppHost.tap(map.findViewById(R.id.map_confirm));
        // next_iv comes before the contact fields, as in the picture test before the grid.
        AppHost.tap(info.findViewById(R.id.next_iv));
        ((EditText) info.findViewById(R.id.company_user)).setText("王经理");
        ((EditText) info.findViewById(R.id.company_telephone)).setText(phone);
    }
}
