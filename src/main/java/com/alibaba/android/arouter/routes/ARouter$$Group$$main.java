/*
 * Registers one routing group, "main", for the ARouter library: when loadInto is handed a map, it
 * fills the map with one entry per screen, keyed by a route path. Each value is a RouteMeta that
 * names the activity class to start, a lower-cased copy of the path, the group name, and a map of
 * declared extra names to type codes. The class holds no fields, so every call builds new
 * RouteMeta objects and parameter maps and writes them into whatever map the caller supplies.
 * Navigation by path can only reach a screen whose entry was written here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.MapViewActivity;
import com.calrenex.yinbaohui.ui.WebActivity;
import com.calrenex.yinbaohui.ui.login.ChooseIdentityActivity;
import com.calrenex.yinbaohui.ui.login.LoginActivity;
import com.calrenex.yinbaohui.ui.login.ModifyPwdActivity;
import com.calrenex.yinbaohui.ui.login.RegisterActivity;
import com.calrenex.yinbaohui.ui.tab1.ChooseCity2Activity;
import com.calrenex.yinbaohui.ui.tab1.ChooseCityActivity;
import com.calrenex.yinbaohui.ui.tab1.CompanyCategoryActivity;
import com.calrenex.yinbaohui.ui.tab1.CompanyDetailActivity;
import com.calrenex.yinbaohui.ui.tab1.CompanyInfoActivity;
import com.calrenex.yinbaohui.ui.tab1.CompanyListActivity;
import com.calrenex.yinbaohui.ui.tab1.HomeCategoryCompanyActivity;
import com.calrenex.yinbaohui.ui.tab1.HomeCollectActivity;
import com.calrenex.yinbaohui.ui.tab1.HomeSearch2Activity;
import com.calrenex.yinbaohui.ui.tab1.HomeSearchActivity;
import com.calrenex.yinbaohui.ui.tab1.JobCategoryActivity;
import com.calrenex.yinbaohui.ui.tab1.JobDetailActivity;
import com.calrenex.yinbaohui.ui.tab1.WorkerDetailActivity;
import com.calrenex.yinbaohui.ui.tab2.FilterActivity;
import com.calrenex.yinbaohui.ui.tab3.NoteDetailActivity;
import com.calrenex.yinbaohui.ui.tab3.PublishNoteActivity;
import com.calrenex.yinbaohui.ui.tab4.ErShouDetailActivity;
import com.calrenex.yinbaohui.ui.tab4.ErShouFaBuActivity;
import com.calrenex.yinbaohui.ui.tab5.ChatQiYeDuanActivity;
import com.calrenex.yinbaohui.ui.tab5.CommonTermsActivity;
import com.calrenex.yinbaohui.ui.tab5.SystemMsgActivity;
import com.calrenex.yinbaohui.ui.tab6.LiJiKaiTongCompanyActivity;
import com.calrenex.yinbaohui.ui.tab6.MyPublishActivity;
import com.calrenex.yinbaohui.ui.tab6.company.BusinessLicenseActivity;
import com.calrenex.yinbaohui.ui.tab6.company.CollectWorkerActivity;
import com.calrenex.yinbaohui.ui.tab6.company.CompanyBuySetTopActivity;
import com.calrenex.yinbaohui.ui.tab6.company.CompanyBuyVipActivity;
import com.calrenex.yinbaohui.ui.tab6.company.CompanyBuyVipNowActivity;
import com.calrenex.yinbaohui.ui.tab6.company.CompanyMyCollectActivity;
import com.calrenex.yinbaohui.ui.tab6.company.CompanyProductActivity;
import com.calrenex.yinbaohui.ui.tab6.company.CompanyShareActivity;
import com.calrenex.yinbaohui.ui.tab6.company.CompanyShareDownloadActivity;
import com.calrenex.yinbaohui.ui.tab6.company.InCommunicationActivity;
import com.calrenex.yinbaohui.ui.tab6.company.InvitedActivity;
import com.calrenex.yinbaohui.ui.tab6.company.JobManagerActivity;
import com.calrenex.yinbaohui.ui.tab6.company.MyCompanyInfoActivity;
import com.calrenex.yinbaohui.ui.tab6.company.MyCompanyShareActivity;
import com.calrenex.yinbaohui.ui.tab6.company.PublishJobActivity;
import com.calrenex.yinbaohui.ui.tab6.company.PublishProductActivity;
import com.calrenex.yinbaohui.ui.tab6.company.ReceivedActivity;
import com.calrenex.yinbaohui.ui.tab6.setting.ContactServiceActivity;
import com.calrenex.yinbaohui.ui.tab6.setting.SettingActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.AddPingBiQiYeActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.AddServiceWxActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.AddWorkCompanyActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.BeiChaKanActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.CollectJobActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.JianLiKaiGuanActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.JobInviteActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.JoinGroupActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.LiJiKaiTongActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.MyBaseInfoActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.MyCollectActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.MyHuDongActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.MyReportActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.MyShareActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.MyVitaeActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.MyVitaeReviewActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.PayVipActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.PingBiCompanyActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.QiuZhiYiXiangActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.SelectCitysActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.TouDiChengGongActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.ZiWoJieShaoActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the library's IRouteGroup contract, which has a single method, loadInto. The class
 * keeps no state between calls, so calling loadInto twice on the same map writes equal entries
 * again under the same keys.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  /**
   * Fills the given map in place and returns nothing. It never clears the map, so entries from
   * other groups already in atlas stay, and any existing key equal to one of these paths is
   * replaced by Map.put. A null atlas fails with NullPointerException on the first put, before any
   * route is written. The map key keeps the path's mixed case, while the third argument to
   * RouteMeta.build is the same path in lower case; lookups made through this map must use the
   * exact mixed-case key.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Arguments to RouteMeta.build are, in order: route type, destination class, lower-cased path,
    // group, parameter map, priority and extra. Every entry in this method passes
    // RouteType.ACTIVITY, group "main", priority -1 and extra Integer.MIN_VALUE, so entries differ
    // only in class, path and parameters. A null parameter map, as here, means the route declares
    // no injectable extras.
    atlas.put("/main/AddPingBiQiYeActivity", RouteMeta.build(RouteType.ACTIVITY, AddPingBiQiYeActivity.class, "/main/addpingbiqiyeactivity", "main", null, -1, Integer.MIN_VALUE));
    // Double-brace initialisation: each such map is an anonymous HashMap subclass whose instance
    // initialiser runs put. The key is the extra's name, and the value is the library's TypeKind
    // ordinal, where 8 is STRING. So this route expects "title" as a string extra.
    atlas.put("/main/AddServiceWxActivity", RouteMeta.build(RouteType.ACTIVITY, AddServiceWxActivity.class, "/main/addservicewxactivity", "main", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // A single string extra named "dataJson"; the screen receives it as text, and any parsing of
    // it happens in the activity, not here.
    atlas.put("/main/AddWorkCompanyActivity", RouteMeta.build(RouteType.ACTIVITY, AddWorkCompanyActivity.class, "/main/addworkcompanyactivity", "main", new HashMap<String, Integer>() {{put("dataJson", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/BeiChaKanActivity", RouteMeta.build(RouteType.ACTIVITY, BeiChaKanActivity.class, "/main/beichakanactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/BusinessLicenseActivity", RouteMeta.build(RouteType.ACTIVITY, BusinessLicenseActivity.class, "/main/businesslicenseactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ChatQiYeDuanActivity", RouteMeta.build(RouteType.ACTIVITY, ChatQiYeDuanActivity.class, "/main/chatqiyeduanactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ChooseCity2Activity", RouteMeta.build(RouteType.ACTIVITY, ChooseCity2Activity.class, "/main/choosecity2activity", "main", null, -1, Integer.MIN_VALUE));
    // Here "type" is declared with code 8, a string; the same name is declared with code 3, an
    // int, on the HomeSearchActivity route, so callers must supply the type that matches each
    // route.
    atlas.put("/main/ChooseCityActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseCityActivity.class, "/main/choosecityactivity", "main", new HashMap<String, Integer>() {{put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/ChooseIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseIdentityActivity.class, "/main/chooseidentityactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/CollectJobActivity", RouteMeta.build(RouteType.ACTIVITY, CollectJobActivity.class, "/main/collectjobactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/CollectWorkerActivity", RouteMeta.build(RouteType.ACTIVITY, CollectWorkerActivity.class, "/main/collectworkeractivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/CommonTermsActivity", RouteMeta.build(RouteType.ACTIVITY, CommonTermsActivity.class, "/main/commontermsactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/CompanyBuySetTopActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyBuySetTopActivity.class, "/main/companybuysettopactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/CompanyBuyVipActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyBuyVipActivity.class, "/main/companybuyvipactivity", "main", null, -1, Integer.MIN_VALUE));
    // "json" is a string extra (code 8), the same name and kind as on PublishProductActivity
    // further down.
    atlas.put("/main/CompanyBuyVipNowActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyBuyVipNowActivity.class, "/main/companybuyvipnowactivity", "main", new HashMap<String, Integer>() {{put("json", 8); }}, -1, Integer.MIN_VALUE));
    // Code 0 is BOOLEAN in the library's type ordering, so "startForResult" is a true/false flag;
    // JobCategoryActivity declares the identical flag.
    atlas.put("/main/CompanyCategoryActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyCategoryActivity.class, "/main/companycategoryactivity", "main", new HashMap<String, Integer>() {{put("startForResult", 0); }}, -1, Integer.MIN_VALUE));
    // "id" is declared as a string (code 8) on this route and on every other route in this method
    // that takes an "id", so numeric ids must be passed as strings.
    atlas.put("/main/CompanyDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyDetailActivity.class, "/main/companydetailactivity", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/CompanyInfoActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyInfoActivity.class, "/main/companyinfoactivity", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    // Three string extras in one map. A HashMap does not keep insertion order, so nothing may rely
    // on id2 coming before id1; only the name-to-code pairs matter.
    atlas.put("/main/CompanyListActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyListActivity.class, "/main/companylistactivity", "main", new HashMap<String, Integer>() {{put("id2", 8); put("id1", 8); put("second_category_name", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/CompanyMyCollectActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyMyCollectActivity.class, "/main/companymycollectactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/CompanyProductActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyProductActivity.class, "/main/companyproductactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/CompanyShareActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyShareActivity.class, "/main/companyshareactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/CompanyShareDownloadActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyShareDownloadActivity.class, "/main/companysharedownloadactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ContactServiceActivity", RouteMeta.build(RouteType.ACTIVITY, ContactServiceActivity.class, "/main/contactserviceactivity", "main", null, -1, Integer.MIN_VALUE));
    // Detail and publish screens for this section both take a string "id"; ErShouFaBuActivity on
    // the next line uses the same declaration.
    atlas.put("/main/ErShouDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ErShouDetailActivity.class, "/main/ershoudetailactivity", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/ErShouFaBuActivity", RouteMeta.build(RouteType.ACTIVITY, ErShouFaBuActivity.class, "/main/ershoufabuactivity", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/FilterActivity", RouteMeta.build(RouteType.ACTIVITY, FilterActivity.class, "/main/filteractivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/HomeCollectActivity", RouteMeta.build(RouteType.ACTIVITY, HomeCollectActivity.class, "/main/homecollectactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/HomeSearch2Activity", RouteMeta.build(RouteType.ACTIVITY, HomeSearch2Activity.class, "/main/homesearch2activity", "main", null, -1, Integer.MIN_VALUE));
    // Code 3 is INT, so this route's "type" extra is an integer, unlike the string "type" on
    // ChooseCityActivity and MapViewActivity.
    atlas.put("/main/HomeSearchActivity", RouteMeta.build(RouteType.ACTIVITY, HomeSearchActivity.class, "/main/homesearchactivity", "main", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // The path key says HomeSearchCompanyActivity, but the destination class is
    // HomeCategoryCompanyActivity. Navigating to "/main/HomeSearchCompanyActivity" opens
    // HomeCategoryCompanyActivity, and no other key in this group maps to that class.
    atlas.put("/main/HomeSearchCompanyActivity", RouteMeta.build(RouteType.ACTIVITY, HomeCategoryCompanyActivity.class, "/main/homesearchcompanyactivity", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/InCommunicationActivity", RouteMeta.build(RouteType.ACTIVITY, InCommunicationActivity.class, "/main/incommunicationactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/InvitedActivity", RouteMeta.build(RouteType.ACTIVITY, InvitedActivity.class, "/main/invitedactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/JianLiKaiGuanActivity", RouteMeta.build(RouteType.ACTIVITY, JianLiKaiGuanActivity.class, "/main/jianlikaiguanactivity", "main", null, -1, Integer.MIN_VALUE));
    // Same boolean "startForResult" declaration as CompanyCategoryActivity (code 0).
    atlas.put("/main/JobCategoryActivity", RouteMeta.build(RouteType.ACTIVITY, JobCategoryActivity.class, "/main/jobcategoryactivity", "main", new HashMap<String, Integer>() {{put("startForResult", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/JobDetailActivity", RouteMeta.build(RouteType.ACTIVITY, JobDetailActivity.class, "/main/jobdetailactivity", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/JobInviteActivity", RouteMeta.build(RouteType.ACTIVITY, JobInviteActivity.class, "/main/jobinviteactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/JobManagerActivity", RouteMeta.build(RouteType.ACTIVITY, JobManagerActivity.class, "/main/jobmanageractivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/JoinGroupActivity", RouteMeta.build(RouteType.ACTIVITY, JoinGroupActivity.class, "/main/joingroupactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/LiJiKaiTongActivity", RouteMeta.build(RouteType.ACTIVITY, LiJiKaiTongActivity.class, "/main/lijikaitongactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/LiJiKaiTongCompanyActivity", RouteMeta.build(RouteType.ACTIVITY, LiJiKaiTongCompanyActivity.class, "/main/lijikaitongcompanyactivity", "main", null, -1, Integer.MIN_VALUE));
    // LoginActivity, RegisterActivity and ModifyPwdActivity all declare no extras (null map), so
    // anything they need must come from somewhere other than declared route parameters.
    atlas.put("/main/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/main/loginactivity", "main", null, -1, Integer.MIN_VALUE));
    // "reloadMain" is a boolean extra (code 0) on the main screen's route.
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", new HashMap<String, Integer>() {{put("reloadMain", 0); }}, -1, Integer.MIN_VALUE));
    // A string "type" (code 8), matching ChooseCityActivity rather than the int form used by
    // HomeSearchActivity.
    atlas.put("/main/MapViewActivity", RouteMeta.build(RouteType.ACTIVITY, MapViewActivity.class, "/main/mapviewactivity", "main", new HashMap<String, Integer>() {{put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/ModifyPwdActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyPwdActivity.class, "/main/modifypwdactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MyBaseInfoActivity", RouteMeta.build(RouteType.ACTIVITY, MyBaseInfoActivity.class, "/main/mybaseinfoactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MyCollectActivity", RouteMeta.build(RouteType.ACTIVITY, MyCollectActivity.class, "/main/mycollectactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MyCompanyInfoActivity", RouteMeta.build(RouteType.ACTIVITY, MyCompanyInfoActivity.class, "/main/mycompanyinfoactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MyCompanyShareActivity", RouteMeta.build(RouteType.ACTIVITY, MyCompanyShareActivity.class, "/main/mycompanyshareactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MyHuDongActivity", RouteMeta.build(RouteType.ACTIVITY, MyHuDongActivity.class, "/main/myhudongactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MyPublishActivity", RouteMeta.build(RouteType.ACTIVITY, MyPublishActivity.class, "/main/mypublishactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MyReportActivity", RouteMeta.build(RouteType.ACTIVITY, MyReportActivity.class, "/main/myreportactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MyShareActivity", RouteMeta.build(RouteType.ACTIVITY, MyShareActivity.class, "/main/myshareactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MyVitaeActivity", RouteMeta.build(RouteType.ACTIVITY, MyVitaeActivity.class, "/main/myvitaeactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MyVitaeReviewActivity", RouteMeta.build(RouteType.ACTIVITY, MyVitaeReviewActivity.class, "/main/myvitaereviewactivity", "main", null, -1, Integer.MIN_VALUE));
    // String "id" again (code 8), following the same rule as the other detail routes.
    atlas.put("/main/NoteDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NoteDetailActivity.class, "/main/notedetailactivity", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/PayVipActivity", RouteMeta.build(RouteType.ACTIVITY, PayVipActivity.class, "/main/payvipactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/PingBiCompanyActivity", RouteMeta.build(RouteType.ACTIVITY, PingBiCompanyActivity.class, "/main/pingbicompanyactivity", "main", null, -1, Integer.MIN_VALUE));
    // Two extras with different kinds: "edit" is boolean (code 0) and "id" is string (code 8). A
    // caller editing an existing entry would pass both, while a caller creating one can omit them.
    atlas.put("/main/PublishJobActivity", RouteMeta.build(RouteType.ACTIVITY, PublishJobActivity.class, "/main/publishjobactivity", "main", new HashMap<String, Integer>() {{put("edit", 0); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/PublishNoteActivity", RouteMeta.build(RouteType.ACTIVITY, PublishNoteActivity.class, "/main/publishnoteactivity", "main", null, -1, Integer.MIN_VALUE));
    // String "json" extra (code 8), declared the same way as on CompanyBuyVipNowActivity.
    atlas.put("/main/PublishProductActivity", RouteMeta.build(RouteType.ACTIVITY, PublishProductActivity.class, "/main/publishproductactivity", "main", new HashMap<String, Integer>() {{put("json", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/QiuZhiYiXiangActivity", RouteMeta.build(RouteType.ACTIVITY, QiuZhiYiXiangActivity.class, "/main/qiuzhiyixiangactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ReceivedActivity", RouteMeta.build(RouteType.ACTIVITY, ReceivedActivity.class, "/main/receivedactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/main/registeractivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/SelectCitysActivity", RouteMeta.build(RouteType.ACTIVITY, SelectCitysActivity.class, "/main/selectcitysactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/main/settingactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/SystemMsgActivity", RouteMeta.build(RouteType.ACTIVITY, SystemMsgActivity.class, "/main/systemmsgactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/TouDiChengGongActivity", RouteMeta.build(RouteType.ACTIVITY, TouDiChengGongActivity.class, "/main/toudichenggongactivity", "main", null, -1, Integer.MIN_VALUE));
    // Both "title" and "url" are string extras (code 8) in one map; as with other multi-entry
    // maps, their order carries no meaning.
    atlas.put("/main/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/main/webactivity", "main", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    // String "id" (code 8), consistent with CompanyDetailActivity and JobDetailActivity.
    atlas.put("/main/WorkerDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WorkerDetailActivity.class, "/main/workerdetailactivity", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    // Last route written. Since the map is never cleared, after this put the atlas holds every
    // entry above plus whatever it held before the call.
    atlas.put("/main/ZiWoJieShaoActivity", RouteMeta.build(RouteType.ACTIVITY, ZiWoJieShaoActivity.class, "/main/ziwojieshaoactivity", "main", null, -1, Integer.MIN_VALUE));
  }
}
