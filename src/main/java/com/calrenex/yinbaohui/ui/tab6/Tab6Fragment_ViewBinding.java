/*
 * Connects Tab6Fragment's seventeen view fields to its inflated layout and attaches a debounced
 * click listener to each of 45 views, all forwarding to the fragment's onViewClicked. Three of
 * them, head_user, company_user_head and qurenzheng_tv, are both a field and a click target, so
 * each is looked up once and then cast. All 45 click targets are also held in private fields here,
 * which is how unbind reaches them to remove their listeners. The constructor must run on an
 * inflated root that contains every id, and unbind must run exactly once.
 */
package com.calrenex.yinbaohui.ui.tab6;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.widget.CircleImageView;
import com.flyco.roundview.RoundTextView;

/**
 * Binds the worker and company halves of the "mine" tab into Tab6Fragment's fields and routes
 * every menu row to onViewClicked.
 */
public class Tab6Fragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; unbind clears it first and uses the null to reject a second call.
   */
  private Tab6Fragment target;

  /**
   * The fields are listed in the order unbind clears them, which differs from the order the
   * constructor attaches them: head_user is attached first but cleared second.
   */
  private View beichakanllView;
  /**
   * Holds the same view as the fragment's head_user field; the fragment's copy is nulled among the
   * fields and this one after its listener is removed.
   */
  private View headUserView;
  private View myVitaeView;
  private View shoucanggangweillView;
  private View payVipView;
  private View myPublishView;
  private View myInvitedWorkerllView;
  private View jianliKaiguanView;
  private View myTuiguangView;
  private View myQiyetuiguangView;
  private View myServiceView;
  private View myCollectView;
  private View myHudongView;
  private View myReportView;
  private View myJiarushequnView;
  private View myPingbiqiyeView;
  private View myServiceWxView;
  private View settingIvView;
  private View settingIvCompanyView;
  private View toudichenggongllView;
  private View refreshResumeView;
  private View companyInvitedllView;
  /**
   * Holds the same view as company_user_head, the company-side counterpart of headUserView.
   */
  private View companyUserHeadView;
  private View myQiyexinxiView;
  private View downloadTvView;
  private View myCompanyButVipView;
  private View myInCommunicationllView;
  private View myKaitongzhidingView;
  private View myQiyeduanYishoudaollView;
  private View myYingyezhizhaoView;
  private View shoucanggangwei2llView;
  private View myFabugangweiView;
  private View myGuanligangweiView;
  private View myQiyeduanChanpinfabuView;
  private View myQiyeduanGroupView;
  private View myQiyeduanHudongView;
  private View myQiyeduanKefuphoneView;
  private View myQiyeduanKefuwxView;
  private View myQiyeduanQiyetuiguangView;
  private View myQiyeduanShouchangView;
  private View myQiyeduanTousujianyiView;
  private View myQiyeduanTuiguangfuwuView;
  private View myQiyeduanWodefabuView;
  /**
   * qurenzheng_iv and qurenzheng_tv are separate click targets; only the TextView one also has a
   * fragment field.
   */
  private View qurenzhengIvView;
  private View qurenzhengTvView;

  /**
   * source is the fragment's root view. Both halves live in one layout, so every id is required
   * whichever user type is shown.
   */
  public Tab6Fragment_ViewBinding(final Tab6Fragment target, View source) {
    // A missing or mistyped id throws partway through, leaving the fields and listeners set before
    // it in place.
    this.target = target;

    View view;
    // Looked up once as a plain View and cast to CircleImageView, so the exception message can
    // name both the field and the method.
    view = Utils.findRequiredView(source, R.id.head_user, "field 'head_user' and method 'onViewClicked'");
    target.head_user = Utils.castView(view, R.id.head_user, "field 'head_user'", CircleImageView.class);
    headUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // name_user through company_city that carry no method in their message are fields only: they
    // get no listener and are not held by this object.
    target.name_user = Utils.findRequiredViewAsType(source, R.id.name_user, "field 'name_user'", TextView.class);
    target.detail_user = Utils.findRequiredViewAsType(source, R.id.detail_user, "field 'detail_user'", TextView.class);
    target.toudichenggong = Utils.findRequiredViewAsType(source, R.id.toudichenggong, "field 'toudichenggong'", TextView.class);
    target.beichakan = Utils.findRequiredViewAsType(source, R.id.beichakan, "field 'beichakan'", TextView.class);
    target.my_invited_worker = Utils.findRequiredViewAsType(source, R.id.my_invited_worker, "field 'my_invited_worker'", TextView.class);
    target.shoucanggangwei = Utils.findRequiredViewAsType(source, R.id.shoucanggangwei, "field 'shoucanggangwei'", TextView.class);
    // Typed as plain View, so any view type with this id passes the cast, and the fragment can use
    // only View methods on it without casting.
    target.kehuduanLl = Utils.findRequiredViewAsType(source, R.id.kehuduan_ll, "field 'kehuduanLl'", View.class);
    // Handled like head_user, for the company half of the layout.
    view = Utils.findRequiredView(source, R.id.company_user_head, "field 'company_user_head' and method 'onViewClicked'");
    target.company_user_head = Utils.castView(view, R.id.company_user_head, "field 'company_user_head'", CircleImageView.class);
    companyUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.company_user_name = Utils.findRequiredViewAsType(source, R.id.company_user_name, "field 'company_user_name'", TextView.class);
    // The cast is to RoundTextView, so this id must refer to that type or the cast throws.
    view = Utils.findRequiredView(source, R.id.qurenzheng_tv, "field 'qurenzheng_tv' and method 'onViewClicked'");
    target.qurenzheng_tv = Utils.castView(view, R.id.qurenzheng_tv, "field 'qurenzheng_tv'", RoundTextView.class);
    qurenzhengTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.my_qiyeduan_yishoudao = Utils.findRequiredViewAsType(source, R.id.my_qiyeduan_yishoudao, "field 'my_qiyeduan_yishoudao'", TextView.class);
    target.company_invited = Utils.findRequiredViewAsType(source, R.id.company_invited, "field 'company_invited'", TextView.class);
    target.shoucanggangwei2 = Utils.findRequiredViewAsType(source, R.id.shoucanggangwei2, "field 'shoucanggangwei2'", TextView.class);
    // The field name differs from the id: the lookup goes by R.id.company_ll, and the quoted name
    // only appears in error messages.
    target.companyLl = Utils.findRequiredViewAsType(source, R.id.company_ll, "field 'companyLl'", View.class);
    target.my_in_communication = Utils.findRequiredViewAsType(source, R.id.my_in_communication, "field 'my_in_communication'", TextView.class);
    target.company_city = Utils.findRequiredViewAsType(source, R.id.company_city, "field 'company_city'", TextView.class);
    // From here on, each of the 42 remaining click targets gets a listener and no fragment field,
    // so this object's private field is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.beichakanll, "method 'onViewClicked'");
    beichakanllView = view;
    // Each listener is its own instance but all forward to one handler, so the fragment tells
    // these rows apart only by the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_vitae, "method 'onViewClicked'");
    myVitaeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucanggangweill, "method 'onViewClicked'");
    shoucanggangweillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_vip, "method 'onViewClicked'");
    payVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_publish, "method 'onViewClicked'");
    myPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_invited_workerll, "method 'onViewClicked'");
    myInvitedWorkerllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jianli_kaiguan, "method 'onViewClicked'");
    jianliKaiguanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tuiguang, "method 'onViewClicked'");
    myTuiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_qiyetuiguang, "method 'onViewClicked'");
    myQiyetuiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service, "method 'onViewClicked'");
    myServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collect, "method 'onViewClicked'");
    myCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_hudong, "method 'onViewClicked'");
    myHudongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_report, "method 'onViewClicked'");
    myReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_jiarushequn, "method 'onViewClicked'");
    myJiarushequnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_pingbiqiye, "method 'onViewClicked'");
    myPingbiqiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_wx, "method 'onViewClicked'");
    myServiceWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // setting_iv and setting_iv_company are separate views in the two halves and both reach
    // onViewClicked with their own ids.
    view = Utils.findRequiredView(source, R.id.setting_iv, "method 'onViewClicked'");
    settingIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_iv_company, "method 'onViewClicked'");
    settingIvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toudichenggongll, "method 'onViewClicked'");
    toudichenggongllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_resume, "method 'onViewClicked'");
    refreshResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_invitedll, "method 'onViewClicked'");
    companyInvitedllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_qiyexinxi, "method 'onViewClicked'");
    myQiyexinxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Not every click target here is a row container; download_tv is bound the same way whatever
    // its type, because only View methods are used.
    view = Utils.findRequiredView(source, R.id.download_tv, "method 'onViewClicked'");
    downloadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_company_but_vip, "method 'onViewClicked'");
    myCompanyButVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_in_communicationll, "method 'onViewClicked'");
    myInCommunicationllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_kaitongzhiding, "method 'onViewClicked'");
    myKaitongzhidingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_qiyeduan_yishoudaoll, "method 'onViewClicked'");
    myQiyeduanYishoudaollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_yingyezhizhao, "method 'onViewClicked'");
    myYingyezhizhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucanggangwei2ll, "method 'onViewClicked'");
    shoucanggangwei2llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fabugangwei, "method 'onViewClicked'");
    myFabugangweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_guanligangwei, "method 'onViewClicked'");
    myGuanligangweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_qiyeduan_chanpinfabu, "method 'onViewClicked'");
    myQiyeduanChanpinfabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_qiyeduan_group, "method 'onViewClicked'");
    myQiyeduanGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_qiyeduan_hudong, "method 'onViewClicked'");
    myQiyeduanHudongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_qiyeduan_kefuphone, "method 'onViewClicked'");
    myQiyeduanKefuphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_qiyeduan_kefuwx, "method 'onViewClicked'");
    myQiyeduanKefuwxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_qiyeduan_qiyetuiguang, "method 'onViewClicked'");
    myQiyeduanQiyetuiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_qiyeduan_shouchang, "method 'onViewClicked'");
    myQiyeduanShouchangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_qiyeduan_tousujianyi, "method 'onViewClicked'");
    myQiyeduanTousujianyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_qiyeduan_tuiguangfuwu, "method 'onViewClicked'");
    myQiyeduanTuiguangfuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_qiyeduan_wodefabu, "method 'onViewClicked'");
    myQiyeduanWodefabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last listener attached; in unbind it is removed just before qurenzheng_tv's.
    view = Utils.findRequiredView(source, R.id.qurenzheng_iv, "method 'onViewClicked'");
    qurenzhengIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because this.target is cleared before the fragment's fields are.
    Tab6Fragment target = this.target;
    // A second unbind() call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the seventeen fields lets their views be collected once the fragment's view is
    // destroyed, even while the fragment object is kept.
    target.head_user = null;
    target.name_user = null;
    target.detail_user = null;
    target.toudichenggong = null;
    target.beichakan = null;
    target.my_invited_worker = null;
    target.shoucanggangwei = null;
    // kehuduanLl and companyLl are cleared like the rest even though they are plain View fields.
    target.kehuduanLl = null;
    target.company_user_head = null;
    target.company_user_name = null;
    target.qurenzheng_tv = null;
    target.my_qiyeduan_yishoudao = null;
    target.company_invited = null;
    target.shoucanggangwei2 = null;
    target.companyLl = null;
    target.my_in_communication = null;
    target.company_city = null;

    // Clearing the listeners drops their references to the target.
    beichakanllView.setOnClickListener(null);
    // Within each pair the listener is removed before the field is nulled; reversing the two lines
    // would make the call throw a NullPointerException.
    beichakanllView = null;
    headUserView.setOnClickListener(null);
    headUserView = null;
    myVitaeView.setOnClickListener(null);
    myVitaeView = null;
    shoucanggangweillView.setOnClickListener(null);
    shoucanggangweillView = null;
    payVipView.setOnClickListener(null);
    payVipView = null;
    myPublishView.setOnClickListener(null);
    myPublishView = null;
    myInvitedWorkerllView.setOnClickListener(null);
    myInvitedWorkerllView = null;
    jianliKaiguanView.setOnClickListener(null);
    jianliKaiguanView = null;
    myTuiguangView.setOnClickListener(null);
    myTuiguangView = null;
    myQiyetuiguangView.setOnClickListener(null);
    myQiyetuiguangView = null;
    myServiceView.setOnClickListener(null);
    myServiceView = null;
    myCollectView.setOnClickListener(null);
    myCollectView = null;
    myHudongView.setOnClickListener(null);
    myHudongView = null;
    myReportView.setOnClickListener(null);
    myReportView = null;
    myJiarushequnView.setOnClickListener(null);
    myJiarushequnView = null;
    myPingbiqiyeView.setOnClickListener(null);
    myPingbiqiyeView = null;
    myServiceWxView.setOnClickListener(null);
    myServiceWxView = null;
    settingIvView.setOnClickListener(null);
    settingIvView = null;
    settingIvCompanyView.setOnClickListener(null);
    settingIvCompanyView = null;
    toudichenggongllView.setOnClickListener(null);
    toudichenggongllView = null;
    refreshResumeView.setOnClickListener(null);
    refreshResumeView = null;
    companyInvitedllView.setOnClickListener(null);
    companyInvitedllView = null;
    // The order across views does not matter: each listener is removed independently, and this one
    // was attached second in the constructor.
    companyUserHeadView.setOnClickListener(null);
    companyUserHeadView = null;
    myQiyexinxiView.setOnClickListener(null);
    myQiyexinxiView = null;
    downloadTvView.setOnClickListener(null);
    downloadTvView = null;
    myCompanyButVipView.setOnClickListener(null);
    myCompanyButVipView = null;
    myInCommunicationllView.setOnClickListener(null);
    myInCommunicationllView = null;
    myKaitongzhidingView.setOnClickListener(null);
    myKaitongzhidingView = null;
    myQiyeduanYishoudaollView.setOnClickListener(null);
    myQiyeduanYishoudaollView = null;
    myYingyezhizhaoView.setOnClickListener(null);
    myYingyezhizhaoView = null;
    shoucanggangwei2llView.setOnClickListener(null);
    shoucanggangwei2llView = null;
    myFabugangweiView.setOnClickListener(null);
    myFabugangweiView = null;
    myGuanligangweiView.setOnClickListener(null);
    myGuanligangweiView = null;
    myQiyeduanChanpinfabuView.setOnClickListener(null);
    myQiyeduanChanpinfabuView = null;
    myQiyeduanGroupView.setOnClickListener(null);
    myQiyeduanGroupView = null;
    myQiyeduanHudongView.setOnClickListener(null);
    myQiyeduanHudongView = null;
    myQiyeduanKefuphoneView.setOnClickListener(null);
    myQiyeduanKefuphoneView = null;
    myQiyeduanKefuwxView.setOnClickListener(null);
    myQiyeduanKefuwxView = null;
    myQiyeduanQiyetuiguangView.setOnClickListener(null);
    myQiyeduanQiyetuiguangView = null;
    myQiyeduanShouchangView.setOnClickListener(null);
    myQiyeduanShouchangView = null;
    myQiyeduanTousujianyiView.setOnClickListener(null);
    myQiyeduanTousujianyiView = null;
    myQiyeduanTuiguangfuwuView.setOnClickListener(null);
    myQiyeduanTuiguangfuwuView = null;
    myQiyeduanWodefabuView.setOnClickListener(null);
    myQiyeduanWodefabuView = null;
    // qurenzheng_iv and qurenzheng_tv are cleared last, matching their place at the end of the
    // field list.
    qurenzhengIvView.setOnClickListener(null);
    qurenzhengIvView = null;
    // A second unbind throws at the target check before reaching here, so none of these calls runs
    // on an already-null field.
    qurenzhengTvView.setOnClickListener(null);
    qurenzhengTvView = null;
  }
}
