// Stand-in for the chat service SDK (com.tencent.imsdk.v2): V2TIMConversationResult, written from its callers in this repo.
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * One page of the conversation list. nextSeq is the position to ask for next.
 */
public class V2TIMConversationResult {
    private long nextSeq;
    private boolean finished;
    private List<V2TIMConversation> conversationList;

    V2TIMConversationResult(long nextSeq, boolean finished, List<V2TIMConversation> conversationList) {
        this.nextSeq = nextSeq;
        this.finished = finished;
        this.conversationList = conversationList;
    }

    public long getNextSeq() {
        return nextSeq;
    }

    public boolean isFinished() {
        return finished;
    }

    public List<V2TIMConversation> getConversationList() {
        return conversationList;
    }
}
