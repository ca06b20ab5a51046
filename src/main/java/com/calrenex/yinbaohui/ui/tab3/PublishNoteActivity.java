/*
 * Lets the user write a circle post, attach images from the camera or album, optionally pick a
 * place, and submit it. The image grid is rebuilt from selectList by refreshImgList after every
 * pick, camera shot or delete. The place arrives over EventBus from the map screen into address,
 * longitude and latitude, so the activity must stay registered between initData and onDestroy.
 * publish checks the text, then either submits at once or uploads the images first and submits
 * with the returned URLs on the UI thread.
 */
package com.calrenex.yinbaohui.ui.tab3;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.MapViewActivity;
import com.calrenex.yinbaohui.ui.dialog.SelectOrCameraPhotoDialog;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.PictureSelectorHelper;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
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
 * 发布圈子帖子: text, up to 9 images and an optional place. Images are uploaded one by one through
 * upload_file, then the post is submitted with their URLs; success refreshes the circle list.
 */
public class PublishNoteActivity extends BaseActivity {

    /**
     * One cap used three ways: it decides whether the add tile is shown, limits how many the album
     * may return, and trims the list after a result.
     */
    private static final int MAX_IMG = 9;

    EditText noteContent;
    TextView num;
    TextView noteAddress;
    RecyclerView recyclerview;
    BaseQuickAdapter adapter;

    /**
     * Picked local images, in display order.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * These stay empty until a place is picked, in which case the post is sent with empty place
     * fields.
     */
    String address = "";
    String longitude = "";
    String latitude = "";

