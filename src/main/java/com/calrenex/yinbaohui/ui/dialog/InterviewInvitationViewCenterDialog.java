/*
 * A centered, non-cancelable dialog for an interview invitation. It shows a time, a name, a
 * telephone number, an editable address and an extra-content section that can be expanded. The
 * constructor inflates and wires the layout once, and onCreate inflates it again through init() as
 * the content, so the view fields and their click handlers then refer to that second layout.
 * Confirm needs a non-blank time before it calls the listener's sure(), refuse calls refuse(), and
 * cancel only closes. The static show() sets the listener before showing, so the buttons can reach
 * it.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.utils.ToastUtils;
import com.calrenex.yinbaohui.widget.DisplayUtils;

public class InterviewInvitationViewCenterDialog extends Dialog {

    private TextView title_tv;
    private TextView mTime;
    private ImageView mOption;
    private TextView mName;
    private TextView mTelephone;
    private EditText mAddress;
    private LinearLayout mMoreLl;
    private EditText mInputContent;
    private ImageView mCancel;
    private RoundTextView mConfirm;
    private TextView num;
    /**
     * Receives refuse and confirm clicks; when it is null those buttons only close the dialog,
     * though confirm still checks the time first.
     */
    private OnDialogClickListener listener;
    private Context mContext;
    private Activity activity;
    private RoundTextView refuse;
    private LinearLayout bottom_ll;
    private TimePickerView pvTime;

    public LinearLayout getBottom_ll() {
        return bottom_ll;
    }

    public void setBottom_ll(LinearLayout bottom_ll) {
        this.bottom_ll = bottom_ll;
    }

    /**
     * Has no effect if the title view was not found in the layout.
     */
    public void setTitle_tv(String s) {
        if (title_tv != null) {
            title_tv.setText(s);
        }
    }

    public TextView getmTime() {
        return mTime;
    }

    public ImageView getmOption() {
        return mOption;
    }

    public TextView getmName() {
        return mName;
    }

    public TextView getmTelephone() {
        return mTelephone;
    }

    public EditText getmAddress() {
        return mAddress;
    }

    public LinearLayout getmMoreLl() {
        return mMoreLl;
    }

    public EditText getmInputContent() {
        return mInputContent;
    }

    public ImageView getmCancel() {
        return mCancel;
    }

    public RoundTextView getmConfirm() {
        return mConfirm;
    }

    public TextView getNum() {
        return num;
    }

    /**
     * Calls init() at once, so the getters return bound views before the dialog is first shown.
     */
    public InterviewInvitationViewCenterDialog(Activity activity, Context context) {
        super(context, R.style.CenterDialogStyle);
        this.mContext = context;
        this.activity = activity;
        init();
    }

    /**
     * Inflates the layout, binds every view field and attaches the button handlers, then returns
     * the root view so onCreate can use it as content.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_center_view_interview_invitation, null);
        title_tv = view.findViewById(R.id.title_tv);
        mTime = view.findViewById(R.id.time);
        mOption = view.findViewById(R.id.option);
        mName = view.findViewById(R.id.name);
        mTelephone = view.findViewById(R.id.telephone);
        mAddress = view.findViewById(R.id.address);
        mMoreLl = view.findViewById(R.id.more_ll);
        mInputContent = view.findViewById(R.id.input_content);
        num = view.findViewById(R.id.num);
        mCancel = view.findViewById(R.id.cancel);
        refuse = view.findViewById(R.id.refuse);
        bottom_ll = view.findViewById(R.id.bottom_ll);
        mConfirm = view.findViewById(R.id.confirm);
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.refuse();
                }
                // Dismisses after notifying, so the listener runs while the dialog is still on
                // screen.
                dismiss();

            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank or whitespace-only time stops here with a toast and leaves the dialog
                // open; the listener is not called.
                if (mTime.getText().toString().trim().isEmpty()) {
                    ToastUtils.toast("请选择面试时间");
                    return;
                }

                if (listener != null) {
                    listener.sure();
                }
                dismiss();

            }
        });
        mOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visible becomes GONE with the collapsed icon; anything else is made visible with
                // the expanded icon.
                if (mMoreLl.getVisibility() == View.VISIBLE) {
                    mOption.setImageResource(R.mipmap.icon_mianshiyaoqing_down2);
                    mMoreLl.setVisibility(View.GONE);
                } else {
                    mMoreLl.setVisibility(View.VISIBLE);
                    mOption.setImageResource(R.mipmap.icon_mianshiyaoqing_down);
                }
            }
        });

        // The back key does not close the dialog, and onCreate also blocks outside touches, so
        // only the buttons dismiss it.
        setCancelable(false);
        return view;
    }


    public interface OnDialogClickListener {
        void refuse();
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
        // Inflates a fresh layout through init() and makes it the content; the view fields now
        // point at this layout.
        setContentView(init());
    }

    public void showDialog() {
        // Repeated calls while visible do nothing. After show(), the width is set to four fifths
        // of the display (a 1080 px display gives 864 px), the height wraps the content and the
        // window is centered.
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = DisplayUtils.getDisplayWidth(mContext) * 4 / 5;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(attributes);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * Builds the dialog, attaches the listener before showing and returns it, so callers can fill
     * the fields through the getters.
     */
    public static InterviewInvitationViewCenterDialog show(Activity activity, Context context, OnDialogClickListener listener) {
        InterviewInvitationViewCenterDialog dialog = new InterviewInvitationViewCenterDialog(activity, context);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
