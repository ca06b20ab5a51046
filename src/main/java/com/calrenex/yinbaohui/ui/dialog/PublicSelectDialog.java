/*
 * A bottom sheet with one number picker and cancel and OK buttons. OK hands the picked entry's
 * text and its one-based position to the listener, then closes. It shares dialog_sex_layout with
 * the job type picker but has no title handling.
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
public class PublicSelectDialog extends ABSDialog {
    NumberPickerView picker1;
    /**
     * Full width, aligned to the bottom, half the screen height; a 1920 px screen gives 960 px.
     */
    public PublicSelectDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = ScreenUtils.getScreenHeight(context) * 1 / 2;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    @Override
    protected void initView() {
        TextView tvCancel = getViewById(R.id.tvCancle);
        TextView tvOk = getViewById(R.id.tvOk);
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
                // before reporting, and picker value 2 is sent as 3.
                if (listener!=null){
                    dismiss();
                    listener.OnSelect(picker1.getContentByCurrValue(),picker1.getValue()+1);
                }
            }
        });

    }

    private OnDialogSelectListener listener;

    public void setOnDialogSelectListener(OnDialogSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the picker bound in initView(), or null before initView() has run.
     */
    public NumberPickerView getPicker1() {
        return picker1;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_sex_layout;
    }

    public interface OnDialogSelectListener {
         void OnSelect(String content,int value);
    }
}
