/*
 * Lists the user's saved companies and saved circle posts, each in its own RecyclerView under a
 * two-tab header, and fetches both page by page from the collection API. setListener wires
 * pull-to-refresh and load-more, builds both adapters and loads the company list; the circle list
 * is first fetched on refresh or when its tab is tapped. Each fetch posts its page number and page
 * size, replaces its adapter's data on page 1 or appends on later pages, and records an empty page
 * as that list's last page. Upvote and remove requests change one row only after the server
 * answers with Tag 1.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.text.Html;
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
import com.calrenex.yinbaohui.bean.CompanyCollectionListBean;
import com.calrenex.yinbaohui.bean.MyCircleBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.tab1.CompanyDetailActivity;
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

/**
 * Shows the user's collected companies and collected circle posts as two tabbed lists that share
 * one refresh layout, each with its own paging state.
 */
public class CompanyMyCollectActivity extends BaseActivity {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.company_collect)
    TextView companyCollect;
    @BindView(R.id.note_collect)
    TextView noteCollect;
    @BindView(R.id.recyclerview_company)
    RecyclerView recyclerviewCompany;
    @BindView(R.id.recyclerview_note)
    RecyclerView recyclerviewNote;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Opens this screen by its ARouter path; it takes no arguments, so the screen always starts
     * with both lists empty until fetched.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getCompanyMyCollectActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_my_collect;
    }

    @Override
    protected void initData() {
        GlideA.init(mContext);
        setBackVisible();
        setTitle("我的收藏");
    }

    /**
     * adapter holds circle posts and pairs with page_index and last_page; adapter2 holds companies
     * and pairs with page_index2 and last_page2.
     */
    BaseQuickAdapter adapter;
    BaseQuickAdapter adapter2;
    /**
     * Each list keeps its own page counter: page_index for the circle list, page_index2 for the
     * company list.
     */
    int page_index = 1;
    int page_index2 = 1;
    /**
     * One page size serves both lists and is sent as page_size on every fetch.
     */
    int page_size = 10;
    /**
     * Each last-page field holds the page that came back empty, or 0 while none has; pages start
     * at 1, so 0 never matches a page index.
     */
    int last_page = 0;
    int last_page2 = 0;

    @Override
    protected void setListener() {
        // Resets both lists to page 1 and clears both end marks before refetching, so each
        // callback replaces its adapter's rows instead of appending to them.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes after a fixed 1000 ms delay, not when the two requests
                // finish.
                refreshLayout.finishRefresh(1000);
                page_index = 1;
                page_index2 = 1;
                last_page = 0;
                last_page2 = 0;

                get_company_collection_list();
                get_my_collection_circle_list();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // last_page equals page_index only after a fetch of this page came back empty.
                // Each list stops at its own empty page; load-more stops once both have.
                if (last_page == page_index && last_page2 == page_index2) {

                    toast("已经到底啦！\n“还有很多地方等你探索哟”");
                    refreshLayout.finishLoadMore(0);
                    return;
                }
                // The page is advanced before the request so it asks for the next page. The
                // callback then appends rather than replaces, since the page is no longer 1.
                if (last_page2 != page_index2) {
                    page_index2++;
                    get_company_collection_list();
                }
                if (last_page != page_index) {
                    page_index++;
                    get_my_collection_circle_list();
                }
                // Load-more also closes on a 1000 ms delay rather than on the responses; the
                // end-of-list branch above closes it at once with 0.
                refreshLayout.finishLoadMore(1000);
            }
        });
        // Both adapters must exist before any fetch, since the callbacks call setNewData or
        // addData on them; only the company list is fetched here.
        initCircleList();
        initList(recyclerviewCompany);
        get_company_collection_list();
    }

    /**
     * Builds adapter2 on the given RecyclerView and binds each saved company: logo, name,
     * description, category names and address. The delete icon cancels that company's collection,
     * and a tap on the row opens the company's detail page by its company id.
     */
    public void initList(RecyclerView view) {
        adapter2 = new BaseQuickAdapter<CompanyCollectionListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_collect_company) {
            @Override
            protected void convert(BaseViewHolder helper, CompanyCollectionListBean.ResultBean.DataListBean bean) {
                RoundImageView company_logo = helper.itemView.findViewById(R.id.company_logo);
                TextView company_name = helper.itemView.findViewById(R.id.company_name);
                TextView company_desc = helper.itemView.findViewById(R.id.company_desc);
                TextView company_product_type = helper.itemView.findViewById(R.id.company_product_type);
                TextView company_address = helper.itemView.findViewById(R.id.company_address);
                View company_address_ll = helper.itemView.findViewById(R.id.company_address_ll);
                ImageView del = helper.itemView.findViewById(R.id.del);

                GlideA.loadNet(mContext, bean.getCompanyLogo(), company_logo);
                company_name.setText(bean.getCompanyName());
                // Html.fromHtml renders the company info's markup as styled text instead of
                // showing the tags literally.
                company_desc.setText(Html.fromHtml(bean.getCompanyInfo()));
                company_product_type.setText(bean.getCompanyCategoryNamesF());
                company_address.setText(bean.getCompanyAddress());

                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read from the holder when the icon is tapped, so it is
                        // the row's current place in the list; collection_cancel removes that row
                        // after the server confirms.
                        collection_cancel(bean.getCompanyId(), helper.getLayoutPosition());
                    }
                });


            }
        };
        view.setLayoutManager(new LinearLayoutManager(mContext));
        view.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                CompanyDetailActivity.start(((CompanyCollectionListBean.ResultBean.DataListBean) adapter.getItem(i)).getCompanyId());
            }
        });
    }

    /**
     * Builds adapter on recyclerviewNote and binds each saved circle post: avatar, author, job
     * intention, location, date, text, upvote and comment counts, and an image grid. The like
     * label toggles the upvote, the delete label removes the post from the collection, and a tap
     * on the row opens the post's detail page by circle id.
     */
    private void initCircleList() {
        adapter = new BaseQuickAdapter<MyCircleBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_my_collect_circle) {
            @Override
            protected void convert(BaseViewHolder helper, MyCircleBean.ResultBean.DataListBean bean) {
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

                GlideA.loadHead(mContext, bean.getCircleUserAvatarUrl(), head);
                // An empty formatted name shows the 未设置 label in its place.
                user_name.setText(bean.getNameFormat().isEmpty() ? "未设置" : bean.getNameFormat());
                user_position.setText(bean.getJobIntention());
                location.setText(bean.getLocationAddress());
                date.setText(bean.getBaseCreateTime());
                content.setText(bean.getContents() + "");
                // The counts are turned into strings first; an int passed to setText would be
                // taken as a string resource id.
                follow.setText(bean.getUpvoteTimes() + "");
                comment.setText(bean.getCommentTimes() + "");
                // Each bind builds a fresh image adapter for this row and passes the row's current
                // position, so a tap inside the grid opens this same post.
                initListImg(recyclerview_img, bean.getImageList(), helper.getLayoutPosition());
                AppUtil.setDrawableLeft(mContext, follow, bean.isUpvoted() ? R.mipmap.icon_follow_2 : R.mipmap.icon_follow);

                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        upvote(bean, helper.getLayoutPosition());
                    }
                });
                // A view keeps only one click listener, so this call replaces the empty one set
                // just above and tapping delete cancels the collection.
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        collectionCancel(bean, helper.getLayoutPosition());
                    }
                });

            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerviewNote.setLayoutManager(manager);
        recyclerviewNote.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                NoteDetailActivity.start(((MyCircleBean.ResultBean.DataListBean) adapter.getItem(i)).getCircleId());
            }
        });

    }

    /**
     * Shows one post's image URLs in a grid inside its row and sends taps on it to the outer post.
     * A tap on an image and a touch released on the grid itself both call gotoDetail with the row
     * position captured at bind time.
     */
    private void initListImg(RecyclerView view, List<String> list, int layoutPosion) {
        BaseQuickAdapter<String, BaseViewHolder> adapter1 = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_circle_img) {
            @Override
            protected void convert(BaseViewHolder helper, String s) {
                RoundImageView image = helper.itemView.findViewById(R.id.image);
                GlideA.loadNet(mContext, s, image);

            }
        };
        // Four columns: for example, 6 images lay out as one row of 4 and a second row of 2.
        view.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter1.setNewData(list);
        view.setAdapter(adapter1);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == 0)
                    return false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    gotoDetail(layoutPosion);
                }
                // Returning false leaves the touch to the RecyclerView's own handling, so
                // scrolling and image clicks still work.
                return false;
            }
        });
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                gotoDetail(layoutPosion);
            }
        });

    }

    /**
     * Looks up the circle post at position i in adapter, not in the image adapter, and opens its
     * detail page by circle id.
     */
    private void gotoDetail(int i) {
        NoteDetailActivity.start(((MyCircleBean.ResultBean.DataListBean) adapter.getItem(i)).getCircleId());

    }

    /**
     * Switches tabs: recolors the two labels, shows one list and hides the other, then refetches
     * the chosen list. The empty label is shown first and hidden by that list's fetch callback
     * once it has rows.
     */
    @OnClick({R.id.company_collect, R.id.note_collect})
    public void onViewClicked(View view) {
        tv_empty.setVisibility(View.VISIBLE);
        switch (view.getId()) {
            case R.id.company_collect:
                companyCollect.setTextColor(getResources().getColor(R.color.color_black));
                noteCollect.setTextColor(getResources().getColor(R.color.color_999999));
                recyclerviewCompany.setVisibility(View.VISIBLE);
                recyclerviewNote.setVisibility(View.GONE);
                // A tab tap loads its list anew from page 1 with the end mark cleared.
                page_index2 = 1;
                last_page2 = 0;
                get_company_collection_list();
                break;
            case R.id.note_collect:
                companyCollect.setTextColor(getResources().getColor(R.color.color_999999));
                noteCollect.setTextColor(getResources().getColor(R.color.color_black));
                recyclerviewCompany.setVisibility(View.GONE);
                recyclerviewNote.setVisibility(View.VISIBLE);
                page_index = 1;
                last_page = 0;
                get_my_collection_circle_list();

                break;
        }
    }

    /**
     * 获取我的收藏圈子列表
     */
    protected void get_my_collection_circle_list() {
        // The TreeMap keeps the request parameters sorted by key.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("page_index", page_index + "");              //第几页（int）（默认1）
        map.put("page_size", page_size + "");        //每页显示数量（int）（默认10）
        OkGoUtils.post(this, "https://api.app.example/api/collection/get_my_collection_circle_list", map)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            // A body that fails to parse, or lacks a result, throws into the catch
                            // below, leaving the rows and last_page as they were.
                            MyCircleBean myCircleBean = JsonUtils.parseObject(s, MyCircleBean.class);
                            List<MyCircleBean.ResultBean.DataListBean> dataListBeans = myCircleBean.getResult().getDataList();
                            // An empty page records the last page, so load-more asks for no
                            // further page of this list.
                            if (dataListBeans.size() == 0)
                                last_page = page_index;
                            // Page 1 replaces the rows and later pages append: after a refresh,
                            // page 1 sets 10 rows, then load-more asks for page 2 and 10 more make
                            // 20.
                            if (page_index == 1)
                                adapter.setNewData(dataListBeans);
                            else
                                adapter.addData(dataListBeans);

                            // The shared empty label follows this list only while it is on screen,
                            // so a fetch for the hidden tab cannot show or hide it.
                            if (recyclerviewNote.getVisibility() == View.VISIBLE) {
                                if (adapter.getData().size() == 0) {
                                    tv_empty.setVisibility(View.VISIBLE);
                                } else {
                                    tv_empty.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取我的企业收藏列表
     */
    protected void get_company_collection_list() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("page_index", page_index2 + "");              //第几页（int）（默认1）
        map.put("page_size", page_size + "");        //每页显示数量（int）（默认10）
        OkGoUtils.post(this, "https://api.app.example/api/collection/get_company_collection_list", map)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            // Both calls throw JSONException unless the body is an object holding
                            // a Result object, so such a response goes to the catch before Gson
                            // parses it.
                            JSONObject jsonObject = new JSONObject(s);
                            jsonObject.getJSONObject("Result");
                            CompanyCollectionListBean companyCollectionListBean = JsonUtils.parseByGson(s, CompanyCollectionListBean.class);
                            List<CompanyCollectionListBean.ResultBean.DataListBean> dataListBeans = companyCollectionListBean.getResult().getDataList();
                            // Example: 25 saved companies at 10 per page fill pages 1 to 3;
                            // load-more then asks for page 4, which comes back empty, so
                            // last_page2 becomes 4 and equals page_index2.
                            if (dataListBeans.size() == 0)
                                last_page2 = page_index2;
                            if (page_index2 == 1)
                                adapter2.setNewData(dataListBeans);
                            else
                                adapter2.addData(dataListBeans);
                            if (recyclerviewCompany.getVisibility() == View.VISIBLE) {
                                if (adapter2.getData().size() == 0) {
                                    tv_empty.setVisibility(View.VISIBLE);
                                } else {
                                    tv_empty.setVisibility(View.GONE);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * Posts the circle id to the cancel endpoint if the post is upvoted, or to the add endpoint if
     * not. On Tag 1 it flips the local state, changes the count by one and puts the bean back at
     * row pos.
     */
    private void upvote(MyCircleBean.ResultBean.DataListBean bean,int pos) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", bean.getCircleId());

        String  api = bean.isUpvoted()?"https://api.app.example/api/upvote/cancel" :"https://api.app.example/api/upvote/add";

        OkGoUtils.post(this, api, map)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            toast(jsonObject.getString("Message"));
                            int tag = jsonObject.getInt("Tag");
                            // The count is adjusted before the flag flips, so the branch still
                            // reads the old state: an upvoted post with 5 likes becomes 4 and not
                            // upvoted.
                            if (tag == 1) {
                                if(bean.isUpvoted()){
                                    bean.setUpvoteTimes(bean.getUpvoteTimes()-1);
                                }else {
                                    bean.setUpvoteTimes(bean.getUpvoteTimes()+1);
                                }
                                bean.setUpvoted(bean.isUpvoted()?false:true);
                                adapter.setData(pos, bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Removes a circle post from the collection, sending group 3 with its circle id;
     * collection_cancel sends group 2 with a company id instead. The server's Message is shown
     * whatever the Tag.
     */
    private void collectionCancel(MyCircleBean.ResultBean.DataListBean bean, int pos) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("group", "3");
        map.put("data_id", bean.getCircleId());
        OkGoUtils.post(this, "https://api.app.example/api/collection/cancel", map)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            toast(jsonObject.getString("Message"));
                            int tag = jsonObject.getInt("Tag");
                            if (tag == 1) {
                                // pos is the layout position read when delete was tapped; the row
                                // is removed only after Tag 1.
                                adapter.remove(pos);
                                if (adapter.getData().size() == 0) {
                                    tv_empty.setVisibility(View.VISIBLE);
                                } else {
                                    tv_empty.setVisibility(View.GONE);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Cancels a saved company through the same endpoint as collectionCancel and, on Tag 1, removes
     * row pos from adapter2 and sets the empty label from the rows left.
     */
    protected void collection_cancel(String id, int pos) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("group", "2");
        map.put("data_id", id);
        OkGoUtils.post(this, "https://api.app.example/api/collection/cancel", map)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            toast(jsonObject.getString("Message"));
                            int tag = jsonObject.getInt("Tag");
                            if (tag == 1) {
                                adapter2.remove(pos);
                                if (adapter2.getData().size() == 0) {
                                    tv_empty.setVisibility(View.VISIBLE);
                                } else {
                                    tv_empty.setVisibility(View.GONE);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


}
