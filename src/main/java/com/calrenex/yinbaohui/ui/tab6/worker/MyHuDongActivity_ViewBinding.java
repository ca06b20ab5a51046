/*
 * Butter Knife binding for MyHuDongActivity. The constructor looks up the refresh layout, the list
 * and the empty-state text by id and assigns them to the activity's fields, and unbind clears them
 * again.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.yinbaohui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyHuDongActivity_ViewBinding implements Unbinder {
    private MyHuDongActivity target;

    public MyHuDongActivity_ViewBinding(MyHuDongActivity target) {
        // With no root view given, the ids are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MyHuDongActivity_ViewBinding(MyHuDongActivity target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    }

    @Override
    public void unbind() {
        MyHuDongActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerview = null;
        target.tv_empty = null;
    }
}
