/*
 * Bottom sheet picker with four fixed status labels, the first preselected. Confirming dismisses
 * it and reports the chosen text and a one-based index through OnDialogSelectListener. The title
 * and confirm views are kept in fields so setTitleText and setTvOkText can relabel them. Those
 * setters only take effect once initView has filled the fields.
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

public class FindJobStatusSelectDialog extends ABSDialog {


    private OnDialogSelectListener listener;
    public FindJobStatusSelectDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the screen height by integer division, so 1920 pixels gives 960.
        attributes.height = (1 * ScreenUtils.getScreenHeight(context)) / 2;
        attributes.gravity = Gravity.BOTTOM;

        getWindow().setAttributes(attributes);
    }


    /**
     * Both fields stay null until initView assigns them, which is why the setters below check for
     * null.
     */
    TextView tv_title;
    TextView tvOk;
    @Override
    protected void initView() {
        String [] ss = new String[]{"在职_暂不考虑","在职_考虑机会","离职_随时到岗","离职_暂不能到岗"};
        tv_title = (TextView) getViewById(R.id.tv_title);
      TextView tvCancle = getViewById(R.id.tvCancle);
        tvOk = (TextView) getViewById(R.id.tvOk);
      NumberPickerView picker1 = getViewById(R.id.picker1);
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
              // With no listener the tap is ignored and the sheet stays open.
              if (listener == null){
                  return;
              }
              dismiss();
              // Index is the picker value plus one: value 3 is reported as 4.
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
    /**
     * Makes the title visible and sets its text. A call made before initView has assigned tv_title
     * is silently dropped.
     */
    public void setTitleText(String s){
        if (tv_title != null){
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(s);
        }
    }
    /**
     * Uses the same null guard for the confirm label and also forces it visible, in case the
     * layout hides it.
     */
    public void setTvOkText(String s){
        if (tvOk != null){
            tvOk.setVisibility(View.VISIBLE);
            tvOk.setText(s);
        }
    }



}
