/*
 * Bottom sheet for choosing a city, built on ABSDialog. The constructor pins the window to the
 * bottom at full width and half the screen height, and the overrides supply the layout and wire
 * the close icon to dismiss. A selection listener can be stored through setOnDialogSelectListener.
 */
package com.calrenex.yinbaohui.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.ABSDialog;
import com.calrenex.yinbaohui.widget.ScreenUtils;

public class CitySelectDialog extends ABSDialog {
    private OnDialogSelectListener listener;
    public CitySelectDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the screen height, for example 1000 pixels on a 2000-pixel screen.
        layoutParams.height = ScreenUtils.getScreenHeight(context) * 1 / 2;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_city_layout;
    }

    @Override
    protected void initView() {
        ((ImageView) getViewById(R.id.tvCancle)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public interface OnDialogSelectListener {
        void OnSelect(String name, int id);
    }

    public void setOnDialogSelectListener(OnDialogSelectListener listener) {
        this.listener = listener;
    }

}
