/*
 * Stand-in for LoadSir (com.kingja.loadsir.core.LoadSir), written from its callers in this repo:
 * the app installs its state callbacks once (beginBuilder().addCallback(..).commit()), then each
 * screen registers the view to be swapped for them.
 */
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static LoadSir sDefault = new LoadSir(new ArrayList<Callback>());

    private final List<Callback> callbacks;

    private LoadSir(List<Callback> callbacks) {
        this.callbacks = callbacks;
    }

    public static LoadSir getDefault() {
        return sDefault;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Wraps target (a View with a parent) in place so it can be swapped for a callback's view;
     * the target stays shown until showCallback.
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        return new LoadService((View) target, callbacks, onReloadListener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        /**
         * Makes these callbacks the default LoadSir's.
         */
        public void commit() {
            sDefault = new LoadSir(callbacks);
        }
    }
}
