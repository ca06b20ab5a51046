/*
 * Gives every screen a common base: onCreate fixes portrait mode, theme, screen density and a
 * title-less status bar, binds the subclass's layout, registers the activity with BaseApplication
 * and injects ARouter extras, then calls initData and then setListener. onDestroy unbinds views,
 * cancels requests tagged with the activity and unregisters it. Title-bar, loading-dialog and
 * navigation helpers sit beside wrappers that post sorted parameter maps through OkGoUtils.
 * Location runs from a permission request through AMap into LoginBean, where a city lookup then
 * adds the city. Images upload one per request through a self-repeating call that shares an index
 * and a URL list. The IM helpers log in, send messages and reload the chat that imMsgList last
 * stored.
 */
package com.calrenex.yinbaohui.base;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.LocationCityBean;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.WebActivity;
import com.calrenex.yinbaohui.ui.dialog.ReportDialog;
import com.calrenex.yinbaohui.ui.login.LoginActivity;
import com.calrenex.yinbaohui.ui.popupwindow.ReportPopupWindow;
import com.calrenex.yinbaohui.utils.AMapLocationUtils;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.DateUtil;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.LogUtil;
import com.calrenex.yinbaohui.utils.ToastUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.network.OkHttpHMACSHA256Util;
import com.calrenex.yinbaohui.utils.network.RSAUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.calrenex.yinbaohui.utils.statusbar.StatusBarUtil;
import com.calrenex.yinbaohui.widget.DisplayUtils;
import com.calrenex.yinbaohui.widget.KeyboardLayout;
import com.calrenex.yinbaohui.widget.LoadingDialog;
import com.calrenex.yinbaohui.widget.ScreenUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomExchangeMsg;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Subclasses supply a layout id and the initData and setListener hooks. Both hooks run at the very
 * end of onCreate, after ButterKnife binding and ARouter injection, so they can already use bound
 * view fields, injected extras and mContext.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; it is null until
     * onCreate has run.
     */
    private Unbinder mUnbinder;
    /**
     * Assigned to this activity in onCreate after binding and before initData, so helpers that
     * build intents from it, such as toActivity, only work from that point on.
     */
    protected Context mContext;
    /**
     * A second, detached inflation of the same layout with a null parent; it is never attached to
     * the window, so views found in it are not the ones on screen.
     */
    private View mRootView;
    protected String TAG = "========";

    protected abstract int getLayoutId();
    protected abstract void initData();
    protected abstract void setListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation, theme, density and the no-title window feature are all applied before
        // setContentView, because window features have to be requested before content is added.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTheme(R.style.AppTheme);
        ScreenUtils.setCustomDensity(this, getApplication());//适配
        supportRequestWindowFeature(1);//去掉title
        StatusBarUtil.setLightStatusBar(this,false);

        // setContentView and ButterKnife.bind must stay in this order, since binding looks up
        // views in the content that was just set.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        mRootView = View.inflate(this, getLayoutId(), null);
        mContext=this;
        // An optional view with id topView is resized to the full display width and the status-bar
        // height, so the content below it starts under the status bar; layouts without a topView
        // are left untouched.
        View topView = findViewById(R.id.topView);
        if(topView!=null){
            topView.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.getDisplayWidth(BaseActivity.this), DisplayUtils.getStatusBarHeight(BaseActivity.this)));
        }
        // Registration here is paired with removeActivity in onDestroy; logout and
        // finishOtherActivity work on this same registry.
        BaseApplication.getInstance().addActivity(this);
        ARouter.getInstance().inject(this);
        // initData runs before setListener, and both run after ARouter injection, so any injected
        // extras are already filled in when they start.
        initData();
        setListener();
    }

    /**
     * Shows the title bar's back control and makes a tap finish this activity. The layout must
     * contain tt_finish, otherwise findViewById returns null and the next line throws.
     */
    public View setBackVisible() {
        View view = findViewById(R.id.tt_finish);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return view;
    }


    /**
     * Because the parameter is a String, calls with a String pick this overload over
     * Activity.setTitle(CharSequence), so the text goes into the layout's title TextView and not
     * into the window title.
     */
    public void setTitle(String title) {
        TextView tv_title = findViewById(R.id.title);
        tv_title.setText(title);
    }

    /**
     * Reveals the right-hand text action and returns it, so the caller can attach its own click
     * listener.
     */
    public TextView setTitleRight(String title) {
        TextView tv_r= findViewById(R.id.tt_tv_r);
        tv_r.setVisibility(View.VISIBLE);
        tv_r.setText(title);
        return  tv_r;
    }

    /**
     * Unlike the second and third icon setters, this one also makes the tt_iv_r_ll container
     * visible along with the icon itself.
     */
    public ImageView setTitleRightIcon(int res) {
        LinearLayout tt_iv_r_ll= findViewById(R.id.tt_iv_r_ll);
        ImageView tt_iv_r= findViewById(R.id.tt_iv_r);
        tt_iv_r_ll.setVisibility(View.VISIBLE);
        tt_iv_r.setVisibility(View.VISIBLE);
        tt_iv_r.setImageResource(res);
        return  tt_iv_r;
    }
    public ImageView setTitleRightIcon2(int res) {
        ImageView tt_iv_r= findViewById(R.id.tt_iv_r2);
        tt_iv_r.setVisibility(View.VISIBLE);
        tt_iv_r.setImageResource(res);
        return  tt_iv_r;
    }
    public ImageView setTitleRightIcon3(int res) {
        ImageView tt_iv_r= findViewById(R.id.tt_iv_r3);
        tt_iv_r.setVisibility(View.VISIBLE);
        tt_iv_r.setImageResource(res);
        return  tt_iv_r;
    }

    /**
     * The resource id goes to setBackgroundResource, so either a drawable or a color resource
     * works; the bar is returned for any further styling.
     */
    public LinearLayout setTitleBgColor(int res){
        LinearLayout ll_tt=findViewById(R.id.ll_tt);
        ll_tt.setBackgroundResource(res);
        return ll_tt;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding happens after super.onDestroy; OkGo requests tagged with this activity are
        // then cancelled, and the activity leaves the BaseApplication registry.
        mUnbinder.unbind();
        OkGo.getInstance().cancelTag(this);
        BaseApplication.getInstance().removeActivity(this);
    }

    public void toast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Shared by both show methods and dropped by hideLoadingDialog, so every show that follows a
     * hide builds a fresh dialog.
     */
    protected LoadingDialog loadingDialog ;
    /**
     * Guards against stacking dialogs: while it is true, further show calls return at once and do
     * not change the text.
     */
    protected boolean isShowing = false;

    /**
     * Uses the default "请稍后" text; a repeat call while the dialog is up does nothing.
     */
    public void showLoadingDialog() {
        if (isShowing)
            return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.CenterDialogWithoutStyle);
            loadingDialog.setText("请稍后");
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
        loadingDialog.showDialog();
        isShowing = true;
    }

    /**
     * A null message is shown as empty text. If a dialog object still exists it is reused with the
     * new text; otherwise one is built the same way as in the no-argument version.
     */
    public void showLoadingDialog(String str) {
        if (isShowing)
            return;
        if (loadingDialog != null) {
            loadingDialog.setText(str==null?"":str);
        } else {
            loadingDialog = new LoadingDialog(this, R.style.CenterDialogWithoutStyle);
            loadingDialog.setText(str==null?"":str);
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }
        loadingDialog.showDialog();
        isShowing = true;
    }

    /**
     * Works even when nothing is showing: it only dismisses an existing dialog, then clears both
     * the reference and the flag so the next show starts over.
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        isShowing = false;
    }

    public void toActivity(Class<?> activity) {
        Intent intent = new Intent(mContext, activity);
        startActivity(intent);
    }

    /**
     * Despite the shared name, this overload starts the activity for a result, by delegating to
     * toActivityForResult.
     */
    public void toActivity(Class<?> activity, int requestCode) {
        toActivityForResult(activity, requestCode);
    }

    public void toActivityForResult(Class<?> activity, int requestCode) {
        Intent intent = new Intent(mContext, activity);
        startActivityForResult(intent, requestCode);
    }

    public void setLightStatusBar(boolean light) {
        StatusBarUtil.setLightStatusBar(this, light);
    }

    /**
     * MainActivity.start is called first, and only then does this activity finish.
     */
    public void startMainFinishCurrent() {
        MainActivity.start();
        finish();
    }
    /**
     * Passes the class to BaseApplication's registry; what happens to the matching activities is
     * decided there.
     */
    public void finishOtherActivity(Class<?> activity) {
        BaseApplication.getInstance().removeActivity(activity);
    }

    /**
     * Fills a RecyclerView with size placeholder rows whose convert binds nothing, so the item
     * layout appears unchanged size times. The optional first style picks the layout manager:
     * list, list_horizontal, grid or flow. For example, initList(rv, 6, item, "grid", "3") gives
     * two rows of three.
     */
    protected BaseQuickAdapter initList(RecyclerView recyclerView, int size, int item, String... rvStyle) {
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(item) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
            }
        };
        // Every entry is the same string; only the count matters, because convert never reads it.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add("list");
        }
        // Vertical list by default, which is kept when no style is passed or the style matches
        // none of the cases.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        if (rvStyle.length > 0) {
            switch (rvStyle[0]) {
                case "list":
                    layoutManager = new LinearLayoutManager(this);
                    break;
                case "list_horizontal":
                    layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    break;
                case "grid":
                    // A grid style needs a second argument that parses as an integer span count;
                    // without it this line throws.
                    layoutManager = new GridLayoutManager(this,Integer.parseInt(rvStyle[1]));
                    break;
                case "flow":
                    layoutManager = new FlexboxLayoutManager(this);
                    break;
                case "":
                    layoutManager = new LinearLayoutManager(this);
                    break;
            }
        }
        recyclerView.setLayoutManager(layoutManager);
        adapter.setNewData(list);
        recyclerView.setAdapter(adapter);
        return adapter;
    }
    /**
     * Builds the same placeholder list as the overload above, but uses a layout manager that the
     * caller builds.
     */
    protected BaseQuickAdapter initList(RecyclerView recyclerView, int size, int item, RecyclerView.LayoutManager layoutManager) {
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(item) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
            }
        };
        List<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add("list");
        }
        recyclerView.setLayoutManager(layoutManager);
        adapter.setNewData(list);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**- 发送验证码
     * @param sms_type 短信类型
     * @param phone
     * @return true when the request is sent, false when the phone was refused with a toast
     */
    protected boolean sendVerifyCode(int sms_type, String phone) {
        // A null phone throws here, because isEmpty is called without a null check. The empty
        // check comes before the format check, so each case gets its own toast and no request is
        // made.
        if (phone.isEmpty()) {
            toast("请输入手机号码");
            return false;
        }
        if (!AppUtil.checkPhoneNum2(phone)) {
            ToastUtils.showToast("手机号码格式填写错误");
            return false;
        }
        // Parameters go into a TreeMap, which iterates its keys in sorted order (phone before
        // sms_type). Every request in this class hands OkGoUtils.post a map of this kind.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("sms_type", ""+sms_type);
        params.put("phone", phone);
        String url="https://api.jobapp.example/api/common/send_sms_verify_code";
        // The method returns true as soon as the request is queued. The server's Message is
        // toasted later whether the code was sent or refused, since Tag is not checked here.
        OkGoUtils.post(this, url, params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String json) {
                        super.success(json);
                        try {
                            JSONObject object = new JSONObject(json);
                            toast(""+object.getString("Message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        return true;
    }

    /**-协议
     * @param type 1用户协议，其他为隐私政策
     */
    protected void protocolRules(String type) {
        TreeMap<String, String> params = new TreeMap<>();
        // The type is sent as given: "1" asks for the user agreement, and any other value for the
        // privacy policy.
        params.put("type", type);
        String url="https://api.jobapp.example/api/common/get_agreement_info";
        OkGoUtils.post(this, url, params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String json) {
                        super.success(json);
                        try {
                            JSONObject object = new JSONObject(json);
                            // Contents is read before Tag is checked, so a reply that has no
                            // Result.Contents throws into the catch and shows nothing, not even
                            // the server's Message.
                            String Contents=object.getJSONObject("Result").getString("Contents");
                            if(object.getInt("Tag")==1){
                                // The page title follows the same type test as the request, and
                                // the Contents string is handed to WebActivity.start as the page
                                // body.
                                WebActivity.start(type.equals("1")?"用户协议":"隐私政策",Contents);
                            }else{
                                toast(""+object.getString("Message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**-banner广告
     * @param group
     * @param city_name
     * @param category_id
     */
    protected void getBanner(String group,String city_name,String category_id) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("group", group);
        // The city id is read from LoginBean, where get_city_name saves it after a successful
        // location lookup.
        String city_id= LoginBean.getBean().getCityId();
        params.put("city_id", city_id);
        params.put("category_id", category_id);
        String url="https://api.jobapp.example/api/rotationimage/get_rotation_image_list";
        OkGoUtils.post(this, url, params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String json) {
                        super.success(json);
                        try {
                            JSONObject object = new JSONObject(json);
                            JSONObject bannerList=object.getJSONObject("Result");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * requestEach emits once for each permission, so accept can run twice, and each run re-checks
     * both permissions. When both are granted, getLocation is posted 100 ms later through a
     * Handler on the current thread's looper; otherwise it is called at once anyway.
     */
    public void getLocationPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        RxPermissions rxPermissions = new RxPermissions(BaseActivity.this);
                        if (rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                                rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getLocation();
                                }
                            }, 100);
                        } else {
                            getLocation();
                        }
                    }
                });
    }
    public void getLocation() {
        AMapLocationUtils.start(new AMapLocationUtils.OnLocationListener() {
            @Override
            public void onLocationSuccess(AMapLocation loc) {
                // On success the coordinates and the address are saved to LoginBean first. They
                // are then sent as decimal strings to get_city_name, which adds the city to the
                // same bean.
                double longitude = loc.getLongitude();
                double latitude = loc.getLatitude();
                String address=loc.getAddress();
                LoginBean.getBean()
                        .setLongitude(longitude)
                        .setLatitude(latitude)
                        .setAddress(address)
                        .save();
                get_city_name(""+longitude,""+latitude);
            }

            @Override
            public void onLocationFail(String failMsg) {
                // A failed fix is only logged: no retry follows and LoginBean is left as it was.
                LogUtil.e("========","onLocationFail-----------msg--" + failMsg);
            }
        });
    }

    private void get_city_name(String longitude,String latitude) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        String url="https://api.jobapp.example/api/common/get_city_name";
        OkGoUtils.post(this, url, params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String json) {
                        super.success(json);
                        try {
                            JSONObject object = new JSONObject(json);
                            // If the reply has no Result object, this line throws and the catch
                            // skips the save. Otherwise the whole reply is parsed again with Gson,
                            // and the city name and id are saved together.
                            JSONObject resultStr=object.getJSONObject("Result");
                            LocationCityBean bean= JsonUtils.parseByGson(json, LocationCityBean.class);
                            LocationCityBean.ResultBean resultBean= bean.getResult();
                            LoginBean.getBean()
                                    .setCity(resultBean.getCityName())
                                    .setCityId(resultBean.getCityId())
                                    .save();
                            LoginBean.getBean();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Index into the caller's selection of the image now being sent. It advances after each
     * successful reply and goes back to 0 when the batch ends or anything fails, so only one
     * upload batch can run at a time per activity.
     */
    private int uploadImgIndex = 0;
    /**
     * Result URLs in upload order. The list is cleared when the first image's reply arrives, and
     * this same list object is handed to the listener, so a later batch clears what an earlier
     * listener received.
     */
    private List<String> image_paths = new ArrayList<>();
    /**
     * Sent as a query parameter and signed through params; the fileModule header separately
     * carries "1".
     */
    private String fileModule = "3";
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("*/*");
    // 逐张上传所选图片，全部上传完成后回调图片地址列表
    protected void upload_file(List<LocalMedia> selectList,OnUpFileClickListener listener) {
        // The loading dialog is shown only for the first image. Later self-calls find it already
        // up, and it is hidden when the batch completes or fails.
        if (uploadImgIndex == 0) {
            showLoadingDialog();
        }
        // A new client is built for each image, with 20 s to connect and 100 s each for reading
        // and writing.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(100000, TimeUnit.MILLISECONDS)
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .writeTimeout(100000, TimeUnit.MILLISECONDS)
                .build();
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);

        if((selectList!=null)){
            // 优先上传压缩后的图片
            String path=null;
            // selectList must hold an entry at uploadImgIndex; an empty list throws here before
            // any request is built.
            path = selectList.get(uploadImgIndex).getCompressPath();
            if(path!=null){
                // The part is named fileList and uses the full local path as its filename.
                multipartBodyBuilder.addFormDataPart("fileList",path,
                        RequestBody.create( MEDIA_TYPE_PNG, new File(path)));
            }else{
                path=selectList.get(uploadImgIndex).getPath();
                multipartBodyBuilder.addFormDataPart("fileList",path,
                        RequestBody.create( MEDIA_TYPE_PNG, new File(path)));
            }
            // Only fileModule is signed; the file body is not part of the signature input.
            TreeMap<String,String> params =new TreeMap<>();
            params.put("fileModule",fileModule);
            RequestBody requestBody = multipartBodyBuilder.build();
            Request.Builder builder = new Request.Builder();
            builder.url(OkGoUtils.apiUrl("https://api.jobapp.example/api/file/upload_file")+"?fileModule="+fileModule);
            builder.post(requestBody);
            String accessToken= LoginBean.getBean().getSessionToken();
            String timeStamp = String.valueOf(DateUtil.timeStamp());
            // The signature comes from the sorted params and the current timestamp and is passed
            // through sha256_HMAC. The same timestamp value is sent in the JiRuiTimeStamp header.
            String sign = OkHttpHMACSHA256Util.sortResult(params, timeStamp);
            builder.addHeader("fileModule", "1");
            builder.addHeader("JiRuiAppId", "YOUR_APP_ID");
            builder.addHeader("AccessToken", accessToken);
            builder.addHeader("JiRuiSign", RSAUtils.sha256_HMAC(sign,RSAUtils.PRIVATE_KEY));
            builder.addHeader("JiRuiTimeStamp", timeStamp);
            Request request = builder.build();
            Call call = okHttpClient.newCall(request);
            // enqueue returns at once, and OkHttp delivers both callbacks on its own worker
            // thread, not on the main thread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    try {
                        // A network failure ends the batch: the index resets, so the next call
                        // starts again from the first image.
                        uploadImgIndex = 0;
                        hideLoadingDialog();
                        toast("提交失败");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String rr = response.body().string();
                        LogUtil.e("HttpRequest", "提交图片/////" + rr);
                        JSONObject object = new JSONObject(rr);
                        int tag = object.optInt("Tag");
                        if (tag == 1) {
                            // Clearing only when the first reply arrives keeps the URLs already
                            // collected for this batch while the later images follow.
                            if (uploadImgIndex == 0) {
                                image_paths.clear();
                            }
                            String url=object.optString("Result");
                            image_paths.add(url);

                            uploadImgIndex++;
                            // Completion is judged by the URL count. With three images selected,
                            // after the second success image_paths has 2 < 3 entries and
                            // uploadImgIndex is 2, so the method calls itself for the third. After
                            // the third, 3 == 3 ends the batch.
                            if (image_paths.size()  < selectList.size()) {
                                //循环上传图片
                                upload_file( selectList,listener);
                            } else {
                                uploadImgIndex = 0;
                                // With a null listener the URLs are still collected, but the
                                // dialog is not hidden and nobody is notified.
                                if(listener!=null) {
                                    hideLoadingDialog();
                                    listener.success(image_paths);
                                }
                                LogUtil.e("HttpRequest" + new Gson().toJson(image_paths));
                            }
                        } else {
                            // Any Tag other than 1 stops the remaining images and toasts the
                            // server's Message.
                            uploadImgIndex = 0;
                            hideLoadingDialog();
                            toast(object.optString("Message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Errors while reading or parsing the body also reset the batch, but
                        // without a toast.
                        uploadImgIndex = 0;
                        hideLoadingDialog();
                    }
                }
            });
        }
    }

    private OnUpFileClickListener listener;
    public OnUpFileClickListener getListener() {
        return listener;
    }
    /**
     * Overloads the abstract no-argument setListener hook; which method runs depends on the
     * argument's type.
     */
    public void setListener(OnUpFileClickListener listener) {
        this.listener = listener;
    }
    /**
     * Receives the uploaded file URLs in the same order as the selection.
     */
    public interface OnUpFileClickListener {
        void success(List<String> list_paths);
    }

    protected void logout() {
        // Empties BaseApplication's activity registry first, then starts LoginActivity.
        BaseApplication.getInstance().removeAllActivity();
        LoginActivity.start();
    }

    protected void openKeyboard(KeyboardLayout keyboard, LinearLayout llMsg) {
        // Lifts the message bar by the keyboard height that KeyboardLayout reports, over 50 ms;
        // the negative translationY moves it upward.
        ObjectAnimator animator = ObjectAnimator.ofFloat(llMsg, "translationY", -keyboard.getKeyboardHeight());
        animator.setDuration(50);
        animator.start();
    }
    protected void closeKeyboard(EditText etMsg, LinearLayout llMsg) {
        etMsg.clearFocus();
        // After focus leaves the input, the bar snaps back to its laid-out position with no
        // animation time.
        ObjectAnimator animator = ObjectAnimator.ofFloat(llMsg, "translationY", 0);
        animator.setDuration(0);
        animator.start();
    }

    /**
     * 获取加急费
     */
    protected void get_speed_up_price(BaseFragment.ResponseListener listener) {
        // No parameters are sent. The fee reaches the listener as a one-element list holding
        // Result.Price as text; a Price of 5 becomes "5.0", because the double is concatenated
        // into a string.
        TreeMap<String, String> params = new TreeMap<>();
        String url = "https://api.jobapp.example/api/order/get_speed_up_price";
        OkGoUtils.post(this, url, params)
                .execute(new MyStringCallBack() {

                    @Override
                    public void success(String json) {
                        super.success(json);
                        try {
                            JSONObject jsonObject=new JSONObject(json);
                            JSONObject object=jsonObject.getJSONObject("Result");
                            List<String> list=new ArrayList<>();
                            list.add(""+object.getDouble("Price"));
                            listener.success(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取置顶费
     */
    protected void get_company_top_price(BaseFragment.ResponseListener listener) {
        // The reply has the same shape as for the speed-up fee: Result.Price is read into a
        // one-element list of text.
        TreeMap<String, String> params = new TreeMap<>();
        String url = "https://api.jobapp.example/api/order/get_company_top_price";
        OkGoUtils.post(this, url, params)
                .execute(new MyStringCallBack() {

                    @Override
                    public void success(String json) {
                        super.success(json);
                        try {
                            JSONObject jsonObject=new JSONObject(json);
                            JSONObject object=jsonObject.getJSONObject("Result");
                            List<String> list=new ArrayList<>();
                            list.add(""+object.getDouble("Price"));
                            listener.success(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }



    /**-投递简历
     */
    protected void delivery_resume(String job_id){
        TreeMap<String, String> params = new TreeMap<>();
        // job_id+"" turns a null id into the text "null" instead of failing.
        params.put("id", job_id+"");
        String url="https://api.jobapp.example/api/job/delivery_resume";
        // The server's Message is toasted whatever the Tag, in the same way as in sendVerifyCode.
        OkGoUtils.post(this, url, params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String json) {
                        super.success(json);
                        try {
                            JSONObject object = new JSONObject(json);
                            toast(""+object.getString("Message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }



    /**
     * Same shape as BaseFragment.ResponseListener, which the fee methods take instead; this one is
     * set through the setListener(ResponseListener) overload and read back by getResponseListener.
     */
    public interface ResponseListener {
        void success(List<String> list);
    }
    private ResponseListener responseListener;
    public ResponseListener getResponseListener() {
        return responseListener;
    }
    public void setListener(ResponseListener listener) {
        this.responseListener = listener;
    }


    // 软键盘关闭方法
    public void closeSoftKeyboard(Context context) {
        // 获取InputMethodManager
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // context must be an Activity, because it is cast to reach getCurrentFocus. When no view
        // has focus there is no window token to use, and the keyboard is left as it is.
        if (imm != null) {
            // 判断当前Activity的焦点是否存在
            if (((Activity) context).getCurrentFocus() != null) {
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    ReportPopupWindow popupWindow;
    protected void showReportPopuWindow(View view, String group, String id){
        // The popup is built once and reused; its listener is set on each call, so a report goes
        // to this call's id and group. Choosing the "other feedback" item opens a dialog
        // for a free-text reason; any other item is submitted as the reason directly.
        if (popupWindow == null) {
            popupWindow = new ReportPopupWindow();
            popupWindow.init(this);
        }
        popupWindow.setOnPopupWindowListener(new ReportPopupWindow.OnPopupWindowListener() {
            @Override
            public void select(String item) {
                popupWindow.dismiss();
                if(item.equals("其他反馈")){
                    reportDialog(id,group);
                }else{
                    report_submit(item,id,group);
                }
            }
        });
        popupWindow.showPopDown(view, group);
    }

    /**
     * Null until the free-text dialog is first opened; report_submit closes it once the server
     * accepts a report.
     */
    ReportDialog reportDialog;
    private void reportDialog(String id, String group) {
        reportDialog= ReportDialog.show(this, mContext, new ReportDialog.OnDialogClickListener() {
            @Override
            public void sure(String reason) {
                // The typed reason goes through the same submit as the preset items; cancelling
                // sends nothing.
                report_submit(reason,id,group);
            }

            @Override
            public void cancel() {
            }
        });
    }
    protected void report_submit(String reason, String id, String group) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("data_id", id);
        params.put("group", group);
        // Concatenation turns a null reason into the text "null" instead of failing.
        params.put("reason", ""+reason);
        String url="https://api.jobapp.example/api/report/submit";//提交举报
        OkGoUtils.post(this, url, params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String json) {
                        super.success(json);
                        try {
                            JSONObject object = new JSONObject(json);
                            // Only a reply with Tag 1 closes the dialog, and the Message is
                            // toasted either way.
                            if(object.getInt("Tag")==1&&(reportDialog!=null)){
                                reportDialog.dismiss();
                            }
                            toast(""+object.getString("Message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    // 程序有权访问操作的sdkappid
    private int sdkAppID = 0;
    private V2TIMSDKListener v2TIMSDKListener;
    public void initIm(){
        // Starts the IM SDK at info log level. Login does not happen here but in onConnectSuccess,
        // so every successful connection runs imLogin with the credentials saved in LoginBean.
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_INFO);
        // SDK 监听回调
        v2TIMSDKListener = new V2TIMSDKListener(){
            // 连接相关的事件通知
            @Override
            public void onConnecting() { // 正在连接
                super.onConnecting();
                Log.e("========", "initSDK==onConnecting:   + ");
            }
            @Override
            public void onConnectSuccess() {// 连接成功
                super.onConnectSuccess();
                Log.e("========", "initSDK==onConnectSuccess:   + ");
                imLogin();
            }
            @Override
            public void onConnectFailed(int code, String error) {// 连接失败
                super.onConnectFailed(code, error);
                Log.e("========", "initSDK==onConnectFailed:  +code + "+code+"  "+error );
            }
            @Override
            public void onKickedOffline() {// 当前用户被踢下线
                // Being kicked offline or an expired signature is only logged; no re-login or
                // logout follows.
                super.onKickedOffline();
                Log.e("========", "initSDK==onKickedOffline: + ");
            }
            @Override
            public void onUserSigExpired() {// 登录票据已经过期
                super.onUserSigExpired();
                Log.e("========", "initSDK==onUserSigExpired: + ");
            }
            // 用户相关的事件通知
            @Override
            public void onSelfInfoUpdated(V2TIMUserFullInfo infoS) {// 当前用户的资料发生了更新
                super.onSelfInfoUpdated(infoS);
                Log.e("========", "initSDK==V2TIMUserFullInfo: infoS + "+new Gson().toJson(infoS));
            }
        };
        V2TIMManager.getInstance().initSDK(this, sdkAppID, config,v2TIMSDKListener);
    }
    /**
     * 登录
     */
    public void imLoginUseTxUi(){
        // Logs in through TUILogin instead of V2TIMManager, with the same LoginBean IM user name
        // and password as imLogin; only errors are reported, and only to the log.
        LoginBean.ResultBean loginBean = LoginBean.getBean();
        String loginUserID = loginBean.getInstantMessageUserName();
        String userSig = loginBean.getInstantMessagePassword();
        TUILogin.login(this, sdkAppID, loginUserID, userSig, new TUICallback() {
            @Override
            public void onError(int code, String msg) {
                Log.e("========", "==onError:  code + " + code + " desc + " + msg);
            }

            @Override
            public void onSuccess() {
            }
        });
    }
    public void imLogin() {
        LoginBean.ResultBean loginBean = LoginBean.getBean();
        String loginUserID = loginBean.getInstantMessageUserName();
        String userSig = loginBean.getInstantMessagePassword();
        // Uses the plain V2TIMManager login; on success it logs the SDK's current login user and
        // status.
        V2TIMManager.getInstance().login(loginUserID, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.e("========", "imLogin==success==loginUserID==" + V2TIMManager.getInstance().getLoginUser()+"=loginStatus="+V2TIMManager.getInstance().getLoginStatus());
            }

            @Override
            public void onError(int code, String desc) {
                Log.e("========", "imsdk==failure, code:" + code + ", desc:" + desc);
            }

        });
    }

    /**
     * 退出登录
     */
    public void initOut(){
        V2TIMCallback callback=new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {
                Log.e("========", "initOut==onError:  i + " + i + " s " + s);
            }
            @Override
            public void onSuccess() {
            }
        };
        // The IM session is logged out before the SDK is uninitialised, and then the app returns
        // to the login screen once, whatever the chat service answers.
        V2TIMManager.getInstance().logout(callback );
        V2TIMManager.getInstance().unInitSDK();
        logout();
    }
    public void sendMsg(String userID,String msgStr){
        V2TIMManager.getInstance().sendC2CTextMessage(userID, msgStr, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                Log.e("========", "sendMsg==onSuccess:  message + "+new Gson().toJson(message) );
                toast("发送成功");
                // After a successful send the chat is reloaded with the adapter, list and user
                // stored by the last imMsgList call. imMsgList must therefore have run first for
                // the new message to show.
                imMsgList(adapterMsgList,recyclerViewList,userIdList);
            }
            @Override
            public void onError(int code, String desc) {
                Log.e("========", "sendMsg==onError:  code + "+code+" desc "+desc );
            }
        });
    }
    public void sendMsgImg(String imgPath,String userID){
        // The image message is built from a local file path and sent one-to-one with no group id,
        // at normal priority, with no offline push info; its progress and result are not acted on.
        V2TIMMessage msg = V2TIMManager.getMessageManager().createImageMessage(imgPath);
        V2TIMManager.getMessageManager().sendMessage(msg,userID,null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int i) {
            }
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {

            }
            @Override
            public void onError(int i, String s) {
            }
        });
    }
    public  void sendMsgCustom(CustomExchangeMsg customExchangeMsg, String userID){
        Gson gson=new Gson();
        // The exchange object is turned into JSON with Gson and sent as that string's bytes, using
        // the platform default charset, since getBytes takes no argument.
        String customExchangeMsgStr=gson.toJson(customExchangeMsg);
        sendMsgCustom(customExchangeMsgStr.getBytes(),userID);
    }
    public  void sendMsgCustom(byte[] msg, String userID){
        V2TIMManager.getInstance().sendC2CCustomMessage(msg, userID, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                Log.e("========", "sendMsg==onSuccess:  message + "+new Gson().toJson(message) );
                toast("发送成功");
                // Same refresh after sending as in sendMsg, relying on the fields that imMsgList
                // set.
                imMsgList(adapterMsgList,recyclerViewList,userIdList);
            }
            @Override
            public void onError(int code, String desc) {
                Log.e("========", "sendMsg==onError:  code + "+code+" desc "+desc );
            }
        });
    }
    /**
     * These three are remembered from the last imMsgList call, so the send methods can refresh the
     * same chat.
     */
    BaseQuickAdapter adapterMsgList;
    RecyclerView recyclerViewList;
    String userIdList;
    public void imMsgList(BaseQuickAdapter adapter,RecyclerView recyclerView,String userID){
        adapterMsgList=adapter;
        recyclerViewList=recyclerView;
        userIdList=userID;
        // Asks for at most 20 one-to-one messages with userID, with no anchor message given.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userID, 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                Log.e("========", "imMsgList==onError:  fail + "+code+" desc "+desc );
            }
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                Log.e("========", "imMsgList==onSuccess:  message + "+new Gson().toJson(v2TIMMessages) );
                List<V2TIMMessage> v2TIMMessagesList=new ArrayList<>();
                List<V2TIMMessage> v2TIMMessageList=new ArrayList<>();
                for (int i = 0; i < v2TIMMessages.size(); i++) {
                    V2TIMMessage entity=v2TIMMessages.get(i);
                    v2TIMMessagesList.add(entity);
                }
                // The messages are copied into a new list in the order the SDK returns them, and
                // that list replaces the adapter's data.
                adapter.setNewData(v2TIMMessagesList);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 滚动到最后一条消息
                        if ((v2TIMMessagesList.size()>0)) {
                            // Scrolls to the last index, size-1; with 20 messages that is position
                            // 19. An empty history skips the scroll.
                            recyclerView.smoothScrollToPosition(v2TIMMessagesList.size()-1);
                        }
                    }
                }, 250); // 延迟250毫秒执行
            }
        });
    }

    private void imDelMsg(List<V2TIMMessage> msgs) {
        V2TIMManager.getMessageManager().deleteMessages(msgs, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.e("========", "imDelMsg==onSuccess:   + ");
            }

            @Override
            public void onError(int code, String desc) {
                Log.e("========", "imDelMsg==onError:   + ");
            }
        });
    }

    /**
     * Sequence used to ask for the next page. Each call overwrites it with its argument, and a
     * successful reply overwrites it with the SDK's returned value.
     */
    long nextSeq = 0;
    /**
     * The whole last result, readable after the callback returns, including isFinished and the
     * next sequence.
     */
    V2TIMConversationResult v2TIMConversationResultR;
    public void msgUserList(BaseQuickAdapter adapter,long nextSeq){
        this.nextSeq=nextSeq;
        // The conversation list loads 20 entries from the nextSeq passed in. The returned next
        // sequence is stored in the field.
        V2TIMManager.getConversationManager().getConversationList(nextSeq, 20, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                v2TIMConversationResultR=v2TIMConversationResult;
                BaseActivity.this.nextSeq=v2TIMConversationResult.getNextSeq();
                long nextSeq=BaseActivity.this.nextSeq;
                boolean isFinished=v2TIMConversationResult.isFinished();
                List<V2TIMConversation> conversationList = v2TIMConversationResult.getConversationList();
                List<V2TIMConversation> conversationList1=new ArrayList<>();
                // 过滤掉与自己的会话
                for (V2TIMConversation entity:conversationList) {
                    String ShowName=entity.getShowName();
                    String UseID=entity.getUserID();
                    // Drops conversations whose user id equals the logged-in IM user name. An
                    // entry with a null user id is kept, since equals(null) is false.
                    if(!LoginBean.getBean().getInstantMessageUserName().equals(entity.getUserID())){
                        conversationList1.add(entity);
                    }
                }
                adapter.setNewData(conversationList1);
                boolean inFinished=v2TIMConversationResult.isFinished();
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("imsdk", "failure, code:" + code + ", desc:" + desc);
            }
        });
    }

}
