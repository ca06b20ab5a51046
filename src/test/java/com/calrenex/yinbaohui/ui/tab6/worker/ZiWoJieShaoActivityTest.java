/*
 * Tests the self-introduction screen reached from the resume page: typed text is saved and closes
 * the screen, a stored introduction is prefilled, and a blank one is refused. Results are checked
 * on the Introduction field of the backend resume row.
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


/** Write my self-introduction. */
@RunWith(RobolectricTestRunner.class)
public class ZiWoJieShaoActivityTest {

    @Test
    public void typedIntroductionIsSavedAndTheScreenCloses() throws Exception {
        AppHost.account("13931005001", "secret1", 1);
        ZiWoJieShaoActivity screen = open("13931005001");

        ((EditText) screen.findViewById(R.id.input_content)).setText("  十年胶印经验，熟悉海德堡四色机  ");
        AppHost.tap(screen.findViewById(R.id.btn));

        assertEquals("保存成功", AppHost.toast());
        assertTrue(screen.isFinishing());
        // The stored text has lost its leading and trailing spaces.
        assertEquals("十年胶印经验，熟悉海德堡四色机", AppHost.resume("13931005001").s("Introduction"));
    }

    @Test
    public void storedIntroductionIsPrefilledAndAnEmptyOneIsRefused() throws Exception {
        String token = AppHost.account("13931005002", "secret1", 1);
        // Seeds an introduction through the backend before opening, so the screen must load it
        // from stored data.
        AppHost.api("/api/resume/save_introduction", token, "introduction", "擅长包装设计");
        ZiWoJieShaoActivity screen = open("13931005002");
        EditText input = screen.findViewById(R.id.input_content);
        assertEquals("擅长包装设计", input.getText().toString());

        // Text of only spaces is treated as empty.
        input.setText("   ");
        AppHost.tap(screen.findViewById(R.id.btn));

        assertEquals("请输入自我介绍", AppHost.toast());
        assertFalse(screen.isFinishing());
        // The refused save leaves the earlier introduction stored.
        assertEquals("擅长包装设计", AppHost.resume("13931005002").s("Introduction"));
    }

    /** Logs in, opens Mine → 我的简历 → 自我介绍. */
    private static ZiWoJieShaoActivity open(String phone) throws Exception {
        MainActivity home = AppHost.login(phone, "secret1");
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.my_vitae));
        MyVitaeActivity vitae = AppHost.next();
        AppHost.tap(vitae.findViewById(R.id.ziwojieshao));
        return AppHost.next();
    }
}
