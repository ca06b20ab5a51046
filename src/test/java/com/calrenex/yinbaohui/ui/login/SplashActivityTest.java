/*
 * Drives the launch screen from AppHost.launch through the consent dialog and the welcome pager to
 * the home screen, reading flags back from AppInfoBean. Accepting consent stores it; four welcome
 * taps then finish the splash and clear the first-install flag, and a later launch finishes at
 * once. Rejecting consent finishes the splash and leaves the next launch asking again. The
 * agreement test clicks the first link span in the consent message and checks the text WebActivity
 * loads.
 */
package com.calrenex.yinbaohui.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.WebActivity;
import com.calrenex.yinbaohui.utils.sp.bean.AppInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** First launch (consent, welcome pages, home) and reading the agreements. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstLaunchAsksConsentThenShowsWelcomePagesThenHome() throws Exception {
        Activity splash = AppHost.launch();
        assertTrue(AppHost.screenTexts(splash).contains("同意并继续"));

        AppHost.tapInDialog("同意并继续");
        assertTrue(AppInfoBean.getBean().isAgreeProtocol());
        ViewPager pages = splash.findViewById(R.id.start_welcome_vp);
        assertEquals(View.VISIBLE, pages.getVisibility());
        // Each tap on the page that is showing must advance the pager by one. The tap on the
        // fourth page, index 3, is the one that finishes the splash.
        for (int page = 0; page < 4; page++) {
            assertEquals(page, pages.getCurrentItem());
            AppHost.tap(currentPage(pages));
        }
        assertTrue(splash.isFinishing());
        assertTrue(AppHost.next() instanceof MainActivity);
        assertFalse(AppInfoBean.getBean().isFirstInitInstall());

        // A later launch goes straight to the home screen.
        Activity again = AppHost.launch();
        assertTrue(again.isFinishing());
    }

    @Test
    public void rejectingConsentClosesAndTheNextLaunchAsksAgain() throws Exception {
        Activity splash = AppHost.launch();
        AppHost.tapInDialog("不同意");
        assertTrue(splash.isFinishing());
        assertFalse(AppInfoBean.getBean().isAgreeProtocol());
        AppHost.launch();
        // The test has no further assertion; it passes only if AppHost.dialog finds the consent
        // dialog again on this second launch.
        AppHost.dialog();
    }

    @Test
    public void agreementLinksShowTheTextsFromTheBackend() throws Exception {
        AppHost.launch();
        TextView message = AppHost.dialog().findViewById(R.id.message);
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        // The span is clicked directly rather than through a touch, and settle lets the agreement
        // request finish before the started screen is read.
        links[0].onClick(message);
        AppHost.settle();
        WebActivity web = AppHost.next();
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.title)).getText().toString());
        String shown = Shadows.shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("用户协议"));
    }

    private static View currentPage(ViewPager pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            View child = pages.getChildAt(i);
            // ViewPager lays pages side by side one width apart, so the page showing starts at
            // currentItem times width. For example, item 2 in a 1080-wide pager starts at 2160.
            if (child.getLeft() == pages.getCurrentItem() * pages.getWidth()) {
                return child;
            }
        }
        throw new AssertionError("no page shows");
    }
}
