// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat): TUIChatUtils, written from its callers in this repo.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMConversation;

/**
 * Chat type helpers.
 */
public class TUIChatUtils {

    /**
     * True for a one-to-one chat type (1); group chats are 2.
     */
    public static boolean isC2CChat(int chatType) {
        return chatType == V2TIMConversation.V2TIM_C2C;
    }
}
