/*
 * Shows the job-search speed-up offer. On creation it requests the monthly price and writes it
 * into the open button and the first tip. It also requests the dictionary entries of type
 * SpeedUpEconomizeAmount to fill the second tip. The button opens LiJiKaiTongActivity. The two
 * requests run independently, so either text may appear first.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.BaseFragment;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.bean.EducationBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;

import java.util.List;
import java.util.TreeMap;

public class PayVipActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_vip;
    }

    /**
     * Opens this screen through ARouter using its path from ARouterPath.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getPayVipActivity()).navigation();
    }

    @BindView(R.id.lijikaitong)
    RoundTextView lijikaitong;
    @BindView(R.id.price_tips)
    TextView price_tips;
    @BindView(R.id.price_tips2)
    TextView price_tips2;

    @Override
    protected void initData() {
        setTitleBgColor(R.color.color_transparent);
        setBackVisible();
        setTitle("求职加速");
        // Takes only the first element of the returned list as the price; a price of 30 makes the
        // button read 30元立即开通 and the tip end in 30元/月.
        get_speed_up_price(new BaseFragment.ResponseListener() {
            @Override
            public void success(List<String> data_list) {
                String price = data_list.get(0);
                lijikaitong.setText(price + "元立即开通");
                price_tips.setText("尊享会员权益，" + price + "元/月");
            }
        });
        get_dict_detail_list();
    }

    @Override
    protected void setListener() {

    }

    /**
     * Only the lijikaitong button is bound, so the switch has a single case.
     */
    @OnClick(R.id.lijikaitong)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lijikaitong:
                LiJiKaiTongActivity.start();
                break;
        }
    }

    /**
     * Shows the value of the first returned entry in price_tips2. The response is read with
     * EducationBean, which supplies the result.dataList shape with a value for each entry.
     */
    protected void get_dict_detail_list() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("type", "SpeedUpEconomizeAmount");
        String url = "https://api.jobsite.example/api/common/get_dict_detail_list";
        OkGoUtils.post(PayVipActivity.this, url, map).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                // An empty list, a failed parse or a missing result throws here and is only
                // printed, leaving price_tips2 unchanged.
                try {
                    EducationBean bean = JsonUtils.parseObject(response, EducationBean.class);
                    List<EducationBean.ResultBean.DataListBean> data_list = bean.getResult().getDataList();
                    price_tips2.setText(data_list.get(0).getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
