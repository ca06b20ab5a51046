package com.calrenex.yinbaohui.ui.tab6.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.tab1.CompanyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import backend.Row;
import backend.Store;

/** J25 from the mine tab: 我的收藏, the collected companies, one removed with its row's delete. */
@RunWith(RobolectricTestRunner.class)
public class CompanyMyCollectActivityTest {

    @Test
    public void seekerRemovesACollectedCompanyAndOpensAnother() throws Exception {
        long a = company("13922000501", "晨光印务");
        long b = company("13922000502", "暮雪包装");
        String token = AppHost.account("13922000503", "pw123456", 1);
        AppHost.api("/api/collection/add", token, "group", "2", "data_id", String.valueOf(a));
        AppHost.api("/api/collection/add", token, "group", "2", "data_id", String.valueOf(b));

        MainActivity home = AppHost.login("13922000503", "pw123456");
        AppHost.tap(((RadioGroup) home.findViewById(R.id.radio_group)).getChildAt(5));
        AppHost.tap(home.findViewById(R.id.my_collect));
        CompanyMyCollectActivity collect = AppHost.next();
        RecyclerView list = collect.findViewById(R.id.recyclerview_company);
        List<String> texts = AppHost.texts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("暮雪包装", "晨光印务")));

        AppHost.tap(row(list, "晨光印务").findViewById(R.id.del));
        assertEquals("取消收藏成功", AppHost.toast());
        assertTrue(!AppHost.texts(list).contains("晨光印务"));
        long user = AppHost.backend().store().first(Store.USER, u -> u.s("Phone").equals("13922000503")).l("Id");
        assertNull(collection(user, a));
        assertNotNull(collection(user, b));

        AppHost.tap(row(list, "暮雪包装"));
        CompanyDetailActivity detail = AppHost.next();
        assertEquals("暮雪包装", ((TextView) detail.findViewById(R.id.company_name)).getText().toString());
    }

    /** J59: the collected circle posts, one uncollected with its row's delete, paged to the end. */
    @Test
    public void seekerUncollectsACollectedPost() throws Exception {
        String author = AppHost.account("13950008101", "pw123456", 2);
        AppHost.api("/api/company/save_company_data", author, "company_name", "天工印务");
        AppHost.api("/api/circle/submit_circle_posts", author, "contents", "天工印务招学徒");
        long post = AppHost.backend().store().first(Store.POST, p -> "天工印务招学徒".equals(p.s("Contents"))).l("Id");
        String token = AppHost.account("13950008102", "pw123456", 1);
        AppHost.api("/api/collection/add", token, "group", "3", "data_id", String.valueOf(post));

        MainActivity home = AppHost.login("13950008102", "pw123456");
        AppHost.tap(((RadioGroup) home.findViewById(R.id.radio_group)).getChildAt(5));
        AppHost.tap(home.findViewById(R.id.my_collect));
        CompanyMyCollectActivity collect = AppHost.next();
        AppHost.tap(collect.findViewById(R.id.note_collect));
        RecyclerView list = collect.findViewById(R.id.recyclerview_note);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        pull(collect, -400);
        pull(collect, -400);
        assertEquals("已经到底啦！\n“还有很多地方等你探索哟”", AppHost.toast());

        AppHost.tap(row(list, "天工印务招学徒").findViewById(R.id.delete));
        assertEquals("取消收藏成功", AppHost.toast());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, collect.findViewById(R.id.tv_empty).getVisibility());
        assertNull(AppHost.backend().store().first(Store.COLLECTION, x -> x.i("Group") == 3 && x.l("DataId") == post));
    }

    // ------------------------------------------------------------------ helpers

    /** A company account with its info filled in; returns the company id. */
    private static long company(String phone, String name) throws Exception {
        String token = AppHost.account(phone, "pw123456", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", name,
                "company_info", "<p>" + name + "简介</p>", "first_category_ids", "1001",
                "company_city_id", "110100", "company_address", "北京市朝阳区",
                "company_link_man", "陈立", "company_telephone", "13912346789");
        return AppHost.backend().store().first(Store.COMPANY, x -> x.s("CompanyName").equals(name)).l("Id");
    }

    /** The row of a list that shows the given text, scrolled to and laid out as a swipe brings it in. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            View row = list.getLayoutManager().findViewByPosition(i);
            if (row != null && AppHost.find(row, text) != null) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** A finger drag over the screen's pull layout: up (dy < 0) loads more. */
    private static void pull(Activity screen, float dy) throws Exception {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View layout = screen.findViewById(R.id.smartRefreshLayout);
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
        AppHost.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static Row collection(long userId, long companyId) throws Exception {
        return AppHost.backend().store().first(Store.COLLECTION,
                x -> x.l("UserId") == userId && x.i("Group") == 2 && x.l("DataId") == companyId);
    }
}
