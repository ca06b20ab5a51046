package com.calrenex.yinbaohui.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calrenex.yinbaohui.BuildConfig;
import com.calrenex.yinbaohui.base.BaseApplication;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.bean.CompanyUserDataBean;
import com.calrenex.yinbaohui.bean.StartChatActivityBean;
import com.calrenex.yinbaohui.bean.UserInfoBean;
import com.calrenex.yinbaohui.bean.VersionCompareBean;
import com.calrenex.yinbaohui.ui.dialog.GotoMapBottomDialog;
import com.calrenex.yinbaohui.ui.dialog.ReportDialog;
import com.calrenex.yinbaohui.ui.dialog.TipsCenterDialog;
import com.calrenex.yinbaohui.ui.login.LoginActivity;
import com.calrenex.yinbaohui.ui.popupwindow.ReportPopupWindow;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;

import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 应用工具: login and profile gates, display formatting, permissions, chat entry and the calls
 * that refresh the stored user. User and company state is the one LoginBean keeps.
 */
public class AppUtil {

    private static AppUtil instance;

    private AppUtil() {
    }

    /**
     * Needs no Context (bean getters call it); the application instance is used where one is
     * needed.
     */
    public static synchronized AppUtil getInstance() {
        if (instance == null) {
            instance = new AppUtil();
        }
        return instance;
    }

    // ------------------------------------------------------------------ gates

    /**
     * 是否需要登录: true for a guest (no session token), after opening the login screen.
     */
    public static boolean needLogin() {
        if (LoginBean.getBean().getSessionToken().isEmpty()) {
            LoginActivity.start();
            return true;
        }
        return false;
    }

    /**
     * 求职者资料是否为空: true (and the caller stops) for a guest, who is sent to log in, and for a
     * job seeker whose basic profile is not filled in yet (no working years stored, as after
     * registration). Company accounts pass.
     */
    public boolean userInfoEmpty() {
        if (needLogin()) {
            return true;
        }
        LoginBean.ResultBean bean = LoginBean.getBean();
        if (bean.getEnumUserGroup() == 1 && isEmpty(bean.getWorkingYears())) {
            ToastUtils.toast("请先完善个人信息");
            return true;
        }
        return false;
    }

    /**
     * 企业信息是否不完整 (viewing resumes, publishing jobs): for a company account true while it has
     * no company info or is not verified yet (status 2), with the same prompts as the "mine" tab.
     * Other accounts pass.
     */
    public boolean companyInfoNotFullA() {
        LoginBean.ResultBean bean = LoginBean.getBean();
        if (bean.getEnumUserGroup() != 2) {
            return false;
        }
        if (bean.getCompanyId().isEmpty()) {
            ToastUtils.toast("请完善企业信息");
            return true;
        }
        if (bean.getEnumVerifyStatus() != 2) {
            ToastUtils.toast("请进行企业认证");
            return true;
        }
        return false;
    }

    /**
     * 企业信息是否不完整 before publishing posts and products: a company account only needs its
     * company info filled in, not the verification.
     */
    public boolean companyInfoNotFullB() {
        LoginBean.ResultBean bean = LoginBean.getBean();
        if (bean.getEnumUserGroup() == 2 && bean.getCompanyId().isEmpty()) {
            ToastUtils.toast("请完善企业信息");
            return true;
        }
        return false;
    }

