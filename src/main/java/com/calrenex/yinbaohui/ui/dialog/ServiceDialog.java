/*
 * Shows a full-width bottom sheet with a call-service button and a cancel button, which an outside
 * touch can also close. The static show() builds it with the bottom style, sets the listener and
 * calls showDialog, which sizes the window after showing it. The call button dismisses first and
 * then calls callService; cancel only dismisses.
 */
package com.calrenex.yinbaohui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.widget.DisplayUtils;

public class ServiceDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;
    /**
     * Reassigned by every init call. Once onCreate has run it points at the text view in the
     * displayed layout; before that it refers to the layout inflated by the constructor.
     */
    private TextView phone_number;

    public ServiceDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        init();
    }

    /**
     * Runs from the constructor and again from onCreate; only the view returned in onCreate
     * becomes the content.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_service, null);
        phone_number = (TextView) view.findViewById(R.id.phone_number);
        TextView confirm = view.findViewById(R.id.call_service_tv);
        TextView cancel = view.findViewById(R.id.cancel);


        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.callService();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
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
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = DisplayUtils.getDisplayWidth(mContext);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public static ServiceDialog show(Context context, OnDialogClickListener listener) {
        ServiceDialog dialog = new ServiceDialog(context, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    public TextView getPhone_number() {
        return phone_number;
    }

    /**
     * Replacing the field does not change what the dialog shows; it only changes what
     * getPhone_number returns.
     */
    public void setPhone_number(TextView phone_number) {
        this.phone_number = phone_number;
    }

    public interface OnDialogClickListener {
        void callService();
    }
}
