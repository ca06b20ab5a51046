/*
 * Half-screen bottom sheet with one wheel picker and an optional title that hands the chosen entry
 * to a listener. It reuses the sex picker layout but sets no values itself; callers fill the wheel
 * through getPicker1 and can show a title with setTitle. Unlike the sex picker, it reports a
 * one-based index.
 */
package com.calrenex.yinbaohui.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.ABSDialog;
import com.calrenex.yinbaohui.widget.ScreenUtils;
import com.calrenex.yinbaohui.widget.alertview.NumberPickerView;

public class WorkTimeSelectDialog extends ABSDialog {
    private OnDialogSelectListener listener;
    NumberPickerView picker1;
    TextView tv_title;

    public interface OnDialogSelectListener {
        void OnSelect(String pickerContent, int pickerIndex);
    }

    public WorkTimeSelectDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = ScreenUtils.getScreenHeight(context) * 1 / 2;
        params.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(params);
    }

    @Override
    protected void initView() {
        // Views are looked up and buttons wired in this hook; the constructor only sizes the
        // window.
        TextView tvCancle = getViewById(R.id.tvCancle);
        tv_title = (TextView) getViewById(R.id.tv_title);
        TextView tvOk = getViewById(R.id.tvOk);
        picker1 = (NumberPickerView) getViewById(R.id.picker1);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    dismiss();
                    // The index is shifted to one-based, so the first entry arrives as 1 and the
                    // third as 3. Dismiss runs first, and with no listener OK leaves the sheet
                    // open.
                    listener.OnSelect(picker1.getContentByCurrValue(), (picker1.getValue() + 1));
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_sex_layout;
    }

    public void setOnDialogSelectListener(OnDialogSelectListener listener) {
        this.listener = listener;
    }

    public NumberPickerView getPicker1() {
        return picker1;
    }

    /**
     * Makes the title view visible and sets its text; does nothing while the title view is null.
     */
    public void setTitle(String title) {
        if (getTv_title() != null) {
            getTv_title().setVisibility(View.VISIBLE);
            getTv_title().setText(title);
        }

    }

    public TextView getTv_title() {
        return tv_title;
    }
}