    /**
     * 强制下线检查: Tag -1 is the backend's answer to a session it no longer holds (logged off, or
     * never issued). The session ends as 退出登录 ends it (stored login emptied, chat service logged
     * out, login screen opened) with the server's message, once: answers to requests sent with the
     * same ended session find the stored login already empty. True stops the caller; any other body
     * goes on to it.
     */
    public static boolean offlineCheck(String responseBody) {
        try {
            JSONObject json = new JSONObject(responseBody);
            if (json.optInt("Tag") != -1) {
                return false;
            }
            if (!LoginBean.getBean().getSessionToken().isEmpty()) {
                V2TIMManager.getInstance().logout(null);
                V2TIMManager.getInstance().unInitSDK();
                BaseApplication.getInstance().removeAllActivity();
                LoginActivity.start();
                ToastUtils.toast(json.optString("Message"));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // ------------------------------------------------------------------ formatting

    /**
     * 姓名脱敏: keeps the first character and masks the rest, e.g. "张三丰" → "张**". null or "" → "".
     */
    public String getNameFormat(String name) {
        if (isEmpty(name)) {
            return "";
        }
        if (name.length() == 1) {
            return name;
        }
        StringBuilder sb = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    /**
     * 姓名+性别: "张先生" for gender 1, "张女士" for gender 2, otherwise as getNameFormat(name).
     */
    public String getNameFormat(String name, int gender) {
        if (isEmpty(name)) {
            return "";
        }
        if (gender == 1) {
            return name.substring(0, 1) + "先生";
        }
        if (gender == 2) {
            return name.substring(0, 1) + "女士";
        }
        return getNameFormat(name);
    }

    /**
     * 工作地点: a "province  city" label (two spaces, as the pickers build it) shows only the
     * city; other text (one city, space-joined cities, a map address) is shown trimmed. null → "".
     */
    public String workPlaceFormat(String workPlace) {
        if (workPlace == null) {
            return "";
        }
        String place = workPlace.trim();
        int split = place.lastIndexOf("  ");
        if (split >= 0) {
            return place.substring(split + 2).trim();
        }
        return place;
    }

    /**
     * Pretty-prints a JSON object or array for the log; other text comes back unchanged.
     */
    public static String formatDataFromJson(String json) {
        if (json == null) {
            return "";
        }
        String text = json.trim();
        try {
            if (text.startsWith("{")) {
                return new JSONObject(text).toString(4);
            }
            if (text.startsWith("[")) {
                return new JSONArray(text).toString(4);
            }
        } catch (Exception e) {
            // not JSON: logged as it is
        }
        return json;
    }

    /**
     * 手机号校验: 11 digits starting with 1 and a second digit 3–9.
     */
    public static boolean checkPhoneNum2(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void setDrawableLeft(Context context, TextView textView, int drawableRes) {
        textView.setCompoundDrawables(bounded(context, drawableRes), null, null, null);
    }

    public static void setDrawableTop(Context context, TextView textView, int drawableRes) {
        textView.setCompoundDrawables(null, bounded(context, drawableRes), null, null);
    }

    private static Drawable bounded(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    // ------------------------------------------------------------------ permissions and intents

    /**
     * 定位权限: callback runs once both location permissions are granted; otherwise a prompt.
     */
    public static void getLocationPermissions(Activity activity, final Handler.Callback callback) {
        new RxPermissions(activity)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            callback.handleMessage(Message.obtain());
                        } else {
                            ToastUtils.toast("请开启定位权限!");
                        }
                    }
                });
    }

    /**
     * 相机/存储权限, asked together as MyBaseInfoActivity does: the camera grant runs callback
     * (the picker needs no storage grant); a camera refusal gives a prompt.
     */
    public void cameraStoragePermissions(Activity activity, final Handler.Callback callback) {
        new RxPermissions(activity)
                .requestEach(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (!Manifest.permission.CAMERA.equals(permission.name)) {
                            return;
                        }
                        if (permission.granted) {
                            callback.handleMessage(Message.obtain());
                        } else {
                            ToastUtils.toast("请开启相机权限!");
                        }
                    }
                });
    }

