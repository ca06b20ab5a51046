// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat): MessageBaseHolder, written from its callers in this repo.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickCustomListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One row of the message list (layout tui_stub_message_item): the send time above a bubble,
 * msgContentFrame, on the right for own messages and on the left for the peer's. The constructor
 * inflates getVariableLayout() into the bubble, so subclasses can find their views right after
 * super(itemView).
 */
public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    public FrameLayout msgContentFrame;
    /** Taps on custom cards; set by the list before each bind. */
    public OnItemClickCustomListener onItemClickCustomListener = new OnItemClickCustomListener() {
    };
    protected TextView timeText;
    protected LinearLayout contentRow;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        timeText = itemView.findViewById(R.id.tui_stub_msg_time);
        contentRow = itemView.findViewById(R.id.tui_stub_msg_row);
        msgContentFrame = itemView.findViewById(R.id.tui_stub_msg_content_fl);
        if (getVariableLayout() != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame);
        }
    }

    /**
     * Layout of the bubble's content.
     */
    public abstract int getVariableLayout();

    public void layoutViews(TUIMessageBean msg, int position) {
        long seconds = msg.getV2TIMMessage() == null ? 0 : msg.getV2TIMMessage().getTimestamp();
        timeText.setText(seconds == 0 ? "" : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000)));
        boolean self = msg.isSelf();
        contentRow.setGravity(self ? Gravity.END : Gravity.START);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(ScreenUtil.dip2px(8));
        bubble.setColor(self ? Color.parseColor("#D6E4FF") : Color.WHITE);
        msgContentFrame.setBackground(bubble);
    }
}
