package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view), written from
 * its callers in this repo: two linked columns (the second lists the children of the item picked
 * in the first); confirm reports both indices.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private List<List<T>> mOptions2Items;
    private WheelColumn wv1;
    private WheelColumn wv2;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    /**
     * Fills the columns; options2Items.get(i) holds the children of options1Items.get(i). Both
     * columns open on their first row.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions2Items = options2Items;
        wheelsLayout.removeAllViews();
        wv1 = addColumn(null);
        wv2 = addColumn(null);
        fill(wv1, options1Items);
        wv1.setValue(0);
        fillSecond();
        wv1.setOnChange(this::fillSecond);
    }

    /** Refills the second column with the children of the first column's pick. */
    private void fillSecond() {
        int i = wv1.getValue();
        List<T> children = mOptions2Items != null && i < mOptions2Items.size()
                ? mOptions2Items.get(i) : null;
        fill(wv2, children);
        wv2.setValue(0);
    }

    private void fill(WheelColumn column, List<T> items) {
        int n = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(n, 1)];
        texts[0] = "";
        for (int i = 0; i < n; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        column.setRows(0, texts.length - 1, texts, mPickerOptions.cyclic);
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    wv1 == null ? 0 : wv1.getValue(), wv2 == null ? 0 : wv2.getValue(), 0, v);
        }
    }
}
