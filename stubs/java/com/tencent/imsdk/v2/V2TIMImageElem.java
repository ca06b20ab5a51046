// Stand-in for the chat service SDK (com.tencent.imsdk.v2): V2TIMImageElem, written from its callers in this repo.
package com.tencent.imsdk.v2;

/**
 * Body of an image message: the local path it was created from (nothing is uploaded; the chat
 * list shows image messages as "[图片]").
 */
public class V2TIMImageElem {
    private String path;

    V2TIMImageElem(String path) {
        this.path = path;
    }
}
