/*
 * Shows a bottom sheet offering camera, album or cancel, and reports the first two choices to a
 * listener. The static show() applies the bottom dialog style, sets the listener and calls
 * showDialog, which stretches the window to the full display width after showing it. Every button
 * dismisses the dialog; camera and album call the listener first. Cancel and outside touches close
 * it without any callback.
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

public class SelectOrCameraPhotoDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;

    public SelectOrCameraPhotoDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        init();
    }

    /**
     * Called from the constructor and again from onCreate. Only the view built in onCreate is set
     * as content, and each call wires up its own buttons.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_select_or_camera_photo, null);

        TextView camera = view.findViewById(R.id.camera);
        TextView photo = view.findViewById(R.id.photo);
        TextView cancel = view.findViewById(R.id.cancel);

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.camera();
                }
                dismiss();
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.album();
                }
                dismiss();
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
            // The sizing below runs only after show(). Calling showDialog on a dialog that is
            // already showing changes nothing.
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = DisplayUtils.getDisplayWidth(mContext);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public static SelectOrCameraPhotoDialog show(Context context, OnDialogClickListener listener) {
        SelectOrCameraPhotoDialog dialog = new SelectOrCameraPhotoDialog(context, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    /**
     * There is no cancel callback, so a listener cannot tell a cancel tap from an outside touch;
     * both just dismiss.
     */
    public interface OnDialogClickListener {
        void camera();

        void album();
    }
}
