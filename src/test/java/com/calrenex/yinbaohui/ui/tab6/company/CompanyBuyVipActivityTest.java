/*
 * Exercises the company VIP purchase from the plan list through the payment screen, then checks
 * the order rows that the backend stores. A plan is a row of a RecyclerView; it is chosen by
 * tapping its root_ll and confirmed with pay_now_iv. The second test shows that the last tapped
 * plan is the one carried into CompanyBuyVipNowActivity. Company accounts are set up through the
 * API before login, and a company without saved info never reaches the plan list. orders() reads
 * only that user's company_vip orders.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Row;
import backend.Store;

/** A company buys VIP — Mine → 开通会员 → pick a plan → 立即支付 → 在线支付 (CompanyBuyVipNowActivity). */
@RunWith(RobolectricTestRunner.class)
public class CompanyBuyVipActivityTest {

    @Test
    public void verifiedCompanyOrdersTheQuarterPlanWithAlipay() throws Exception {
        company("13970000701", "光谷彩印", true);
        CompanyBuyVipActivity plans = openPlans(AppHost.login("13970000701", "pwd123"));
        assertEquals("光谷彩印", AppHost.text(plans, R.id.name));
        // Position 1 is the quarter plan; ordering it gives ConfigId 2 below, while position 0
        // gives ConfigId 1 in the second test.
        View quarter = row(plans.findViewById(R.id.recyclerview), 1);
        assertEquals("季度会员", ((TextView) quarter.findViewById(R.id.vip_type)).getText().toString());
        assertEquals("(90天)", ((TextView) quarter.findViewById(R.id.vip_day)).getText().toString());
        assertEquals("¥268.0", ((TextView) quarter.findViewById(R.id.vip_price)).getText().toString());

        AppHost.tap(quarter.findViewById(R.id.root_ll));
        AppHost.tap(plans.findViewById(R.id.pay_now_iv));
        CompanyBuyVipNowActivity pay = AppHost.next();
        assertEquals("季度会员", AppHost.text(pay, R.id.vip_title));
        assertEquals("会员时长(90天)", AppHost.text(pay, R.id.vip_day));
        // The payment screen shows 268 with no decimals, the plan list shows 268.0 and the stored
        // order holds 268.00.
        assertEquals("¥268元", AppHost.text(pay, R.id.price_total));
        assertEquals("268元立即开通", AppHost.text(pay, R.id.pay_now));

        // Choosing the Alipay row gives PaymentWay 2; the second test pays without choosing and
        // gets 1.
        AppHost.tap(pay.findViewById(R.id.ali_pay_ll));
        AppHost.tap(pay.findViewById(R.id.pay_now));

        assertTrue(ShadowToast.showedToast("订单已创建，请完成支付"));
        List<Row> orders = orders("13970000701");
        assertEquals(1, orders.size());
        assertEquals(2, orders.get(0).l("ConfigId"));
        assertEquals(2, orders.get(0).l("PaymentWay"));
        assertEquals("268.00", orders.get(0).s("PayableAmount"));
        assertEquals(0, orders.get(0).l("Status"));
        // Awaited only after the order rows have been checked.
        AppHost.awaitToast("支付宝支付取消！");
    }

    @Test
    public void payingWithoutAPlanIsRefusedAndTheLastTappedPlanIsBought() throws Exception {
        company("13970000702", "汉口纸箱", true);
        CompanyBuyVipActivity plans = openPlans(AppHost.login("13970000702", "pwd123"));

        // With no plan tapped, paying only toasts and no activity starts.
        AppHost.tap(plans.findViewById(R.id.pay_now_iv));
        assertEquals("请选择会员套餐", AppHost.toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        RecyclerView list = plans.findViewById(R.id.recyclerview);
        // Row 2 and then row 0 are tapped; only the last tap counts, so the monthly plan is the
        // one bought.
        AppHost.tap(row(list, 2).findViewById(R.id.root_ll));
        AppHost.tap(row(list, 0).findViewById(R.id.root_ll));
        AppHost.tap(plans.findViewById(R.id.pay_now_iv));
        CompanyBuyVipNowActivity pay = AppHost.next();
        assertEquals("月度会员", AppHost.text(pay, R.id.vip_title));
        // Pays with no payment row chosen, so the order keeps PaymentWay 1.
        AppHost.tap(pay.findViewById(R.id.pay_now));

        List<Row> orders = orders("13970000702");
        assertEquals(1, orders.size());
        assertEquals(1, orders.get(0).l("ConfigId"));
        assertEquals(1, orders.get(0).l("PaymentWay"));
    }

    @Test
    public void companyWithoutCompanyInfoIsAskedToCompleteIt() throws Exception {
        AppHost.account("13970000703", "pwd123", 2);
        MainActivity home = AppHost.login("13970000703", "pwd123");
        AppHost.tab(home, 5);

        AppHost.tap(home.findViewById(R.id.my_company_but_vip));

        assertEquals("请完善企业信息", AppHost.toast());
        // No plan screen is started when company info is missing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static void company(String phone, String name, boolean verified) throws Exception {
        String token = AppHost.account(phone, "pwd123", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", name,
                "company_province_id", "420000", "company_city_id", "420100");
        if (verified) {
            // The licence upload is what marks this company as verified for the purchase tests.
            AppHost.api("/api/company/save_license_image", token, "business_license", "https://img.example/l.png");
        }
    }

    private static CompanyBuyVipActivity openPlans(MainActivity home) throws Exception {
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.my_company_but_vip));
        return AppHost.next();
    }

    /** The laid-out row at a position of a list. */
    private static View row(RecyclerView list, int position) {
        // Measures with at most 1920 pixels of height and lays the list out at its measured
        // height, then scrolls and repeats both steps; scrollToPosition takes effect only on the
        // next layout, so the second pass makes the row at that position exist before it is looked
        // up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static List<Row> orders(String phone) throws Exception {
        Store store = AppHost.backend().store();
        long user = store.first(Store.USER, u -> phone.equals(u.s("Phone"))).l("Id");
        // Keeps only this user's company_vip orders, so other kinds of order are not counted.
        return store.select(Store.ORDER, o -> o.l("UserId") == user && "company_vip".equals(o.s("Kind")));
    }
}
