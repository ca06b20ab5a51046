/*
 * Shows a list of companies filtered by first category, second category and city, fetched by POST
 * and bound to a RecyclerView, with LoadSir switching between the list and an empty view. start()
 * routes here with extras that fill id1, id2 and second_category_name; initData turns them into
 * the category filters and takes the city from the saved login data. setListener builds the
 * adapter and then fetches, so get_company_list depends on adapter and loadService already being
 * set. Tapping the address opens the city chooser, and a bus event tagged selectedCityReload2
 * later updates the city and fetches again. Tapping the category first loads the subcategories of
 * id1, then shows a popup whose rows change second_category_id and fetch again.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CompanyListActivity extends BaseActivity {
    /**
     * Filled from the launching Intent's extras of the same names; id1 is also the parent_id sent
     * by the subcategory request.
     */
    String id1;
    String id2;
    String second_category_name;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    BaseQuickAdapter adapter;
    private LoadService loadService;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.category)
    TextView category;
    /**
     * Created on the first successful subcategory response, then reused for every later one.
     */
    FilterPopupWindow popupWindow;

    /**
     * Sent as page_index; a response for page 1 replaces the rows, and any other page appends to
     * them.
     */
    int page_index = 1;
    int page_size = 10;
    /**
     * These fields and keywords together form the request filters; initData replaces the two
     * category ids and city_id, while is_recommend and keywords keep their defaults.
     */
    String first_category_id = "0";
    String second_category_id = "0";
    String city_id = "0";
    String is_recommend = "0";
    String keywords = "";

    /**
     * Routes to this activity through ARouter with three string extras; category_name travels
     * under the key second_category_name, which is where the injector stores it.
     */
    public static void start(String id1, String id2, String category_name) {
        ARouter.getInstance()
                .build(ARouterPath.getCompanyListActivity())
                .withString("id1", id1)
                .withString("id2", id2)
                .withString("second_category_name", category_name)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_list;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so events tagged selectedCityReload2
        // reach selectedCityReload only while the activity is alive.
        EventBus.getDefault().register(this);
        setBackVisible();
        setTitle("企业列表");
        // The injected ids become the starting category filters; tapping a popup row later
        // replaces second_category_id.
        first_category_id = id1;
        second_category_id = id2;
        registerLoadSir(ll);
        // The label and city_id start from the home-selected city in the login data, so the first
        // request is already filtered by that city.
        LoginBean.ResultBean data = LoginBean.getBean();
        String homeSelectCity = data.getHomeSelectCity();
        city_id = data.getHomeSelectCityId();
        address.setText(homeSelectCity);
        category.setText(second_category_name);
    }

    @Subscriber(tag = "selectedCityReload2")
    public void selectedCityReload(String cityId) {
        if (cityId.contains(",")) {
            String[] split = cityId.split(",");
            if (split.length == 2) {
                address.setText(split[0]);
                city_id = split[1];

            }
        }
        get_company_list();
    }

    /**
     * Wraps view in LoadSir and starts in the success state; each list response then picks between
     * the content and EmptyDataCallback.
     */
    private void registerLoadSir(View view) {
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        loadService.showSuccess();
    }

    @Override
    protected void setListener() {
        initList(recyclerview, R.layout.item_home_company);
        get_company_list();
    }

    /**
     * Each row shows the logo, name, HTML company info, category name and address of one company;
     * tapping a row opens CompanyDetailActivity with that item's id.
     */
    public void initList(RecyclerView recyclerView, int layout_id) {
        adapter = new BaseQuickAdapter<CompanyListBean.ResultBean.DataListBean, BaseViewHolder>(layout_id) {
            @Override
            protected void convert(BaseViewHolder helper, CompanyListBean.ResultBean.DataListBean item) {
                RoundImageView company_logo = helper.itemView.findViewById(R.id.company_logo);
                TextView company_name = helper.itemView.findViewById(R.id.company_name);
                TextView company_desc = helper.itemView.findViewById(R.id.company_desc);
                TextView company_product_type = helper.itemView.findViewById(R.id.company_product_type);
                TextView company_address = helper.itemView.findViewById(R.id.company_address);
                GlideA.loadNet(mContext,item.getCoverImage(),company_logo);
                company_name.setText(item.getCompanyName());
                // The company info arrives as HTML and is rendered as styled text rather than as
                // raw tags.
                Spanned sp = Html.fromHtml(item.getCompanyInfo());
                company_desc.setText(sp);
                company_product_type.setText(item.getCategoryNameF());
                company_address.setText(item.getCompanyAddress());

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyListBean.ResultBean.DataListBean item = (CompanyListBean.ResultBean.DataListBean) adapter.getItem(position);
                CompanyDetailActivity.start(item.getId());
            }
        });

    }

    /**
     * The category view does not open the popup directly; the popup appears only after the
     * subcategory request succeeds.
     */
    @OnClick({R.id.address, R.id.category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address:
                ChooseCity2Activity.start();
                break;
            case R.id.category:
                get_company_category_list();
                break;
            default:
                break;
        }
    }

    protected void get_company_list() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("is_recommend", is_recommend);
        params.put("city_id", city_id);
        params.put("first_category_id", first_category_id + "");
        params.put("second_category_id", second_category_id + "");
        // The page is captured when the request is sent, so the response chooses between replacing
        // and appending by the page it actually asked for.
        final int requestPage = page_index;
        params.put("page_index", page_index + "");
        params.put("page_size", page_size + "");
        params.put("keywords", keywords + "");
        OkGoUtils.post(this, "https://api.jobsite.example/api/company/get_company_list", params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            CompanyListBean bean = JsonUtils.parseObject(s, CompanyListBean.class);
                            List<CompanyListBean.ResultBean.DataListBean> dataList = bean.getResult().getDataList();
                            if (requestPage == 1) {
                                adapter.setNewData(dataList);
                            } else {
                                adapter.addData(dataList);
                            }
                            // The empty view is chosen by the adapter's total row count, so an
                            // empty later page still leaves earlier rows showing.
                            if (adapter.getData().size()>0) {
                                loadService.showSuccess();
                            } else {
                                loadService.showCallback(EmptyDataCallback.class);
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or filling, such as a response without a
                            // result, switches to the empty view without clearing rows already in
                            // the adapter.
                            e.printStackTrace();
                            if (loadService != null) {
                                loadService.showCallback(EmptyDataCallback.class);
                            }
                        }
                    }
                });
    }

    /**
     * Subcategories shown in the popup; each category response replaces the whole list, and the
     * popup's adapter reads it by position.
     */
    List<JobCategoryBean.ResultBean.DataListBean> dataList = new ArrayList<>();


    /**
     * Asks for the children of id1; on success it stores them and shows the popup, and on failure
     * it only logs, so nothing appears.
     */
    protected void get_company_category_list() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("parent_id", id1);
        OkGoUtils.post(this, "https://api.jobsite.example/api/company/get_company_category_list", params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            JobCategoryBean bean = JsonUtils.parseObject(s, JobCategoryBean.class);

                            dataList = bean.getResult().getDataList();
                            showFilter();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 二级分类
    public class FilterPopupWindow {

        /**
         * Context used to inflate the popup and its rows; init must set it before showPopDown
         * runs.
         */
        private Activity activity;
        RecyclerView.Adapter adapter;
        private PopupWindow popupWindow;

        public void init(Activity activity) {
            this.activity = activity;
        }

        /**
         * Builds the PopupWindow and its list on the first call and anchors it below view; later
         * calls show the same window again.
         */
        public void showPopDown(View view) {
            if (popupWindow == null) {
                View contentView = View.inflate(activity, R.layout.popup_filter, null);
                RecyclerView popRv = contentView.findViewById(R.id.recyclerView);
                initList(popRv, 5);
                popupWindow = new PopupWindow(contentView,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);// 显示的布局，还可以点击
                // Focusable so the popup receives key input, which lets the back key close it.
                popupWindow.setFocusable(true);
                popupWindow.showAsDropDown(view);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });

            } else {
                popupWindow.showAsDropDown(view);
            }

        }

        /**
         * Does nothing if the popup has not been built yet.
         */
        public void dismiss() {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }

        public PopupWindow getPopupWindow() {
            return popupWindow;
        }

        public boolean isShowing() {
            return popupWindow != null && popupWindow.isShowing();
        }

        /**
         * Rows are inflated from item_filter_1, and both the count and each row's text come from
         * the outer dataList.
         */
        private void initList(RecyclerView rv, int type) {
            rv.setLayoutManager(new LinearLayoutManager(activity));
            rv.setAdapter(
                    adapter = new RecyclerView.Adapter<Vh>() {
                        @Override
                        public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
                            View view = LayoutInflater.from(activity).inflate(R.layout.item_filter_1, parent, false);
                            return new Vh(view);
                        }

                        @Override
                        public void onBindViewHolder(Vh holder, int position) {
                            holder.setData(position, dataList.size());
                        }

                        @Override
                        public int getItemCount() {
                            return dataList.size();
                        }
                    });

        }

        class Vh extends RecyclerView.ViewHolder {

            TextView word_tv;
            View line;

            public Vh(View itemView) {
                super(itemView);
                word_tv = itemView.findViewById(R.id.word_tv);
                line = itemView.findViewById(R.id.line);
            }

            /**
             * Hides the divider on the last row: with 3 items, only position 2 gets an invisible
             * line. Rows are recycled, so the visible case has to be set again as well.
             */
            void setData(int position, int size) {
                word_tv.setText(dataList.get(position).getTitle());
                if (position == size - 1) line.setVisibility(View.INVISIBLE);
                else line.setVisibility(View.VISIBLE);
                word_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap sets second_category_id to that entry's id, shows its title as the
                        // category label, requests the list with page_index unchanged, and closes
                        // the popup.
                        String trim = word_tv.getText().toString().trim();
                        second_category_id=dataList.get(position).getId();
                        category.setText(trim);
                        get_company_list();
                        dismiss();
                    }
                });
            }
        }

    }

    /**
     * Creates the popup only once and anchors it under the address view each time it is shown.
     */
    private void showFilter() {
        if (popupWindow == null) {
            popupWindow = new FilterPopupWindow();
            popupWindow.init(this);
        }
        popupWindow.showPopDown(address);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}
