package com.calrenex.yinbaohui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calrenex.yinbaohui.base.BaseApplication;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.utils.sp.bean.AppInfoBean;
import com.calrenex.yinbaohui.ui.login.SplashActivity;
import butterknife.internal.DebouncingOnClickListener;
import com.luck.picture.lib.utils.DoubleUtils;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.simple.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Host part of the app's runs under Robolectric: starts the backend stand-in, points the app's API
 * setting at it, launches the launcher activity and follows the screens the app opens.
 */
public final class AppHost {
    private static BackendServer backend;

    private AppHost() {
    }

    /** The backend stand-in of this process, started on 127.0.0.1 on first use. */
    public static synchronized BackendServer backend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        System.setProperty("yinbaohui.api.base", backend.baseUrl());
        return backend;
    }

    /** Launches the manifest's launcher activity with the launcher intent. */
    public static Activity launch() throws Exception {
        backend();
        signPackage();
        freshProcess();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** A launch after consent and welcome pages were done once: the home screen (MainActivity). */
    public static MainActivity home() throws Exception {
        AppInfoBean.getBean().setAgreeProtocol(true).setFirstInitInstall(false).save();
        launch();
        return next();
    }

    /**
     * Logs in through the app's screens: from the home screen the "mine" tab sends a guest to the
     * login screen, where the phone and password are typed; returns the home screen it opens.
     */
    public static MainActivity login(String phone, String password) throws Exception {
        MainActivity home = home();
        RadioGroup tabs = home.findViewById(R.id.radio_group);
        tap(tabs.getChildAt(5));
        Activity login = next();
        ((EditText) login.findViewById(R.id.input_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.input_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.agree_checkbox)).setChecked(true);
        tap(login.findViewById(R.id.login));
        return next();
    }

    /**
     * Test setup: an account made the way the app makes one (SMS code, register, log in, choose the
     * identity 1 job seeker / 2 company) straight against the backend stand-in. Returns its token.
     */
    public static String account(String phone, String password, int identity) throws Exception {
        api("/api/common/send_sms_verify_code", null, "sms_type", "1", "phone", phone);
        String code = backend().store().smsCode(phone, 1);
        api("/api/user/register", null, "phone", phone, "verify_code", code, "login_pwd", password);
        String token = api("/api/user/login", null, "phone", phone, "login_pwd", password)
                .getJSONObject("Result").getString("SessionToken");
        api("/api/user/set_identity", token, "identity", String.valueOf(identity));
        return token;
    }

    /** Test setup and checks: one form POST to the backend stand-in as the given session. */
    public static JSONObject api(String path, String token, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(backend().baseUrl() + path)
                .header("AccessToken", token == null ? "" : token).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** The text of the latest toast. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Gives the installed app a signing certificate, as a device's package manager has. */
    private static void signPackage() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = shadowOf(pm).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        if (info.signatures == null) {
            info.signatures = new Signature[]{new Signature("3082010a0282010100")};
        }
    }

    /**
     * Robolectric keeps one class loader for many tests, so the statics of the app and its libraries
     * outlive a test's Application; a new process on a device starts without them.
     */
    private static void freshProcess() throws Exception {
        Object app = RuntimeEnvironment.getApplication();
        ((List<?>) field(BaseApplication.class, "activities").get(null)).clear();
        List<?> subscribers = (List<?>) field(EventBus.class, "mSubscribers").get(EventBus.getDefault());
        synchronized (EventBus.getDefault()) {
            subscribers.removeIf(subscriber -> subscriber != app);
        }
        field(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext").set(null, app);
        field(Class.forName("com.alibaba.android.arouter.core.LogisticsCenter"), "mContext").set(null, app);
        // The photo picker drops a tap within 600 ms of its last one by the uptime clock, which
        // starts near 0 here: a device has been up far longer, and a new process has no last tap.
        field(DoubleUtils.class, "lastClickTime").setLong(null, 0L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // ButterKnife ignores clicks until its main-looper task enables them again; a test that
        // ended before that task ran would leave every later click ignored.
        field(DebouncingOnClickListener.class, "enabled").setBoolean(null, true);
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Runs the main looper until no request is pending and nothing is left to run for a while. */
    public static void settle() throws Exception {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = pending() > 0 || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int pending() throws Exception {
        List<?> calls = (List<?>) field(OkGo.class, "mPending").get(OkGo.getInstance());
        synchronized (calls) {
            return calls.size();
        }
    }

    /** Builds the next activity the app started, with the intent it was started with. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Taps a view and lets the app react. */
    public static void tap(View view) throws Exception {
        view.performClick();
        settle();
    }

    /** The first shown view of a tree whose text is the given one. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The latest dialog while it shows. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog shows");
        }
        return dialog;
    }

    /** Taps the shown view of the latest dialog that has this text. */
    public static void tapInDialog(String text) throws Exception {
        View view = find(dialog().getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        tap(view);
    }

    /** The texts a view tree shows, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The texts of the screen: the activity's window and the dialog shown on it, if any. */
    public static List<String> screenTexts(Activity activity) {
        List<String> out = texts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.addAll(texts(dialog.getWindow().getDecorView()));
        }
        return out;
    }
}
