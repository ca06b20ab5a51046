/*
 * Checks the promotion-records screen for a company. The test buys a VIP and a top placement
 * through the order APIs, then marks both orders paid with paid. It also writes the company's two
 * expiry fields directly into the Store rows, which the screen then shows. It opens the screen
 * from the Mine tab and reads each fragment page and its first row. page finds a fragment by
 * class, and row forces a RecyclerView layout so row views exist to read.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Row;
import backend.Store;

/** A company's paid VIP and top-placement records (推广服务: 会员 / 置顶) and the way to renew. */
@RunWith(RobolectricTestRunner.class)
public class MyCompanyShareActivityTest {

    @Test
    public void companySeesPaidVipAndTopRecordsAndRenewsTheVip() throws Exception {
        String token = AppHost.account("13970000901", "pwd123", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", "青山印务",
                "company_province_id", "420000", "company_city_id", "420100");
        // vip_id 2 is expected to show as 268.0 for 90 days, and top_days 2 as 20.00 for 2 days.
        // The two pages format money differently.
        AppHost.api("/api/order/company_buy_vip", token, "vip_id", "2", "payment_way", "2");
        AppHost.api("/api/order/company_buy_top", token, "top_days", "2", "payment_way", "1");
        Store store = AppHost.backend().store();
        long user = store.first(Store.USER, u -> "13970000901".equals(u.s("Phone"))).l("Id");
        // Takes the first order of each Kind for this user, so each purchase above must create one
        // order.
        paid(store.first(Store.ORDER, o -> o.l("UserId") == user && "company_vip".equals(o.s("Kind"))), "2031-04-01 09:00:00");
        paid(store.first(Store.ORDER, o -> o.l("UserId") == user && "company_top".equals(o.s("Kind"))), "2031-01-03 09:00:00");
        Row company = store.first(Store.COMPANY, c -> c.l("UserId") == user);
        // These company fields feed the 到期时间 header of each page, while the order expiry feeds the
        // row date.
        company.put("CompanyVipExpiresTime", "2031-04-01 09:00:00");
        company.put("CompanyTopExpiresTime", "2031-01-03 09:00:00");

        MainActivity home = AppHost.login("13970000901", "pwd123");
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.my_qiyeduan_tuiguangfuwu));
        MyCompanyShareActivity records = AppHost.next();

        View vipPage = page(records, 0);
        assertEquals("到期时间:2031-04-01 09:00:00", AppHost.text(vipPage, R.id.expirestime));
        View vip = row(vipPage.findViewById(R.id.recyclerview), 0);
        assertEquals("268.0", AppHost.text(vip, R.id.money));
        assertEquals("90", AppHost.text(vip, R.id.day));
        assertEquals("2031-04-01 09:00:00", AppHost.text(vip, R.id.date));

        // Switches to the 置顶 tab before reading the second page.
        AppHost.tap(AppHost.find(records.getWindow().getDecorView(), "置顶"));
        View topPage = page(records, 1);
        assertEquals("到期时间:2031-01-03 09:00:00", AppHost.text(topPage, R.id.expirestime));
        View top = row(topPage.findViewById(R.id.recyclerview), 0);
        assertEquals("20.00", AppHost.text(top, R.id.money));
        assertEquals("2", AppHost.text(top, R.id.day));

        // Renewing from the VIP page opens the purchase screen, which shows the company name saved
        // at the start.
        AppHost.tap(vipPage.findViewById(R.id.xufei_iv));
        CompanyBuyVipActivity renew = AppHost.next();
        assertEquals("青山印务", ((TextView) renew.findViewById(R.id.name)).getText().toString());
    }

    /** Test setup for what the payment provider's notice would do: billing never pays an order here. */
    private static void paid(Row order, String expires) {
        order.put("Status", 1L);
        order.put("PayTime", "2031-01-01 09:00:00");
        order.put("ExpiresTime", expires);
    }

    private static View page(MyCompanyShareActivity activity, int index) {
        // Index 0 selects MyCompanyShareFg1 and any other index MyCompanyShareFg2. get() throws if
        // that fragment is not attached.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> index == 0 ? f instanceof MyCompanyShareFg1 : f instanceof MyCompanyShareFg2)
                .findFirst().get();
        return fragment.getView();
    }

    private static View row(RecyclerView list, int position) {
        // Width exactly 1080 and height at most 1920, then layout, so the layout manager creates
        // row views. findViewByPosition returns null for a position that was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }
}
