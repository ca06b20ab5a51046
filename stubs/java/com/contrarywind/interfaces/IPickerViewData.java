package com.contrarywind.interfaces;

/**
 * Stand-in for Android-PickerView's item interface (com.contrarywind.interfaces.IPickerViewData),
 * written from its callers in this repo: the app's picker item bean implements it, and
 * OptionsPickerView shows getPickerViewText() as the row text.
 */
public interface IPickerViewData {

    /** Text shown for this item in a picker column. */
    String getPickerViewText();
}
