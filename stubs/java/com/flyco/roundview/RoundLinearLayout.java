/*
 * Stand-in for FlycoRoundView (com.flyco.roundview.RoundLinearLayout): the project only places it in
 * layouts and uses it as a plain LinearLayout, so it is one.
 */
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {
    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
