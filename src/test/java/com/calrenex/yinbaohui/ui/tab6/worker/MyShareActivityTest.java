/*
 * Seeds two speed-up orders through the API, marks one of them paid directly in the backend Store,
 * and checks what the records screen opened from the Mine tab shows. It expects the user's expiry
 * in the header, one row per paid order, and a renew button that leads to the offer screen.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Row;
import backend.Store;

/** A seeker's paid speed-up records (推广服务) and the way to renew. */
@RunWith(RobolectricTestRunner.class)
public class MyShareActivityTest {

    @Test
    public void seekerSeesThePaidSpeedUpAndRenews() throws Exception {
        String token = AppHost.account("13970000801", "pwd123", 1);
        AppHost.api("/api/order/user_buy_speed_up", token, "speed_up_days", "3", "payment_way", "2");
        // This second order stays unpaid; the list shows one row, so unpaid orders are left out.
        AppHost.api("/api/order/user_buy_speed_up", token, "speed_up_days", "1", "payment_way", "1");
        Store store = AppHost.backend().store();
        Row user = store.first(Store.USER, u -> "13970000801".equals(u.s("Phone")));
        Row order = store.first(Store.ORDER, o -> o.l("UserId") == user.l("Id") && o.l("Quantity") == 3);
        // The order and user rows are set directly; this is how the test reaches a paid state.
        paid(order, "2031-03-01 10:00:00");
        user.put("UserVipExpiresTime", "2031-03-01 10:00:00");

        MainActivity home = AppHost.login("13970000801", "pwd123");
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.my_tuiguang));
        MyShareActivity records = AppHost.next();

        // The header reads UserVipExpiresTime from the user row.
        assertEquals("到期时间:2031-03-01 10:00:00", ((TextView) records.findViewById(R.id.expire_time)).getText().toString());
        RecyclerView list = records.findViewById(R.id.recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        // 90.00 = 3 months × 30.0 per month, formatted with two decimals.
        assertEquals("90.00", ((TextView) row.findViewById(R.id.money)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.day)).getText().toString());
        // The date column shows the order's ExpiresTime, not its PayTime.
        assertEquals("2031-03-01 10:00:00", ((TextView) row.findViewById(R.id.date)).getText().toString());

        AppHost.tap(records.findViewById(R.id.xufei_iv));
        PayVipActivity renew = AppHost.next();
        assertEquals("尊享会员权益，30.0元/月", ((TextView) renew.findViewById(R.id.price_tips)).getText().toString());
    }

    /** Test setup for what the payment provider's notice would do: billing never pays an order here. */
    private static void paid(Row order, String expires) {
        order.put("Status", 1L);
        order.put("PayTime", "2031-01-01 10:00:00");
        order.put("ExpiresTime", expires);
    }

    private static View row(RecyclerView list, int position) {
        // Measuring at exactly 1080 wide and at most 1920 high, then laying out, makes the layout
        // manager create the row views that findViewByPosition returns.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }
}
