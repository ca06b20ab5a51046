/*
 * Shows a centered, non-cancelable dialog with a text field. Confirm hands the trimmed text to an
 * OnDialogClickListener, and cancel closes the dialog. The constructor and onCreate each run init,
 * which rebuilds the view and repoints the view fields, and showDialog shows and sizes the window.
 * Confirm does not close the dialog, so the listener decides when to dismiss it.
 */
package com.calrenex.yinbaohui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.utils.ToastUtils;
import com.calrenex.yinbaohui.widget.DisplayUtils;

public class CenterCommentDialog extends Dialog {

    private Context mContext;
    private OnDialogClickListener listener;
    private TextView tips;
    private RoundTextView sure;
    private RoundTextView cancel;
    private EditText input_content;

    public CenterCommentDialog(Context context) {
        super(context, R.style.CenterDialogStyle);
        mContext = context;
        init();
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_center_comment, null);
        tips = view.findViewById(R.id.tips);
        sure = view.findViewById(R.id.confirm);
        cancel = view.findViewById(R.id.cancel);
        input_content = view.findViewById(R.id.input_content);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Surrounding spaces are removed, so input of only spaces counts as empty; in that
                // case the field's hint is shown as a toast and the listener is not called.
                String s = input_content.getText().toString().trim();
                if (s.isEmpty()){
                    ToastUtils.showToast(input_content.getHint().toString().trim());
                    return;
                }
                if (listener != null) {
                    listener.sure(s);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setCancelable(false);
        return view;
    }

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setContentView(init());
    }

    /**
     * Shown only when not already visible. The width is four fifths of the display, so a
     * 1080-pixel-wide display gives 864, and the height wraps the content.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = DisplayUtils.getDisplayWidth(mContext) * 4 / 5;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(layoutParams);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public static CenterCommentDialog show(Context context, OnDialogClickListener listener) {
        CenterCommentDialog centerConfirmDialog = new CenterCommentDialog(context);
        centerConfirmDialog.setListener(listener);
        centerConfirmDialog.showDialog();
        return centerConfirmDialog;
    }

    public interface OnDialogClickListener {
        void sure(String s);
    }

    /**
     * These getters return the views found by the latest init run; onCreate runs init again when
     * the dialog is first created, after which the getters return the displayed views.
     */
    public TextView getTips() {
        return tips;
    }

    public RoundTextView getSure() {
        return sure;
    }

    public RoundTextView getCancel() {
        return cancel;
    }

    public EditText getInput_content() {
        return input_content;
    }
}
