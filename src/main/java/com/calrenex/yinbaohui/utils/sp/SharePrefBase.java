package com.calrenex.yinbaohui.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrenex.yinbaohui.base.BaseApplication;

/**
 * SharedPreferences base of SpUtils: one preferences file for the whole app.
 */
public class SharePrefBase {

    private static final String FILE_NAME = "yinbaohui_sp";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    protected static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    protected static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    /**
     * Removes every stored value (login, company cache, filters, app info).
     */
    public static void clear() {
        prefs(BaseApplication.getInstance()).edit().clear().apply();
    }
}
