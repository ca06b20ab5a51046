/*
 * Robolectric tests cover a company's product screen and its publish form. Each test makes a
 * company account with saved information, logs in and opens the product list from the mine tab. It
 * then publishes through the form or seeds products with addProduct, and checks toasts, the list,
 * the category chips and the product's row in the backend store. Picking a picture takes
 * AppHost.freshPickerGuard before the tap on the image cell and answerPicker after it. The product
 * helper finds a company's product through the user and company rows keyed by phone, and pullDown
 * plays a drag gesture that refreshes the list.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Row;
import backend.Store;

/** A company publishes, edits and deletes its products. */
@RunWith(RobolectricTestRunner.class)
public class CompanyProductActivityTest {

    @Test
    public void aProductWithPictureIsPublishedListedAndDeleted() throws Exception {
        // The phone is both the login and the key the product helper uses to find this company's
        // product row.
        String phone = "13940005101";
        companyWithInfo(phone, "pw5101");
        CompanyProductActivity products = openProducts(AppHost.login(phone, "pw5101"));

        // tt_tv_r on the product screen opens an empty publish form.
        AppHost.tap(products.findViewById(R.id.tt_tv_r));
        PublishProductActivity form = AppHost.next();
        AppHost.tap(form.findViewById(R.id.product_type));
        // The type dialog needs a row tap and then its confirm button; the field then shows the
        // two category levels joined by a space.
        AppHost.tapRow(AppHost.dialog().getWindow().getDecorView(), "彩盒");
        AppHost.tapInDialog("确定");
        assertEquals("包装制品 彩盒", ((TextView) form.findViewById(R.id.product_type)).getText().toString());
        ((EditText) form.findViewById(R.id.product_name)).setText("烫金礼品彩盒");
        ((EditText) form.findViewById(R.id.product_price)).setText("3.5元/个");
        // The guard is set before the tap on the first cell's image view, and answerPicker then
        // hands the form the named file as the picked picture.
        AppHost.freshPickerGuard();
        AppHost.tap(AppHost.row((RecyclerView) form.findViewById(R.id.recyclerview), 0).findViewById(R.id.image));
        AppHost.answerPicker(form, "product.png");
        AppHost.tap(form.findViewById(R.id.publish));
        // The test waits until the form is finishing before it reads the toast and the store.
        AppHost.waitFor(form::isFinishing);

        assertEquals("发布成功", AppHost.toast());
        Row product = product(phone);
        assertEquals("烫金礼品彩盒", product.s("Title"));
        assertEquals("3.5元/个", product.s("Price"));
        assertEquals(2001, product.l("FirstCategoryId"));
        assertEquals(2102, product.l("SecondCategoryId"));
        // The uploaded picture is stored as a URL under the backend's /files/ path, while seeded
        // products keep the /static placeholder.
        assertTrue(product.s("CoverImage").startsWith(AppHost.backend().baseUrl() + "/files/"));
        RecyclerView list = products.findViewById(R.id.recyclerview);
        // The chips list each category the company's products use, here only the one just
        // published.
        assertEquals(List.of("彩盒"), AppHost.texts(products.findViewById(R.id.recyclerview_type)));
        View card = AppHost.row(list, 0);
        assertEquals("产品名称：烫金礼品彩盒", ((TextView) card.findViewById(R.id.product_name)).getText().toString());

        // Deleting through product_del removes the store row, so product returns null, and the
        // emptied list shows tv_empty.
        AppHost.tap(card.findViewById(R.id.product_del));
        assertEquals("删除成功", AppHost.toast());
        assertNull(product(phone));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, products.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void aListedProductIsEditedWithItsOwnPicture() throws Exception {
        String phone = "13940005102";
        String token = companyWithInfo(phone, "pw5102");
        // A product seeded through the API with the placeholder cover, so the edit below can check
        // that the cover is kept.
        addProduct(token, "2003", "2301", "环保油墨", "80元/公斤");
        CompanyProductActivity products = openProducts(AppHost.login(phone, "pw5102"));
        pullDown(products.findViewById(R.id.smartRefreshLayout));

        // Tapping a row itself opens the form filled with that product, which the price check
        // confirms.
        AppHost.tap(AppHost.row((RecyclerView) products.findViewById(R.id.recyclerview), 0));
        PublishProductActivity form = AppHost.next();
        EditText price = form.findViewById(R.id.product_price);
        assertEquals("80元/公斤", price.getText().toString());
        price.setText("75元/公斤");
        AppHost.tap(form.findViewById(R.id.product_type));
        // The type may be picked again on edit; no new picture is chosen, and the save still
        // succeeds with the placeholder cover kept.
        AppHost.tapRow(AppHost.dialog().getWindow().getDecorView(), "油墨");
        AppHost.tapInDialog("确定");
        AppHost.tap(form.findViewById(R.id.publish));

        assertEquals("修改成功", AppHost.toast());
        // Unlike the publish test, this one checks finishing right after the tap, with no wait.
        assertTrue(form.isFinishing());
        Row product = product(phone);
        assertEquals("75元/公斤", product.s("Price"));
        assertEquals(AppHost.backend().baseUrl() + "/static/placeholder.png", product.s("CoverImage"));
    }

    @Test
    public void anEditWithoutPickingTheTypeKeepsTheCategory() throws Exception {
        String phone = "13940005104";
        String token = companyWithInfo(phone, "pw5104");
        // Same seeding as the edit test, but here the form is saved without opening the type
        // dialog.
        addProduct(token, "2003", "2301", "快干油墨", "90元/公斤");
        CompanyProductActivity products = openProducts(AppHost.login(phone, "pw5104"));
        pullDown(products.findViewById(R.id.smartRefreshLayout));

        AppHost.tap(AppHost.row((RecyclerView) products.findViewById(R.id.recyclerview), 0));
        PublishProductActivity form = AppHost.next();
        ((EditText) form.findViewById(R.id.product_price)).setText("85元/公斤");
        AppHost.tap(form.findViewById(R.id.publish));

        assertEquals("修改成功", AppHost.toast());
        Row product = product(phone);
        assertEquals("85元/公斤", product.s("Price"));
        // Both category ids must survive the edit unchanged, and the chips still show the one
        // category.
        assertEquals(2003, product.l("FirstCategoryId"));
        assertEquals(2301, product.l("SecondCategoryId"));
        assertEquals(List.of("油墨"), AppHost.texts(products.findViewById(R.id.recyclerview_type)));
    }

    @Test
    public void aProductWithoutPictureIsNotSent() throws Exception {
        String phone = "13940005103";
        companyWithInfo(phone, "pw5103");
        CompanyProductActivity products = openProducts(AppHost.login(phone, "pw5103"));
        AppHost.tap(products.findViewById(R.id.tt_tv_r));
        PublishProductActivity form = AppHost.next();
        AppHost.tap(form.findViewById(R.id.product_type));
        AppHost.tapRow(AppHost.dialog().getWindow().getDecorView(), "标签");
        AppHost.tapInDialog("确定");
        ((EditText) form.findViewById(R.id.product_name)).setText("不干胶标签");
        ((EditText) form.findViewById(R.id.product_price)).setText("0.1元/张");

        // Every field but the picture is set, so the publish must be refused with the main-picture
        // toast, the form must stay open and no product row may exist.
        AppHost.tap(form.findViewById(R.id.publish));

        assertEquals("请选择产品主图", AppHost.toast());
        assertFalse(form.isFinishing());
        assertNull(product(phone));
    }

    @Test
    public void aNewProductIsRefusedWithoutItsTypeAndAfterItsPictureIsDeleted() throws Exception {
        String phone = "13940005106";
        companyWithInfo(phone, "pw5106");
        CompanyProductActivity products = openProducts(AppHost.login(phone, "pw5106"));
        AppHost.tap(products.findViewById(R.id.tt_tv_r));
        PublishProductActivity form = AppHost.next();
        ((EditText) form.findViewById(R.id.product_name)).setText("牛皮纸手提袋");
        ((EditText) form.findViewById(R.id.product_price)).setText("1.2元/个");
        AppHost.freshPickerGuard();
        RecyclerView grid = form.findViewById(R.id.recyclerview);
        AppHost.tap(AppHost.row(grid, 0).findViewById(R.id.image));
        AppHost.answerPicker(form, "bag.png");

        // A picture is set but no type was picked, so the type check refuses the publish.
        AppHost.tap(form.findViewById(R.id.publish));
        assertEquals("请选择产品类型", AppHost.toast());
        assertFalse(form.isFinishing());
        assertNull(product(phone));

        // del_img on the first cell removes the picked picture; with the type now set, the picture
        // check refuses instead, so each check stops a new product on its own.
        AppHost.tap(AppHost.row(grid, 0).findViewById(R.id.del_img));
        AppHost.tap(form.findViewById(R.id.product_type));
        AppHost.tapRow(AppHost.dialog().getWindow().getDecorView(), "手提袋");
        AppHost.tapInDialog("确定");
        AppHost.tap(form.findViewById(R.id.publish));
        assertEquals("请选择产品主图", AppHost.toast());
        assertFalse(form.isFinishing());
        assertNull(product(phone));
    }

    @Test
    public void aCategoryTapOrARefreshAfterAPullUpListsFromPageOne() throws Exception {
        String phone = "13940005105";
        String token = companyWithInfo(phone, "pw5105");
        // 27 products: the first two in one category and the other 25 in another, with numbered
        // titles so that single rows can be named.
        for (int i = 0; i < 27; i++) {
            addProduct(token, i < 2 ? "2002" : "2001", i < 2 ? "2203" : "2103", (i < 2 ? "说明书" : "手提袋") + i, "1元/个");
        }
        CompanyProductActivity products = openProducts(AppHost.login(phone, "pw5105"));
        RecyclerView list = products.findViewById(R.id.recyclerview);
        View refresh = products.findViewById(R.id.smartRefreshLayout);
        assertEquals(List.of("手提袋", "说明书"), AppHost.texts(products.findViewById(R.id.recyclerview_type)));
        AppHost.pullUp(list, refresh);
        // One pull-up brings the unfiltered list to 20 of the 27 products, the first two pages.
        assertEquals(20, list.getAdapter().getItemCount());

        // Tapping the second chip must list from page one with just its two products; the
        // following pull-up adds nothing because both already fit on that page.
        AppHost.tap(AppHost.row((RecyclerView) products.findViewById(R.id.recyclerview_type), 1));
        assertEquals(2, list.getAdapter().getItemCount());
        // The product added second is listed before the one added first.
        assertEquals("产品名称：说明书1", AppHost.text(AppHost.row(list, 0), R.id.product_name));
        AppHost.pullUp(list, refresh);
        assertEquals(2, list.getAdapter().getItemCount());

        // A pull-down refresh restarts the paging; the loop stops as soon as 25 rows show and
        // allows at most five pull-ups, so a stalled paging fails the assertion instead of
        // looping.
        pullDown(refresh);
        for (int i = 0; i < 5 && list.getAdapter().getItemCount() < 25; i++) {
            AppHost.pullUp(list, refresh);
        }
        assertEquals(25, list.getAdapter().getItemCount());
    }

    private static CompanyProductActivity openProducts(MainActivity home) throws Exception {
        return AppHost.openFromMine(home, R.id.my_qiyeduan_chanpinfabu);
    }

    /** Test setup: a company account whose company information was saved. */
    private static String companyWithInfo(String phone, String password) throws Exception {
        // Type 2 makes a company account; the company name includes the phone, so each test's
        // company is distinct, and empty strings are sent for the fields the setup leaves blank.
        String token = AppHost.account(phone, password, 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", "产品印务" + phone,
                "company_info", "印刷", "cover_image", "", "image_list", "", "first_category_ids", "1002",
                "second_category_ids", "1202", "work_welfare", "包吃", "company_province_id", "110000",
                "company_city_id", "110100", "company_address", "北京", "longitude", "", "latitude", "",
                "company_link_man", "李", "company_telephone", phone, "company_email", "", "company_website", "");
        return token;
    }

    /** Test setup: a product with the placeholder picture, added the way the publish form sends it. */
    private static void addProduct(String token, String first, String second, String title, String price)
            throws Exception {
        // Id 0 adds a new product; first and second are the two category ids, and the cover is the
        // backend's placeholder, which the edit test expects to stay.
        AppHost.api("/api/company/company_add_product", token, "id", "0", "first_category_id", first,
                "second_category_id", second, "title", title, "price", price,
                "cover_image", AppHost.backend().baseUrl() + "/static/placeholder.png");
    }

    /**
     * Walks from the user found by phone to its company and then to the first product of that
     * company; every test that calls this has at most one product, and the call returns null once
     * it is gone.
     */
    private static Row product(String phone) throws Exception {
        long user = AppHost.backend().store().first(Store.USER, u -> u.s("Phone").equals(phone)).l("Id");
        long company = AppHost.backend().store().first(Store.COMPANY, c -> c.l("UserId") == user).l("Id");
        return AppHost.backend().store().first(Store.PRODUCT, p -> p.l("CompanyId") == company);
    }

    /** A finger drags the list down from its top and lets go. */
    private static void pullDown(View view) throws Exception {
        // The view is first measured and laid out at a fixed 1080 by 1920, so the touch points
        // fall inside it.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        long t = SystemClock.uptimeMillis();
        // A down at y 100, then moves to 120, 700 and 1300 in 10 ms steps at the horizontal
        // centre, 540, make a 1200-pixel downward drag.
        float[] ys = {100, 120, 700, 1300};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 10L, action, 540, ys[i], 0);
            view.dispatchTouchEvent(e);
            // Each event is recycled after dispatch because MotionEvent.obtain takes it from a
            // pool.
            e.recycle();
        }
        // The up comes at the last move's point, 50 ms after the down, and releases the drag.
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 540, 1300, 0);
        view.dispatchTouchEvent(up);
        up.recycle();
        // settle runs after the release so that the caller reads the list only after the work the
        // refresh started.
        AppHost.settle();
    }
}
