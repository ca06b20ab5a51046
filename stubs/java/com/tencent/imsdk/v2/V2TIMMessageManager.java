// Stand-in for the chat service SDK (com.tencent.imsdk.v2): V2TIMMessageManager, written from its callers in this repo.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Creates, sends and reads C2C messages in the in-process store. A sent message lands at once in
 * the sender's and the receiver's conversation (the receiver's unread count goes up); the receive
 * listeners hear it on the main thread if the receiver is the user logged in by then.
 */
public class V2TIMMessageManager {
    private static final int ERR_NOT_LOGIN = 6014;
    private static final int ERR_INVALID_PARAMETERS = 6017;

    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        message.textElem = new V2TIMTextElem(text);
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        message.customElem = new V2TIMCustomElem(data, description, extension);
        return message;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        message.imageElem = new V2TIMImageElem(imagePath);
        return message;
    }

    /**
     * Sends to one user (groups are not supported); priority, online-only and push info do not
     * matter here. Returns the message id.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // A non-empty groupID fails with 6017 and stores nothing, whereas the real SDK sends the
        // message to that group.
        if (groupID != null && !groupID.isEmpty()) {
            V2TIMManager.fail(callback, ERR_INVALID_PARAMETERS, "group messages are not supported");
            return message.getMsgID();
        }
        return send(message, receiver, callback);
    }

    String send(V2TIMMessage message, String receiver, V2TIMValueCallback<V2TIMMessage> callback) {
        String sender = V2TIMManager.getInstance().getLoginUser();
        if (sender == null) {
            V2TIMManager.fail(callback, ERR_NOT_LOGIN, "sdk not login");
            return message.getMsgID();
        }
        if (receiver == null || receiver.isEmpty()) {
            V2TIMManager.fail(callback, ERR_INVALID_PARAMETERS, "invalid receiver");
            return message.getMsgID();
        }
        boolean senderNew;
        boolean receiverNew;
        // The receiver's copy, which is the very same object, and the receiver's unread count are
        // written here in this process, while the real SDK hands the message to the service for
        // delivery to the receiver's device.
        synchronized (LocalStore.class) {
            senderNew = LocalStore.get(sender, receiver) == null;
            receiverNew = LocalStore.get(receiver, sender) == null;
            message.sender = sender;
            message.receiver = receiver;
            message.timestamp = System.currentTimeMillis() / 1000;
            long order = LocalStore.nextSeq();
            LocalStore.Conv mine = LocalStore.getOrCreate(sender, receiver);
            mine.messages.add(message);
            mine.orderKey = order;
            if (!receiver.equals(sender)) {
                LocalStore.Conv theirs = LocalStore.getOrCreate(receiver, sender);
                theirs.messages.add(message);
                theirs.orderKey = order;
                theirs.unread++;
            }
        }
        V2TIMManager.runOnMain(() -> {
            if (callback != null) callback.onSuccess(message);
            deliver(message, senderNew, receiverNew);
        });
        return message.getMsgID();
    }

    /**
     * Runs on the main thread: tells the listeners of whoever is logged in now.
     */
    private void deliver(V2TIMMessage message, boolean senderNew, boolean receiverNew) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            return;
        }
        if (me.equals(message.sender)) {
            V2TIMManager.getConversationManager().notifyChanged(me, message.receiver, senderNew, false);
        } else if (me.equals(message.receiver)) {
            for (V2TIMAdvancedMsgListener listener : listeners) {
                listener.onRecvNewMessage(message);
            }
            V2TIMManager.getConversationManager().notifyChanged(me, message.sender, receiverNew, true);
        }
    }

    /**
     * Up to count messages with the user, older than lastMsg (null = from the newest), oldest
     * first.
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            V2TIMManager.fail(callback, ERR_NOT_LOGIN, "sdk not login");
            return;
        }
        List<V2TIMMessage> page;
        synchronized (LocalStore.class) {
            LocalStore.Conv conv = LocalStore.get(me, userID);
            List<V2TIMMessage> all = conv == null ? Collections.<V2TIMMessage>emptyList() : conv.messages;
            int end = all.size();
            if (lastMsg != null && all.indexOf(lastMsg) >= 0) {
                end = all.indexOf(lastMsg);
            }
            page = new ArrayList<>(all.subList(Math.max(0, end - count), end));
        }
        V2TIMManager.runOnMain(() -> {
            if (callback != null) callback.onSuccess(page);
        });
    }

    /**
     * Removes the messages from the logged-in user's conversations only.
     */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            V2TIMManager.fail(callback, ERR_NOT_LOGIN, "sdk not login");
            return;
        }
        List<String> changed = new ArrayList<>();
        synchronized (LocalStore.class) {
            for (LocalStore.Conv conv : LocalStore.list(me)) {
                if (conv.messages.removeAll(messages)) {
                    changed.add(conv.peer);
                }
            }
        }
        V2TIMManager.succeed(callback);
        for (String peer : changed) {
            V2TIMManager.getConversationManager().notifyChanged(me, peer, false, false);
        }
    }

    /**
     * Empties the logged-in user's conversation with the user; the conversation itself stays.
     */
    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            V2TIMManager.fail(callback, ERR_NOT_LOGIN, "sdk not login");
            return;
        }
        boolean hadUnread;
        synchronized (LocalStore.class) {
            LocalStore.Conv conv = LocalStore.get(me, userID);
            if (conv == null) {
                V2TIMManager.fail(callback, ERR_INVALID_PARAMETERS, "conversation not found");
                return;
            }
            hadUnread = conv.unread > 0;
            conv.messages.clear();
            conv.unread = 0;
        }
        V2TIMManager.succeed(callback);
        V2TIMManager.getConversationManager().notifyChanged(me, userID, false, hadUnread);
    }

    /**
     * Clears the unread count of the logged-in user's conversation with the user.
     */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            V2TIMManager.fail(callback, ERR_NOT_LOGIN, "sdk not login");
            return;
        }
        boolean hadUnread = false;
        synchronized (LocalStore.class) {
            LocalStore.Conv conv = LocalStore.get(me, userID);
            if (conv != null && conv.unread > 0) {
                conv.unread = 0;
                hadUnread = true;
            }
        }
        V2TIMManager.succeed(callback);
        if (hadUnread) {
            V2TIMManager.getConversationManager().notifyChanged(me, userID, false, true);
        }
    }
}
