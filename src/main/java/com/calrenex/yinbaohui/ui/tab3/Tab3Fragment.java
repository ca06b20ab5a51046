/*
 * Shows the "circle" feed: a paged, pull-to-refresh list of posts fetched from the server, where
 * each post can be collected, upvoted, commented on or shared. initData wires the refresh and
 * load-more listeners, builds the list adapter and puts the LoadSir empty placeholder over ll.
 * loadData then fetches the current page. get_circle_posts_list replaces the list for page 1,
 * appends for later pages, and records last_page when a page comes back empty. The action methods
 * post to the server and, when the response Tag is 1, flip the post's flag, adjust its count and
 * rebind its row. A String event on EventBus resets paging and reloads; the subscription runs from
 * initData until onDestroyView.
 */
package com.calrenex.yinbaohui.ui.tab3;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseFragment;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.CircleBean;
import com.calrenex.yinbaohui.ui.dialog.CenterCommentDialog;
import com.calrenex.yinbaohui.ui.dialog.ShareDialog;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.widget.CircleImageView;
import com.calrenex.yinbaohui.widget.RoundImageView;
import com.calrenex.yinbaohui.widget.callback.EmptyDataCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class Tab3Fragment extends BaseFragment {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Post list adapter shared by the fetch callback, the action callbacks and gotoDetail, which
     * reads posts from it by position.
     */
    BaseQuickAdapter adapter;

    /**
     * Kept in a field so the dialog's own sure() callback can dismiss it.
     */
    CenterCommentDialog centerDialog;

    /**
     * Set in registerLoadSir and stays null if that registration throws, which is why the fetch
     * error path checks it.
     */
    private LoadService loadService;

    /**
     * One-based page to request next; load-more increments it before fetching, and refresh and
     * reload reset it to 1 together with last_page to 0.
     */
    int page_index = 1;
    int page_size = 10;

    // page index at which the server returned an empty list
    int last_page = 0;


    @Override
    protected int getLayoutId() {


        return R.layout.fm_tab3;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // Needed for the reload subscriber; onDestroyView unregisters it.
        EventBus.getDefault().register(this);

        GlideA.init(requireActivity());

        setTitle("圈子");
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after a fixed delay, whether or not the request has
                // finished.
                refreshLayout.finishRefresh(1000);
                // Page 1 makes the fetch replace the list instead of appending, and clearing
                // last_page lets load-more run again.
                page_index = 1;
                last_page = 0;
                get_circle_posts_list();

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // An empty page leaves page_index on that page and sets last_page to it, so
                // load-more stops requesting. For example, if page 3 comes back empty, page_index
                // and last_page are both 3. Refresh clears last_page, so paging can go past 3
                // again.
                if (last_page == page_index) {
                    toast("已经到底啦！\n“还有很多地方等你探索哟”");
                    // No request is made here, so the load-more animation ends at once.
                    refreshLayout.finishLoadMore(0);
                } else {
                    // Incremented before the fetch because the fetch reads page_index when it
                    // builds its request.
                    page_index++;
                    get_circle_posts_list();
                    refreshLayout.finishLoadMore(1000);
                }

            }
        });

        // The adapter is built first; the placeholder then covers the content until a fetch
        // returns at least one post.
        initCircleList();
        registerLoadSir(ll);
    }

    private void registerLoadSir(View view) {

        try {
            loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
                @Override
                public void onReload(View v) {
                }
            });
            // Starts in the empty state; a successful fetch with data switches it to the content.
            loadService.showCallback(EmptyDataCallback.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        get_circle_posts_list();
    }


    private void initCircleList() {
        // Binds one post row: avatar, profile text, content, counts, an image grid and four action
        // buttons.
        adapter = new BaseQuickAdapter<CircleBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_circle) {
            @Override
            protected void convert(BaseViewHolder helper, CircleBean.ResultBean.DataListBean bean) {
                CircleImageView head = helper.itemView.findViewById(R.id.head);
                TextView userName = helper.itemView.findViewById(R.id.user_name);
                TextView userPosition = helper.itemView.findViewById(R.id.user_position);
                TextView location = helper.itemView.findViewById(R.id.location);
                TextView date = helper.itemView.findViewById(R.id.date);
                TextView content = helper.itemView.findViewById(R.id.content);
                RecyclerView imageRecyclerView = helper.itemView.findViewById(R.id.recyclerview_img);
                LinearLayout imageList = helper.itemView.findViewById(R.id.image_list);

                TextView follow = helper.itemView.findViewById(R.id.follow);
                TextView comment = helper.itemView.findViewById(R.id.comment);
                TextView collect = helper.itemView.findViewById(R.id.collect);
                TextView share = helper.itemView.findViewById(R.id.share);


                GlideA.loadHead(mContext, bean.getAvatarUrl(), head);
                userName.setText(bean.getNickNameF());
                userPosition.setText(bean.getJobIntention());
                location.setText(bean.getLocationAddress());
                date.setText(bean.getBaseCreateTime());
                content.setText("" + bean.getContents());

                follow.setText("" + bean.getUpvoteTimes());
                comment.setText("" + bean.getCommentTimes());
                collect.setText("" + bean.getCollectionTimes());

                // Passes the row position so taps on the nested image grid open this post.
                initListImg(imageRecyclerView, bean.getImageList(), helper.getLayoutPosition());


                // Icons follow the current flags, so rebinding after setData shows a toggled
                // state.
                AppUtil.setDrawableLeft(mContext, collect, bean.isIsCollected() ? R.mipmap.icon_collect_2 : R.mipmap.icon_collect_666);
                AppUtil.setDrawableLeft(mContext, follow, bean.isUpvoted() ? R.mipmap.icon_follow_2 : R.mipmap.icon_follow);

                // Listeners are reset on each bind and capture this bean; getLayoutPosition is
                // read at click time, so it gives the row's current position.
                collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A true result from userInfoEmpty stops the action; the same check guards
                        // all four buttons.
                        if (AppUtil.getInstance().userInfoEmpty()) {
                            return;
                        }
                        collection(bean, helper.getLayoutPosition());
                    }
                });

                follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppUtil.getInstance().userInfoEmpty()) {
                            return;
                        }
                        upvote(bean, helper.getLayoutPosition());
                    }
                });

                comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppUtil.getInstance().userInfoEmpty()) {
                            return;
                        }
                        centerDialog(bean, helper.getLayoutPosition());
                    }
                });
                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppUtil.getInstance().userInfoEmpty()) {
                            return;
                        }
                        showShare();
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        // Tapping a row opens that post's detail page.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                gotoDetail(position);
            }
        });
    }


    /**
     * Builds a new image adapter and grid for each bound row; layoutPosition is the outer post's
     * row, not an image index.
     */
    private void initListImg(RecyclerView recyclerView, List<String> images, final int layoutPosition) {


        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_circle_img) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                RoundImageView image = helper.itemView.findViewById(R.id.image);
                GlideA.loadNet(mContext, item, image);
            }
        };


        // Four columns, so six images lay out as a row of 4 and a row of 2.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(manager);
        adapter.setNewData(images);
        recyclerView.setAdapter(adapter);
        // tapping the image grid outside an image also opens the post
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Reacts only to the finger-lift event, so one tap gives one call.
                if (view.getId() != 0 && motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    if (AppUtil.needLogin()) {
                        return false;
                    }
                    gotoDetail(layoutPosition);
                }
                // Returning false leaves the touch unconsumed, so the grid still scrolls and its
                // item clicks still fire.
                return false;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any image opens the parent post, not the tapped image.
                gotoDetail(layoutPosition);
            }
        });
    }

    /**
     * Looks up the post by adapter position and starts the detail screen with its id, unless
     * userInfoEmpty is true.
     */
    private void gotoDetail(int position) {
        CircleBean.ResultBean.DataListBean item = ((CircleBean.ResultBean.DataListBean) this.adapter.getItem(position));
        if (AppUtil.getInstance().userInfoEmpty()) {
            return;
        }
        NoteDetailActivity.start(item.getId());
    }

    /**
     * Bound to the publish button by the generated binding class; each of the three checks below
     * can stop it, in the order written.
     */
    @OnClick({R.id.publish})
    public void onViewClicked(View view) {

        if (AppUtil.needLogin()){
            return;
        }
        if (AppUtil.getInstance().companyInfoNotFullB()) {
            return;
        }

        switch (view.getId()) {
            case R.id.publish:
                if (AppUtil.getInstance().userInfoEmpty()) {
                    return;
                }
                PublishNoteActivity.start();
                break;
            default:
                break;
        }
    }

    /**
     * 圈子，获取帖子列表
     */

    protected void get_circle_posts_list() {

        // TreeMap keeps the request parameters sorted by key.
        TreeMap<String, String> map = new TreeMap<>();
        // Captures the page at send time, so the response is applied to the page it asked for even
        // if page_index changes before it arrives. For example, if load-more sends page 2 and a
        // refresh resets page_index to 1 first, this response still appends.
        final int requestPage = page_index;
        map.put("page_index", page_index + "");
        map.put("page_size", page_size + "");
        OkGoUtils.post(this, "https://api.circle-app.example/api/circle/get_circle_posts_list", map).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    CircleBean bean = JsonUtils.parseObject(response, CircleBean.class);
                    List<CircleBean.ResultBean.DataListBean> dataList = bean.getResult().getDataList();

                    // An empty page marks itself as the end. For example, if page 4 is empty,
                    // last_page becomes 4 and load-more stops while page_index is still 4.
                    if (dataList.size() == 0) {
                        last_page = requestPage;
                    }
                    if (requestPage == 1) {
                        adapter.setNewData(dataList);
                    } else {
                        adapter.addData(dataList);
                    }
                    // Shows the placeholder or the list from the total row count, not from this
                    // page alone.
                    if (adapter.getData().size() > 0) {
                        loadService.showSuccess();
                    } else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (loadService != null && adapter.getData().size() == 0) {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                }
            }
        });
    }

    /**
     * 收藏/取消
     */
    private void collection(CircleBean.ResultBean.DataListBean bean, int pos) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("group", "3");
        map.put("data_id", bean.getId());
        // The endpoint follows the current state: an already collected post is sent to cancel, any
        // other to add.
        OkGoUtils.post(this, bean.isIsCollected() ? "https://api.circle-app.example/api/collection/cancel" : "https://api.circle-app.example/api/collection/add", map).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    JSONObject object = new JSONObject(response);
                    // The server message is shown whatever the Tag is.
                    toast(object.getString("Message"));
                    int tag = object.getInt("Tag");
                    // The flag is read before it is flipped, so the count moves the right way. For
                    // example, a collected post with 5 goes to 4 and becomes uncollected.
                    if (tag == 1) {
                        if (bean.isIsCollected()) {
                            bean.setCollectionTimes(bean.getCollectionTimes() - 1);
                        } else {
                            bean.setCollectionTimes(bean.getCollectionTimes() + 1);
                        }
                        bean.setIsCollected(!bean.isIsCollected());
                        // Rebinds the row at pos so its count and icon update.
                        adapter.setData(pos, bean);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 点赞/取消
     */
    private void upvote(CircleBean.ResultBean.DataListBean bean, int pos) {
        TreeMap<String, String> map = new TreeMap<>();
        // This endpoint takes the post id under the key id, not data_id.
        map.put("id", bean.getId());
        // An upvoted post is sent to cancel, any other to add.
        OkGoUtils.post(this, bean.isUpvoted() ? "https://api.circle-app.example/api/upvote/cancel" : "https://api.circle-app.example/api/upvote/add", map).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);

                try {
                    JSONObject object = new JSONObject(response);
                    toast(object.getString("Message"));
                    int tag = object.getInt("Tag");
                    if (tag == 1) {
                        // Same order as in collection: the count is adjusted from the old flag,
                        // then the flag is flipped.
                        if (bean.isUpvoted()) {
                            bean.setUpvoteTimes(bean.getUpvoteTimes() - 1);
                        } else {
                            bean.setUpvoteTimes(bean.getUpvoteTimes() + 1);
                        }
                        bean.setUpvoted(!bean.isUpvoted());
                        adapter.setData(pos, bean);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * Receives String events posted to EventBus; the content of the message is ignored and the
     * first page is fetched again.
     */
    @Subscriber
    public void reload(String message) {
        page_index = 1;
        last_page = 0;
        get_circle_posts_list();
    }

    private void centerDialog(CircleBean.ResultBean.DataListBean bean, int pos) {
        centerDialog = CenterCommentDialog.show(mContext, new CenterCommentDialog.OnDialogClickListener() {

            @Override
            public void sure(String comment) {
                TreeMap<String, String> map = new TreeMap<>();
                map.put("group", "1");
                map.put("data_id", bean.getId());
                map.put("contents", comment);
                OkGoUtils.post(this, "https://api.circle-app.example/api/comment/submit_comment", map).execute(new MyStringCallBack() {
                    @Override
                    public void success(String response) {
                        super.success(response);
                        try {
                            JSONObject object = new JSONObject(response);
                            toast(object.getString("Message"));
                            int tag = object.getInt("Tag");
                            if (tag == 1) {
                                // Only the comment count changes locally; the comment text is not
                                // added to the row.
                                bean.setCommentTimes(bean.getCommentTimes() + 1);
                                adapter.setData(pos, bean);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                // The dialog closes as soon as the request is sent, without waiting for the
                // response.
                centerDialog.dismiss();
            }
        });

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

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Matches the register call in initData, so events stop reaching a fragment whose views
        // are gone.
        EventBus.getDefault().unregister(this);
    }


}
