/*
 * Builds the account tab for two kinds of user: the value of LoginBean's user group picks whether
 * the kehuduanLl or the companyLl block is shown, and which profile request fills it. loadData
 * switches the layout, starts that request and also starts the talking-resume-list request for
 * every user. Each request answers asynchronously through a MyStringCallBack that parses the
 * response, writes some fields back into the LoginBean and saves it, then fills the bound views.
 * Clicks pass through two switches in turn: the first handles the kehuduanLl-side ids, and
 * companyType handles the companyLl-side ids. An EventBus subscription with the "reloadUserData"
 * tag reruns loadData, and the fragment stays registered from initData until onDestroy.
 */
package com.calrenex.yinbaohui.ui.tab6;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseFragment;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.bean.CompanyUserDataBean;
import com.calrenex.yinbaohui.bean.GetTalkingResumeListBean;
import com.calrenex.yinbaohui.bean.UserDataBean;
import com.calrenex.yinbaohui.ui.dialog.ServiceDialog;
import com.calrenex.yinbaohui.ui.tab6.company.BusinessLicenseActivity;
import com.calrenex.yinbaohui.ui.tab6.company.CollectWorkerActivity;
import com.calrenex.yinbaohui.ui.tab6.company.CompanyBuySetTopActivity;
import com.calrenex.yinbaohui.ui.tab6.company.CompanyBuyVipActivity;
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
import com.calrenex.yinbaohui.ui.tab6.company.ReceivedActivity;
import com.calrenex.yinbaohui.ui.tab6.setting.SettingActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.AddServiceWxActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.BeiChaKanActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.CollectJobActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.JianLiKaiGuanActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.JobInviteActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.JoinGroupActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.MyHuDongActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.MyReportActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.MyShareActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.MyVitaeActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.PayVipActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.PingBiCompanyActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.TouDiChengGongActivity;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.calrenex.yinbaohui.widget.CircleImageView;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Bound views come in two sets: the plain-named ones are filled by get_user_data, and the
 * company_*, qurenzheng_tv, my_qiyeduan_yishoudao, shoucanggangwei2, my_in_communication and
 * company_city views by the company request or the talking-list request.
 */
public class Tab6Fragment extends BaseFragment {
    @BindView(R.id.head_user)
    CircleImageView head_user;
    @BindView(R.id.name_user)
    TextView name_user;
    @BindView(R.id.detail_user)
    TextView detail_user;
    @BindView(R.id.toudichenggong)
    TextView toudichenggong;
    @BindView(R.id.beichakan)
    TextView beichakan;
    @BindView(R.id.my_invited_worker)
    TextView my_invited_worker;
    @BindView(R.id.shoucanggangwei)
    TextView shoucanggangwei;
    @BindView(R.id.kehuduan_ll)
    View kehuduanLl;
    @BindView(R.id.company_user_head)
    CircleImageView company_user_head;
    @BindView(R.id.company_user_name)
    TextView company_user_name;
    @BindView(R.id.qurenzheng_tv)
    RoundTextView qurenzheng_tv;
    @BindView(R.id.my_qiyeduan_yishoudao)
    TextView my_qiyeduan_yishoudao;
    @BindView(R.id.company_invited)
    TextView company_invited;
    @BindView(R.id.shoucanggangwei2)
    TextView shoucanggangwei2;
    @BindView(R.id.company_ll)
    View companyLl;
    @BindView(R.id.my_in_communication)
    TextView my_in_communication;
    @BindView(R.id.company_city)
    TextView company_city;

