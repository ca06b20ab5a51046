/*
 * Promotion-service screen. It shows the VIP expiry time from the stored login and a list of the
 * user's speed-up purchase records. The list adapter is built in setListener. onResume fetches the
 * records each time the screen comes to the front and replaces the whole list with the response.
 * The renew button opens PayVipActivity, so coming back from it reloads the records.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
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
import com.calrenex.yinbaohui.bean.GetCompanyVipOrderListBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class MyShareActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.expire_time)
    TextView expire_time;

    /**
     * Created by initList; both the fetch callback and the divider rule read it.
     */
    BaseQuickAdapter adapter;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMyShareActivity()).navigation();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_share;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("推广服务");
    }

    @Override
    protected void setListener() {
        initList(recyclerview);
        // The expiry date is read once from the saved login, while the records below reload on
        // every resume.
        expire_time.setText("到期时间:" + LoginBean.getBean().getUserVipExpiresTime());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first one. The fetch callback uses
        // adapter, so initList must have run before this point.
        get_user_speed_up_record();
    }

    /**
     * Sets up a vertical list whose rows show the amount, the days and the expiry of each record.
     */
    public void initList(RecyclerView recyclerview) {


        adapter = new BaseQuickAdapter<GetCompanyVipOrderListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_my_share_general_user) {
            @Override
            protected void convert(BaseViewHolder helper, GetCompanyVipOrderListBean.ResultBean.DataListBean bean) {
                View line = helper.itemView.findViewById(R.id.line);
                TextView money = helper.itemView.findViewById(R.id.money);
                TextView day = helper.itemView.findViewById(R.id.day);
                TextView date = helper.itemView.findViewById(R.id.date);

                // Appending "" makes each value a String, so setText takes the text overload.
                money.setText(bean.getPayableAmount() + "");
                day.setText(bean.getSpeedUpDays() + "");
                date.setText(bean.getExpiresTime() + "");
                // the divider is hidden below the last record
                if (helper.getLayoutPosition() == MyShareActivity.this.adapter.getData().size() - 1) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }

            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);

    }

    @OnClick(R.id.xufei_iv)
    public void onViewClicked() {
        // Opens the renewal payment screen.
        PayVipActivity.start();
    }


    protected void get_user_speed_up_record() {
        String url = "https://api.service.example/api/order/get_user_speed_up_record";

        // The request carries an empty parameter map.
        TreeMap<String, String> params = new TreeMap<String, String>();
        OkGoUtils.post(this, url, params).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    List<GetCompanyVipOrderListBean.ResultBean.DataListBean> record_list;
                    // parseByGson maps the JSON into the bean tree, and only its data list is
                    // used.
                    record_list = JsonUtils.parseByGson(s, GetCompanyVipOrderListBean.class).getResult().getDataList();

                    // The whole list is replaced on each fetch, so repeated resumes do not
                    // duplicate records. A parse failure leaves the previous list in place.
                    adapter.setNewData(record_list);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }


}
