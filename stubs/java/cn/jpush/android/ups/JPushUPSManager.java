/*
 * Stand-in for the JPush SDK (cn.jpush.android.ups.JPushUPSManager), written from its caller in
 * this repo (SettingActivity). There is no push service here: each call is only logged and the
 * callback is not called.
 */
package cn.jpush.android.ups;

import android.content.Context;
import android.util.Log;

public class JPushUPSManager {
    private static final String TAG = "JPushUPSManager";

    public static void turnOnPush(Context context, UPSTurnCallBack callBack) {
        Log.d(TAG, "turnOnPush");
    }

    public static void turnOffPush(Context context, UPSTurnCallBack callBack) {
        Log.d(TAG, "turnOffPush");
    }
}
