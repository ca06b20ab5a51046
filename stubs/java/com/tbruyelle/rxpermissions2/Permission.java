/*
 * Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions2.Permission), written from its
 * callers in this repo: the outcome for one permission.
 */
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;
    /**
     * True when denied but the system would still show its dialog again ("never ask again" not
     * chosen).
     */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
