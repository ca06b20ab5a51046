/*
 * Stand-in for LoadSir (com.kingja.loadsir.callback.Callback), written from its callers in this
 * repo: a state view (e.g. EmptyDataCallback) that a LoadService shows in place of its target.
 * Subclasses name their layout in onCreateView().
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    /**
     * Layout resource of this state's view.
     */
    protected abstract int onCreateView();

    /**
     * Inflates this state's view into parent (not attached), for LoadService.
     */
    public View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(onCreateView(), parent, false);
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
