// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat): TUIChatService, written from its callers in this repo.
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomExchangeMsg;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLocationMsg;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomExchangeMsgHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomLocationMsgHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat kit's registry of custom messages: the payload's businessID picks the bean that parses
 * it and the holder that shows it. The app's two custom messages are registered here.
 */
public class TUIChatService {
    private static final Map<String, Class<? extends TUIMessageBean>> beanClasses = new HashMap<>();
    private static final Map<Class<? extends TUIMessageBean>, Class<? extends MessageBaseHolder>> holderClasses = new HashMap<>();

    static {
        addCustomMessageType("exchange_info", CustomExchangeMsg.class, CustomExchangeMsgHolder.class);
        addCustomMessageType("send_location", CustomLocationMsg.class, CustomLocationMsgHolder.class);
    }

    public static Context getAppContext() {
        return TUIConfig.getAppContext();
    }

    /**
     * Holders are built through their public (View) constructor.
     */
    public static void addCustomMessageType(String businessID, Class<? extends TUIMessageBean> beanClass,
                                            Class<? extends MessageBaseHolder> holderClass) {
        beanClasses.put(businessID, beanClass);
        holderClasses.put(beanClass, holderClass);
    }

    /**
     * The bean class for a businessID, or null if none is registered.
     */
    public static Class<? extends TUIMessageBean> getMessageBeanClass(String businessID) {
        return beanClasses.get(businessID);
    }

    /**
     * The holder class for a bean class, or null for the kit's own beans.
     */
    public static Class<? extends MessageBaseHolder> getMessageHolderClass(Class<? extends TUIMessageBean> beanClass) {
        return holderClasses.get(beanClass);
    }
}
