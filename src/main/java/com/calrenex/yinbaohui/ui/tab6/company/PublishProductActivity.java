/*
 * Lets a company create or edit a product. It collects a category from a dialog, a name, a price
 * and one cover image, then posts them to the company product endpoint. When the launch string
 * json is non-empty, it is parsed into an existing product whose id, name, price and cover prefill
 * the form; otherwise id stays "0". Images live in selectList and are shown in a grid whose tiles
 * open the picture picker, and picks come back through onActivityResult. Publishing uploads new
 * images first, validates the form, submits it and posts an event so other screens reload
 * products.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.calrenex.yinbaohui.bean.MyProductListBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.dialog.PublishProductSelectDialog;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.PictureSelectorHelper;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.widget.RoundImageView;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class PublishProductActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.product_type)
    TextView productType;
    @BindView(R.id.product_name)
    EditText productName;
    @BindView(R.id.product_price)
    EditText productPrice;
    @BindView(R.id.publish)
    ImageView publish;
    BaseQuickAdapter adapter;
    List<DeviceCategoryBean.ResultBean.DataListBean> dataList=new ArrayList<>();

    /**
     * Category ids sent with the product. Both stay "0" until the category dialog sets them, and
     * publish2 rejects "0" for a new product.
     */
    private String first_category_id = "0";
    private String second_category_id = "0";

    /**
     * Form values copied in publish2 just before sending. cover_image keeps its last value, so a
     * later call with an empty image list reuses it.
     */
    String title = "";
    String price = "";
    String cover_image = "";
    /**
     * Images shown in the grid, possibly with one trailing placeholder whose path is null. It
     * starts empty, and the adapter shows a separate placeholder list until a pick, delete or
     * prefill replaces it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Picker limit and placeholder threshold. The click and result handlers read this field, not
     * the initImgList parameter of the same name.
     */
    int maxSelectNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_product;
    }


    /**
     * Filled from the launch intent's "json" extra; a non-empty value switches the screen to
     * editing.
     */
    String json;
    /**
     * "0" marks a new product. Editing replaces it with the parsed product's id, which is sent as
     * the id parameter.
     */
    String id = "0";
    MyProductListBean.ResultBean.DataListBean bean = new MyProductListBean.ResultBean.DataListBean();

    /**
     * Opens this screen through ARouter with s as the "json" extra. Pass an empty string to create
     * a product, or a serialized product to edit one.
     */
    public static void start(String s) {
        ARouter.getInstance().build(ARouterPath.getPublishProductActivity()).withString("json", s).navigation();
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("发布产品");

        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListener() {
        // The adapter must exist before the prefill below, which calls adapter.setNewData.
        initImgList(recyclerview, 1, R.layout.item_circle_img_publish, new GridLayoutManager(this, 4));

        // In edit mode the cover URL becomes both path and compressed path, so publish can tell it
        // from a new pick by its prefix and will not upload it again.
        if (!json.isEmpty()) {
            bean = JsonUtils.parseByGson(json, MyProductListBean.ResultBean.DataListBean.class);
            id = bean.getId();
            productName.setText(bean.getTitle());
            productPrice.setText(bean.getPrice());

            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(bean.getCoverImage());
            localMedia.setCompressPath(bean.getCoverImage());
            selectList.add(localMedia);
            // Replaces the initial placeholder list. With maxSelectNum 1 no placeholder is added,
            // so the single tile shows the cover with its delete button.
            adapter.setNewData(selectList);
        }
    }

    /**
     * Builds the image adapter and fills it with maxSelectNum empty placeholders, so with 1 the
     * grid starts as a single add tile. Tiles with a path load the image and show a delete button;
     * placeholders show the add icon. A tap on any tile opens the picker.
     */
    public void initImgList(RecyclerView recyclerView, int maxSelectNum, int layout, RecyclerView.LayoutManager layoutManager) {
        //刷新图片适配器
        adapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(layout) {
            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                View delImg = helper.itemView.findViewById(R.id.del_img);
                RoundImageView imageView = helper.itemView.findViewById(R.id.image);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code CHOOSE_REQUEST must match the one checked in onActivityResult.
                        PictureSelectorHelper.with((Activity) mContext, PictureConfig.CHOOSE_REQUEST)
                                .maxSelectNum(PublishProductActivity.this.maxSelectNum)
                                .selectPhoto();
                    }
                });
                if (item.getPath() != null) {//有图片
                    GlideA.loadNet(mContext, item.getPath(), imageView);

                    Log.e("========", "convert: " + item.getPath());
                    delImg.setVisibility(View.VISIBLE);
                } else {
                    Log.e("========", "convert: 1");
                    imageView.setImageResource(R.mipmap.icon_circle_img_add);
                    delImg.setVisibility(View.INVISIBLE);
                }
                delImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the tapped entry, then any placeholders, and re-adds one
                        // placeholder if the list fell below the limit. Example with limit 1:
                        // [photo] becomes [], then [placeholder], so the add tile returns.
                        int pos = helper.getLayoutPosition();
                        selectList.remove(pos);
                        // Walks backwards so each removal does not shift entries that are still to
                        // be checked.
                        for (int i = selectList.size() - 1; i > -1; i--) {
                            if (selectList.get(i).getPath() == null) {
                                selectList.remove(i);
                            }
                        }
                        if (selectList.size() < PublishProductActivity.this.maxSelectNum) {//列表长度小于最大选择图片数量，则强制设定有一个空的数据
                            selectList.add(new LocalMedia());
                        }
                        adapter.setNewData(selectList);

                    }
                });
            }
        };

        //初始化发布图片列表
        List<LocalMedia> list = new ArrayList<>();
        // Uses the parameter, not the field; both are 1 at the call shown.
        for (int i = 0; i < maxSelectNum; i++) {
            LocalMedia localMedia = new LocalMedia();
            list.add(localMedia);
        }
        recyclerView.setLayoutManager(layoutManager);
        adapter.setNewData(list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Appends picked images to selectList, drops null-path placeholders and adds one back only
     * while the list is below the limit. Example with limit 1 and an empty selectList: picking
     * photo A gives [A], whose size is 1, so no placeholder is added.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave the list unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                selectList.addAll(result);//在已有图片列表基础上添加
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).getPath() == null) {
                        selectList.remove(i);
                    }
                }
                if (selectList.size() < maxSelectNum) {//列表长度小于最大选择图片数量，则强制设定有一个空的数据
                    selectList.add(new LocalMedia());
                }
                adapter.setNewData(selectList);//刷新列表
            }
        }
    }

    /**
     * Wired to the category label and the publish image by the ButterKnife binder.
     */
    @OnClick({ R.id.product_type, R.id.publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.product_type:
                selectDialog();
                break;
            case R.id.publish:
                publish();
                break;
        }
    }

    /**
     * The dialog must supply at least four strings. contents[0] and contents[1] become the first
     * and second category ids, and contents[2] and contents[3] are joined with a space for the
     * label.
     */
    private void selectDialog() {
        PublishProductSelectDialog dialog=new PublishProductSelectDialog(mContext);
        dialog.setOnDialogSelectListener(new PublishProductSelectDialog.OnDialogSelectListener() {
            @Override
            public void OnSelect(int pos, String[] contents) {
                productType.setText(contents[2]+" "+contents[3]);
                first_category_id=contents[0];
                second_category_id=contents[1];
            }
        });
        dialog.show();
    }

    /**
     * Splits the chosen images by compressed path and skips placeholders. Paths that do not start
     * with the OkGoUtils.apiUrl prefix are new picks and are uploaded first; publish2 then gets
     * the names from the upload callback. With no new picks, the existing server paths go straight
     * to publish2.
     */
    private void publish() {
        try {
            List<LocalMedia> newImages = new ArrayList<>();
            List<String> oldImages = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i).getPath() == null) {//空的添加项
                    continue;
                }
                String c = selectList.get(i).getCompressPath();
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(c);

                if (!c.startsWith(OkGoUtils.apiUrl("https://api.shop.example/"))) {//新图片
                    newImages.add(localMedia);
                } else {//原图片
                    oldImages.add(localMedia.getPath());
                }
            }
            // When an upload happens, publish2 gets only the names passed to success, not
            // oldImages.
            if (newImages.size() > 0) {//有新图片
                upload_file(newImages, new OnUpFileClickListener() {
                    @Override
                    public void success(List<String> upNames) {
                        publish2(upNames);
                    }
                });
            } else//没有新图片
            {
                publish2(oldImages);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void publish2(List<String> upNames) {
        // Checks run in form order and stop at the first missing value with a toast.
        // An edit may keep "0": the server then keeps the product's category.
        if (first_category_id.isEmpty() || ("0".equals(first_category_id) && "0".equals(id))) {
            toast("请选择产品类型");
            return;
        }
        // Name and price are trimmed, so input made only of spaces counts as empty.
        title = productName.getText().toString().trim();
        if (title.isEmpty()) {
            toast("请填写产品名称");
            return;
        }
        price = productPrice.getText().toString().trim();
        if (price.isEmpty()) {
            toast("请填写产品价格");
            return;
        }
        // Joins the names into one comma-separated string by stripping Gson's array syntax:
        // ["a.jpg","b.jpg"] becomes a.jpg,b.jpg. An empty list leaves cover_image as it was, so
        // the check below can still pass with an earlier value.
        if (upNames.size() > 0) {
            cover_image = new Gson().toJson(upNames).replace("[", "")
                    .replace("]", "")
                    .replace("\",\"", ",")
                    .replace("\"", "");
        }
        if (cover_image.isEmpty()) {
            toast("请选择产品主图");
            return;
        }

        // TreeMap keeps the six parameters in key order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("first_category_id", first_category_id);
        map.put("second_category_id", second_category_id);
        map.put("title", title);
        map.put("price", price);
        map.put("cover_image", cover_image);
        // The response must carry an int Tag and a string Message. Message is shown and other
        // screens are told to reload products even when the request fails. Only Tag 1 closes the
        // screen, and parse errors are printed while the screen stays open.
        OkGoUtils.post(PublishProductActivity.this, "https://api.shop.example/api/company/company_add_product", map)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int Tag = jsonObject.getInt("Tag");
                            PublishProductActivity.this.toast(jsonObject.getString("Message"));
                            EventBus.getDefault().post("reloadProduct");
                            if (Tag == 1) {
                                PublishProductActivity.this.finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Pairs with the register call in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