    /**
     * 拨打电话: opens the dialer with the number filled in (no call permission needed).
     */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone)));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.toast("无法拨打电话");
        }
    }

    /**
     * 导航: lets the user pick AMap, Baidu or Tencent Maps and hands the address to that app for a
     * route; a missing app gives a prompt.
     */
    public void gotoMap(final Context context, String address) {
        if (isEmpty(address)) {
            ToastUtils.toast("暂无地址信息");
            return;
        }
        final String dest;
        try {
            dest = URLEncoder.encode(address, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return;
        }
        GotoMapBottomDialog.show(context, new GotoMapBottomDialog.OnDialogClickListener() {
            @Override
            public void amap() {
                openMap(context, "amapuri://route/plan/?dname=" + dest + "&dev=0&t=0",
                        "com.autonavi.minimap", "高德地图");
            }

            @Override
            public void baidu() {
                openMap(context, "baidumap://map/direction?destination=" + dest + "&coord_type=gcj02&mode=driving",
                        "com.baidu.BaiduMap", "百度地图");
            }

            @Override
            public void tencent() {
                openMap(context, "qqmap://map/routeplan?type=drive&to=" + dest + "&referer=yinbaohui",
                        "com.tencent.map", "腾讯地图");
            }
        });
    }

    private static void openMap(Context context, String uri, String packageName, String appName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.toast("请先安装" + appName);
        }
    }

    // ------------------------------------------------------------------ chat and reports

    /**
     * 打开单聊: the chat screen, with the peer's IM account and the job / company / resume / user ids
     * the chat is about.
     */
    public void startChatActivity(StartChatActivityBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", bean.getImUserName());
        bundle.putString("chatName", bean.getChatName());
        bundle.putString("faceUrl", bean.getAvatarUrl());
        // The chat screen calls isEmpty() on these ids, so none may be null.
        bundle.putString("job_id", nonNull(bean.getJobId()));
        bundle.putString("resume_id", nonNull(bean.getResumeId()));
        bundle.putString("company_id", nonNull(bean.getCompanyId()));
        bundle.putString("user_id", nonNull(bean.getUserId()));
        TUICore.startActivity("ChatUseTxUiActivity", bundle);
    }

    /**
     * 举报 from a screen that is not a BaseActivity: same popup, free-text dialog for "其他反馈" and
     * submit as BaseActivity.showReportPopuWindow.
     *
     * @param typeId report group: 1 company, 2 job, 3 resume, 4 circle post
     * @param id     id of the reported item
     */
    public void showReportPopuWindow(final Activity activity, View anchor, final String typeId, final String id) {
        final ReportPopupWindow popupWindow = new ReportPopupWindow();
        popupWindow.init(activity);
        popupWindow.setOnPopupWindowListener(new ReportPopupWindow.OnPopupWindowListener() {
            @Override
            public void select(String item) {
                popupWindow.dismiss();
                if (item.equals("其他反馈")) {
                    final ReportDialog[] dialog = new ReportDialog[1];
                    dialog[0] = ReportDialog.show(activity, activity, new ReportDialog.OnDialogClickListener() {
                        @Override
                        public void sure(String reason) {
                            reportSubmit(activity, reason, id, typeId, dialog[0]);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                } else {
                    reportSubmit(activity, item, id, typeId, null);
                }
            }
        });
        popupWindow.showPopDown(anchor, typeId);
    }

    private void reportSubmit(Activity activity, String reason, String id, String group, final ReportDialog dialog) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("data_id", id);
        params.put("group", group);
        params.put("reason", "" + reason);
        OkGoUtils.post(activity, "https://api.jobapp.example/api/report/submit", params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String json) {
                        super.success(json);
                        try {
                            JSONObject object = new JSONObject(json);
                            if (object.getInt("Tag") == 1 && dialog != null) {
                                dialog.dismiss();
                            }
                            ToastUtils.toast(object.getString("Message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 回复面试邀请: records the seeker's answer on the server.
     *
     * @param option 0 accept (invitation status 1), 1 refuse (status 2)
     */
    public void inviteOption(Object tag, int option, String invitationId) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", invitationId);
        params.put("status", option == 0 ? "1" : "2");
        OkGoUtils.post(tag, "https://api.jobapp.example/api/interview/set_invitation_status", params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String json) {
                        super.success(json);
                        try {
                            ToastUtils.toast(new JSONObject(json).getString("Message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // ------------------------------------------------------------------ user data

    /**
     * 刷新用户信息: re-reads the logged-in user's data (seeker: get_user_data, company:
     * get_company_user_data) into the stored LoginBean. Guests are skipped.
     *
     * @param tag OkGo tag of the request
     */
    public void refreshUserInfo(Object tag) {
        LoginBean.ResultBean current = LoginBean.getBean();
        if (current.getSessionToken().isEmpty()) {
            return;
        }
        if (current.getEnumUserGroup() == 2) {
            OkGoUtils.post(tag, "https://api.jobapp.example/api/company/get_company_user_data", new TreeMap<String, String>())
                    .execute(new MyStringCallBack() {
                        @Override
                        public void success(String json) {
                            super.success(json);
                            try {
                                CompanyUserDataBean.ResultBean result = JsonUtils.parseObject(json, CompanyUserDataBean.class).getResult();
                                LoginBean.ResultBean bean = LoginBean.getBean();
                                bean.setCompanyName(result.getNickName());
                                bean.setAvatarUrl(result.getAvatarUrl());
                                bean.setIsReceivePush(result.getIsReceivePush());
                                bean.setUnReadMessageCount(result.getUnReadMessageCount());
                                bean.setIsCompanyVip("" + result.getIsCompanyVip());
                                bean.setIsCompanyTop("" + result.getIsCompanyTop());
                                bean.setCompanyVipExpiresTime(result.getCompanyVipExpiresTime());
                                bean.setCompanyTopExpiresTime(result.getCompanyTopExpiresTime());
                                bean.save(bean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            OkGoUtils.post(tag, "https://api.jobapp.example/api/user/get_user_data", new TreeMap<String, String>())
                    .execute(new MyStringCallBack() {
                        @Override
                        public void success(String json) {
                            super.success(json);
                            try {
                                UserInfoBean.ResultBean result = JsonUtils.parseObject(json, UserInfoBean.class).getResult();
                                LoginBean.ResultBean bean = LoginBean.getBean();
                                bean.setNickName(result.getNickName());
                                bean.setAvatarUrl(result.getAvatarUrl());
                                bean.setPhone(result.getPhone());
                                bean.setWorkingYears(result.getWorkingYears());
                                bean.setEducation(result.getEducation());
                                bean.setGender(parseInt(result.getGender()));
                                bean.setIsReceivePush(result.getIsReceivePush());
                                bean.setUnReadMessageCount(result.getUnReadMessageCount());
                                bean.setResumeDeliveryCount(result.getResumeDeliveryCount());
                                bean.setResumeViewCount(result.getResumeViewCount());
                                bean.setInterviewInvitation(result.getInterviewInvitationCount());
                                bean.setCollectionJobCount(result.getCollectionJobCount());
                                // Not part of UserInfoBean; kept when the response lacks it.
                                JSONObject res = new JSONObject(json).getJSONObject("Result");
                                if (res.has("UserVipExpiresTime") && !res.isNull("UserVipExpiresTime")) {
                                    bean.setUserVipExpiresTime(res.getString("UserVipExpiresTime"));
                                }
                                bean.save(bean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * 版本检查: sends the installed version code. A newer build on the server (IsUpdate 1) is offered
     * in a dialog whose confirm opens its download address; otherwise only the check from the
     * settings screen says that the installed build is the latest.
     */
    public void version_compare(Activity activity, boolean manual) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("version", "" + BuildConfig.VERSION_CODE);
        OkGoUtils.post(activity, "https://api.app.example/api/common/version_compare", params).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                VersionCompareBean bean = JsonUtils.parseObject(s, VersionCompareBean.class);
                VersionCompareBean.ResultBean result = bean.getResult();
                if (bean.getTag() == 1 && result != null && result.getIsUpdate() == 1) {
                    TipsCenterDialog.show(activity, activity, () -> activity.startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(result.getFilePath()))))
                            .setTitle_tv("发现新版本 v" + result.getVersionName());
                } else if (manual) {
                    ToastUtils.toast("当前已是最新版本 v" + getVersionName(activity));
                }
            }
        });
    }

    // ------------------------------------------------------------------ helpers

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }
}
