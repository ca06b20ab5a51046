/*
 * Application object that wires up third-party SDKs and keeps two separate records of open
 * activities. onCreate registers with EventBus, sets the static context and instance, and sets up
 * toasts, LoadSir and ARouter. It then stops early if the user has not agreed to the protocol, and
 * the "initSdk" event later runs the deferred JPush, WeChat and Bugly setup. The mActivities stack
 * is fed by addActivity and drained by the finish, removeAll and exit methods. The static
 * activities list is fed by the lifecycle callbacks and searched by findActivity.
 */
package com.calrenex.yinbaohui.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.bean.CompanyInfoBean;
import com.calrenex.yinbaohui.services.LocationService;
import com.calrenex.yinbaohui.utils.ToastUtils;
import com.calrenex.yinbaohui.utils.sp.bean.AppInfoBean;
import com.calrenex.yinbaohui.utils.sp.bean.FilterEvent;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.calrenex.yinbaohui.widget.callback.EmptyDataCallback;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BaseApplication extends Application {


    /**
     * Null until onCreate, after protocol consent, or the "initSdk" event creates and registers
     * it.
     */
    public static IWXAPI mWxApi;
    /**
     * Created lazily by the first addActivity call; the finish and exit methods skip it while it
     * is still null.
     */
    private Stack<Activity> mActivities;

    private static BaseApplication instance;

    static {
        // Runs at class load, so every SmartRefreshLayout created later gets classic header and
        // footer views by default.
        try {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
                @Override
                public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                    return new ClassicsHeader(context);//指定为经典Header
                }
            });
            //设置全局的Footer构造器
            SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
                @Override
                public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                    //指定为经典Footer
                    return new ClassicsFooter(context);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static Context context;
    boolean DEBUG = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first so the "initSdk" subscriber below can receive its event; onTerminate
        // unregisters.
        EventBus.getDefault().register(this);
        context = this;
        instance = this;
        ToastUtils.init(this);

        initLoadSir();
        initARouter();

        // Without protocol consent the push, WeChat and crash-report SDKs are not started here;
        // initSdk does that once the event arrives.
        if (!AppInfoBean.getBean().isAgreeProtocol()) {
            return;
        }

        //极光推送
        initJPush();

        // getInstance() only works here because instance was assigned a few lines earlier.
        mWxApi = WXAPIFactory.createWXAPI(BaseApplication.getInstance().getApplicationContext(), "YOUR_WECHAT_APP_ID", false);
        // 将应用的appId注册到微信
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
        // The fingerprint it returns is not used here.
        sHA1(context);

        //bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }


    /**
     * Repeats the consent-gated part of onCreate, and also runs initLoadSir again, when an
     * EventBus post tagged "initSdk" arrives.
     */
    @Subscriber(tag = "initSdk")
    public void initSdk(String a) {
        initLoadSir();
        initJPush();
        mWxApi = WXAPIFactory.createWXAPI(BaseApplication.getInstance().getApplicationContext(), "YOUR_WECHAT_APP_ID", false);
        // 将应用的appId注册到微信
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
        sHA1(context);

        //bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }

    private void initJPush() {
        JPushInterface.setDebugMode(true); 	// 设置开启日志
        JPushInterface.init(this);     		// 初始化 JPush
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Calling getResources first resets a non-default font scale before the superclass handles
        // the change.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        // Any font scale other than 1 is replaced with default configuration values, so the system
        // font size setting never scales the app's text.
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Returns the SHA-1 of the first signing certificate as uppercase hex pairs joined by colons;
     * if either exception is caught it prints the trace and returns "".
     */
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF turns negative bytes into 0–255; single-digit results get a
                // leading 0, so 0x0A gives "0A" and 0xFF gives "FF".
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the trailing colon, turning "0A:FF:" into "0A:FF".
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 调试配置必须写在init之前
     */
    private void initARouter() {
        // ARouter's log and debug switches must be set before init, so they follow the DEBUG
        // field, which is false.
        if (DEBUG) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式
        }
        ARouter.init(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public void addActivity(BaseActivity activity) {
        if (mActivities == null) {
            mActivities = new Stack<>();
        }
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (mActivities != null) {
            mActivities.remove(activity);
        }
    }

    public void removeActivity(Class<?> clss) {
        // 倒序遍历，finishActivity 会从栈中移除元素
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            if (mActivities.get(i).getClass().equals(clss)) {
                finishActivity(mActivities.get(i));
            }
        }
    }

    public void finishActivity(Activity activity) {
        if (mActivities == null) {
            return;
        }
        if (activity != null) {
            mActivities.remove(activity);
            activity.finish();
        }
    }

    private void initLoadSir() {
        //注册全局Callback
        LoadSir.beginBuilder()
                .addCallback(new EmptyDataCallback())
                .commit();
    }

    /**
     * Saving empty result beans clears the stored login and company data before every stacked
     * activity is finished and the filter is reset. The entries themselves stay in mActivities.
     */
    public void removeAllActivity() {
        LoginBean.getBean().save(new LoginBean.ResultBean());
        CompanyInfoBean.getBean().save(new CompanyInfoBean.ResultBean());
        if (mActivities != null) {
            for (Activity activity : mActivities) {
                activity.finish();
            }
        }
        FilterEvent.getBean().reset();
    }

    /**
     * Finishes stacked activities, then ends the process outright; nothing after killProcess is
     * expected to run.
     */
    public void exitApp() {
        if (mActivities != null) {
            for (Activity activity : mActivities) {
                activity.finish();
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Separate from mActivities: filled by activityCreated and emptied by activityDestroyed, and
     * searched only by findActivity.
     */
    private static List<Activity> activities = Collections.synchronizedList(new LinkedList<Activity>());

    /**
     * Returns the first tracked activity whose exact class equals cls; subclasses do not match,
     * and null cls or an empty list gives null.
     */
    public static Activity findActivity(Class<?> cls) {
        if (cls == null)
            return null;
        if (activities == null || activities.isEmpty())
            return null;
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls))
                return activity;
        }

        return null;
    }

    protected static final int FLAG_CLEAR_TOP = 0;
    protected static final int FLAG_CLEAR_OLD = 1;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({FLAG_CLEAR_TOP, FLAG_CLEAR_OLD})
    @interface Flag {
    }

    /**
     * Maps an activity class to FLAG_CLEAR_TOP or FLAG_CLEAR_OLD; classes not in the map are just
     * appended to activities.
     */
    private static Map<Class<? extends Activity>, Integer> singleInstanceActivities = Collections.synchronizedMap(new HashMap<>());

    /**
     * Applies the class's flag to older entries before appending the new activity. Finished
     * activities stay in the list until activityDestroyed removes them.
     */
    public void activityCreated(Activity activity) {
        if (activity == null) {
            return;
        }
        Class<? extends Activity> cls = activity.getClass();
        if (!singleInstanceActivities.containsKey(cls)) {
            activities.add(activity);
            return;
        }

        int flag = singleInstanceActivities.get(cls);


        switch (flag) {
            case FLAG_CLEAR_OLD: {
                // Finishes every unfinished earlier instance of the same class and leaves other
                // classes alone; e.g. [A, B, C, B] with a new B finishes both Bs.
                for (int i = activities.size() - 1; i >= 0; i--) {
                    Activity oldActivity = activities.get(i);
                    if (cls.equals(oldActivity.getClass()) && !oldActivity.isFinishing()) {
                        oldActivity.finish();
                    }
                }
                break;
            }
            case FLAG_CLEAR_TOP: {
                // Ends up as the last index holding the same class; e.g. [A, B, C, B, D] with a
                // new B gives 3, so D and the B at 3 are finished while A, B and C stay.
                int startFrom = -1;
                for (int i = 0; i < activities.size(); i++) {
                    if (cls.equals(activities.get(i).getClass())) {
                        startFrom = i;
                    }
                }
                if (startFrom >= 0) {
                    for (int i = activities.size() - 1; i >= startFrom; i--) {
                        Activity topActivity = activities.get(i);
                        if (!topActivity.isFinishing()) {
                            topActivity.finish();
                        }
                    }
                }
                break;
            }
            // Any flag value other than the two constants throws here, so the new activity is not
            // added.
            default:
                throw new UnsupportedOperationException("Flag not find");

        }

        activities.add(activity);
    }

    /**
     * Removing an activity that is not in the list does nothing, as does a null activity.
     */
    public void activityDestroyed(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activities != null && !activities.isEmpty()) {
            if (activities.contains(activity)) {
                activities.remove(activity);
            }
        }
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * True while topState is 0.
     */
    public static boolean isonTop() {
        return topState == 0;
    }

    private static List<AppDeskTopListener> appDeskTopListeners = new ArrayList<>();
    private static int topState = 0;
    public Vibrator mVibrator;
    public LocationService locationService;

    /**
     * Routes each activity's create and destroy events into activityCreated and activityDestroyed,
     * which keep the static activities list current.
     */
    private void registerActivityListener() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityDestroyed(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityCreated(activity);
            }
        });
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        EventBus.getDefault().unregister(this);
    }

    public interface AppDeskTopListener {
        void deskTop(boolean isInDeskTop);
    }
}
