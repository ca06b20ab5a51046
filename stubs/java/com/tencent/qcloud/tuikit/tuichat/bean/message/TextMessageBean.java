// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat): TextMessageBean, written from its callers in this repo.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * A text message; also stands for any message without a registered bean, shown by its summary.
 */
public class TextMessageBean extends TUIMessageBean {
    private String text = "";

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        switch (v2TIMMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                text = v2TIMMessage.getTextElem().getText();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                text = "[图片]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                String description = v2TIMMessage.getCustomElem().getDescription();
                text = description == null || description.isEmpty() ? "[自定义消息]" : description;
                break;
            default:
                text = "[不支持的消息]";
        }
        if (text == null) {
            text = "";
        }
    }

    public String getText() {
        return text;
    }

    @Override
    public String onGetDisplayString() {
        return text;
    }
}
