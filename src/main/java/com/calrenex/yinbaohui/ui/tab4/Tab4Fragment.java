/*
 * Shows a paged list of listings of two kinds, switched by the two title tabs, with
 * pull-to-refresh, load-more and an empty view. Every load goes through get_supplydemand_list,
 * which posts tag, page_index and page_size. A page-1 answer replaces the adapter rows and sets
 * list_tag, and a later page appends to them. The refresh listeners, the tabs and String events on
 * the bus all adjust page_index, last_page and tag before calling it. list_generation lets only
 * answers from the newest page-1 request land. Tapping a row opens a detail screen by id, and the
 * publish button is shown only to user group 2.
 */
package com.calrenex.yinbaohui.ui.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseFragment;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.MyPublishErShouBean;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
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

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class Tab4Fragment extends BaseFragment {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.publish)
    ImageView publish;
    @BindView(R.id.tt_title_left)
    TextView ttTitleLeft;
    @BindView(R.id.tt_title_left2)
    TextView ttTitleLeft2;
    @BindView(R.id.ll)
    LinearLayout ll;
    BaseQuickAdapter adapter;

    /**
     * Kind sent with the next request: 2 for tt_title_left, which is selected at start, and 1 for
     * tt_title_left2. Only onViewClicked changes it.
     */
    int tag = 2;
    /**
     * 1-based number of the newest page asked for. Refresh, tab switches and bus events reset it
     * to 1, and load-more raises it.
     */
    int page_index = 1;
    int page_size = 10;
    /**
     * Page that came back empty, or 0 while the end is not known. Load-more compares it with
     * page_index to stop asking.
     */
    int last_page = 0;
    /**
     * Kind of the rows now in the list, taken from the request that filled page 1.
     */
    int list_tag = 2;
    /**
     * Raised by every page-1 request so that answers to older requests are dropped.
     */
    int list_generation = 0;
    /**
     * Stays null until registerLoadSir succeeds, and stays null if registration throws.
     */
    private LoadService loadService;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab4;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroyView. Without it, reloadErshou never receives bus
        // events.
        EventBus.getDefault().register(this);
        setLeftTitle("转让");
        setLeftTitle2("求购");
        ttTitleLeft.setTextSize(19);
        ttTitleLeft2.setTextSize(16);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes on a one-second timer, not when the answer arrives.
                refreshLayout.finishRefresh(1000);
                page_index = 1;
                last_page = 0;
                get_supplydemand_list();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: page 3 came back empty, so last_page and page_index are both 3. The
                // next pull only shows the toast, sends nothing and leaves page_index at 3.
                if (last_page == page_index) {
                    toast("已经到底啦！\n“还有很多地方等你探索哟”");
                    refreshlayout.finishLoadMore(0);
                } else {
                    // Raised before the call so that get_supplydemand_list sends the new page
                    // number.
                    page_index++;
                    get_supplydemand_list();
                    refreshlayout.finishLoadMore(1000);
                }

            }
        });

        initList();
        // The first request goes out before LoadSir is registered. registerLoadSir then shows the
        // empty view until an answer with rows calls showSuccess.
        get_supplydemand_list();
        registerLoadSir(ll);
    }

    private void registerLoadSir(View view) {
        try {
            // Reload taps do nothing. The list refreshes only by pull, tab switch or bus event.
            Callback.OnReloadListener onReloadListener = new Callback.OnReloadListener() {
                @Override
                public void onReload(View v) {

                }
            };
            loadService = LoadSir.getDefault().register(view,onReloadListener);
            loadService.showCallback(EmptyDataCallback.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initList() {
        // convert fills one row from one item each time the RecyclerView binds it, reading the
        // badge kind from list_tag rather than from the item.
        adapter = new BaseQuickAdapter<MyPublishErShouBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_ershou) {
            @Override
            protected void convert(BaseViewHolder helper, MyPublishErShouBean.ResultBean.DataListBean item) {
                RoundImageView device_img = helper.itemView.findViewById(R.id.device_img);
                ImageView tag1 = helper.itemView.findViewById(R.id.tag_1);
                ImageView tag2 = helper.itemView.findViewById(R.id.tag_2);
                TextView device_title = helper.itemView.findViewById(R.id.device_title);
                TextView device_type_ = helper.itemView.findViewById(R.id.device_type_);
                TextView device_address = helper.itemView.findViewById(R.id.device_address);
                TextView device_date = helper.itemView.findViewById(R.id.device_date);
                TextView device_price = helper.itemView.findViewById(R.id.device_price);
//                列表图片
                String s = (String) item.getImageList().get(0);
                GlideA.loadNet(mContext,s,device_img);
//				角标，转让或者求购
                if (list_tag == 1) {
                    //求购
                    tag1.setVisibility(View.VISIBLE);
                    // Both badges are set on every bind because a recycled row keeps the
                    // visibility left by its previous item.
                    tag2.setVisibility(View.GONE);
                } else {
                    //转让
                    tag1.setVisibility(View.GONE);
                    tag2.setVisibility(View.VISIBLE);
                }
                device_title.setText(item.getDeviceName());
                device_type_.setText("设备类型:" + item.getDeviceCategoryName());
                device_address.setText(item.getLocationAddress());
                device_date.setText(item.getBaseCreateTime());
                // The price is shown as raw text after a currency sign, with no number formatting.
                device_price.setText("¥" + item.getDevicePrice());
            }
        };
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item at the tapped position is cast to the row type, and its id opens
                // ErShouDetailActivity.
                MyPublishErShouBean.ResultBean.DataListBean item = (MyPublishErShouBean.ResultBean.DataListBean) adapter.getItem(position);
                ErShouDetailActivity.start(item.getId());
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Rechecked on every loadData call: user group 2 sees the publish button, and every other
        // group has it hidden.
        if (LoginBean.getBean().getEnumUserGroup() == 2) {
            publish.setVisibility(View.VISIBLE);
        } else {
            publish.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.publish, R.id.tt_title_left, R.id.tt_title_left2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.publish:
                // Opening the publish screen needs both checks to return false. Either one
                // returning true stops here.
                if (AppUtil.needLogin())
                    return;

                if (AppUtil.getInstance().companyInfoNotFullA()) {
                    return;
                }
                ErShouFaBuActivity.start("");
                break;
            case R.id.tt_title_left:
                // The selected tab is marked by the larger text size of 19, and the other tab is
                // set to 16.
                ttTitleLeft.setTextSize(19);
                ttTitleLeft2.setTextSize(16);
                // Switching tabs restarts at page 1 with the end mark cleared, so the response
                // replaces rows of the other kind and the new kind pages to its own end.
                page_index = 1;
                last_page = 0;
                tag = 2;
                get_supplydemand_list();
                break;
            case R.id.tt_title_left2:
                ttTitleLeft.setTextSize(16);
                ttTitleLeft2.setTextSize(19);
                page_index = 1;
                last_page = 0;
                tag = 1;
                get_supplydemand_list();
                break;
        }
    }


    /**
     * A String event on the bus reloads the current tag from page 1.
     */
    @Subscriber
    public void reloadErshou(String str) {
        page_index = 1;
        last_page = 0;
        get_supplydemand_list();
    }

    protected void get_supplydemand_list() {
        // Every value is sent as a string, and the TreeMap orders the parameters by key.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("tag", tag + "");
        map.put("page_index", page_index + "");
        map.put("page_size", page_size + "");
        // Only page-1 requests start a new generation, so later pages of the current list are
        // accepted while a reset drops them. Example: page 2 is in flight at generation 3, the
        // user switches tab, the generation becomes 4, and the late page-2 answer is ignored.
        if (page_index == 1)
            list_generation++;
        // Copies of the request's own values, because the fields can change before the answer
        // arrives.
        final int reqGeneration = list_generation;
        final int reqPage = page_index;
        final int reqTag = tag;

        OkGoUtils.post(this, "https://api.appservice.example/api/supplydemand/get_supplydemand_list", map)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        if (reqGeneration != list_generation)
                            return;
                        try {
                            List<MyPublishErShouBean.ResultBean.DataListBean> dataList = JsonUtils.parseObject(s, MyPublishErShouBean.class).getResult().getDataList();
                            // Only an empty page marks the end. A page shorter than page_size but
                            // not empty lets load-more ask for the next page.
                            if (dataList.size() == 0)
                                last_page = reqPage;

                            if (reqPage == 1) {
                                // list_tag is set together with the page-1 rows, so the badges
                                // follow the kind of the rows shown rather than the tab tapped
                                // last.
                                list_tag = reqTag;
                                adapter.setNewData(dataList);
                            }
                            else {
                                adapter.addData(dataList);
                            }

                            // Checks all loaded rows, not just this page, so an empty later page
                            // keeps the list visible.
                            if (adapter.getData().size()>0)
                                loadService.showSuccess();
                            else
                                loadService.showCallback(EmptyDataCallback.class);

                        } catch (Exception e) {
                            // Example: page 3 fails while page_index is 3, so page_index drops to
                            // 2 and the next load-more asks for page 3 again. If page_index has
                            // already moved on, it is left alone.
                            e.printStackTrace();
                            // Any parse or null error inside the try falls back to the empty view
                            // for page 1 or when no rows are loaded, but only once LoadSir has been
                            // registered. A failed later page is asked for again on the next pull.
                            if (reqPage > 1 && page_index == reqPage)
                                page_index--;
                            if(loadService!=null && (reqPage == 1 || adapter.getData().size() == 0))
                                loadService.showCallback(EmptyDataCallback.class);
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from initData when the view is torn down, so bus events stop
        // calling into a fragment whose views have been released.
        EventBus.getDefault().unregister(this);
    }

}
