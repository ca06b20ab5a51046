/*
 * Holds the navigation paths used with ARouter, one static getter per screen, each returning a
 * fixed string of the form "/main/<ActivityName>". Callers pass the result to
 * ARouter.getInstance().build(...), as MainActivity.start does. ARouter then resolves it against
 * the path in a target's @Route annotation, such as "/main/MainActivity" on MainActivity. The
 * class keeps no state, so the getters can be called in any order.
 */
package com.calrenex.yinbaohui.ui;

/**
 * 页面路由
 * */
public class ARouterPath {
    public static String getMainActivity() {
        return "/main/MainActivity";
    }

    /**
     * Every path here shares the first segment "main", which ARouter takes as the route group, so
     * all of these screens are registered and loaded under one group.
     */
    public static String getWebActivity() {
        return "/main/WebActivity";
    }

    public static String getMyCollectActivity() {
        return "/main/MyCollectActivity";
    }

    public static String getLoginActivity() {
        return "/main/LoginActivity";
    }

    public static String getRegisterActivity() {
        return "/main/RegisterActivity";
    }

    public static String getChooseIdentityActivity() {
        return "/main/ChooseIdentityActivity";
    }

    public static String getMyVitaeActivity() {
        return "/main/MyVitaeActivity";
    }

    public static String getContactServiceActivity() {
        return "/main/ContactServiceActivity";
    }

    public static String getInvitedActivity() {
        return "/main/InvitedActivity";
    }

    public static String getReceivedActivity() {
        return "/main/ReceivedActivity";
    }

    public static String getInCommunicationActivity() {
        return "/main/InCommunicationActivity";
    }

    /**
     * The spelling "SelectCitys" is part of the path string, and ARouter matches paths as exact
     * strings, so an annotation or caller that spells it differently will not match.
     */
    public static String getSelectCitysActivity() {
        return "/main/SelectCitysActivity";
    }

    /**
     * Chat and ChatQiYeDuan are separate routes; a caller that picks the wrong getter opens the
     * other screen without any error.
     */
    public static String getChatActivity() {
        return "/main/ChatActivity";
    }

    public static String getChatQiYeDuanActivity() {
        return "/main/ChatQiYeDuanActivity";
    }

    public static String getModifyPwdActivity() {
        return "/main/ModifyPwdActivity";
    }

    public static String getMyVitaeReviewActivity() {
        return "/main/MyVitaeReviewActivity";
    }

    public static String getMyReportActivity() {
        return "/main/MyReportActivity";
    }

    public static String getMyBaseInfoActivity() {
        return "/main/MyBaseInfoActivity";
    }

    public static String getCompanyInfoActivity() {
        return "/main/CompanyInfoActivity";
    }

    public static String getJoinGroupActivity() {
        return "/main/JoinGroupActivity";
    }

    public static String getJobCategoryActivity() {
        return "/main/JobCategoryActivity";
    }

    public static String getAddWorkCompanyActivity() {
        return "/main/AddWorkCompanyActivity";
    }

    /**
     * ChooseCity and ChooseCity2 differ only by the digit in the path, so each resolves to its own
     * screen and the two are not interchangeable.
     */
    public static String getChooseCityActivity() {
        return "/main/ChooseCityActivity";
    }

    public static String getChooseCity2Activity() {
        return "/main/ChooseCity2Activity";
    }

    public static String getCommonTermsActivity() {
        return "/main/CommonTermsActivity";
    }

    public static String getAddPingBiQiYeActivity() {
        return "/main/AddPingBiQiYeActivity";
    }

    public static String getPingBiCompanyActivity() {
        return "/main/PingBiCompanyActivity";
    }

    public static String getAddServiceWxActivity() {
        return "/main/AddServiceWxActivity";
    }

    public static String getBeiChaKanActivity() {
        return "/main/BeiChaKanActivity";
    }

    public static String getPublishJobActivity() {
        return "/main/PublishJobActivity";
    }

    public static String getMapViewActivity() {
        return "/main/MapViewActivity";
    }

    public static String getJobDetailActivity() {
        return "/main/JobDetailActivity";
    }

    public static String getPublishNoteActivity() {
        return "/main/PublishNoteActivity";
    }

    public static String getNoteDetailActivity() {
        return "/main/NoteDetailActivity";
    }

    public static String getCompanyDetailActivity() {
        return "/main/CompanyDetailActivity";
    }

    public static String getWorkerDetailActivity() {
        return "/main/WorkerDetailActivity";
    }

