/*
 * Edits a company profile on a two-tab screen (base and detail) and posts it to the server. At
 * startup, initData registers for EventBus and fetches the welfare tag dictionary. Only when that
 * arrives is the form filled, from the locally stored CompanyInfoBean or from the server, because
 * stored welfare values can only be ticked once the dictionary is in the adapter. Form state lives
 * in string fields that the pickers, the map event and the loaders write and save_company_data
 * reads. Environment photos are tracked in showImgList and fileImgList. While cache is true,
 * onPause merges the screen input into a fresh server record and stores it; a successful save
 * turns cache off and closes the screen.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.CompanyInfoBean;
import com.calrenex.yinbaohui.bean.EducationBean;
import com.calrenex.yinbaohui.bean.JsonBean;
import com.calrenex.yinbaohui.bean.ProvinceCityBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.MapViewActivity;
import com.calrenex.yinbaohui.ui.dialog.BottomCompanyTypeDialog;
import com.calrenex.yinbaohui.ui.dialog.CitySelectDialog;
import com.calrenex.yinbaohui.ui.dialog.SelectOrCameraPhotoDialog;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.PictureSelectorHelper;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.calrenex.yinbaohui.widget.RoundImageView;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyCompanyInfoActivity extends BaseActivity {
    @BindView(R.id.company_logo)
    RoundImageView company_logo;
    @BindView(R.id.company_name)
    EditText company_nameT;
    @BindView(R.id.base_info)
    TextView baseInfo;
    @BindView(R.id.detail_info)
    TextView detailInfo;
    @BindView(R.id.activity_my_company_info_base)
    LinearLayout layoutBase;
    @BindView(R.id.activity_my_company_info_detail)
    LinearLayout layoutDetail;
    @BindView(R.id.select_city_tv)
    TextView select_city_tv;
    @BindView(R.id.company_address_tv)
    EditText company_address_tv;
    @BindView(R.id.company_type_tv)
    TextView company_type_tv;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerview_img;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.company_user)
    EditText company_user;
    @BindView(R.id.company_telephone)
    EditText company_telephoneT;
    @BindView(R.id.company_email)
    EditText company_emailT;
    @BindView(R.id.company_website)
    EditText company_websiteT;
    @BindView(R.id.status)
    TextView statusT;

    /**
     * Set just before a picker is opened and read again in onActivityResult and in the logo upload
     * callback. "company_logo" sends the picked photo to the logo, and "company_info_iv" sends it
     * to the environment grid.
     */
    String imgType = "company_logo";//判断选择的是logo还是环境图片
    /**
     * 提交所需字段
     */
    String company_name = "";//公司名称
    String company_info = "";//公司简介
    String cover_image = "";//封面图
    String image_list = "";//公司环境图
    /**
     * Holds the comma-joined ids from listToStringAddSymbol. save_company_data refuses to send
     * while this is empty.
     */
    String first_category_ids = "";//一级分类ids
    String first_category = "";//一级分类
    String second_category_ids = "";//二级分类ids
    String second_category = "";//二级分类
    String work_welfare = "";//公司福利 英文逗号分割
    /**
     * Written only by the province picker and by the two loaders. save_company_data refuses to
     * send while it is empty.
     */
    String company_province_id = "";//省ID
    String company_province = "";//省
    String company_city_id = "";//市Id
    String company_city = "";//市
    String company_address = "";//公司地址
    /**
     * Filled from the map event by string concatenation, so a double such as 30.5 is stored as
     * "30.5".
     */
    String longitude = "";//经度
    String latitude = "";//纬度
    String company_link_man = "";//联系人
    String company_telephone = "";//目前默认手机号  可修改
    String company_email = "";//邮箱
    String company_website = "";//网址
    /**
     * Stays true until a save succeeds. While true, onPause merges the screen input into the local
     * record; once false, leaving the screen writes nothing back.
     */
    private boolean cache = true;
    /**
     * =================  省市  ====================
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<JsonBean>> options2Items = new ArrayList<>();
    /**
     * =============== 福利 ====================
     */
    BaseQuickAdapter adapter;
    /**
     * Holds welfare values, not keys. These are matched against the dictionary entries by plain
     * string equality.
     */
    List<String> workWelfare = new ArrayList<>();
    /**
     * =============== 公司环境图片 ====================
     */
    int maxSelectNum = 9;
    /**
     * Dictionary entries for the welfare tags. After setNewData they are also the adapter's data,
     * whose checked flags save_company_data reads.
     */
    List<EducationBean.ResultBean.DataListBean> dataList = new ArrayList<>();
    @BindView(R.id.input_info)
    EditText input_info;
    @BindView(R.id.text_num)
    TextView text_num;
    @BindView(R.id.done)
    ImageView done;
    BaseQuickAdapter adapterImg;
    BottomCompanyTypeDialog centerDialog;
    /**
     * The last company record loaded from the server or the local store. It starts as an empty
     * bean and is handed to the company type dialog.
     */
    CompanyInfoBean.ResultBean result = new CompanyInfoBean.ResultBean();

    /**
     * Opens this screen through its ARouter path with no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMyCompanyInfoActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_company_info;
    }

    @Override
    protected void initData() {
        // Registration is needed for the "companySetAddress" subscriber. It is paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);

        setBackVisible();
        setTitle("企业信息");

        // Its response starts the form fill, so nothing else is loaded here.
        get_dict_detail_list();
    }

    @Override
    protected void setListener() {
        // Both adapters must exist before the dictionary response arrives, because that callback
        // writes into adapter and adapterImg.
        initList();
        initListImg();

        input_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //最大2000 不提示
                text_num.setText(s.length() + "/2000");
            }
        });
    }
    /*================================================

        ==== 公司环境图片   === 最多环境图片 9张
    ==============================================*/

    private void initListImg() {
        // A LocalMedia whose compress path is null is the add placeholder. Concatenating with ""
        // turns null into the text "null", which is what the check tests.
        adapterImg = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_company_environment) {
            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                View h = helper.itemView.findViewById(R.id.del_img);
                RoundImageView img = helper.itemView.findViewById(R.id.company_info_iv_item);
                String img_url = item.getCompressPath() + "";
                if (!img_url.equals("null")) {
                    h.setVisibility(View.VISIBLE);
                    // The compress path is given to a network loader. Server images carry their
                    // URL in this field, so they render here too.
                    GlideA.loadNet(mContext, img_url, img);
                } else {
                    h.setVisibility(View.INVISIBLE);
                    GlideA.localRes(mContext, R.mipmap.icon_my_company_info_add_img, img);
                }
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping any tile, whether it is a photo or the placeholder, opens the
                        // picker for the environment grid.
                        imgType = "company_info_iv";
                        selectOrCameraPhoto();
                    }
                });
                h.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens rather than at bind time,
                        // because holders are reused as the list changes.
                        int layoutPosition = helper.getLayoutPosition();
                        String compressPath = showImgList.get(layoutPosition).getCompressPath();
                        // Every pending file with the same compressed path is dropped, so a
                        // deleted local pick is not uploaded later. Server images exist only in
                        // showImgList.
                        for (int i = fileImgList.size() - 1; i >= 0; i--) {
                            String path = fileImgList.get(i).getCompressPath();
                            if (path.equals(compressPath)) {
                                fileImgList.remove(i);
                            }
                        }
                        showImgList.remove(layoutPosition);
                        //移除添加图片的占位项
                        for (int i = showImgList.size() - 1; i > -1; i--) {
                            LocalMedia localMedia = showImgList.get(i);
                            if (localMedia.getCompressPath() == null) {
                                showImgList.remove(i);
                            }
                        }
                        //如果数据小于九  就再加个默认的更新数据源
                        maxSelectNum = 9 - showImgList.size();
                        // For example, deleting one photo from a full grid leaves 8 photos:
                        // maxSelectNum becomes 1 and a placeholder is appended, giving 9 tiles
                        // again.
                        if (showImgList.size() < 9) {
                            showImgList.add(new LocalMedia());
                        }
                        adapterImg.setNewData(showImgList);
                    }
                });

                // Each tile is set to 390 by 390 pixels, whatever the screen density.
                ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
                layoutParams.width = 390;
                layoutParams.height = 390;
                helper.itemView.setLayoutParams(layoutParams);
            }
        };
        recyclerview_img.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerview_img.setAdapter(adapterImg);

        // Seeds a single placeholder so the grid shows an add tile before any data loads.
        adapterImg.addData(new LocalMedia());
        // A tap on the whole item also routes to the environment picker.
        adapterImg.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                imgType = "company_info_iv";
                selectOrCameraPhoto();
            }
        });
    }

    /**
     * Both dialog branches open the picker with a request code that onActivityResult handles. The
     * caller must set imgType first.
     */
    private void selectOrCameraPhoto() {
        SelectOrCameraPhotoDialog.show(this, new SelectOrCameraPhotoDialog.OnDialogClickListener() {
            @Override
            public void camera() {
                // Request codes REQUEST_CAMERA (camera) and CHOOSE_REQUEST (album) must match the cases in
                // onActivityResult. Album picks are capped at the slots left.
                PictureSelectorHelper.with((Activity) mContext, PictureConfig.REQUEST_CAMERA)
                        .singleMode(true)
                        .cameraPhoto();
            }

            @Override
            public void album() {
                PictureSelectorHelper.with((Activity) mContext, PictureConfig.CHOOSE_REQUEST)
                        .maxSelectNum(maxSelectNum)
                        .selectPhoto();
            }
        });
    }
    /*================================================

        ==== 公司福利
    ==============================================*/

    private void initList() {
        // Shows the welfare tags as a four-column checkbox grid. Each tick writes its state back
        // into the bean at that position, so the adapter data is what save and cache read.
        adapter = new BaseQuickAdapter<EducationBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_filter) {
            @Override
            protected void convert(BaseViewHolder helper, EducationBean.ResultBean.DataListBean item) {
                CheckBox mText = helper.itemView.findViewById(R.id.text);
                // Integer.valueOf throws NumberFormatException when a dictionary key is not
                // numeric.
                mText.setTag(Integer.valueOf(item.getKey()));
                mText.setText(item.getValue());
                mText.setChecked(item.isChecked());
                mText.setText(item.getValue());
                mText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("========", "==onClick:  ==");
                        // The bean is looked up by position at click time because the bound holder
                        // may have been reused for another item.
                        int layoutPosition = helper.getLayoutPosition();
                        ((EducationBean.ResultBean.DataListBean) adapter.getData().get(layoutPosition)).setChecked(mText.isChecked());
                    }
                });
            }
        };
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerview.setAdapter(adapter);

    }
    /*================================================

        ==== 点击事件
    ==============================================*/

    @OnClick({R.id.base_info, R.id.detail_info, R.id.next_iv, R.id.done, R.id.select_city_tv, R.id.company_type_tv, R.id.company_address_tv_select, R.id.company_logo})
    public void onViewClicked(View view) {
        // The base and detail tabs swap which layout is visible, and next_iv shares the detail
        // branch. The other cases start a save, a picker, a dialog or the map.
        switch (view.getId()) {
            case R.id.base_info:
                // The active tab is drawn black and the other grey, and only one of the two
                // layouts stays visible.
                baseInfo.setTextColor(getResources().getColor(R.color.color_black));
                detailInfo.setTextColor(getResources().getColor(R.color.color_999999));
                layoutBase.setVisibility(View.VISIBLE);
                layoutDetail.setVisibility(View.GONE);
                break;
            case R.id.detail_info:
            case R.id.next_iv:
                baseInfo.setTextColor(getResources().getColor(R.color.color_999999));
                detailInfo.setTextColor(getResources().getColor(R.color.color_black));
                layoutBase.setVisibility(View.GONE);
                layoutDetail.setVisibility(View.VISIBLE);
                break;
            case R.id.done:
                save_company_data();
                break;
            case R.id.select_city_tv:
                // Each tap fetches the province list again and builds a new picker.
                get_province_city_list();
                break;
            case R.id.company_type_tv:
                centerDialog();
                break;
            case R.id.company_address_tv_select://选择地址
                // The map opens only from the permission callback. The chosen place comes back
                // later through the "companySetAddress" event.
                AppUtil.getLocationPermissions(this, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        Log.e("========", "==handleMessage:  ==");
                        MapViewActivity.start();
                        return false;
                    }
                });
                break;
            case R.id.company_logo:
                imgType = "company_logo";
                // The logo uses single pick with request code CHOOSE_REQUEST, the same as the album. imgType
                // is what tells the two apart in onActivityResult.
                PictureSelectorHelper.with((Activity) mContext, PictureConfig.CHOOSE_REQUEST)
                        .singleMode(true)
                        .selectPhoto();
                break;
        }
    }

    /**
     * The picked address fills the text box, which the user may still edit. save_company_data
     * reads the box again, but the coordinates stay as picked.
     */
    @Subscriber(tag = "companySetAddress")
    public void companySetAddress(MapViewActivity.SelectLocalInfo info) {
        company_address = info.getAddress();
        longitude = info.getLongitude() + "";
        latitude =  info.getLatitude() + "";
        company_address_tv.setText(company_address);
    }

    /*================================================

        ==== 选择图片  ==   公司logo 使用单选   环境图使用多选
    ==============================================*/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album (CHOOSE_REQUEST) and camera (REQUEST_CAMERA) results are handled alike. imgType decides whether the pick
        // goes to the logo or to the environment grid. A RESULT_OK result is expected to hold at
        // least one item, since item 0 is read unconditionally.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST://相册
            case PictureConfig.REQUEST_CAMERA://拍照
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    List<LocalMedia> images = new ArrayList<LocalMedia>();
                    // Its compressed path is used both as the logo preview and as the file to
                    // upload.
                    String compressPath = selectList.get(0).getCompressPath();
                    if (imgType.equals("company_logo")) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(compressPath);
                        images.add(localMedia);
                        // The logo uploads as soon as it is picked. cover_image changes only when
                        // the upload callback runs, so a save sent before then carries the
                        // previous cover.
                        upload_file(images, new OnUpFileClickListener() {
                            @Override
                            public void success(List<String> filePaths) {
                                // imgType is read again when the callback runs. If an environment
                                // pick was started in between, cover_image is left unchanged.
                                if (imgType.equals("company_logo")) {
                                    cover_image = filePaths.get(0);
                                }
                            }
                        });
                    } else {
                        images.addAll(selectList);
                    }

                    if (imgType.equals("company_logo")) {
                        GlideA.loadHead(mContext, compressPath, company_logo);
                    } else {
                        // Picked environment photos are added to both lists. Their upload waits
                        // until save_company_data.
                        List<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);
                        showImgList.addAll(localMedia);
                        fileImgList.addAll(localMedia);
                        //移除添加图片的占位项
                        for (int i = 0; i < showImgList.size(); i++) {
                            LocalMedia mLocalMedia = showImgList.get(i);
                            if (mLocalMedia.getCompressPath() == null) {
                                showImgList.remove(i);
                            }
                        }
                        maxSelectNum = 9 - showImgList.size();
                        if (showImgList.size() < 9) {
                            showImgList.add(new LocalMedia());
                        }
                        adapterImg.setNewData(showImgList);
                    }
                }
                break;
        }
    }
    /*=================================

            ==== 选择所在城市
    ================================*/

    private void showEduChoiceDialog() {

        CitySelectDialog mCitySelectDialog = new CitySelectDialog(mContext);
        mCitySelectDialog.setOnDialogSelectListener(new CitySelectDialog.OnDialogSelectListener() {
            @Override
            public void OnSelect(String area, int areaId) {
                select_city_tv.setText(area);
            }
        });
        mCitySelectDialog.show();
    }
    /*================================================

        ==== 获取公司福利tag 或其他数据字典
    ==============================================*/

    protected void get_dict_detail_list() {
        // The "WorkWelfare" type asks the dictionary endpoint for the welfare tags.
        TreeMap<String, String> beanTreeMap = new TreeMap<>();
        beanTreeMap.put("type", "WorkWelfare");
        OkGoUtils.post(this, "https://api.company-portal.example/api/common/get_dict_detail_list", beanTreeMap).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    EducationBean mEducationBean = JsonUtils.parseObject(s, EducationBean.class);
                    dataList = mEducationBean.getResult().getDataList();
                    // The dictionary goes into the adapter first, so the company fill that follows
                    // can find and tick the stored welfare values.
                    adapter.setNewData(dataList);
                    //获取公司信息
                    if (CompanyInfoBean.getBean().isCache()) {
                        get_cache_company_info();
                    } else {
                        get_company_info();
                    }
                } catch (Exception e) {
                    // A parse failure is only printed, and the form stays unfilled.
                    e.printStackTrace();
                }
            }
        });
    }
    /*======================================

                    ===== save_company_data   保存公司信息
    =======================================*/

    protected void save_company_data() {
        /**
         *  post
         *   公司福利 英文逗号分割
         *   公司环境图 英文逗号分割
         */
        work_welfare = "";
        // Checked values are joined in adapter order; for example, checked "A" and "C" give "A,C".
        List<EducationBean.ResultBean.DataListBean> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            EducationBean.ResultBean.DataListBean dataListBean = list.get(i);
            if (dataListBean.isChecked()) {
                if (work_welfare.isEmpty()) {
                    work_welfare = dataListBean.getValue();
                } else {
                    work_welfare = work_welfare + "," + dataListBean.getValue();
                }
            }
        }
        // Fields are checked in screen order. The first failing field shows a toast and returns,
        // so nothing is sent.
        company_name = company_nameT.getText().toString().trim();
        if (company_name.isEmpty()) {
            toast("请输入公司名称");
            return;
        }
        company_info = input_info.getText().toString().trim();
        if (company_info.isEmpty()) {
            toast("请输入公司简介");
            return;
        }
        if (work_welfare.isEmpty()) {
            toast("请选择工作福利");
            return;
        }
        if (company_province_id.isEmpty()) {
            toast("请选择公司地区");
            return;
        }
        if (first_category_ids.isEmpty()) {
            toast("请选择公司分类");
            return;
        }
        company_address = company_address_tv.getText().toString().trim();
        if (company_address.isEmpty()) {
            toast("请选择并完善公司地址");
            return;
        }
        company_link_man = company_user.getText().toString().trim();
        if (company_link_man.isEmpty()) {
            toast("请输入联系人");
            return;
        }
        company_telephone = company_telephoneT.getText().toString().trim();
        if (company_telephone.isEmpty()) {
            toast("请输入手机号");
            return;
        }
        // The phone must be exactly 11 characters after trimming; its characters are not checked.
        if (company_telephone.length() != 11) {
            toast("请输入正确的手机号");
            return;
        }
        // Email and website are optional and are sent even when empty.
        company_email = company_emailT.getText().toString().trim();
        company_website = company_websiteT.getText().toString().trim();
        // There are three image cases. With no photos anywhere, an empty list is sent. With no new
        // files but server images present, the shown URLs are sent. Otherwise the new files are
        // uploaded first.
        if (result == null && fileImgList.size() == 0) {
            save_company_data_publish(new ArrayList<String>());
            return;
        }
        if (fileImgList.size() == 0 && result.getImageList().size() == 0) {
            save_company_data_publish(new ArrayList<String>());
            return;
        }
        if (result != null && fileImgList.size() == 0 && result.getImageList().size() > 0) {
            List<String> list1 = new ArrayList<>();
            // Server tiles carry their URL as the compressed path, so it is sent as is. The
            // null-path placeholder is dropped.
            for (int i = 0; i < showImgList.size(); i++) {
                LocalMedia localMedia = showImgList.get(i);
                String path = localMedia.getCompressPath();
                if (path == null) {
                    showImgList.remove(i);
                } else {
                    list1.add(path);
                }
            }
            save_company_data_publish(list1);
            return;
        }
        //上传新图片后 再加入已上传到服务器的图片
        try {
            // The upload result lists the new URLs, and the shown tiles that already start with
            // the API base are appended after them. For example, new ["u1"] with server tile "s1"
            // becomes ["u1", "s1"].
            upload_file(fileImgList, new OnUpFileClickListener() {
                @Override
                public void success(List<String> filePaths) {
                    try {
                        for (int i = 0; i < showImgList.size(); i++) {
                            String compressPath = showImgList.get(i).getCompressPath();
                            if (compressPath.startsWith(OkGoUtils.apiUrl("https://api.company-portal.example/"))) {
                                filePaths.add(compressPath);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    save_company_data_publish(filePaths);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void save_company_data_publish(List<String> filePaths) {
        if (filePaths.size() > 0) {
            // The list is turned into a comma-separated string by stripping the JSON punctuation;
            // for example, ["a","b"] becomes a,b.
            image_list = new Gson().toJson(filePaths).replace("[", "").replace("]", "").replace("\",\"", ",").replace("\"", "");
        } else {
            image_list = "";
        }
        // TreeMap keeps the parameters sorted by key name.
        TreeMap<String, String> beanTreeMap = new TreeMap<>();
        beanTreeMap.put("company_name", company_name);
        beanTreeMap.put("company_info", company_info);
        beanTreeMap.put("cover_image", cover_image);
        beanTreeMap.put("image_list", image_list);
        beanTreeMap.put("first_category_ids", first_category_ids);
        beanTreeMap.put("second_category_ids", second_category_ids);
        beanTreeMap.put("work_welfare", work_welfare);
        beanTreeMap.put("company_province_id", company_province_id);
        beanTreeMap.put("company_city_id", company_city_id);
        beanTreeMap.put("company_address", company_address);
        beanTreeMap.put("longitude", longitude);
        beanTreeMap.put("latitude", latitude);
        beanTreeMap.put("company_link_man", company_link_man);
        beanTreeMap.put("company_telephone", company_telephone);
        beanTreeMap.put("company_email", company_email);
        beanTreeMap.put("company_website", company_website);
        OkGoUtils.post(this, "https://api.company-portal.example/api/company/save_company_data", beanTreeMap).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The server's Message is shown whatever the outcome. Only a Tag of 1 counts
                    // as success.
                    toast(jsonObject.getString("Message"));
                    int tag = jsonObject.getInt("Tag");
                    if (tag == 1) {
                        // Turning cache off first stops onPause from merging screen input back
                        // while the screen closes. Then an empty record with the flag off is
                        // stored, the phone is copied into the login record, and the reload
                        // fetches the company id.
                        cache = false;
                        CompanyInfoBean.getBean().save(new CompanyInfoBean.ResultBean());
                        CompanyInfoBean.getBean().setCache(cache).save();
                        LoginBean.getBean().setPhone(company_telephone).save();
                        get_company_infoReload();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /*=================================

            ==== 获取省市信息列表
    ================================*/

    protected void get_province_city_list() {
        TreeMap<String, String> beanTreeMap = new TreeMap<>();
        OkGoUtils.post(this, "https://api.company-portal.example/api/common/get_province_city_list", beanTreeMap).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    // Both lists are cleared so that repeated taps do not pile up duplicate
                    // provinces.
                    options1Items.clear();
                    options2Items.clear();
                    ProvinceCityBean mProvinceCityBean = JsonUtils.parseObject(s, ProvinceCityBean.class);
                    List<ProvinceCityBean.ResultBean.DataListBean> dataList = mProvinceCityBean.getResult().getDataList();
                    for (int i = 0; i < dataList.size(); i++) {
                        JsonBean bean = new JsonBean();
                        bean.setKey(dataList.get(i).getId());
                        bean.setName(dataList.get(i).getAreaName());
                        // Each province gets its cities twice: as a nested list on the JsonBean
                        // and as a row of options2Items, which is the list the picker uses.
                        List<JsonBean.StringBean> stringBeans = new ArrayList<>();
                        List<ProvinceCityBean.ResultBean.DataListBean.ChildListBean> childList = dataList.get(i).getChildList();
                        ArrayList<JsonBean> arrayList = new ArrayList<>();
                        for (int j = 0; j < childList.size(); j++) {
                            JsonBean bean2 = new JsonBean();
                            bean2.setKey(childList.get(j).getId());
                            bean2.setName(childList.get(j).getAreaName());
                            arrayList.add(bean2);
                            JsonBean.StringBean bean1 = new JsonBean.StringBean();
                            bean1.setKey(childList.get(j).getId());
                            bean1.setName(childList.get(j).getAreaName());
                            stringBeans.add(bean1);
                        }
                        options2Items.add(arrayList);
                        bean.setStringList(stringBeans);
                        options1Items.add(bean);
                    }
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int option1, int option2, int options3, View v) {
                            // option1 picks the province and option2 picks the city inside it;
                            // both names and ids are taken from the same rows.
                            company_province = options1Items.get(option1).getPickerViewText();
                            company_province_id = options1Items.get(option1).getKey();
                            company_city = options2Items.get(option1).get(option2).getPickerViewText();
                            company_city_id = options2Items.get(option1).get(option2).getKey();
                            Log.e("========", "==onOptionsSelect:  company_province_id + " + company_province_id + " company_city_id + " + company_city_id);
                            select_city_tv.setText(company_province + "  " + company_city);
                        }
                    }).build();
                    pvOptions.setPicker(options1Items, options2Items);
                    pvOptions.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /*=================================

            ==== 获取公司信息
    ================================*/

    protected void get_company_info() {
        // Fills every field and view from the server record and also stores that record locally.
        TreeMap<String, String> beanTreeMap = new TreeMap<>();
        OkGoUtils.post(this, "https://api.company-portal.example/api/company/get_company_info", beanTreeMap).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    CompanyInfoBean mCompanyInfoBean = JsonUtils.parseObject(s, CompanyInfoBean.class);
                    result = mCompanyInfoBean.getResult();
                    CompanyInfoBean.getBean().save(mCompanyInfoBean.getResult());

                    int enumVerifyStatus = result.getEnumVerifyStatus();
                    statusT.setText(result.getEnumVerifyStatusS());
                    company_name = result.getCompanyName();
                    company_nameT.setText(company_name);
                    input_info.setText(Html.fromHtml(result.getCompanyInfo()));
                    company_info = input_info.getText().toString().trim();
                    cover_image = result.getCoverImage();
                    if (!cover_image.isEmpty()) {
                        GlideA.loadNet(mContext, cover_image, company_logo);
                    }
                    int imgC = result.getImageList().size();
                    if (imgC > 0) {
                        // Holds only the first URL. save_company_data_publish rebuilds it before
                        // sending.
                        image_list = result.getImageList().get(0);
                    }
                    int childCount = recyclerview.getChildCount();
                    List<EducationBean.ResultBean.DataListBean> dataListBeans = adapter.getData();
                    workWelfare = result.getWorkWelfare();
                    // Each stored welfare value ticks the matching dictionary entry. The adapter
                    // is refreshed once, on the last pair, so nothing is redrawn when either list
                    // is empty.
                    for (int i = 0; i < workWelfare.size(); i++) {//福利标签已选择
                        String key = workWelfare.get(i);
                        for (int j = 0; j < dataListBeans.size(); j++) {
                            EducationBean.ResultBean.DataListBean dataListBean = dataListBeans.get(j);
                            if (dataListBean.getValue().equals(key)) {
                                dataListBean.setChecked(true);
                            }
                            dataListBeans.set(j, dataListBean);
                            if (i == workWelfare.size() - 1 && j == dataListBeans.size() - 1) {
                                adapter.setNewData(dataListBeans);
                            }
                        }
                    }

                    company_province_id = result.getCompanyProvinceId();
                    company_province = result.getCompanyProvince();
                    company_city_id = result.getCompanyCityId();
                    company_city = result.getCompanyCity();
                    // The label shows province and city separated by two spaces, the same format
                    // the picker writes.
                    select_city_tv.setText(company_province + "  " + company_city);

                    latitude = result.getCompanyLatitude();
                    longitude = result.getCompanyLongitude();
                    company_address = result.getCompanyAddress();
                    company_address_tv.setText(company_address);

                    first_category_ids = result.getFirstCategoryIds();
                    first_category = result.getFirstCategoryNames();
                    second_category_ids = result.getSecondCategoryIds();
                    second_category = result.getSecondCategoryNames();
                    company_type_tv.setText(first_category + "  " + second_category);

                    company_link_man = result.getCompanyLinkman();
                    company_user.setText(company_link_man);

                    company_telephone = result.getCompanyTelephone();
                    company_telephoneT.setText(company_telephone);
                    company_email = result.getCompanyEmail();
                    company_emailT.setText(company_email);
                    company_website = result.getCompanyWebsite();
                    company_websiteT.setText(company_website);
                    // The grid is rebuilt from server URLs stored as compressed paths, so delete
                    // and save handle them like picked media.
                    showImgList = new ArrayList<>();
                    int size = result.getImageList().size();
                    if (size == 0) {
                        showImgList.add(new LocalMedia());
                        adapterImg.setNewData(showImgList);
                        return;
                    } else {
                        //移除添加图片的占位项
                        for (int i = 0; i < showImgList.size(); i++) {
                            LocalMedia localMedia = showImgList.get(i);
                            if (localMedia.getCompressPath() == null) {
                                showImgList.remove(i);
                            }
                        }
                    }
                    for (int i = 0; i < size; i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setCompressPath(result.getImageList().get(i));
                        showImgList.add(localMedia);
                    }
                    // This subtracts from the current maxSelectNum, not from 9. Starting at 9 with
                    // 4 images leaves 5 slots, and a placeholder is added.
                    maxSelectNum = maxSelectNum - size;
                    if (maxSelectNum > 0) {
                        showImgList.add(new LocalMedia());
                    }
                    adapterImg.setNewData(showImgList);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /*=================================

            ==== 离开页面 保存信息 下次进入公司信息 使用缓存
    ================================*/
    @Override
    protected void onPause() {
        // Runs each time the screen leaves the foreground, including when the picker or the map
        // opens.
        super.onPause();
        if (cache) {
            get_merge_company_info();
        }
    }

    /**
     * Fetches the server record and stores it, then set_cache_company_info overwrites its editable
     * fields with what is on screen.
     */
    protected void get_merge_company_info() {
        TreeMap<String, String> beanTreeMap = new TreeMap<>();
        OkGoUtils.post(this, "https://api.company-portal.example/api/company/get_company_info", beanTreeMap).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    CompanyInfoBean mCompanyInfoBean = JsonUtils.parseObject(s, CompanyInfoBean.class);
                    result = mCompanyInfoBean.getResult();
                    CompanyInfoBean.getBean().save(mCompanyInfoBean.getResult());
                    set_cache_company_info();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void set_cache_company_info() {
        // Rebuilt from the checked dictionary entries, in adapter order.
        workWelfare = new ArrayList<>();//公司福利
        List<EducationBean.ResultBean.DataListBean> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            EducationBean.ResultBean.DataListBean studyTypeBeans = list.get(i);
            if (studyTypeBeans.isChecked()) {
                workWelfare.add(studyTypeBeans.getValue());
            }
        }
        company_name = company_nameT.getText().toString().trim();
        company_info = input_info.getText().toString().trim();
        company_address = company_address_tv.getText().toString().trim();
        company_link_man = company_user.getText().toString().trim();
        company_telephone = company_telephoneT.getText().toString().trim();
        company_email = company_emailT.getText().toString().trim();
        company_website = company_websiteT.getText().toString().trim();
        List<String> list1 = new ArrayList<>();
        List<LocalMedia> data = adapterImg.getData();
        // Walks the adapter data in screen order: tiles [a, b, add] are stored as [a, b]. Only
        // server URLs are kept, which drops the add placeholder and picked files not yet
        // uploaded.
        for (int i = 0; i < data.size(); i++) {
            String path = data.get(i).getCompressPath();
            if (path != null && path.startsWith("http")) {
                list1.add(path);
            }
        }

        /*存入缓存*/
        CompanyInfoBean.ResultBean bean = CompanyInfoBean.getBean();
        bean.setCache(cache);
        bean.setCompanyName(company_name);
        bean.setCompanyInfo(company_info);
        bean.setCoverImage(cover_image);
        bean.setImageList(list1);
        bean.setWorkWelfare(workWelfare);
        bean.setCompanyProvinceId(company_province_id);
        bean.setCompanyProvince(company_province);
        bean.setCompanyCityId(company_city_id);
        bean.setCompanyCity(company_city);
        bean.setCompanyAddress(company_address);
        bean.setCompanyLatitude(latitude);
        bean.setCompanyLongitude(longitude);
        bean.setFirstCategoryIds(first_category_ids);
        bean.setFirstCategoryNames(first_category);
        bean.setSecondCategoryIds(second_category_ids);
        bean.setSecondCategoryNames(second_category);
        bean.setCompanyLinkman(company_link_man);
        bean.setCompanyTelephone(company_telephone);
        bean.setCompanyEmail(company_email);
        bean.setCompanyWebsite(company_website);
        bean.save();
    }

    /**
     * Mirrors get_company_info but reads the local record. Empty values are skipped so the view
     * hints stay visible, and tags with no matching value are unticked.
     */
    private void get_cache_company_info() {
        try {
            result = CompanyInfoBean.getBean();
            int enumVerifyStatus = result.getEnumVerifyStatus();
            statusT.setText(result.getEnumVerifyStatusS());
            company_name = result.getCompanyName();
            if (!company_name.isEmpty()) {
                company_nameT.setText(company_name);
            }
            if (!result.getCompanyInfo().isEmpty()) {
                input_info.setText(Html.fromHtml(result.getCompanyInfo()));
            }
            company_info = input_info.getText().toString().trim();
            cover_image = result.getCoverImage();
            if (!cover_image.isEmpty()) {
                GlideA.loadNet(mContext, cover_image, company_logo);
            }
            int imgC = result.getImageList().size();
            if (imgC > 0) {
                image_list = result.getImageList().get(0);
            }
            int childCount = recyclerview.getChildCount();
            List<EducationBean.ResultBean.DataListBean> dataListBeans = adapter.getData();
            workWelfare = result.getWorkWelfare();
            for (int i = 0; i < dataListBeans.size(); i++) {//福利标签已选择
                EducationBean.ResultBean.DataListBean dataListBean = dataListBeans.get(i);
                // On a match the tag is ticked and the scan stops; each mismatch before it
                // unticks. With an empty welfare list, the checked state is left as it was.
                for (int j = 0; j < workWelfare.size(); j++) {
                    if (dataListBean.getValue().equals(workWelfare.get(j))) {
                        dataListBean.setChecked(true);
                        break;
                    } else {
                        dataListBean.setChecked(false);
                    }
                }
                // The click flag is true only when the verify status equals 3.
                if (enumVerifyStatus == 3) {
                    dataListBean.setClick(true);
                } else {
                    dataListBean.setClick(false);
                }
                dataListBeans.set(i, dataListBean);
                // The adapter is refreshed once, after the last entry has been updated.
                if (i == dataListBeans.size() - 1) {
                    adapter.setNewData(dataListBeans);
                }
            }

            company_province_id = result.getCompanyProvinceId();
            company_province = result.getCompanyProvince();
            company_city_id = result.getCompanyCityId();
            company_city = result.getCompanyCity();
            if (!company_province.isEmpty()) {
                select_city_tv.setText(company_province + "  " + company_city);
            }
            latitude = result.getCompanyLatitude();
            longitude = result.getCompanyLongitude();
            company_address = result.getCompanyAddress();
            if (!company_address.isEmpty()) {
                company_address_tv.setText(company_address);
            }

            first_category_ids = result.getFirstCategoryIds();
            first_category = result.getFirstCategoryNames();
            second_category_ids = result.getSecondCategoryIds();
            second_category = result.getSecondCategoryNames();
            if (!first_category.isEmpty()) {
                company_type_tv.setText(first_category + "  " + second_category);
            }
            company_link_man = result.getCompanyLinkman();
            if (!company_link_man.isEmpty()) {
                company_user.setText(company_link_man);
            }
            company_telephone = result.getCompanyTelephone();
            if (!company_telephone.isEmpty()) {
                company_telephoneT.setText(company_telephone);
            }
            company_email = result.getCompanyEmail();
            if (!company_email.isEmpty()) {
                company_emailT.setText(company_email);
            }
            company_website = result.getCompanyWebsite();
            if (!company_website.isEmpty()) {
                company_websiteT.setText(company_website);
            }
            showImgList = new ArrayList<>();
            int size = result.getImageList().size();
            if (size == 0) {
                showImgList.add(new LocalMedia());
                adapterImg.setNewData(showImgList);
                return;
            } else {
                //移除添加图片的占位项
                for (int i = 0; i < showImgList.size(); i++) {
                    LocalMedia localMedia = showImgList.get(i);
                    if (localMedia.getCompressPath() == null) {
                        showImgList.remove(i);
                    }
                }
            }
            for (int i = 0; i < size; i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setCompressPath(result.getImageList().get(i));
                showImgList.add(localMedia);
            }
            maxSelectNum = maxSelectNum - size;
            if (maxSelectNum > 0) {
                showImgList.add(new LocalMedia());
            }
            adapterImg.setNewData(showImgList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //直接从网络重新加载数据
    protected void get_company_infoReload() {
        TreeMap<String, String> beanTreeMap = new TreeMap<>();
        OkGoUtils.post(this, "https://api.company-portal.example/api/company/get_company_info", beanTreeMap).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    CompanyInfoBean mCompanyInfoBean = JsonUtils.parseObject(s, CompanyInfoBean.class);
                    result = mCompanyInfoBean.getResult();
                    String company_id = result.getId();
                    LoginBean.getBean().setCompanyId(company_id).save();
                    MyCompanyInfoActivity.this.finish();
                    EventBus.getDefault().post("", "reloadUserData");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*=================================
                ==== 公司所属分类
     ================================*/

    private void centerDialog() {
        // Falls back to the stored record so the dialog always receives a bean.
        if (result == null) {
            result = CompanyInfoBean.getBean();
        }
        centerDialog = BottomCompanyTypeDialog.show(mContext, result, new BottomCompanyTypeDialog.OnDialogClickListener() {
            @Override
            public void select(BottomCompanyTypeDialog.SelectBean bean) {
                // Ids and first names are comma-joined, and second names are shown with " | "; for
                // example, ["x","y"] becomes "x | y". The picks are also written into result so
                // the dialog shows them when reopened.
                first_category_ids = listToStringAddSymbol(bean.getFirst_category_ids());
                first_category = listToStringAddSymbol(bean.getFirst_category_names());
                second_category_ids = listToStringAddSymbol(bean.getSecond_category_ids());
                second_category = listToStringAddSymbol(bean.getSecond_category_names()).replace(",", " | ");
                result.setFirstCategoryIds(first_category_ids);
                result.setFirstCategoryNames(first_category);
                result.setSecondCategoryIds(second_category_ids);
                result.setSecondCategoryNames(second_category);
                company_type_tv.setText(first_category + "  " + second_category);
            }
        });
    }

    /**
     * Joins the items with commas; an empty list gives "".
     */
    public String listToStringAddSymbol(List<String> list) {
        return list.stream().map(String::valueOf).collect(Collectors.joining(","));
    }
	
	 /**
	  * The tiles in grid order: server images carry their URL as the compressed path, and the add
	  * placeholder has a null one.
	  */
	 private List<LocalMedia> showImgList = new ArrayList<>();//数据源
    /**
     * Local picks waiting for upload at save time. Deleting a tile also removes it from here.
     */
    private List<LocalMedia> fileImgList = new ArrayList<>();//上传文件所需

}
