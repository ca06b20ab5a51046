/*
 * A screen titled "推广下载" with a back button and a QR image view from its layout. Taps on
 * share_now_iv reach onViewClicked.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.ui.ARouterPath;

public class CompanyShareDownloadActivity extends BaseActivity {


    /**
     * Filled by the binding class from the qcode_iv view in activity_company_share_download.
     */
    @BindView(R.id.qcode_iv)
    ImageView qcodeIv;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getCompanyShareDownloadActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_share_download;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("推广下载");
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.share_now_iv)
    public void onViewClicked() {
    }
}
