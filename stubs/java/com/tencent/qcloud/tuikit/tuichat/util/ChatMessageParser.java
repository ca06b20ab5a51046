// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat): ChatMessageParser, written from its callers in this repo.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Turns a service message into its bean: a custom message whose JSON payload names a registered
 * businessID gets that bean, everything else a TextMessageBean.
 */
public class ChatMessageParser {
    private static final String TAG = "ChatMessageParser";

    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        TUIMessageBean bean = null;
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && message.getCustomElem().getData() != null) {
            Class<? extends TUIMessageBean> beanClass = TUIChatService.getMessageBeanClass(businessIdOf(message.getCustomElem().getData()));
            if (beanClass != null) {
                try {
                    bean = beanClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    TUIChatLog.e(TAG, "cannot create " + beanClass + ": " + e);
                }
            }
        }
        if (bean == null) {
            bean = new TextMessageBean();
        }
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        bean.setExtra(bean.onGetDisplayString());
        return bean;
    }

    private static String businessIdOf(byte[] data) {
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("businessID", null);
        } catch (JSONException e) {
            return null;
        }
    }
}
