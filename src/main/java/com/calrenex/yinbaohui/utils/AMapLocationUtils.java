/*
 * Builds a location client from the application context and sets it for a single fix with address.
 * Its one callback becomes exactly one success or failure call on the listener. If the client
 * cannot be built, the failure is reported at once, before start returns.
 */
package com.calrenex.yinbaohui.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.calrenex.yinbaohui.base.BaseApplication;

/**
 * 高德单次定位: one fix with address per start(), reported to the listener on the main thread.
 */
public class AMapLocationUtils {

    public interface OnLocationListener {
        void onLocationSuccess(AMapLocation loc);

        void onLocationFail(String msg);
    }

    public static void start(final OnLocationListener listener) {
        final AMapLocationClient client;
        try {
            client = new AMapLocationClient(BaseApplication.getInstance().getApplicationContext());
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null", so the listener never
            // receives a null string.
            listener.onLocationFail(String.valueOf(e.getMessage()));
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        // A once-only request yields one callback, which is why the callback can destroy the
        // client.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Each start uses its own client, released after its one answer.
                client.stopLocation();
                client.onDestroy();
                // Error code 0 means success. A null location gets a fixed message. Any other code
                // is reported as the code, a colon and the SDK's error text.
                if (location != null && location.getErrorCode() == 0) {
                    listener.onLocationSuccess(location);
                } else if (location == null) {
                    listener.onLocationFail("定位失败");
                } else {
                    listener.onLocationFail(location.getErrorCode() + ": " + location.getErrorInfo());
                }
            }
        });
        // start returns straight away, and the answer arrives later through the listener set
        // above.
        client.startLocation();
    }
}
