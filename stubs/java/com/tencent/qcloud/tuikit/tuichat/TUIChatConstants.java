// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat): TUIChatConstants, written from its callers in this repo.
package com.tencent.qcloud.tuikit.tuichat;

/**
 * Constants of the chat kit.
 */
public class TUIChatConstants {
    /** Version written into the custom message payloads. */
    public static final int version = 4;
}
