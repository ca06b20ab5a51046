// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat): MessageAdapter, written from its callers in this repo.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickCustomListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.TextMessageHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds messages to holders: the holder registered for the bean's class in TUIChatService, else a
 * TextMessageHolder. Every holder gets the item layout tui_stub_message_item.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageBaseHolder> {
    private List<TUIMessageBean> data = new ArrayList<>();
    /** View type = index in this list. */
    private final List<Class<? extends MessageBaseHolder>> holderTypes = new ArrayList<>();
    private OnItemClickCustomListener onItemClickCustomListener;

    public void setData(List<TUIMessageBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickCustomListener(OnItemClickCustomListener onItemClickCustomListener) {
        this.onItemClickCustomListener = onItemClickCustomListener;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MessageBaseHolder> holderClass = TUIChatService.getMessageHolderClass(data.get(position).getClass());
        if (holderClass == null) {
            holderClass = TextMessageHolder.class;
        }
        int type = holderTypes.indexOf(holderClass);
        if (type < 0) {
            holderTypes.add(holderClass);
            type = holderTypes.size() - 1;
        }
        return type;
    }

    @NonNull
    @Override
    public MessageBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tui_stub_message_item, parent, false);
        try {
            return holderTypes.get(viewType).getConstructor(View.class).newInstance(itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + holderTypes.get(viewType), e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageBaseHolder holder, int position) {
        if (onItemClickCustomListener != null) {
            holder.onItemClickCustomListener = onItemClickCustomListener;
        }
        holder.layoutViews(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
