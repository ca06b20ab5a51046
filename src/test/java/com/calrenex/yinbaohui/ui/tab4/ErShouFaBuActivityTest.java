/*
 * Robolectric tests of the second-hand publish form. A verified company publishes a complete item,
 * and an item without a type is refused. An unverified company cannot open the form, an existing
 * item is edited from My Publish, and a photo deleted from the grid is left out. Results are
 * checked through toasts, through whether the form finishes, and through SUPPLY rows in the
 * backend store. pick sets the shown dialog's picker and confirms, so the picker index decides the
 * stored value. The company helper also saves a license image, which opening the form requires.
 */
package com.calrenex.yinbaohui.ui.tab4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.MapViewActivity;
import com.calrenex.yinbaohui.ui.tab6.MyPublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import backend.Row;
import backend.Store;

/** A company publishes a second-hand item from the second-hand tab, and edits one of its items. */
@RunWith(RobolectricTestRunner.class)
public class ErShouFaBuActivityTest {

    @Test
    public void verifiedCompanyPublishesAnItemWithAnImage() throws Exception {
        company("13950005101", "金鼎印机");
        MainActivity home = AppHost.login("13950005101", "pwd123");
        AppHost.tab(home, 3);
        AppHost.tap(tab4(home).findViewById(R.id.publish));
        ErShouFaBuActivity form = AppHost.next();

        AppHost.tap(form.findViewById(R.id.qiugouleixing_tv));
        // Picker row 1 shows "转让" and is stored as EnumSupplyDemandType 2.
        pick(1);
        assertEquals("转让", AppHost.text(form, R.id.qiugouleixing_tv));
        AppHost.tap(form.findViewById(R.id.device_type));
        // Category row 2 shows "模切机" and is stored as DeviceCategoryId 3003.
        pick(2);
        assertEquals("模切机", AppHost.text(form, R.id.device_type));
        AppHost.type(form, R.id.device_name, "博斯特SP102模切机");
        AppHost.type(form, R.id.device_price, "260000");
        AppHost.type(form, R.id.user_name, "钱多多");
        AppHost.type(form, R.id.user_phone, "13950005101");
        AppHost.type(form, R.id.device_desc, "带清废，可试机");
        // The counter counts the description: seven characters against a limit of 300.
        assertEquals("7/300", AppHost.text(form, R.id.num));
        AppHost.pickImage(form, AppHost.photo("bobst.png"));
        // The address shows its placeholder until a place is picked.
        assertEquals("添加位置", AppHost.text(form, R.id.owner_address));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        AppHost.tap(form.findViewById(R.id.owner_address));
        MapViewActivity map = AppHost.next();
        AppHost.type(map, R.id.map_address, "东莞市虎门镇印刷园");
        AppHost.tap(map.findViewById(R.id.map_confirm));
        assertEquals("东莞市虎门镇印刷园", AppHost.text(form, R.id.owner_address));
        AppHost.tap(form.findViewById(R.id.publish));
        AppHost.waitFor(() -> "发布成功".equals(AppHost.toast()));

        assertTrue(form.isFinishing());
        Row item = AppHost.backend().store().first(Store.SUPPLY, p -> "博斯特SP102模切机".equals(p.s("DeviceName")));
        assertEquals(2, item.i("EnumSupplyDemandType"));
        assertEquals(3003, item.l("DeviceCategoryId"));
        // The price is stored as the typed string, not as a number.
        assertEquals("260000", item.s("DevicePrice"));
        assertEquals("钱多多", item.s("LinkMan"));
        assertEquals("带清废，可试机", item.s("Remark"));
        assertEquals(1, item.strs("ImageList").size());
        assertEquals("东莞市虎门镇印刷园", item.s("LocationAddress"));
        RecyclerView list = tab4(home).findViewById(R.id.recyclerview);
        // The second-hand list refreshes with the new item in its first row.
        assertEquals("博斯特SP102模切机", AppHost.text(list.getLayoutManager().findViewByPosition(0), R.id.device_title));
    }

    @Test
    public void anItemWithoutATypeIsRefusedAndAWantedItemNeedsNoImage() throws Exception {
        company("13950005201", "银河纸机");
        MainActivity home = AppHost.login("13950005201", "pwd123");
        AppHost.tab(home, 3);
        AppHost.tap(tab4(home).findViewById(R.id.publish));
        ErShouFaBuActivity form = AppHost.next();
        AppHost.type(form, R.id.device_name, "求购旧糊盒机");
        AppHost.type(form, R.id.device_price, "30000");
        AppHost.type(form, R.id.user_name, "郑好");
        AppHost.type(form, R.id.user_phone, "13950005201");
        AppHost.type(form, R.id.device_desc, "长期收购");

        // With no type chosen, publishing is refused with the type message and the form stays
        // open.
        AppHost.tap(form.findViewById(R.id.publish));
        assertEquals("请选择求购类型", AppHost.toast());
        assertFalse(form.isFinishing());

        AppHost.tap(form.findViewById(R.id.qiugouleixing_tv));
        // Type row 0 is stored as 1 and category row 3 as 3004. No image is picked, and the item
        // still publishes with an empty image list.
        pick(0);
        AppHost.tap(form.findViewById(R.id.device_type));
        pick(3);
        AppHost.tap(form.findViewById(R.id.publish));

        assertEquals("发布成功", AppHost.toast());
        assertTrue(form.isFinishing());
        Row item = AppHost.backend().store().first(Store.SUPPLY, p -> "求购旧糊盒机".equals(p.s("DeviceName")));
        assertEquals(1, item.i("EnumSupplyDemandType"));
        assertEquals(3004, item.l("DeviceCategoryId"));
        assertEquals(0, item.strs("ImageList").size());
    }

