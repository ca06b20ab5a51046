/*
 * Opens the feedback screen from one of two Mine-tab buttons and checks the prefilled contact
 * fields, the character counter, the trimmed text stored in the FEEDBACK table, and the refusal of
 * blank input. feedbackOf finds the user id for a phone and returns that user's feedback rows.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Row;
import backend.Store;

/** Send feedback / a complaint (投诉建议) from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MyReportActivityTest {

    @Test
    public void seekerSendsFeedbackAndTheScreenCloses() throws Exception {
        AppHost.account("13970000301", "pwd123", 1);
        MyReportActivity report = open("13970000301", R.id.my_report);
        // The display name masks the middle four digits of the phone: 139 + **** + 0301.
        assertEquals("139****0301", AppHost.text(report, R.id.user_name));
        assertEquals("13970000301", AppHost.text(report, R.id.phone));

        ((EditText) report.findViewById(R.id.content)).setText("  职位列表加载太慢，希望能优化  ");
        // The counter counts the untrimmed text: 2 spaces + 14 characters + 2 spaces = 18, out of
        // a limit of 2000.
        assertEquals("18/2000", AppHost.text(report, R.id.num));
        AppHost.tap(report.findViewById(R.id.submit));

        assertEquals("提交成功，感谢您的反馈", AppHost.toast());
        assertTrue(report.isFinishing());
        List<Row> sent = feedbackOf("13970000301");
        assertEquals(1, sent.size());
        // The stored contents are trimmed.
        assertEquals("职位列表加载太慢，希望能优化", sent.get(0).s("Contents"));
    }

    @Test
    public void companyWithBlankFeedbackIsToldToWriteSomething() throws Exception {
        AppHost.account("13970000302", "pwd123", 2);
        MyReportActivity report = open("13970000302", R.id.my_qiyeduan_tousujianyi);

        ((EditText) report.findViewById(R.id.content)).setText("   ");
        AppHost.tap(report.findViewById(R.id.submit));

        assertEquals("请填写投诉建议内容！", AppHost.toast());
        assertFalse(report.isFinishing());
        assertTrue(feedbackOf("13970000302").isEmpty());
    }

    private static MyReportActivity open(String phone, int button) throws Exception {
        MainActivity home = AppHost.login(phone, "pwd123");
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(button));
        return AppHost.next();
    }

    private static List<Row> feedbackOf(String phone) throws Exception {
        Store store = AppHost.backend().store();
        long user = store.first(Store.USER, u -> phone.equals(u.s("Phone"))).l("Id");
        return store.select(Store.FEEDBACK, f -> f.l("UserId") == user);
    }
}
