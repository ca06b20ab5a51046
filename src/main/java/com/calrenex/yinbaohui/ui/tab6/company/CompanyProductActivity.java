/*
 * Shows a server-side product list filtered by a category picked from a horizontal strip, with
 * pull-to-refresh, paged load-more, tap-to-open and per-row delete. setListener builds both lists
 * and then requests the categories. That reply checks the first category, makes its id the filter,
 * resets paging and asks for page 1 of products. A category tap, a refresh or a String posted on
 * EventBus all return to page 1, while load-more asks for the next page. page_index, last_page and
 * categoryId are shared by every request and callback.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.DeviceCategoryBean;
import com.calrenex.yinbaohui.bean.MyProductListBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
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

public class CompanyProductActivity extends BaseActivity {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerview_type;
    /**
     * Product rows. Page 1 replaces its data and later pages append to it.
     */
    BaseQuickAdapter adapter;
    /**
     * Category chips. Once the category list loads non-empty, or a chip is tapped, exactly one
     * item is checked.
     */
    BaseQuickAdapter adapter2;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Opens this screen through the ARouter path supplied by ARouterPath.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getCompanyProductActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_product;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so reloadProduct can only fire while this
        // screen exists.
        EventBus.getDefault().register(this);
        setBackVisible();
        setTitle("企业产品");
        setTitleRight("发布");
    }

    @Override
    protected void setListener() {
        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator closes after a fixed 1000 ms, not when the reply arrives.
                refreshLayout.finishRefresh(1000);
                // Only page_index is reset here. The category reply also resets last_page before
                // it requests products again.
                page_index = 1;
                get_company_product_category_list();
            }
        });
        //加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // last_page stays 0 until a page comes back empty, and page_index is at least 1,
                // so this matches only after an empty page. For example, if page 3 returns
                // nothing, last_page becomes 3 while page_index is 3, and the next pull stops here
                // with a toast instead of asking for page 4.
                if (last_page == page_index) {
                    toast("已经到底啦！\n“还有很多地方等你探索哟”");
                    refreshLayout.finishLoadMore(0);
                } else {
                    // Advanced before the request, which reads page_index when it builds its
                    // parameters.
                    page_index++;
                    get_my_product_list();
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
        // Both adapters must exist before the category request, because its reply, and the product
        // reply it starts, write into them.
        initList();
        initListType();
        get_company_product_category_list();
    }

    private void initList() {
        adapter = new BaseQuickAdapter<MyProductListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_company_product) {
            @Override
            protected void convert(BaseViewHolder helper, MyProductListBean.ResultBean.DataListBean bean) {
                RoundImageView product_logo = helper.itemView.findViewById(R.id.product_logo);
                TextView product_name = helper.itemView.findViewById(R.id.product_name);
                TextView product_price = helper.itemView.findViewById(R.id.product_price);
                ImageView product_del = helper.itemView.findViewById(R.id.product_del);

                Glide.with(mContext).load(bean.getCoverImage()).into(product_logo);
                // Android N added the flags overload of Html.fromHtml, and older versions use the
                // single-argument form. Both render the title and price in bold after a fixed
                // label.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    product_name.setText(Html.fromHtml("产品名称：<strong>" + bean.getTitle() + "</strong>", Html.FROM_HTML_MODE_LEGACY));
                    product_price.setText(Html.fromHtml("<font color='#000000'>产品价格：</font><strong>" + bean.getPrice() + "</strong>", Html.FROM_HTML_MODE_LEGACY));
                } else {
                    product_name.setText(Html.fromHtml("产品名称：<strong>" + bean.getTitle() + "</strong>"));
                    product_price.setText(Html.fromHtml("<font color='#000000'>产品价格：</font><strong>" + bean.getPrice() + "</strong>"));
                }

                product_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bean is passed on so only its row is removed after the server
                        // confirms, wherever that row is by then.
                        company_delete_product(bean.getId(), bean);
                    }
                });
            }
        };
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager1);
        recyclerview.setAdapter(adapter);
        // Tapping a row opens the publish screen with that row's product serialized to JSON by
        // Gson, whereas the title button passes an empty string.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyProductListBean.ResultBean.DataListBean dataListBean = (MyProductListBean.ResultBean.DataListBean) adapter.getItem(position);
                PublishProductActivity.start(new Gson().toJson(dataListBean));
            }
        });
    }

    private void initListType() {
        adapter2 = new BaseQuickAdapter<DeviceCategoryBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_company_product_type) {
            @Override
            protected void convert(BaseViewHolder helper, DeviceCategoryBean.ResultBean.DataListBean bean) {
                TextView type_name = helper.itemView.findViewById(R.id.type_name);
                type_name.setText(bean.getTitle());
                // Colors are reapplied on every bind from the checked flag, so a change to the
                // flags shows only after the adapter is notified.
                if (bean.isChecked()) {
                    type_name.setTextColor(Color.parseColor("#000000"));
                } else {
                    type_name.setTextColor(Color.parseColor("#999999"));
                }
            }
        };
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerview_type.setLayoutManager(manager1);
        recyclerview_type.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<DeviceCategoryBean.ResultBean.DataListBean> data = adapter.getData();
                // Every flag is cleared before the tapped one is set, which leaves a single
                // checked chip.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setChecked(false);
                }
                data.get(position).setChecked(true);
                DeviceCategoryBean.ResultBean.DataListBean dataListBean = (DeviceCategoryBean.ResultBean.DataListBean) adapter.getItem(position);
                // The selected category's id becomes the filter for every later product request,
                // including load-more. Its list starts from page 1 with the end mark cleared.
                categoryId = dataListBean.getId();
                page_index = 1;
                last_page = 0;
                get_my_product_list();
                // Rebinds all chips so the previous selection turns grey.
                adapter.notifyDataSetChanged();

            }
        });
    }

    @OnClick(R.id.tt_tv_r)
    public void onViewClicked() {
        // The publish screen opens only when AppUtil.companyInfoNotFullB() returns false.
        // Otherwise the tap does nothing.
        if (!AppUtil.getInstance().companyInfoNotFullB()) {
            PublishProductActivity.start("");
        }
    }

    /**
     * Receives String events from the default EventBus. The value is ignored and the full
     * category-then-products load runs again.
     */
    @Subscriber
    public void reloadProduct(String val) {
        page_index = 1;
        get_company_product_category_list();
    }


    /**
     * 1-based number of the product page most recently asked for.
     */
    int page_index = 1;
    /**
     * Number of products requested per page.
     */
    int page_size = 10;
    /**
     * The page that came back empty, or 0 while none has. Load-more stops once page_index equals
     * it.
     */
    int last_page = 0;
    /**
     * Category filter sent with every product request. It is set from the first category on load
     * and from the tapped chip after that.
     */
    String categoryId = "";

    protected void get_my_product_list() {
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("category_id", categoryId);
        // Captured so the reply is handled for the page it asked for, even if page_index changes
        // while the request is in flight.
        final int requestPage = page_index;
        map.put("page_index", page_index + "");
        map.put("page_size", page_size + "");
        OkGoUtils.post(this, "https://api.portal.example/api/company/get_my_product_list", map).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // On Tag 0 the server message is toasted and the empty view shown, and the
                    // reply is still parsed below.
                    if (jsonObject.getInt("Tag") == 0) {
                        toast(jsonObject.getString("Message"));
                        tv_empty.setVisibility(View.VISIBLE);
                    }
                    List<MyProductListBean.ResultBean.DataListBean> dataList = JsonUtils.parseObject(s, MyProductListBean.class).getResult().getDataList();
                    // An empty page records where the list ends, so load-more stops there.
                    if (dataList.size() == 0) {
                        last_page = requestPage;
                    }
                    if (requestPage == 1) {
                        adapter.setNewData(dataList);
                    } else {
                        adapter.addData(dataList);
                    }
                    // The empty view follows the total row count, so an empty later page keeps the
                    // earlier rows visible.
                    if (adapter.getData().size() == 0) {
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

    protected void get_company_product_category_list() {
        TreeMap<String, String> map = new TreeMap<String, String>();
        LoginBean.getBean().getId();
        map.put("company_id", "0");
        OkGoUtils.post(this, "https://api.portal.example/api/company/get_company_product_category_list", map).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    DeviceCategoryBean bean = JsonUtils.parseObject(s, DeviceCategoryBean.class);
                    List<DeviceCategoryBean.ResultBean.DataListBean> dataList = bean.getResult().getDataList();
                    // The first category is preselected and becomes the filter. With an empty
                    // list, categoryId keeps its previous value.
                    if (dataList.size() > 0) {
                        dataList.get(0).setChecked(true);
                    }
                    adapter2.setNewData(dataList);
                    if (dataList.size() > 0) {
                        categoryId = dataList.get(0).getId();
                    }
                    // Products are requested even when the category list is empty, from page 1
                    // with the end mark cleared.
                    page_index = 1;
                    last_page = 0;
                    get_my_product_list();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Deletes a product on the server. The bean's row is removed only when Tag is 1, but the
     * server message is toasted either way.
     */
    protected void company_delete_product(String id, final MyProductListBean.ResultBean.DataListBean bean) {
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("id", id);
        OkGoUtils.post(this, "https://api.portal.example/api/company/company_delete_product", map).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    toast(jsonObject.getString("Message"));
                    if (jsonObject.getInt("Tag") == 1) {
                        // The bean is looked up again because rows may have moved or been replaced
                        // since the tap. A result of -1 means the bean is no longer listed and
                        // nothing is removed.
                        int position = adapter.getData().indexOf(bean);
                        if (position >= 0) {
                            adapter.remove(position);
                        }
                    }
                    // The empty view is updated whether or not a row was removed.
                    if (adapter.getData().size() == 0) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}
