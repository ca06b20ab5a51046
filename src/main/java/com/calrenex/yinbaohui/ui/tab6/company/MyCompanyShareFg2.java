/*
 * Lists the company's top records and shows the top-placement expiry, with the renew button
 * opening the top-placement purchase screen. The response is parsed with the same bean class as
 * the membership list, and each row reads the top-specific fields from it. initData builds the
 * adapter before the first fetch, since the callback writes to it. onResume fetches again and
 * rereads the expiry from the cached login bean.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.view.View;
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
import com.calrenex.yinbaohui.bean.GetCompanyVipOrderListBean;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class MyCompanyShareFg2 extends BaseFragment {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Created in initList and used by the row binder and the response callback; null until
     * initData runs.
     */
    BaseQuickAdapter adapter;
    @BindView(R.id.expirestime)
    TextView expirestime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_company_share_fg2;
    }

    @Override
    protected void initData() {
        initList(recyclerview);
        get_company_top_record();
    }

    @Override
    public void onResume() {
        super.onResume();
        get_company_top_record();
        LoginBean.ResultBean bean = LoginBean.getBean();
        // The top expiry is read from the cached login bean, so it changes only when that bean is
        // updated.
        expirestime.setText("到期时间:" + bean.getCompanyTopExpiresTime());
    }

    @Override
    protected void setListener() {
    }

    @OnClick(R.id.xufei_iv)
    public void onViewClicked() {
        CompanyBuySetTopActivity.start();
    }

    public void initList(RecyclerView recyclerView) {
        adapter = new BaseQuickAdapter<GetCompanyVipOrderListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_my_share) {
            @Override
            protected void convert(BaseViewHolder holder, GetCompanyVipOrderListBean.ResultBean.DataListBean dataListBean) {
                final View line = holder.itemView.findViewById(R.id.line);
                TextView money = holder.itemView.findViewById(R.id.money);
                TextView day = holder.itemView.findViewById(R.id.day);
                TextView date = holder.itemView.findViewById(R.id.date);
                // Rows show amount paid and top days instead of the membership price and days, in
                // the same row layout.
                money.setText(dataListBean.getPayableAmount() + "");
                day.setText(dataListBean.getTopDays() + "");
                date.setText(dataListBean.getExpiresTime() + "");

                // hide the divider on the last item
                if (holder.getLayoutPosition() == adapter.getData().size() - 1) {
                    // With two rows, 2 - 1 = 1, so only row 1 hides its line; the else branch
                    // restores it on recycled middle rows.
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
            }

        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    /**
     *     获取置顶记录
     */
    protected void get_company_top_record() {
        String url = "https://api.service.example/api/order/get_company_top_record";
        // Posted with no extra parameters.
        TreeMap<String, String> treeMap = new TreeMap<>();
        OkGoUtils.post(this, url, treeMap).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    // A body that is not a JSON object throws here, so the catch leaves the
                    // current list as it was.
                    JSONObject jsonObject = new JSONObject(s);
                    GetCompanyVipOrderListBean jsonBean = JsonUtils.parseByGson(s, GetCompanyVipOrderListBean.class);
                    // A response without a result object throws inside the try and is only
                    // printed.
                    List<GetCompanyVipOrderListBean.ResultBean.DataListBean> dataList = jsonBean.getResult().getDataList();
                    adapter.setNewData(dataList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
