package com.calrenex.yinbaohui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.calrenex.yinbaohui.R;

/**
 * Modal progress dialog: a spinner with a line of text under it. Back dismisses it, an outside
 * tap does not.
 */
public class LoadingDialog extends Dialog {

    private final TextView textView;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.widget_loading_dialog);
        setCanceledOnTouchOutside(false);
        textView = findViewById(R.id.loading_text);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * Shows the dialog unless it is already showing.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }
}
