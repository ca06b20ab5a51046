/*
 * Robolectric tests of publishing a circle post from the circle tab as a company account. The
 * tests cover text with a picked image and a place chosen on the map screen, a retry after the API
 * was down, and blank text being refused. Results are checked through toasts, through whether the
 * publish activity finishes, and through POST rows in the backend store. tab3 lays the home window
 * out at 1080x1920 before finding the circle tab's fragment, so its rows can be looked up by
 * position.
 */
package com.calrenex.yinbaohui.ui.tab3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.MapViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import backend.Row;
import backend.Store;

/** Publish a circle post (text, a picked image, a place) from the circle tab. */
@RunWith(RobolectricTestRunner.class)
public class PublishNoteActivityTest {

    @Test
    public void companyPublishesAPostWithImageAndPlace() throws Exception {
        company("13950001101", "墨香印务");
        MainActivity home = AppHost.login("13950001101", "pwd123");
        AppHost.tab(home, 2);
        AppHost.tap(tab3(home).findViewById(R.id.publish));
        PublishNoteActivity publish = AppHost.next();

        ((EditText) publish.findViewById(R.id.note_content)).setText("本周六开放车间参观");
        // The counter shows the typed length against a limit of 500; the nine-character text gives
        // "9/500".
        assertEquals("9/500", ((TextView) publish.findViewById(R.id.num)).getText().toString());
        AppHost.pickImage(publish, AppHost.photo("workshop.png"));
        // Location permissions are granted before tapping the address field, which the test
        // expects to open the map screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        AppHost.tap(publish.findViewById(R.id.note_address));
        MapViewActivity map = AppHost.next();
        ((EditText) map.findViewById(R.id.map_address)).setText("南京市江宁区印刷产业园");
        // Confirming the map returns the typed address to the publish screen's address field.
        AppHost.tap(map.findViewById(R.id.map_confirm));
        assertEquals("南京市江宁区印刷产业园", ((TextView) publish.findViewById(R.id.note_address)).getText().toString());

        // The publish button is found by its label text rather than by an id.
        AppHost.tap(AppHost.find(publish.getWindow().getDecorView(), "发布"));
        // Publishing completes asynchronously, so the test waits for the success toast instead of
        // asserting right away.
        AppHost.waitFor(() -> "发布成功".equals(AppHost.toast()));

        assertTrue(publish.isFinishing());
        Row post = AppHost.backend().store().first(Store.POST, p -> "本周六开放车间参观".equals(p.s("Contents")));
        assertEquals("南京市江宁区印刷产业园", post.s("LocationAddress"));
        // Exactly one image URL is stored for the single picked photo.
        assertEquals(1, post.strs("ImageList").size());
        // The test settles pending work before reading the list, so the refreshed list shows the
        // new post at position 0.
        AppHost.settle();
        View row = ((RecyclerView) tab3(home).findViewById(R.id.recyclerview)).getLayoutManager().findViewByPosition(0);
        assertEquals("本周六开放车间参观", ((TextView) row.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void aPostWhoseImageUploadFailedIsSentOnTheNextTry() throws Exception {
        company("13950001301", "栖霞纸品");
        MainActivity home = AppHost.login("13950001301", "pwd123");
        AppHost.tab(home, 2);
        AppHost.tap(tab3(home).findViewById(R.id.publish));
        PublishNoteActivity publish = AppHost.next();
        ((EditText) publish.findViewById(R.id.note_content)).setText("断网后再发的帖子");
        AppHost.pickImage(publish, AppHost.photo("retry.png"));

        // The API is taken down before the first attempt, so that attempt fails.
        AppHost.apiDown();
        AppHost.tap(AppHost.find(publish.getWindow().getDecorView(), "发布"));
        AppHost.waitFor(() -> "提交失败".equals(AppHost.toast()));
        // The most recently shown dialog must no longer be showing after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // backend() is called again before the retry. The retry is expected to succeed and to keep
        // the one image picked before the failure.
        AppHost.backend();
        AppHost.tap(AppHost.find(publish.getWindow().getDecorView(), "发布"));
        AppHost.waitFor(() -> "发布成功".equals(AppHost.toast()));
        assertEquals(1, AppHost.backend().store().first(Store.POST, p -> "断网后再发的帖子".equals(p.s("Contents")))
                .strs("ImageList").size());
    }

    @Test
    public void anEmptyPostIsNotSent() throws Exception {
        company("13950001201", "松风纸品");
        MainActivity home = AppHost.login("13950001201", "pwd123");
        AppHost.tab(home, 2);
        AppHost.tap(tab3(home).findViewById(R.id.publish));
        PublishNoteActivity publish = AppHost.next();
        // The post count is taken beforehand so the test can show that no row was added.
        long before = AppHost.backend().store().rows(Store.POST).size();

        ((EditText) publish.findViewById(R.id.note_content)).setText("   ");
        AppHost.tap(AppHost.find(publish.getWindow().getDecorView(), "发布"));

        assertEquals("请输入帖子内容", AppHost.toast());
        // A refused post leaves the publish screen open.
        assertFalse(publish.isFinishing());
        assertEquals(before, AppHost.backend().store().rows(Store.POST).size());
    }

    private static void company(String phone, String name) throws Exception {
        // Unlike the tab4 helper, this company saves no license image; publishing a circle post
        // needs only the company name.
        String token = AppHost.account(phone, "pwd123", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", name);
    }

    private static View tab3(MainActivity home) {
        View root = home.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab3Fragment) {
                return f.getView();
            }
        }
        // The test fails outright if the circle tab's fragment has not been created.
        throw new AssertionError("no circle tab");
    }
}
