/*
 * Clips the image to a rounded rectangle covering the whole view. onSizeChanged rebuilds the clip
 * path for the new size, and onDraw applies it around the normal ImageView drawing.
 */
package com.calrenex.yinbaohui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image with rounded corners (logos, covers). The corner radius is fixed at 6dp; the scale type
 * comes from the layout as usual.
 */
public class RoundImageView extends ImageView {

    private static final float RADIUS_DP = 6f;

    private final Path clipPath = new Path();
    private final float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts dp to px: on a density-3 screen the radius is 18px.
        radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Without reset the path would keep the old size's rectangle, and the union of both would
        // clip the wrong area.
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring drops the clip, so nothing drawn after this view's content is cut by it.
        canvas.restoreToCount(save);
    }
}
