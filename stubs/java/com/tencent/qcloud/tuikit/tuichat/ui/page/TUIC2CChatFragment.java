// Stand-in for the chat UI kit (com.tencent.qcloud.tuikit.tuichat): TUIC2CChatFragment, written from its callers in this repo.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.fragments.BaseFragment;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

/**
 * The one-to-one chat page: title bar and chat view for the ChatInfo in the "chatInfo" argument.
 */
public class TUIC2CChatFragment extends BaseFragment {

    /**
     * Told once the page's views exist, so getChatView() can be used.
     */
    public interface TUIC2CChatListener {
        void initDone();
    }

    private ChatInfo chatInfo;
    private C2CChatPresenter presenter;
    private TitleBarLayout titleBar;
    private ChatView chatView;
    private TUIC2CChatListener listener;
    private boolean initDone;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tui_stub_chat_fragment, container, false);
        titleBar = view.findViewById(R.id.tui_stub_chat_title_bar);
        chatView = view.findViewById(R.id.tui_stub_chat_view);

        chatInfo = getArguments() == null ? null : (ChatInfo) getArguments().getSerializable("chatInfo");
        if (chatInfo == null) {
            chatInfo = new ChatInfo();
        }
        titleBar.setTitle(TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName());
        titleBar.setOnLeftClickListener(v -> requireActivity().finish());

        if (presenter == null) {
            presenter = new C2CChatPresenter();
            presenter.initListener();
        }
        presenter.setChatInfo(chatInfo);
        chatView.setPresenter(presenter);
        chatView.setChatInfo(chatInfo);
        presenter.loadMessage();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notifyInitDone();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (chatView != null) {
            chatView.saveDraft();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void setTUIC2CChatListener(TUIC2CChatListener listener) {
        this.listener = listener;
        if (chatView != null) {
            notifyInitDone();
        }
    }

    private void notifyInitDone() {
        if (listener != null && !initDone) {
            initDone = true;
            listener.initDone();
        }
    }

    public ChatView getChatView() {
        return chatView;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }
}
