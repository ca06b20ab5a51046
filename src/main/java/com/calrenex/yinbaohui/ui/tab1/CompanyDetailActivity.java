/*
 * Shows one company's detail screen, driven by the id taken from the launching intent. initData
 * sends two POST requests. The details response is stored in result and drawn by setData, and the
 * collect toggle and the call button depend on result being non-null. The categories response
 * fills a horizontal tab list, selects the first entry and then requests that category's products.
 * Tapping another tab changes category_id and requests again, and responses for an old category
 * are dropped. Two header tabs switch between the product list and the HTML company profile.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.CompanyDetailBean;
import com.calrenex.yinbaohui.bean.DeviceCategoryBean;
import com.calrenex.yinbaohui.bean.MyProductListBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.dialog.ShareDialog;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.WebViewUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.widget.RoundImageView;
import com.calrenex.yinbaohui.widget.alertview.AlertViewFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class CompanyDetailActivity extends BaseActivity {
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.product_ll)
    LinearLayout productLl;
    @BindView(R.id.company_info)
    WebView companyInfo;
    @BindView(R.id.product_tv)
    TextView productTv;
    @BindView(R.id.company_info_tv)
    TextView companyInfoTv;
    @BindView(R.id.company_logo)
    RoundImageView companyLogo;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.company_type_city)
    TextView companyTypeCity;
    @BindView(R.id.company_type)
    TextView companyType;
    @BindView(R.id.company_address)
    TextView companyAddress;
    @BindView(R.id.product_tv_line)
    ImageView productTvLine;
    @BindView(R.id.company_info_tv_line)
    ImageView companyInfoTvLine;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * The generated injector fills this from the "id" intent extra. It is sent as "company_id" or
     * "id" in each company request this screen makes.
     */
    @Autowired
    String id;
    @BindView(R.id.recyclerviewHistory)
    RecyclerView recyclerview1;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.user_email)
    TextView userEmail;
    @BindView(R.id.user_website)
    TextView userWebsite;
    /**
     * Filled from the details response and null until then, which is why collectCompany and the
     * call button check it first.
     */
    CompanyDetailBean.ResultBean result;
    /**
     * Category tab adapter, created in initListType. The categories callback relies on it existing
     * before the response arrives.
     */
    BaseQuickAdapter adapter;
    /**
     * Product row adapter, created in initList and refilled by every accepted product-list
     * response.
     */
    BaseQuickAdapter adapter2;
    /**
     * Currently selected category. It is set from the first category on load or from a tab tap.
     * Each product request captures its value at send time.
     */
    String category_id;

    /**
     * Builds the ARouter route for this screen with id as the "id" extra, which the injector later
     * copies into the id field.
     */
    public static void start(String id) {
        ARouter.getInstance().build(ARouterPath.getCompanyDetailActivity())
                .withString("id", id)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_detail;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("企业详情");
        setTitleRightIcon(R.mipmap.icon_collect);
        setTitleRightIcon2(R.mipmap.icon_share);
        // Products are never requested here directly. They are requested only after the categories
        // arrive, so that a category_id can be chosen first.
        get_company_details();
        get_company_product_category_list();
    }

    @Override
    protected void setListener() {
        initList();
        initListType();
    }

    /**
     * Each banner URL is loaded by Glide into its ImageView, center-cropped with 24px rounded
     * corners and cached on disk with every strategy. An empty list is passed as the second
     * setData argument.
     */
    private void initBanner(List<String> images) {
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                RequestOptions myOptions = new RequestOptions()
                        .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(24)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(mContext).load(model).apply(myOptions).into(itemView);
            }
        });
        banner.setData(images, new ArrayList<>());
    }

    private void initList() {
        // Each product row shows the cover image and an HTML-formatted title and price.
        adapter2 = new BaseQuickAdapter<MyProductListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_company_product) {
            @Override
            protected void convert(BaseViewHolder helper, MyProductListBean.ResultBean.DataListBean item) {

                RoundImageView productLogo = helper.itemView.findViewById(R.id.product_logo);
                TextView productName = helper.itemView.findViewById(R.id.product_name);
                TextView productPrice = helper.itemView.findViewById(R.id.product_price);
                ImageView delBtn = helper.itemView.findViewById(R.id.product_del);

                GlideA.loadNet(mContext, item.getCoverImage(), productLogo);
                // From API 24 (N) on, Html.fromHtml takes a flags argument; older versions use the
                // one-argument form. The markup is the same on both paths.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    productName.setText(Html.fromHtml("产品名称：<strong>" + item.getTitle() + "</strong>", Html.FROM_HTML_MODE_LEGACY));
                    productPrice.setText(Html.fromHtml("<font color='#000000'>产品价格：</font><strong>" + item.getPrice() + "</strong>", Html.FROM_HTML_MODE_LEGACY));
                } else {
                    productName.setText(Html.fromHtml("产品名称：<strong>" + item.getTitle() + "</strong>"));
                    productPrice.setText(Html.fromHtml("<font color='#000000'>产品价格：</font><strong>" + item.getPrice() + "</strong>"));
                }
                // The shared row layout contains a delete icon, and this screen always hides it.
                delBtn.setVisibility(View.GONE);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerview1.setLayoutManager(layoutManager);
        recyclerview1.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private void initListType() {
        // Category tabs: the checked item is drawn black (#000000), all others gray (#999999).
        adapter = new BaseQuickAdapter<DeviceCategoryBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_company_product_type) {
            @Override
            protected void convert(BaseViewHolder helper, DeviceCategoryBean.ResultBean.DataListBean item) {
                TextView view = helper.itemView.findViewById(R.id.type_name);
                view.setText(item.getTitle());
                if (item.isChecked()) {
                    view.setTextColor(Color.parseColor("#000000"));
                } else {
                    view.setTextColor(Color.parseColor("#999999"));
                }
            }
        };
        LinearLayoutManager linearManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(linearManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection. Every flag is cleared, the tapped item is checked, its id
                // becomes category_id and products are reloaded. notifyDataSetChanged then redraws
                // all tabs so the old one turns gray. Example: with three tabs and tab 0 checked,
                // tapping position 2 leaves only item 2 checked and sends its id.
                List<DeviceCategoryBean.ResultBean.DataListBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setChecked(false);
                }
                data.get(position).setChecked(true);
                DeviceCategoryBean.ResultBean.DataListBean item = (DeviceCategoryBean.ResultBean.DataListBean) adapter.getItem(position);
                category_id = item.getId();
                get_company_product_list();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The product and profile cases mirror each other. Each shows its own panel and underline,
     * hides the other's, and swaps the blue (3F73FC) and gray text colors.
     */
    @OnClick({R.id.company_address, R.id.product_tv, R.id.company_info_tv, R.id.tt_iv_r, R.id.tt_iv_r2, R.id.call_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_iv_r:
                collectCompany();
                break;
            case R.id.tt_iv_r2:
                showShare();
                break;
            case R.id.company_address:
                // Uses the address text currently displayed, so it reflects whatever setData last
                // wrote.
                AppUtil.getInstance().gotoMap(this, companyAddress.getText().toString().trim());
                break;
            case R.id.product_tv:
                productLl.setVisibility(View.VISIBLE);
                companyInfo.setVisibility(View.GONE);
                productTvLine.setVisibility(View.VISIBLE);
                companyInfoTvLine.setVisibility(View.INVISIBLE);

                productTv.setTextColor(getResources().getColor(R.color.color_3F73FC));
                companyInfoTv.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            case R.id.company_info_tv:
                companyInfo.setVisibility(View.VISIBLE);
                productLl.setVisibility(View.GONE);
                productTvLine.setVisibility(View.INVISIBLE);
                companyInfoTvLine.setVisibility(View.VISIBLE);

                companyInfoTv.setTextColor(getResources().getColor(R.color.color_3F73FC));
                productTv.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            case R.id.call_user:
                // Does nothing until the details response has arrived.
                if (result != null) {
                    AlertViewFactory.getInstance().getCallAlert(mContext, result.getCompanyTelephone()).show();
                }
                break;
        }
    }

    /**
     * Requests this company's product categories. On success the list goes into the tab adapter,
     * the first entry is checked and becomes category_id, and products are requested. With an
     * empty list category_id keeps its previous value, which is null on first load, and products
     * are still requested. A parse failure or missing result is only printed, and no product
     * request follows.
     */
    protected void get_company_product_category_list() {
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("company_id", id);
        OkGoUtils.post(this,
                "https://api.service.example/api/company/get_company_product_category_list",
                map).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    DeviceCategoryBean deviceCategoryBean = JsonUtils.parseObject(response, DeviceCategoryBean.class);
                    List<DeviceCategoryBean.ResultBean.DataListBean> dataListBeanList = deviceCategoryBean.getResult().getDataList();
                    adapter.setNewData(dataListBeanList);

                    if (dataListBeanList.size() > 0) {
                        dataListBeanList.get(0).setChecked(true);
                        category_id = dataListBeanList.get(0).getId();
                    }
                    get_company_product_list();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Adds or removes the collection depending on the current flag. Does nothing until result is loaded.
     */
    private void collectCompany() {
        if (result == null) {
            return;
        }
        // Group "2" and the company id name the item for the collection endpoints. The cached
        // isCollected flag picks cancel or add.
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("group", "2");
        map.put("data_id", result.getId());
        OkGoUtils.post(this,
                result.isIsCollected() ? "https://api.service.example/api/collection/cancel" : "https://api.service.example/api/collection/add",
                map).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    JSONObject object = new JSONObject(response);
                    toast(object.getString("Message"));
                    int tag = object.getInt("Tag");
                    // Only Tag 1 flips the local flag and switches the title icon between
                    // icon_collect_ and icon_collect. Any other Tag just shows the server message.
                    if (tag == 1) {
                        result.setIsCollected(!result.isIsCollected());
                        setTitleRightIcon(result.isIsCollected() ? R.mipmap.icon_collect_ : R.mipmap.icon_collect);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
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

    /**
     * Requests the company details by id. A successful parse caches result and renders it.
     */
    protected void get_company_details() {
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("id", id);
        OkGoUtils.post(this,
                "https://api.service.example/api/company/get_company_details",
                map).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                try {
                    CompanyDetailBean companyDetailBean = JsonUtils.parseObject(response, CompanyDetailBean.class);
                    // Any exception in setData is caught here. It leaves the screen partly
                    // filled.
                    result = companyDetailBean.getResult();
                    setData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills the header, contact rows, HTML profile, collect icon and banner from result, so result
     * must be set before this is called.
     */
    private void setData() {
        GlideA.loadNet(mContext, result.getCoverImage(), companyLogo);
        companyName.setText(result.getCompanyName());
        // Example: first category "A", province "P" and city "C" give "A | PC". No separator is
        // placed between province and city.
        companyTypeCity.setText(result.getFirstCategoryNamesF() + " | " + result.getCompanyProvince() + result.getCompanyCity());
        companyType.setText(result.getSecondCategoryNames());
        companyAddress.setText(result.getCompanyAddress());
        // Only the first character of the linkman name is kept and shown with "先生". An empty name
        // shows no contact name.
        String linkman = result.getCompanyLinkmanF();
        userName.setText("联系人:" + (TextUtils.isEmpty(linkman) ? "" : linkman.substring(0, 1) + "先生"));
        String companyTelephone = result.getCompanyTelephone();
        // Phones shorter than 7 characters are shown unmasked. Example: 13812345678 masks positions
        // 3–6 and shows 138****5678.
        userPhone.setText("手机号:" + (companyTelephone == null ? "" : companyTelephone.length() >= 7
                ? companyTelephone.substring(0, 3) + "****" + companyTelephone.substring(7) : companyTelephone));
        // Email and website are joined directly, so a null value shows as the text "null".
        userEmail.setText("邮箱:" + result.getCompanyEmail());
        userWebsite.setText("官网:" + result.getCompanyWebsite());
        WebViewUtils.setH5Data(companyInfo, result.getCompanyInfo());
        // Sets the initial collect icon from the server flag, which collectCompany later flips
        // after a successful toggle.
        setTitleRightIcon(result.isIsCollected() ? R.mipmap.icon_collect_ : R.mipmap.icon_collect);

        initBanner(result.getImageList());
    }

    /**
     * Sends the company id as "id" together with the selected category.
     */
    protected void get_company_product_list() {
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("id", id);
        // Captured at send time because category_id may change before this response arrives. The
        // comparison in the callback uses this copy.
        final String requestedCategoryId = category_id;
        map.put("category_id", requestedCategoryId);
        OkGoUtils.post(this,
                "https://api.service.example/api/company/get_company_product_list",
                map).execute(new MyStringCallBack() {
            @Override
            public void success(String response) {
                super.success(response);
                // A response for a category that is no longer selected is ignored.
                if (!TextUtils.equals(requestedCategoryId, category_id)) {
                    return;
                }
                try {
                    MyProductListBean productListBean = JsonUtils.parseObject(response, MyProductListBean.class);
                    List<MyProductListBean.ResultBean.DataListBean> dataListBeanList = productListBean.getResult().getDataList();
                    // Replaces the whole product list, not appending to it.
                    adapter2.setNewData(dataListBeanList);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    private void hideView() {
        productLl.setVisibility(View.GONE);
        companyInfo.setVisibility(View.GONE);
        productTv.setTextColor(getResources().getColor(R.color.color_999999));
        companyInfoTv.setTextColor(getResources().getColor(R.color.color_999999));
    }
}
