/*
 * Typed accessors over SharePrefBase's saveString and getString, each pair bound to one key from
 * SPKey and always using the BaseApplication instance as Context. Values are JSON strings written
 * by the bean classes. Every getter passes "" as the default, which those beans treat, like
 * "null", as nothing stored.
 */
package com.calrenex.yinbaohui.utils.sp;

import com.calrenex.yinbaohui.base.BaseApplication;

@SuppressWarnings("unused")
public class SpUtils extends SharePrefBase {

    public static void saveCompanyCacheInfo(String value) {
        saveString(BaseApplication.getInstance(), SPKey.COMPANY_CACHE_INFO, value);
    }

    public static String getCompanyCacheInfo() {
        return getString(BaseApplication.getInstance(), SPKey.COMPANY_CACHE_INFO, "");
    }

    public static void saveUserInfo(String value) {
        saveString(BaseApplication.getInstance(), SPKey.USER_INFO, value);
    }

    public static String getUserInfo() {
        return getString(BaseApplication.getInstance(), SPKey.USER_INFO, "");
    }

    public static void saveFilterEvent(String value) {
        saveString(BaseApplication.getInstance(), SPKey.FILTER_EVENT, value);
    }

    public static String getFilterEvent() {
        return getString(BaseApplication.getInstance(), SPKey.FILTER_EVENT, "");
    }

    public static String getFindWorker() {
        return getString(BaseApplication.getInstance(), SPKey.FIND_WORKER, "");
    }

    public static void saveFindWorker(String value) {
        saveString(BaseApplication.getInstance(), SPKey.FIND_WORKER, value);
    }

    /**
     * Read by AppInfoBean.getBean; the first-launch and protocol flags live in this one JSON
     * string.
     */
    public static String getAppInfoBean() {
        return getString(BaseApplication.getInstance(), SPKey.APP_INFO, "");
    }

    public static void saveAppInfoBean(String value) {
        saveString(BaseApplication.getInstance(), SPKey.APP_INFO, value);
    }


    /**
     * Preference key names; renaming one leaves data stored under the old name unread, so the
     * matching bean would fall back to its defaults.
     */
    public interface SPKey {
        String COMPANY_CACHE_INFO = "company_cache_info";
        String USER_INFO = "user_info";
        String FILTER_EVENT = "filter_event";
        String FIND_WORKER = "find_worker";
        String APP_INFO = "app_info";
    }
}
