/*
 * Shows one second-hand device listing. The id passed through the router is posted to the details
 * endpoint, and the JSON reply fills the price, the type tag, the name, the description, the
 * contact lines and an image banner. The request fires from setListener, while initData only sets
 * the back button, the title and the right icon. The parsed result is kept in a field and shared
 * with the click handler, which uses it to call the contact or open the address on a map; until a
 * reply arrives, those taps do nothing.
 */
package com.calrenex.yinbaohui.ui.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.bean.ErShouDetailBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.dialog.ShareDialog;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.widget.alertview.AlertViewFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ErShouDetailActivity extends BaseActivity {

    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.device_price)
    TextView devicePrice;
    @BindView(R.id.tag_1)
    ImageView tag1;
    @BindView(R.id.tag_2)
    ImageView tag2;
    @BindView(R.id.device_name)
    TextView deviceName;
    @BindView(R.id.device_desc)
    TextView deviceDesc;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.call_user)
    ImageView callUser;
    @BindView(R.id.user_email)
    TextView userEmail;
    @BindView(R.id.user_website)
    TextView userWebsite;
    @BindView(R.id.user_address)
    TextView user_address;

    /**
     * Stays null until a reply parses. It is assigned before any view is written, so a failure
     * part-way through setData still leaves it set and the handlers act on a partly displayed
     * listing.
     */
    ErShouDetailBean.ResultBean result;

    @Autowired
    String id;

    public static void start(String id) {
        ARouter.getInstance().build(ARouterPath.getErShouDetailActivity()).withString("id", id).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_er_shou_detail;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("设备详情");
        setTitleRightIcon(R.mipmap.icon_share);
    }

    @Override
    protected void setListener() {
        get_supplydemand_details();
    }

    private void setData(String json) {
        try {
            // Any exception from here on, such as a null field or an empty contact name, jumps to
            // the catch below and leaves the remaining views and the banner unset.
            result = JsonUtils.parseObject(json, ErShouDetailBean.class).getResult();
            devicePrice.setText("¥" + result.getDevicePrice());

            // Compares against the literal 求购: a match shows tag2, and any other value shows tag1.
            // A null type throws into the catch.
            if (result.getSupplyDemandType().equals("求购")) {
                tag1.setVisibility(View.GONE);
                tag2.setVisibility(View.VISIBLE);
            } else {
                tag1.setVisibility(View.VISIBLE);
                tag2.setVisibility(View.GONE);
            }
            deviceName.setText(result.getDeviceName());
            deviceDesc.setText(result.getRemark());
            // Only the first character of the contact name is shown, followed by a fixed suffix; a
            // name starting with W gives 联系人:W先生. An empty name throws
            // StringIndexOutOfBoundsException.
            userName.setText("联系人:" + result.getLinkMan().substring(0,1)+"先生");
            // For example, 12345678901 is shown as 123****8901. Numbers shorter than 7 characters
            // are shown unmasked.
            String phone = result.getLinkTelephone();
            // Mask the middle four digits of the phone number
            userPhone.setText("手机号:" + (phone.length() >= 7 ? phone.substring(0,3) + "****" + phone.substring(7) : phone));
            // These lines concatenate without null checks, so a missing value is displayed as the
            // text null.
            userEmail.setText("邮箱:" + result.getCompanyEmail());
            userWebsite.setText("官网:" + result.getCompanyWebsite());
            user_address.setText("地址:" + result.getLocationAddress());

            // The images are set last, so any earlier failure leaves the banner empty.
            initBanner(result.getImageList());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initBanner(List<String> imageList) {
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // Each page is center-cropped and then given corners of radius 24 px, in that
                // order. Both source and transformed images are cached on disk.
                RequestOptions options = new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners(24)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(mContext)
                        .load(model)
                        .apply(options)
                        .into(itemView);
            }
        });
        // The image URLs become the models passed to fillBannerItem; the second argument is an
        // empty list.
        banner.setData(imageList, new ArrayList());
    }

    /**
     * One handler serves three views that are wired up by the binding class; the view id selects
     * the action.
     */
    @OnClick({R.id.call_user, R.id.tt_iv_r_ll, R.id.user_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_user:
                if (result != null) {
                    // Passes the full, unmasked number, unlike the masked text shown on screen.
                    AlertViewFactory.getInstance().getCallAlert(mContext, result.getLinkTelephone()).show();
                }
                break;
            case R.id.tt_iv_r_ll: {
                showShare();
                break;
            }
            case R.id.user_address: {
                if (result != null) {
                    AppUtil.getInstance().gotoMap(this, result.getLocationAddress());
                }
                break;
            }
            default:
        }
    }


    private void get_supplydemand_details() {
        // Only id is sent. A null id is stored as it is, because TreeMap accepts null values.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", id);
        OkGoUtils.post(this, "https://api.app.example/api/supplydemand/get_supplydemand_details", map).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                // The superclass success runs first and the body is parsed after it; a reply that
                // fails to parse is only logged by setData.
                super.success(response);
                setData(response);
            }
        });
    }

    private void showShare() {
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
