/*
 * Checks the resume switches screen, where both checkboxes are stored inverted. A ticked hide box
 * means IsShow 0, and a ticked contact box means IsOpen 0. The tests seed values through the API
 * or use a new resume, toggle the boxes, save, and read the resume row back through AppHost.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Row;

/** Resume switches (hide resume / contact visibility). */
@RunWith(RobolectricTestRunner.class)
public class JianLiKaiGuanActivityTest {

    @Test
    public void tickingHideResumeStoresItHidden() throws Exception {
        AppHost.account("13931006001", "secret1", 1);
        JianLiKaiGuanActivity screen = open("13931006001");
        CheckBox hide = screen.findViewById(R.id.hide_vitae);
        CheckBox noContact = screen.findViewById(R.id.open_vitae);
        // A new resume is shown and open, so both boxes start unticked.
        assertFalse(hide.isChecked());
        assertFalse(noContact.isChecked());

        AppHost.tap(hide);
        AppHost.tap(screen.findViewById(R.id.save));

        assertEquals("设置成功", AppHost.toast());
        assertTrue(screen.isFinishing());
        Row resume = AppHost.resume("13931006001");
        // Ticking hide stores IsShow 0, while the untouched contact box keeps IsOpen at 1.
        assertEquals(0, resume.l("IsShow"));
        assertEquals(1, resume.l("IsOpen"));
    }

    @Test
    public void storedSwitchesShowTickedForOffAndAreSavedBackInverted() throws Exception {
        String token = AppHost.account("13931006002", "secret1", 1);
        // Seeds IsShow 0 and IsOpen 1, which the screen must show as hide ticked and contact
        // unticked.
        AppHost.api("/api/resume/save_show_open", token, "is_show", "0", "is_open", "1");
        JianLiKaiGuanActivity screen = open("13931006002");
        CheckBox hide = screen.findViewById(R.id.hide_vitae);
        CheckBox noContact = screen.findViewById(R.id.open_vitae);
        assertTrue(hide.isChecked());
        assertFalse(noContact.isChecked());

        AppHost.tap(hide);
        AppHost.tap(noContact);
        AppHost.tap(screen.findViewById(R.id.save));

        Row resume = AppHost.resume("13931006002");
        // Flipping both boxes writes the inverse back: IsShow becomes 1 and IsOpen 0.
        assertEquals(1, resume.l("IsShow"));
        assertEquals(0, resume.l("IsOpen"));
    }

    /** Logs in and opens Mine → 简历开关. */
    private static JianLiKaiGuanActivity open(String phone) throws Exception {
        MainActivity home = AppHost.login(phone, "secret1");
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.jianli_kaiguan));
        // Returns the screen started by tapping the resume-switch entry.
        return AppHost.next();
    }
}
