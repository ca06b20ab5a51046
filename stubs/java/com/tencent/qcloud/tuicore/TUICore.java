// Stand-in for the chat UI kit core (com.tencent.qcloud.tuicore): TUICore, written from its callers in this repo.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/**
 * Starts kit screens by name.
 */
public class TUICore {
    private static final String TAG = "TUICore";

    /**
     * Starts the activity of the app whose class has this simple name (looked up among the
     * activities the manifest declares), with the bundle as extras.
     */
    public static void startActivity(String activityName, Bundle param) {
        Context context = TUIConfig.getAppContext();
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (activities != null) {
                for (ActivityInfo info : activities) {
                    if (info.name.equals(activityName) || info.name.endsWith("." + activityName)) {
                        Intent intent = new Intent();
                        intent.setClassName(context, info.name);
                        if (param != null) {
                            intent.putExtras(param);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;
                    }
                }
            }
            Log.e(TAG, "startActivity: no activity named " + activityName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "startActivity: " + e);
        }
    }
}
