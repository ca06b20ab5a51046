/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocation): a Location with the
 * address parts and the error code the project reads. errorCode 0 = a fix; 12 = no location
 * permission or no fix. Address parts are "" when they could not be derived.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    int errorCode;
    String errorInfo = "success";
    String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }
}
