package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view), written from its
 * callers in this repo: one column per visible field of year, month, day, hour, minute, second,
 * kept inside the range; confirm reports the picked date.
 *
 * Column values are the field values themselves (year 2024, month 1..12, day 1..31, ...), so
 * a column can be set with NumberPicker.setValue(fieldValue).
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    /** Picked field values, month counted from 1. Hidden fields keep the opening date's value. */
    private final int[] values;
    private final int[] startValues;
    private final int[] endValues;
    private final WheelColumn[] columns = new WheelColumn[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar start = Calendar.getInstance();
        start.set(1900, 0, 1, 0, 0, 0);
        Calendar end = Calendar.getInstance();
        end.set(2100, 11, 31, 23, 59, 59);
        if (pickerOptions.startDate != null) {
            start = pickerOptions.startDate;
        }
        // An end bound before the start bound leaves no choice at all; it is dropped and the
        // range stays open towards the future.
        if (pickerOptions.endDate != null && !pickerOptions.endDate.before(start)) {
            end = pickerOptions.endDate;
        }
        Calendar date = pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance();
        if (date.before(start)) {
            date = start;
        } else if (date.after(end)) {
            date = end;
        }
        startValues = toValues(start);
        endValues = toValues(end);
        values = toValues(date);

        boolean[] type = pickerOptions.type;
        for (int i = 0; i < 6; i++) {
            if (i < type.length && type[i]) {
                columns[i] = addColumn(pickerOptions.isCenterLabel ? label(i) : null);
            }
        }
        refresh(0);
    }

    /** Clamps the fields from index on to the range and refills their columns. */
    private void refresh(int from) {
        for (int i = from; i < 6; i++) {
            // A field is bounded by the range only while all higher fields sit on that bound.
            int min = onBound(i, startValues) ? startValues[i] : (i == 1 || i == 2 ? 1 : 0);
            int max = onBound(i, endValues) ? endValues[i] : naturalMax(i);
            values[i] = Math.max(min, Math.min(max, values[i]));
            WheelColumn column = columns[i];
            if (column != null) {
                String[] texts = new String[max - min + 1];
                for (int v = min; v <= max; v++) {
                    texts[v - min] = format(i, v)
                            + (mPickerOptions.isCenterLabel ? "" : label(i));
                }
                column.setOnChange(null);
                column.setRows(min, max, texts, mPickerOptions.cyclic);
                column.setValue(values[i]);
                final int index = i;
                column.setOnChange(() -> {
                    values[index] = columns[index].getValue();
                    refresh(index + 1);
                });
            }
        }
    }

    private boolean onBound(int i, int[] boundValues) {
        for (int j = 0; j < i; j++) {
            if (values[j] != boundValues[j]) {
                return false;
            }
        }
        return true;
    }

    private int naturalMax(int i) {
        switch (i) {
            case 1:
                return 12;
            case 2:
                return daysInMonth();
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private String label(int i) {
        String[] labels = mPickerOptions.labels;
        return labels != null && i < labels.length && labels[i] != null ? labels[i] : "";
    }

    private static String format(int i, int v) {
        return i <= 2 ? String.valueOf(v) : String.format(Locale.US, "%02d", v);
    }

    private static int[] toValues(Calendar c) {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            v[i] = c.get(FIELDS[i]);
        }
        v[1] += 1;
        return v;
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), v);
        }
    }
}
