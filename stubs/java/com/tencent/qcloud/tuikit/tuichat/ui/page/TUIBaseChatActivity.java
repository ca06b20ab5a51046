// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat): TUIBaseChatActivity, written from its callers in this repo.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

/**
 * Base of the chat screen: shows a container (R.id.empty_view) for the chat page, reads the chat
 * from the Intent extras and hands it to initChat.
 */
public abstract class TUIBaseChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TUIConfig.setAppContext(this);
        setContentView(R.layout.tui_stub_chat_activity);
        initChat(chatInfoOf(getIntent()));
    }

    /**
     * Extras as the conversation list writes them: chatType, chatId, chatName, draftText, and the
     * app's job_id, resume_id, company_id, user_id (isTopChat and faceUrl are not used here).
     */
    private ChatInfo chatInfoOf(Intent intent) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(intent.getIntExtra("chatType", 1));
        chatInfo.setId(intent.getStringExtra("chatId"));
        chatInfo.setChatName(intent.getStringExtra("chatName"));
        chatInfo.setDraftText(intent.getStringExtra("draftText"));
        chatInfo.setJobId(intent.getStringExtra("job_id"));
        chatInfo.setResumeId(intent.getStringExtra("resume_id"));
        chatInfo.setCompanyId(intent.getStringExtra("company_id"));
        chatInfo.setUserId(intent.getStringExtra("user_id"));
        return chatInfo;
    }

    public abstract void initChat(ChatInfo chatInfo);
}
