// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat): C2CChatPresenter, written from its callers in this repo.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the messages of one C2C chat (oldest first, the last one the latest): loads the recent
 * history, adds what is sent and what arrives from the peer, and marks the chat read.
 */
public class C2CChatPresenter {
    private static final String TAG = "C2CChatPresenter";
    private static final int MSG_PAGE_COUNT = 20;

    private final List<TUIMessageBean> loadedMessageInfoList = new ArrayList<>();
    private ChatInfo chatInfo;
    private MessageRecyclerView messageRecyclerView;
    private V2TIMAdvancedMsgListener msgListener;

    /**
     * Starts listening for the peer's new messages.
     */
    public void initListener() {
        if (msgListener != null) {
            return;
        }
        msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (chatInfo == null || chatInfo.getId() == null || !chatInfo.getId().equals(msg.getUserID())) {
                    return;
                }
                loadedMessageInfoList.add(ChatMessageParser.parseMessage(msg));
                refreshView();
                markRead();
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    /**
     * Stops listening; the loaded messages stay readable.
     */
    public void destroy() {
        if (msgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
            msgListener = null;
        }
        messageRecyclerView = null;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public void setMessageRecyclerView(MessageRecyclerView messageRecyclerView) {
        this.messageRecyclerView = messageRecyclerView;
        messageRecyclerView.setMessages(loadedMessageInfoList);
    }

    /**
     * Loads the most recent messages of the chat and marks it read.
     */
    public void loadMessage() {
        // Only the latest page of 20 messages is fetched, and nothing fetches older pages. The
        // kit, by contrast, loads older history as the list is scrolled up.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), MSG_PAGE_COUNT, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                loadedMessageInfoList.clear();
                for (V2TIMMessage message : v2TIMMessages) {
                    loadedMessageInfoList.add(ChatMessageParser.parseMessage(message));
                }
                refreshView();
                markRead();
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatLog.e(TAG, "loadMessage failed, code = " + code + ", desc = " + desc);
            }
        });
    }

    /**
     * Sends the message to the chat's peer; once sent it joins the loaded list.
     */
    public void sendMessage(TUIMessageBean message, IUIKitCallback<TUIMessageBean> callback) {
        // The message joins the list only after the service reports success, and a failed one is
        // dropped. The kit, by contrast, shows it at once in a sending state and keeps a failed
        // one marked for resending.
        V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(), chatInfo.getId(), null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        loadedMessageInfoList.add(message);
                        refreshView();
                        if (callback != null) callback.onSuccess(message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIChatLog.e(TAG, "sendMessage failed, code = " + code + ", desc = " + desc);
                        if (callback != null) callback.onError(TAG, code, desc);
                    }
                });
    }

    public List<TUIMessageBean> getLoadedMessageInfoList() {
        return loadedMessageInfoList;
    }

    private void refreshView() {
        if (messageRecyclerView != null) {
            messageRecyclerView.refresh();
        }
    }

    private void markRead() {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
    }
}
