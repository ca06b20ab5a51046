/*
 * Persists two app-level flags as JSON under SPKey.APP_INFO. getBean rereads storage on each call
 * and replaces the static appInfoBean. Setters change their own object but return that static
 * instance, and save writes the static instance, so the usual order is getBean, then setters, then
 * save.
 */
package com.calrenex.yinbaohui.utils.sp.bean;

import com.google.gson.Gson;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.sp.SpUtils;

public class AppInfoBean {

    boolean firstInitInstall = true, agreeProtocol = false;
    private static AppInfoBean appInfoBean;

    public static AppInfoBean getBean() {
        String appInfoBeanStr = SpUtils.getAppInfoBean();
        // A "null" string appears if save ran while appInfoBean was null, since Gson writes null
        // as that text; both cases yield firstInitInstall true and agreeProtocol false.
        if (appInfoBeanStr.equals("null") || appInfoBeanStr.isEmpty()) {
            appInfoBean = new AppInfoBean();
        } else {
            appInfoBean = JsonUtils.parseByGson(appInfoBeanStr, AppInfoBean.class);
        }
        return appInfoBean;
    }

    public AppInfoBean save() {
        SpUtils.saveAppInfoBean(new Gson().toJson(appInfoBean));
        return appInfoBean;
    }

    public boolean isFirstInitInstall() {
        return firstInitInstall;
    }

    public AppInfoBean setFirstInitInstall(boolean firstInitInstall) {
        this.firstInitInstall = firstInitInstall;
        return appInfoBean;
    }

    public boolean isAgreeProtocol() {
        return agreeProtocol;
    }

    public AppInfoBean setAgreeProtocol(boolean agreeProtocol) {
        this.agreeProtocol = agreeProtocol;
        return appInfoBean;
    }
}
