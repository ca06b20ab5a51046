/*
 * A centered, non-cancelable dialog with a title, a confirm button and a cancel button, sized to
 * four fifths of the display width once shown. The layout is inflated once in the constructor and
 * again in onCreate, where the second copy becomes the content and title_tv is rebound to it.
 * Closing the dialog also sets the host activity's status bar back to the light style.
 */
package com.calrenex.yinbaohui.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.utils.statusbar.StatusBarUtil;
import com.calrenex.yinbaohui.widget.DisplayUtils;

public class MianShiYaoQingDialog extends Dialog {

    private TextView title_tv;

    private OnDialogClickListener listener;
    private Context mContext;
    /**
     * The activity whose status bar dismiss() restores; it is kept apart from the context used for
     * the theme and for inflation.
     */
    private Activity mAc;


    public MianShiYaoQingDialog(Activity context, Context contextN) {
        super(contextN, R.style.CenterDialogStyle);
        this.mContext = contextN;
        this.mAc = context;
        init();
    }

    /**
     * Binds the title view and wires the buttons; the cancel button simply closes the dialog.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_mianshi_yaoqing, null);
        title_tv = view.findViewById(R.id.title_tv);
        RoundTextView confirmTv = view.findViewById(R.id.confirm);
        RoundTextView exitTv = view.findViewById(R.id.cancel);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        exitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // The back key cannot close the dialog, and onCreate disables outside touches as well.
        setCancelable(false);
        return view;
    }


    public interface OnDialogClickListener {
        void sure(String connect);

        void cancel();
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
     * Has no effect if the dialog is already showing. After show(), the width becomes four fifths
     * of the display (1080 px gives 864 px) and the height wraps the content, centered.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = DisplayUtils.getDisplayWidth(mContext) * 4 / 5;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(attributes);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public static MianShiYaoQingDialog show(Activity context, Context contextN, OnDialogClickListener listener) {
        MianShiYaoQingDialog dialog = new MianShiYaoQingDialog(context, contextN);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    /**
     * The cancel button ends up here too, so the light status bar is reapplied to the activity
     * each time the dialog closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        StatusBarUtil.setLightStatusBar(mAc, true);
    }

    /**
     * Has no effect if the title view is missing from the layout.
     */
    public void setTitle_tv(String s) {
        if (title_tv != null) {
            title_tv.setText(s);
        }
    }
}
