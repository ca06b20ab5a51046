// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat): TextMessageHolder, written from its callers in this repo.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * Shows a message as text (text messages, and the summary of any other).
 */
public class TextMessageHolder extends MessageContentHolder {
    private final TextView text;

    public TextMessageHolder(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.tui_stub_msg_text);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tui_stub_message_text;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        text.setText(msg.onGetDisplayString());
    }
}
