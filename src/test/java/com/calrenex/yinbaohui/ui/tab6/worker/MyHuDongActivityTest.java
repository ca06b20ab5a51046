package com.calrenex.yinbaohui.ui.tab6.worker;

import static org.junit.Assert.assertEquals;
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

/** J58: 我的互动, the posts I commented on, paged to the end; a row opens the post. */
@RunWith(RobolectricTestRunner.class)
public class MyHuDongActivityTest {

    private static final String END = "已经到底啦！\n“还有很多地方等你探索哟”";

    @Test
    public void companySeesThePostsItCommentedOn() throws Exception {
        String author = AppHost.account("13950007101", "pwd123", 1);
        AppHost.api("/api/resume/save_resume_info", author, "name", "钱进", "gender", "1", "age", "28",
                "education_id", "3", "working_years_id", "4");
        AppHost.api("/api/circle/submit_circle_posts", author, "contents", "有没有招丝印师傅的");
        AppHost.api("/api/circle/submit_circle_posts", author, "contents", "没人评论的帖子");
        long post = AppHost.backend().store().first(Store.POST, p -> "有没有招丝印师傅的".equals(p.s("Contents"))).l("Id");
        String company = AppHost.account("13950007102", "pwd123", 2);
        AppHost.api("/api/company/save_company_data", company, "company_name", "丝路印务");
        AppHost.api("/api/comment/submit_comment", company, "group", "1", "data_id", "" + post, "contents", "我们招，请私信");

        MainActivity home = AppHost.login("13950007102", "pwd123");
        AppHost.tap(((RadioGroup) home.findViewById(R.id.radio_group)).getChildAt(5));
        AppHost.tap(home.findViewById(R.id.my_qiyeduan_hudong));
        MyHuDongActivity mine = AppHost.next();
        RecyclerView list = mine.findViewById(R.id.recyclerview);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("有没有招丝印师傅的", ((TextView) row(mine, list).findViewById(R.id.content)).getText().toString());
        assertEquals("1", ((TextView) row(mine, list).findViewById(R.id.comment)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_empty).getVisibility());
        pull(mine.findViewById(R.id.smartRefreshLayout), -400);
        pull(mine.findViewById(R.id.smartRefreshLayout), -400);
        assertEquals(END, AppHost.toast());

        AppHost.tap(row(mine, list));
        NoteDetailActivity detail = AppHost.next();
        assertEquals("有没有招丝印师傅的", ((TextView) detail.findViewById(R.id.description)).getText().toString());
    }

    private static void layout(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static View row(Activity screen, RecyclerView list) {
        layout(screen);
        return list.getLayoutManager().findViewByPosition(0);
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
