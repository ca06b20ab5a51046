/*
 * Bottom sheet, half the screen tall, that lets the user pick a sex from one wheel picker and
 * hands the choice to a listener. The constructor sizes the window and then calls setData, which
 * fills the picker and wires both buttons, so the views must already be looked up by then. Passing
 * type 1 adds a no-preference entry before the two sexes; any other value offers only the two. OK
 * closes the sheet and passes the picked text and its zero-based index.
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

public class SexSelectDialog extends ABSDialog {
    private OnDialogSelectListener listener;
    private String[] strings;
    /**
     * The field initializers run once the base constructor has returned and before the constructor
     * body calls setData, so these lookups are in place when setData uses them.
     */
    private TextView tvCancle = (TextView) getViewById(R.id.tvCancle), tvOk = (TextView) getViewById(R.id.tvOk);
    private NumberPickerView picker1 = (NumberPickerView) getViewById(R.id.picker1);
    private int type;

    public interface OnDialogSelectListener {
        void OnSelect(String pickerContent, int pickerIndex);
    }

    public SexSelectDialog(Context context,int type) {
        super(context, R.style.BottomDialogStyle);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Integer arithmetic: a 1920-pixel screen gives a 960-pixel sheet.
        params.height = ScreenUtils.getScreenHeight(context)*1/2 ;
        params.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(params);
        this.type = type;
        setData();

    }

    /**
     * For type 1 the indexes are 0 no preference, 1 male, 2 female; otherwise 0 male, 1 female, so
     * a caller must read the reported index against the type it passed.
     */
    private void setData() {
        if (type == 1) {
            strings = new String[3];
            strings[0] = "不限";
            strings[1] = "男";
            strings[2] = "女";
        } else {
            strings = new String[2];
            strings[0] = "男";
            strings[1] = "女";
        }


        // Starts on index 0 whichever list was chosen.
        picker1.setDisplayedValuesAndPickedIndex(strings, 0, true);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback; with no listener set, OK leaves the sheet
                // open.
                if (listener != null) {
                    dismiss();
                    listener.OnSelect(picker1.getContentByCurrValue(),picker1.getValue());
                }
            }
        });
    }

    /**
     * Base-class hook that looks up the same three views that the field initializers also look up.
     */
    @Override
    protected void initView() {
        tvCancle = (TextView) getViewById(R.id.tvCancle);
        tvOk = (TextView) getViewById(R.id.tvOk);
        picker1 = (NumberPickerView) getViewById(R.id.picker1);
    }

    @Override
    protected int getLayoutResId() {
        // WorkTimeSelectDialog uses this layout too, so both rely on the tvCancle, tvOk and
        // picker1 ids.
        return R.layout.dialog_sex_layout;
    }

    public void setOnDialogSelectListener(OnDialogSelectListener listener) {
        this.listener = listener;
    }
}
