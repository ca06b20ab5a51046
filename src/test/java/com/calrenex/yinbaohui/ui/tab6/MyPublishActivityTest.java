package com.calrenex.yinbaohui.ui.tab6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import com.calrenex.yinbaohui.ui.tab3.NoteDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Store;

/** J57 my circle posts (open, delete), J63 my second-hand items (delete), both paged to the end. */
@RunWith(RobolectricTestRunner.class)
public class MyPublishActivityTest {

    private static final String END = "已经到底啦！\n“还有很多地方等你探索哟”";

    @Test
    public void seekerDeletesOneOfHisPostsAndPagesToTheEnd() throws Exception {
        String token = seeker("13950006101", "孙悟");
        AppHost.api("/api/circle/submit_circle_posts", token, "contents", "求职胶印机长");
        AppHost.api("/api/circle/submit_circle_posts", token, "contents", "求职印刷跟单");
        long first = postId("求职胶印机长");

        MyPublishActivity mine = open("13950006101", R.id.my_publish);
        assertEquals(View.GONE, mine.findViewById(R.id.type_ll).getVisibility());
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("求职印刷跟单", text(row(mine, list, 0), R.id.content));
        assertEquals("求职胶印机长", text(row(mine, list, 1), R.id.content));

        AppHost.tap(row(mine, list, 1).findViewById(R.id.delete));
        assertEquals("删除成功", AppHost.toast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(AppHost.backend().store().get(Store.POST, first));

        pull(mine.findViewById(R.id.smartRefreshLayout), -400);
        pull(mine.findViewById(R.id.smartRefreshLayout), -400);
        assertEquals(END, AppHost.toast());

        AppHost.tap(row(mine, list, 0));
        NoteDetailActivity detail = AppHost.next();
        assertEquals("求职印刷跟单", ((TextView) detail.findViewById(R.id.description)).getText().toString());
    }

    @Test
    public void companyDeletesOneOfItsItemsAndPagesToTheEnd() throws Exception {
        String token = AppHost.account("13950006201", "pwd123", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", "精工印机");
        item(token, "2", "转让罗兰700");
        item(token, "1", "求购覆膜机");
        long first = AppHost.backend().store().first(Store.SUPPLY, p -> "转让罗兰700".equals(p.s("DeviceName"))).l("Id");
        AppHost.api("/api/circle/submit_circle_posts", token, "contents", "精工印机的帖子");

        MyPublishActivity mine = open("13950006201", R.id.my_qiyeduan_wodefabu);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.type_ll).getVisibility());
        AppHost.tap(mine.findViewById(R.id.my_ershou));
        RecyclerView list = mine.findViewById(R.id.recyclerviewHot);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("求购覆膜机", text(row(mine, list, 0), R.id.device_title));
        assertEquals(View.VISIBLE, row(mine, list, 0).findViewById(R.id.tag_2).getVisibility());
        assertEquals("转让罗兰700", text(row(mine, list, 1), R.id.device_title));
        assertEquals("¥12000", text(row(mine, list, 1), R.id.device_price));

        AppHost.tap(row(mine, list, 1).findViewById(R.id.device_del));
        assertEquals("删除成功", AppHost.toast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(AppHost.backend().store().get(Store.SUPPLY, first));
        assertNotNull(AppHost.backend().store().first(Store.SUPPLY, p -> "求购覆膜机".equals(p.s("DeviceName"))));

        pull(mine.findViewById(R.id.smartRefreshLayout), -400);
        assertEquals(1, list.getAdapter().getItemCount());
        pull(mine.findViewById(R.id.smartRefreshLayout), -400);
        assertEquals(END, AppHost.toast());
    }

    /** Logs in, opens the mine tab and taps the given entry, which opens 我的发布. */
    private static MyPublishActivity open(String phone, int entry) throws Exception {
        MainActivity home = AppHost.login(phone, "pwd123");
        AppHost.tap(((RadioGroup) home.findViewById(R.id.radio_group)).getChildAt(5));
        AppHost.tap(home.findViewById(entry));
        return AppHost.next();
    }

    private static String seeker(String phone, String name) throws Exception {
        String token = AppHost.account(phone, "pwd123", 1);
        AppHost.api("/api/resume/save_resume_info", token, "name", name, "gender", "1", "age", "30",
                "education_id", "3", "working_years_id", "4");
        return token;
    }

    private static void item(String token, String type, String name) throws Exception {
        AppHost.api("/api/supplydemand/submit_supplydemand", token, "id", "", "type", type,
                "device_category_id", "3001", "device_name", name, "device_price", "12000", "link_man", "周全",
                "link_telephone", "13950006201", "remark", "面议", "address", "广州市", "image_path", "");
    }

    private static long postId(String contents) throws Exception {
        return AppHost.backend().store().first(Store.POST, p -> contents.equals(p.s("Contents"))).l("Id");
    }

    private static void layout(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static View row(Activity screen, RecyclerView list, int i) {
        layout(screen);
        return list.getLayoutManager().findViewByPosition(i);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger drag over the pull layout: up (dy < 0) loads more. */
    private static void pull(View layout, float dy) throws Exception {
        layout((Activity) layout.getContext());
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
}
