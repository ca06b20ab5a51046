/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClientOption): the
 * client's settings, written from the project's location helper (AMapLocationUtils). The
 * stand-in client always answers once per start; needAddress decides whether it looks the
 * address up.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean needAddress = true;

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean need) {
        needAddress = need;
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }
}
