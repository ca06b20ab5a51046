package com.calrenex.yinbaohui.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One node of the two-level pickers (province → city, first → second category). Built on the
 * client from the server trees, never parsed from JSON. The picker shows getPickerViewText().
 */
public class JsonBean implements IPickerViewData {

    private String key;
    private String name;
    /**
     * The node's children, kept alongside the second picker column.
     */
    private List<StringBean> stringList;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStringList(List<StringBean> stringList) {
        this.stringList = stringList;
    }

    /**
     * The text the picker wheel shows for this node: its name.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * A child (city or second category) kept in its parent's list.
     */
    public static class StringBean {

        private String key;
        private String name;

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
