/*
 * Drives a company's top-placement purchase through the real screens, then reads the stored order
 * rows to check what was submitted. Each test makes its own company account with a distinct phone.
 * Because orders() filters by that user's id and by the company_top kind, it sees only that test's
 * orders. company() must run before login, and openOffer() takes the home screen that login
 * returns.
 */
package com.calrenex.yinbaohui.ui.tab6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;


import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.tab6.company.CompanyBuySetTopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Row;
import backend.Store;

/** A company buys top placement (置顶) — Mine → 开通置顶 → 立即开通 → 在线支付. */
@RunWith(RobolectricTestRunner.class)
public class LiJiKaiTongCompanyActivityTest {

    @Test
    public void verifiedCompanyOrdersTwoDaysOfTopPlacement() throws Exception {
        // Passing true also saves a business licence, which lets this company through the Mine
        // entry; the third test shows a company without one being stopped there.
        company("13970000601", "东湖包装", true);
        MainActivity home = AppHost.login("13970000601", "pwd123");
        CompanyBuySetTopActivity offer = openOffer(home);
        assertEquals("尊享置顶卡，10.0元/天", AppHost.text(offer, R.id.set_top_price));

        AppHost.tap(offer.findViewById(R.id.lijikaitong));
        LiJiKaiTongCompanyActivity pay = AppHost.next();
        assertEquals("购买时长(10.0元/天)", AppHost.text(pay, R.id.price_single));
        // The count starts at one day, so one tap on add_day makes it 2, and the total is 2 × 10.0
        // = 20.0 on both the total line and the pay button.
        AppHost.tap(pay.findViewById(R.id.add_day));
        assertEquals("2", AppHost.text(pay, R.id.day_total));
        assertEquals("¥20.0元", AppHost.text(pay, R.id.price_total));
        assertEquals("20.0元立即开通", AppHost.text(pay, R.id.pay_now));

        AppHost.tap(pay.findViewById(R.id.pay_now));

        assertTrue(ShadowToast.showedToast("订单已创建，请完成支付"));
        List<Row> orders = orders("13970000601");
        assertEquals(1, orders.size());
        assertEquals(2, orders.get(0).l("Quantity"));
        // No payment row was tapped, so the order keeps PaymentWay 1; the second test taps the
        // Alipay row and gets 2.
        assertEquals(1, orders.get(0).l("PaymentWay"));
        // The stored amount is a two-decimal string, 20.00, while the screen shows 20.0. Status 0
        // is the value expected right after the order is created.
        assertEquals("20.00", orders.get(0).s("PayableAmount"));
        assertEquals(0, orders.get(0).l("Status"));
    }

    @Test
    public void atLeastOneDayThenAlipay() throws Exception {
        company("13970000602", "江汉纸品", true);
        MainActivity home = AppHost.login("13970000602", "pwd123");
        AppHost.tap(openOffer(home).findViewById(R.id.lijikaitong));
        LiJiKaiTongCompanyActivity pay = AppHost.next();

        // Minus at the starting value of one day is refused with a toast and the count stays 1, so
        // the order below has Quantity 1.
        AppHost.tap(pay.findViewById(R.id.minus_day));
        assertEquals("至少购买1天", AppHost.toast());
        assertEquals("1", AppHost.text(pay, R.id.day_total));

        AppHost.tap(pay.findViewById(R.id.ali_pay_ll));
        AppHost.tap(pay.findViewById(R.id.pay_now));

        List<Row> orders = orders("13970000602");
        assertEquals(1, orders.size());
        assertEquals(1, orders.get(0).l("Quantity"));
        assertEquals(2, orders.get(0).l("PaymentWay"));
        // The order check comes first; the cancel toast is awaited afterwards rather than read at
        // once.
        AppHost.awaitToast("支付宝支付取消！");
    }

    @Test
    public void unverifiedCompanyIsAskedToVerifyFirst() throws Exception {
        company("13970000603", "汉阳印刷", false);
        MainActivity home = AppHost.login("13970000603", "pwd123");
        AppHost.tab(home, 5);

        AppHost.tap(home.findViewById(R.id.my_kaitongzhiding));

        assertEquals("请进行企业认证", AppHost.toast());
        // No activity was started, so the refusal happens on the Mine tab before any offer screen
        // opens.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Creates a role-2 account and saves a company name and region for it; when verified is true
     * it also saves a licence image.
     */
    private static void company(String phone, String name, boolean verified) throws Exception {
        String token = AppHost.account(phone, "pwd123", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", name,
                "company_province_id", "420000", "company_city_id", "420100");
        if (verified) {
            AppHost.api("/api/company/save_license_image", token, "business_license", "https://img.example/l.png");
        }
    }

    private static CompanyBuySetTopActivity openOffer(MainActivity home) throws Exception {
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.my_kaitongzhiding));
        return AppHost.next();
    }

    /**
     * Finds the user id by phone, then keeps only that user's company_top orders, so other kinds
     * of order are not counted.
     */
    private static List<Row> orders(String phone) throws Exception {
        Store store = AppHost.backend().store();
        long user = store.first(Store.USER, u -> phone.equals(u.s("Phone"))).l("Id");
        return store.select(Store.ORDER, o -> o.l("UserId") == user && "company_top".equals(o.s("Kind")));
    }
}
