// Stand-in for the chat service SDK (com.tencent.imsdk.v2): the stand-in's own in-process store, no SDK class.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat data of this process: for each user, one conversation per peer with its messages (oldest
 * first), unread count, pin flag and draft. Static, so every user logged in during the process run
 * sees what the others sent. Callers lock on LocalStore.class while reading or changing it.
 */
final class LocalStore {

    static final class Conv {
        final String peer;
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;
        boolean pinned;
        String draftText;
        long draftTime;
        /** Raised on every new message or draft; newer conversations sort first. */
        long orderKey;

        Conv(String peer) {
            this.peer = peer;
        }
    }

    private static final Map<String, Map<String, Conv>> conversations = new HashMap<>();
    private static long seq;

    private LocalStore() {
    }

    static synchronized long nextSeq() {
        return ++seq;
    }

    static String conversationID(String userID) {
        return "c2c_" + userID;
    }

    /**
     * The peer's user id of a C2C conversation id, or null for any other id.
     */
    static String peerOf(String conversationID) {
        return conversationID != null && conversationID.startsWith("c2c_") ? conversationID.substring(4) : null;
    }

    static synchronized Conv get(String owner, String peer) {
        Map<String, Conv> map = conversations.get(owner);
        return map == null ? null : map.get(peer);
    }

    static synchronized Conv getOrCreate(String owner, String peer) {
        Map<String, Conv> map = conversations.get(owner);
        if (map == null) {
            map = new HashMap<>();
            conversations.put(owner, map);
        }
        Conv conv = map.get(peer);
        if (conv == null) {
            conv = new Conv(peer);
            conv.orderKey = nextSeq();
            map.put(peer, conv);
        }
        return conv;
    }

    static synchronized void remove(String owner, String peer) {
        Map<String, Conv> map = conversations.get(owner);
        if (map != null) {
            map.remove(peer);
        }
    }

    /**
     * The owner's conversations, pinned ones first, then the most recently active.
     */
    static synchronized List<Conv> list(String owner) {
        Map<String, Conv> map = conversations.get(owner);
        List<Conv> list = map == null ? new ArrayList<>() : new ArrayList<>(map.values());
        Collections.sort(list, (a, b) -> {
            if (a.pinned != b.pinned) {
                return a.pinned ? -1 : 1;
            }
            return Long.compare(b.orderKey, a.orderKey);
        });
        return list;
    }

    static synchronized long totalUnread(String owner) {
        long total = 0;
        for (Conv conv : list(owner)) {
            total += conv.unread;
        }
        return total;
    }
}
