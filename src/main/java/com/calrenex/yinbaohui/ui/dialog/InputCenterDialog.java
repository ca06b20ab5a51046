/*
 * Centered modal dialog with a text field, a tips label, and confirm and cancel buttons. Confirm
 * hands the trimmed text to OnDialogClickListener.sure but leaves the dialog open, so the listener
 * or caller must dismiss it. Back presses and outside taps do not close it, and only cancel does.
 * The static show helper wires the listener and displays the dialog at four fifths of the display
 * width.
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

public class InputCenterDialog extends Dialog {

    private Context mContext;
    private OnDialogClickListener listener;
    private TextView tips;
    private RoundTextView sure;
    private RoundTextView cancel;
    private EditText input_content;

    public InputCenterDialog(Context context) {
        super(context, R.style.CenterDialogStyle);
        this.mContext = context;
        init();
    }

    /**
     * Inflates the layout, stores the views in fields for the getters, and wires both buttons. It
     * runs from the constructor and again from onCreate, and each run repoints the fields to the
     * newly inflated views.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_center_input, null);

        tips= view.findViewById(R.id.tips);
        sure = view.findViewById(R.id.confirm);
        cancel = view.findViewById(R.id.cancel);
        input_content = view.findViewById(R.id.input_content);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input made only of spaces counts as empty. In that case
                // the field's hint is shown as a toast and the listener is not called.
                String trim = input_content.getText().toString().trim();
                if (trim.isEmpty()){
                    ToastUtils.showToast(input_content.getHint().toString().trim());
                    return;
                }
                // The dialog is not dismissed here, so it stays up until the listener or cancel
                // closes it.
                if (listener != null)listener.sure(trim);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // The back key no longer closes the dialog.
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
        this.setCanceledOnTouchOutside(false);
        setContentView(init());
    }

    /**
     * Skipped while already visible. The window is shown first and then resized and centered.
     */
    public void showDialog() {
        if (!this.isShowing()) {
            show();

            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            // Four fifths of the display width in integer math: a 1080-pixel display gives 864.
            params.width = DisplayUtils.getDisplayWidth(mContext) * 4 / 5;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            this.getWindow().setAttributes(params);

            this.getWindow().setGravity(Gravity.CENTER);
        }
    }

    public static InputCenterDialog show(Context context, OnDialogClickListener listener) {
        InputCenterDialog dialog = new InputCenterDialog(context);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }


    public interface OnDialogClickListener {
        void sure(String content);
    }

    /**
     * These getters let callers change texts or read the field. They point at the displayed views
     * only after the first show, since onCreate inflates the layout again and replaces these
     * fields.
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
