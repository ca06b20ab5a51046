/*
 * Bottom sheet with two WeChat share targets and a cancel button; each share button notifies the
 * optional listener and then sends the same link through WXShare, using the app name as both title
 * and description. init inflates and wires the layout, and onCreate calls it again to get the
 * content view. showDialog shows the sheet only when it is not already showing and then stretches
 * it to the display width at the bottom. The static show builds the dialog, registers the listener
 * and shows it in one call.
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
import com.calrenex.yinbaohui.wxapi.WXShare;

public class ShareDialog extends Dialog {
    private OnDialogClickListener listener;
    private Context mContext;

    public ShareDialog(Context context, int theme) {
        super(context,theme);
        this.mContext = context;
        init();
    }

    /**
     * Link sent by both share buttons.
     */
    String shareUrl = "http://web.appserver.example/";
    /**
     * Each call inflates and wires a new view tree; the tree returned to onCreate is the one set
     * as the content view.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_share, null);
        TextView wx_friend = view.findViewById(R.id.wx_friend);
        TextView wx_circle = view.findViewById(R.id.wx_circle);
        TextView cancel = view.findViewById(R.id.cancel);
        wx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.shareFriend();
                }
                // This button closes the sheet before sharing with a first argument of 0; the
                // circle button shares with 1 and closes afterwards.
                dismiss();
                WXShare wxShare = new WXShare(mContext);
                //分享链接
                wxShare.wechatShare(0,shareUrl, mContext.getResources().getString(R.string.app_name),
                        mContext.getResources().getString(R.string.app_name), null);
            }
        });
        wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.shareCircle();
                }
                WXShare wxShare = new WXShare(mContext);
                //分享链接
                wxShare.wechatShare(1,shareUrl, mContext.getResources().getString(R.string.app_name),
                        mContext.getResources().getString(R.string.app_name), null);
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    public interface OnDialogClickListener {
        void shareFriend();
        void shareCircle();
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
        // Tapping outside the sheet closes it.
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        if (!this.isShowing()) {
            this.show();
            // Attributes are set after show so that they apply to the created window: full display
            // width in pixels, height wrapping the content.
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.width = DisplayUtils.getDisplayWidth(mContext);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            this.getWindow().setAttributes(params);
            this.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Uses the bottom sheet style, sets the listener before showing and returns the dialog so the
     * caller can dismiss it later.
     */
    public static ShareDialog show(Context context, OnDialogClickListener listener) {
        ShareDialog dialog = new ShareDialog(context, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }
}
