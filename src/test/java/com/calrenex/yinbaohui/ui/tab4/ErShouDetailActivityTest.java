/*
 * Robolectric test in which a company with contact details publishes a second-hand item through
 * the API, and a guest then opens it from the second-hand tab (index 3). The expected texts show
 * the formatting the detail screen applies. The price gets a ¥ prefix and the contact name is cut
 * to surname plus 先生. The phone keeps only its first three and last four digits, and email,
 * website and address get label prefixes.
 */
package com.calrenex.yinbaohui.ui.tab4;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A second-hand item opened from the second-hand tab. */
@RunWith(RobolectricTestRunner.class)
public class ErShouDetailActivityTest {

    @Test
    public void guestOpensAnItemFromTheList() throws Exception {
        String token = AppHost.account("13950004101", "pwd123", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", "众鑫机械",
                "company_email", "sales@zhongxin.example", "company_website", "www.zhongxin.example");
        // Type "2" is the value stored for picker row 1 ("转让") in ErShouFaBuActivityTest; for this
        // item tag_1 is expected visible and tag_2 gone.
        AppHost.api("/api/supplydemand/submit_supplydemand", token, "id", "", "type", "2",
                "device_category_id", "3006", "device_name", "波拉切纸机", "device_price", "36000",
                "link_man", "孙志远", "link_telephone", "13950004101", "remark", "2018年购入，保养良好",
                "address", "杭州市余杭区", "image_path", AppHost.backend().baseUrl() + "/static/placeholder.png");

        MainActivity home = AppHost.home();
        AppHost.tab(home, 3);
        AppHost.tap(firstRow(home));
        // The tap on the first row opens the detail screen, which the test reads next.
        ErShouDetailActivity detail = AppHost.next();

        assertEquals("¥36000", AppHost.text(detail, R.id.device_price));
        assertEquals("波拉切纸机", AppHost.text(detail, R.id.device_name));
        assertEquals("2018年购入，保养良好", AppHost.text(detail, R.id.device_desc));
        assertEquals("联系人:孙先生", AppHost.text(detail, R.id.user_name));
        assertEquals("手机号:139****4101", AppHost.text(detail, R.id.user_phone));
        assertEquals("邮箱:sales@zhongxin.example", AppHost.text(detail, R.id.user_email));
        assertEquals("官网:www.zhongxin.example", AppHost.text(detail, R.id.user_website));
        assertEquals("地址:杭州市余杭区", AppHost.text(detail, R.id.user_address));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tag_1).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tag_2).getVisibility());
    }

    private static View firstRow(MainActivity home) {
        View root = home.getWindow().getDecorView();
        // The window is laid out at a fixed size so the list's first row exists as a view.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab4Fragment) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerview);
                return list.getLayoutManager().findViewByPosition(0);
            }
        }
        // The test fails outright if the second-hand tab's fragment was never created.
        throw new AssertionError("no second-hand tab");
    }
}