    @Override
    protected void initData() {
        // Registration is needed before refreshUserData can receive events, and it pairs with the
        // unregister in onDestroy so the bus does not keep calling a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void loadData() {
        try {
            // A user group of 2 selects the companyLl layout and the company profile request; any
            // other value selects kehuduanLl and the worker request.
            if (LoginBean.getBean().getEnumUserGroup() == 2) {
                kehuduanLl.setVisibility(View.GONE);
                companyLl.setVisibility(View.VISIBLE);
                get_company_user_data();
            } else {
                kehuduanLl.setVisibility(View.VISIBLE);
                companyLl.setVisibility(View.GONE);
                get_user_data();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs for both user groups, so the my_in_communication count is requested even while
        // that view's block is hidden.
        get_talking_resume_list();
    }

    /**
     * Any event posted with the "reloadUserData" tag reruns the whole load, including the layout
     * switch. The String payload is ignored.
     */
    @Subscriber(tag = "reloadUserData")
    public void refreshUserData(String event) {
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab6;
    }

    @OnClick({R.id.beichakanll, R.id.head_user, R.id.my_vitae, R.id.shoucanggangweill, R.id.pay_vip, R.id.my_publish, R.id.my_invited_workerll, R.id.jianli_kaiguan, R.id.my_tuiguang, R.id.my_qiyetuiguang, R.id.my_service, R.id.my_collect, R.id.my_hudong, R.id.my_report, R.id.my_jiarushequn, R.id.my_pingbiqiye, R.id.my_service_wx, R.id.setting_iv, R.id.setting_iv_company, R.id.toudichenggongll, R.id.refresh_resume,
            R.id.company_invitedll, R.id.company_user_head, R.id.my_qiyexinxi, R.id.download_tv, R.id.my_company_but_vip, R.id.my_in_communicationll, R.id.my_kaitongzhiding, R.id.my_qiyeduan_yishoudaoll, R.id.my_yingyezhizhao, R.id.shoucanggangwei2ll, R.id.my_fabugangwei, R.id.my_guanligangwei, R.id.my_qiyeduan_chanpinfabu, R.id.my_qiyeduan_group, R.id.my_qiyeduan_hudong, R.id.my_qiyeduan_kefuphone, R.id.my_qiyeduan_kefuwx, R.id.my_qiyeduan_qiyetuiguang, R.id.my_qiyeduan_shouchang, R.id.my_qiyeduan_tousujianyi, R.id.my_qiyeduan_tuiguangfuwu, R.id.my_qiyeduan_wodefabu, R.id.qurenzheng_iv, R.id.qurenzheng_tv})
    public void onViewClicked(View view) {
        // Ids not matched here fall to default and are then tried in companyType. No id appears in
        // both switches, so one click opens at most one screen.
        switch (view.getId()) {
            case R.id.beichakanll:
                BeiChaKanActivity.start();
                break;
            case R.id.head_user:
            case R.id.my_vitae:
                MyVitaeActivity.start();
                break;
            case R.id.shoucanggangweill:
                CollectJobActivity.start();
                break;
            case R.id.pay_vip:
                PayVipActivity.start();
                break;
            case R.id.my_invited_workerll:
                JobInviteActivity.start();
                break;
            case R.id.my_publish:
                MyPublishActivity.start();
                break;
            case R.id.jianli_kaiguan:
                JianLiKaiGuanActivity.start();
                break;
            case R.id.my_tuiguang:
                MyShareActivity.start();
                break;
            case R.id.my_qiyetuiguang:
                CompanyShareActivity.start();
                break;
            // Instead of opening a screen directly, this loads the platform config first and shows
            // the phone dialog only when that request succeeds.
            case R.id.my_service:
                get_platform_config();
                break;
            case R.id.my_report:
                MyReportActivity.start();
                break;
            case R.id.my_collect:
                CompanyMyCollectActivity.start();
                break;
            case R.id.my_hudong:
                MyHuDongActivity.start();
                break;
            case R.id.my_jiarushequn:
                JoinGroupActivity.start();
                break;
            case R.id.my_pingbiqiye:
                PingBiCompanyActivity.start();
                break;
            case R.id.my_service_wx:
                AddServiceWxActivity.start();
                break;
            case R.id.setting_iv:
            case R.id.setting_iv_company:
                SettingActivity.start();
                break;
            case R.id.toudichenggongll:
                TouDiChengGongActivity.start();
                break;
            case R.id.refresh_resume:
                refreshResume();
                break;
            default:
                break;
        }

        // Runs after every click, including ones already handled above, because the company-side
        // ids are handled only in companyType.
        companyType(view);
    }

    private void refreshResume() {
        // The refresh request sends an empty parameter map.
        TreeMap<String, String> map = new TreeMap<>();

        OkGoUtils.post(this, "https://api.jobapp.example/api/resume/refresh_resume", map)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String response) {
                        super.success(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int tag = jsonObject.getInt("Tag");
                            // Only a Tag of 1 gives visible feedback. Any other Tag, or a response
                            // that is not JSON, ends silently in this callback, with parse errors
                            // only printed.
                            if (tag == 1) {
                                toast("刷新完成");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Handles the company-side click ids. A return inside a case only ends this method, which is
     * already the last step of onViewClicked.
     */
    private void companyType(View view) {
        switch (view.getId()) {
            case R.id.company_invitedll:
                InvitedActivity.start();
                break;
            case R.id.my_yingyezhizhao:
            case R.id.qurenzheng_tv:
            case R.id.qurenzheng_iv:
                LoginBean.ResultBean bean = LoginBean.getBean();
                // For a user group other than 2 this case does nothing, so the license screen
                // opens only for that group and only when a company id is set. Otherwise the toast
                // asks the user to complete the company information.
                if (bean.getEnumUserGroup() == 2) {
                    if (bean.getCompanyId().isEmpty()) {
                        toast("请完善企业信息");
                    } else {
                        BusinessLicenseActivity.start();
                    }
                }
                break;
            case R.id.my_kaitongzhiding:
                LoginBean.ResultBean bean1 = LoginBean.getBean();
                // The checks run in order: an empty company id stops first with the complete-info
                // toast. Only after that is the verify status checked, and any value but 2 gives
                // the verification toast. For example, a group-2 user with a company id and verify
                // status 1 gets the second toast and no screen.
                if (bean1.getEnumUserGroup() == 2) {
                    if (bean1.getCompanyId().isEmpty()) {
                        toast("请完善企业信息");
                        return;
                    } else if (bean1.getEnumVerifyStatus() != 2) {
                        toast("请进行企业认证");
                        return;
                    }
                    CompanyBuySetTopActivity.start();
                }
                break;
            case R.id.my_company_but_vip:
                LoginBean.ResultBean bean2 = LoginBean.getBean();
                // Same two-step gate as the top-purchase case above, so both purchase screens need
                // a company id and a verify status of 2.
                if (bean2.getEnumUserGroup() == 2) {
                    if (bean2.getCompanyId().isEmpty()) {
                        toast("请完善企业信息");
                        return;
                    } else if (bean2.getEnumVerifyStatus() != 2) {
                        toast("请进行企业认证");
                        return;
                    }
                    CompanyBuyVipActivity.start();
                }
                break;
            case R.id.my_qiyexinxi:
            case R.id.company_user_head:
                MyCompanyInfoActivity.start();
                break;
            case R.id.my_guanligangwei:
                JobManagerActivity.start();
                break;
            case R.id.download_tv:
                CompanyShareDownloadActivity.start();
                break;
            case R.id.my_in_communicationll:
                //在聊简历
                InCommunicationActivity.start();
                break;
            case R.id.my_qiyeduan_yishoudaoll:
                //已收到简历
                ReceivedActivity.start();
                break;
            case R.id.shoucanggangwei2ll:
                //收藏简历
                CollectWorkerActivity.start();
                break;
            case R.id.my_fabugangwei:
                // The publish screen opens only when AppUtil reports that the company info is not
                // lacking; otherwise nothing else happens here.
                if (!AppUtil.getInstance().companyInfoNotFullA()) {
                    PublishJobActivity.start();
                }
                break;
            case R.id.my_qiyeduan_group:
                //我的社群
                JoinGroupActivity.start();
                break;
            case R.id.my_qiyeduan_hudong:
                //我的互动
                MyHuDongActivity.start();
                break;
            case R.id.my_qiyeduan_shouchang:
                //我的收藏
                CompanyMyCollectActivity.start();
                break;
            case R.id.my_qiyeduan_tousujianyi:
                //投诉建议
                MyReportActivity.start();
                break;
            case R.id.my_qiyeduan_chanpinfabu:
                CompanyProductActivity.start();
                break;
            case R.id.my_qiyeduan_qiyetuiguang:
                CompanyShareActivity.start();
                break;
            case R.id.my_qiyeduan_kefuphone:
                get_platform_config();
                break;
            case R.id.my_qiyeduan_kefuwx:
                AddServiceWxActivity.start();
                break;
            case R.id.my_qiyeduan_tuiguangfuwu:
                MyCompanyShareActivity.start();
                break;
            case R.id.my_qiyeduan_wodefabu:
                MyPublishActivity.start();
                break;

        }
    }

    /**
     * Wraps the BaseFragment overload of the same name and acts only in its success callback.
     */
    private void get_platform_config() {
        get_platform_config(new BaseFragment.ResponseListener() {

            @Override
            public void success(List<String> stringList) {
                ServiceDialog.show(mContext, new ServiceDialog.OnDialogClickListener() {
                    @Override
                    public void callService() {
                        // The first string of the config list is both the number shown in the
                        // dialog and the number dialed, so its order must be kept.
                        AppUtil.call(mContext, stringList.get(0));
                    }
                }).getPhone_number().setText(stringList.get(0));
            }

        });
    }


    protected void get_user_data() {
        // The profile request sends an empty parameter map.
        OkGoUtils.post(this, "https://api.jobapp.example/api/user/get_user_data", new TreeMap<>())
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String response) {
                        super.success(response);
                        try {
                            UserDataBean bean = JsonUtils.parseObject(response, UserDataBean.class);
                            UserDataBean.ResultBean result = bean.getResult();
                            // The VIP expiry time is stored and saved before any view is touched.
                            // An exception later in this block therefore still leaves the new
                            // expiry in the LoginBean.
                            LoginBean.getBean()
                                    .setUserVipExpiresTime(result.getUserVipExpiresTime())
                                    .save();

                            GlideA.loadHead(mContext, result.getAvatarUrl(), head_user);
                            name_user.setText(result.getNickName());
                            // With a non-empty working-years value the line reads as "A  |  B  |
                            // C" from working years, education and gender. With an empty value
                            // detail_user keeps whatever visibility and text it already had, since
                            // this code never hides it.
                            if (!result.getWorkingYears().isEmpty()) {
                                detail_user.setVisibility(View.VISIBLE);
                                detail_user.setText(result.getWorkingYears() + "  |  " + result.getEducation() + "  |  " + result.getGender());
                            }

                            // Adding "" turns each count into a String, so setText shows the
                            // number as text whatever numeric type the getter returns.
                            toudichenggong.setText(result.getResumeDeliveryCount() + "");
                            beichakan.setText(result.getResumeViewCount() + "");
                            my_invited_worker.setText(result.getInterviewInvitationCount() + "");
                            shoucanggangwei.setText(result.getCollectionJobCount() + "");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    protected void get_company_user_data() {
        OkGoUtils.post(this, "https://api.jobapp.example/api/company/get_company_user_data", new TreeMap<>())
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String response) {
                        super.success(response);
                        try {
                            // Any parse failure or missing field goes to the catch and is only
                            // printed. Views set before the failure keep their new values, and
                            // later ones keep their old values.
                            CompanyUserDataBean bean = JsonUtils.parseObject(response, CompanyUserDataBean.class);
                            CompanyUserDataBean.ResultBean result = bean.getResult();
                            GlideA.loadHead(mContext, result.getAvatarUrl(), company_user_head);
                            // The nickname from the response is saved as the company name,
                            // together with the company VIP expiry, before the name view is
                            // filled.
                            LoginBean.getBean()
                                    .setCompanyName(result.getNickName())
                                    .setCompanyVipExpiresTime(result.getCompanyVipExpiresTime())
                                    .save();
                            company_user_name.setText(result.getNickName());
                            String companyCity = result.getCompanyCity();
                            // An empty city leaves company_city in its current state. A non-empty
                            // one makes it visible and shows it.
                            if (!companyCity.isEmpty()) {
                                company_city.setVisibility(View.VISIBLE);
                                company_city.setText(companyCity);
                            }

                            my_qiyeduan_yishoudao.setText(result.getReceiveDeliveryCount() + "");
                            company_invited.setText(result.getInterviewInvitationCount() + "");
                            shoucanggangwei2.setText(result.getCollectionResumeCount() + "");
                            // The label comes from the verify status stored in the LoginBean, not
                            // from this response, so it reflects the status as last saved.
                            if (LoginBean.getBean().getEnumVerifyStatus() == 2) {
                                qurenzheng_tv.setText("已认证");
                            } else {
                                qurenzheng_tv.setText("去认证");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 企业端 获取在线聊天简历列表
     */
    protected void get_talking_resume_list() {
        OkGoUtils.post(this, "https://api.jobapp.example/api/message/get_talking_resume_list", new TreeMap<>())
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String response) {
                        super.success(response);
                        try {
                            // The shown number is the size of the returned data list, not a
                            // separate total. An empty list shows "0", and a missing result or
                            // list ends in the catch and leaves the old text.
                            List<?> dataList = JsonUtils.parseByGson(response, GetTalkingResumeListBean.class)
                                    .getResult()
                                    .getDataList();
                            my_in_communication.setText(dataList.size() + "");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unregister runs after super.onDestroy, so refreshUserData can no longer be reached
        // once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
