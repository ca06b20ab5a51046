/*
 * Abstract fragment base that inflates the subclass layout and binds ButterKnife views. It then
 * runs initData, setListener and loadData, in that order, every time the view is created. It also
 * provides a single reusable loading dialog, title bar helpers that need specific ids in the
 * layout, placeholder lists, and two network calls. Those calls pass the fragment to
 * OkGoUtils.post, and onDestroy cancels OkGo requests tagged with this fragment. The location flow
 * chains AMap positioning into a city lookup and stores both results in LoginBean.
 */
package com.calrenex.yinbaohui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.LocationCityBean;
import com.calrenex.yinbaohui.utils.AMapLocationUtils;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.LogUtil;
import com.calrenex.yinbaohui.utils.ToastUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.SpUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.calrenex.yinbaohui.widget.LoadingDialog;
import com.calrenex.yinbaohui.widget.ScreenUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 基础的Fragment
 */
public abstract class BaseFragment extends BaseLazyFragment {

    /**
     * Assigned in onCreateView, so it is null before the view is first created.
     */
    protected Context mContext;

    protected String TAG = getClass().getSimpleName();
    public View mRootView;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        // Inflates with no parent, so the layout's root layout parameters are not applied against
        // a container.
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        mUnbinder = ButterKnife.bind(this, mRootView);
        initStatusBar(mRootView);
        // Runs after binding and status bar sizing, so subclasses can use bound views in all three
        // hooks.
        initData();
        setListener();
        loadData();
        return mRootView;
    }


    protected View getRootView() {
        return mRootView;
    }

    @Override
    protected void lazyLoadData() {

    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void setListener();

    public void loadData() {
    }

    public void toast(String s) {
        ToastUtils.show(s);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this fragment, then releases the ButterKnife bindings.
        OkGo.getInstance().cancelTag(this);
        if (mUnbinder != null) mUnbinder.unbind();
    }


    public void initStatusBar(View view) {
        // Only layouts that contain a topView get it resized to the status bar height; other
        // layouts are left as they are.
        View topView = view.findViewById(R.id.topView);
        if (topView != null) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight(getActivity());
            ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
            layoutParams.height = statusBarHeight;
            topView.setLayoutParams(layoutParams);
        }
    }

    public void toActivity(Class<?> c) {
        startActivity(new Intent(getContext(), c));
    }

    private LoadingDialog loadingDialog;
    /**
     * Guards against showing twice: later show calls do nothing until hideLoadingDialog resets it.
     */
    private boolean isShowing = false;

    public void showLoadingDialog() {
        if (isShowing) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), R.style.CenterDialogWithoutStyle);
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
     * Like the no-argument version but shows the given text, with null shown as blank; a dialog
     * that already exists gets its text replaced.
     */
    public void showLoadingDialog(String a) {
        if (isShowing) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.setText(a == null ? "" : a);
        } else {
            loadingDialog = new LoadingDialog(getActivity(), R.style.CenterDialogWithoutStyle);
            loadingDialog.setText(a == null ? "" : a);
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
        loadingDialog.showDialog();
        isShowing = true;
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Dropping the instance means the next show call builds a new dialog with its default
        // text.
        loadingDialog = null;
        isShowing = false;
    }


    /**
     * Clears shared preferences, then wipes login data and finishes every stacked activity through
     * the application.
     */
    public void goToLogin() {
        SpUtils.clear();
        BaseApplication.getInstance().removeAllActivity();
    }

    /**
     * Fills the list with c copies of "list" for an adapter whose convert does nothing. type[0]
     * picks the layout: "", "list" or an unknown value gives a linear list, "flow" gives a
     * flexbox, and "grid" reads the column count from type[1]. So (rv, 6, layout, "grid", "3")
     * lays 6 items out in 2 rows of 3.
     */
    public BaseQuickAdapter initList(RecyclerView rv, int c, int layout, String... type) {
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(layout) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

            }
        };
        List<String> list = new ArrayList<>();
        for (int i = 0; i < c; i++) {
            list.add("list");
        }
        RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext);

        if (type.length > 0) {
            switch (type[0]) {
                case "":
                case "list":
                    manager = new LinearLayoutManager(mContext);
                    break;
                case "grid":
                    manager = new GridLayoutManager(mContext, Integer.parseInt(type[1]));
                    break;
                case "flow":
                    manager = new FlexboxLayoutManager(mContext);
                    break;
            }
        }

        rv.setLayoutManager(manager);
        adapter.setNewData(list);
        rv.setAdapter(adapter);

        return adapter;
    }

    public void setTitle(String txt) {
        ((TextView) mRootView.findViewById(R.id.title)).setText(txt);
    }

    /**
     * These title helpers look up fixed ids in mRootView, so the inflated layout must include
     * them.
     */
    public TextView setLeftTitle(String txt) {
        TextView title = mRootView.findViewById(R.id.tt_title_left);
        title.setVisibility(View.VISIBLE);
        title.setText(txt);
        return title;
    }

    public TextView setLeftTitle2(String txt) {
        TextView title = mRootView.findViewById(R.id.tt_title_left2);
        title.setVisibility(View.VISIBLE);
        title.setText(txt);
        return title;
    }

    /**
     * The icon's parent layout is made visible too, otherwise the icon would stay hidden inside
     * it.
     */
    public ImageView setTitleRightIcon(int rId) {
        LinearLayout l = mRootView.findViewById(R.id.tt_iv_r_ll);
        ImageView iv = mRootView.findViewById(R.id.tt_iv_r);
        l.setVisibility(View.VISIBLE);
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(rId);
        return iv;
    }

    public ImageView setTitleRightIcon2(int rId) {
        ImageView iv = mRootView.findViewById(R.id.tt_iv_r2);
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(rId);
        return iv;
    }


    public void getLocation() {
        AMapLocationUtils.start(new AMapLocationUtils.OnLocationListener() {
            @Override
            public void onLocationSuccess(AMapLocation aMapLocation) {
                // On success the coordinates are saved to LoginBean first and then sent as strings
                // to the city lookup; a failure is only logged.
                double longitude = aMapLocation.getLongitude();
                double latitude = aMapLocation.getLatitude();
                LoginBean.getBean().setLongitude(longitude).setLatitude(latitude).save();
                get_city_name("" + longitude, "" + latitude);
            }

            @Override
            public void onLocationFail(String msg) {
                LogUtil.e("========", "LocationFail-----------msg--" + msg);
            }
        });
    }

    protected void get_city_name(String longitude, String latitude) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("longitude", longitude);
        treeMap.put("latitude", latitude);
        OkGoUtils.post(this, "https://api.service.example/api/common/get_city_name", treeMap).execute(new MyStringCallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                    // Reading "Result" with JSONObject throws if the key is missing, which skips
                    // the save; the Gson-parsed bean supplies the city name and id that are
                    // stored.
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject res = jsonObject.getJSONObject("Result");
                    LocationCityBean bean = JsonUtils.parseByGson(result, LocationCityBean.class);
                    LocationCityBean.ResultBean resultBean = bean.getResult();
                    LoginBean.getBean().setCity(resultBean.getCityName()).setCityId(resultBean.getCityId()).save();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public interface ResponseListener {
        void success(List<String> result);
    }

    private ResponseListener listener;

    /**
     * Posts with no parameters and, on success, hands the given listener a list in fixed order:
     * Telephone, QQ, Email. Any parse error or missing key is caught, and then the listener is not
     * called.
     */
    protected void get_platform_config(ResponseListener listener) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        OkGoUtils.post(this, "https://api.service.example/api/user/get_platform_config", treeMap).execute(new MyStringCallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject res = jsonObject.getJSONObject("Result");
                    List<String> dataList = new ArrayList<>();
                    dataList.add(res.getString("Telephone"));
                    dataList.add(res.getString("QQ"));
                    dataList.add(res.getString("Email"));

                    // Calls the parameter, not the listener field below.
                    listener.success(dataList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public ResponseListener getListener() {
        return listener;
    }

    public void setListener(ResponseListener listener) {
        this.listener = listener;
    }
}
