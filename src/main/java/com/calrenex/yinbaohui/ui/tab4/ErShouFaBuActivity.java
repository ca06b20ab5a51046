/*
 * Screen for creating or editing a second-hand listing, either a buy request or a transfer.
 * setListener wires the description counter and a four-column image grid, then loads any existing
 * listing into the form through setData. The category and type come from dialogs, and the location
 * arrives by EventBus from the map flow. Images from the picture selector fill showImgList and
 * fileImgList. publish validates the fields and uploads any new local files, then publish2 joins
 * the image paths into one comma string and submits every field. The screen closes only when the
 * response Tag is 1.
 */
package com.calrenex.yinbaohui.ui.tab4;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.calrenex.yinbaohui.bean.DeviceCategoryBean;
import com.calrenex.yinbaohui.bean.ErShouDetailBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.MapViewActivity;
import com.calrenex.yinbaohui.ui.dialog.ErShouFaBuSelectDialog;
import com.calrenex.yinbaohui.ui.dialog.PublicSelectDialog;
import com.calrenex.yinbaohui.ui.dialog.SelectOrCameraPhotoDialog;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.PictureSelectorHelper;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.widget.KeyboardLayout;
import com.calrenex.yinbaohui.widget.RoundImageView;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Form state is kept in the String fields below, filled either from the detail response or from
 * the views when publish runs, and always sent as strings.
 */
public class ErShouFaBuActivity extends BaseActivity {

