/*
 * Shows a non-cancelable centered consent dialog. Its message text has two tappable spans that
 * open the service and privacy URLs in a routed web page, and its agree and reject buttons report
 * to an OnDialogClickListener and then close the dialog. The constructor and onCreate each run
 * init, and onCreate installs the view that this init returns. showDialog displays the window and
 * sizes it to four fifths of the display width, and every dismiss resets the status bar to light
 * mode. The static show method creates, wires and shows the dialog in one call.
 */
package com.calrenex.yinbaohui.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.utils.statusbar.StatusBarUtil;
import com.calrenex.yinbaohui.widget.DisplayUtils;

public class AgreeProtocolCenterDialog extends Dialog {
    private Activity activity;
    private TextView title_tv;
    private TextView message;
    private OnDialogClickListener listener;
    /**
     * URLs passed by the caller; each is sent as the "url" extra when its span is tapped.
     */
    private String service,privacy;

    public AgreeProtocolCenterDialog(Activity activity , String service, String privacy) {
        super(activity, R.style.CenterDialogStyle);
        this.activity=activity;
        this.service=service;
        this.privacy=privacy;
        init();
    }

    /**
     * Builds a fresh content view on each call and points the title and message fields at that
     * view's widgets, so those fields follow the most recent call.
     */
    private View init() {
        View view = View.inflate(activity, R.layout.dialog_center_agree_protocol, null);
        title_tv = view.findViewById(R.id.title_tv);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView cancel = view.findViewById(R.id.cancel);
        message = view.findViewById(R.id.message);


        String agreementText="欢迎您使用"+activity.getResources().getString(R.string.app_name)+"!\n" +
                "请充分阅读\"《用户协议》\"和\"《隐私政策》\"，点击“同意并继续”按钮代表您已同意前述协议及下列约定：" +
                "为了给您提供浏览服务和保障账号安全，我们会申请系统权限收集设备信息；\n" +
                "为了给您提供缓存服务，我们会申请系统存储权限。";

        SpannableString spannableString = new SpannableString(agreementText);
        // Each marker is 6 characters long including its book-title brackets, so the spans below
        // cover [index, index + 6); a marker starting at 20 gets a span over characters 20 to 25.
        int startIndex = agreementText.indexOf("《用户协议》");
        int startIndex2 = agreementText.indexOf("《隐私政策》");
        spannableString.setSpan(new ClickSpan(new ClickSpan.OnSpanClickListener() {
            @Override
            public void click() {
                ARouter.getInstance()
                        .build("/main/WebActivity")
                        .withString("url", service)
                        .withString("title", "用户协议")
                        .navigation();
            }
        }), startIndex, startIndex + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickSpan(new ClickSpan.OnSpanClickListener() {
            @Override
            public void click() {
                ARouter.getInstance()
                        .build("/main/WebActivity")
                        .withString("url", privacy)
                        .withString("title", "隐私协议")
                        .navigation();
            }
        }), startIndex2, startIndex2 + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        message.setText(spannableString);
        //意后需要把setMovementMethod方法调用了，否则点击事件不会有效果
        message.setMovementMethod(LinkMovementMethod.getInstance());

        // Both buttons do nothing while no listener is set, and setCancelable(false) also blocks
        // the back key, so a listener must be set for the user to leave the dialog.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.sure();
                    dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.reject();
                    dismiss();
                }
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
     * Acts only if the dialog is not already visible. An exception from show() is printed and the
     * window is still sized afterward. The width is four fifths of the display, so a
     * 1080-pixel-wide display gives 864, and the height wraps the content.
     */
    public void showDialog() {
        if (!isShowing()) {
            try {
                show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = DisplayUtils.getDisplayWidth(activity) * 4 / 5;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(layoutParams);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public static AgreeProtocolCenterDialog show(Activity activity,String service, String privacy, OnDialogClickListener listener) {
        AgreeProtocolCenterDialog centerConfirmDialog = new AgreeProtocolCenterDialog(activity,service,privacy);
        centerConfirmDialog.setListener(listener);
        centerConfirmDialog.showDialog();
        return centerConfirmDialog;
    }

    public interface OnDialogClickListener {
        void sure();

        void reject();

    }

    /**
     * Runs on every close, including those from the agree and reject buttons, so the light status
     * bar is restored each time.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        StatusBarUtil.setLightStatusBar(activity,true);
    }

    /**
     * Span drawn in blue with no underline that forwards taps to an optional callback; with a null
     * callback a tap only logs.
     */
    public static class ClickSpan extends ClickableSpan {
        private OnSpanClickListener listener;

        public ClickSpan(OnSpanClickListener listener){
            this.listener=listener;
        }
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);

            //设置颜色
            ds.setColor(Color.parseColor("#3F73FC"));

            //设置是否显示下划线
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View view) {
            Log.e("tag", "点击了！");
            if (listener!=null) {
                listener.click();
            }
        }

        public interface OnSpanClickListener{
            void click();
        }
    }

    /**
     * Sets the title on the title view found by the latest init call, and ignores the call when
     * that view was not found.
     */
    public void setTitle_tv(String title_tv1) {
        if (title_tv!=null) title_tv.setText(title_tv1);
    }
}
