package com.calrenex.yinbaohui.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 吐司工具: short toasts on the application context. Every method may be called from any thread;
 * off the main thread the toast is posted to it.
 */
public class ToastUtils {

    private static Context sContext;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Called once from BaseApplication.onCreate; toasts before it are dropped.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void show(String msg) {
        toast(msg);
    }

    public static void showToast(String msg) {
        toast(msg);
    }

    public static void toast(final String msg) {
        if (sContext == null || msg == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
