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
     * Called once the view is inflated.
     */
    protected void onViewCreate(Context context, View view) {
    }

    /**
     * Called when the shown view is clicked; returning true keeps the click from reaching the
     * OnReloadListener.
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /**
     * Inflates this state's view into parent (not attached), for LoadService.
     */
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        onViewCreate(context, view);
        return view;
    }

    /**
     * Runs the click of a shown state view: onReloadEvent first, then the listener.
     */
    public void onClick(Context context, View view, OnReloadListener listener) {
        if (!onReloadEvent(context, view) && listener != null) {
            listener.onReload(view);
        }
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
