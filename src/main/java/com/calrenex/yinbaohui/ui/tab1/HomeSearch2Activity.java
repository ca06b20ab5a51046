/*
 * Runs a company search screen that opens on a panel of search history, hot keywords and a
 * two-level category tree, then swaps to a paged result list once a search starts. Pressing search
 * on the keyboard, tapping a history or hot word, tapping a child category, or receiving a city
 * event each set the shared filter fields and page_index, then call get_data_list. get_data_list
 * hides the panel, shows the list and posts every filter to the company-list endpoint. Page-1
 * replies replace the list and later pages append. A generation counter, raised by each page-1
 * request, lets replies from an earlier search be dropped. The adapters that these handlers and
 * replies use are created in setListener.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.CompanyListBean;
import com.calrenex.yinbaohui.bean.JobCategoryBean;
import com.calrenex.yinbaohui.bean.SearchHotKeyListBean;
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

public class HomeSearch2Activity extends BaseActivity {


    @BindView(R.id.recyclerviewHistory)
    RecyclerView recyclerviewHistory;
    @BindView(R.id.recyclerviewHot)
    RecyclerView recyclerviewHot;
    @BindView(R.id.recyclerviewCate)
    RecyclerView recyclerviewCate;
    @BindView(R.id.recyclerViewresult)
    RecyclerView recyclerViewResult;
    @BindView(R.id.word)
    EditText word;
    @BindView(R.id.search)
    ScrollView search;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.citytv)
    TextView citytv;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Holds only the adapter of the category row bound most recently, because initListCateChild
     * replaces it on every row bind.
     */
    BaseQuickAdapter adapterHistory;
    BaseQuickAdapter adapterHot;
    BaseQuickAdapter adapterCate;
    BaseQuickAdapter adapterCateChild;
    BaseQuickAdapter adapterResultCompany;


    /**
     * 1-based page sent to the server. Each new search resets it to 1, and load-more increments it
     * before requesting.
     */
    int page_index = 1;
    int page_size = 10;
    // Advanced by every page-1 request so replies to an older list can be ignored.
    int list_generation = 0;
    /**
     * Nothing in this class changes it, so every request sends "0".
     */
    String is_recommend = "0";
    String keywords = "";
    /**
     * Set from the stored home city in initData and replaced by city events.
     */
    String city_id = "0";
    /**
     * History and hot-word taps reset both category ids to "0", which they send in place of a
     * chosen category.
     */
    String first_category_id = "0";
    String second_category_id = "0";

    private LoadService loadService;


    /**
     * Category tree from the server. The checked flags on its children hold the current selection
     * across rebinds, and the child tap handler indexes it by row and position.
     */
    List<JobCategoryBean.ResultBean.DataListBean> dataListCateChild = new ArrayList<>();

    /**
     * Opens this screen through its router path without passing any extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getHomeSearch2Activity()).navigation();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    protected void initData() {
        // Registers the @Subscriber method for city events. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Wraps ll so that an empty-data callback can be shown in place of its content.
        registerLoadSir(ll);
        LoginBean.ResultBean bean = LoginBean.getBean();
        citytv.setText(bean.getHomeSelectCity());
        // Searches start filtered by the city stored on the login bean.
        city_id = bean.getHomeSelectCityId();

    }


    private void registerLoadSir(View view) {
        // The reload listener is empty, so tapping the empty-state view does nothing.
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        loadService.showSuccess();
    }

    @Override
    protected void setListener() {


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the header after a fixed 1000 ms whether or not the request has answered.
                refreshLayout.finishRefresh(1000);
                page_index = 1;
                get_data_list();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page moves forward before the request, so the reply is appended because its
                // captured page is not 1.
                page_index++;
                get_data_list();
                refreshLayout.finishLoadMore(1000);
            }
        });

        initListHistory(recyclerviewHistory);
        initListHot(recyclerviewHot);
        initListCate(recyclerviewCate);

        word.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled here. Other actions return false and are left
                // to the editor.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索
                    List<String> beans = LoginBean.getBean().getHistory();
                    String s = word.getText().toString().trim();
                    // Adds the keyword to the front of the history unless it is already there.
                    // With history ["a","b"], "c" gives ["c","a","b"] and "b" leaves the list
                    // unchanged. An empty history takes the keyword directly, because the loop
                    // would not run.
                    if (beans.size() > 0) {
                        boolean isEqual = false;
                        for (int i = 0; i < beans.size(); i++) {
                            if (beans.get(i).equals(s)) {
                                isEqual = true;
                            }

                            if (i == beans.size() - 1) {
                                if (!isEqual) {
                                    beans.add(0, s);
                                    // After the add the list is one longer, so without this break
                                    // the loop would reach the last element again and add the
                                    // keyword a second time.
                                    break;
                                }
                            }

                        }
                    } else {
                        beans.add(0, s);
                    }


                    // Only the keyword changes here, and the search starts again from page 1. Any
                    // category ids chosen earlier are still sent with it.
                    keywords = s;
                    page_index = 1;
                    // Persists the updated history and redraws the history chips from it.
                    LoginBean.getBean().setHistory(beans).save();
                    adapterHistory.setNewData(beans);

                    get_data_list();
                    closeSoftKeyboard(mContext);

                    return true;
                }
                return false;
            }
        });


        // The category and hot-key requests run asynchronously. Their replies fill adapterCate and
        // adapterHot, which already exist by this point.
        get_company_job_category_treelist();
        initListResultCompany(recyclerViewResult, R.layout.item_home_company);
        get_company_hot_keys();


    }

    public void initListResultCompany(RecyclerView recyclerView, int layout) {
        adapterResultCompany = new BaseQuickAdapter<CompanyListBean.ResultBean.DataListBean, BaseViewHolder>(layout) {

            @Override
            protected void convert(BaseViewHolder holder, CompanyListBean.ResultBean.DataListBean item) {


                RoundImageView company_logo = holder.itemView.findViewById(R.id.company_logo);
                TextView company_name = holder.itemView.findViewById(R.id.company_name);
                TextView company_desc = holder.itemView.findViewById(R.id.company_desc);
                TextView company_product_type = holder.itemView.findViewById(R.id.company_product_type);
                TextView company_address = holder.itemView.findViewById(R.id.company_address);

                // Loads the cover image from the network into the round logo view.
                GlideA.loadNet(mContext, item.getCoverImage(), company_logo);
                company_name.setText(item.getCompanyName());
                // Company info is rendered as HTML, not shown as plain text.
                company_desc.setText(Html.fromHtml(item.getCompanyInfo()));
                company_product_type.setText(item.getCategoryNameF());
                company_address.setText(item.getCompanyAddress());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapterResultCompany);
        adapterResultCompany.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped company by its id.
                CompanyListBean.ResultBean.DataListBean bean = (CompanyListBean.ResultBean.DataListBean) adapter.getItem(position);
                CompanyDetailActivity.start(bean.getId());
            }
        });

    }

    public void initListCate(RecyclerView recyclerView) {
        adapterCate = new BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_job_select) {

            @Override
            protected void convert(BaseViewHolder holder, JobCategoryBean.ResultBean.DataListBean item) {
                TextView word_tv = holder.itemView.findViewById(R.id.word_tv);
                RecyclerView recyclerview_child = holder.itemView.findViewById(R.id.recyclerview_child);
                word_tv.setText(item.getTitle());
                // Each bind gives the nested grid a new child adapter. Passing the row's position
                // lets a child tap find its parent in dataListCateChild.
                initListCateChild(recyclerview_child, item, holder.getLayoutPosition());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapterCate);
        // Taps on a parent category row do nothing. Only child taps search.
        adapterCate.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    public void initListCateChild(RecyclerView recyclerView, JobCategoryBean.ResultBean.DataListBean bean, int layoutPosition) {
        adapterCateChild = new BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean.ChildListBean, BaseViewHolder>(R.layout.item_job_select_child2) {

            @Override
            protected void convert(BaseViewHolder holder, JobCategoryBean.ResultBean.DataListBean.ChildListBean item) {
                TextView text = holder.itemView.findViewById(R.id.text);
                text.setText(item.getTitle());
            }
        };
        // Child categories are laid out four to a row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapterCateChild.setNewData(bean.getChildList());
        recyclerView.setAdapter(adapterCateChild);
        adapterCateChild.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggle the tapped child category and clear all others
                for (int i = 0; i < dataListCateChild.size(); i++) {
                    List<JobCategoryBean.ResultBean.DataListBean.ChildListBean> childList = dataListCateChild.get(i).getChildList();
                    for (int j = 0; j < childList.size(); j++) {
                        JobCategoryBean.ResultBean.DataListBean.ChildListBean childBean = childList.get(j);
                        if (i == layoutPosition && j == position) {
                            if (childBean.isChecked()) {
                                childBean.setChecked(false);
                            } else {
                                childBean.setChecked(true);
                            }

                        } else {
                            childBean.setChecked(false);
                        }
                    }
                }
                // Rebinding every row redraws the child grids from the updated checked flags.
                adapterCate.setNewData(dataListCateChild);

                // The search box shows the child's title, but the keyword sent is empty, so only
                // the category ids and the city filter the list.
                keywords = "";
                JobCategoryBean.ResultBean.DataListBean dataListBean = dataListCateChild.get(layoutPosition);
                List<JobCategoryBean.ResultBean.DataListBean.ChildListBean> childList = dataListCateChild.get(layoutPosition).getChildList();

                // Both ids come from the tapped child and its parent row. With parent row 2 and
                // child 0, the request sends row 2's id and the id of that row's first child.
                first_category_id = dataListBean.getId();
                second_category_id = childList.get(position).getId();
                word.setText(childList.get(position).getTitle());
                page_index = 1;
                get_data_list();
            }
        });

    }

    public void initListHistory(RecyclerView recyclerView) {
        adapterHistory = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_search) {

            @Override
            protected void convert(BaseViewHolder holder, String item) {
                RoundTextView text = holder.itemView.findViewById(R.id.word);
                text.setText(item);
            }
        };
        // History keywords are shown as chips, four to a row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapterHistory);
        List<String> beans = LoginBean.getBean().getHistory();
        adapterHistory.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A history tap searches by that word alone, clearing any category filter and
                // switching to the result list.
                keywords = (String) adapterHistory.getData().get(position);
                first_category_id = "0";
                second_category_id = "0";
                search.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                word.setText(keywords);
                page_index = 1;
                get_data_list();

            }
        });

        // Seeds the chips with the persisted history.
        adapterHistory.setNewData(beans);
    }

    public void initListHot(RecyclerView recyclerView) {
        adapterHot = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_search) {

            @Override
            protected void convert(BaseViewHolder holder, String item) {
                RoundTextView text = holder.itemView.findViewById(R.id.word);
                text.setText(item);
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapterHot);

        adapterHot.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Works like a history tap, using the server's hot keyword instead.
                keywords = (String) adapterHot.getData().get(position);
                first_category_id = "0";
                second_category_id = "0";
                search.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                word.setText(keywords);
                page_index = 1;

                get_data_list();
            }
        });

    }


    @OnClick({R.id.back, R.id.city, R.id.clear, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.city:
                ChooseCity2Activity.start();
                break;
            case R.id.clear:
                // Clears both the stored history and the visible chips.
                LoginBean.getBean().setHistory(new ArrayList<>()).save();
                adapterHistory.setNewData(new ArrayList<>());

                break;
            case R.id.cancel:
                // Returns to the panel and empties the text box. keywords and the category ids
                // keep their values until the next search sets them.
                search.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
                word.setText("");
                break;
        }
    }

    // Event payload is "cityName,cityId"
    @Subscriber(tag = "selectedCityReload2")
    public void selectedCityReload(String eventStr) {
        // Only a payload that splits into exactly two parts updates the city. "CityA,12" sets the
        // label to CityA and city_id to 12. Any other payload leaves the city unchanged, but the
        // search below still runs again from page 1.
        if (eventStr.contains(",")) {
            String[] split = eventStr.split(",");
            if (split.length == 2) {
                citytv.setText(split[0]);
                city_id = split[1];
            }
        }
        page_index = 1;
        get_data_list();
    }


    /**
     * Always switches to the result view first. Exceptions thrown while building the request are
     * printed and the view stays switched.
     */
    protected void get_data_list() {
        search.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.VISIBLE);

        try {
            get_company_list();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    protected void get_company_list() {
        // Keys are kept in sorted order. The "" + prefix turns each value into a string.
        TreeMap<String, String> param = new TreeMap<>();
        param.put("is_recommend", is_recommend);
        param.put("city_id", "" + city_id);
        param.put("first_category_id", "" + first_category_id);
        param.put("second_category_id", "" + second_category_id);
        param.put("page_index", "" + page_index);
        param.put("page_size", "" + page_size);
        param.put("keywords", "" + keywords);
        // Only a new list (page 1) starts a new generation. Load-more requests share the
        // generation of the search they extend.
        if (page_index == 1) {
            list_generation++;
        }
        // Captured when the request is sent, so the reply is checked against the state at send
        // time and not the current fields.
        final int requestGeneration = list_generation;
        final int requestPage = page_index;


        OkGoUtils.post(this, "https://api.jobsite.example/api/company/get_company_list", param).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {


                    // A malformed body or a missing result throws here, and the catch below shows
                    // the empty state.
                    CompanyListBean parse = JsonUtils.parseObject(s, CompanyListBean.class);
                    final List<CompanyListBean.ResultBean.DataListBean> dataList = parse.getResult().getDataList();
                    // The page is the one sent with the request. Replies to an older list are ignored.
                    if (requestGeneration != list_generation) {
                        return;
                    }
                    // For example, if a page-3 reply of generation 2 arrives after a new search
                    // has raised the generation to 3, it is dropped above. If the generations
                    // match, a page-1 reply replaces the list and a page-3 reply is appended.
                    if (requestPage == 1) {
                        adapterResultCompany.setNewData(dataList);
                    } else {
                        adapterResultCompany.addData(dataList);
                    }

                    // The empty state depends on the whole list, so an empty later page keeps
                    // earlier results visible.
                    if (adapterResultCompany.getData().size() > 0) {
                        loadService.showSuccess();

                    } else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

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
        // Undoes the registration from initData so events stop reaching this activity.
        EventBus.getDefault().unregister(this);
    }

    protected void get_company_job_category_treelist() {
        TreeMap<String, String> param = new TreeMap<>();
        OkGoUtils.post(this, "https://api.jobsite.example/api/company/get_company_category_treelist", param).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    JobCategoryBean parse = JsonUtils.parseObject(s, JobCategoryBean.class);
                    // Replaces the shared tree that the child tap handler indexes into.
                    dataListCateChild = parse.getResult().getDataList();
                    adapterCate.setNewData(dataListCateChild);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    protected void get_company_hot_keys() {
        TreeMap<String, String> param = new TreeMap<>();
        OkGoUtils.post(this, "https://api.jobsite.example/api/company/get_company_hot_keys", param).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    // Hot keys are parsed with parseByGson, unlike the other replies, which use
                    // parseObject.
                    SearchHotKeyListBean parse = JsonUtils.parseByGson(s, SearchHotKeyListBean.class);
                    List<String> dataList = parse.getResult().getDataList();
                    // The hot words fill the hot-keyword chips. A parse failure leaves them empty.
                    adapterHot.setNewData(dataList);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
