package com.calrenex.yinbaohui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.R;

/**
 * List whose rows slide left to reveal their delete button (tv_delete). The row layout puts
 * tv_delete beyond the row's right edge (e.g. a horizontal row whose content is as wide as the
 * list, followed by the button); a left swipe scrolls the row's content by that overhang. Releasing
 * past half the button, or a quick left fling, leaves it open; anything else closes it. Only one
 * row is open at a time: a touch elsewhere, a vertical scroll or the row leaving the screen closes
 * it.
 */
public class SlideRecyclerView extends RecyclerView {

    private final int touchSlop;
    private final int minFlingVelocity;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;

    /**
     * The row under the current touch, and how far it can slide (0 = it has no menu).
     */
    private View touchedRow;
    private int touchedMenuWidth;
    /**
     * The row currently open (or opening); null when every row is closed.
     */
    private View openRow;
    /**
     * The row the scroller animates.
     */
    private View animatingRow;
    private boolean sliding;
    private float downX;
    private float downY;
    private float lastX;

    public SlideRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideRecyclerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        scroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A gesture the list scrolled itself may have left the tracker behind.
            releaseVelocityTracker();
        }
        trackVelocity(e);
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    animatingRow.scrollTo(scroller.getFinalX(), 0);
                }
                downX = lastX = x;
                downY = y;
                sliding = false;
                touchedRow = findChildViewUnder(x, y);
                touchedMenuWidth = menuWidthOf(touchedRow);
                // A touch anywhere but on the open row's revealed button closes that row.
                if (openRow != null && !(openRow == touchedRow && x >= openRow.getRight() - openRow.getScrollX())) {
                    smoothScrollRow(openRow, 0);
                    openRow = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - downX;
                float dy = y - downY;
                if (touchedRow != null && touchedMenuWidth > 0
                        && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    sliding = true;
                    lastX = x;
                    // The finger takes over from a closing animation of the same row.
                    if (animatingRow == touchedRow && !scroller.isFinished()) {
                        scroller.abortAnimation();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocityTracker();
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding) {
            return super.onTouchEvent(e);
        }
        trackVelocity(e);
        float x = e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int scrollX = touchedRow.getScrollX() + (int) (lastX - x);
                touchedRow.scrollTo(Math.max(0, Math.min(touchedMenuWidth, scrollX)), 0);
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float vx = velocityTracker.getXVelocity();
                boolean open;
                if (Math.abs(vx) >= minFlingVelocity) {
                    open = vx < 0;
                } else {
                    open = touchedRow.getScrollX() >= touchedMenuWidth / 2;
                }
                smoothScrollRow(touchedRow, open ? touchedMenuWidth : 0);
                openRow = open ? touchedRow : null;
                sliding = false;
                releaseVelocityTracker();
                break;
        }
        return true;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The list itself starts moving: close the open row.
        if (state == SCROLL_STATE_DRAGGING && openRow != null) {
            smoothScrollRow(openRow, 0);
            openRow = null;
        }
    }

    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        super.onChildDetachedFromWindow(child);
        // Recycled rows must come back closed, whatever item they show next.
        if (child == animatingRow && !scroller.isFinished()) {
            scroller.abortAnimation();
        }
        child.scrollTo(0, 0);
        if (child == openRow) {
            openRow = null;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset() && animatingRow != null) {
            animatingRow.scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    private void smoothScrollRow(View row, int targetX) {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            animatingRow.scrollTo(scroller.getFinalX(), 0);
        }
        animatingRow = row;
        int startX = row.getScrollX();
        scroller.startScroll(startX, 0, targetX - startX, 0, 200);
        invalidate();
    }

    /**
     * How far tv_delete reaches past the row's right edge, i.e. how far the row can slide; 0 when
     * the row has no visible tv_delete outside its bounds.
     */
    private int menuWidthOf(View row) {
        if (row == null) {
            return 0;
        }
        View delete = row.findViewById(R.id.tv_delete);
        if (delete == null || delete.getVisibility() != View.VISIBLE) {
            return 0;
        }
        int right = delete.getRight();
        ViewParent parent = delete.getParent();
        while (parent instanceof View && parent != row) {
            right += ((View) parent).getLeft();
            parent = parent.getParent();
        }
        return Math.max(0, right - row.getWidth());
    }

    private void trackVelocity(MotionEvent e) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
