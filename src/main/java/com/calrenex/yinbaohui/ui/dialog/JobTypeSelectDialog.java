/*
 * A bottom sheet with a single number picker, cancel and OK buttons, and an optional title. OK
 * reports the picked entry's text and a one-based index to the listener, then closes. The layout
 * comes from getLayoutResId() and the views are bound in initView(), both hooks of ABSDialog.
 */
package com.calrenex.yinbaohui.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.ABSDialog;
import com.calrenex.yinbaohui.widget.ScreenUtils;
import com.calrenex.yinbaohui.widget.alertview.NumberPickerView;

/**
 * 自定义dialog
 */
public class JobTypeSelectDialog extends ABSDialog {

    NumberPickerView picker1;
    TextView tvOk;
    TextView tv_title;


    /**
     * Pins the window to the bottom at full width and half the screen height; a 1920 px tall
     * screen gives 960 px.
     */
    public JobTypeSelectDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = ScreenUtils.getScreenHeight(context) * 1 / 2 ;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    @Override
    protected void initView() {
        tv_title = (TextView) getViewById(R.id.tv_title);
        TextView tvCancel = getViewById(R.id.tvCancle);
        tvOk = (TextView) getViewById(R.id.tvOk);
        picker1 = (NumberPickerView) getViewById(R.id.picker1);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, OK does nothing and the dialog stays open. Otherwise it closes
                // first and then reports the value shifted to one-based, so picker value 0 is sent
                // as 1.
                if (listener != null) {
                    dismiss();
                    listener.OnSelect(picker1.getContentByCurrValue(), picker1.getValue() + 1);
                }
            }
        });

    }

    public NumberPickerView getPicker1() {
        return picker1;
    }

    public void setPicker1(NumberPickerView picker1) {
        this.picker1 = picker1;
    }

    private OnDialogSelectListener listener;

    public void setOnDialogSelectListener(OnDialogSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_sex_layout;
    }

    public interface OnDialogSelectListener {
        void OnSelect(String content, int value);
    }

    /**
     * Takes effect only once initView() has bound the title view; it also makes the title visible.
     */
    public void setTitleText(String title) {
        if (tv_title != null) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
    }

    /**
     * Uses the same guard as setTitleText: it shows the OK button and replaces its label only
     * after the view is bound.
     */
    public void setTvOkText(String title) {
        if (tvOk != null) {
            tvOk.setVisibility(View.VISIBLE);
            tvOk.setText(title);
        }
    }

}
