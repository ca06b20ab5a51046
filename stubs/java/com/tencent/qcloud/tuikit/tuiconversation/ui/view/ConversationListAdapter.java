// Stand-in for the chat UI kit's conversation part (com.tencent.qcloud.tuikit.tuiconversation): ConversationListAdapter, written from its callers in this repo.
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the conversation list (layout tui_stub_conversation_item): peer, last message or draft,
 * time and unread badge. A long-pressed row stays highlighted while isClick() is true.
 */
public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ViewHolder> {
    private List<ConversationInfo> dataSource = new ArrayList<>();
    private ConversationListLayout listLayout;
    private boolean isClick;
    private int currentPosition;

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView lastMessage;
        final TextView time;
        final TextView unread;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tui_stub_conversation_title);
            lastMessage = itemView.findViewById(R.id.tui_stub_conversation_last_msg);
            time = itemView.findViewById(R.id.tui_stub_conversation_time);
            unread = itemView.findViewById(R.id.tui_stub_conversation_unread);
        }
    }

    public void setDataSource(List<ConversationInfo> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * The row last long-pressed.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        listLayout = (ConversationListLayout) recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tui_stub_conversation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ConversationInfo info = dataSource.get(position);
        holder.title.setText(info.getTitle());
        long time = info.getLastMessageTime();
        if (info.getDraft() != null) {
            holder.lastMessage.setText("[草稿] " + info.getDraft().getDraftText());
            holder.lastMessage.setTextColor(Color.parseColor("#E64340"));
            time = Math.max(time, info.getDraft().getDraftTime());
        } else {
            holder.lastMessage.setText(info.getLastMessageText());
            holder.lastMessage.setTextColor(Color.parseColor("#999999"));
        }
        holder.time.setText(time == 0 ? "" : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time * 1000)));
        holder.unread.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
        holder.unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
        if (isClick && position == currentPosition) {
            holder.itemView.setBackgroundColor(Color.parseColor("#E5E5E5"));
        } else {
            holder.itemView.setBackgroundColor(info.isTop() ? Color.parseColor("#F3F4F5") : Color.WHITE);
        }

        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && listLayout != null && listLayout.onItemClickListener != null) {
                listLayout.onItemClickListener.onItemClick(v, pos, dataSource.get(pos));
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return false;
            }
            currentPosition = pos;
            isClick = true;
            notifyItemChanged(pos);
            if (listLayout != null && listLayout.onItemLongClickListener != null) {
                listLayout.onItemLongClickListener.OnItemLongClick(v, pos, dataSource.get(pos));
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }
}
