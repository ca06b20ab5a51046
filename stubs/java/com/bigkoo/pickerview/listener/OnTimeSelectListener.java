package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener),
 * written from its callers in this repo: called with the chosen date once the user confirms a
 * time picker.
 */
public interface OnTimeSelectListener {

    /**
     * @param date the picked moment; fields whose column is hidden keep the opening date's value
     * @param v    the confirm button
     */
    void onTimeSelect(Date date, View v);
}
