/*
 * Shows the daily price of the company pinning card and forwards to the activation screen.
 * setListener requests the price once. On a Tag of 1 the price is written into set_top_price; any
 * other outcome leaves the layout's text and only logs exceptions.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.tab6.LiJiKaiTongCompanyActivity;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;

import java.util.TreeMap;

import org.json.JSONObject;

public class CompanyBuySetTopActivity extends BaseActivity {
    @BindView(R.id.set_top_price)
    TextView set_top_price;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getCompanyBuySetTopActivity())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_buy_set_top;
    }

    @Override
    protected void initData() {
        setTitleBgColor(R.color.color_transparent);
        setBackVisible();
        setTitle("求职加速");
    }

    @Override
    protected void setListener() {
        // The price is fetched once each time the listeners are set up; there is no refresh.
        get_company_top_price();
    }

    @OnClick(R.id.lijikaitong)
    public void onViewClicked(View view) {
        // The id check keeps the handler correct if more ids are added to the @OnClick list.
        if (view.getId()==R.id.lijikaitong){
            LiJiKaiTongCompanyActivity.start();
        }
    }
    protected void get_company_top_price() {
        TreeMap<String, Object> map = new TreeMap<>();
        // The request sends an empty parameter map.
        OkGoUtils.post(this, "https://api.jobs.example/api/order/get_company_top_price", map).execute(new MyStringCallBack() {
            @Override
            public void success(String o) {
                super.success(o);
                try {
                    JSONObject json = new JSONObject(o);
                    // Result is read before Tag, so a reply without a Result object throws and
                    // leaves the text unchanged even when Tag is 1.
                    JSONObject result = json.getJSONObject("Result");
                    int tag = json.getInt("Tag");
                    if (tag == 1) {
                        String price = result.getString("Price");
                        // A Price of "9.9" produces "尊享置顶卡，9.9元/天".
                        set_top_price.setText("尊享置顶卡，" + price+"元/天");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
