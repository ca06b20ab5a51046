// Stand-in for the chat service SDK (com.tencent.imsdk.v2): V2TIMCustomElem, written from its callers in this repo.
package com.tencent.imsdk.v2;

/**
 * Body of a custom message: the payload bytes (JSON in this app), a short description shown in
 * lists, and extension bytes.
 */
public class V2TIMCustomElem {
    private byte[] data;
    private String description;
    private byte[] extension;

    V2TIMCustomElem(byte[] data, String description, byte[] extension) {
        this.data = data;
        this.description = description;
        this.extension = extension;
    }

    public byte[] getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }
}
