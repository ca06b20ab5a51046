/*
 * Centered confirmation dialog with a title, a confirm button that only calls the listener's sure,
 * and a cancel button that closes it. Neither the back key nor an outside tap closes it, so after
 * sure the caller must dismiss it if it should close. Every dismissal also switches the host
 * activity's status bar back to light mode. showDialog shows the dialog once, prints and ignores
 * any failure from show, and sizes the window to four fifths of the display width.
 */
package com.calrenex.yinbaohui.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.utils.statusbar.StatusBarUtil;
import com.calrenex.yinbaohui.widget.DisplayUtils;

public class TipsCenterDialog extends Dialog {
    private OnDialogClickListener listener;
    private Context mContext;
    private Activity activity;
    private TextView title_tv;

    public TipsCenterDialog(Activity activity,
                            Context context) {
        super(context, R.style.CenterDialogStyle);
        this.mContext = context;
        this.activity = activity;
        init();
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_del_user, null);
        title_tv = (TextView) view.findViewById(R.id.title_tv);
        RoundTextView tvOk = view.findViewById(R.id.confirm);
        RoundTextView tvCancle = view.findViewById(R.id.cancel);
        // Confirm leaves the dialog open; closing it after the action is left to the listener.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.sure();
                }
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With the back key disabled here and outside taps disabled in onCreate, only cancel or an
        // explicit dismiss closes the dialog.
        setCancelable(false);
        return view;
    }

    /**
     * Sets the title text only when the title view was found.
     */
    public void setTitle_tv(String title){
        if(title_tv != null){
            title_tv.setText(title);
        }
    }

    public interface OnDialogClickListener {
        void sure();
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

    public void showDialog() {
        if (!this.isShowing()) {
            // A failure from show is only printed, and the sizing below still runs.
            try {
                this.show();
            }catch (Exception e){
                e.printStackTrace();
            }

            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            // Four fifths of the display width with integer division: 1080 pixels gives 864.
            params.width = (DisplayUtils.getDisplayWidth(mContext) * 4) / 5;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            this.getWindow().setAttributes(params);
            this.getWindow().setGravity(Gravity.CENTER);
        }
    }

    public static TipsCenterDialog show(Activity activity,
                                        Context context,
                                        OnDialogClickListener listener) {
        TipsCenterDialog dialog = new TipsCenterDialog(activity, context);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    /**
     * Every dismissal, whether from cancel or from a caller, restores the light status bar on the
     * activity given to the constructor.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        StatusBarUtil.setLightStatusBar(activity, true);
    }
}
