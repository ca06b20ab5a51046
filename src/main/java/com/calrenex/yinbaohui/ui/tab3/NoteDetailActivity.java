/*
 * Shows one circle post with its author, text, image grid and counters, plus a paged comment list,
 * and lets the user upvote, collect, comment on, share or report it. The post id arrives in the id
 * field from the route extra. setListener requests the post details, which fill the shared result
 * field and the header views, and loads page 1 of comments into the adapter built by initList.
 * Refresh, load-more and comment submission share page_index, last_page and list_generation, so
 * each reload restarts at page 1 and answers to requests made before the latest page-1 request are
 * ignored. Upvote and collect pick their endpoint from the current flag in result and, when the
 * reply's Tag is 1, flip that flag and adjust the counter locally.
 */
package com.calrenex.yinbaohui.ui.tab3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.NoteCommentBean;
import com.calrenex.yinbaohui.bean.NoteDetailBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.dialog.ShareDialog;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.widget.CircleImageView;
import com.calrenex.yinbaohui.widget.KeyboardLayout;
import com.calrenex.yinbaohui.widget.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class NoteDetailActivity extends BaseActivity {

    /**
     * Post id taken from the "id" route extra; sent as the details id and as data_id for comments.
     */
    @Autowired(name = "id")
    String id;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerviewImg;
    @BindView(R.id.recyclerview_comment)
    RecyclerView recyclerviewComment;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboard_layout;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.input_msg)
    EditText input_msg;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.user_position)
    TextView userPosition;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.follow)
    TextView follow;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.collect)
    TextView collect;
    @BindView(R.id.comment_num)
    TextView comment_num;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.send)
    RoundTextView send;
    @BindView(R.id.options)
    LinearLayout options;

    /**
     * Details from the last parsed details response; null until one arrives, which is why the
     * click handlers check it before upvote, collect, send or map.
     */
    NoteDetailBean.ResultBean result;
    /**
     * Title-bar report icon, kept as the anchor for the report popup.
     */
    ImageView reportIv;

    /**
     * Comment adapter created in initList; the comment-list response writes into it.
     */
    BaseQuickAdapter adapter;

    /**
     * Page requested most recently, starting at 1; load-more advances it and every reload resets
     * it to 1.
     */
    int page_index = 1;
    /**
     * Comments asked for per request.
     */
    int page_size = 10;
    /**
     * Zero means no end seen yet; after an empty page comes back it holds that page's index.
     */
    int last_page = 0;
    /**
     * Raised by every page-1 request so that answers to older requests are dropped.
     */
    int list_generation = 0;

    /**
     * Opens this screen through ARouter, passing the post id as the "id" string extra that the
     * injector copies into id.
     */
    public static void start(String id) {
        ARouter.getInstance().build(ARouterPath.getNoteDetailActivity())
                .withString("id", id).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_detail;
    }

    @Override
    protected void initData() {
        GlideA.init(this);
        setBackVisible();
        setTitle("帖子详情");
        // The returned view is the anchor for the report popup opened in onViewClicked.
        reportIv = setTitleRightIcon(R.mipmap.icon_report);
        setTitleRightIcon2(R.mipmap.icon_share);
    }

    @Override
    protected void setListener() {
        input_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input shows the option row and hides send, and any text swaps them; the
                // empty spacer becomes INVISIBLE, keeping its space, while there is no text and
                // GONE once text is typed.
                if (s.toString().isEmpty()) {
                    empty.setVisibility(View.INVISIBLE);
                    send.setVisibility(View.GONE);
                    options.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.GONE);
                    send.setVisibility(View.VISIBLE);
                    options.setVisibility(View.GONE);
                }
            }
        });
        // The details request is sent first; the comment list follows once initList has built the
        // adapter.
        get_circle_posts_details();
        moveEditTextLayout();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Ends the refresh animation after a fixed 1000 ms, whether or not the comment
                // answer has arrived.
                refreshLayout.finishRefresh(1000);
                // Resetting to page 1 makes get_comment_list raise list_generation, so an older
                // answer still in flight is dropped; e.g. page 2 requested under generation 1,
                // then refresh moves to generation 2 and that page-2 answer is ignored.
                page_index = 1;
                last_page = 0;
                get_comment_list();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // These match only after an empty page came back for the current index; e.g. page
                // 3 empty sets last_page to 3 while page_index is 3, so the next pull shows the
                // end toast instead of asking for page 4.
                if (last_page == page_index) {
                    toast("已经到底啦！\n“还有很多地方等你探索哟”");
                    refreshLayout.finishLoadMore(0);
                } else {
                    // The index is advanced before the call so the request carries the new page;
                    // the load-more animation ends after 1000 ms regardless of the answer.
                    page_index++;
                    get_comment_list();
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
        // The adapter must exist before the first comment answer is applied to it.
        initList();
        get_comment_list();
    }

    private void moveEditTextLayout() {
        // Keyboard shown: the base-class openKeyboard moves ll relative to keyboard_layout;
        // keyboard hidden: closeKeyboard restores it using input_msg.
        keyboard_layout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboard_height) {
                if (isActive) {  //如果软键盘弹起
                    openKeyboard(keyboard_layout, ll);
                } else { //如果软键盘关闭
                    closeKeyboard(input_msg, ll);

                }

            }

        });
    }

    //帖子详情
    protected void get_circle_posts_details() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", id);
        OkGoUtils.post(this, "https://api.app-backend.example/api/circle/get_circle_posts_details", params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String response) {
                        super.success(response);
                        // If parsing throws, result keeps its earlier value; if setData throws,
                        // the header stays partly filled. Either way the exception is only
                        // printed.
                        try {
                            NoteDetailBean bean = JsonUtils.parseObject(response, NoteDetailBean.class);
                            result = bean.getResult();
                            setData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void setData() {
        // Counts become text by string concatenation, and the collect and upvote icons follow the
        // flags in result. The comment counter set here is overwritten by get_comment_list with
        // the number of loaded comments.
        GlideA.loadHead(mContext, result.getAvatarUrl(), head);
        name.setText(result.getNickNameF());
        userPosition.setText(result.getJobIntention());
        location.setText(result.getLocationAddress());
        date.setText(result.getBaseCreateTime());
        description.setText(result.getContents());
        follow.setText(result.getUpvoteTimes() + "");
        comment.setText(result.getCommentTimes() + "");
        collect.setText(result.getCollectionTimes() + "");
        initListImg(recyclerviewImg, result.getImageList());
        AppUtil.setDrawableLeft(mContext, collect, result.isIsCollected() ? R.mipmap.icon_collect_2
                : R.mipmap.icon_collect_666);
        AppUtil.setDrawableLeft(mContext, follow, result.isIsUpvoted() ? R.mipmap.icon_follow_2
                : R.mipmap.icon_follow);
    }

    /**
     * Builds a new image adapter on each call and hands it the list from result as is.
     */
    private void initListImg(RecyclerView recyclerView, List<String> list) {
        BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_circle_img) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                RoundImageView image = holder.itemView.findViewById(R.id.image);
                GlideA.loadNet(mContext, item, image);
            }
        };
        // Four columns, so e.g. six images fill one row of four and a second row of two.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        baseQuickAdapter.setNewData(list);
        recyclerView.setAdapter(baseQuickAdapter);
    }


    @OnClick({R.id.follow, R.id.comment
            , R.id.collect, R.id.send, R.id.tt_iv_r2, R.id.tt_iv_r, R.id.location})
    public void onViewClicked(View view) {
        // Follow, collect and send act only when AppUtil reports user info present and the details
        // have loaded; location needs only the details; report needs neither; comment does nothing
        // here.
        switch (view.getId()) {
            case R.id.follow:
                if (!AppUtil.getInstance().userInfoEmpty() && result != null) {
                    upvote();
                }
                break;
            case R.id.comment:
                break;
            case R.id.collect:
                if (!AppUtil.getInstance().userInfoEmpty() && result != null) {
                    collection();
                }
                break;
            case R.id.send:
                if (!AppUtil.getInstance().userInfoEmpty() && result != null) {
                    submit_comment();
                }

                break;
            case R.id.tt_iv_r2:
                if (!AppUtil.getInstance().userInfoEmpty()) {
                    showShare();
                }
                break;
            case R.id.location:
                if (result != null) {
                    AppUtil.getInstance().gotoMap(mContext, result.getLocationAddress());
                }
                break;
            case R.id.tt_iv_r:
                // Uses the route id rather than result, so reporting works before the details
                // arrive.
                showReportPopuWindow(reportIv, "4", id);
                break;
        }
    }

    private void showShare() {
        ShareDialog.show(mContext, new ShareDialog.OnDialogClickListener() {
            @Override
            public void shareFriend() {

            }

            @Override
            public void shareCircle() {

            }
        });
    }

    //收藏-取消收藏
    private void collection() {
        // The endpoint follows the current flag: cancel when already collected, add otherwise. The
        // post is named by data_id here, not id.
        TreeMap<String, String> params2 = new TreeMap<>();
        params2.put("group", "3");
        params2.put("data_id", result.getId());
        OkGoUtils.post(this, result.isIsCollected() ? "https://api.app-backend.example/api/collection/cancel"
                : "https://api.app-backend.example/api/collection/add", params2)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String response) {
                        super.success(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            toast(jsonObject.getString("Message"));
                            // The Message is toasted for any reply that parses, but local state
                            // changes only when Tag is 1.
                            if (jsonObject.getInt("Tag") == 1) {
                                // The counter moves toward the new state; e.g. collected with 5 →
                                // cancel succeeds → 4, then the flag becomes false.
                                if (result.isIsCollected()) {
                                    result.setCollectionTimes(result.getCollectionTimes() - 1);
                                } else {
                                    result.setCollectionTimes(result.getCollectionTimes() + 1);
                                }
                                // The flag is flipped after the counter, because the counter
                                // branch above must read the old flag.
                                result.setIsCollected(result.isIsCollected() ? false : true);
                                AppUtil.setDrawableLeft(mContext, collect, result.isIsCollected() ? R.mipmap.icon_collect_2
                                        : R.mipmap.icon_collect_666);
                                collect.setText(result.getCollectionTimes() + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //发布点赞-取消点赞
    private void upvote() {
        // Upvote sends the post as "id", unlike collect and comment, which send "data_id".
        TreeMap<String, String> params2 = new TreeMap<>();
        params2.put("id", result.getId());
        OkGoUtils.post(this, result.isIsUpvoted() ? "https://api.app-backend.example/api/upvote/cancel"
                : "https://api.app-backend.example/api/upvote/add", params2)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String response) {
                        super.success(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            toast(jsonObject.getString("Message"));
                            // Same update as collect: e.g. not upvoted with 2 → add succeeds → 3,
                            // and the flag becomes true. The flag is flipped after the count, and
                            // the icon and text are redrawn from the new values.
                            if (jsonObject.getInt("Tag") == 1) {
                                if (result.isIsUpvoted()) {
                                    result.setUpvoteTimes(result.getUpvoteTimes() - 1);
                                } else {
                                    result.setUpvoteTimes(result.getUpvoteTimes() + 1);
                                }
                                result.setIsUpvoted(result.isIsUpvoted() ? false : true);
                                AppUtil.setDrawableLeft(mContext, follow, result.isIsUpvoted() ? R.mipmap.icon_follow_2
                                        : R.mipmap.icon_follow);
                                follow.setText(result.getUpvoteTimes() + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    //发表评论
    private void submit_comment() {
        // Trimmed first, so whitespace-only input gets the toast and no request is sent.
        String content = input_msg.getText().toString().trim();
        if (content.isEmpty()) {
            toast("请输入评论内容~");
            return;
        }
        TreeMap<String, String> params2 = new TreeMap<>();
        params2.put("group", "1");
        params2.put("data_id", result.getId());//项目id或贴子id
        params2.put("contents", content);//评论内容
        OkGoUtils.post(this, "https://api.app-backend.example/api/comment/submit_comment", params2)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String response) {
                        super.success(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            toast(jsonObject.getString("Message"));
                            if (jsonObject.getInt("Tag") == 1) {
                                // Clearing the text also fires afterTextChanged, which brings back
                                // the option row and hides send.
                                input_msg.getText().clear();
                                // Reloads from page 1, so the list is replaced and the end mark
                                // cleared.
                                page_index = 1;
                                last_page = 0;
                                get_comment_list();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取评论列表
    private void get_comment_list() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("group", "1");
        params.put("data_id", id);
        params.put("page_index", page_index + "");
        params.put("page_size", page_size + "");
        // Only a page-1 request starts a new generation; load-more pages keep the current one.
        if (page_index == 1)
            list_generation++;
        // Page and generation are captured now because the fields may change before the answer
        // arrives.
        final int requestPage = page_index;
        final int requestGeneration = list_generation;
        OkGoUtils.post(this, "https://api.app-backend.example/api/comment/get_comment_list", params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String response) {
                        super.success(response);
                        // An answer from an older generation is dropped before it touches the list
                        // or last_page.
                        if (requestGeneration != list_generation) {
                            return;
                        }
                        try {
                            NoteCommentBean bean = JsonUtils.parseObject(response, NoteCommentBean.class);
                            List<NoteCommentBean.ResultBean.DataListBean> list = bean.getResult().getDataList();
                            // An empty page records the requested index as the end for load-more.
                            if (list.size() == 0) {
                                last_page = requestPage;
                            }
                            // Page 1 replaces the list and later pages append, based on the page
                            // captured when the request was made.
                            if (requestPage == 1) {
                                adapter.setNewData(list);
                            } else {
                                adapter.addData(list);
                            }
                            // Shows how many comments are loaded so far, not a server total; e.g.
                            // two full pages give 20.
                            comment_num.setText("全部评论(" + adapter.getData().size() + ")");
                            comment.setText(adapter.getData().size() + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    private void initList() {
        adapter = new BaseQuickAdapter<NoteCommentBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_circle_comment) {
            @Override
            protected void convert(BaseViewHolder holder, NoteCommentBean.ResultBean.DataListBean item) {
                CircleImageView head = holder.itemView.findViewById(R.id.head);
                View line = holder.itemView.findViewById(R.id.line);
                TextView name = holder.itemView.findViewById(R.id.name);
                TextView content = holder.itemView.findViewById(R.id.content);
                TextView date = holder.itemView.findViewById(R.id.date);
                GlideA.loadHead(mContext, item.getAvatarUrl(), head);
                name.setText(item.getNickNameF());
                content.setText(item.getContents());
                date.setText(item.getBaseCreateTime());
                // Hides the divider under the row at the last data position. Both branches set
                // visibility because recycled rows keep their previous state.
                if (holder.getLayoutPosition()==NoteDetailActivity.this.adapter.getData().size()-1){
                    line.setVisibility(View.GONE);
                }else {
                    line.setVisibility(View.VISIBLE);
                }
            }

        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerviewComment.setLayoutManager(manager);
        recyclerviewComment.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

}
