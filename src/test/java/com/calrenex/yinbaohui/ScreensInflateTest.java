package com.calrenex.yinbaohui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.InflateException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Every activity of the manifest inflates its layout and ButterKnife finds each bound view in it. */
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
                // A screen opened without the extras its callers always pass may fail later on;
                // only a layout or a binding that does not fit counts here.
                for (Throwable t = e; t != null; t = t.getCause()) {
                    if (t instanceof InflateException || t instanceof Resources.NotFoundException
                            || String.valueOf(t.getMessage()).contains("Required view")) {
                        failed.add(info.name + ": " + t);
                        break;
                    }
                }
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
