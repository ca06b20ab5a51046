package com.calrenex.yinbaohui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.base.BaseApplication;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.utils.sp.bean.AppInfoBean;
import com.calrenex.yinbaohui.ui.login.SplashActivity;
import butterknife.internal.DebouncingOnClickListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.BackendServer;
import backend.Row;
import backend.Store;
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

    /** Points the app at a closed port of this machine, so its requests fail until backend() is called again. */
    public static void apiDown() throws Exception {
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("yinbaohui.api.base", "http://127.0.0.1:" + closed.getLocalPort());
        }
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
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        return next((Class<T>) Class.forName(intent.getComponent().getClassName())).get();
    }

    /** Like next(), but keeps the controller so that the screen can be paused and resumed. */
    public static <T extends Activity> ActivityController<T> next(Class<T> type) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to be started, was " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller;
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

    /** Taps the "mine" tab of the home screen, then this entry on it; returns the screen it opens. */
    public static <T extends Activity> T openFromMine(MainActivity home, int entry) throws Exception {
        tab(home, 5);
        tap(home.findViewById(entry));
        return next();
    }

    /** Like openFromMine(home, entry), but keeps the controller of the screen that the entry opens. */
    public static <T extends Activity> ActivityController<T> openFromMine(MainActivity home, int entry, Class<T> type)
            throws Exception {
        tab(home, 5);
        tap(home.findViewById(entry));
        return next(type);
    }

    /** Taps the home screen's bottom tab at this index. */
    public static void tab(MainActivity home, int index) throws Exception {
        tap(((RadioGroup) home.findViewById(R.id.radio_group)).getChildAt(index));
    }

    /** The backend's stored user with this phone. */
    public static Row user(String phone) throws Exception {
        return backend().store().first(Store.USER, u -> phone.equals(u.s("Phone")));
    }

    /** The chat user name of the user with this phone. */
    public static String im(String phone) throws Exception {
        return user(phone).s("InstantMessageUserName");
    }

    /** The stored resume of the user with this phone. */
    public static Row resume(String phone) throws Exception {
        long id = user(phone).l("Id");
        return backend().store().first(Store.RESUME, x -> x.l("UserId") == id);
    }

    public static long companyId(String name) throws Exception {
        return backend().store().first(Store.COMPANY, c -> name.equals(c.s("CompanyName"))).l("Id");
    }

    public static long postId(String contents) throws Exception {
        return backend().store().first(Store.POST, p -> contents.equals(p.s("Contents"))).l("Id");
    }

    /** The job titles of the rows a job list shows. */
    public static List<String> jobNames(RecyclerView list) {
        layout(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.job_pos)).getText().toString());
        }
        return names;
    }

    /** The text of the text view with this id in a view tree. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the text view with this id on a screen. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types the text into the edit field with this id on a screen. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Lays a view out 1080 wide at its full height, so a list has all its rows laid out; returns it. */
    public static <T extends View> T layout(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    /** Lays a view out on a 1080 x 1920 screen. */
    public static void layoutScreen(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Lays a screen's window out on a 1080 x 1920 screen. */
    public static void layoutScreen(Activity screen) {
        layoutScreen(screen.getWindow().getDecorView());
    }

    /** The row of a list that shows this text, scrolling the list through its rows to find it. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            View row = list.getLayoutManager().findViewByPosition(i);
            if (row != null && find(row, text) != null) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The row at this position of a list laid out on a 1080 x 1920 screen. */
    public static View row(RecyclerView list, int position) {
        layoutScreen(list);
        View row = list.getLayoutManager().findViewByPosition(position);
        if (row == null) {
            throw new AssertionError("the list has no row " + position);
        }
        return row;
    }

    /** The rows a list shows when laid out on a 1080 x 1920 screen. */
    public static List<View> rows(RecyclerView list) {
        layoutScreen(list);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    /** Taps the list row (the child of a RecyclerView) of a view tree that shows this text. */
    public static void tapRow(View root, String text) throws Exception {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Pulls a SmartRefreshLayout down (dy > 0, refresh) or up (dy < 0) from its middle, once its window is laid out. */
    public static void pull(View layout, float dy) throws Exception {
        layoutScreen(layout.getRootView());
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Lays a SmartRefreshLayout out on a 1080 x 1920 screen and drags it up to load the next page. */
    public static void pullUp(View view) throws Exception {
        layoutScreen(view);
        long t = SystemClock.uptimeMillis();
        float[] ys = {1500, 1480, 1000, 400};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 10L, action, 540, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 540, 400, 0);
        view.dispatchTouchEvent(up);
        up.recycle();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
    }

    /** Scrolls a list to its last row, then pulls its SmartRefreshLayout up to load the next page. */
    public static void pullUp(RecyclerView list, View layout) throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        pullUp(layout);
    }

    /** The class name of the next activity the app started, without building it. */
    public static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was opened");
        }
        return intent.getComponent().getClassName();
    }

    /** Runs the main looper until the condition holds (at most 30 s), then settles; fails if it never held. */
    public static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        settle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Runs the main looper until this toast showed (at most 10 s); fails if it never did. */
    public static void awaitToast(String expected) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!ShadowToast.showedToast(expected) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!ShadowToast.showedToast(expected)) {
            throw new AssertionError(expected);
        }
    }

    /** The NumberPicker wheels of a view tree, in order. */
    public static List<NumberPicker> wheels(View root) {
        List<NumberPicker> out = new ArrayList<>();
        collectWheels(root, out);
        return out;
    }

    private static void collectWheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Turns the wheels of the shown picker dialog to these texts, one per wheel in order, and confirms. */
    public static void pick(String... values) throws Exception {
        List<NumberPicker> wheels = wheels(dialog().getWindow().getDecorView());
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int index = Arrays.asList(wheel.getDisplayedValues()).indexOf(values[i]);
            if (index < 0) {
                throw new AssertionError("no " + values[i] + " on wheel " + i);
            }
            wheel.setValue(wheel.getMinValue() + index);
        }
        tapInDialog("确定");
    }

    /**
     * Forgets the photo picker's last tap, as {@link #launch()} does once per process, for a test
     * that opens the picker again: the picker drops a tap within 600 ms of its last one.
     */
    public static void freshPickerGuard() throws Exception {
        field(DoubleUtils.class, "lastClickTime").setLong(null, Long.MIN_VALUE / 2);
    }

    /** Answers the photo picker the screen started last with one picked PNG image of this file name. */
    public static void answerPicker(Activity activity, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        while (!started.intent.getComponent().getClassName().startsWith("com.luck.picture.")) {
            started = shadowOf(activity).getNextStartedActivityForResult();
        }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        settle();
    }

    /** The model (the URL) Glide was asked to load into an image view. */
    public static Object loadedUrl(ImageView view) throws Exception {
        Object request = view.getTag(R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    /** An image file on the device, as the album lists it. */
    public static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0});
        return file.getAbsolutePath();
    }

    /** Taps the "add" tile, chooses the album and picks one image there. */
    public static void pickImage(Activity screen, String path) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        layoutScreen(screen);
        RecyclerView grid = screen.findViewById(R.id.recyclerview);
        View tile = grid.getLayoutManager().findViewByPosition(grid.getAdapter().getItemCount() - 1);
        tap(tile.findViewById(R.id.image));
        tapInDialog("从相册选择");
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        while (album.requestCode < 0) {
            album = shadow.getNextStartedActivityForResult();
        }
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setRealPath(path);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        Intent result = PictureSelector.putIntentResult(picked);
        shadow.receiveResult(album.intent, Activity.RESULT_OK, result);
        settle();
    }
}
