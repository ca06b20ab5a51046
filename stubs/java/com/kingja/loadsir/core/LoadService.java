/*
 * Stand-in for LoadSir (com.kingja.loadsir.core.LoadService), written from its callers in this
 * repo: replaces the registered view in its parent with a FrameLayout holding it, and switches
 * between the view (showSuccess) and a registered callback's view (showCallback).
 */
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService {
    private final View target;
    private final FrameLayout loadLayout;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener onReloadListener;
    /**
     * Inflated callback views, by callback class.
     */
    private final Map<Class<?>, View> views = new HashMap<>();

    LoadService(View target, List<Callback> callbacks, Callback.OnReloadListener onReloadListener) {
        this.target = target;
        this.callbacks = callbacks;
        this.onReloadListener = onReloadListener;
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        int index = parent.indexOfChild(target);
        parent.removeViewAt(index);
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(loadLayout, index, params);
    }

    /**
     * Hides the target and shows the view of the registered callback of that class.
     */
    public void showCallback(Class<? extends Callback> callbackClass) {
        View shown = views.get(callbackClass);
        if (shown == null) {
            final View view = find(callbackClass).createView(loadLayout.getContext(), loadLayout);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
            loadLayout.addView(view);
            views.put(callbackClass, view);
            shown = view;
        }
        for (View view : views.values()) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
        target.setVisibility(View.GONE);
    }

    /**
     * Shows the target again and hides every callback view.
     */
    public void showSuccess() {
        for (View view : views.values()) {
            view.setVisibility(View.GONE);
        }
        target.setVisibility(View.VISIBLE);
    }

    private Callback find(Class<? extends Callback> callbackClass) {
        for (Callback callback : callbacks) {
            if (callback.getClass() == callbackClass) {
                return callback;
            }
        }
        throw new IllegalArgumentException(callbackClass.getName() + " is not registered with LoadSir");
    }
}
