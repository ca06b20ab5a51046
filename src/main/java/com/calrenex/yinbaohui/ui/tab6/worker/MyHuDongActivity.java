/*
 * Shows a paged list of the circle posts the current user has commented on, loaded from a remote
 * endpoint ten at a time. Pull-to-refresh, load-more and the EventBus subscriber all change the
 * shared page_index and last_page fields and then call get_circle_posts_list. Its callback
 * replaces the list for page one and appends for later pages. Each row binds one post with a
 * nested four-column image grid. Its collect and upvote buttons send a toggle request and, on
 * success, change the post's count and flag in place. The fetch callback and every row handler
 * read the adapter field, so initCircleList must have assigned it before any response is handled.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.CircleBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.tab3.NoteDetailActivity;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.widget.CircleImageView;
import com.calrenex.yinbaohui.widget.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyHuDongActivity extends BaseActivity {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Shared by the list, the nested image grids and the network callbacks, this adapter holds the
     * posts loaded so far across all pages.
     */
    BaseQuickAdapter adapter;

    /**
     * The 1-based number of the page last requested. Load-more raises it before fetching, and
     * refresh or reload sets it back to 1.
     */
    int page_index = 1;
    int page_size = 10;
    /**
     * Holds 0 while the end of the list is not known; otherwise it holds the page number that came
     * back empty. Example: page 3 returns no posts, so last_page becomes 3 while page_index is
     * also 3. The next load-more then finds them equal and only shows the end toast.
     */
    int last_page = 0;

    /**
     * Opens this screen through ARouter by its registered path, with no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMyHuDongActivity()).navigation();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wo_de_hu_dong;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so reload can only run while the activity
        // exists.
        EventBus.getDefault().register(this);
        setBackVisible();
        setTitle("我的互动");

    }

    @Override
    protected void setListener() {

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the pull animation after 1000 ms, whether or not the request has answered
                // yet.
                refreshLayout.finishRefresh(1000);

                page_index = 1;
                // Clearing the end mark lets load-more work again after a refresh.
                last_page = 0;
                get_circle_posts_list();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (last_page == page_index) {
                    toast("已经到底啦！\n“还有很多地方等你探索哟”");
                    // No request is sent here, so the spinner closes at once.
                    refreshLayout.finishLoadMore(0);
                } else {
                    // The page number is raised before the request. The callback keeps its own
                    // copy, so a failed parse can step it back.
                    page_index++;
                    get_circle_posts_list();
                    // As with refresh, the spinner stops after a fixed second rather than when the
                    // page arrives.
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
        // The first page is requested before initCircleList builds the adapter. The response is
        // handled later in the callback, which needs the adapter to exist by then.
        get_circle_posts_list();
        initCircleList();
    }

    private void initCircleList() {


        // Binds one post per row. The nested image grid and the collect and upvote buttons all
        // refer back to the row by its layout position.
        adapter = new BaseQuickAdapter<CircleBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_circle) {
            @Override
            protected void convert(BaseViewHolder helper, CircleBean.ResultBean.DataListBean bean) {
                CircleImageView head = helper.itemView.findViewById(R.id.head);
                TextView user_name = helper.itemView.findViewById(R.id.user_name);
                TextView user_position = helper.itemView.findViewById(R.id.user_position);
                TextView location = helper.itemView.findViewById(R.id.location);
                TextView date = helper.itemView.findViewById(R.id.date);
                TextView content = helper.itemView.findViewById(R.id.content);
                RecyclerView recyclerview_img = helper.itemView.findViewById(R.id.recyclerview_img);
                LinearLayout image_list = helper.itemView.findViewById(R.id.image_list);

                TextView follow = helper.itemView.findViewById(R.id.follow);
                TextView comment = helper.itemView.findViewById(R.id.comment);
                TextView collect = helper.itemView.findViewById(R.id.collect);
                TextView share = helper.itemView.findViewById(R.id.share);

                GlideA.loadHead(mContext, bean.getAvatarUrl(), head);
                // An empty nickname is shown as a fixed placeholder instead of a blank.
                user_name.setText(bean.getNickNameF().isEmpty() ? "未设置" : bean.getNickNameF());
                user_position.setText(bean.getJobIntention());
                location.setText(bean.getLocationAddress());
                date.setText(bean.getBaseCreateTime());
                // Appending "" turns each value into a String, so setText always takes the text
                // overload rather than treating a number as a resource id.
                content.setText(bean.getContents() + "");
                follow.setText(bean.getUpvoteTimes() + "");
                comment.setText(bean.getCommentTimes() + "");
                collect.setText(bean.getCollectionTimes() + "");


                // The row position is captured now, at bind time, and the image grid later uses it
                // to open this post.
                initListImg(recyclerview_img, bean.getImageList(), helper.getLayoutPosition());


                // The icons follow the current collected and upvoted flags, so after a toggle the
                // rebound row shows the new state.
                AppUtil.setDrawableLeft(mContext, collect, bean.isIsCollected() ? R.mipmap.icon_collect_2 : R.mipmap.icon_collect_666);
                AppUtil.setDrawableLeft(mContext, follow, bean.isUpvoted() ? R.mipmap.icon_follow_2 : R.mipmap.icon_follow);

                collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getLayoutPosition is read at click time, which gives the row's current
                        // place for adapter.setData.
                        collection(bean, helper.getLayoutPosition());
                    }
                });
                follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        upvote(bean, helper.getLayoutPosition());
                    }
                });

            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The post id is the only thing the detail screen receives.
                CircleBean.ResultBean.DataListBean bean = (CircleBean.ResultBean.DataListBean) adapter.getItem(position);
                NoteDetailActivity.start(bean.getId());
            }
        });

    }

    /**
     * Builds a fresh adapter for one row's images each time the row is bound. layoutPosition is
     * the outer row's position, not an image index.
     */
    private void initListImg(final RecyclerView recyclerview_img, List<String> imgList, int layoutPosition) {
        BaseQuickAdapter<String, BaseViewHolder> imgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_circle_img) {
            @Override
            protected void convert(BaseViewHolder helper, String s) {
                RoundImageView image = helper.itemView.findViewById(R.id.image);
                GlideA.loadNet(mContext, s, image);
            }
        };
        // Lays out four images per grid row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        recyclerview_img.setLayoutManager(gridLayoutManager);
        imgAdapter.setNewData(imgList);
        recyclerview_img.setAdapter(imgAdapter);

        // a tap on the empty area of the image grid also opens the post
        recyclerview_img.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() != 0 && event.getAction() == MotionEvent.ACTION_UP) {
                    gotoDetail(layoutPosition);
                }

                // Returning false leaves the touch unconsumed, so the grid still scrolls and its
                // items still receive clicks.
                return false;
            }
        });

        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on any image opens the whole post, using the outer row position rather
                // than the image's position.
                gotoDetail(layoutPosition);
            }
        });
    }

    /**
     * Looks up the post in the outer list by row position and opens its detail screen by id.
     */
    private void gotoDetail(int position) {
        CircleBean.ResultBean.DataListBean bean = (CircleBean.ResultBean.DataListBean) adapter.getItem(position);
        NoteDetailActivity.start(bean.getId());
    }

    protected void get_circle_posts_list() {
        TreeMap<String, String> params = new TreeMap<>();
        // A copy of the page being requested. The callback uses it, so a later change to
        // page_index, such as a refresh, does not change how this response is applied.
        final int requestPage = page_index;
        // Paging values are sent as strings; the TreeMap keeps the keys in sorted order.
        params.put("page_index", page_index + "");
        params.put("page_size", page_size + "");
        String url = "https://api.service.example/api/comment/get_my_commented_circle_list";
        OkGoUtils.post(this, url, params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {

                            List<CircleBean.ResultBean.DataListBean> datalist = JsonUtils.parseObject(s, CircleBean.class).getResult().getDataList();
                            if (datalist.size() == 0) {
                                // An empty page marks the end of the list. Example: requesting
                                // page 2 and getting no posts sets last_page to 2.
                                last_page = requestPage;
                            }
                            if (requestPage == 1) {
                                // Page one replaces everything, which is how refresh and reload
                                // drop stale posts; later pages append.
                                adapter.setNewData(datalist);
                            } else {
                                adapter.addData(datalist);
                            }

                            // The empty notice depends on the total list, not on this page, so an
                            // empty page 3 still leaves it hidden.
                            if (adapter.getData().size() == 0) {
                                tv_empty.setVisibility(View.VISIBLE);
                            } else {
                                tv_empty.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            // On a parse failure the list stays as it was and a later page is
                            // stepped back, so the next load-more asks for it again.
                            if (requestPage > 1 && page_index == requestPage) {
                                page_index--;
                            }
                            e.printStackTrace();
                        }


                    }
                });

    }

    private void collection(final CircleBean.ResultBean.DataListBean bean, final int pos) {
        TreeMap<String, String> params = new TreeMap<String, String>();
        // A fixed group value is sent along with the post id.
        params.put("group", "3");
        params.put("data_id", bean.getId());

        // The endpoint follows the current flag: an already collected post is cancelled, otherwise
        // it is added.
        String url = bean.isIsCollected() ? "https://api.service.example/api/collection/cancel" : "https://api.service.example/api/collection/add";
        OkGoUtils.post(this, url, params).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The server's Message is shown whatever the outcome; only Tag 1 changes local
                    // state.
                    toast(jsonObject.getString("Message"));
                    if (jsonObject.getInt("Tag") == 1) {
                        // The count moves before the flag flips, so its direction follows the old
                        // state. Example: a collected post with 5 collections becomes uncollected
                        // with 4.
                        if (bean.isIsCollected()) {
                            bean.setCollectionTimes(bean.getCollectionTimes() - 1);
                        } else {
                            bean.setCollectionTimes(bean.getCollectionTimes() + 1);
                        }
                        bean.setIsCollected(!bean.isIsCollected());

                        // Writes the same bean back at its position so the row rebinds with the
                        // new count and icon.
                        adapter.setData(pos, bean);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Mirrors collection for upvotes. It picks the cancel or add endpoint from the current flag,
     * and on Tag 1 moves the count by one before flipping the flag.
     */
    private void upvote(final CircleBean.ResultBean.DataListBean bean, final int pos) {

        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("id", bean.getId());

        String url = bean.isUpvoted() ? "https://api.service.example/api/upvote/cancel" : "https://api.service.example/api/upvote/add";
        OkGoUtils.post(this, url, params).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    toast(jsonObject.getString("Message"));
                    if (jsonObject.getInt("Tag") == 1) {
                        if (bean.isUpvoted()) {
                            bean.setUpvoteTimes(bean.getUpvoteTimes() - 1);
                        } else {
                            bean.setUpvoteTimes(bean.getUpvoteTimes() + 1);
                        }
                        bean.setUpvoted(!bean.isUpvoted());

                        // Rebinds the row so the new upvote count and icon appear.
                        adapter.setData(pos, bean);


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * The String payload is not read; every delivery to this subscriber reloads the list.
     */
    @Subscriber
    public void reload(String s) {
        // Reloads from page 1, so the list is replaced and the end mark cleared.
        page_index = 1;
        last_page = 0;
        get_circle_posts_list();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus events from being delivered to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
