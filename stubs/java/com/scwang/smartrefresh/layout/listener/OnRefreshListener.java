/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout): the listener of the pull-down refresh, written from its callers in this repo.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
