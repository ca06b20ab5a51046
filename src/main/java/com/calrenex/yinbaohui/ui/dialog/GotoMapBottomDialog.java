/*
 * Bottom sheet listing three map choices and a cancel entry. Picking a choice calls the matching
 * OnDialogClickListener method and then closes the sheet. The static show helper builds the sheet
 * with the bottom style, attaches the listener and calls showDialog. showDialog shows the window
 * and then stretches it to the display width, with content height, at the bottom edge. Tapping
 * outside closes it.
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

public class GotoMapBottomDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private OnDialogClickListener listener;

    public GotoMapBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
    }

    /**
     * Inflates the layout and routes the three map labels to this class's onClick, while cancel
     * goes straight to dismiss. The returned view is what onCreate installs as content.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_bottom_gotomap, null);

        TextView amap_tv = view.findViewById(R.id.amap_tv);
        TextView baidu_tv = view.findViewById(R.id.baidu_tv);
        TextView tencent_tv = view.findViewById(R.id.tencent_tv);
        TextView cancel = view.findViewById(R.id.cancel);

        amap_tv.setOnClickListener(this);
        baidu_tv.setOnClickListener(this);
        tencent_tv.setOnClickListener(this);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    /**
     * Does nothing when already showing. Otherwise it shows first, then sets full display width,
     * wrap-content height and bottom gravity on the window.
     */
    public void showDialog() {
        if (!this.isShowing()) {
            show();

            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.width = DisplayUtils.getDisplayWidth(mContext);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;


            this.getWindow().setAttributes(params);

            this.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Builds, wires and shows in one call, returning the dialog so the caller can dismiss it
     * later.
     */
    public static GotoMapBottomDialog show(Context context, OnDialogClickListener listener) {
        GotoMapBottomDialog dialog = new GotoMapBottomDialog(context, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();

        return dialog;
    }

    /**
     * Dispatches on the clicked view's id, and each listener call is skipped when no listener is
     * set. The sheet is dismissed after every click that reaches here.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.amap_tv) {
            if (listener != null)listener.amap();
        } else if (id == R.id.baidu_tv) {
            if (listener != null)listener.baidu();
        } else if (id == R.id.tencent_tv) {
            if (listener != null)listener.tencent();
        }
        dismiss();
    }

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void amap();
        void baidu();
        void tencent();
    }

}
