/*
 * Shows a paged list of the user's collected circle posts. setListener builds the adapter and
 * requests page 1. Pull-to-refresh resets page_index to 1 and load-more increments it, and the
 * response then either replaces or appends the adapter data and switches the empty text on or off.
 * Each row shows the author, text, counts and a four-column image grid. Tapping the row or its
 * grid opens the post detail, the like button posts an add or cancel request and flips the local
 * count, and delete posts a collection cancel and removes the row. page_index, last_page and
 * adapter are shared by the listeners and the network callbacks.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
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
import com.calrenex.yinbaohui.bean.MyCircleBean;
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

public class MyCollectActivity extends BaseActivity {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview_note)
    RecyclerView recyclerviewNote;
    @BindView(R.id.note_ll)
    FrameLayout noteLl;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Navigates through ARouter to the path from ARouterPath and passes no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMyCollectActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("我的收藏");
    }

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(1000) ends the refresh animation after a fixed delay, whether or
                // not the request has completed.
                refreshLayout.finishRefresh(1000);
                // Setting page 1 makes the callback call setNewData instead of addData, so the
                // list is replaced rather than extended.
                page_index = 1;
                get_my_collection_circle_list();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // last_page is only set when a page comes back empty, and it starts at 0 while
                // page_index is at least 1. For example, if pages 1 and 2 have data and page 3 is
                // empty, last_page becomes 3, and the next load-more stops here with a toast.
                if (last_page == page_index) {
                    toast("已经到底啦！\n“还有很多地方等你探索哟”");
                    refreshLayout.finishLoadMore(0);
                    return;
                }
                // The counter is advanced before the request, and the callback reads the field
                // when the response arrives to decide whether to append.
                page_index++;
                get_my_collection_circle_list();
                refreshLayout.finishLoadMore(1000);
            }

        });

        // Builds the adapter before the first request so that the response finds it ready for
        // setNewData.
        initCircleList();
        get_my_collection_circle_list();
    }

    /**
     * Shared by the row list, gotoDetail and every network callback, which index into it by
     * position.
     */
    BaseQuickAdapter adapter;

    private void initCircleList() {
        // convert runs each time a row is bound, looks up its child views with findViewById and
        // rebuilds its listeners.
        adapter = new BaseQuickAdapter<MyCircleBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_my_collect_circle) {

            @Override
            protected void convert(BaseViewHolder helper, MyCircleBean.ResultBean.DataListBean item) {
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
                TextView delete = helper.itemView.findViewById(R.id.delete);
                TextView share = helper.itemView.findViewById(R.id.share);

                GlideA.loadHead(mContext, item.getCircleUserAvatarUrl(), head);
                // An empty nickname is shown as a fixed placeholder string.
                user_name.setText(item.getCircleUserNickName().isEmpty() ? "未设置" : item.getCircleUserNickName());
                user_position.setText(item.getJobIntention());
                location.setText(item.getLocationAddress());
                date.setText(item.getBaseCreateTime());
                // Concatenating with "" passes a String, because TextView.setText(int) would treat
                // a number as a resource id.
                content.setText("" + item.getContents());
                follow.setText("" + item.getUpvoteTimes());
                comment.setText("" + item.getCommentTimes());

                // The row's layout position at bind time is captured here and later used by
                // gotoDetail to find the post.
                initListImg(recyclerview_img, item.getImageList(), helper.getLayoutPosition());

                // The left icon reflects the current like state, so it flips once upvote updates
                // the item and the row is rebound.
                AppUtil.setDrawableLeft(mContext, follow, item.isUpvoted() ? R.mipmap.icon_follow_2 : R.mipmap.icon_follow);

                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not when the row was bound.
                        upvote(item, helper.getLayoutPosition());
                    }
                });
                // A view keeps only one click listener, so this one replaces the empty listener
                // set on delete above.
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        collectionCancel(item, helper.getLayoutPosition());
                    }
                });
            }
        };

        LinearLayoutManager layout_manager = new LinearLayoutManager(mContext);
        recyclerviewNote.setLayoutManager(layout_manager);
        recyclerviewNote.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter mAdapter, View view, int i) {
                // Opens the detail page using the circle id of the tapped row.
                NoteDetailActivity.start(((MyCircleBean.ResultBean.DataListBean) mAdapter.getItem(i)).getCircleId());
            }
        });
    }

    /**
     * Each row gets its own adapter over its image urls. The GridLayoutManager with span 4 lays
     * out, for example, 9 images as rows of 4, 4 and 1.
     */
    private void initListImg(RecyclerView mRecyclerview, List<String> imgs, int pos) {
        BaseQuickAdapter<String, BaseViewHolder> mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_circle_img) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                RoundImageView image = helper.itemView.findViewById(R.id.image);
                GlideA.loadNet(mContext, item, image);
            }
        };

        mRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));//一行显示4个图片
        mAdapter.setNewData(imgs);
        mRecyclerview.setAdapter(mAdapter);
        // The listener returns false and so does not consume the touch. On ACTION_UP it opens the
        // detail, so a tap anywhere on the grid navigates, but nothing happens if the
        // RecyclerView's id is 0.
        mRecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == 0) return false;
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    gotoDetail(pos);
                }
                return false;
            }
        });
        // A tap on an image opens the whole post, and the image's own position is ignored.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                gotoDetail(pos);
            }
        });
    }

    private void gotoDetail(int pos) {
        // Looks up the post in the outer adapter by the captured row position.
        NoteDetailActivity.start(((MyCircleBean.ResultBean.DataListBean) adapter.getItem(pos)).getCircleId());
    }

    /**
     * Paging state: page_index counts from 1, page_size is sent as a string, and last_page stays 0
     * until an empty page arrives.
     */
    int page_index = 1;
    int page_size = 10;
    int last_page = 0;

    protected void get_my_collection_circle_list() {
        TreeMap<String, String> mapParams = new TreeMap<>();
        mapParams.put("page_index", page_index + "");
        mapParams.put("page_size", page_size + "");
        OkGoUtils.post(this, "https://api.jobcircle.example/api/collection/get_my_collection_circle_list", mapParams)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String data) {
                        super.success(data);
                        try {
                            MyCircleBean bean = JsonUtils.parseObject(data, MyCircleBean.class);
                            List<MyCircleBean.ResultBean.DataListBean> list = bean.getResult().getDataList();
                            // An empty page marks the current page as the last one for the
                            // load-more check.
                            if (list.size() == 0) {
                                last_page = page_index;
                            }
                            // Page 1 replaces the list, and any later page is appended to it.
                            if (page_index == 1) {
                                adapter.setNewData(list);
                            } else {
                                adapter.addData(list);
                            }
                            // The check uses the total adapter size rather than this page's size,
                            // so an empty later page keeps the earlier rows and hides the empty
                            // text.
                            if (adapter.getData().size() == 0) {
                                tv_empty.setVisibility(View.VISIBLE);
                            } else {
                                tv_empty.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            // Any parse or null error is only printed, and the list stays as it
                            // was.
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void upvote(MyCircleBean.ResultBean.DataListBean item, int pos) {
        TreeMap<String, String> mapParams = new TreeMap<>();
        mapParams.put("id", item.getCircleId());
        // Chooses the cancel or add endpoint from the like state the item has before the request.
        OkGoUtils.post(this, item.isUpvoted() ? "https://api.jobcircle.example/api/upvote/cancel" : "https://api.jobcircle.example/api/upvote/add", mapParams)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String data) {
                        super.success(data);
                        try {
                            JSONObject obj = new JSONObject(data);
                            // The server Message is always toasted, but local state changes only
                            // when Tag is 1.
                            toast(obj.getString("Message"));
                            int tag = obj.getInt("Tag");
                            if (tag == 1) {
                                // The count is adjusted from the old flag before the flag is
                                // flipped. For example, a liked post with 5 likes becomes 4 and
                                // not liked.
                                if (item.isUpvoted()) {
                                    item.setUpvoteTimes(item.getUpvoteTimes() - 1);
                                } else {
                                    item.setUpvoteTimes(item.getUpvoteTimes() + 1);
                                }
                                item.setUpvoted(!item.isUpvoted());
                                // Replacing the item at pos rebinds that row, so the count and
                                // icon update.
                                adapter.setData(pos, item);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void collectionCancel(MyCircleBean.ResultBean.DataListBean item, int pos) {
        TreeMap<String, String> mapParams = new TreeMap<>();
        mapParams.put("group", "3");
        mapParams.put("data_id", item.getCircleId());
        OkGoUtils.post(this, "https://api.jobcircle.example/api/collection/cancel", mapParams)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String data) {
                        super.success(data);
                        try {
                            JSONObject obj = new JSONObject(data);
                            toast(obj.getString("Message"));
                            // On Tag 1 the row at the position captured at click time is removed,
                            // and the Message is toasted either way.
                            if (obj.getInt("Tag") == 1) {
                                adapter.remove(pos);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
