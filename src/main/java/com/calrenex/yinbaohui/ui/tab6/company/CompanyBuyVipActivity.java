/*
 * Lets a company choose a VIP package from a horizontal list and continue to payment. initData
 * shows the logged-in company's avatar and name. setListener builds the adapter and then fetches
 * the package list into dataList. Tapping a row marks only that package as checked, records it in
 * selectedBean and config_id, and rebinds the list. The pay button refuses to continue while
 * config_id is empty; otherwise it passes selectedBean to CompanyBuyVipNowActivity as a JSON
 * string.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.CompanyBuyVipListBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.calrenex.yinbaohui.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 企业开通服务
 */
public class CompanyBuyVipActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.logo)
    CircleImageView logo;
    @BindView(R.id.name)
    TextView name;
    BaseQuickAdapter adapter;
    /**
     * Replaced by the fetched list on success; the row click handler walks this list to set each
     * item's checked flag.
     */
    List<CompanyBuyVipListBean.ResultBean.DataListBean> dataList = new ArrayList<>();
    /**
     * An empty string means no package is chosen yet; onViewClicked checks this before leaving.
     */
    String config_id = "";
    /**
     * Serialized with Gson and passed to the payment screen.
     */
    CompanyBuyVipListBean.ResultBean.DataListBean selectedBean;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getCompanyBuyVipActivity())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_buy_vip;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("开通会员权益");
        setTitleBgColor(R.color.color_transparent);
        // Avatar and company name come from the stored login data, not from this screen's request.
        LoginBean.ResultBean bean = LoginBean.getBean();
        GlideA.loadNet(mContext, bean.getAvatarUrl(), logo);
        name.setText(bean.getCompanyName());
    }

    @Override
    protected void setListener() {
        initList();
        get_company_vip_config();
    }

    private void initList() {
        adapter = new BaseQuickAdapter<CompanyBuyVipListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_company_buy_vip) {

            @Override
            protected void convert(BaseViewHolder helper, CompanyBuyVipListBean.ResultBean.DataListBean bean) {
                TextView vip_type = helper.itemView.findViewById(R.id.vip_type);
                TextView vip_day = helper.itemView.findViewById(R.id.vip_day);
                TextView vip_price = helper.itemView.findViewById(R.id.vip_price);
                LinearLayout root_ll = helper.itemView.findViewById(R.id.root_ll);

                // A checked package gets the alternate background and white text; every other
                // package uses the plain background and grey text.
                if (bean.isChecked()) {
                    root_ll.setBackgroundResource(R.mipmap.icon_company_buy_vip_price_bg_);
                    vip_type.setTextColor(getResources().getColor(R.color.color_white));
                    vip_day.setTextColor(getResources().getColor(R.color.color_white));
                } else {
                    root_ll.setBackgroundResource(R.mipmap.icon_company_buy_vip_price_bg);
                    vip_type.setTextColor(getResources().getColor(R.color.color_999999));
                    vip_day.setTextColor(getResources().getColor(R.color.color_999999));
                }
                vip_type.setText(bean.getTitle());
                // A package with 30 VIP days shows "(30天)", and the price is shown with a leading
                // "¥".
                vip_day.setText("(" + bean.getVipDays() + "天)");
                vip_price.setText("¥" + bean.getVipPrice());

                root_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The layout position is read at click time, so it matches the row's
                        // current place rather than its place when bound.
                        int layoutPosition = helper.getLayoutPosition();
                        CompanyBuyVipListBean.ResultBean.DataListBean item = (CompanyBuyVipListBean.ResultBean.DataListBean) adapter.getItem(layoutPosition);
                        item.setChecked(true);
                        // Only the clicked index is marked checked, and every other package is
                        // cleared; clicking the second of three sets index 1 and clears 0 and 2,
                        // so at most one package is selected.
                        for (int i = 0; i < dataList.size(); i++) {
                            CompanyBuyVipListBean.ResultBean.DataListBean dataListBean = dataList.get(i);
                            if (i == layoutPosition) {
                                selectedBean = dataList.get(i);
                                config_id = dataListBean.getId();
                                dataListBean.setChecked(true);
                            } else {
                                dataListBean.setChecked(false);
                            }
                            dataList.set(i, dataListBean);
                        }
                        // Resetting the data rebinds every row, so the old selection loses its
                        // highlight.
                        adapter.setNewData(dataList);
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Packages scroll sideways in one row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
    }

    @OnClick(R.id.pay_now_iv)
    public void onViewClicked() {
        if (config_id.isEmpty()) {
            toast("请选择会员套餐");
            return;
        }
        // The package is passed as a JSON string because the route's start method takes a String.
        CompanyBuyVipNowActivity.start(new Gson().toJson(selectedBean));
    }

    protected void get_company_vip_config() {
        TreeMap<String, Object> map = new TreeMap<>();
        OkGoUtils.post(this, "https://api.jobs.example/api/order/get_company_vip_config", map).execute(new MyStringCallBack() {
            @Override
            public void success(String o) {
                super.success(o);
                try {
                    // A malformed reply or a missing Result throws into the catch, leaving the
                    // previous list and any selection unchanged.
                    CompanyBuyVipListBean bean = JsonUtils.parseObject(o, CompanyBuyVipListBean.class);
                    dataList = bean.getResult().getDataList();
                    adapter.setNewData(dataList);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