    @Test
    public void unverifiedCompanyCannotOpenTheForm() throws Exception {
        String token = AppHost.account("13950005301", "pwd123", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", "未认证印厂");
        MainActivity home = AppHost.login("13950005301", "pwd123");
        AppHost.tab(home, 3);

        AppHost.tap(tab4(home).findViewById(R.id.publish));

        assertEquals("请进行企业认证", AppHost.toast());
        // The verification toast is shown and no form activity is started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void companyEditsItsItemFromMyPublish() throws Exception {
        String token = company("13950005401", "宏达包装");
        AppHost.api("/api/supplydemand/submit_supplydemand", token, "id", "", "type", "1",
                "device_category_id", "3004", "device_name", "求购二手糊盒机", "device_price", "80000",
                "link_man", "李四", "link_telephone", "13950005401", "remark", "要求九成新",
                "address", "温州市", "image_path", AppHost.backend().baseUrl() + "/static/placeholder.png");
        // The seeded item's id is kept so the same row can be reloaded after the edit.
        long id = AppHost.backend().store().first(Store.SUPPLY, p -> "求购二手糊盒机".equals(p.s("DeviceName"))).l("Id");
        MainActivity home = AppHost.login("13950005401", "pwd123");
        // Tab index 5 holds the entry to My Publish for a company account.
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.my_qiyeduan_wodefabu));
        MyPublishActivity mine = AppHost.next();
        AppHost.tap(mine.findViewById(R.id.my_ershou));
        // My Publish is laid out after switching to its second-hand list, so row 0 exists as a
        // view.
        AppHost.layoutScreen(mine);
        AppHost.tap(((RecyclerView) mine.findViewById(R.id.recyclerviewHot)).getLayoutManager().findViewByPosition(0));
        ErShouFaBuActivity form = AppHost.next();

        // The edit form is prefilled from the stored row: type 1 shows "求购" and category 3004
        // shows "糊盒机".
        assertEquals("求购", AppHost.text(form, R.id.qiugouleixing_tv));
        assertEquals("糊盒机", AppHost.text(form, R.id.device_type));
        assertEquals("80000", AppHost.text(form, R.id.device_price));
        AppHost.type(form, R.id.device_price, "75000");
        AppHost.tap(form.findViewById(R.id.publish));

        // An edit shows "修改成功". It updates the same row by id and keeps its type and its one
        // image.
        assertEquals("修改成功", AppHost.toast());
        assertTrue(form.isFinishing());
        Row item = AppHost.backend().store().get(Store.SUPPLY, id);
        assertEquals("75000", item.s("DevicePrice"));
        assertEquals(1, item.i("EnumSupplyDemandType"));
        assertEquals(1, item.strs("ImageList").size());
    }

    @Test
    public void photoDeletedFromTheGridIsNotPublished() throws Exception {
        company("13950005501", "恒通纸机");
        MainActivity home = AppHost.login("13950005501", "pwd123");
        AppHost.tab(home, 3);
        AppHost.tap(tab4(home).findViewById(R.id.publish));
        ErShouFaBuActivity form = AppHost.next();
        AppHost.pickImage(form, AppHost.photo("front.png"));
        AppHost.freshPickerGuard();
        AppHost.pickImage(form, AppHost.photo("side.png"));
        RecyclerView grid = form.findViewById(R.id.recyclerview);
        // The first of the two picked photos is deleted through its delete button.
        AppHost.tap(AppHost.row(grid, 0).findViewById(R.id.del_img));
        // After two picks and one delete the grid holds two items, yet only one image reaches the
        // stored row. The grid's count is therefore not the photo count.
        assertEquals(2, grid.getAdapter().getItemCount());

        AppHost.tap(form.findViewById(R.id.qiugouleixing_tv));
        pick(1);
        AppHost.tap(form.findViewById(R.id.device_type));
        pick(2);
        AppHost.type(form, R.id.device_name, "旧海德堡切纸机");
        AppHost.type(form, R.id.device_price, "45000");
        AppHost.type(form, R.id.user_name, "孙涛");
        AppHost.type(form, R.id.user_phone, "13950005501");
        AppHost.type(form, R.id.device_desc, "刀片新换");
        AppHost.tap(form.findViewById(R.id.publish));
        AppHost.waitFor(() -> "发布成功".equals(AppHost.toast()));

        Row item = AppHost.backend().store().first(Store.SUPPLY, p -> "旧海德堡切纸机".equals(p.s("DeviceName")));
        assertEquals(1, item.strs("ImageList").size());
    }

    /** A company account with its info filled in and verified; returns its token. */
    static String company(String phone, String name) throws Exception {
        String token = AppHost.account(phone, "pwd123", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", name);
        // Saving a license image is what lets the form open; without it the publish button only
        // shows the verification toast.
        AppHost.api("/api/company/save_license_image", token, "business_license", "license.png");
        return token;
    }

    private static View tab4(MainActivity home) {
        // The window is laid out before the fragment's view is returned, so its list rows can be
        // looked up.
        AppHost.layoutScreen(home);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab4Fragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no second-hand tab");
    }

    /** Turns the shown picker to the given row and confirms. */
    private static void pick(int index) throws Exception {
        ((NumberPicker) AppHost.dialog().findViewById(R.id.picker1)).setValue(index);
        // The dialog is confirmed by its button text after the value is set.
        AppHost.tapInDialog("确定");
    }
}
