/*
 * Shows a bottom sheet, half the screen tall, that holds one NumberPickerView with cancel and
 * confirm labels. Confirming dismisses the sheet and passes the shown text and a one-based index
 * to an OnDialogSelectListener. No entries are loaded here, so callers fill the picker through
 * getPicker1. A listener has to be registered, because without one the confirm label does nothing.
 */
package com.calrenex.yinbaohui.ui.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.ABSDialog;
import com.calrenex.yinbaohui.widget.ScreenUtils;
import com.calrenex.yinbaohui.widget.alertview.NumberPickerView;

public class EduSelectDialog extends ABSDialog {


    private OnDialogSelectListener listener;
    NumberPickerView picker1;
    public EduSelectDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Integer half of the screen height, so a 1921-pixel screen gives 960.
        attributes.height = (1 * ScreenUtils.getScreenHeight(context)) / 2;
        attributes.gravity = Gravity.BOTTOM;

        getWindow().setAttributes(attributes);
    }

    @Override
    protected void initView() {
      TextView tvCancle = getViewById(R.id.tvCancle);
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
              // With no listener the tap is ignored and the sheet stays open.
              if (listener == null){
                  return;
              }
              dismiss();
              // Writes the chosen text and the raw picker value to the error log before the
              // listener runs.
              Log.e("========","==getContentByCurrValue: "+picker1.getContentByCurrValue()+"==getValue: "+picker1.getValue());
              // The index is the picker value plus one, so a value of 0 reaches the listener as 1.
              listener.OnSelect(picker1.getContentByCurrValue(),picker1.getValue()+1);
          }
      });
    }

    public void setOnDialogSelectListener(OnDialogSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_sex_layout;
    }



    public  interface  OnDialogSelectListener{
        void  OnSelect(String content,int index);
    }


    /**
     * Returns the picker so callers can load its entries. It is null until initView has assigned
     * it.
     */
    public NumberPickerView getPicker1() {
        return picker1;
    }
}
