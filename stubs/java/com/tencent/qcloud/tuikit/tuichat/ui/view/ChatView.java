// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat): ChatView, written from its callers in this repo.
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;

/**
 * The chat view: the app's header (exchange buttons, job card, resume card), the message list and
 * the input bar with its common-terms panel (layout tui_stub_chat_view).
 */
public class ChatView extends LinearLayout {

    /**
     * The app's context of a chat, attached as JSON to every message sent from this view. sayHi is
     * 1 before and 2 after the peer has written.
     */
    public static class MsgExtra {
        private String jobId;
        private String resumeId;
        private String companyId;
        private String userId;
        private int sayHi;

        public MsgExtra(String jobId, String resumeId, String companyId, String userId, int sayHi) {
            this.jobId = jobId;
            this.resumeId = resumeId;
            this.companyId = companyId;
            this.userId = userId;
            this.sayHi = sayHi;
        }
    }

    private final MessageRecyclerView messageLayout;
    private final InputView inputLayout;
    private C2CChatPresenter presenter;
    private ChatInfo chatInfo;
    private MsgExtra msgExtra;
    /** Input text when the chat opened; a draft is saved only if the text changed from it. */
    private String openedDraft = "";

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.tui_stub_chat_view, this);
        messageLayout = findViewById(R.id.tui_stub_chat_message_layout);
        inputLayout = findViewById(R.id.tui_stub_chat_input_layout);
        inputLayout.setChatView(this);
    }

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
        presenter.setMessageRecyclerView(messageLayout);
    }

    /**
     * Puts the chat's draft, if any, into the input.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo.getDraftText() != null) {
            openedDraft = chatInfo.getDraftText();
            inputLayout.setInputText(openedDraft);
        }
    }

    public void setMsgExtra(MsgExtra msgExtra) {
        this.msgExtra = msgExtra;
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    /**
     * Sends the message to the chat's peer with the current MsgExtra; a failure is toasted.
     * retry makes no difference: a failed message is not kept.
     */
    public void sendMessage(TUIMessageBean msg, boolean retry) {
        if (msg == null || presenter == null) {
            return;
        }
        if (msgExtra != null) {
            msg.getV2TIMMessage().setCloudCustomData(new Gson().toJson(msgExtra));
        }
        presenter.sendMessage(msg, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage("发送失败：" + errMsg);
            }
        });
    }

    /**
     * Keeps the unsent input as the conversation's draft, when it changed since the chat opened.
     */
    public void saveDraft() {
        String text = inputLayout.getInputText();
        if (chatInfo == null || chatInfo.getId() == null || text.equals(openedDraft)) {
            return;
        }
        openedDraft = text;
        V2TIMManager.getConversationManager().setConversationDraft("c2c_" + chatInfo.getId(), text, null);
    }
}
