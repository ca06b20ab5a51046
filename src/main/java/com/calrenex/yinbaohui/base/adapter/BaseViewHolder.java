package com.calrenex.yinbaohui.base.adapter;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseQuickAdapter. Rows are read through itemView; addOnClickListener routes a
 * child view's clicks to the adapter's OnItemChildClickListener.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set by the adapter when it creates the holder.
     */
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * Clicks on the child with this id reach the adapter's OnItemChildClickListener with the
     * row's current position. A missing id is ignored.
     */
    public BaseViewHolder addOnClickListener(@IdRes final int viewId) {
        View view = itemView.findViewById(viewId);
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    if (adapter == null || position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    BaseQuickAdapter.OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
                    if (listener != null) {
                        listener.onItemChildClick(adapter, v, position);
                    }
                }
            });
        }
        return this;
    }
}
