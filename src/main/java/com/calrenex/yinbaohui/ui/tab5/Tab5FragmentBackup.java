/*
 * Shows the chat and interaction screens in one fragment and switches between them by hiding and
 * showing container layouts instead of using a pager. Tapping the left titles swaps their text
 * sizes and shows either the message panel or the interaction panel. The contact, recommend and
 * watched labels recolour themselves and pick the company or job list. Showing the interaction
 * panel posts a paged request for the resume-view list and feeds the parsed items into the adapter
 * built by initList(RecyclerView). The login group read in loadData decides whether the extra tab
 * and the wokanguo label appear, and setListener also reads it to pick item layouts.
 */
package com.calrenex.yinbaohui.ui.tab5;

import android.graphics.Color;
import android.view.View;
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
import com.calrenex.yinbaohui.bean.GetResumeViewListBean;
import com.calrenex.yinbaohui.ui.tab1.CompanyDetailActivity;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.calrenex.yinbaohui.widget.RoundImageView;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class Tab5FragmentBackup extends BaseFragment {

    @BindView(R.id.tt_title_left)
    TextView ttTitleLeft;
    @BindView(R.id.tt_title_left2)
    TextView ttTitleLeft2;
    @BindView(R.id.tab11)
    TextView tab11;
    @BindView(R.id.tab12)
    TextView tab12;
    @BindView(R.id.tab13)
    TextView tab13;
    @BindView(R.id.tab14)
    TextView tab14;
    @BindView(R.id.company_ll)
    LinearLayout companyLl;
    @BindView(R.id.job_ll)
    LinearLayout jobLl;
    @BindView(R.id.message_ll)
    LinearLayout messageLl;
    @BindView(R.id.recyclerview_msg)
    RecyclerView recyclerviewMsg;
    @BindView(R.id.recyclerview_company)
    RecyclerView recyclerviewCompany;
    @BindView(R.id.recyclerview_job)
    RecyclerView recyclerviewJob;
    @BindView(R.id.wokanguo_tv)
    TextView wokanguo_tv;
    @BindView(R.id.message_header_ll)
    LinearLayout message_header_ll;
    @BindView(R.id.hudong_header_ll)
    LinearLayout hudong_header_ll;
    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.recommend)
    TextView recommend;
    @BindView(R.id.watched)
    TextView watched;
    /**
     * Login group: it starts at 1 and is overwritten in loadData. setListener and the message-list
     * click read whatever value it holds at that moment.
     */
    int type = 1;
    /**
     * The company-list adapter created by initList(RecyclerView). get_resume_view_list writes its
     * results into it, so they only appear once that method has run.
     */
    BaseQuickAdapter adapter;
    /**
     * Paging values for the resume-view request.
     */
    int page_index = 1, page_size = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab5backup;
    }


    @Override
    protected void initData() {
        setLeftTitle("聊天");
        setLeftTitle2("互动");
        // Chat starts as the active title: the active title gets size 19 and the other 16, and
        // title clicks swap these sizes.
        ttTitleLeft.setTextSize(19f);
        ttTitleLeft2.setTextSize(16f);
        setTitleRightIcon(R.mipmap.icon_message_notify);
    }


    @Override
    public void loadData() {
        super.loadData();

        // Group 2 shows tab14 and the wokanguo label. Any other value hides them with GONE so they
        // take no space.
        type = LoginBean.getBean().getEnumUserGroup();

        if (type == 2) {
            tab14.setVisibility(View.VISIBLE);
            wokanguo_tv.setVisibility(View.VISIBLE);
        } else {
            tab14.setVisibility(View.GONE);
            wokanguo_tv.setVisibility(View.GONE);
        }

    }

    @Override
    protected void setListener() {
        // A tap in the message list opens ChatQiYeDuanActivity only for group 2; other groups get
        // no action.
        initList(recyclerviewMsg, 10, R.layout.item_message).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 2)
                    ChatQiYeDuanActivity.start();
            }
        });
        // The company list's row layout depends on type as it reads here: worker rows for group 2,
        // company rows otherwise.
        if (type == 2)
            initList(recyclerviewCompany, 10, R.layout.item_hudong_worker);
        else
            initList(recyclerviewCompany, 10, R.layout.item_hudong_company);
        initList(recyclerviewJob, 10, R.layout.item_hudong_job);

        // Runs after the calls above and sets its own adapter on recyclerviewCompany.
        // RecyclerView.setAdapter replaces the previous one, so this typed adapter with
        // item_hudong_company rows is the one shown and filled by get_resume_view_list.
        initList(recyclerviewCompany);
    }

    public void initList(RecyclerView recyclerView) {
        // Binds each row from a resume-view item: logo loaded from the network, company name,
        // province and city joined by one space, and the creation time.
        adapter = new BaseQuickAdapter<GetResumeViewListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_hudong_company) {
            @Override
            protected void convert(BaseViewHolder helper, GetResumeViewListBean.ResultBean.DataListBean item) {
                RoundImageView head = helper.itemView.findViewById(R.id.logo);
                TextView name = helper.itemView.findViewById(R.id.name);
                TextView location = helper.itemView.findViewById(R.id.location);
                TextView time = helper.itemView.findViewById(R.id.time);
                GlideA.loadNet(mContext, item.getCompanyLogo(), head);
                name.setText(item.getCompanyName());
                location.setText(item.getCompanyProvince() + " " + item.getCompanyCity());
                time.setText(item.getBaseCreateTime());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's data at the tapped position and opens the
                // company detail screen for its company id.
                GetResumeViewListBean.ResultBean.DataListBean item = (GetResumeViewListBean.ResultBean.DataListBean) adapter.getData().get(position);
                CompanyDetailActivity.start(item.getCompanyId());
            }
        });
    }


    @OnClick({R.id.tab11, R.id.tab12, R.id.tab13, R.id.tab14, R.id.tt_iv_r, R.id.tt_title_left, R.id.tt_title_left2, R.id.watched, R.id.recommend, R.id.contact})
    public void onViewClicked(View view) {
        // Each panel switch calls hideAllLayout first and then shows one header and one list
        // container, so only those stay visible.
        switch (view.getId()) {
            // Switching to the interaction panel is the only click that fetches data; it shows the
            // company list, which receives the resume-view results.
            case R.id.tt_title_left2:
                ttTitleLeft.setTextSize(16f);
                ttTitleLeft2.setTextSize(19f);
                hideAllLayout();
                hudong_header_ll.setVisibility(View.VISIBLE);
                companyLl.setVisibility(View.VISIBLE);
                get_resume_view_list();
                break;
            case R.id.contact:
                // The chosen label turns black and the other two grey. Contact and watched both
                // show the company list, while recommend shows the job list.
                watched.setTextColor(Color.parseColor("#999999"));
                recommend.setTextColor(Color.parseColor("#999999"));
                contact.setTextColor(Color.parseColor("#000000"));
                hideAllLayout();
                hudong_header_ll.setVisibility(View.VISIBLE);
                companyLl.setVisibility(View.VISIBLE);
                break;
            case R.id.recommend:
                watched.setTextColor(Color.parseColor("#999999"));
                recommend.setTextColor(Color.parseColor("#000000"));
                contact.setTextColor(Color.parseColor("#999999"));
                hideAllLayout();
                hudong_header_ll.setVisibility(View.VISIBLE);
                jobLl.setVisibility(View.VISIBLE);

                break;
            case R.id.watched:
                watched.setTextColor(Color.parseColor("#000000"));
                recommend.setTextColor(Color.parseColor("#999999"));
                contact.setTextColor(Color.parseColor("#999999"));
                hideAllLayout();
                hudong_header_ll.setVisibility(View.VISIBLE);

                companyLl.setVisibility(View.VISIBLE);
                break;
            // tab11 to tab14 only recolour themselves, with the chosen one black and the rest
            // grey; no panel or data changes.
            case R.id.tab11:
                tab11.setTextColor(Color.parseColor("#000000"));
                tab12.setTextColor(Color.parseColor("#999999"));
                tab13.setTextColor(Color.parseColor("#999999"));
                tab14.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.tab12:
                tab11.setTextColor(Color.parseColor("#999999"));
                tab12.setTextColor(Color.parseColor("#000000"));
                tab13.setTextColor(Color.parseColor("#999999"));
                tab14.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.tab13:
                tab11.setTextColor(Color.parseColor("#999999"));
                tab12.setTextColor(Color.parseColor("#999999"));
                tab13.setTextColor(Color.parseColor("#000000"));
                tab14.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.tab14:
                tab11.setTextColor(Color.parseColor("#999999"));
                tab12.setTextColor(Color.parseColor("#999999"));
                tab13.setTextColor(Color.parseColor("#999999"));
                tab14.setTextColor(Color.parseColor("#000000"));
                break;
            case R.id.tt_title_left:
                ttTitleLeft.setTextSize(19f);
                ttTitleLeft2.setTextSize(16f);
                hideAllLayout();
                message_header_ll.setVisibility(View.VISIBLE);
                messageLl.setVisibility(View.VISIBLE);
                break;
            case R.id.tt_iv_r:
                SystemMsgActivity.start();
                break;
        }
    }

    /**
     * Hides every header and list container, which each panel switch relies on to clear the
     * previous panel.
     */
    private void hideAllLayout() {
        hudong_header_ll.setVisibility(View.GONE);
        message_header_ll.setVisibility(View.GONE);
        messageLl.setVisibility(View.GONE);
        companyLl.setVisibility(View.GONE);
        jobLl.setVisibility(View.GONE);
    }

    /**
     * 查看 就是 互动的 看过我
     */
    protected void get_resume_view_list() {
        // TreeMap orders the parameters by key. The numbers are sent as strings, for example
        // page_index "1" and page_size "10".
        TreeMap<String, String> params = new TreeMap<>();
        params.put("page_index", "" + page_index);
        params.put("page_size", "" + page_size);


        OkGoUtils.post(this, "https://api.jobapp.example/api/resume/get_resume_view_list", params).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    // getJSONObject throws if the body has no "Result" object, which ends in the
                    // catch below and leaves the list unchanged.
                    final JSONObject jsonObject = new JSONObject(s);
                    final JSONObject Result = jsonObject.getJSONObject("Result");
                    // Gson parses the same body into the typed bean, and a null result ends in the
                    // catch as well.
                    GetResumeViewListBean getResumeViewListBean = JsonUtils.parseByGson(s, GetResumeViewListBean.class);
                    List<GetResumeViewListBean.ResultBean.DataListBean> dataList = getResumeViewListBean.getResult().getDataList();
                    // The first page replaces the adapter's data, and any later page appends to
                    // it.
                    if (page_index == 1) {
                        adapter.setNewData(dataList);
                    } else adapter.addData(dataList);

                } catch (Exception e) {
                    // Parse and binding failures are only printed, and the list keeps its previous
                    // contents.
                    e.printStackTrace();
                }
            }
        });
    }
}
