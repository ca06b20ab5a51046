// Stand-in for the chat UI kit core (com.tencent.qcloud.tuicore): TUIConfig, written from its callers in this repo.
package com.tencent.qcloud.tuicore;

import android.content.Context;

/**
 * Holds the application context the kit works with. It is set by TUILogin.login and by the kit's
 * screens; until then the running application is looked up.
 */
public class TUIConfig {
    private static Context appContext;

    public static void setAppContext(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static Context getAppContext() {
        if (appContext == null) {
            try {
                // The running Application, as the framework itself keeps it.
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                setAppContext((Context) activityThread.getMethod("currentApplication").invoke(null));
            } catch (Exception ignored) {
            }
        }
        return appContext;
    }
}
