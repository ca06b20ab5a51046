/*
 * Stand-in for FlycoRoundView (com.flyco.roundview.RoundTextView): the project only places it in
 * layouts and uses it as a plain TextView, so it is one.
 */
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {
    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
