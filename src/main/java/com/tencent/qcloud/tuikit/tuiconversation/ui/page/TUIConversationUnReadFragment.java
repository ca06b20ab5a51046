/*
 * Shows the conversation list in a fragment, opening a chat on tap and a three-entry popup (pin or
 * unpin, delete, clear messages) on long press. onCreateView inflates the layout, and initView
 * then wires everything in order: a new ConversationPresenter goes to the ConversationLayout, the
 * click and long-press handlers are set, the menu actions are built, and an IM conversation
 * listener is registered. Every listener callback reloads the list through
 * presenter.loadConversation(0), until onDestroyView removes the listener. The popup action list
 * is shared state: built once, relabelled on each long press, and indexed by popup row.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.component.action.PopActionClickListener;
import com.tencent.qcloud.tuicore.component.action.PopDialogAdapter;
import com.tencent.qcloud.tuicore.component.action.PopMenuAction;
import com.tencent.qcloud.tuicore.component.fragments.BaseFragment;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListLayout;

import java.util.ArrayList;
import java.util.List;

public class TUIConversationUnReadFragment extends BaseFragment {
    private View mBaseView;
    private ConversationLayout mConversationLayout;
    /**
     * Filled by initPopMenuAction and relabelled by showItemPopMenu; popup row positions index it
     * directly, so row order equals list order.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private PopupWindow mConversationPopWindow;
    private PopDialogAdapter mConversationPopAdapter;
    private ListView mConversationPopList;

    /**
     * initView replaces this with a new instance, so a presenter passed to setPresenter before
     * onCreateView does not survive.
     */
    private ConversationPresenter presenter;
    private V2TIMConversationListener conversationListener;
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it 0.
     */
    public int type;
    public ConversationPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(ConversationPresenter presenter) {
        this.presenter = presenter;
    }

    public TUIConversationUnReadFragment(int type) {
        this.type = type;
    }
    /**
     * Android recreates fragments through a public no-argument constructor, and that path leaves
     * type at 0.
     */
    public TUIConversationUnReadFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.conversation_fragment, container, false);
        initView();
        return mBaseView;
    }

    private void initView() {
        mConversationLayout = mBaseView.findViewById(R.id.conversation_layout);
        // Built anew on every onCreateView; the conversation listener below reloads through this
        // instance.
        presenter = new ConversationPresenter(3);
        presenter.setConversationListener();
        mConversationLayout.setPresenter(presenter);

        mConversationLayout.initDefault();
        // 会话列表的点击事件
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                startChatActivity(messageInfo);
            }
        });
        // 会话列表的长按事件弹出菜单
        mConversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {
                showItemPopMenu(view, messageInfo);
            }
        });
        initPopMenuAction();

        // If the adapter is still null at this point, the method's null check makes this call do
        // nothing.
        restoreConversationItemBackground();

        // Each callback ignores its arguments and reloads with loadConversation(0), so a change,
        // an unread-count update or a new conversation all lead to the same reload.
        conversationListener = new V2TIMConversationListener() {
            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                super.onConversationChanged(conversationList);
                presenter.loadConversation(0);
            }

            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                super.onTotalUnreadMessageCountChanged(totalUnreadCount);
                presenter.loadConversation(0);
            }

            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                super.onNewConversation(conversationList);
                presenter.loadConversation(0);
            }

        };
        // Registered once per created view; onDestroyView holds the matching removal.
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    @Override
    public void onDestroyView() {
        // Removal stops the SDK from calling loadConversation after the view is gone; nulling the
        // field makes a repeated call skip the removal.
        if (conversationListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
            conversationListener = null;
        }
        super.onDestroyView();
    }

    //恢复指定聊天面板背景色
    public void restoreConversationItemBackground() {
        // Acts only when the adapter exists and its click flag is set; it clears the flag and
        // redraws just the remembered position, so a second call in a row does nothing.
        if (mConversationLayout.getConversationList().getAdapter() != null && mConversationLayout.getConversationList().getAdapter().isClick()) {
            mConversationLayout.getConversationList().getAdapter().setClick(false);
            mConversationLayout.getConversationList().getAdapter().notifyItemChanged(mConversationLayout.getConversationList().getAdapter().getCurrentPosition());
        }
    }


    /**
     * Builds the entries in row order: pin, delete, clear messages. showItemPopMenu finds the pin
     * entry by its label text, not by position. Calling clear before addAll replaces earlier
     * entries instead of appending to them.
     */
    private void initPopMenuAction() {
        List<PopMenuAction> actions = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName(getResources().getString(R.string.chat_top));
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.setConversationTop((ConversationInfo) data, new IUIKitCallback() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        // A pin failure toasts the module, error code and description; success
                        // does nothing here.
                        ToastUtil.toastLongMessage(module + ", Error code = " + errCode + ", desc = " + errMsg);
                    }
                });
            }
        });
        actions.add(action);

        action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.deleteConversation((ConversationInfo) data);
            }
        });
        action.setActionName(getResources().getString(R.string.chat_delete));
        actions.add(action);

        action = new PopMenuAction();
        action.setActionName(getResources().getString(R.string.clear_conversation_message));
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.clearConversationMessage((ConversationInfo) data);
            }
        });
        actions.add(action);
        mConversationPopActions.clear();
        mConversationPopActions.addAll(actions);
    }

    private void showItemPopMenu(View centerPoint, final ConversationInfo messageInfo) {
        // With no actions there is nothing to show, so no popup is built.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        // A new popup view, list, adapter and window are created on every long press.
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.conversation_pop_menu_layout, null);
        mConversationPopList = (ListView) popView.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is fed this same list, so the row position maps straight to its
                // action.
                PopMenuAction action = mConversationPopActions.get(position);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, messageInfo);
                }
                // dismiss also fires the dismiss listener, which restores the background first;
                // the restore on the next line then finds the flag cleared and does nothing.
                mConversationPopWindow.dismiss();
                restoreConversationItemBackground();


            }
        });
        // The label persists in the shared list, so both directions are needed: a long press on
        // pinned A turns chat_top into quit_chat_top, and a later long press on unpinned B turns
        // it back.
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            if (messageInfo.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        mConversationPopWindow = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // With a background set and outside touches enabled, a touch outside the popup dismisses
        // it.
        mConversationPopWindow.setBackgroundDrawable(new ColorDrawable());
        mConversationPopWindow.setOutsideTouchable(true);
        mConversationPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreConversationItemBackground();
            }
        });
        // Offsets anchor the popup at the item's horizontal middle, a third of its height up; a
        // 1080×150 px item gives xOff 540 and yOff -50. popViewHeight assumes three rows of 45 dp,
        // or 405 px at density 3.
        int xOff = centerPoint.getWidth() / 2;
        int yOff = -centerPoint.getHeight() / 3;
        int popViewHeight = 3 * ScreenUtil.dip2px(45);
        // 下方空间不足时向上弹出
        if (yOff + popViewHeight + centerPoint.getY() + centerPoint.getHeight() > mConversationLayout.getBottom()) {
            yOff -= popViewHeight;
        }
        mConversationPopWindow.showAsDropDown(centerPoint, xOff, yOff, Gravity.TOP | Gravity.START);
    }


    public void startChatActivity(final ConversationInfo info) {
        Bundle bundle = new Bundle();
        // Group conversations get chatType 2; all others get 1.
        bundle.putInt("chatType", info.isGroup() ? 2 : 1);
        bundle.putString("chatId", info.getId());
        bundle.putString("chatName", info.getTitle());
        // The draft text and time are added only when a draft exists; otherwise both keys are
        // absent from the bundle.
        if (info.getDraft() != null) {
            bundle.putString("draftText", info.getDraft().getDraftText());
            bundle.putLong("draftTime", info.getDraft().getDraftTime());
        }
        bundle.putBoolean("isTopChat", info.isTop());
        bundle.putString("faceUrl", info.getIconPath());
        bundle.putString("job_id", info.getJobId());
        bundle.putString("resume_id", info.getResumeId());
        bundle.putString("company_id", info.getCompanyId());
        bundle.putString("user_id", info.getUserId());

        // Starts the activity by its registered name; it receives exactly the keys put above.
        TUICore.startActivity("ChatUseTxUiActivity", bundle);
    }


}
