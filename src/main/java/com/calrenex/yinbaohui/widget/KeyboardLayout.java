package com.calrenex.yinbaohui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * FrameLayout that watches the window's visible area on every layout pass and reports when the
 * soft keyboard opens or closes, with the keyboard height (the part of the screen the keyboard
 * covers).
 */
public class KeyboardLayout extends FrameLayout {

    private KeyboardLayoutListener listener;
    private boolean isKeyboardActive = false;
    private int keyboardHeight = 0;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            getWindowVisibleDisplayFrame(visible);
            int screenHeight = getRootView().getHeight();
            int covered = screenHeight - visible.bottom;
            // Anything under a quarter of the screen is the navigation bar, not a keyboard.
            boolean active = covered > screenHeight / 4;
            if (active) {
                keyboardHeight = covered;
            }
            if (active != isKeyboardActive) {
                isKeyboardActive = active;
                if (listener != null) {
                    listener.onKeyboardStateChanged(active, keyboardHeight);
                }
            }
        }
    };

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    public void setKeyboardListener(KeyboardLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * Height of the keyboard when last seen open, 0 before it has opened once.
     */
    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }
}
