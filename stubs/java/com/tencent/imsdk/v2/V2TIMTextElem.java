// Stand-in for the chat service SDK (com.tencent.imsdk.v2): V2TIMTextElem, written from its callers in this repo.
package com.tencent.imsdk.v2;

/**
 * Body of a text message.
 */
public class V2TIMTextElem {
    private String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
