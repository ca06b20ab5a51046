// Stand-in for the chat UI kit's conversation part (com.tencent.qcloud.tuikit.tuiconversation): ConversationPresenter, written from its callers in this repo.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the logged-in user's conversations into the list adapter, and pins, deletes and clears
 * them.
 */
public class ConversationPresenter {
    private static final String TAG = "ConversationPresenter";
    private static final int PAGE_SIZE = 100;

    /** The list kind the page asked for; every conversation is listed whatever it is. */
    private final int type;
    private final List<ConversationInfo> loadedConversationInfoList = new ArrayList<>();
    private ConversationListAdapter adapter;
    private V2TIMConversationListener conversationListener;

    public ConversationPresenter(int type) {
        this.type = type;
    }

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
        adapter.setDataSource(loadedConversationInfoList);
    }

    /**
     * Reloads the list whenever the service reports a conversation change.
     */
    public void setConversationListener() {
        if (conversationListener != null) {
            return;
        }
        conversationListener = new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                loadConversation(0);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                loadConversation(0);
            }
        };
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    /**
     * Loads from position nextSeq (0 = reload from the top) to the end of the list.
     */
    public void loadConversation(long nextSeq) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE_SIZE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                if (nextSeq == 0) {
                    loadedConversationInfoList.clear();
                }
                for (V2TIMConversation conversation : result.getConversationList()) {
                    loadedConversationInfoList.add(conversationInfoOf(conversation));
                }
                refresh();
                if (!result.isFinished()) {
                    loadConversation(result.getNextSeq());
                }
            }

            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "loadConversation failed, code = " + code + ", desc = " + desc);
                loadedConversationInfoList.clear();
                refresh();
            }
        });
    }

    /**
     * Pins an unpinned conversation, or unpins a pinned one.
     */
    public void setConversationTop(ConversationInfo info, IUIKitCallback<Void> callback) {
        boolean top = !info.isTop();
        V2TIMManager.getConversationManager().pinConversation(info.getConversationId(), top, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                info.setTop(top);
                loadConversation(0);
                if (callback != null) callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(TAG, code, desc);
            }
        });
    }

    public void deleteConversation(ConversationInfo info) {
        V2TIMManager.getConversationManager().deleteConversation(info.getConversationId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loadedConversationInfoList.remove(info);
                refresh();
            }

            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "deleteConversation failed, code = " + code + ", desc = " + desc);
            }
        });
    }

    /**
     * Deletes the conversation's messages; the conversation stays in the list.
     */
    public void clearConversationMessage(ConversationInfo info) {
        V2TIMManager.getMessageManager().clearC2CHistoryMessage(info.getId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loadConversation(0);
            }

            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "clearConversationMessage failed, code = " + code + ", desc = " + desc);
            }
        });
    }

    private void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private static ConversationInfo conversationInfoOf(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        info.setConversationId(conversation.getConversationID());
        info.setId(conversation.getUserID());
        info.setTitle(conversation.getShowName());
        info.setTop(conversation.isPinned());
        info.setUnRead(conversation.getUnreadCount());
        V2TIMMessage last = conversation.getLastMessage();
        if (last != null) {
            info.setLastMessageText(summaryOf(last));
            info.setLastMessageTime(last.getTimestamp());
            setAppIds(info, last.getCloudCustomData());
        }
        if (conversation.getDraftText() != null) {
            info.setDraft(new DraftInfo(conversation.getDraftText(), conversation.getDraftTimestamp()));
        }
        return info;
    }

    private static String summaryOf(V2TIMMessage message) {
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return message.getTextElem().getText();
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return "[图片]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                String description = message.getCustomElem().getDescription();
                return description == null || description.isEmpty() ? "[自定义消息]" : description;
            default:
                return "";
        }
    }

    /**
     * The chat view attaches {jobId, resumeId, companyId, userId, sayHi} to what it sends.
     */
    private static void setAppIds(ConversationInfo info, String cloudCustomData) {
        if (cloudCustomData == null) {
            return;
        }
        try {
            JSONObject extra = new JSONObject(cloudCustomData);
            info.setAppIds(extra.optString("jobId"), extra.optString("resumeId"), extra.optString("companyId"), extra.optString("userId"));
        } catch (JSONException e) {
            Log.e(TAG, "bad message extra: " + cloudCustomData);
        }
    }
}
