/*
 * Shows the user's collected companies in a list and lets them remove some of them. setListener
 * builds the row adapter and requests the list; the response replaces the adapter's rows and
 * switches the LoadSir wrapper between content and an empty-data state. The header's right-hand
 * label acts as a mode switch, and its text is the only record of the mode. Each row's checkbox is
 * visible only in delete mode. Leaving delete mode joins the checked companies' ids with commas
 * and sends them to the cancel request, whose success removes matching rows locally.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
import com.calrenex.yinbaohui.bean.CompanyCollectionListBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.widget.RoundImageView;
import com.calrenex.yinbaohui.widget.callback.EmptyDataCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class HomeCollectActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Paging values sent with the list request; page_index starts at 1 and both are sent as
     * strings.
     */
    int page_index = 1, page_size = 10;

    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    /**
     * Raw-typed adapter shared by row binding, the header click handler and both network
     * callbacks; its data list holds the rows and each row's check flag.
     */
    BaseQuickAdapter adapter;

    /**
     * Assigned in initData through registerLoadSir; the list response switches it between content
     * and the empty-data callback.
     */
    private LoadService loadService;
    @BindView(R.id.ll)
    LinearLayout ll;


    /**
     * Opens this screen through the ARouter path registered for it, with no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getHomeCollectActivity()).navigation();
    }

    @Override
    protected void setListener() {
        // The adapter is created here before the request, because the request's callback writes
        // straight into it.
        initList(recyclerview, 10, R.layout.item_home_collect);
        get_company_collection_list();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_collect;
    }


    @Override
    protected void initData() {
        setTitle("企业收藏");
        setBackVisible();

        // The label starts in manage mode; its text is compared later to decide the mode, so the
        // strings here, in convert and in onViewClicked must match exactly.
        setTitleRight("管理").setTextColor(Color.WHITE);

        registerLoadSir(ll);
    }

    /**
     * Registers the view with the default LoadSir and shows content at once, so the list area is
     * visible before the first response arrives.
     */
    private void registerLoadSir(View view) {
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        loadService.showSuccess();
    }


    public void initList(RecyclerView recyclerview, int length, int res) {

        adapter = new BaseQuickAdapter<CompanyCollectionListBean.ResultBean.DataListBean, BaseViewHolder>(res) {


            @Override
            protected void convert(BaseViewHolder holder, CompanyCollectionListBean.ResultBean.DataListBean item) {

                // The checkbox state comes from the item's own flag, so recycled views show the
                // right selection after scrolling.
                CheckBox collect = holder.itemView.findViewById(R.id.collect);
                collect.setChecked(item.isChecked());
                collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Marks or unmarks the item for deletion as the checkbox reads. The flag is
                        // read when the header button is pressed in delete mode.
                        item.setChecked(collect.isChecked());
                        // Writes the item back at the row's current layout position so the adapter
                        // refreshes that row.
                        adapter.setData(holder.getLayoutPosition(), item);
                    }
                });

                RoundImageView logo = holder.itemView.findViewById(R.id.logo);
                TextView name = holder.itemView.findViewById(R.id.name);
                TextView desc = holder.itemView.findViewById(R.id.desc);
                TextView category = holder.itemView.findViewById(R.id.category);
                TextView location = holder.itemView.findViewById(R.id.location);


                GlideA.loadNet(mContext,item.getCompanyLogo(),logo);
                name.setText(item.getCompanyName());
                // Company info is treated as HTML markup and rendered as styled text.
                desc.setText(Html.fromHtml(item.getCompanyInfo()));
                category.setText(item.getCompanyCategoryNamesF());
                location.setText(item.getCompanyAddress());


                // The mode is read from the header label at bind time, so rows only show or hide
                // their checkbox after a rebind, such as the full refresh in onViewClicked.
                if (ttTvR.getText().toString().equals("删除")) {
                    collect.setVisibility(View.VISIBLE);
                } else {
                    collect.setVisibility(View.GONE);
                }

            }
        };

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping a row opens the detail screen for that row's company id.
                final CompanyCollectionListBean.ResultBean.DataListBean item = (CompanyCollectionListBean.ResultBean.DataListBean) adapter.getItem(position);

                CompanyDetailActivity.start(item.getCompanyId());
            }
        });

    }

    /**
     * Toggles between manage and delete mode. Leaving delete mode walks every row and joins the
     * ids of the checked rows with commas; for example, checked ids 7 and 12 give "7,12". An empty
     * result means nothing was checked, and then no request is sent.
     */
    @OnClick({R.id.tt_tv_r})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tt_tv_r) {
            if (ttTvR.getText().toString().equals("删除")) {
                ttTvR.setText("管理");

                String ids = "";
                for (int i = 0; i < adapter.getData().size(); i++) {
                    CompanyCollectionListBean.ResultBean.DataListBean dataListBean = (CompanyCollectionListBean.ResultBean.DataListBean) adapter.getData()
                            .get(i);

                    if (dataListBean.isChecked()) {
                        if (ids.isEmpty()) {
                            ids = dataListBean.getCompanyId();
                        } else {
                            ids = ids + "," + dataListBean.getCompanyId();
                        }
                    }
                }

                if (!ids.isEmpty()) {
                    collection_cancel(ids);
                }
            } else {
                ttTvR.setText("删除");
            }
            // Rebinds every row so the checkboxes follow the new mode.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取企业收藏
     */
    protected void get_company_collection_list() {
        // TreeMap keeps the parameter keys in sorted order.
        TreeMap map = new TreeMap();
        map.put("page_index", "" + page_index);
        map.put("page_size", page_size + "");
        OkGoUtils.post(this, "https://api.sample-host.example/api/collection/get_company_collection_list", map).execute(new MyStringCallBack() {
            public void success(String s) {

                super.success(s);

                try {
                    JSONObject object = new JSONObject(s);
                    JSONObject result = object.getJSONObject("Result");

                    // The body is read twice, first by org.json and then by Gson into the bean; a
                    // missing Result object throws before the adapter is touched.
                    List<CompanyCollectionListBean.ResultBean.DataListBean> dataList = JsonUtils.parseByGson(s, CompanyCollectionListBean.class).getResult().getDataList();
                    // Replaces the adapter contents with this response rather than appending to
                    // them.
                    adapter.setNewData(dataList);
                    if (adapter.getData().size() > 0){
                        loadService.showSuccess();
                    }else {
                        loadService.showCallback(EmptyDataCallback.class);
                    }

                } catch (Exception e) {
                    // Any parse failure shows the empty-data state in place of the list.
                    e.printStackTrace();
                    if (loadService != null){
                        loadService.showCallback(EmptyDataCallback.class);
                    }

                }


            }
        });
    }


    /**
     * 取消收藏
     *
     * @param data_id 取消类型ID多个使用逗号隔开
     */
    protected void collection_cancel(final String data_id) {
        TreeMap<String, String> map = new TreeMap<>();
        // The request carries a fixed group value together with the comma-joined company ids.
        map.put("group", "2");
        map.put("data_id", data_id);

        OkGoUtils.post(this, "https://api.sample-host.example/api/collection/cancel", map).execute(new MyStringCallBack() {
            public void success(String s) {

                super.success(s);
                try {
                    JSONObject object = new JSONObject(s);
                    // The server message is shown whatever the outcome; a Tag of 1 is the only
                    // value that leads to local removal.
                    String Message = object.getString("Message");
                    toast(Message);
                    int Tag = object.getInt("Tag");
                    if (Tag == 1) {

                        // Splits the ids back out and compares each row's company id against them,
                        // removing matching rows through adapter.remove; the full refresh
                        // afterwards rebinds what is left.
                        String[] split = data_id.split(",");

                        List data = adapter.getData();
                        for (int i = 0; i <data.size(); i++) {
                            for (int j = 0; j < split.length; j++) {
                                if (((CompanyCollectionListBean.ResultBean.DataListBean)data.get(i)).getCompanyId().equals(split[j])){
                                    adapter.remove(i);
                                }
                            }

                        }
                        adapter.notifyDataSetChanged();


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

    }

}
