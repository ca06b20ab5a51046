/*
 * Bottom sheet, half the screen tall, that offers two fixed labels in a NumberPickerView with the
 * first preselected. Confirming dismisses the sheet and hands the chosen label and a one-based
 * index to the OnDialogSelectListener. It shares its layout resource with the other picker sheets,
 * so the ids looked up in initView must exist in that layout.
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

public class ErShouFaBuSelectDialog extends ABSDialog {


    private OnDialogSelectListener listener;
    public ErShouFaBuSelectDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Integer half of the screen height: 1281 pixels gives 640.
        attributes.height = (1 * ScreenUtils.getScreenHeight(context)) / 2;
        attributes.gravity = Gravity.BOTTOM;

        getWindow().setAttributes(attributes);
    }

    @Override
    protected void initView() {
      String [] ss = new String[]{"求购","转让"};
      TextView tvCancle = getViewById(R.id.tvCancle);
      TextView tvOk = getViewById(R.id.tvOk);
      NumberPickerView picker1 = getViewById(R.id.picker1);
        // Loads the two labels and preselects the first, so confirming without scrolling reports
        // that first label.
        picker1.setDisplayedValuesAndPickedIndex(ss,0,true);

        tvCancle.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              dismiss();
          }
      });

      tvOk.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // Without a listener the confirm tap does nothing and the sheet remains visible.
              if (listener == null){
                  return;
              }
              dismiss();
              // Reports the picker value plus one, so a value of 1 arrives as index 2.
              listener.OnSelect(picker1.getContentByCurrValue(), picker1.getValue() + 1);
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


}