    @BindView(R.id.qiugouleixing_tv)
    TextView qiugouleixingTv;
    @BindView(R.id.device_type)
    TextView deviceType;
    @BindView(R.id.device_name)
    EditText deviceName;
    @BindView(R.id.device_price)
    EditText devicePrice;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.user_phone)
    EditText userPhone;
    @BindView(R.id.device_desc)
    EditText deviceDesc;
    @BindView(R.id.publish)
    ImageView publish;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboard_layout;
    // type: 1 求购, 2 转让
    String type = "";
    /**
     * Category id chosen in the picker; publish refuses to continue while it is empty.
     */
    String device_category_id = "";
    String device_name = "";
    String device_price = "";
    String link_man = "";
    String link_telephone = "";
    String remark = "";
    /**
     * Location fields stay empty unless the detail response or the map selection sets them, and
     * publish sends them even when empty.
     */
    String longitude = "";
    String latitude = "";
    String address = "";
    /**
     * Comma-joined image paths built by publish2; it keeps its previous value when the path list
     * is empty.
     */
    String image_path = "";


    /**
     * Categories from the last get_device_category response; selectDialog maps a picked position
     * back to an entry here to get its id.
     */
    List<DeviceCategoryBean.ResultBean.DataListBean> dataList = new ArrayList<>();


    /**
     * Album slots still free out of nine images; recomputed when the grid changes and passed to
     * the album picker.
     */
    int maxSelectNum = 9;
    /**
     * Listing id, replaced by the injected "id" extra and by the id in the detail response, and
     * sent back with the submission.
     */
    String id = "0";

    /**
     * Opens this screen through ARouter, passing id as the "id" extra that the generated injector
     * copies into the id field.
     */
    public static void start(String id) {
        ARouter.getInstance().build(ARouterPath.getErShouFaBuActivity()).withString("id", id).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_er_shou_fa_bu;
    }

    @Override
    protected void initData() {
        // Registration here is paired with unregister in onDestroy; it lets companySetAddress
        // receive the picked location.
        EventBus.getDefault().register(this);
        setBackVisible();
        setTitle("发布二手");
    }


    @Override
    protected void setListener() {
        deviceDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: 42 characters show as 42/300; the counter only reports the length and
                // does not cap it here.
                num.setText(s.length() + "/300");
            }
        });
        // Seeds the grid with one blank LocalMedia, which renders as the add tile in a four-column
        // layout.
        initImgList(recyclerview, 1, R.layout.item_circle_img_publish, new GridLayoutManager(this, 4));
        // Requested on every open; with the default id "0" the request still goes out, and only an
        // empty id skips it.
        get_supplydemand_details();
        moveEditTextLayout();
    }

    private void moveEditTextLayout() {
        //监听软键盘的收起和拉起
        keyboard_layout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                // The layout shifts only when the keyboard opens while the address field has
                // focus; any other change restores it.
                if (isActive && ownerAddress.hasFocus()) {
                    //软键盘拉起
                    openKeyboard(keyboard_layout, ll);
                } else {
                    //软键盘收起
                    closeKeyboard(ownerAddress, ll);
                }
            }
        });
    }

    private void get_supplydemand_details() {
        if (id.isEmpty()) {
            return;
        }
        // Only the id is posted; a successful response goes straight into setData to fill the
        // form.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("id", id);
        OkGoUtils.post(this, "https://api.app.example/api/supplydemand/get_supplydemand_details", treeMap).execute(new MyStringCallBack() {
            @Override
            public void success(String data) {
                super.success(data);
                setData(data);
            }
        });
    }

    /**
     * Last parsed detail record; it starts as an empty instance, so it is not null before a
     * response arrives.
     */
    ErShouDetailBean.ResultBean result = new ErShouDetailBean.ResultBean();

    private void setData(String data) {
        try {
            // Any parse or missing-field error is caught below and printed, leaving the form
            // filled only as far as it got.
            ErShouDetailBean erShouDetailBean = JsonUtils.parseObject(data, ErShouDetailBean.class);
            result = erShouDetailBean.getResult();
            id = result.getId();
            type = result.getEnumSupplyDemandType();
            // A type of "2" shows the transfer label; every other value shows the buy label.
            qiugouleixingTv.setText(result.getEnumSupplyDemandType().equals("2") ? "转让" : "求购");
            device_category_id = result.getDeviceCategoryId();
            deviceType.setText(result.getDeviceCategoryName());
            deviceName.setText(result.getDeviceName());
            devicePrice.setText(result.getDevicePrice());
            userName.setText(result.getLinkMan());
            userPhone.setText(result.getLinkTelephone());
            deviceDesc.setText(result.getRemark());
            address = result.getLocationAddress();
            ownerAddress.setText(address);
            longitude = result.getLongitude();
            latitude = result.getLatitude();

            // The grid list is rebuilt from the server's image URLs, each wrapped in a LocalMedia
            // with that URL as its path.
            showImgList = new ArrayList<>();
            int size = result.getImageList().size();
            for (int i = 0; i < showImgList.size(); i++) {
                if (showImgList.get(i).getPath() == null) {
                    showImgList.remove(i);
                }
            }
            for (int i = 0; i < size; i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(result.getImageList().get(i));
                showImgList.add(localMedia);
            }
            // Existing images use up picker slots; for example, three server images leave six of
            // the nine for the album.
            this.maxSelectNum = this.maxSelectNum - size;
            // A trailing blank entry is the add tile, shown only while fewer than nine images are
            // listed.
            if (showImgList.size() < 9) {
                showImgList.add(new LocalMedia());
            }
            adapter.setNewData(showImgList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.qiugouleixing_tv, R.id.device_type, R.id.owner_address, R.id.owner_address_iv, R.id.publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qiugouleixing_tv:
                showEduChoiceDialog();
                break;
            case R.id.device_type:
                get_device_category();
                break;
            case R.id.owner_address:
                // Tapping the text opens the map only while it still holds that fixed prompt
                // string, so a chosen address is not reopened; the icon below always opens it once
                // permission is granted.
                if (ownerAddress.getText().toString().trim().equals("添加位置")) {
                    AppUtil.getLocationPermissions(ErShouFaBuActivity.this, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            startMapView();
                            return false;
                        }
                    });
                }
                break;
            case R.id.owner_address_iv:
                AppUtil.getLocationPermissions(ErShouFaBuActivity.this, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        startMapView();
                        return false;
                    }
                });
                break;
            case R.id.publish:
                publish();
                break;
        }
    }

    /**
     * No result is read here; companySetAddress is the handler in this class that updates the
     * location fields.
     */
    protected void startMapView() {
        MapViewActivity.start();
    }

    private void showEduChoiceDialog() {
        ErShouFaBuSelectDialog dialog = new ErShouFaBuSelectDialog(mContext);
        dialog.setOnDialogSelectListener(new ErShouFaBuSelectDialog.OnDialogSelectListener() {
            @Override
            public void OnSelect(String data, int id) {
                qiugouleixingTv.setText(data);// 得到选中的转让或求购
                type = id + "";
            }
        });
        dialog.show();
    }


    private void publish() {
        // Checks run in form order and stop at the first failure with a toast; the location and
        // the images are optional.
        if (type.isEmpty()) {
            toast("请选择求购类型");
            return;
        }
        if (device_category_id.isEmpty()) {
            toast("请选择设备类型");
            return;
        }
        device_name = deviceName.getText().toString().trim();
        if (device_name.isEmpty()) {
            toast("请输入设备名称");
            return;
        }
        device_price = devicePrice.getText().toString().trim();
        if (device_price.isEmpty()) {
            toast("请输入设备价格");
            return;
        }
        link_man = userName.getText().toString().trim();
        if (link_man.isEmpty()) {
            toast("请输入联系人姓名");
            return;
        }

        link_telephone = userPhone.getText().toString().trim();
        if (link_telephone.isEmpty()) {
            toast("请输入联系人电话");
            return;
        }
        remark = deviceDesc.getText().toString().trim();
        if (remark.isEmpty()) {
            toast("请输入设备描述");
            return;
        }


        // Drops the blank add tile before sending; iterating backwards keeps the remaining indices
        // valid while removing.
        for (int i = showImgList.size() - 1; i > -1; i--) {
            if (showImgList.get(i).getPath() == null) {
                showImgList.remove(i);
            }
        }

        // Uploading happens when new local files exist. Otherwise the existing paths (possibly
        // none) are sent as they are.
        if (fileImgList.size() != 0) {
            try {// 上传新添加的图片 fileImgList
                // Only the local picks in fileImgList are uploaded; their returned paths come back
                // in resultData.
                upload_file(fileImgList, new OnUpFileClickListener() {
                    @Override
                    public void success(List<String> resultData) {
                        try {
                            for (int i = 0; i < showImgList.size(); i++) {
                                String path = showImgList.get(i).getPath();
                                // Entries that start with the server address are existing images,
                                // added after the uploaded ones; no null path reaches this line
                                // because the blank entries were removed above.
                                if (path.startsWith(OkGoUtils.apiUrl("https://api.app.example/"))) {
                                    resultData.add(path);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Submission waits for the upload callback, so it runs only after the new
                        // files have returned their paths.
                        publish2(resultData);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without new files, each remaining path is sent as it is, including server images
            // kept from the detail response.
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < showImgList.size(); i++) {
                String path = showImgList.get(i).getPath();
                if (path != null) {
                    stringList.add(path);
                } else {
                    showImgList.remove(i);
                }
            }
            publish2(stringList);
        }
    }

    private void publish2(List<String> resultData) {
        // Gson output is stripped into a plain list: for example ["a","b"] loses its brackets to
        // give "a","b", and then its quotes to give a,b.
        if (resultData.size() > 0) {
            image_path = new Gson().toJson(resultData);
            image_path = image_path.replace("[", "");
            image_path = image_path.replace("]", "");
            image_path = image_path.replace("\",\"", ",");
            image_path = image_path.replace("\"", "");
        }
        // Each value goes out as a string, with the id "0" unless the launch or the detail
        // response supplied another.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("id", id);
        treeMap.put("type", type);
        treeMap.put("device_category_id", device_category_id);
        treeMap.put("device_name", device_name);
        treeMap.put("device_price", device_price);
        treeMap.put("link_man", link_man);
        treeMap.put("link_telephone", link_telephone);
        treeMap.put("remark", remark);
        treeMap.put("longitude", longitude);
        treeMap.put("latitude", latitude);
        treeMap.put("address", address);
        treeMap.put("image_path", image_path);

        OkGoUtils.post(this, "https://api.app.example/api/supplydemand/submit_supplydemand", treeMap).execute(new MyStringCallBack() {
            @Override
            public void success(String data) {
                super.success(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int tag = jsonObject.getInt("Tag");
                    toast(jsonObject.getString("Message"));
                    // The reload event is posted whatever the Tag, so subscribers to that tag are
                    // notified even after a rejected submission.
                    EventBus.getDefault().post("reloadErshou");
                    // Tag 1 closes the screen; otherwise the add tile that publish removed is put
                    // back so the user can keep editing.
                    if (tag == 1) {
                        finish();
                    } else {
                        if (showImgList.size() < 9) {
                            showImgList.add(new LocalMedia());
                        }
                        adapter.setNewData(showImgList);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * EventBus delivers the location picked on the map; the coordinates are stored as strings and
     * the address text replaces the field's content.
     */
    @Subscriber(tag = "companySetAddress")
    public void companySetAddress(MapViewActivity.SelectLocalInfo selectLocalInfo) {
        address = selectLocalInfo.getAddress();
        longitude = selectLocalInfo.getLongitude() + "";
        latitude = selectLocalInfo.getLatitude() + "";
        ownerAddress.setText(address);
    }


    //选择设备类型
    protected void get_device_category() {
        // Categories are fetched again on every tap of the device type field; success fills
        // dataList and opens the picker.
        OkGoUtils.post(this, "https://api.app.example/api/supplydemand/get_device_category", new TreeMap<>()).execute(new MyStringCallBack() {
            @Override
            public void success(String data) {
                super.success(data);
                try {
                    DeviceCategoryBean deviceCategoryBean = JsonUtils.parseObject(data, DeviceCategoryBean.class);
                    dataList = deviceCategoryBean.getResult().getDataList();

                    List<String> stringList = new ArrayList<>();

                    for (int i = 0; i < dataList.size(); i++) {
                        stringList.add(dataList.get(i).getTitle());
                    }

                    String[] strings = stringList.toArray(new String[]{});

                    selectDialog(strings);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void selectDialog(String[] strings) {
        PublicSelectDialog dialog = new PublicSelectDialog(mContext);
        dialog.setOnDialogSelectListener(new PublicSelectDialog.OnDialogSelectListener() {
            @Override
            public void OnSelect(String data, int type) {
                deviceType.setText(data);
                // The picker's index is treated as 1-based: choosing the first title gives type 1
                // and reads dataList.get(0).
                device_category_id = dataList.get(type - 1).getId();//获得id
            }
        });
        dialog.show();
        // Values are set after show, with the first entry picked.
        dialog.getPicker1().setDisplayedValuesAndPickedIndex(strings, 0, true);
    }


    /**
     * 图片添加数据
     */
    BaseQuickAdapter adapter;

    /**
     * num blank items are shown before any data arrives, each rendering as an add tile; the
     * adapter field is shared by the whole class.
     */
    public void initImgList(RecyclerView mRecyclerView, int num, int layoutID, RecyclerView.LayoutManager mManager) {
        adapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(layoutID) {
            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                View del_img = helper.itemView.findViewById(R.id.del_img);
                RoundImageView image = helper.itemView.findViewById(R.id.image);
                //点击图片选择拍照或相册
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Any tile, filled or blank, opens the photo chooser once camera and
                        // storage permissions are granted.
                        AppUtil.getInstance().cameraStoragePermissions((Activity) mContext, new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                selectOrCameraPhoto();
                                return false;
                            }
                        });
                    }
                });
                // An item with a path shows that image and its delete button; the blank entry
                // shows the add icon and hides delete.
                if (item.getPath() != null) {
                    GlideA.loadNet(mContext, item.getPath(), image);//加载网络图片
                    Log.e("========", "convert: " + item.getPath());
                    del_img.setVisibility(View.VISIBLE);
                } else {
                    Log.e("========", "convert: 1");
                    image.setImageResource(R.mipmap.icon_circle_img_add);
                    del_img.setVisibility(View.INVISIBLE);
                }
                del_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The removed item is also taken out of fileImgList, so a deleted local
                        // pick is not uploaded; server images were never in that list.
                        int layoutPosition = helper.getLayoutPosition();
                        //移除
                        fileImgList.remove(showImgList.remove(layoutPosition));
                        // The add tile is stripped before counting so the free slots reflect real
                        // images; for example, three left give maxSelectNum six, then the tile is
                        // re-added.
                        for (int i = showImgList.size() - 1; i > -1; i--) {
                            if (showImgList.get(i).getPath() == null) {
                                showImgList.remove(i);
                            }
                        }
                        maxSelectNum = 9 - showImgList.size();
                        if (showImgList.size() < 9) {
                            showImgList.add(new LocalMedia());
                        }
                        adapter.setNewData(showImgList);
                    }
                });
            }
        };
        List<LocalMedia> nullBeans = new ArrayList<>();

        for (int i = 0; i < num; i++) {
            LocalMedia localMedia = new LocalMedia();
            nullBeans.add(localMedia);
        }

        mRecyclerView.setLayoutManager(mManager);
        adapter.setNewData(nullBeans);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 选择图片
     */
    private void selectOrCameraPhoto() {
        SelectOrCameraPhotoDialog.show(this, new SelectOrCameraPhotoDialog.OnDialogClickListener() {

            @Override
            public void camera() {
                // Request codes REQUEST_CAMERA and CHOOSE_REQUEST must match the checks in onActivityResult, or picks
                // are ignored.
                PictureSelectorHelper.with((Activity) mContext, PictureConfig.REQUEST_CAMERA)//设置请求码
                        .singleMode(true)//设置单选，默认多选
                        .cameraPhoto();//相机模式
            }

            @Override
            public void album() {
                // Album picks are capped by the free slots, so the grid stays at nine images or
                // fewer through this path.
                PictureSelectorHelper.with((Activity) mContext, PictureConfig.CHOOSE_REQUEST)
                        .maxSelectNum(maxSelectNum)
                        .selectPhoto();
            }
        });
    }

    /**
     * Local picks waiting for upload; every entry here is also added to showImgList.
     */
    private List<LocalMedia> fileImgList = new ArrayList<>();
    /**
     * Everything shown in the grid: server images, local picks and a trailing blank entry that
     * acts as the add tile.
     */
    private List<LocalMedia> showImgList = new ArrayList<>();

    /**
     * 回调数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                // New picks go into both lists, so they are shown at once and queued for upload by
                // publish.
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                showImgList.addAll(result);
                fileImgList.addAll(result);
                // The old add tile, now ahead of the new picks, is removed before counting and
                // then re-added at the end.
                for (int i = 0; i < showImgList.size(); i++) {
                    if (showImgList.get(i).getPath() == null) {
                        showImgList.remove(i);
                    }
                }

                // Example: six images leave three album slots.
                maxSelectNum = 9 - showImgList.size();
                if (showImgList.size() < 9) {
                    showImgList.add(new LocalMedia());
                }

                adapter.setNewData(showImgList);
            }
        }
    }


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.owner_address)
    EditText ownerAddress;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops location events from reaching this screen after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
