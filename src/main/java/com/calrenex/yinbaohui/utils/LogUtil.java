package com.calrenex.yinbaohui.utils;

import android.util.Log;

/**
 * 日志工具: error-level log lines, tag "LogUtil" when none is given.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
