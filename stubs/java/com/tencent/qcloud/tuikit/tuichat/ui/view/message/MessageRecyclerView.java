// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat): MessageRecyclerView, written from its callers in this repo.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickCustomListener;

import java.util.List;

/**
 * The chat's message list, oldest on top, kept scrolled to the latest message.
 */
public class MessageRecyclerView extends RecyclerView {
    private final MessageAdapter adapter = new MessageAdapter();

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    /**
     * Taps on the custom message cards go to this listener.
     */
    public void setOnItemClickCustomListener(OnItemClickCustomListener listener) {
        adapter.setOnItemClickCustomListener(listener);
    }

    public void setMessages(List<TUIMessageBean> messages) {
        adapter.setData(messages);
    }

    /**
     * Redraws the list and scrolls to the latest message.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() > 0) {
            scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
