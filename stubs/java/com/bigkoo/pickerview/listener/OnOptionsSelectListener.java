package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener),
 * written from its callers in this repo: called once the user confirms an options picker.
 */
public interface OnOptionsSelectListener {

    /**
     * @param options1 index picked in the first column
     * @param options2 index picked in the second column (0 when there is none)
     * @param options3 index picked in the third column (0 when there is none)
     * @param v        the confirm button
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
