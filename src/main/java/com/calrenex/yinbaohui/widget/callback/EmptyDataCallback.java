package com.calrenex.yinbaohui.widget.callback;

import com.calrenex.yinbaohui.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir state for a list with nothing to show: a centred "暂无数据".
 */
public class EmptyDataCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty_data;
    }
}
