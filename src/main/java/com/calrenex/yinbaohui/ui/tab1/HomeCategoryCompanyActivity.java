/*
 * Shows the companies of one top-level category, plus its banner images and a paged carousel of
 * its subcategories. The category comes from the injected id, and the city comes from the saved
 * LoginBean selection. initData fires three independent POST requests: subcategories fill banner2
 * in pages of ten, companies fill adapter2, and images fill banner. Pull-to-refresh, load-more and
 * the "selectedCityReload2" EventBus event all re-run only the company request, which shares
 * page_index, the filter fields and loadService. initData expects id to be set and the views bound
 * before it runs, and registers with EventBus, which onDestroy undoes.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.BannerBean;
import com.calrenex.yinbaohui.bean.CompanyListBean;
import com.calrenex.yinbaohui.bean.JobCategoryBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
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

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 企业分类
 */
public class HomeCategoryCompanyActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.city)
    TextView city;
    /**
     * Assigned anew each time a subcategory page is filled, so it refers to the adapter of the
     * last page filled.
     */
    BaseQuickAdapter adapter;
    /**
     * Company list adapter; it must exist before any company response arrives or load-more runs.
     */
    BaseQuickAdapter adapter2;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.banner2)
    BGABanner banner2;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Becomes both the first category id and the parent id used when requesting subcategories.
     */
    @Autowired(name = "id")
    String id = "";
    /**
     * Rebuilt on each subcategory response with the second half of that list.
     */
    List<JobCategoryBean.ResultBean.DataListBean> dataList2 = new ArrayList<>();


    /**
     * Navigates without an "id" extra, so the id field is left at its default on the opened page.
     */
    public static void start() {
        ARouter.getInstance()
                .build(ARouterPath.getHomeSearchCompanyActivity()).navigation();
    }

    /**
     * Passes id under the "id" key, the same key the generated injector reads.
     */
    public static void start(String id) {
        ARouter.getInstance()
                .build(ARouterPath.getHomeSearchCompanyActivity())
                .withString("id",id)
                .navigation();
    }

    /**
     * Pages are 1-based; page 1 replaces the shown list and later pages append to it.
     */
    int page_index = 1;
    int page_size = 10;
    /**
     * These filters are sent as strings; second_category_id, is_recommend and keywords are not
     * reassigned in this class.
     */
    String first_category_id = "0";
    String second_category_id = "0";
    String is_recommend = "0";
    String keywords = "";
    private LoadService loadService;
    /**
     * Taken from the saved home city and replaced by the city selection event.
     */
    String city_id = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_category_company;
    }



    @Override
    protected void initData() {

        // Needed for the @Subscriber method to receive events.
        EventBus.getDefault().register(this);
        LoginBean.ResultBean bean = LoginBean.getBean();
        city_id = bean.getHomeSelectCityId();
        city.setText(bean.getHomeSelectCity());

        // Must run before the company request so loadService is set when that response arrives.
        registerLoadSir(ll);


        first_category_id =id;

        // Creates adapter2 before the company request whose callback fills it.
        initList2(recyclerview, R.layout.item_home_company);
        get_company_category_list();
        get_company_list();
        get_rotation_image_list();


    }

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the refresh header after a fixed one-second delay, whatever the request's
                // outcome.
                refreshlayout.finishRefresh(1000);

                page_index = 1;

                get_company_list();


            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Derived from the rows already shown, so the response is treated as the next
                // page and appended, and a failed load asks for the same page again.
                page_index = (adapter2.getData().size() + page_size - 1) / page_size + 1;
                // With 20 rows shown page_index becomes 3, and with 23 rows it becomes (23 + 9) /
                // 10 + 1 = 4; with no rows it becomes 1, so the response replaces the list rather
                // than appending.
                get_company_list();
                refreshlayout.finishLoadMore(1000);
            }
        });

    }


    /**
     * LoadSir管理,对于不同的界面状态改变
     */
    private void registerLoadSir(View targetView) {

        // onReload has an empty body, so tapping a LoadSir state view sends no request.
        loadService = LoadSir.getDefault().register(targetView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });

        // Starts in the content state; only the company response switches it to the empty state.
        loadService.showSuccess();
    }

    private void initBanner(List<BannerBean.ResultBean.DataListBean> dataListT, List<String> data) {


        // Each page loads one image URL with Glide, centre-cropped, with 24-pixel rounded corners
        // and all disk caching on.
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                RequestOptions options = new RequestOptions()
                        .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(24)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(mContext)
                        .load(model)
                        .apply(options)
                        .into(itemView);
            }
        });
        // Passes an empty tips list, so pages show no captions.
        banner.setData(data, new ArrayList<>());
    }


    /**
     * 分类页Banner
     */
    protected void get_rotation_image_list() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("group", "2");
        params.put("city_id", city_id);
        params.put("category_id", first_category_id);

        OkGoUtils.post(this, "https://api.company-portal.example/api/rotationimage/get_rotation_image_list", params).execute(new MyStringCallBack() {

            @Override
            public void success(String json) {
                super.success(json);
                // A parse failure or missing result is only printed, leaving the banner as it was.
                try {
                    BannerBean bean = JsonUtils.parseObject(json, BannerBean.class);
                    List<BannerBean.ResultBean.DataListBean> dataList = bean.getResult().getDataList();
                    List<String> data = new ArrayList<>();
                    // Builds one image URL per entry, in response order.
                    for (int i = 0; i < dataList.size(); i++) {
                        data.add(dataList.get(i).getImagePath());
                    }
                    initBanner(dataList, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void initList2(RecyclerView r, int id) {
        // The item layout comes from the id parameter, not the activity's id field.
        adapter2 = new BaseQuickAdapter<CompanyListBean.ResultBean.DataListBean, BaseViewHolder>(id) {
            @Override
            protected void convert(BaseViewHolder helper, CompanyListBean.ResultBean.DataListBean item) {

                RoundImageView imageView = helper.itemView.findViewById(R.id.company_logo);
                TextView name = helper.itemView.findViewById(R.id.company_name);
                TextView company_desc = helper.itemView.findViewById(R.id.company_desc);
                TextView company_product_type = helper.itemView.findViewById(R.id.company_product_type);
                TextView company_address = helper.itemView.findViewById(R.id.company_address);


                GlideA.loadNet(mContext, item.getCoverImage(), imageView);
                name.setText(item.getCompanyName());
                // The company description is rendered as HTML markup, not shown as raw text.
                company_desc.setText(Html.fromHtml(item.getCompanyInfo()));
                company_product_type.setText(item.getCategoryNameF());
                company_address.setText(item.getCompanyAddress());


            }
        };
        r.setLayoutManager(new LinearLayoutManager(mContext));
        r.setAdapter(adapter2);
        // Tapping a row opens the company detail with that row's id.
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                CompanyListBean.ResultBean.DataListBean item =
                        (CompanyListBean.ResultBean.DataListBean) adapter.getItem(position);
                CompanyDetailActivity.start(item.getId());

            }
        });
    }


    /**
     * Holds the latest subcategory response.
     */
    List<JobCategoryBean.ResultBean.DataListBean> dataList = new ArrayList<>();

    /**
     * 获取企业二级分类
     */
    protected void get_company_category_list() {
        TreeMap<String, String> params = new TreeMap<>();
        // Uses id directly; after initData this is the same value as first_category_id.
        params.put("parent_id", id);
        OkGoUtils.post(this, "https://api.company-portal.example/api/company/get_company_category_list", params).execute(new MyStringCallBack() {

            @Override
            public void success(String json) {
                super.success(json);

                try {
                    JobCategoryBean jobCategoryBean = JsonUtils.parseObject(json, JobCategoryBean.class);
                    dataList = jobCategoryBean.getResult().getDataList();

                    List<JobCategoryBean.ResultBean.DataListBean> firstHalf = new ArrayList<>();
                    dataList2 = new ArrayList<>();

                    // With 5 categories the split point is 5 / 2 = 2, so indices 0 and 1 go to
                    // firstHalf and 2 to 4 go to dataList2; with an odd count the second half is
                    // the larger.
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i >= dataList.size() / 2) {
                            dataList2.add(dataList.get(i));
                        } else {
                            firstHalf.add(dataList.get(i));
                        }
                    }

                    // Receives the whole list, not either half.
                    initBannerCompanyCategory(dataList);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 初始化二级分类Banner
     */
    private void initBannerCompanyCategory(List<JobCategoryBean.ResultBean.DataListBean> dataList) {
        List<List<JobCategoryBean.ResultBean.DataListBean>> data = new ArrayList<>();
        List<JobCategoryBean.ResultBean.DataListBean> temp = new ArrayList<>();
        // 每页10个分类
        for (int i = 0; i < dataList.size(); i++) {
            temp.add(dataList.get(i));
            if (temp.size() == 10 || i == dataList.size() - 1) {
                data.add(temp);
                temp = new ArrayList<>();
            }

        }

        banner2.setAdapter(new BGABanner.Adapter<View, List<JobCategoryBean.ResultBean.DataListBean>>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, List<JobCategoryBean.ResultBean.DataListBean> model, int position) {
                // Builds a fresh adapter for each page, so each page's grid keeps its own data.
                initList();
                RecyclerView recyclerViewcategory = itemView.findViewById(R.id.recyclerViewcategory);
                // Five columns, so a full page of ten shows as two rows.
                recyclerViewcategory.setLayoutManager(new GridLayoutManager(mContext, 5, RecyclerView.VERTICAL, false));
                recyclerViewcategory.setAdapter(adapter);
                adapter.setNewData(model);
            }
        });
        // Inflates this layout for each page and passes an empty tips list.
        banner2.setData(R.layout.item_home_category_company_type_banner, data, new ArrayList<>());
    }

    public void initList() {
        adapter = new BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_search_company_category) {
            @Override
            protected void convert(BaseViewHolder helper, JobCategoryBean.ResultBean.DataListBean item) {
                ImageView imageView = helper.itemView.findViewById(R.id.logo);
                TextView textView = helper.itemView.findViewById(R.id.type);
                GlideA.loadNet(mContext, item.getImagePath(), imageView);
                textView.setText(item.getTitle());

            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the clicked grid's own adapter, not the field, so the right page's
                // data is used after the field has moved on.
                JobCategoryBean.ResultBean.DataListBean dataListBean = (JobCategoryBean.ResultBean.DataListBean) adapter.getData().get(position);

                // Opens the company list for the current top-level category and the tapped
                // subcategory's id and title.
                CompanyListActivity.start(first_category_id,dataListBean.getId(),dataListBean.getTitle());
            }
        });
    }

    @OnClick({R.id.back, R.id.choose_city, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.choose_city:

                ChooseCity2Activity.start();

                break;
            case R.id.search:
                HomeSearch2Activity.start();
                break;
        }
    }



    /**
     * Expects "name,id"; for "A,7" the city label becomes A, city_id becomes 7 and both are saved.
     * Input without a comma, or with more than one, such as "A,B,C", leaves the city unchanged but
     * still reloads.
     */
    @Subscriber(tag = "selectedCityReload2")
    public void selectedCityReload(String s) {

        if (s.contains(",")) {
            String[] split = s.split(",");
            if (split.length == 2) {
                city.setText(split[0]);
                city_id = split[1];
                LoginBean.getBean().setHomeSelectCity(split[0]).setHomeSelectCityId(split[1]).save();

            }
        }
        // Only the company list reloads from page 1; the banner and subcategories keep their
        // earlier city.
        page_index = 1;
        get_company_list();

    }

    protected void get_company_list() {
        TreeMap params = new TreeMap<>();

        params.put("is_recommend", is_recommend);
        params.put("city_id", city_id);
        params.put("first_category_id", "" + first_category_id);
        params.put("second_category_id", "" + second_category_id);
        // Numbers are sent as decimal strings.
        params.put("page_index", "" + page_index);
        params.put("page_size", "" + page_size);
        params.put("keywords", "" + keywords);
        // Captures the page at send time, so a refresh or load-more that changes page_index before
        // the response does not alter whether this response replaces or appends.
        final int requestPage = page_index;


        OkGoUtils.post(this, "https://api.company-portal.example/api/company/get_company_list", params).execute(new MyStringCallBack() {
            @Override
            public void success(String json) {
                super.success(json);

                try {

                    CompanyListBean companyListBean = JsonUtils.parseObject(json, CompanyListBean.class);
                    List<CompanyListBean.ResultBean.DataListBean> dataList = companyListBean.getResult().getDataList();

                    if (requestPage == 1) {
                        // Page 1 replaces the rows; later pages are appended after them.
                        adapter2.setNewData(dataList);
                    } else {
                        adapter2.addData(dataList);
                    }

                    // The empty state depends on all rows shown, so an empty later page keeps the
                    // list visible.
                    if (adapter2.getData().size() > 0) {
                        loadService.showSuccess();
                    } else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure shows the empty state even if rows were already listed.
                    if (loadService != null) {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                }

            }

        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters when the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
