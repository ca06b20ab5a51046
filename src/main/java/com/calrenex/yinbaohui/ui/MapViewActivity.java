/*
 * Lets the user pick an address with coordinates and hands it back through EventBus. The longitude
 * and latitude fields are shared state: showPlace writes them, first from the saved login data and
 * then from a location fix, and confirm posts them unchanged together with whatever address text
 * the user has typed.
 */
package com.calrenex.yinbaohui.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.utils.AMapLocationUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;

import org.simple.eventbus.EventBus;

/**
 * 选择位置. Starts at the last saved position, refreshes it from the location client, lets the user
 * edit the address, and on confirm posts a SelectLocalInfo under tag "companySetAddress".
 */
public class MapViewActivity extends BaseActivity {

    /**
     * Route parameter that no caller passes; kept so the route table's "type" has a field.
     */
    @Autowired(name = "type")
    String type;

    /**
     * addressEt is editable by the user; lngLatTv only displays the coordinates.
     */
    EditText addressEt;
    TextView lngLatTv;
    /**
     * The last coordinates passed to showPlace. Editing the address does not move them, so a typed
     * address is posted with the located coordinates.
     */
    double longitude;
    double latitude;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMapViewActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_view;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("选择位置");
        addressEt = findViewById(R.id.map_address);
        lngLatTv = findViewById(R.id.map_lng_lat);
        // The position saved by the last location fix is shown until a fresh one arrives.
        LoginBean.ResultBean bean = LoginBean.getBean();
        showPlace(bean.getAddress(), bean.getLongitude(), bean.getLatitude());
    }

    @Override
    protected void setListener() {
        findViewById(R.id.map_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        // A location fix may arrive after the user has started typing; if it carries a non-empty
        // address, it overwrites the text.
        locate();
    }

    private void locate() {
        AMapLocationUtils.start(new AMapLocationUtils.OnLocationListener() {
            @Override
            public void onLocationSuccess(AMapLocation loc) {
                showPlace(loc.getAddress(), loc.getLongitude(), loc.getLatitude());
            }

            @Override
            public void onLocationFail(String failMsg) {
                // On failure the saved position stays in place, so confirm still works with a
                // typed address.
                toast("定位失败，请手动输入地址");
            }
        });
    }

    /**
     * Coordinates are always replaced, the address only when the new one is non-empty: a fix with
     * an empty address keeps whatever text is already in the field. The cursor is moved to the end
     * so typing continues the address.
     */
    private void showPlace(String address, double lng, double lat) {
        longitude = lng;
        latitude = lat;
        if (address != null && !address.isEmpty()) {
            addressEt.setText(address);
            addressEt.setSelection(address.length());
        }
        // With lng 116.4 and lat 39.9 the label reads "经度 116.4  纬度 39.9", using the default
        // string form of a double.
        lngLatTv.setText("经度 " + lng + "  纬度 " + lat);
    }

    private void confirm() {
        // Trimmed, so an address made only of spaces counts as empty and is refused.
        String address = addressEt.getText().toString().trim();
        if (address.isEmpty()) {
            toast("请输入地址");
            return;
        }
        // Subscribers must use exactly this tag; one registered under another tag receives
        // nothing.
        EventBus.getDefault().post(new SelectLocalInfo(address, longitude, latitude), "companySetAddress");
        finish();
    }

    /**
     * The picked place, as the "companySetAddress" subscribers read it.
     */
    public static class SelectLocalInfo {
        /**
         * Fields are set only by the constructor, so a posted event cannot change after it is
         * sent.
         */
        private String address;
        private double longitude;
        private double latitude;

        public SelectLocalInfo(String address, double longitude, double latitude) {
            this.address = address;
            this.longitude = longitude;
            this.latitude = latitude;
        }

        public String getAddress() {
            return address;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }
    }
}
