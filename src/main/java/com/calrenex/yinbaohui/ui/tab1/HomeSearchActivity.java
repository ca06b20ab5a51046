/*
 * Search screen that gets a query from typed text, a history entry, a hot keyword or a two-level
 * category grid, then fetches paged results from one of three list endpoints. The query lives in
 * shared fields (keywords, first_category_id, second_category_id, city_id, page_index). Each
 * trigger sets these fields, usually resets page_index to 1, and calls get_data_list, which routes
 * by type (1 means companies) and otherwise by the logged-in user group. Each list request
 * captures its page and a generation counter, so replies can tell whether to replace, append or be
 * dropped. Hot keywords and the category tree are loaded once, from endpoints chosen by the same
 * type and group checks.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.calrenex.yinbaohui.bean.JobCardBean;
import com.calrenex.yinbaohui.bean.JobCategoryBean;
import com.calrenex.yinbaohui.bean.GetTalkingResumeListBean;
import com.calrenex.yinbaohui.bean.SearchHotKeyListBean;
import com.calrenex.yinbaohui.bean.StartChatActivityBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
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

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

//首页求职查詢
public class HomeSearchActivity extends BaseActivity {

    //循环列表
    @BindView(R.id.recyclerviewHistory)
    RecyclerView recyclerviewHistory;
    /**
     * Search history strings from LoginBean; its data is replaced after each keyboard search and
     * emptied by the clear button.
     */
    BaseQuickAdapter adapterHistory;

    @BindView(R.id.recyclerviewHot)
    RecyclerView recyclerviewHot;
    /**
     * Holds hot keywords; it gets data only from whichever get_*_hot_keys call setListener makes.
     */
    BaseQuickAdapter adapterHot;

    @BindView(R.id.recyclerviewCate)
    RecyclerView recyclerviewCate;
    /**
     * Top-level categories; each bound row builds its own nested child grid in initListCateChild.
     */
    BaseQuickAdapter adapterCate;
    /**
     * Reassigned every time a category row is bound, so it refers to the child adapter of the last
     * row bound, not to any particular category.
     */
    BaseQuickAdapter adapterCateChild;

    @BindView(R.id.recyclerViewresult)
    RecyclerView recyclerViewResult;
    /**
     * setListener creates exactly one of these three, so the other two stay null for the life of
     * the screen.
     */
    BaseQuickAdapter adapterResultCompany, adapterResultJob,adapterResultResume;

    /**
     * type : 该值为1则从公司库搜索
     */
    int type;

    /**
     * Shows the selected city name, first from LoginBean in initData and later from
     * selectedCityReload.
     */
    @BindView(R.id.citytv)
    TextView citytv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds the history, hot and category panels; it is shown when smartRefreshLayout is hidden,
     * and the reverse.
     */
    @BindView(R.id.search)
    ScrollView search;
    /**
     * The view LoadSir wraps, so the empty-data state replaces this layout.
     */
    @BindView(R.id.ll)
    LinearLayout ll;

    //列表相关参数
    int page_index = 1;
    // Advanced by every page-1 request so replies to an older list can be ignored.
    int list_generation = 0;
    /**
     * Rows per request; every list call sends it together with page_index.
     */
    int page_size = 10;
    /**
     * Together with second_category_id, reset to "0" by history and hot clicks and set from the
     * tree by category child clicks.
     */
    String first_category_id = "0";//一级分类id ，默认0
    String second_category_id = "0";//二级分类id ，默认0
    /**
     * Only get_job_list sends this.
     */
    String sort = "new";
    /**
     * Only get_company_list sends this field; get_resume_list sends a literal "0" instead.
     */
    String is_recommend = "0";
    /**
     * Set from typed text, history or hot keyword; cleared to "" when a category child is picked.
     */
    String keywords="";
    /**
     * Seeded from LoginBean in initData and overwritten by selectedCityReload.
     */
    String city_id="0";
    /**
     * The list requests never read this box; only the keyboard search action copies its text into
     * keywords, and other paths just display text in it.
     */
    @BindView(R.id.word)
    EditText word;

    /**
     * Created in registerLoadSir; each list callback switches it between success and
     * EmptyDataCallback.
     */
    private LoadService loadService;

    /**
     * Passes the int through the "type" extra that the generated injector copies into the type
     * field; 1 opens company search.
     */
    public static void start(int type) {
        ARouter.getInstance().build(ARouterPath.getHomeSearchActivity()).withInt("type",type).navigation();
    }

    /**
     * Registering here is what lets selectedCityReload receive events; onDestroy unregisters.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        registerLoadSir(ll);

        LoginBean.ResultBean bean = LoginBean.getBean();
        citytv.setText(bean.getTab2SelectCity());
        city_id = bean.getTab2SelectCityId();
    }


    // 注册LoadSir
    private void registerLoadSir(View view) {
        // The reload listener is empty, so tapping the empty-data view starts no request.
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        // Starts in the success state so the search panels are visible before any result arrives.
        loadService.showSuccess();
    }

    /**
     * Wires paging, the three picker lists and the keyboard search, then starts the category fetch
     * and picks the result adapter and hot-key source from type and the user group.
     */
    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the refresh animation after 1000 ms no matter when the reply comes;
                // resetting page_index to 1 makes get_data_list start a new generation and replace
                // the list.
                refreshlayout.finishRefresh(1000);
                page_index = 1;
                get_data_list();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The callbacks use the page_index captured when the request was sent, so whether
                // a page replaces or appends follows that value. A reply to a request sent before
                // the latest reset to page one is dropped.
                page_index++;
                get_data_list();
                // Ends the loading indicator after 1000 ms whether or not the reply has arrived.
                refreshlayout.finishLoadMore(1000);
            }
        });

        //初始化循环列表
        initListHistory(recyclerviewHistory);
        initListHot(recyclerviewHot);
        initListCate(recyclerviewCate);

        word.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for other actions leaves them
                // to default handling.
                if (actionId== EditorInfo.IME_ACTION_SEARCH){
                    // The stored history list is changed in place and then saved back.
                    List<String> dataB = LoginBean.getBean().getHistory();
                    String txt = word.getText().toString().trim();
                    // Checks every entry against txt and inserts only when the last index is
                    // reached with no match. Example: history ["a","b"] and txt "c" gives
                    // ["c","a","b"]; txt "a" leaves it unchanged. An empty trimmed text is treated
                    // like any other entry.
                    if (dataB.size() > 0) {
                        boolean b = false;
                        for (int i = 0; i < dataB.size(); i++) {
                            String s = dataB.get(i);
                            if (s.equals(txt)) {
                                b = true;
                            }
                            // The break matters because add(0) grows the list. With ["a"] and "c",
                            // the insert at i=0 gives ["c","a"]. Without the break, i=1 would
                            // again be the last index with no match, and the loop would keep
                            // inserting.
                            if (i == dataB.size() - 1 && b == false) {
                                dataB.add(0, txt);
                                break;
                            }
                        }
                    } else {
                        dataB.add(0, txt);
                    }
                      // Category ids are not reset here, so a category picked earlier still
                      // filters this keyword search.
                      keywords = txt;
                    // setHistory returns the bean, so the updated list is saved before the adapter
                    // shows it.
                    LoginBean.getBean().setHistory(dataB).save();
                    adapterHistory.setNewData(dataB);
                    // Page 1 makes get_data_list advance list_generation, so replies to older
                    // requests are dropped and this reply replaces the list.
                    page_index=1;
                    get_data_list();
                    closeSoftKeyboard(mContext);
                    return true;
                }
                return false;
            }
        });
        // Fills the category grid; the endpoint depends on type, but both replies are parsed as
        // JobCategoryBean.
        get_company_job_category_treelist();

        //结果列表
        if (type==1){
            // The company row layout is passed in; the other two result builders fix their layouts
            // themselves.
            initListResultCompany(recyclerViewResult, R.layout.item_home_company);
            get_company_hot_keys();
        }else {
            // User group 1 gets job hot keys and job rows; any other group gets resume hot keys
            // and resume rows.
            if (LoginBean.getBean().getEnumUserGroup()==1) {
                get_job_hot_keys();
                initListResultJob(recyclerViewResult);
            }else {
                get_resume_hot_keys();
                initListResultResume(recyclerViewResult);
            }
        }
    }

    /**
     * Binds company rows and opens CompanyDetailActivity with the tapped row's id.
     */
    public void initListResultCompany(RecyclerView recyclerView, int layoutid) {
        adapterResultCompany = new BaseQuickAdapter<CompanyListBean.ResultBean.DataListBean, BaseViewHolder>(layoutid) {
            @Override
            protected void convert(BaseViewHolder helper, CompanyListBean.ResultBean.DataListBean bean) {
                RoundImageView company_logo = helper.itemView.findViewById(R.id.company_logo);
                TextView company_name = helper.itemView.findViewById(R.id.company_name);
                TextView company_desc = helper.itemView.findViewById(R.id.company_desc);
                TextView company_product_type = helper.itemView.findViewById(R.id.company_product_type);
                TextView company_address = helper.itemView.findViewById(R.id.company_address);

                GlideA.loadNet(mContext, bean.getCoverImage(), company_logo);
                company_name.setText( bean.getCompanyName());
                // The company info goes through Html.fromHtml, so markup in it is rendered rather
                // than shown as text.
                company_desc.setText( Html.fromHtml(bean.getCompanyInfo()));
                company_product_type.setText(  bean.getCategoryNameF());
                company_address.setText(  bean.getCompanyAddress());
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapterResultCompany);
        adapterResultCompany.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because this adapter only ever receives company beans from
                // get_company_list.
                CompanyListBean.ResultBean.DataListBean item =  (CompanyListBean.ResultBean.DataListBean) adapter.getItem(position);
                CompanyDetailActivity.start(item.getId());
            }
        });
    }


    /**
     * Binds job cards; a tap opens JobDetailActivity only when userInfoEmpty() returns false.
     */
    private void initListResultJob(RecyclerView recyclerView) {
        adapterResultJob = new BaseQuickAdapter<JobCardBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_job_card) {
            @Override
            protected void convert(BaseViewHolder helper, JobCardBean.ResultBean.DataListBean bean) {
                TextView job_pos = helper.itemView.findViewById(R.id.job_pos);
                TextView job_type = helper.itemView.findViewById(R.id.job_type);
                ImageView set_top = helper.itemView.findViewById(R.id.set_top);
                TextView job_price = helper.itemView.findViewById(R.id.job_price);
                RoundTextView job_address = helper.itemView.findViewById(R.id.job_address);
                RoundTextView job_edu = helper.itemView.findViewById(R.id.job_edu);
                RoundTextView job_work_year = helper.itemView.findViewById(R.id.job_work_year);
                TextView job_company_name = helper.itemView.findViewById(R.id.job_company_name);
                CircleImageView job_company_logo = helper.itemView.findViewById(R.id.job_company_logo);
                TextView job_company_user_name = helper.itemView.findViewById(R.id.job_company_user_name);
                TextView job_publish_time = helper.itemView.findViewById(R.id.job_publish_time);


                ImageView set_top2 = helper.itemView.findViewById(R.id.set_top);
                // The top badge is visible only when getIsTop() is true and gone otherwise, so
                // recycled rows don't keep a stale badge.
                set_top2.setVisibility(bean.getIsTop()?View.VISIBLE:View.GONE);
                job_pos.setText(bean.getJobName());
                job_type.setText(bean.getJobTypeName());
                set_top.setVisibility(bean.getIsTop()?View.VISIBLE:View.GONE);
                job_price.setText(bean.getSalary());
                job_address.setText(bean.getWorkPlace());
                job_edu.setText(bean.getEducation());

                job_work_year.setText(bean.getWorkingYears());
                job_company_name.setText(bean.getCompanyName());
                job_company_user_name.setText(bean.getLinkManFormat());
                job_publish_time.setText(bean.getRefreshTime());

                GlideA.loadNet(mContext, bean.getCompanyLogo(), job_company_logo);
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapterResultJob);
        adapterResultJob.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobCardBean.ResultBean.DataListBean item =  (JobCardBean.ResultBean.DataListBean) adapter.getItem(position);
                // When userInfoEmpty() is true this handler itself does nothing further.
                if (AppUtil.getInstance().userInfoEmpty()) {

                } else {
                    JobDetailActivity.start(item.getId());
                }
            }
        });
    }


    // 初级分类列表数据
    public void initListCate(RecyclerView recyclerView) {
        // Each bound row builds a fresh child grid and passes its layout position, so child taps
        // know which parent they belong to.
        adapterCate = new BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_job_select) {
            @Override
            protected void convert(BaseViewHolder helper, JobCategoryBean.ResultBean.DataListBean bean) {
                TextView word_tv = helper.itemView.findViewById(R.id.word_tv);
                RecyclerView recyclerview_child = helper.itemView.findViewById(R.id.recyclerview_child);
                word_tv.setText(bean.getTitle());
                // The position indexes into dataListCateChild later; that match holds because
                // adapterCate is always given that same list.
                initListCateChild(recyclerview_child, bean, helper.getLayoutPosition());

            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapterCate);
        // Top-level row taps are ignored; selection and search start from the child grid.
        adapterCate.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Category tree shared by adapterCate and every child click handler;
     * get_company_job_category_treelist replaces the reference.
     */
    List<JobCategoryBean.ResultBean.DataListBean> dataListCateChild = new ArrayList<>();

    /**
     * Builds one parent's child grid; position is that parent's index in dataListCateChild.
     */
    public void initListCateChild(RecyclerView recyclerView, JobCategoryBean.ResultBean.DataListBean bean, int position) {
        adapterCateChild = new BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean.ChildListBean, BaseViewHolder>(R.layout.item_job_select_child2) {
            @Override
            protected void convert(BaseViewHolder helper, JobCategoryBean.ResultBean.DataListBean.ChildListBean bean) {
                TextView text = helper.itemView.findViewById(R.id.text);
                text.setText(bean.getTitle());
            }
        };
        // Four child categories per grid row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapterCateChild.setNewData(bean.getChildList());
        recyclerView.setAdapter(adapterCateChild);

        adapterCateChild.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                // Keeps at most one child checked across the whole tree: the tapped child toggles
                // and every other child in every category is unchecked. Tapping parent 1, child 2
                // twice checks it and then unchecks it.
                for (int j = 0; j < dataListCateChild.size(); j++) {
                    List<JobCategoryBean.ResultBean.DataListBean.ChildListBean> childList = dataListCateChild.get(j).getChildList();
                    for (int k = 0; k < childList.size(); k++) {
                        JobCategoryBean.ResultBean.DataListBean.ChildListBean childListBean = childList.get(k);
                        if (j == position && k == position1) {
                            if (childListBean.isChecked()) {
                                childListBean.setChecked(false);
                            } else {
                                childListBean.setChecked(true);
                            }
                        } else {
                            childListBean.setChecked(false);
                        }
                    }
                }
                // Passing the same list again rebinds every parent row, which rebuilds each child
                // grid.
                adapterCate.setNewData(dataListCateChild);

                // Keywords are cleared so the search goes by category alone; the title put in the
                // box is display only.
                keywords="";
                JobCategoryBean.ResultBean.DataListBean dataListBean = dataListCateChild.get(position);
                List<JobCategoryBean.ResultBean.DataListBean.ChildListBean> childList = dataListCateChild.get(position).getChildList();

                // The search below uses these ids whether the tap checked or unchecked the child.
                first_category_id= dataListBean.getId();
                second_category_id=childList.get(position1).getId();

                word.setText(childList.get(position1).getTitle());
                // Page reset so the new category's results replace the old ones.
                page_index = 1;
                get_data_list();
            }
        });

    }

    // 历史搜索列表数据
    public void initListHistory(RecyclerView recyclerView) {
        // Renders each history string in a four-column grid.
        adapterHistory = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_search) {
            @Override
            protected void convert(BaseViewHolder helper, String bean) {
                RoundTextView word = helper.itemView.findViewById(R.id.word);
                word.setText(bean);
            }
        };

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapterHistory);

        // Read once here; later changes reach the grid through setNewData calls elsewhere.
        List<String> data = LoginBean.getBean().getHistory();

        adapterHistory.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, not the list loaded above, so entries
                // added or cleared later are used.
                keywords= (String) adapterHistory.getData().get(position);
                // Unlike a typed search, a history or hot pick clears any category filter.
                first_category_id="0";
                second_category_id="0";
                search.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                word.setText(keywords);
                page_index = 1;
                get_data_list();
            }
        });

        adapterHistory.setNewData(data);
    }

    // 热门搜索列表数据
    public void initListHot(RecyclerView recyclerView) {
        // Same cell layout as history; only get_*_hot_keys fill it.
        adapterHot = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_search) {
            @Override
            protected void convert(BaseViewHolder helper, String bean) {
                RoundTextView word = helper.itemView.findViewById(R.id.word);
                word.setText(bean);
            }
        };

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapterHot);

        adapterHot.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击后填充关键词并搜索
                keywords=(String) adapterHot.getData().get(position);
                // Same reset as a history pick: category filters are cleared and the search starts
                // at page 1.
                first_category_id="0";
                second_category_id="0";
                search.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                word.setText(keywords);
                page_index = 1;
                get_data_list();
            }
        });
    }


    /**
     * ButterKnife routes these four view ids here.
     */
    @OnClick({R.id.back, R.id.city, R.id.cancel, R.id.clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.city:
                ChooseCityActivity.start();
                break;
            case R.id.cancel:
                // Shows the panels again; keywords, category ids and the result list keep their
                // values until the next search.
                search.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
                word.setText("");//清空搜索框内容
                break;
            case R.id.clear:
                // 清空历史搜索
                LoginBean.getBean().setHistory(new ArrayList<>()).save();
                // Clears the grid to match the empty list just saved.
                adapterHistory.setNewData(new ArrayList<>());
                break;
        }
    }

    /**
     * Expects "name,id". For example "CityA,7" sets the label to CityA and city_id to 7. Any other
     * shape leaves the city unchanged but still reloads page 1, which also switches to the results
     * view.
     */
    @Subscriber(tag = "selectedCityReload")
    public void selectedCityReload(String eventString) {
        if (eventString.contains(",")) {
            String[] split = eventString.split(",");
            if (split.length == 2) {
                citytv.setText(split[0]);
                city_id= split[1];
            }
        }

        page_index=1;
        get_data_list();
    }

    /**
     * Binds resume cards, stores the adapter in its field and returns it; a tap opens
     * WorkerDetailActivity unless companyInfoNotFullA() returns true.
     */
    public BaseQuickAdapter initListResultResume( RecyclerView recyclerView) {
        adapterResultResume = new BaseQuickAdapter<GetTalkingResumeListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_worker_card) {
            @Override
            protected void convert(BaseViewHolder helper, GetTalkingResumeListBean.ResultBean.DataListBean bean) {
                TextView worker_pos = helper.itemView.findViewById(R.id.worker_pos);
                TextView worker_type = helper.itemView.findViewById(R.id.worker_type);
                TextView worker_price = helper.itemView.findViewById(R.id.worker_price);

                CircleImageView worker_head = helper.itemView.findViewById(R.id.worker_head);
                TextView worker_nickname = helper.itemView.findViewById(R.id.worker_nickname);
                TextView worker_desc = helper.itemView.findViewById(R.id.worker_desc);
                TextView worker_update_time = helper.itemView.findViewById(R.id.worker_update_time);
                RoundTextView worker_city = helper.itemView.findViewById(R.id.worker_city);
                RoundTextView worker_edu = helper.itemView.findViewById(R.id.worker_edu);
                RoundTextView worker_work_year = helper.itemView.findViewById(R.id.worker_work_year);
                ImageView worker_concat = helper.itemView.findViewById(R.id.worker_concat);

                ImageView set_top2 = helper.itemView.findViewById(R.id.set_top);
                // Recommended badge only when getIsRecommend() equals 1.
                set_top2.setVisibility(bean.getIsRecommend()==1?View.VISIBLE:View.GONE);

                worker_pos.setText(bean.getJobIntention());
                worker_type.setText(bean.getJobTypeName());
                worker_price.setText(bean.getSalary());
                GlideA.loadNet(mContext, bean.getAvatarUrl(), worker_head);
                worker_nickname.setText(bean.getNameFormat());
                // Joins age with the 岁 suffix, working years and education, separated by spaces.
                worker_desc.setText(bean.getAge() + "岁  " + bean.getWorkingYears() + "  " + bean.getEducation());
                worker_update_time.setText(bean.getRefreshTime());
                worker_city.setText(bean.getWorkPlace());
                worker_edu.setText(bean.getSecondCategoryName());
                worker_work_year.setText(bean.getWorkingYears());
                // Set again on every bind so the listener uses this row's bean even when the view
                // is recycled.
                worker_concat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the row's chat user name, display name and avatar, an empty
                        // string, the logged-in user's company id, then the resume id and user id.
                        AppUtil.getInstance().startChatActivity(new StartChatActivityBean(bean.getInstantMessageUserName(),bean.getNameFormat(),bean.getAvatarUrl(),"",
                                LoginBean.getBean().getCompanyId(),bean.getId(),bean.getUserId()));

                    }
                });
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapterResultResume);
        adapterResultResume.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetTalkingResumeListBean.ResultBean.DataListBean item =  (GetTalkingResumeListBean.ResultBean.DataListBean) adapter.getItem(position);
                // When companyInfoNotFullA() is true this handler itself does nothing further.
                if (AppUtil.getInstance().companyInfoNotFullA()) {

                } else {
                    WorkerDetailActivity.start(item.getId());
                }
            }
        });

        return adapterResultResume;


    }

    /**
     * 加载搜索结果
     */
    protected void get_data_list() {
        // Every search switches from the panels to the results view before the request goes out.
        search.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
        // Only page-1 requests start a new generation. Example: generation 3, page 2 is requested,
        // then a new keyword is searched (generation 4); the page-2 reply sees 3 != 4 and is
        // discarded.
        if (page_index == 1) {
            list_generation++;
        }
        // Must match the adapter setListener created: type 1 uses company rows, user group 2 uses
        // resume rows, and any other group uses job rows.
        if (type==1){
            get_company_list();
        }else {
            //根据登录时选择的用户类型来判断
            if ( LoginBean.getBean().getEnumUserGroup()==2){
                get_resume_list();
            }else {
                get_job_list();
            }
        }
    }

    /**
     * 搜索公司
     */
    protected void get_company_list() {
        // Company filters: recommendation flag, city, both category ids, page and keywords.
        TreeMap<String, String> params = new TreeMap();
        params.put("is_recommend", is_recommend);
        params.put("city_id", city_id + "");
        params.put("first_category_id", first_category_id + "");
        params.put("second_category_id", second_category_id + "");
        params.put("page_index", page_index + "");
        params.put("page_size", page_size + "");
        params.put("keywords",keywords+"");
        // Captured at send time so the callback judges by this request's page and generation, not
        // by whatever the fields hold when the reply arrives.
        final int requestPage = page_index;
        final int requestGeneration = list_generation;
        OkGoUtils.post(this, "https://api.recruit.example/api/company/get_company_list", params).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    // Parsing comes before the generation check, so a reply that fails to parse
                    // goes to the catch even if it is stale.
                    CompanyListBean jsonBean = JsonUtils.parseObject(s, CompanyListBean.class);
                    List<CompanyListBean.ResultBean.DataListBean> dataListBeans = jsonBean.getResult().getDataList();
                    if (requestGeneration != list_generation) {
                        return;
                    }
                    // Page 1 replaces the rows; any later page appends to them.
                    if (requestPage == 1) {
                        adapterResultCompany.setNewData(dataListBeans);
                    } else {
                        adapterResultCompany.addData(dataListBeans);
                    }
                    // Emptiness is judged on all rows held, so an empty later page still shows
                    // success when earlier rows exist.
                    if (adapterResultCompany.getData().size() > 0) {
                        loadService.showSuccess();
                    } else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                } catch (Exception e){
                    // Any failure, such as a missing result object, shows the empty-data state.
                    e.printStackTrace();
                    if ( loadService!=null){
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                }
            }
        });
    }

    /**
     * 搜索简历列表
     */
    protected void get_resume_list() {

        search.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap();
        params.put("page_index", page_index + "");//页码
        params.put("page_size", page_size + "");//页幅
        params.put("city_id", city_id + "");//城市id
        // Refresh time, salary, working years, education and recommendation are sent as fixed
        // values; only page, city, keywords and categories change.
        params.put("refresh_time", "1");//刷新时间
        params.put("salary", "0");//薪资
        params.put("working_years", "0");//工作年限
        params.put("education", "0");//学历要求
        params.put("keywords", keywords);//关键词
        params.put("is_recommend", "0");//是否推荐
        // Captured at send time, as in get_company_list, for the replace, append or drop decision.
        final int requestPage = page_index;
        final int requestGeneration = list_generation;
        params.put("first_category_id", first_category_id);//一级职位类别id
        params.put("second_category_id", second_category_id);//二级职位类别id

        OkGoUtils.post(this, "https://api.recruit.example/api/resume/get_resume_list", params).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    GetTalkingResumeListBean jsonBean = JsonUtils.parseObject(s, GetTalkingResumeListBean.class);
                    List<GetTalkingResumeListBean.ResultBean.DataListBean> dataListBeans = jsonBean.getResult().getDataList();
                    if (requestGeneration != list_generation) {
                        return;
                    }
                    // Page 1 replaces the resume rows and later pages append to them.
                    if (requestPage == 1) {
                        adapterResultResume.setNewData(dataListBeans);
                    } else {
                        adapterResultResume.addData(dataListBeans);
                    }
                    // Based on all rows held, not just this page.
                    if (adapterResultResume.getData().size() > 0) {
                        loadService.showSuccess();
                    } else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if ( loadService!=null){
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                }
            }
        });


    }

    /**
     * 搜索职位列表
     */
    protected void get_job_list() {

        TreeMap<String, String> params = new TreeMap();
        // The sort value never changes from its initial value in this class.
        params.put("sort", sort);//排序
        // Captured at send time, as in the other list requests.
        final int requestPage = page_index;
        final int requestGeneration = list_generation;
        params.put("page_index", page_index + "");
        params.put("page_size", page_size + "");
        params.put("city_id", city_id + "");
        params.put("refresh_time", "1");//刷新时间
        params.put("salary", "0");//薪资
        params.put("working_years", "0");//工作年限
        params.put("education", "0");//学历要求
        params.put("keywords", keywords);//关键词
        params.put("first_category_id", first_category_id);//一级职位类别id
        params.put("second_category_id", second_category_id);//二级职位类别id
        OkGoUtils.post(this, "https://api.recruit.example/api/job/get_job_list", params).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    JobCardBean jsonBean = JsonUtils.parseObject(s, JobCardBean.class);
                    List<JobCardBean.ResultBean.DataListBean> dataListBeans = jsonBean.getResult().getDataList();
                    // Replies from before the latest page-1 request are dropped.
                    if (requestGeneration != list_generation) {
                        return;
                    }
                    if (requestPage == 1) {
                        adapterResultJob.setNewData(dataListBeans);
                    } else {
                        adapterResultJob.addData(dataListBeans);
                    }
                    // The same empty-state rule as the other two lists.
                    if (adapterResultJob.getData().size() > 0) {
                        loadService.showSuccess();
                    } else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if ( loadService!=null){
                        loadService.showCallback(EmptyDataCallback.class);
                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    //获取公司或职位类别树状列表
    protected void get_company_job_category_treelist() {
        // Sent with no parameters.
        TreeMap<String, String> params = new TreeMap();
        // Type 1 loads the company category tree; otherwise the job category tree.
        OkGoUtils.post(this, type==1 ?"https://api.recruit.example/api/company/get_company_category_treelist" :"https://api.recruit.example/api/job/get_job_category_tree_list", params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            JobCategoryBean bean = JsonUtils.parseObject(s, JobCategoryBean.class);
                            // Child click handlers read this field, so replacing it makes them
                            // index into the new tree.
                            dataListCateChild = bean.getResult().getDataList();
                            adapterCate.setNewData(dataListCateChild);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //热门搜索 公司搜索时热门关键词列表
    protected void get_company_hot_keys() {
        TreeMap<String, String> params = new TreeMap();
        OkGoUtils.post(this, "https://api.recruit.example/api/company/get_company_hot_keys", params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Parsed with Gson; the result's dataList is a plain list of keyword
                            // strings.
                            SearchHotKeyListBean jsonBean = JsonUtils.parseByGson(s, SearchHotKeyListBean.class);
                            List<String> category = jsonBean.getResult().getDataList();
                            // Replaces the hot grid's contents entirely.
                            adapterHot.setNewData(category);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //职位搜索时热门关键词列表
    protected void get_job_hot_keys() {
        TreeMap<String, String> params = new TreeMap();
        // Job-side hot keywords, requested when the user group is 1.
        OkGoUtils.post(this, "https://api.recruit.example/api/job/get_job_hot_keys", params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            SearchHotKeyListBean jsonBean = JsonUtils.parseByGson(s, SearchHotKeyListBean.class);
                            List<String> category = jsonBean.getResult().getDataList();
                            adapterHot.setNewData(category);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    protected void get_resume_hot_keys() {
        TreeMap<String, String> params = new TreeMap();
        // Resume-side hot keywords, requested for user groups other than 1 on a non-company
        // search.
        OkGoUtils.post(this, "https://api.recruit.example/api/resume/get_resume_hot_keys", params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            SearchHotKeyListBean jsonBean = JsonUtils.parseByGson(s, SearchHotKeyListBean.class);
                            List<String> category = jsonBean.getResult().getDataList();
                            adapterHot.setNewData(category);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        // Layout that holds every view bound with @BindView above.
        return R.layout.activity_home_search;
    }
}
