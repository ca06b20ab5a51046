/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout): the states a pull goes through, shown by the header and footer.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
