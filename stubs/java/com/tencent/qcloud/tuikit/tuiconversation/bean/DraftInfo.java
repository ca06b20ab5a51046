// Stand-in for the chat UI kit's conversation part (com.tencent.qcloud.tuikit.tuiconversation): DraftInfo, written from its callers in this repo.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

/**
 * Unsent text of a conversation and when it was left (seconds since the epoch).
 */
public class DraftInfo {
    private final String draftText;
    private final long draftTime;

    public DraftInfo(String draftText, long draftTime) {
        this.draftText = draftText;
        this.draftTime = draftTime;
    }

    public String getDraftText() {
        return draftText;
    }

    public long getDraftTime() {
        return draftTime;
    }
}
