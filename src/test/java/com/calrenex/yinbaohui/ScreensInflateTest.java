package com.calrenex.yinbaohui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Every activity of the manifest inflates its layout and binds its views. */
@RunWith(RobolectricTestRunner.class)
public class ScreensInflateTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyActivityOpens() throws Exception {
        AppHost.home();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities) {
            try {
                Robolectric.buildActivity((Class<? extends Activity>) Class.forName(info.name)).setup();
                AppHost.settle();
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
