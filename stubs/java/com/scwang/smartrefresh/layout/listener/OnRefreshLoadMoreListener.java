/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout): both listeners in one, written from its caller in this repo (PingBiCompanyActivity).
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
