/*
 * Stand-in for FlycoRoundView (com.flyco.roundview.RoundViewDelegate): keeps the fill colour,
 * stroke and corner radius of a round view and draws them as a GradientDrawable background.
 * Written from the project's use of RoundTextView/RoundLinearLayout; until a setter is called
 * the view keeps whatever background it has.
 */
package com.flyco.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RoundViewDelegate {
    private final View view;
    private int backgroundColor;
    private int strokeColor;
    private int strokeWidth;
    private float cornerRadius;

    public RoundViewDelegate(View view) {
        this.view = view;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        apply();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        apply();
    }

    /**
     * Stroke width in pixels.
     */
    public void setStrokeWidth(int width) {
        strokeWidth = width;
        apply();
    }

    /**
     * Corner radius in pixels.
     */
    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        apply();
    }

    private void apply() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }
}
