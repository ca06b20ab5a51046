/*
 * Walks the purchase path Mine tab → pay_vip offer → LiJiKaiTongActivity and checks the price
 * labels, the month counter, the payment-way toggle and the order row the backend Store records.
 * The orders helper finds the user by phone and keeps only that user's orders of kind speed_up, so
 * rows from other accounts are not counted.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Row;
import backend.Store;

/** Buy the job-seeking speed-up (求职加速) — Mine → 求职加速 → 立即开通 → 在线支付. */
@RunWith(RobolectricTestRunner.class)
public class LiJiKaiTongActivityTest {

    @Test
    public void seekerOrdersThreeMonthsWithAlipay() throws Exception {
        AppHost.account("13970000501", "pwd123", 1);
        MainActivity home = AppHost.login("13970000501", "pwd123");
        // Tab index 5 is the one holding the pay_vip entry.
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.pay_vip));
        PayVipActivity offer = AppHost.next();
        assertEquals("尊享会员权益，30.0元/月", AppHost.text(offer, R.id.price_tips));
        assertEquals("开通求职加速，简历优先推荐给企业，平均节省30%求职时间", AppHost.text(offer, R.id.price_tips2));
        assertEquals("30.0元立即开通", AppHost.text(offer, R.id.lijikaitong));

        AppHost.tap(offer.findViewById(R.id.lijikaitong));
        LiJiKaiTongActivity pay = AppHost.next();
        assertEquals("购买时长(30.0元/月)", AppHost.text(pay, R.id.price_single));
        assertEquals("¥30.0元", AppHost.text(pay, R.id.price_total));
        // Each add_day tap adds one month: 1 → 2 → 3. The total becomes 3 × 30.0 = 90.0, shown as
        // ¥90.0元 and stored as PayableAmount "90.00" with two decimals.
        AppHost.tap(pay.findViewById(R.id.add_day));
        AppHost.tap(pay.findViewById(R.id.add_day));
        // Choosing Alipay shows the ali_pay tick, hides wx_pay, and makes the order carry
        // PaymentWay 2.
        AppHost.tap(pay.findViewById(R.id.ali_pay_ll));
        assertEquals("3", AppHost.text(pay, R.id.day_total));
        assertEquals("¥90.0元", AppHost.text(pay, R.id.price_total));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ali_pay).getVisibility());
        assertEquals(View.INVISIBLE, pay.findViewById(R.id.wx_pay).getVisibility());

        AppHost.tap(pay.findViewById(R.id.pay_now));

        assertTrue(ShadowToast.showedToast("订单已创建，请完成支付"));
        List<Row> orders = orders("13970000501");
        assertEquals(1, orders.size());
        assertEquals(3, orders.get(0).l("Quantity"));
        assertEquals(2, orders.get(0).l("PaymentWay"));
        assertEquals("90.00", orders.get(0).s("PayableAmount"));
        // Status 0: the order is created but not paid at this point.
        assertEquals(0, orders.get(0).l("Status"));
        // The billing stand-in answers as a cancelled payment.
        AppHost.awaitToast("支付宝支付取消！");
    }

    @Test
    public void atLeastOneMonthAndWeChatIsTheDefaultWay() throws Exception {
        AppHost.account("13970000502", "pwd123", 1);
        MainActivity home = AppHost.login("13970000502", "pwd123");
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.pay_vip));
        PayVipActivity offer = AppHost.next();
        AppHost.tap(offer.findViewById(R.id.lijikaitong));
        LiJiKaiTongActivity pay = AppHost.next();

        // The counter starts at 1, and minus_day refuses to go below it: it toasts and leaves both
        // the count and the total unchanged.
        AppHost.tap(pay.findViewById(R.id.minus_day));
        assertEquals("至少购买1个月", AppHost.toast());
        assertEquals("1", AppHost.text(pay, R.id.day_total));
        assertEquals("¥30.0元", AppHost.text(pay, R.id.price_total));

        // No payment row is tapped, so the order is stored with PaymentWay 1, the way the screen
        // starts with.
        AppHost.tap(pay.findViewById(R.id.pay_now));

        assertTrue(ShadowToast.showedToast("订单已创建，请完成支付"));
        List<Row> orders = orders("13970000502");
        assertEquals(1, orders.size());
        assertEquals(1, orders.get(0).l("Quantity"));
        assertEquals(1, orders.get(0).l("PaymentWay"));
        assertEquals(0, orders.get(0).l("Status"));
    }

    private static List<Row> orders(String phone) throws Exception {
        Store store = AppHost.backend().store();
        long user = store.first(Store.USER, u -> phone.equals(u.s("Phone"))).l("Id");
        return store.select(Store.ORDER, o -> o.l("UserId") == user && "speed_up".equals(o.s("Kind")));
    }
}
