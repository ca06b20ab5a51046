/*
 * Shows a centered, non-cancelable dialog with a text field for reporting a company, and hands the
 * trimmed text to a listener. The static show() builds the dialog, sets the listener and calls
 * showDialog, which shows the window and then sizes it to four fifths of the display width. The
 * confirm button refuses empty input with a toast and otherwise calls sure without dismissing, so
 * closing after a send is left to the listener or the caller. The cancel button calls cancel and
 * then dismisses.
 */
package com.calrenex.yinbaohui.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.utils.ToastUtils;
import com.calrenex.yinbaohui.widget.DisplayUtils;

public class ReportDialog extends Dialog {
    private Context mContext;
    private Activity activity;
    private OnDialogClickListener listener;

    public ReportDialog(Activity activity, Context context) {
        super(context, R.style.CenterDialogStyle);
        mContext = context;
        this.activity = activity;
        init();
    }

    /**
     * Runs from the constructor and again from onCreate. Each call inflates a new view and
     * attaches its own click handlers, and only the view returned during onCreate becomes the
     * content.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_report_company, null);

        final RoundTextView leftBtn = view.findViewById(R.id.confirm);
        final RoundTextView rightBtn = view.findViewById(R.id.cancel);
        final EditText input_nickname = view.findViewById(R.id.input_content);

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, input made only of spaces counts as empty and gets the
                // toast below.
                String content = input_nickname.getText().toString().trim();
                if (content.isEmpty()) {
                    ToastUtils.showToast("请输入反馈内容");
                    return;
                }
                if (listener != null) {
                    listener.sure(content);
                }
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.cancel();
                }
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
        // Together with setCancelable(false) in init, neither a back press nor an outside touch
        // closes the dialog, so only the cancel button or code can.
        setCanceledOnTouchOutside(false);
        setContentView(init());
    }

    public void showDialog() {
        if (!isShowing()) {
            try {
                show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Multiplying before dividing keeps integer precision: a 1080-pixel display gives 1080
            // * 4 / 5 = 864 pixels.
            params.width = DisplayUtils.getDisplayWidth(mContext) * 4 / 5;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public static ReportDialog show(Activity activity, Context context, OnDialogClickListener listener) {
        ReportDialog dialog = new ReportDialog(activity, context);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    public interface OnDialogClickListener {
        void sure(String content);

        void cancel();
    }
}
