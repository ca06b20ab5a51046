/*
 * Tests the list of companies that viewed a seeker's resume, reached from the Mine tab. Views are
 * created through the API: each company account calls get_resume_details on the seeker's resume
 * id, and that call is what records the view. The list is then checked against the backend's
 * RESUME_VIEW rows, for deleting an entry, opening a company and loading a second page. pullUp
 * produces the pull-to-load gesture by laying out the window and sending raw touch events to the
 * refresh layout.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.tab1.CompanyInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Row;
import backend.Store;

/** The companies that viewed my resume (Mine → 被查看), deleting an entry, opening a company. */
@RunWith(RobolectricTestRunner.class)
public class BeiChaKanActivityTest {

    @Test
    public void seekerSeesViewersDeletesOneAndOpensTheOther() throws Exception {
        String seeker = seeker("13932020001", "韩梅");
        // The seeker's resume id is needed by the companies' detail requests that follow.
        long resume = AppHost.api("/api/resume/get_my_resume_data", seeker).getJSONObject("Result").getLong("Id");
        // Each company's detail request records one view; the two calls run in this order, and
        // that order decides the list order.
        AppHost.api("/api/resume/get_resume_details", company("13932020002", "秦淮纸业"), "id", "" + resume);
        AppHost.api("/api/resume/get_resume_details", company("13932020003", "玄武包装"), "id", "" + resume);

        MainActivity home = AppHost.login("13932020001", "pwd123");
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.beichakanll));
        BeiChaKanActivity views = AppHost.next();
        RecyclerView list = views.findViewById(R.id.recyclerview_company);

        assertEquals(2, list.getAdapter().getItemCount());
        View first = AppHost.row(list, 0);
        // Newest view first: the company that viewed second is at index 0.
        assertEquals("玄武包装", AppHost.text(first, R.id.name));
        assertEquals("江苏省 南京市", AppHost.text(first, R.id.location));
        long viewer = AppHost.companyId("玄武包装");
        Row view = AppHost.backend().store().first(Store.RESUME_VIEW, v -> v.l("ResumeId") == resume
                && v.l("CompanyId") == viewer);
        // The time is shown exactly as the stored ViewTime string.
        assertEquals(view.s("ViewTime"), AppHost.text(first, R.id.time));

        // Deleting flags the stored view row with HiddenBySeeker 1 and drops it from the list.
        AppHost.tap(first.findViewById(R.id.tv_delete));
        assertEquals("删除成功", AppHost.toast());
        assertEquals(1L, view.l("HiddenBySeeker"));
        assertEquals(1, list.getAdapter().getItemCount());

        AppHost.tap(AppHost.row(list, 0));
        Activity company = AppHost.next();
        assertTrue(company instanceof CompanyInfoActivity);
        // The company screen receives the company id as a String extra.
        assertEquals("" + AppHost.companyId("秦淮纸业"), company.getIntent().getStringExtra("id"));
    }

    @Test
    public void pullingUpAtTheEndOfTheListLoadsTheNextPage() throws Exception {
        String seeker = seeker("13932021000", "马骁");
        long resume = AppHost.api("/api/resume/get_my_resume_data", seeker).getJSONObject("Result").getLong("Id");
        // Eleven companies view the resume, with phones running from 13932021011 (i = 1) to
        // 13932021021 (i = 11).
        for (int i = 1; i <= 11; i++) {
            AppHost.api("/api/resume/get_resume_details", company("139320210" + (10 + i), "浦口第" + i + "印厂"),
                    "id", "" + resume);
        }

        MainActivity home = AppHost.login("13932021000", "pwd123");
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.beichakanll));
        BeiChaKanActivity views = AppHost.next();
        RecyclerView list = views.findViewById(R.id.recyclerview_company);
        // The first page holds 10 entries, so the eleventh waits for a pull-up.
        assertEquals(10, list.getAdapter().getItemCount());

        pullUp(views.findViewById(R.id.smartRefreshLayout), list);
        assertEquals(11, list.getAdapter().getItemCount());
        // Newest first means the first viewer, 浦口第1印厂, becomes the last entry at index 10.
        assertEquals("浦口第1印厂", AppHost.text(AppHost.row(list, 10), R.id.name));
    }

    /** Scrolls the list to its end and drags the refresh layout up by a finger's travel. */
    private static void pullUp(View layout, RecyclerView list) throws Exception {
        View window = layout.getRootView();
        // Scrolling to the last item first puts the list at its end, where an upward drag loads
        // more instead of scrolling.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The layout runs twice after the scroll request, so the scroll is applied and the views
        // have real sizes before touches arrive.
        for (int pass = 0; pass < 2; pass++) {
            window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 1080, 1920);
        }
        float x = layout.getWidth() / 2f;
        // The drag starts at 80% of the height and moves up 50 px per step over ten steps, 500 px
        // in all; for a layout 1000 tall it runs from y 800 to y 300.
        float y = layout.getHeight() * 0.8f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - 50 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 500, 0));
        // settle lets the load request and the adapter update finish before the count is read.
        AppHost.settle();
    }

    private static String seeker(String phone, String name) throws Exception {
        String token = AppHost.account(phone, "pwd123", 1);
        // Saving resume info gives the seeker a named resume for companies to view.
        AppHost.api("/api/resume/save_resume_info", token, "name", name, "gender", "2", "working_years_id", "3");
        return token;
    }

    private static String company(String phone, String name) throws Exception {
        String token = AppHost.account(phone, "pwd123", 2);
        // Each viewer gets a company profile with a name and location, which the list rows show.
        AppHost.api("/api/company/save_company_data", token, "company_name", name,
                "company_province_id", "320000", "company_city_id", "320100");
        return token;
    }
}
