// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat): InputView, written from its callers in this repo.
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

/**
 * The input bar (layout tui_stub_chat_input): 常用语 opens the common-terms panel, 位置 asks the
 * listener to send a location, 发送 sends the typed text.
 */
public class InputView extends LinearLayout {

    /**
     * What the app does for the input bar's actions.
     */
    public interface OnInputViewListener {
        void sendLocation();
    }

    private final TIMMentionEditText input;
    private final View commonTermsPanel;
    private ChatView chatView;
    private OnInputViewListener onInputViewListener;

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.tui_stub_chat_input, this);
        input = findViewById(R.id.chat_message_input);
        commonTermsPanel = findViewById(R.id.tui_stub_common_terms_panel);

        findViewById(R.id.tui_stub_input_common_terms).setOnClickListener(v ->
                commonTermsPanel.setVisibility(commonTermsPanel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        findViewById(R.id.tui_stub_input_location).setOnClickListener(v -> {
            if (onInputViewListener != null) {
                onInputViewListener.sendLocation();
            }
        });
        findViewById(R.id.tui_stub_input_send).setOnClickListener(v -> sendText());
    }

    private void sendText() {
        String text = getInputText();
        // Blank input sends nothing.
        if (text.trim().isEmpty() || chatView == null) {
            return;
        }
        chatView.sendMessage(ChatMessageBuilder.buildTextMessage(text), false);
        input.setText("");
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    public void setOnInputViewListener(OnInputViewListener onInputViewListener) {
        this.onInputViewListener = onInputViewListener;
    }

    public String getInputText() {
        return input.getText().toString();
    }

    public void setInputText(String text) {
        input.setText(text);
    }
}
