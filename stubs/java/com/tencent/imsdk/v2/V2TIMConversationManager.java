// Stand-in for the chat service SDK (com.tencent.imsdk.v2): V2TIMConversationManager, written from its callers in this repo.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The logged-in user's conversation list in the in-process store, and the listeners told of its
 * changes (on the main thread, and only while that user is still the one logged in).
 */
public class V2TIMConversationManager {
    private static final int ERR_NOT_LOGIN = 6014;
    private static final int ERR_INVALID_PARAMETERS = 6017;

    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /**
     * count conversations from position nextSeq (0 = the top), pinned first, then the most recent.
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            V2TIMManager.fail(callback, ERR_NOT_LOGIN, "sdk not login");
            return;
        }
        List<V2TIMConversation> page = new ArrayList<>();
        int end;
        int size;
        synchronized (LocalStore.class) {
            // The list comes only from the in-process store, so conversations from earlier runs or
            // other devices never appear, whereas the SDK syncs them from its server.
            List<LocalStore.Conv> all = LocalStore.list(me);
            size = all.size();
            // Here nextSeq is a plain offset into the sorted list, and the returned nextSeq is the
            // end offset, while the SDK treats nextSeq as an opaque cursor; passing back the
            // previous result's value pages correctly in both.
            int start = (int) Math.min(Math.max(nextSeq, 0), size);
            end = Math.min(start + Math.max(count, 0), size);
            for (LocalStore.Conv conv : all.subList(start, end)) {
                page.add(new V2TIMConversation(conv));
            }
        }
        V2TIMConversationResult result = new V2TIMConversationResult(end, end >= size, page);
        V2TIMManager.runOnMain(() -> {
            if (callback != null) callback.onSuccess(result);
        });
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        String peer = LocalStore.peerOf(conversationID);
        if (me == null) {
            V2TIMManager.fail(callback, ERR_NOT_LOGIN, "sdk not login");
            return;
        }
        synchronized (LocalStore.class) {
            LocalStore.Conv conv = LocalStore.get(me, peer);
            if (conv == null) {
                V2TIMManager.fail(callback, ERR_INVALID_PARAMETERS, "conversation not found");
                return;
            }
            conv.pinned = isPinned;
        }
        V2TIMManager.succeed(callback);
        notifyChanged(me, peer, false, false);
    }

    /**
     * Removes the conversation and its messages from the logged-in user's list.
     */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        String peer = LocalStore.peerOf(conversationID);
        if (me == null) {
            V2TIMManager.fail(callback, ERR_NOT_LOGIN, "sdk not login");
            return;
        }
        boolean hadUnread;
        synchronized (LocalStore.class) {
            LocalStore.Conv conv = LocalStore.get(me, peer);
            if (conv == null) {
                V2TIMManager.fail(callback, ERR_INVALID_PARAMETERS, "conversation not found");
                return;
            }
            hadUnread = conv.unread > 0;
            // Only the in-process entry is dropped, while the SDK's delete also clears the
            // conversation's messages kept on its server.
            LocalStore.remove(me, peer);
        }
        V2TIMManager.succeed(callback);
        if (hadUnread) {
            V2TIMManager.runOnMain(() -> notifyTotal(me));
        }
    }

    /**
     * Keeps (or, with null or "", removes) the unsent text of a conversation.
     */
    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        String peer = LocalStore.peerOf(conversationID);
        if (me == null) {
            V2TIMManager.fail(callback, ERR_NOT_LOGIN, "sdk not login");
            return;
        }
        synchronized (LocalStore.class) {
            LocalStore.Conv conv = LocalStore.get(me, peer);
            if (conv == null) {
                V2TIMManager.fail(callback, ERR_INVALID_PARAMETERS, "conversation not found");
                return;
            }
            boolean empty = draftText == null || draftText.isEmpty();
            conv.draftText = empty ? null : draftText;
            conv.draftTime = empty ? 0 : System.currentTimeMillis() / 1000;
            conv.orderKey = LocalStore.nextSeq();
        }
        V2TIMManager.succeed(callback);
        notifyChanged(me, peer, false, false);
    }

    /**
     * Tells the listeners, on the main thread, that owner's conversation with peer is new or
     * changed, and the new unread total when it moved.
     */
    void notifyChanged(String owner, String peer, boolean isNew, boolean unreadChanged) {
        V2TIMManager.runOnMain(() -> {
            if (!owner.equals(V2TIMManager.getInstance().getLoginUser())) {
                return;
            }
            V2TIMConversation conversation;
            synchronized (LocalStore.class) {
                LocalStore.Conv conv = LocalStore.get(owner, peer);
                if (conv == null) {
                    return;
                }
                conversation = new V2TIMConversation(conv);
            }
            List<V2TIMConversation> list = Collections.singletonList(conversation);
            for (V2TIMConversationListener listener : listeners) {
                if (isNew) {
                    listener.onNewConversation(list);
                } else {
                    listener.onConversationChanged(list);
                }
            }
            if (unreadChanged) {
                notifyTotal(owner);
            }
        });
    }

    /**
     * After a login, as after a sync: the user's conversations and unread total. Main thread.
     */
    void notifyLogin(String owner) {
        List<V2TIMConversation> list = new ArrayList<>();
        synchronized (LocalStore.class) {
            for (LocalStore.Conv conv : LocalStore.list(owner)) {
                list.add(new V2TIMConversation(conv));
            }
        }
        if (!list.isEmpty()) {
            for (V2TIMConversationListener listener : listeners) {
                listener.onConversationChanged(list);
            }
        }
        notifyTotal(owner);
    }

    private void notifyTotal(String owner) {
        if (!owner.equals(V2TIMManager.getInstance().getLoginUser())) {
            return;
        }
        long total = LocalStore.totalUnread(owner);
        for (V2TIMConversationListener listener : listeners) {
            listener.onTotalUnreadMessageCountChanged(total);
        }
    }
}
