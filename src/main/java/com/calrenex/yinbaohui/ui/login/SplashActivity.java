/*
 * Decides at launch whether to show the agreement dialog, the welcome pages or the main screen. If
 * a MainActivity already exists, it simply finishes. On a first install without recorded consent,
 * it fetches the service agreement text (type "1") and then, from inside that callback, the
 * privacy text (type "2") before showing the consent dialog. Accepting records consent, posts an
 * "initSdk" event, starts crash reporting and shows the welcome pager, while rejecting closes the
 * screen. A tap on the last welcome page clears the first-install flag and opens the main screen.
 */
package com.calrenex.yinbaohui.ui.login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.BaseApplication;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.dialog.AgreeProtocolCenterDialog;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.AppInfoBean;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.TreeMap;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class SplashActivity extends BaseActivity {

    private ViewPager startWelcomeVp;
    private String service = "";
    private String privacy = "";
    /**
     * Welcome page drawables in display order; the click handler in initWelcome uses the array
     * length to find the last page.
     */
    private static final int[] IMAGES = new int[]{
            R.mipmap.splash_1,
            R.mipmap.splash_2,
            R.mipmap.splash_3,
            R.mipmap.splash_4
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("SplashActivity", "==onCreate:  SplashActivity + ");
        // Returning right after finish() stops the code below from running, so no second main
        // screen is started and the saved city selection is not cleared.
        if (BaseApplication.findActivity(MainActivity.class) != null) {
            finish();
            return;
        }
        // Every launch that gets past the check above resets the home city name and its id to
        // empty strings.
        LoginBean.getBean().setHomeSelectCity("").setHomeSelectCityId("").save();
        Log.e("========", "==onCreate:  SplashActivity go() + ");
        startWelcomeVp = (ViewPager) findViewById(R.id.start_welcome_vp);
        // There are three outcomes: first install without consent fetches the agreements, first
        // install with consent shows the welcome pages, and any later launch goes straight to the
        // main screen.
        if (AppInfoBean.getBean().isFirstInitInstall()) {
            if (!AppInfoBean.getBean().isAgreeProtocol()) {
                protocolRules("1");
            } else {
                initWelcome();
            }
        } else {
            go();
        }
    }

    /**
     * 1	服务协议
     * 2	隐私政策
     */
    @Override
    protected void protocolRules(String type) {
        // Each request handles one agreement type; the success callback for type "1" issues the
        // type "2" request, so both texts are filled in before protocolDialog runs.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("type", type);
        OkGoUtils.post(this, "https://api.app.example/api/common/get_agreement_info", map).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Contents is read before Tag is checked, so a reply without Result throws
                    // into the catch even when Tag signals an error.
                    String Contents = jsonObject.getJSONObject("Result").getString("Contents");
                    // A Tag other than 1 shows the server's Message and ends the chain, so no
                    // dialog appears.
                    if (jsonObject.getInt("Tag") == 1) {
                        if (type.equals("1")) {
                            service = Contents;
                            protocolRules("2");
                        } else {
                            privacy = Contents;
                            protocolDialog();
                        }
                    } else {
                        toast(jsonObject.getString("Message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("========", "==success:   + " + e);
                }
            }
        });
    }

    private void protocolDialog() {
        AgreeProtocolCenterDialog.show(this, service, privacy, new AgreeProtocolCenterDialog.OnDialogClickListener() {
            @Override
            public void sure() {
                // Consent is saved here, so later first-install launches go to the welcome pages
                // instead of the dialog.
                EventBus.getDefault().post("", "initSdk");
                AppInfoBean.getBean().setAgreeProtocol(true).save();
                CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
                initWelcome();
            }

            @Override
            public void reject() {
                // Rejecting saves nothing, so the next launch fetches the agreements and asks
                // again.
                finish();
            }
        });
    }

    /**
     * Finishing after the start removes the splash, so it is not left under the main screen.
     */
    private void go() {
        MainActivity.start();
        finish();
    }

    /**
     * The pager becomes visible only here; it stays hidden on the path that goes straight to go().
     */
    private void initWelcome() {
        startWelcomeVp.setVisibility(View.VISIBLE);
        WelcomePagerAdapter mWelcomePagerAdapter = new WelcomePagerAdapter(this);
        startWelcomeVp.setAdapter(mWelcomePagerAdapter);
        mWelcomePagerAdapter.setImages(IMAGES);
        mWelcomePagerAdapter.setOnImageViewClickListener(new WelcomePagerAdapter.OnImageViewClickListener() {
            @Override
            public void onClick(int position) {
                // With four images, taps on pages 0 to 2 move one page forward and a tap on page 3
                // ends the welcome flow.
                if (position < IMAGES.length - 1) {
                    startWelcomeVp.setCurrentItem(position + 1);
                } else {
                    // Clearing the flag before go() means later launches skip both the dialog and
                    // these pages.
                    AppInfoBean.getBean().setFirstInitInstall(false).save();
                    go();
                }
            }
        });
    }
}
