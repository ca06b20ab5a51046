/*
 * Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions2.RxPermissionsFragment): the
 * headless fragment that asks the system for permissions and hands each answer to the waiting
 * emitter. Written from what RxPermissions in this stand-in needs.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.ObservableEmitter;

public class RxPermissionsFragment extends Fragment {
    /**
     * Waiting requests by request code.
     */
    private final Map<Integer, Pending> mPending = new HashMap<>();
    private int mNextCode = 1;

    void request(String[] permissions, ObservableEmitter<Permission> emitter) {
        int code = mNextCode++;
        mPending.put(code, new Pending(permissions, emitter));
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        Pending pending = mPending.remove(requestCode);
        if (pending == null) {
            return;
        }
        // Every asked permission is reported; one missing from the answer counts as denied.
        for (String name : pending.permissions) {
            boolean granted = false;
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (name.equals(permissions[i])) {
                    granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
            }
            boolean rationale = !granted && shouldShowRequestPermissionRationale(name);
            pending.emitter.onNext(new Permission(name, granted, rationale));
        }
        pending.emitter.onComplete();
    }

    private static class Pending {
        final String[] permissions;
        final ObservableEmitter<Permission> emitter;

        Pending(String[] permissions, ObservableEmitter<Permission> emitter) {
            this.permissions = permissions;
            this.emitter = emitter;
        }
    }
}
