/*
 * Centered modal form for an interview invitation. It has a time field filled from a date-time
 * picker, name and telephone labels, an editable address, a collapsible extra section and a
 * required remark. Confirm checks that the time and the remark are non-blank, then calls
 * OnDialogClickListener.sure with no arguments and dismisses. Callers therefore read the entered
 * values through the getters. The static show helper builds the form, sets the listener and shows
 * it at four fifths of the display width, and back presses and outside taps do not close it.
 */
package com.calrenex.yinbaohui.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.utils.ToastUtils;
import com.calrenex.yinbaohui.widget.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class InterviewInvitationCenterDialog extends Dialog {

    private Context mContext;
    private OnDialogClickListener listener;

    private TextView title_tv;
    private TextView mTime;
    private ImageView mOption;
    private TextView mName;
    private TextView mTelephone;
    private EditText mAddress;
    private LinearLayout mMoreLl;
    private EditText mInputContent;
    private TextView num;
    private RoundTextView mCancel;
    private RoundTextView mConfirm;
    private Activity activity;

    /**
     * Call this after the dialog is shown. onCreate inflates the layout again and repoints
     * title_tv, so text set earlier lands on a view that is not displayed.
     */
    public void setTitle_tv(String s){
        if (title_tv != null){
            title_tv.setText(s);
        }
    }

    /**
     * The getters expose the form views so callers can prefill or read them. Like the title, they
     * refer to the displayed views only once onCreate has run.
     */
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

    public RoundTextView getmCancel() {
        return mCancel;
    }

    public RoundTextView getmConfirm() {
        return mConfirm;
    }

    public TextView getNum() {
        return num;
    }


    /**
     * The Context supplies the theme and the inflater. init runs here so the getters are non-null
     * right after construction, though onCreate later swaps in new views.
     */
    public InterviewInvitationCenterDialog(Activity activity, Context context) {
        super(context, R.style.CenterDialogStyle);
        this.mContext = context;
        this.activity = activity;
        init();
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_center_interview_invitation, null);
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
        mConfirm = view.findViewById(R.id.confirm);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Time is checked before the remark, so with both empty only the time prompt
                // appears. Either failure returns early and keeps the dialog open.
                if (mTime.getText().toString().trim().isEmpty()){
                    ToastUtils.toast("请选择面试时间");
                    return;
                }
                if (mInputContent.getText().toString().trim().isEmpty()){
                    ToastUtils.toast("请请填写面试备注");
                    return;
                }

                // sure receives no data, and the dialog closes right after it returns, so values
                // must be read inside it.
                if (listener != null){
                    listener.sure();
                }
                dismiss();
            }
        });

        mOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the extra section and swaps the arrow icon to match the new visibility.
                if (mMoreLl.getVisibility() == View.VISIBLE){
                    mOption.setImageResource(R.mipmap.icon_mianshiyaoqing_down2);
                    mMoreLl.setVisibility(View.GONE);
                }else {
                    mMoreLl.setVisibility(View.VISIBLE);
                    mOption.setImageResource(R.mipmap.icon_mianshiyaoqing_down);
                }

            }
        });

        mTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the time text opens the picker, which writes its result back into this
                // same view.
                selectDieDate(mTime);
            }
        });

        // The back key no longer closes the dialog, leaving cancel and a successful confirm as the
        // ways out.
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
        this.setCanceledOnTouchOutside(false);
        setContentView(init());
    }

    /**
     * Skipped if already visible. The window is shown before its attributes change, and the width
     * is four fifths of the display, so 1080 pixels gives 864.
     */
    public void showDialog() {
        if (!this.isShowing()) {
            show();

            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.width = DisplayUtils.getDisplayWidth(mContext) * 4 / 5;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            this.getWindow().setAttributes(params);

            this.getWindow().setGravity(Gravity.CENTER);
        }
    }

    public static InterviewInvitationCenterDialog show(Activity activity, Context context, OnDialogClickListener listener) {
        InterviewInvitationCenterDialog dialog = new InterviewInvitationCenterDialog(activity, context);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }


    public interface OnDialogClickListener {
        void sure();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    private TimePickerView pvTime;
    /**
     * Builds a new picker on each call and then shows it. The picker is limited to the span from
     * the current moment to the last day of next year. It opens on the current time and shows year
     * through minute without seconds.
     */
    private void selectDieDate(TextView dateTv){
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar currentDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from zero, so 11 here means the twelfth month of next year.
        endDate.set(startDate.get(Calendar.YEAR) + 1,11,31);

        pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes the pick in yyyy-MM-dd HH:mm form, so hour 9 and minute 5 appear as
                // 09:05.
                dateTv.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(14)
                .setTitleSize(16)
                .setTitleText("请选择面试时间")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#3F73FC"))
                .setCancelColor(Color.parseColor("#969799"))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(Color.parseColor("#666666"))
                .setDate(currentDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        if (pvTime.isShowing()) {
            pvTime.dismiss();
            pvTime.show();
        }

        pvTime.show();
    }
    /**
     * Builds a new SimpleDateFormat on each call with the device's default locale and time zone.
     * Hours use the 24-hour clock and minutes are zero-padded.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }


}
