/*
 * Shows the signed-in user's own published items in two switchable lists: circle articles and
 * supply-demand entries, each in its own RecyclerView under one pull-to-refresh layout. The type
 * field decides which list refresh, load-more and onResume act on. Each list keeps its own page
 * counter and end mark, page_index/last_page and page_index2/last_page2. Each fetch sends the
 * current counter, replaces the adapter data for page 1 or appends otherwise, then updates the
 * shared empty-text view. Delete buttons post an id and, when the reply's Tag is 1, remove the row
 * with that id.
 */
package com.calrenex.yinbaohui.ui.tab6;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.CircleBean;
import com.calrenex.yinbaohui.bean.MyPublishErShouBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.tab3.NoteDetailActivity;
import com.calrenex.yinbaohui.ui.tab4.ErShouFaBuActivity;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.calrenex.yinbaohui.widget.CircleImageView;
import com.calrenex.yinbaohui.widget.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class MyPublishActivity extends BaseActivity {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Bound to the recyclerviewHot id; this view holds the supply-demand list.
     */
    @BindView(R.id.recyclerviewHot)
    RecyclerView recyclerview2;
    /**
     * Shared by both lists, so whichever fetch finishes last decides whether it is shown.
     */
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.my_note)
    TextView myNote;
    @BindView(R.id.my_ershou)
    TextView myErshou;
    /**
     * Row holding the two tab labels; initData hides it for user group 1.
     */
    @BindView(R.id.type_ll)
    LinearLayout type_ll;

    /**
     * Raw-typed adapter of CircleBean rows, so items read from it must be cast back to
     * CircleBean.ResultBean.DataListBean.
     */
    BaseQuickAdapter adapter;
    /**
     * Raw-typed adapter of MyPublishErShouBean rows.
     */
    BaseQuickAdapter adapter2;
    /**
     * Pages are 1-based and page_size is sent with every request.
     */
    int page_index = 1;
    int page_index2 = 1;
    int page_size = 10;
    /**
     * 0 means no end found yet. Otherwise it holds the page number whose reply was empty. Example:
     * load-more moves page_index to 3, page 3 returns no rows, so last_page becomes 3. The next
     * load-more sees 3 == 3 and stops. A short but non-empty page does not set it.
     */
    int last_page = 0;
    int last_page2 = 0;
    /**
     * "note" selects the article list; every other value selects the supply-demand list, and
     * onViewClicked sets "ershou".
     */
    String type = "note";


    public static void start() {
        // Navigates by the route path from ARouterPath without extras.
        ARouter.getInstance().build(ARouterPath.getMyPublishActivity()).navigation();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_publish;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("我的发布");

        // With the tab row hidden, these users cannot change type from its initial "note".
        if (LoginBean.getBean().getEnumUserGroup() == 1) {
            type_ll.setVisibility(View.GONE);
        } else {
            type_ll.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner stops after a fixed 1000 ms delay, whether or not the request has
                // replied.
                refreshLayout.finishRefresh(1000);
                // Resetting to page 1 makes the success callback replace the list instead of
                // appending to it.
                page_index = 1;
                page_index2 = 1;
                last_page = 0;
                last_page2 = 0;
                if (type.equals("note")){
                    get_my_circle_article_list();
                }else {
                    get_my_supplydemand_list();
                }
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Checks the end mark of the active list only. Because marks start at 0 and pages
                // at 1, this is false until an empty page has been recorded.
                if (type.equals("note") ? last_page == page_index : last_page2 == page_index2) {
                    toast("已经到底啦！\n“还有很多地方等你探索哟”");
                    // A delay of 0 closes the footer at once.
                    refreshLayout.finishLoadMore(0);
                    return;
                }
                // The page number is incremented before the request because the request reads
                // it when it builds its parameters.
                if (type.equals("note")){
                    page_index += 1;
                    get_my_circle_article_list();
                }else {
                    page_index2 += 1;
                    get_my_supplydemand_list();
                }
                // The footer closes after a fixed delay, independent of the reply.
                refreshLayout.finishLoadMore(1000);
            }
        });


        // Both adapters are created up front, so switching tabs only changes which view is visible
        // and which list is fetched.
        initCircleList();
        initCircleList2();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The selected list is requested again from page 1 with its end mark cleared every time
        // the activity resumes, including on return from the detail or edit screen.
        if (type.equals("note")){
            page_index = 1;
            last_page = 0;
            get_my_circle_article_list();
        }else {
            page_index2 = 1;
            last_page2 = 0;
            get_my_supplydemand_list();
        }
    }

    private void initCircleList() {
        // Article rows show avatar, name, location, date, text, upvote and comment counts, and a
        // nested image grid. The delete button posts this row's id.
        adapter = new BaseQuickAdapter<CircleBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_my_collect_circle) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(BaseViewHolder holder, CircleBean.ResultBean.DataListBean bean) {
                CircleImageView head = holder.itemView.findViewById(R.id.head);
                TextView user_name = holder.itemView.findViewById(R.id.user_name);
                TextView user_position = holder.itemView.findViewById(R.id.user_position);
                TextView location = holder.itemView.findViewById(R.id.location);
                TextView date = holder.itemView.findViewById(R.id.date);
                TextView content = holder.itemView.findViewById(R.id.content);
                RecyclerView recyclerview_img = holder.itemView.findViewById(R.id.recyclerview_img);
                LinearLayout image_list = holder.itemView.findViewById(R.id.image_list);
                TextView follow = holder.itemView.findViewById(R.id.follow);
                TextView comment = holder.itemView.findViewById(R.id.comment);
                TextView share = holder.itemView.findViewById(R.id.share);
                TextView delete = holder.itemView.findViewById(R.id.delete);


                GlideA.loadHead(mContext, bean.getAvatarUrl(), head);
                user_name.setText(bean.getNickNameF());
                location.setText(bean.getLocationAddress());
                date.setText(bean.getBaseCreateTime());
                content.setText(bean.getContents() + "");

                // If these counts are ints, setText(int) would treat them as string resource ids;
                // appending an empty string makes them text.
                follow.setText(bean.getUpvoteTimes() + "");
                comment.setText(bean.getCommentTimes() + "");
                // The bind-time layout position is passed so taps on the image grid open this
                // row's article through gotoDetail.
                initListImg(recyclerview_img, bean.getImageList(), holder.getLayoutPosition());


                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    // The position is read at click time, while the server call and the later
                    // removal both go by id.
                    delete_my_circle_article(bean.getId(), holder.getLayoutPosition());

                    }
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                CircleBean.ResultBean.DataListBean bean = (CircleBean.ResultBean.DataListBean) adapter.getItem(i);
                // Opens the article detail screen for this row's id.
                NoteDetailActivity.start(bean.getId());

            }
        });
    }
    private void initCircleList2() {
        // Supply-demand rows show a thumbnail, one of two tags, name, price, category, address and
        // date, plus a delete button.
        adapter2 = new BaseQuickAdapter<MyPublishErShouBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_ershou_my_publish) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(BaseViewHolder holder, MyPublishErShouBean.ResultBean.DataListBean bean) {
                RoundImageView device_img = holder.itemView.findViewById(R.id.device_img);
                ImageView tag_1 = holder.itemView.findViewById(R.id.tag_1);
                ImageView tag_2 = holder.itemView.findViewById(R.id.tag_2);
                TextView device_title = holder.itemView.findViewById(R.id.device_title);
                TextView device_price = holder.itemView.findViewById(R.id.device_price);
                TextView device_type_ = holder.itemView.findViewById(R.id.device_type_);
                TextView device_address = holder.itemView.findViewById(R.id.device_address);
                TextView device_date = holder.itemView.findViewById(R.id.device_date);

                TextView del = holder.itemView.findViewById(R.id.device_del);

               // Only the first entry of imageList is loaded, as the thumbnail.
               GlideA.loadNet(mContext,bean.getImageList().get(0), device_img);
                // One fixed type name shows tag_2 and every other value shows tag_1, so exactly
                // one tag is visible per row.
                if (bean.getSupplyDemandTypeName().equals("求购")){
                tag_1.setVisibility(View.GONE);
                tag_2.setVisibility(View.VISIBLE);
                }else {
                    tag_1.setVisibility(View.VISIBLE);
                    tag_2.setVisibility(View.GONE);
                }
                device_title.setText(bean.getDeviceName());
                device_price.setText("¥"+bean.getDevicePrice());
                device_type_.setText("设备类型:"+bean.getDeviceCategoryName());
                device_address.setText(bean.getLocationAddress());
                device_date.setText(bean.getBaseCreateTime());

                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    deviceDel(bean.getId(),holder.getLayoutPosition());
                    }
                });
            }

            };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerview2 .setLayoutManager(layoutManager);
        recyclerview2 .setAdapter(adapter2);

        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                MyPublishErShouBean.ResultBean.DataListBean bean = (MyPublishErShouBean.ResultBean.DataListBean) adapter.getItem(i);
                // Opens ErShouFaBuActivity with this entry's id.
                ErShouFaBuActivity.start(bean.getId());

            }
        });
    }

    /**
     * Sends the entry id to be deleted. The server Message is shown either way. The row with this
     * id is removed only when Tag is 1, and a parse failure only prints the stack
     * trace.
     */
    private void deviceDel(String id, int layoutPosition) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", id);

        OkGoUtils.post(this, "https://api.sample.example/api/supplydemand/delete_my_supplydemand", map).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int tag = jsonObject.getInt("Tag");
                    String message = jsonObject.getString("Message");
                    toast(message);
                    if (tag == 1) {
                        // The row is found by id rather than by the passed position, so it still
                        // matches if rows moved between the click and the reply. The break after
                        // the first match removes one row only.
                        for (int i = 0; i < adapter2.getData().size(); i++) {
                            if (id.equals(((MyPublishErShouBean.ResultBean.DataListBean) adapter2.getData().get(i)).getId())) {
                                adapter2.remove(i);
                                break;
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initListImg(RecyclerView imgRecyclerView, List<String> imgs, int pos) {
        // This local adapter2 shadows the field of the same name; a new grid adapter is built each
        // time a row is bound.
        BaseQuickAdapter<String, BaseViewHolder> adapter2 = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_circle_img) {
            @Override
            protected void convert(BaseViewHolder holder, String img) {
                RoundImageView imageView = holder.itemView.findViewById(R.id.image);
                GlideA.loadNet(mContext, img, imageView);
            }
        };

        // Four images per grid row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        imgRecyclerView.setLayoutManager(layoutManager);
        adapter2.setNewData(imgs);
        imgRecyclerView.setAdapter(adapter2);
        // The listener sits on the grid RecyclerView itself, so v.getId() is that view's id, not
        // the id of a tapped image. DOWN and MOVE do nothing; on UP a non-zero id opens the parent
        // article.
        imgRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int action = event.getAction();
                int itemId = v.getId();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        break;
                    }
                    case MotionEvent.ACTION_UP:

                        if (itemId == 0) {
                            //未触发
                        } else {
                            //触发，进入详情
                            gotoDetail(pos);

                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so normal scrolling and the image
                // click listener below still run.
                return false;
            }
        });

        // Tapping any single image also opens the parent article, not the image.
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                gotoDetail(pos);

            }
        });
    }

    private void gotoDetail(int position) {
        // Reads the article adapter at the position captured when the row was bound.
        CircleBean.ResultBean.DataListBean bean = (CircleBean.ResultBean.DataListBean) adapter.getItem(position);

        NoteDetailActivity.start(bean.getId());
    }

    //我发布的消息
    protected void get_my_circle_article_list() {
        TreeMap<String, String> params = new TreeMap<>();
        // The callback uses this captured page, not the field. If a refresh resets page_index to 1
        // while page 3 is still in flight, the late reply is still treated as page 3.
        final int requestPage = page_index;
        params.put("page_index", page_index + "");
        params.put("page_size", page_size + "");

        OkGoUtils.post(this, "https://api.sample.example/api/circle/get_my_circle_article_list", params).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);

                try {

                    CircleBean bean = JsonUtils.parseObject(s, CircleBean.class);
                    List<CircleBean.ResultBean.DataListBean> list = bean.getResult().getDataList();
                    // An empty reply marks the page it asked for as the end.
                    if (list.size() == 0) {

                        last_page = requestPage;
                    }

                    // Page 1 replaces the list, so a refresh or tab switch drops stale rows; later
                    // pages append.
                    if (requestPage == 1) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                    }
                    // Visibility is decided by the total row count, so an empty later page keeps
                    // the earlier rows shown.
                    if (adapter.getData().size() == 0) {
                        tv_empty.setVisibility(View.VISIBLE);
                    } else {
                        tv_empty.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    // If parsing fails, the list and empty view stay as they were.
                    e.printStackTrace();
                }


            }
        });
    }

    //我的二手
    protected void get_my_supplydemand_list() {
        TreeMap<String, String> params = new TreeMap<>();
        // Same flow as the article fetch, using the supply-demand counter, end mark and adapter.
        final int requestPage = page_index2;
        params.put("page_index", page_index2 + "");
        params.put("page_size", page_size + "");

        OkGoUtils.post(this, "https://api.sample.example/api/supplydemand/get_my_supplydemand_list", params).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);

                try {
                       MyPublishErShouBean bean = JsonUtils.parseObject(s, MyPublishErShouBean.class);
                    List<MyPublishErShouBean.ResultBean.DataListBean> list = bean.getResult().getDataList();
                    if (list.size() == 0) {

                        // The end mark is keyed to the requested page, as in the article list.
                        last_page2 = requestPage;
                    }

                    // Page 1 replaces rows and later pages append.
                    if (requestPage == 1) {
                        adapter2.setNewData(list);
                    } else {
                        adapter2.addData(list);
                    }
                    // The shared empty view is driven by this list's row count.
                    if (adapter2.getData().size() == 0) {
                        tv_empty.setVisibility(View.VISIBLE);
                    } else {
                        tv_empty.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    protected void delete_my_circle_article(String id,int layoutPosition) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", id);

        OkGoUtils.post(this, "https://api.sample.example/api/circle/delete_my_circle_article", params).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Message is read and shown before Tag, so a reply without Tag still shows its
                    // message, but no row is removed. A reply without Message throws before
                    // anything is shown.
                    String msg = jsonObject.getString("Message");
                    toast(msg);
                    int Tag = jsonObject.getInt("Tag");
                    if (Tag == 1) {
                        // The row is removed only after the server confirms with Tag 1, and it is
                        // found by id.
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (id.equals(((CircleBean.ResultBean.DataListBean) adapter.getData().get(i)).getId())) {
                                adapter.remove(i);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Switches type and the tab colours, requests that list from page 1 with its end mark
     * cleared, then swaps which RecyclerView is visible. The response arrives after the swap.
     */
    @OnClick({R.id.my_note, R.id.my_ershou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_note:
                // Colours mark the active tab: black for the selected one, color_999999 for the
                // other.
                type = "note";
                myNote.setTextColor(getResources().getColor(R.color.black));
                myErshou.setTextColor(getResources().getColor(R.color.color_999999));
                page_index = 1;
                last_page = 0;
                get_my_circle_article_list();

                // The view switch happens right after the request is sent, so the new list may
                // briefly show rows from its previous load.
                recyclerview.setVisibility(View.VISIBLE);
                recyclerview2.setVisibility(View.GONE);
                break;
            case R.id.my_ershou:
                type = "ershou";
                myNote.setTextColor(getResources().getColor(R.color.color_999999));
                myErshou.setTextColor(getResources().getColor(R.color.black));
                // The supply-demand list restarts from page 1 with its end mark cleared.
                page_index2 = 1;
                last_page2 = 0;
                get_my_supplydemand_list();

                recyclerview.setVisibility(View.GONE);
                recyclerview2.setVisibility(View.VISIBLE);
                break;
        }
    }
}
