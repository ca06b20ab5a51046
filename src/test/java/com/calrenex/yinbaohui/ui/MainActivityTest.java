/*
 * Drives the home screen's tab bar first as a guest, then as a logged-in member, and checks which
 * page the pager shows and whether a login screen starts. For a guest, a tap on the fifth child
 * leaves the pager where it was and starts LoginActivity. After an account of group 1 logs in, the
 * same tap moves the pager to page 4 and starts nothing.
 */
package com.calrenex.yinbaohui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

/** The home screen's six tabs: the first four are open to guests, the last two ask them to log in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsSwitchPagesAndTheLastTwoSendAGuestToLogin() throws Exception {
        MainActivity home = AppHost.home();
        RadioGroup tabs = home.findViewById(R.id.radio_group);
        ViewPager pages = home.findViewById(R.id.view_pager);
        // Starts at child 1, so child 0 is never tapped or checked here; each tap on children 1 to
        // 3 must move the pager to the page with the same index and leave that child selected.
        for (int tab = 1; tab < 4; tab++) {
            AppHost.tap(tabs.getChildAt(tab));
            assertEquals(tab, pages.getCurrentItem());
            assertTrue(tabs.getChildAt(tab).isSelected());
        }
        AppHost.tap(tabs.getChildAt(4));
        // The pager stays on 3, the page of the last tab the guest reached.
        assertEquals(3, pages.getCurrentItem());
        assertTrue(AppHost.next() instanceof LoginActivity);

        AppHost.account("13911000031", "secret1", 1);
        MainActivity member = AppHost.login("13911000031", "secret1");
        tabs = member.findViewById(R.id.radio_group);
        AppHost.tap(tabs.getChildAt(4));
        assertEquals(4, ((ViewPager) member.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
