/*
 * Stand-in for the crash-reporting SDK (com.tencent.bugly.crashreport), written from this app's
 * callers. The real SDK uploads reports to its vendor's servers, which can't be reached here; this
 * one only records that crash reporting was started.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean debug) {
        Log.i("CrashReport", "crash reporting started for " + appId);
    }
}