    /**
     * Opened by ARouter path, so callers need no Context or Intent.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getPublishNoteActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_note;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; without it companySetAddress would never
        // receive the picked place.
        EventBus.getDefault().register(this);
        setBackVisible();
        setTitle("发布帖子");
        noteContent = findViewById(R.id.note_content);
        num = findViewById(R.id.num);
        noteAddress = findViewById(R.id.note_address);
        recyclerview = findViewById(R.id.recyclerview);
    }

    @Override
    protected void setListener() {
        noteContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the untrimmed length, e.g. 12 typed characters read "12/500".
                num.setText(s.length() + "/500");
            }
        });
        noteAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map screen opens only once the location permission callback fires; its
                // result comes back through companySetAddress.
                AppUtil.getLocationPermissions(PublishNoteActivity.this, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        MapViewActivity.start();
                        return false;
                    }
                });
            }
        });
        setTitleRight("发布").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
        // The grid and its adapter are built here, and refreshImgList depends on adapter already
        // being set.
        initImgList();
    }

    /**
     * The grid shows the picked images plus a trailing "add" tile (null path) while fewer than 9.
     */
    private void initImgList() {
        adapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_publish_note_img) {
            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                ImageView image = helper.itemView.findViewById(R.id.image);
                View del_img = helper.itemView.findViewById(R.id.del_img);
                // A real image shows its delete button; the placeholder with a null path becomes
                // the add tile.
                if (item.getPath() != null) {
                    GlideA.loadNet(mContext, item.getPath(), image);
                    del_img.setVisibility(View.VISIBLE);
                    // Holders are reused, so a recycled add-tile holder would otherwise keep
                    // opening the picker when tapped on a real image.
                    image.setOnClickListener(null);
                } else {
                    image.setImageResource(R.mipmap.icon_circle_img_add);
                    del_img.setVisibility(View.INVISIBLE);
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The picker dialog opens only after camera and storage permissions
                            // are granted.
                            AppUtil.getInstance().cameraStoragePermissions((Activity) mContext, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    selectOrCameraPhoto();
                                    return false;
                                }
                            });
                        }
                    });
                }
                del_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time; since the add tile is last and its
                        // delete button is invisible, positions 0..n-1 match selectList exactly.
                        selectList.remove(helper.getLayoutPosition());
                        refreshImgList();
                    }
                });
            }
        };
        // Four columns: nine images fill three rows, and eight images plus the add tile also fill
        // three.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerview.setAdapter(adapter);
        refreshImgList();
    }

    private void refreshImgList() {
        // A copy, so the add tile is never put into selectList itself.
        List<LocalMedia> showList = new ArrayList<>(selectList);
        // For example 8 images show 8 tiles plus the add tile; 9 images show no add tile.
        if (showList.size() < MAX_IMG) {
            showList.add(new LocalMedia());
        }
        adapter.setNewData(showList);
    }

    private void selectOrCameraPhoto() {
        SelectOrCameraPhotoDialog.show(this, new SelectOrCameraPhotoDialog.OnDialogClickListener() {
            @Override
            public void camera() {
                // The camera returns a single photo per shot.
                PictureSelectorHelper.with((Activity) mContext, PictureConfig.REQUEST_CAMERA)
                        .singleMode(true)
                        .cameraPhoto();
            }

            @Override
            public void album() {
                // Only the remaining room is offered, e.g. with 6 picked the album allows 3 more.
                PictureSelectorHelper.with((Activity) mContext, PictureConfig.CHOOSE_REQUEST)
                        .maxSelectNum(MAX_IMG - selectList.size())
                        .selectPhoto();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and album results share one path; a cancelled pick or any other request code
        // leaves the list unchanged.
        if (resultCode == RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA)) {
            selectList.addAll(PictureSelector.obtainSelectorList(data));
            // Extra items are dropped from the end, so the newest picks go first; e.g. 10 items
            // lose the last one.
            while (selectList.size() > MAX_IMG) {
                selectList.remove(selectList.size() - 1);
            }
            refreshImgList();
        }
    }

    /**
     * The place picked on the map screen, sent with the post.
     */
    @Subscriber(tag = "companySetAddress")
    public void companySetAddress(MapViewActivity.SelectLocalInfo selectLocalInfo) {
        // Replaces any earlier choice; the numbers become strings by concatenation.
        address = selectLocalInfo.getAddress();
        longitude = selectLocalInfo.getLongitude() + "";
        latitude = selectLocalInfo.getLatitude() + "";
        noteAddress.setText(address);
    }

    private void publish() {
        // Trimmed first, so text of only whitespace counts as empty.
        String contents = noteContent.getText().toString().trim();
        if (contents.isEmpty()) {
            toast("请输入帖子内容");
            return;
        }
        // With no images nothing is uploaded and image_list is sent empty.
        if (selectList.isEmpty()) {
            submit_circle_posts(contents, new ArrayList<>());
            return;
        }
        upload_file(selectList, new OnUpFileClickListener() {
            @Override
            public void success(List<String> list_paths) {
                // upload_file calls back on the HTTP thread.
                List<String> urls = new ArrayList<>(list_paths);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        submit_circle_posts(contents, urls);
                    }
                });
            }
        });
    }

    private void submit_circle_posts(String contents, List<String> urls) {
        // A TreeMap keeps the keys in sorted order.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("contents", contents);
        // URLs are comma-joined, e.g. two URLs become "u1,u2"; an empty list gives an empty
        // string.
        params.put("image_list", TextUtils.join(",", urls));
        params.put("address", address);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        OkGoUtils.post(this, "https://api.circle-app.example/api/circle/submit_circle_posts", params).execute(new MyStringCallBack() {
            @Override
            public void success(String data) {
                super.success(data);
                try {
                    // The reply must be JSON with Message and Tag; bad JSON or a missing key lands
                    // in the catch and the screen stays open.
                    JSONObject jsonObject = new JSONObject(data);
                    toast(jsonObject.getString("Message"));
                    // The message is shown whatever the Tag; any Tag other than 1 keeps the screen
                    // open so the user can try again.
                    if (jsonObject.getInt("Tag") == 1) {
                        // Default-tag String: Tab3Fragment.reload refreshes the circle list.
                        EventBus.getDefault().post("reloadCircle");
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the bus from holding or calling this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
