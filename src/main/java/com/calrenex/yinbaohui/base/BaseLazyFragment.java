package com.calrenex.yinbaohui.base;

import androidx.fragment.app.Fragment;

/**
 * 懒加载Fragment: lazyLoadData() runs once, the first time the fragment is resumed while visible
 * to the user. Inside a pager that only resumes the current page, or one that sets the visible
 * hint, that is the first time the page is shown; elsewhere it is the first onResume.
 */
public abstract class BaseLazyFragment extends Fragment {

    private boolean lazyLoaded = false;

    protected abstract void lazyLoadData();

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @SuppressWarnings("deprecation")
    private void tryLazyLoad() {
        if (!lazyLoaded && isResumed() && getUserVisibleHint() && !isHidden()) {
            lazyLoaded = true;
            lazyLoadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view gets its own first load.
        lazyLoaded = false;
    }
}
