/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout),
 * written from its callers in this repo: a FrameLayout around one content child. Dragging down
 * while the touched content is at its top shows the header and, released far enough, calls the
 * refresh listener; dragging up at the content's end does the same with the footer and the
 * load-more listener. finishRefresh/finishLoadMore hide them again after the given delay.
 * Refresh works once a refresh listener is set, load-more once a load-more listener is set.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;

    private final int mTouchSlop;
    /**
     * Content offset (half the finger travel) past which a release starts the refresh/load.
     */
    private final int mTriggerOffset;
    private float mDownX;
    private float mDownY;
    /**
     * 1 while dragging down, -1 while dragging up, 0 otherwise.
     */
    private int mDragging;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The trigger point is fixed at 60dp of content offset here. The library instead derives
        // it from the header's or footer's height.
        mTriggerOffset = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    /**
     * Picks the content child and adds the header (top) and footer (bottom), both hidden; a
     * header or footer already among the children is used as it is.
     */
    private void ensureParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mHeader == null) {
            mHeader = sHeaderCreator != null
                    ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
            addView(mHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        if (mFooter == null) {
            mFooter = sFooterCreator != null
                    ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            addView(mFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        mHeader.getView().setVisibility(GONE);
        mFooter.getView().setVisibility(GONE);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing) {
                    setState(RefreshState.None);
                }
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Loading) {
                    setState(RefreshState.None);
                }
            }
        }, Math.max(0, delayed));
        return this;
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader == null) {
            ensureParts();
        }
        boolean header = state == RefreshState.PullDownToRefresh
                || state == RefreshState.ReleaseToRefresh || state == RefreshState.Refreshing;
        boolean footer = state == RefreshState.PullUpToLoad
                || state == RefreshState.ReleaseToLoad || state == RefreshState.Loading;
        mHeader.getView().setVisibility(header ? VISIBLE : GONE);
        mFooter.getView().setVisibility(footer ? VISIBLE : GONE);
        mHeader.onStateChanged(this, old, state);
        mFooter.onStateChanged(this, old, state);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == 0) {
                    mDragging = startDrag(ev.getY() - mDownY);
                }
                break;
            default:
                break;
        }
        return mDragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing below took the touch: keep the gesture so a pull can start.
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = 0;
                return mRefreshListener != null || mLoadMoreListener != null;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == 0) {
                    mDragging = startDrag(ev.getY() - mDownY);
                }
                if (mDragging != 0) {
                    moveTo(ev.getY() - mDownY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging != 0) {
                    release(ev.getY() - mDownY);
                }
                mDragging = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging != 0) {
                    release(0);
                }
                mDragging = 0;
                return true;
            default:
                return true;
        }
    }

    /**
     * Returns the drag direction a finger travel of dy starts, or 0 when none may start.
     */
    private int startDrag(float dy) {
        if (mState != RefreshState.None || Math.abs(dy) <= mTouchSlop) {
            return 0;
        }
        if (mContent == null) {
            ensureParts();
        }
        // In this stub a pull only starts once a matching listener is set. In the library, refresh
        // is enabled by default and the header can be pulled even with no refresh listener.
        if (dy > 0 && mRefreshListener != null && !contentCanScroll(-1)) {
            setState(RefreshState.PullDownToRefresh);
            return 1;
        }
        if (dy < 0 && mLoadMoreListener != null && !contentCanScroll(1)) {
            setState(RefreshState.PullUpToLoad);
            return -1;
        }
        return 0;
    }

    private void moveTo(float dy) {
        float offset = Math.max(0f, dy * mDragging) / 2f;
        if (mContent != null) {
            mContent.setTranslationY(mDragging * offset);
        }
        boolean past = offset >= mTriggerOffset;
        if (mDragging > 0) {
            setState(past ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            setState(past ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void release(float dy) {
        // The content jumps straight back to its resting place with no animation, and while
        // refreshing or loading it is not held open. The library animates the release and keeps
        // the content offset by the header's or footer's height until finishRefresh or
        // finishLoadMore. Here the header or footer is only made visible over the content.
        if (mContent != null) {
            mContent.setTranslationY(0);
        }
        boolean past = Math.max(0f, dy * mDragging) / 2f >= mTriggerOffset;
        if (!past) {
            setState(RefreshState.None);
        } else if (mDragging > 0) {
            setState(RefreshState.Refreshing);
            mRefreshListener.onRefresh(this);
        } else {
            setState(RefreshState.Loading);
            mLoadMoreListener.onLoadMore(this);
        }
    }

    /**
     * True when any visible view under the touch point, inside the content, can still scroll
     * that way (direction -1 = towards its top, 1 = towards its end).
     */
    private boolean contentCanScroll(int direction) {
        return mContent != null && canScroll(mContent,
                mDownX - mContent.getLeft() - mContent.getTranslationX(),
                mDownY - mContent.getTop() - mContent.getTranslationY(), direction);
    }

    private static boolean canScroll(View view, float x, float y, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + view.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + view.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, cx, cy, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