    public static String getCollectWorkerActivity() {
        return "/main/CollectWorkerActivity";
    }

    public static String getFilterActivity() {
        return "/main/FilterActivity";
    }

    public static String getCompanyShareActivity() {
        return "/main/CompanyShareActivity";
    }

    public static String getSettingActivity() {
        return "/main/SettingActivity";
    }

    public static String getMyHuDongActivity() {
        return "/main/MyHuDongActivity";
    }

    public static String getMyShareActivity() {
        return "/main/MyShareActivity";
    }

    public static String getMyCompanyShareActivity() {
        return "/main/MyCompanyShareActivity";
    }

    public static String getCompanyShareDownloadActivity() {
        return "/main/CompanyShareDownloadActivity";
    }

    public static String getSystemMsgActivity() {
        return "/main/SystemMsgActivity";
    }

    public static String getBusinessLicenseActivity() {
        return "/main/BusinessLicenseActivity";
    }

    /**
     * HomeSearch, HomeSearch2 and HomeSearchCompany are three distinct routes sharing a prefix;
     * only the exact full string selects a screen.
     */
    public static String getHomeSearchActivity() {
        return "/main/HomeSearchActivity";
    }

    public static String getHomeSearch2Activity() {
        return "/main/HomeSearch2Activity";
    }

    public static String getHomeSearchCompanyActivity() {
        return "/main/HomeSearchCompanyActivity";
    }

    public static String getMyCompanyInfoActivity() {
        return "/main/MyCompanyInfoActivity";
    }

    public static String getMyCompanyInfoNextActivity() {
        return "/main/MyCompanyInfoNextActivity";
    }

    public static String getPayVipActivity() {
        return "/main/PayVipActivity";
    }

    public static String getCompanyBuyVipActivity() {
        return "/main/CompanyBuyVipActivity";
    }

    /**
     * CompanyBuyVipNow is a different path from CompanyBuyVip; renaming either string affects only
     * the screen registered under that exact path.
     */
    public static String getCompanyBuyVipNowActivity() {
        return "/main/CompanyBuyVipNowActivity";
    }

    public static String getCompanyBuySetTopActivity() {
        return "/main/CompanyBuySetTopActivity";
    }

    public static String getJobManagerActivity() {
        return "/main/JobManagerActivity";
    }

    public static String getJianLiKaiGuanActivity() {
        return "/main/JianLiKaiGuanActivity";
    }

    public static String getJobInviteActivity() {
        return "/main/JobInviteActivity";
    }

    public static String getMyPublishActivity() {
        return "/main/MyPublishActivity";
    }

    public static String getCollectJobActivity() {
        return "/main/CollectJobActivity";
    }

    public static String getPublishProductActivity() {
        return "/main/PublishProductActivity";
    }

    public static String getCompanyProductActivity() {
        return "/main/CompanyProductActivity";
    }

    public static String getLiJiKaiTongActivity() {
        return "/main/LiJiKaiTongActivity";
    }

    /**
     * LiJiKaiTongCompany and LiJiKaiTong are two routes; the longer path is not treated as a child
     * of the shorter one.
     */
    public static String getLiJiKaiTongCompanyActivity() {
        return "/main/LiJiKaiTongCompanyActivity";
    }

    public static String getErShouFaBuActivity() {
        return "/main/ErShouFaBuActivity";
    }

    public static String getErShouDetailActivity() {
        return "/main/ErShouDetailActivity";
    }

    public static String getCompanyCategoryActivity() {
        return "/main/CompanyCategoryActivity";
    }

    public static String getQiuZhiYiXiangActivity() {
        return "/main/QiuZhiYiXiangActivity";
    }

    public static String getZiWoJieShaoActivity() {
        return "/main/ZiWoJieShaoActivity";
    }

    public static String getTouDiChengGongActivity() {
        return "/main/TouDiChengGongActivity";
    }

    /**
     * Several getters contain "Collect" (MyCollect, CollectWorker, CollectJob, HomeCollect,
     * CompanyMyCollect), and each is a separate route string.
     */
    public static String getHomeCollectActivity() {
        return "/main/HomeCollectActivity";
    }
    public static String getCompanyListActivity() {
        return "/main/CompanyListActivity";
    }
    /**
     * Like every getter here, this one builds no path at run time; it returns a literal, so the
     * value is the same on every call.
     */
    public static String getCompanyMyCollectActivity() {
        return "/main/CompanyMyCollectActivity";
    }
}
