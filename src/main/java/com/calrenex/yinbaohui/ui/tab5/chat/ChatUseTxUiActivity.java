/*
 * Runs a one-to-one chat screen on the IM chat UI kit and adds job-market features to it: a job or
 * resume card, quick-reply phrases, buttons to swap a "Wx" contact or a phone number, resume
 * sending, interview invitations, location sharing and reporting. initChat builds the chat
 * fragment and presenter. Only after the fragment's initDone callback fires are the header,
 * phrases, title, location, card and click hooks wired to its ChatView. Custom messages carry a
 * JSON CustomExchangeMsg whose type string chooses an action, both when a message is sent and when
 * a bubble is tapped. The user group from LoginBean (1 or another value) decides which card,
 * labels, report target and reply buttons apply, and EventBus brings phrase refreshes and map
 * picks back to this activity.
 */
package com.calrenex.yinbaohui.ui.tab5.chat;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.GetResumeDetailBean;
import com.calrenex.yinbaohui.bean.JobDetailBean;
import com.calrenex.yinbaohui.ui.MapViewActivity;
import com.calrenex.yinbaohui.ui.dialog.InputCenterDialog;
import com.calrenex.yinbaohui.ui.dialog.InterviewInvitationCenterDialog;
import com.calrenex.yinbaohui.ui.dialog.InterviewInvitationViewCenterDialog;
import com.calrenex.yinbaohui.ui.dialog.SendResumeSelectFirstCategoryDialog;
import com.calrenex.yinbaohui.ui.tab1.JobDetailActivity;
import com.calrenex.yinbaohui.ui.tab1.WorkerDetailActivity;
import com.calrenex.yinbaohui.ui.tab5.CommonTermsActivity;
import com.calrenex.yinbaohui.ui.tab6.worker.MyVitaeReviewActivity;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.ToastUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomExchangeMsg;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLocationMsg;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickCustomListener;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatActivity;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.CircleImageView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.TIMMentionEditText;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 单聊
 */
public class ChatUseTxUiActivity extends TUIBaseChatActivity implements View.OnClickListener {

    private static final String TAG = ChatUseTxUiActivity.class.getSimpleName();
    /**
     * Conversation data passed to initChat; its job, resume, company and user ids feed the cards,
     * reports, server posts and every MsgExtra.
     */
    private ChatInfo chatInfo;
    private Activity mContext;
    private TUIC2CChatFragment chatFragment;
    /**
     * Created in initChat; its loaded message list supplies the newest message id for
     * submitTalkMsg.
     */
    private C2CChatPresenter presenter;
    /**
     * Null until the fragment reports initDone; every view lookup below goes through it.
     */
    private ChatView chatView;
    /**
     * Fifth MsgExtra argument used at initDone, starting at 1; messages from the peer push a
     * MsgExtra with 2 directly instead of changing this field.
     */
    private int sayHi = 1;
    /**
     * Kept so that onDestroy can remove exactly the listener added in initChat.
     */
    private V2TIMAdvancedMsgListener advancedMsgListener;

