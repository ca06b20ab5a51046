// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat): TUIChatLog, written from its callers in this repo.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.util.Log;

/**
 * The chat kit's log, written to logcat.
 */
public class TUIChatLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
