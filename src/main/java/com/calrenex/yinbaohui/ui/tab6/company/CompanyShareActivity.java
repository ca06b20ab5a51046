/*
 * Shows the share QR image taken from the stored login data, and opens the share dialog when
 * share_now_iv is tapped.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.dialog.ShareDialog;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;

public class CompanyShareActivity extends BaseActivity {


    @BindView(R.id.qcode_iv)
    ImageView qcodeIv;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getCompanyShareActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_share;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("企业推广");
        // The QR image URL is read from the LoginBean result held by the app and loaded into
        // qcodeIv with GlideA.
        LoginBean.ResultBean bean = LoginBean.getBean();
        bean.getInviteCode();
        final String shareQRCodeImage = bean.getShareQRCodeImage();
        GlideA.loadNet(mContext, shareQRCodeImage, qcodeIv);
    }

    @Override
    protected void setListener() {

    }

    /**
     * The generated binding class calls this through a debouncing click listener.
     */
    @OnClick(R.id.share_now_iv)
    public void onViewClicked() {
        // ShareDialog reports which share target was chosen through its two listener methods.
        ShareDialog.show(mContext, new ShareDialog.OnDialogClickListener() {
            @Override
            public void shareFriend() {
            }

            @Override
            public void shareCircle() {
            }
        });
    }
}
