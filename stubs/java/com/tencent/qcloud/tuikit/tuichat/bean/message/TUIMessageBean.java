// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat): TUIMessageBean, written from its callers in this repo.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * A message as the chat list shows it: the service message plus what a subclass parsed from it.
 * Its own fields are transient, so a subclass that is also a JSON payload (Gson) carries only its
 * own fields.
 */
public abstract class TUIMessageBean {
    private transient V2TIMMessage v2TIMMessage;
    /** Free text for the list; starts as the display string. */
    private transient String extra;

    public void setCommonAttribute(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public boolean isSelf() {
        return v2TIMMessage == null || v2TIMMessage.isSelf();
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Reads the subclass's content out of the service message.
     */
    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    /**
     * Short text for lists, never null.
     */
    public abstract String onGetDisplayString();
}
