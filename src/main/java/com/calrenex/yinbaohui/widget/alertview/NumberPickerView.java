package com.calrenex.yinbaohui.widget.alertview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Wheel picker over a list of strings, built on the platform NumberPicker. The value is the
 * zero-based index of the picked string.
 */
public class NumberPickerView extends NumberPicker {

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Picking only: the text field in the middle is not editable.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /**
     * Replaces the strings and picks pickedIndex. needRefresh redraws the wheel at once.
     */
    public void setDisplayedValuesAndPickedIndex(String[] values, int pickedIndex, boolean needRefresh) {
        // The old strings go first: NumberPicker checks the range against the current strings.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, values.length - 1));
        setDisplayedValues(values.length == 0 ? new String[]{""} : values);
        setValue(pickedIndex);
        setWrapSelectorWheel(false);
        if (needRefresh) {
            invalidate();
        }
    }

    /**
     * The string currently picked, "" before any strings were set.
     */
    public String getContentByCurrValue() {
        String[] values = getDisplayedValues();
        return values == null ? "" : values[getValue() - getMinValue()];
    }
}