    /**
     * Entry point, called with the conversation. It registers this activity with EventBus, which
     * onDestroy undoes, and mounts a TUIC2CChatFragment in empty_view with a new C2CChatPresenter.
     * It then starts three independent tasks: view setup on initDone, a history query and a live
     * message listener.
     */
    @Override
    public void initChat(ChatInfo textchatinfo) {
        EventBus.getDefault().register(this);
        TUIChatLog.i(TAG, "inti chat " + textchatinfo);
        chatInfo = textchatinfo;
        mContext = this;

        // A non-C2C type is only logged and shown in a toast; setup still continues.
        if (!TUIChatUtils.isC2CChat(chatInfo.getType())) {
            TUIChatLog.e(TAG, "init C2C chat failed , chatInfo = " + chatInfo);
            ToastUtil.toastShortMessage("init c2c chat failed.");
        }

        // The fragment reads its ChatInfo from the "chatInfo" argument placed in the bundle below.
        chatFragment = new TUIC2CChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", textchatinfo);
        chatFragment.setArguments(bundle);
        presenter = new C2CChatPresenter();

        // Listeners are initialised on the presenter before the presenter is handed to the
        // fragment.
        presenter.initListener();
        chatFragment.setPresenter(presenter);
        // commitAllowingStateLoss lets the transaction go through even if the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();
        chatFragment.setTUIC2CChatListener(new TUIC2CChatFragment.TUIC2CChatListener() {
            @Override
            public void initDone() {
                // The ChatView exists only after the fragment reports initDone, so all view wiring
                // happens here. headerView must run before commonTermsView because the default
                // phrases depend on the type field that headerView sets.
                chatView = chatFragment.getChatView();
                // MsgExtra bundles the job, resume, company and user ids plus the sayHi flag,
                // which is 1 at this point.
                chatView.setMsgExtra(new ChatView.MsgExtra(chatInfo.getJobId(), chatInfo.getResumeId()
                        , chatInfo.getCompanyId(), chatInfo.getUserId(), sayHi));
                headerView();
                commonTermsView();
                titleView();
                locationMsg();
                queryCardInfo();
                itemClick();
            }
        });

        // Loads the 20 most recent messages with this peer, with null meaning start from the
        // newest. If any of them came from the other side, the MsgExtra flag becomes 2, the same
        // as when a new message arrives from the peer.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(textchatinfo.getId(), 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                // 历史消息中有对方发来的消息
                for (int i = 0; i < v2TIMMessages.size(); i++) {
                    if (!v2TIMMessages.get(i).isSelf()) {
                        chatView.setMsgExtra(new ChatView.MsgExtra(chatInfo.getJobId()
                                , chatInfo.getResumeId(), chatInfo.getCompanyId(), chatInfo.getUserId(), 2));
                        break;
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                // A failure is only logged; the flag stays as it was set at initDone.
                Log.e("========", "==onError:   + ");
            }
        });
        // Receives live messages from the whole IM manager and keeps only this conversation by
        // comparing the sender id with chatInfo's id.
        advancedMsgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);
                //1.我发的最新消息
                if (msg.isSelf()) {
                    // An own outgoing message sets the field back to 1; the MsgExtra already on
                    // the ChatView is not rebuilt here.
                    sayHi = 1;
                }
                //2.接收到消息
                else if (chatInfo.getId().equals(msg.getUserID())) {
                    // A message from the other side of this chat also sets the extra flag to 2,
                    // then reports the latest loaded message id to the server.
                    chatView.setMsgExtra(new ChatView.MsgExtra(chatInfo.getJobId()
                            , chatInfo.getResumeId(), chatInfo.getCompanyId(), chatInfo.getUserId(), 2));
                    submitTalkMsg();
                }
            }
        };
        // Registered with the shared message manager; onDestroy removes it again.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener);
    }

    /**
     * Group 1 sees the job card for chatInfo's job id; every other group sees the resume card for
     * chatInfo's resume id.
     */
    private void queryCardInfo() {

        if (LoginBean.getBean().getEnumUserGroup() == 1) {
            jobCard(chatInfo.getJobId());
        } else {
            resumeCard(chatInfo.getResumeId());
        }
    }

    /**
     * An empty id returns before the card is touched. Otherwise the card is made visible and
     * clickable at once, and its fields are filled later, when the resume detail response arrives.
     */
    private void resumeCard(String id) {
        if (id.isEmpty())
            return;
        RoundLinearLayout mJobCardView = chatView.findViewById(R.id.layout_chat_resume_info);
        mJobCardView.setVisibility(View.VISIBLE);
        mJobCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The worker detail opens only when AppUtil does not report the company info as
                // incomplete.
                if (!AppUtil.getInstance().companyInfoNotFullA())
                    WorkerDetailActivity.start(id);
            }
        });
        TextView mJobName = chatView.findViewById(R.id.job_name_resume_info);
        TextView mJobType = chatView.findViewById(R.id.job_type_resume_info);
        TextView mJobSalary = chatView.findViewById(R.id.job_salary_resume_info);
        CircleImageView mUserHead = chatView.findViewById(R.id.user_head);
        TextView mUserName = chatView.findViewById(R.id.user_name);
        TextView mUserInfo = chatView.findViewById(R.id.user_info);
        RoundTextView mUserCity = chatView.findViewById(R.id.user_city);
        RoundTextView mUserEdu = chatView.findViewById(R.id.user_edu);
        RoundTextView mUserWorkYear = chatView.findViewById(R.id.user_work_year);
        TextView mTime = chatView.findViewById(R.id.time);

        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", id);
        // Posts a single "id" parameter; the callback runs later and fills the views found above.
        OkGoUtils.post(this, "https://api.jobchat.example/api/resume/get_resume_details", params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String response) {
                        super.success(response);
                        // Any parse failure or null result is swallowed, and the card keeps
                        // whatever its layout shows by default.
                        try {
                            GetResumeDetailBean bean = JsonUtils.parseObject(response, GetResumeDetailBean.class);
                            GetResumeDetailBean.ResultBean rb = bean.getResult();
                            mJobName.setText(rb.getJobIntention());
                            mJobType.setText(rb.getJobTypeName());
                            mJobSalary.setText(rb.getSalary());
                            GlideA.loadNet(mContext, rb.getAvatarUrl(), mUserHead);
                            mUserName.setText(rb.getNameFormat());
                            // Joins age, working years and education with two spaces, e.g. age 28,
                            // years "3" and education "B" give "28岁  3  B".
                            mUserInfo.setText(rb.getAge() + "岁  " + rb.getWorkingYears() + "  " + rb.getEducation());
                            mUserCity.setText(rb.getWorkPlace());
                            mUserEdu.setText(rb.getEducation());
                            mUserWorkYear.setText(rb.getWorkingYears());
                            mTime.setText(rb.getRefreshTime());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same flow as resumeCard, for the job card: an empty id returns at once, otherwise the card
     * is shown right away and filled from the job detail response.
     */
    private void jobCard(String id) {
        if (id.isEmpty())
            return;
        RoundLinearLayout mJobCardView = chatView.findViewById(R.id.layout_chat_job_info);
        mJobCardView.setVisibility(View.VISIBLE);
        mJobCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Job detail opens only when AppUtil does not report the user info as empty.
                if (!AppUtil.getInstance().userInfoEmpty())
                    JobDetailActivity.start(id);
            }
        });
        TextView mJobName = chatView.findViewById(R.id.job_name);
        TextView mJobType = chatView.findViewById(R.id.job_type);
        TextView mJobSalary = chatView.findViewById(R.id.job_salary);
        RoundTextView mJobCity = chatView.findViewById(R.id.job_city);
        RoundTextView mJobEdu = chatView.findViewById(R.id.job_edu);
        RoundTextView mJobWorkYear = chatView.findViewById(R.id.job_work_year);
        TextView mJobCompanyName = chatView.findViewById(R.id.job_company_name);
        CircleImageView mJobCompanyLogo = chatView.findViewById(R.id.job_company_logo);
        TextView mJobCompanyUserName = chatView.findViewById(R.id.job_company_user_name);
        TextView mJobPublishTime = chatView.findViewById(R.id.job_publish_time);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", id);
        OkGoUtils.post(this, "https://api.jobchat.example/api/job/get_job_details", params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String response) {
                        super.success(response);
                        try {
                            JobDetailBean bean = JsonUtils.parseObject(response, JobDetailBean.class);
                            JobDetailBean.ResultBean rb = bean.getResult();
                            mJobName.setText(rb.getJobName());
                            mJobType.setText(rb.getJobTypeName());
                            mJobSalary.setText(rb.getSalary());
                            mJobCity.setText(rb.getWorkPlace());
                            mJobEdu.setText(rb.getEducation());
                            mJobWorkYear.setText(rb.getWorkingYears());
                            mJobCompanyName.setText(rb.getCompanyName());
                            GlideA.loadNet(mContext, rb.getCompanyLogo(), mJobCompanyLogo);
                            mJobCompanyUserName.setText(rb.getLinkMan());
                            mJobPublishTime.setText("" + rb.getViewTimes());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Sends taps on message bubbles to messageClick, after the default click handling has run.
     */
    private void itemClick() {
        chatFragment.getChatView().getMessageLayout().setOnItemClickCustomListener(new OnItemClickCustomListener() {
            @Override
            public void onMessageClick(View view, int position, TUIMessageBean messageBean) {
                super.onMessageClick(view, position, messageBean);
                messageClick(messageBean);
            }
        });
    }

    /**
     * Decides what a tapped custom message opens. The custom element's bytes are parsed with Gson
     * only when the bean is a CustomExchangeMsg; for any other bean, type stays "". The message's
     * extra is checked first ("SendResume" opens a resume), then the exchange types open the input
     * dialog, and everything else goes to the invitation viewer.
     */
    private void messageClick(TUIMessageBean messageBean) {
        // 需要获取自定义消息的数据部分，这里一般和消息的发送方约定好数据格式
        V2TIMCustomElem customElem = messageBean.getV2TIMMessage().getCustomElem();
        byte bs[] = customElem.getData();

        // new String(byte[]) decodes with the platform default charset.
        String s = new String(bs);
        String type = "";
        // 收到的自定义的消息

        TUIMessageBean messageBean1 = messageBean;
        if (messageBean instanceof CustomExchangeMsg) {
            Gson gson = new Gson();
            messageBean1 = gson.fromJson(s, CustomExchangeMsg.class);
            CustomExchangeMsg customExchangeMsg = ((CustomExchangeMsg) messageBean1);
            customExchangeMsg.getMsgContent();
            type = customExchangeMsg.getType();
        }

        // Gson leaves type null when the JSON has no type field; such taps do nothing.
        if (type == null)
            return;

        String extra = messageBean.getExtra();
        // The resume branch is chosen by the message's extra, not by the parsed type.
        if (extra.equals("SendResume")) {//查看简历
            if (messageBean1 instanceof CustomExchangeMsg) {
                Gson gson = new Gson();
                CustomExchangeMsg customExchangeMsg = gson.fromJson(s, CustomExchangeMsg.class);
                String mResumeId = customExchangeMsg.getInviteBean().getResumeId();
                // Group 2 opens the sender's resume, provided the company info is complete; any
                // other group opens its own resume review screen.
                if (LoginBean.getBean().getEnumUserGroup() == 2) {
                    if (!AppUtil.getInstance().companyInfoNotFullA()) {
                        WorkerDetailActivity.start(mResumeId);
                    }
                } else {
                    MyVitaeReviewActivity.start();
                }
            }

        } else if (type.equals("ExchangeWx") || type.equals("ExchangePhone")) {
            // A tapped exchange bubble opens the input dialog, so the user answers with their own
            // value of the same type.
            inputDialog(type);
        } else {
            // Remaining messages are treated as interview invitations; extra tells the viewer
            // which reply the tapped message already represents.
            inviteViewReplayDialog(messageBean, extra);
        }


    }

    /**
     * Reports the newest loaded message every time the screen stops, in addition to the report
     * made on each incoming peer message.
     */
    @Override
    protected void onStop() {
        super.onStop();
        submitTalkMsg();
    }

    /**
     * Posts the id of the last message in the presenter's loaded list, together with the peer
     * account, the user group as identity and a job id. An empty list makes get(size - 1) throw;
     * the outer catch absorbs it and nothing is posted. The response is parsed but its content is
     * not used.
     */
    private void submitTalkMsg() {
        try {
            int size = presenter.getLoadedMessageInfoList().size();
            String msgID = presenter.getLoadedMessageInfoList().get(size - 1).getV2TIMMessage().getMsgID();
            Log.e("========", "==initChat:  msgID + " + msgID);
            TreeMap<String, String> params = new TreeMap<>();
            params.put("message_id", msgID + "");
            params.put("to_user_im_account", chatInfo.getId() + "");
            int usergroup = LoginBean.getBean().getEnumUserGroup();
            params.put("identity", usergroup + "");
            // Falls back to the resume id when the chat has no job id, e.g. job "" and resume "r7"
            // post job_id "r7".
            String jobId = chatInfo.getJobId().isEmpty() ? chatInfo.getResumeId() : chatInfo.getJobId();
            params.put("job_id", jobId);
            OkGoUtils.post(this, "https://api.jobchat.example/api/message/submit_talk_message", params)
                    .execute(new MyStringCallBack() {
                        @Override
                        public void success(String response) {
                            super.success(response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 发送位置
     */
    private void locationMsg() {
        // Replaces the input view listener; only sendLocation is handled here.
        chatView.getInputLayout().setOnInputViewListener(new InputView.OnInputViewListener() {
            @Override
            public void sendLocation() {
                // MapViewActivity starts from the callback that AppUtil runs after the location
                // permission request; the picked place returns through the companySetAddress
                // EventBus tag.
                AppUtil.getLocationPermissions(ChatUseTxUiActivity.this, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        MapViewActivity.start();
                        return false;
                    }
                });
            }
        });


    }

    /**
     * The adapter and commonTermList end up sharing one list object, because both commonTermsView
     * and refreshCommonTerms hand the stored list to each of them.
     */
    BaseQuickAdapter adapterCommonTerms;
    List<String> commonTermList = new ArrayList<>();
    private TIMMentionEditText chat_message_input;
    private RecyclerView recyclerview_common_terms;

    /**
     * Builds the quick-phrase list under the input box from the phrases stored in LoginBean. When
     * none are stored, it adds two defaults chosen by type, then writes the list back. Tapping a
     * phrase copies it into the message input. The add button opens CommonTermsActivity, whose
     * changes arrive through refreshCommonTerms.
     */
    private void commonTermsView() {
        final TextView add_common_terms = chatView.findViewById(R.id.add_common_terms);
        chat_message_input = chatView.findViewById(R.id.chat_message_input);
        recyclerview_common_terms = chatView.findViewById(R.id.recyclerview_common_terms);
        adapterCommonTerms = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_changyongyu) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                TextView textView = holder.itemView.findViewById(R.id.text);
                ImageView del = holder.itemView.findViewById(R.id.del);
                textView.setText(s);
                int pos = holder.getLayoutPosition();
                // Rows at positions 0 and 1 never show a delete icon; from position 2 on, they do.
                if (pos > 1) {
                    del.setVisibility(View.VISIBLE);
                } else {
                    del.setVisibility(View.INVISIBLE);
                }
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the row at the position read when it was bound, then refreshes
                        // the adapter and saves the list.
                        commonTermList.remove(pos);
                        adapterCommonTerms.notifyDataSetChanged();
                        //存入缓存中
                        LoginBean.getBean().setCommonTermList(commonTermList).save();
                    }
                });
            }

        };
        recyclerview_common_terms.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_common_terms.setAdapter(adapterCommonTerms);
        adapterCommonTerms.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Replaces whatever is already typed with the tapped phrase.
                chat_message_input.setText(commonTermList.get(position));
            }
        });

        List<String> list = LoginBean.getBean().getCommonTermList();
        // From here on, commonTermList is the stored list itself, so the defaults added below go
        // straight into it.
        commonTermList = list;
        if (commonTermList.size() == 0) {
            // headerView has already set type at this point: group 1 gets the two phrases for
            // declining a job, other groups get the two employer phrases.
            if (type == 1) {
                commonTermList.add("我觉得该职位不太适合我，祝您找到合适的人才");
                commonTermList.add("不适合，谢谢");
            } else {
                commonTermList.add("请把您的简历发过来看看");
                commonTermList.add("您的简历不适合我们，祝您早日找到合适的工作");
            }
        }
        // Saves even when nothing changed, so the defaults are stored the first time the screen
        // opens.
        LoginBean.getBean().setCommonTermList(commonTermList).save();
        // list and commonTermList are the same object here, so the adapter shows the updated list.
        adapterCommonTerms.setNewData(list);

        add_common_terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonTermsActivity.start();
            }
        });
    }

    /**
     * EventBus handler for "refreshCommonTerms". The string payload is ignored; the list is read
     * again from LoginBean and handed to the adapter, which commonTermsView must already have
     * created.
     */
    @Subscriber(tag = "refreshCommonTerms")
    public void refreshCommonTerms(String str) {
        List<String> list = LoginBean.getBean().getCommonTermList();
        commonTermList = list;
        adapterCommonTerms.setNewData(commonTermList);
    }

    private TextView chat_wx;
    private TextView chat_phone;
    private TextView chat_option3;
    /**
     * Copy of the user group. It is 1 until headerView reads the real value from LoginBean, and it
     * drives the third header button, the default phrases and onClick.
     */
    int type = 1;

    /**
     * Wires the three header buttons to this activity's onClick. The third button's label and top
     * icon switch between resume sending for group 1 and interview invitation for other groups.
     */
    private void headerView() {//添加头部view(交换微信，电话)
        chat_wx = chatView.findViewById(R.id.chat_wx);
        chat_phone = chatView.findViewById(R.id.chat_phone);
        chat_option3 = chatView.findViewById(R.id.chat_option3);


        type = LoginBean.getBean().getEnumUserGroup();
        if (type == 1) {
            chat_option3.setText("投递简历");
            AppUtil.setDrawableTop(this, chat_option3, R.mipmap.icon_chat_jianli);
        } else {
            chat_option3.setText("邀请面试");
            AppUtil.setDrawableTop(this, chat_option3, R.mipmap.icon_yaoqingmianshi);
        }
        chat_wx.setOnClickListener(this);
        chat_phone.setOnClickListener(this);
        chat_option3.setOnClickListener(this);
    }

    /**
     * For group 1, the report targets the company (type "1") when the chat has no job id and the
     * job (type "2") otherwise; other groups report the resume (type "3"). The popup is anchored
     * on the title bar's right icon.
     */
    private void titleView() {//右上角举报
        chatFragment.getTitleBar().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView rightIcon = chatFragment.getTitleBar().getRightIcon();
                // 举报对象的id和类型
                String id = "";
                String type_id = "";
                if (LoginBean.getBean().getEnumUserGroup() == 1) {
                    if (chatInfo.getJobId().isEmpty()) {
                        id = chatInfo.getCompanyId();
                        type_id = "1";
                    } else {
                        id = chatInfo.getJobId();
                        type_id = "2";
                    }

                } else {
                    id = chatInfo.getResumeId();
                    type_id = "3";
                }
                AppUtil.getInstance().showReportPopuWindow(mContext, rightIcon, type_id, id);
            }
        });
    }

    /**
     * The Wx and phone buttons open the input dialog with the matching exchange type. For group 1
     * the third button sends a resume, first letting the user pick one of the company's jobs when
     * the chat has no job id; other groups start an interview invitation instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_wx:
                inputDialog("ExchangeWx");
                break;
            case R.id.chat_phone:
                inputDialog("ExchangePhone");
                break;
            case R.id.chat_option3:
                if (type == 1) {//投递简历
                    String jobId = chatInfo.getJobId();
                    if (jobId.isEmpty()) {
                        selectJob(chatInfo.getCompanyId());
                    } else {
                        delivery_resume(jobId);
                    }
                } else {//邀请面试
                    invitationInterview();
                }
                break;
        }
    }

    /**
     * Shows the company's job picker and sends a resume for the first tag of the selected entry.
     */
    private void selectJob(String mCompanyId) {
        SendResumeSelectFirstCategoryDialog dialog = new SendResumeSelectFirstCategoryDialog(mContext, mCompanyId);
        dialog.setOnDialogSelectListener(new SendResumeSelectFirstCategoryDialog.OnDialogSelectListener() {
            @Override
            public void OnSelect(int position, String[] tag) {
                delivery_resume(tag[0]);//岗位id
            }
        });
        dialog.show();
    }

    /**
     * Kept in a field because sendInviteInfoMsg reads its input text for the two exchange types.
     */
    InputCenterDialog inputDialog;

    /**
     * The field is assigned before sure can be pressed, which sendInviteInfoMsg relies on when it
     * reads the input. Wx input is limited to 20 characters; phone input uses the phone keypad and
     * is limited to 11 characters.
     */
    private void inputDialog(String type) {
        inputDialog = InputCenterDialog.show(mContext, new InputCenterDialog.OnDialogClickListener() {
            @Override
            public void sure(String input) {
                // Exchange messages carry no invitation id, so an empty one is passed.
                sendInviteInfoMsg(type, "");
                inputDialog.dismiss();

            }
        });
        if (type.equals("ExchangeWx")) {
            inputDialog.getTips().setText("请输入你的微信号码");
            inputDialog.getInput_content().setHint("请输入你的微信号码");
            inputDialog.getInput_content().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});//限制输入字符数
        } else {
            inputDialog.getTips().setText("请输入你的手机号码");
            inputDialog.getInput_content().setHint("请输入你的手机号码");
            inputDialog.getInput_content().setInputType(InputType.TYPE_CLASS_PHONE);
            inputDialog.getInput_content().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});//限制输入字符数
        }
    }


    /**
     * The viewer dialog is kept so the reply branch of sendInviteInfoMsg can read its fields;
     * replyJobId carries the viewed invitation's job id into that reply.
     */
    InterviewInvitationViewCenterDialog inviteViewReplayDialog;
    private String replyJobId = "";

    /**
     * Handles CustomExchangeMsg beans only, parsing the bubble's JSON again. Without an invite
     * bean a toast is shown and nothing opens. Accept and refuse each send a reply carrying the
     * invitation id, unless the tapped message's extra already equals that reply type.
     */
    private void inviteViewReplayDialog(TUIMessageBean messageBean, String extra) {
        V2TIMCustomElem customElem = messageBean.getV2TIMMessage().getCustomElem();
        byte bs[] = customElem.getData();

        String s = new String(bs);

        TUIMessageBean messageBean1 = messageBean;
        if (messageBean instanceof CustomExchangeMsg) {
            Gson gson = new Gson();
            messageBean1 = gson.fromJson(s, CustomExchangeMsg.class);
            CustomExchangeMsg customExchangeMsg = ((CustomExchangeMsg) messageBean1);
            customExchangeMsg.getMsgContent();
            customExchangeMsg.getType();
            if (customExchangeMsg.getInviteBean()==null){
                ToastUtils.toast("未查询到相关信息");
                return;
            }
            String time = customExchangeMsg.getInviteBean().getTime();
            String address = customExchangeMsg.getInviteBean().getAddress();
            String linkMan = customExchangeMsg.getInviteBean().getLinkMan();
            String linkPhone = customExchangeMsg.getInviteBean().getLinkPhone();
            String requirements = customExchangeMsg.getInviteBean().getRequirements();
            // Stored in a field because the reply is built later, in sendInviteInfoMsg.
            replyJobId = customExchangeMsg.getInviteBean().getJobId();
            String invitation_id = customExchangeMsg.getInviteBean().getInvitationId();

            inviteViewReplayDialog = InterviewInvitationViewCenterDialog.show(this, mContext, new InterviewInvitationViewCenterDialog.OnDialogClickListener() {
                @Override
                public void sure() {
                    if (!extra.equals("InviteViewReplay"))
                        sendInviteInfoMsg("InviteViewReplay", invitation_id);
                }

                @Override
                public void refuse() {
                    if (!extra.equals("InviteViewReplayRefuse"))
                        sendInviteInfoMsg("InviteViewReplayRefuse", invitation_id);
                }
            });

            inviteViewReplayDialog.setTitle_tv("邀请面试");
            inviteViewReplayDialog.getmTime().setText(time);
            inviteViewReplayDialog.getmName().setText(linkMan);
            inviteViewReplayDialog.getmTelephone().setText(linkPhone);
            inviteViewReplayDialog.getmAddress().setText(address);
            inviteViewReplayDialog.getmInputContent().setText(requirements);
            int inviteStatus = customExchangeMsg.getInviteBean().getInviteStatus();
            // Reply buttons show only for group 1 while inviteStatus is 0; a status of 1 or 2,
            // which the accept and refuse replies set, hides them.
            if (LoginBean.getBean().getEnumUserGroup() == 1 && inviteStatus == 0) {
                inviteViewReplayDialog.getBottom_ll().setVisibility(View.VISIBLE);
            } else {
                inviteViewReplayDialog.getBottom_ll().setVisibility(View.GONE);
            }
        }

    }

    /**
     * Read by the "InviteView" branch of sendInviteInfoMsg to get the entered invitation details.
     */
    InterviewInvitationCenterDialog inviteViewDialog;

    /**
     * Opens the invitation form filled in advance with the logged-in user's nickname, phone and
     * address; confirming it calls sendInviteInfoMsg with "InviteView".
     */
    private void invitationInterview() {
        inviteViewDialog = InterviewInvitationCenterDialog.show(this, mContext, new InterviewInvitationCenterDialog.OnDialogClickListener() {
            @Override
            public void sure() {
                sendInviteInfoMsg("InviteView", "");
            }

        });
        inviteViewDialog.setTitle_tv("邀请面试");
        LoginBean.ResultBean bean = LoginBean.getBean();
        inviteViewDialog.getmName().setText(bean.getNickName());
        inviteViewDialog.getmTelephone().setText(bean.getPhone());
        inviteViewDialog.getmAddress().setText(bean.getAddress());
        inviteViewDialog.getmInputContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter after each edit, e.g. 12 characters show "12/60".
                inviteViewDialog.getNum().setText(s.length() + "/60");
            }
        });
    }

    /**
     * Builds a CustomExchangeMsg with business id "exchange_info" and sends it. The type string is
     * first mapped to a number; an unknown type stays -1 and fills nothing. Each case sets the
     * content, description or invite bean. The message is sent at the end for every type except
     * "InviteView", which is sent only after the server has created the invitation. The JSON, the
     * description and the description's bytes all go to ChatMessageBuilder.
     */
    private void sendInviteInfoMsg(String msgType, String invitationId) {
        Gson gson = new Gson();

        CustomExchangeMsg customHelloMessage = new CustomExchangeMsg();

        customHelloMessage.setVersion(TUIChatConstants.version);
        customHelloMessage.setBusinessID("exchange_info");
        customHelloMessage.setType(msgType);

        int enume = -1;
        switch (msgType) {
            case "ExchangeWx":
                enume = 0;
                break;
            case "ExchangePhone":
                enume = 1;
                break;
            case "InviteView":
                enume = 2;
                break;
            case "InviteViewReplay":
                enume = 3;
                break;
            case "InviteViewReplayRefuse":
                enume = 4;
                break;
            case "SendResume":
                enume = 5;
                break;
        }
        switch (enume) {
            case 0:
                // The exchange cases read the trimmed text from inputDialog, so that dialog must
                // already have been shown.
                String content = inputDialog.getInput_content().getText().toString().trim();
                customHelloMessage.setMsgContent(content);
                customHelloMessage.setMsgDesc("[交换微信]");
                break;
            case 1:
                content = inputDialog.getInput_content().getText().toString().trim();
                customHelloMessage.setMsgContent(content);
                customHelloMessage.setMsgDesc("[交换手机]");
                break;
            case 5:
                //发送简历

                CustomExchangeMsg.InviteBean inviteBean = new CustomExchangeMsg.InviteBean();
                // A resume message carries only chatInfo's resume id.
                inviteBean.setResumeId(chatInfo.getResumeId());
                customHelloMessage.setInviteBean(inviteBean);
                customHelloMessage.setMsgDesc("[简历]");
                break;
            case 2:
                //邀请面试
                CustomExchangeMsg.InviteBean interviewBean = new CustomExchangeMsg.InviteBean();
                // The form values are captured now, before the job picker opens; what is typed
                // later does not reach this bean.
                String time = inviteViewDialog.getmTime().getText().toString().trim();
                interviewBean.setTime(time);
                String name = inviteViewDialog.getmName().getText().toString().trim();
                interviewBean.setLinkMan(name);
                String telephone = inviteViewDialog.getmTelephone().getText().toString().trim();
                interviewBean.setLinkPhone(telephone);
                String address = inviteViewDialog.getmAddress().getText().toString().trim();
                interviewBean.setAddress(address);
                String inputContent = inviteViewDialog.getmInputContent().getText().toString().trim();
                interviewBean.setRequirements(inputContent);
                interviewBean.setUserId(chatInfo.getUserId());//发给那个用户

                //增加邀请面试的时候，需要增加一次选岗页面，点击确定后，在发送邀请面试消息
                SendResumeSelectFirstCategoryDialog dialog = new SendResumeSelectFirstCategoryDialog(mContext, chatInfo.getCompanyId());
                dialog.setOnDialogSelectListener(new SendResumeSelectFirstCategoryDialog.OnDialogSelectListener() {
                    @Override
                    public void OnSelect(int position, String[] tag) {
                        interviewBean.setJobId(tag[0]);

                        // Posted only after a job has been picked, with that job's id and the
                        // captured form values.
                        TreeMap<String, String> params = new TreeMap<>();
                        params.put("job_id", interviewBean.getJobId());
                        params.put("user_id", chatInfo.getUserId());
                        params.put("interview_time", interviewBean.getTime());
                        params.put("interview_address", interviewBean.getAddress());
                        params.put("link_man", interviewBean.getLinkMan());
                        params.put("link_telephone", interviewBean.getLinkPhone());
                        params.put("requirements", interviewBean.getRequirements());
                        OkGoUtils.post(this, "https://api.jobchat.example/api/interview/add_invitation", params)
                                .execute(new MyStringCallBack() {
                                    @Override
                                    public void success(String response) {
                                        super.success(response);
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            ToastUtils.toast(jsonObject.getString("Message"));
                                            // Tag 1 means success. The server's InvitationId is
                                            // stored in the bean before the message is built, so a
                                            // later reply can refer to it. Any other Tag only
                                            // shows the server's message in a toast.
                                            if (jsonObject.getInt("Tag") == 1) {
                                                JSONObject j_result = jsonObject.getJSONObject("Result");
                                                String newInvitationId = j_result.getString("InvitationId");//InviteView 存入邀请id
                                                interviewBean.setInvitationId(newInvitationId);
                                                customHelloMessage.setInviteBean(interviewBean);
                                                customHelloMessage.setMsgDesc("[邀请面试]");
                                                TUIMessageBean v2TIMMessage =
                                                        ChatMessageBuilder.buildCustomMessage(gson.toJson(customHelloMessage), customHelloMessage.getMsgDesc(),
                                                                customHelloMessage.getMsgDesc().getBytes());
                                                chatView.sendMessage(v2TIMMessage, false);

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                    }
                });
                dialog.show();


                break;
            // Both reply cases rebuild the invite bean from the viewer dialog's fields, plus
            // replyJobId and the invitation id passed in.
            case 3:
            case 4:
                //回复面试邀请
                inviteBean = new CustomExchangeMsg.InviteBean();
                inviteBean.setTime(inviteViewReplayDialog.getmTime().getText().toString().trim());
                inviteBean.setLinkMan(inviteViewReplayDialog.getmName().getText().toString().trim());
                inviteBean.setLinkPhone(inviteViewReplayDialog.getmTelephone().getText().toString().trim());
                inviteBean.setAddress(inviteViewReplayDialog.getmAddress().getText().toString().trim());
                inviteBean.setRequirements(inviteViewReplayDialog.getmInputContent().getText().toString().trim());
                inviteBean.setJobId(replyJobId);
                inviteBean.setInvitationId(invitationId);
                // enume is reused as the option code for inviteOption: accept gives 0 with status
                // 1, refuse gives 1 with status 2.
                if (msgType.equals("InviteViewReplay")) {
                    enume = 0;
                    inviteBean.setInviteStatus(1);//已同意
                    customHelloMessage.setMsgDesc("[同意面试]");
                } else {
                    enume = 1;
                    inviteBean.setInviteStatus(2);//已拒绝
                    customHelloMessage.setMsgDesc("[拒绝面试]");
                }

                AppUtil.getInstance().inviteOption(this, enume, invitationId);
                customHelloMessage.setInviteBean(inviteBean);
                break;
        }

        // "InviteView" is skipped because its message is sent from the add_invitation callback
        // above.
        if (!msgType.equals("InviteView")) {
            TUIMessageBean v2TIMMessage =
                    ChatMessageBuilder.buildCustomMessage(gson.toJson(customHelloMessage), customHelloMessage.getMsgDesc(),
                            customHelloMessage.getMsgDesc().getBytes());
            chatView.sendMessage(v2TIMMessage, false);

        }

    }

    /**
     * 地图选择地址
     */
    @Subscriber(tag = "companySetAddress")
    public void companySetAddres(MapViewActivity.SelectLocalInfo info) {
        // EventBus handler for "companySetAddress", posted after a place is picked on the map. It
        // sends a CustomLocationMsg with business id "send_location", the address, longitude and
        // latitude; the address also serves as the description.
        String desc = info.getAddress();
        double longitude = info.getLongitude();
        double latitude = info.getLatitude();

        Gson gson = new Gson();

        CustomLocationMsg customLocationMsg = new CustomLocationMsg();

        customLocationMsg.setVersion(TUIChatConstants.version);
        customLocationMsg.setBusinessID("send_location");
        customLocationMsg.setDesc(desc);
        customLocationMsg.setLongitude(longitude);
        customLocationMsg.setLatitude(latitude);

        TUIMessageBean v2TIMMessage =
                ChatMessageBuilder.buildCustomMessage(gson.toJson(customLocationMsg), customLocationMsg.getDesc(),
                        customLocationMsg.getDesc().getBytes());
        chatView.sendMessage(v2TIMMessage, false);
    }

    /**
     * Sends the "SendResume" chat message first and then posts the job id to the delivery
     * endpoint. The chat message goes out whatever the server answers, and the server's message is
     * shown in a toast.
     */
    protected void delivery_resume(String job_id) {//投递简历

        sendInviteInfoMsg("SendResume", "");
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", "" + job_id);
        OkGoUtils.post(this, "https://api.jobchat.example/api/job/delivery_resume", params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String response) {
                        super.success(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            ToastUtils.toast(jsonObject.getString("Message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Undoes the two registrations made in initChat; the null check skips listener removal if
     * initChat never ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (advancedMsgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener);
        }
    }
}
