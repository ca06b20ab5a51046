package com.calrenex.yinbaohui.ui.tab5.chat;

import androidx.fragment.app.Fragment;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseFragment;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationUnReadFragment;

/**
 * Tab5 聊天 Fragment: the IM conversation list, shown through the chat kit's
 * TUIConversationUnReadFragment.
 */
public class Tab51Fragment extends BaseFragment {

    private TUIConversationUnReadFragment conversationFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab5_1;
    }

    /**
     * Adds the conversation page once; a page restored by the framework is reused.
     */
    @Override
    protected void initData() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.conversation_container);
        if (fragment instanceof TUIConversationUnReadFragment) {
            conversationFragment = (TUIConversationUnReadFragment) fragment;
        } else {
            conversationFragment = new TUIConversationUnReadFragment(LoginBean.getBean().getEnumUserGroup());
            // Committed, not committed now: the container is looked up in this fragment's view,
            // which exists only after onCreateView returns.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.conversation_container, conversationFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void setListener() {
    }

    /**
     * Reloads the conversations. Before the conversation page has built its presenter there is
     * nothing to reload: it loads the list itself when created.
     */
    @Override
    public void loadData() {
        super.loadData();
        if (conversationFragment != null && conversationFragment.getPresenter() != null) {
            conversationFragment.getPresenter().loadConversation(0);
        }
    }
}
