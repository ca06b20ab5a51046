/*
 * Lets a worker view and edit the basic resume details shown on this screen. initData registers
 * with EventBus and shows the phone number of the logged-in account, and setListener then calls
 * get_user_data, which fills both the views and the id fields from the server. Tapping the
 * education, working-years or marital rows fetches a dictionary list of that type and opens a
 * picker whose choice sets the matching id. The gender dialog sets gender, and tapping the head
 * asks for permissions and opens an image picker whose result goes into tempPath. save checks the
 * fields in a fixed order, uploads a new avatar if one was picked, and then posts everything
 * through save_resume_info. When the reply's Tag is 1, it closes the screen and posts a
 * reloadUserData event.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.bean.EducationBean;
import com.calrenex.yinbaohui.bean.MyResumeBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.dialog.EduSelectDialog;
import com.calrenex.yinbaohui.ui.dialog.HunYinSelectDialog;
import com.calrenex.yinbaohui.ui.dialog.SexSelectDialog;
import com.calrenex.yinbaohui.ui.dialog.WorkTimeSelectDialog;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.PictureSelectorHelper;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.calrenex.yinbaohui.widget.CircleImageView;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class MyBaseInfoActivity extends BaseActivity {

    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.selectGender)
    TextView selectGender;
    @BindView(R.id.user_name)
    EditText user_name;
    @BindView(R.id.age)
    EditText ageE;
    @BindView(R.id.edu_text_ll)
    TextView edu_text_ll;
    @BindView(R.id.phone_number)
    TextView phone_number;
    @BindView(R.id.work_time)
    TextView work_time;
    @BindView(R.id.hunyinzhuangkuang_text)
    TextView hunyinzhuangkuang_text;
    @BindView(R.id.xianjuzhudi_text)
    EditText xianjuzhudi_text;
    @BindView(R.id.hujidi_text)
    EditText hujidi_text;
    @BindView(R.id.tips)
    TextView tips;
    /**
     * Compressed path of the avatar picked on this device. When it is non-empty, the image must be
     * uploaded before the resume is saved.
     */
    private String tempPath = "";
    public static final int TAKE_PHOTO = 2;
    public static final int TAKE_CAMERA = 17;
    private static final int REQUEST_CROP_IMAGE_BIG = 3;
    private String photoUrl;
    private String cropPath;


    /**
     * These strings become the request body in save_resume_info. get_user_data, the dialogs and
     * save all write to them. gender stays "0" until a dialog or the server replaces it.
     */
    String avatar_url = "";
    String name = "";
    String gender = "0";
    String age = "";
    String education_id = "";
    String working_years_id = "";
    String phone = "";
    String marital_status_id = "";
    String place_of_residence = "";
    String registered_residence = "";

    public static void start() {
        ARouter.getInstance()
                .build(ARouterPath.getMyBaseInfoActivity())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_base_info;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        setBackVisible();
        setTitle("基本信息");
        // phone comes only from the login data and shows in a TextView, so it is sent back
        // unchanged.
        phone = LoginBean.getBean().getPhone();
        phone_number.setText(phone + "");
    }

    @Override
    protected void setListener() {
        // The current resume is loaded here, so the fields and ids start out filled with saved
        // values rather than empty.
        get_user_data();
    }

    /**
     * A click whose id has no case in the switch below does nothing.
     */
    @OnClick({2131296763, 2131297397, 2131296642, 2131297713, 2131296775, 2131297744, 2131296774, 2131297363})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_gender:
                showSexChoiceDialog();
                break;
            case R.id.save:
                save();
                break;
            case R.id.head:
                // The picker does not open directly; it waits for the CAMERA permission result in
                // getPermission.
                getPermission();
                break;
            case R.id.work_time_ll:
                get_dict_detail_list("WorkingYears");
                break;
            case R.id.edu_ll:
                get_dict_detail_list("EducationRange");
                break;

            case R.id.hunyinzhuangkuang_ll:
                get_dict_detail_list("MaritalStatus");
                break;
        }
    }

    private void save() {


        // A server avatar or a locally picked one is enough. Only when both are empty does save
        // stop here.
        if (avatar_url.isEmpty() && tempPath.isEmpty()) {
            toast("请选择头像");
            return;
        }


        name = user_name.getText().toString().trim();
        if (name.isEmpty()) {
            toast("请输入姓名");
            return;
        }

        age = ageE.getText().toString().trim();
        if (age.isEmpty()) {
            toast("请输入年龄");
            return;
        }

        int ageValue = Integer.parseInt(age);
        // Both bounds are exclusive, so 17 through 69 pass while 16 and 70 are rejected.
        if (!(16 < ageValue && ageValue < 70)) {
            toast("年龄不在有效范围");
            return;
        }

        // Each id stays empty until its picker is used or get_user_data fills it.
        if (education_id.isEmpty()) {
            toast("请选择学历");
            return;
        }

        if (working_years_id.isEmpty()) {
            toast("请选择工作年限");
            return;
        }

        if (marital_status_id.isEmpty()) {
            toast("请选择婚姻状况");
            return;
        }

        place_of_residence = xianjuzhudi_text.getText().toString().trim();
        if (place_of_residence.isEmpty()) {
            toast("请输入居住地");
            return;
        }


        registered_residence = hujidi_text.getText().toString().trim();
        if (registered_residence.isEmpty()) {
            toast("请输入户籍地");
            return;
        }


        // After the first check, avatar_url can be empty only if tempPath is not. So this branch
        // runs exactly when tempPath is non-empty, that is, when a new image was picked.
        if (avatar_url.isEmpty() || !tempPath.isEmpty()) {
            List<LocalMedia> media = new ArrayList<>();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(tempPath);
            media.add(localMedia);
            try {
                upload_file(media, new BaseActivity.OnUpFileClickListener() {
                    @Override
                    public void success(List<String> urls) {
                        // Only one file is sent, so the first URL is the new avatar.
                        // save_resume_info runs inside the callback so that the request carries
                        // this URL.
                        avatar_url = urls.get(0);
                        save_resume_info();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            save_resume_info();

    }


    private void showSexChoiceDialog() {
        SexSelectDialog sexSelectDialog = new SexSelectDialog(mContext, 2);
        sexSelectDialog.setOnDialogSelectListener(new SexSelectDialog.OnDialogSelectListener() {
            @Override
            public void OnSelect(String item, int position) {
                Log.e("========", "==显示性别选择框 position1: " + position);
                selectGender.setText(item);
                // Addition runs before the string concatenation, so position 0 is stored as "1"
                // and position 1 as "2".
                gender = position + 1 + "";
            }
        });
        sexSelectDialog.show();
    }

    private void showEduChoiceDialog(String[] strings) {
        EduSelectDialog eduSelectDialog = new EduSelectDialog(mContext);
        eduSelectDialog.setOnDialogSelectListener(new EduSelectDialog.OnDialogSelectListener() {
            @Override
            public void OnSelect(String item, int position) {
                edu_text_ll.setText(item);
                // The dialog reports a one-based position, the Key of the picked entry, so the
                // first entry gives "1".
                education_id = position + "";
            }
        });
        eduSelectDialog.show();
        // The entries come from the dictionary request rather than from the dialog, and index 0
        // preselects the first one. They are set only after show().
        eduSelectDialog.getPicker1().setDisplayedValuesAndPickedIndex(strings, 0, true);
    }


    private void showWorkTimeSelectDialog(String[] strings) {
        WorkTimeSelectDialog workTimeSelectDialog = new WorkTimeSelectDialog(mContext);
        workTimeSelectDialog.setOnDialogSelectListener(new WorkTimeSelectDialog.OnDialogSelectListener() {
            @Override
            public void OnSelect(String item, int position) {
                work_time.setText(item);
                // Same one-based position rule as education_id.
                working_years_id = position + "";
            }
        });
        workTimeSelectDialog.show();
        workTimeSelectDialog.getPicker1().setDisplayedValuesAndPickedIndex(strings, 0, true);
    }


    private void showHunYinChoiceDialog(String[] strings) {
        HunYinSelectDialog hunYinSelectDialog = new HunYinSelectDialog(mContext);
        hunYinSelectDialog.setOnDialogSelectListener(new HunYinSelectDialog.OnDialogSelectListener() {
            @Override
            public void OnSelect(String item, int position) {
                hunyinzhuangkuang_text.setText(item);
                // Same rule again: the first marital status option is stored as "1".
                marital_status_id = position + "";
            }
        });
        hunYinSelectDialog.show();
        hunYinSelectDialog.getPicker1().setDisplayedValuesAndPickedIndex(strings, 0, true);
    }


    /**
     * 获取权限
     */
    private void getPermission() {
        // requestEach emits one result per permission, so this subscriber runs three times. Only
        // the CAMERA result opens the picker or shows the toast; the storage results change
        // nothing.
        new RxPermissions((Activity) mContext).requestEach(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // 用户已经同意该权限
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            chooseImage();
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）的复选框，
                    } else {
                        // 用户拒绝了该权限，并且选中『不再询问』
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            toast("请开启相机权限!");
                        }
                    }
                });
    }


    private void chooseImage() {
        // singleMode(true) limits the pick to one image, which matches onActivityResult reading
        // only entry 0.
        PictureSelectorHelper.with((Activity) mContext, PictureConfig.CHOOSE_REQUEST)
                .singleMode(true)
                .selectPhoto();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // CHOOSE_REQUEST must match the request code passed in chooseImage().
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                // The compressed file is used for both the preview and the later upload.
                tempPath = selectList.get(0).getCompressPath();

                // Only a preview is shown here. The upload waits until save.
                GlideA.loadHead(mContext, tempPath, head);
            }


        }

    }

    protected void get_dict_detail_list(String type) {
        TreeMap<String, String> map = new TreeMap<>();
        // The same type string later chooses the dialog in the switch, so each response is always
        // shown in the dialog it belongs to.
        map.put("type", type);
        OkGoUtils.post(this, "https://api.recruit.example/api/common/get_dict_detail_list", map).execute(new MyStringCallBack() {
            @Override
            public void success(String body) {
                super.success(body);
                try {
                    EducationBean educationBean = JsonUtils.parseObject(body, EducationBean.class);
                    List<EducationBean.ResultBean.DataListBean> dataListBeans = educationBean.getResult().getDataList();
                    List<String> strings = new ArrayList<>();

                    for (int i = 0; i < dataListBeans.size(); i++) {
                        // Only the display text of each entry reaches the picker. The dialog
                        // listeners store the position, not anything read from this response.
                        strings.add(dataListBeans.get(i).getValue());
                    }

                    String[] array = strings.toArray(new String[0]);


                    switch (type) {
                        case "EducationRange":
                            showEduChoiceDialog(array);
                            break;
                        case "WorkingYears":
                            showWorkTimeSelectDialog(array);
                            break;
                        case "MaritalStatus":
                            showHunYinChoiceDialog(array);
                            break;
                        default:
                            break;
                    }


                } catch (Exception e) {
                    // If parsing fails, the stack trace is printed and no dialog opens.
                    e.printStackTrace();
                }

            }
        });
    }

    protected void save_resume_info() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("avatar_url", avatar_url);
        map.put("name", name);
        map.put("gender", gender);
        map.put("age", age);
        map.put("education_id", education_id);
        map.put("working_years_id", working_years_id);
        map.put("phone", phone);
        map.put("marital_status_id", marital_status_id);
        map.put("place_of_residence", place_of_residence);
        map.put("registered_residence", registered_residence);
        OkGoUtils.post(this, "https://api.recruit.example/api/resume/save_resume_info", map).execute(new MyStringCallBack() {
            @Override
            public void success(String body) {
                super.success(body);
                try {
                    JSONObject object = new JSONObject(body);
                    // The server's Message is shown whatever the Tag is.
                    MyBaseInfoActivity.this.toast(object.getString("Message"));
                    int tag = object.getInt("Tag");
                    // Any Tag other than 1 leaves the screen open so the user can see the message
                    // and try again.
                    if (tag == 1) {
                        // Inside this callback, this refers to the MyStringCallBack object, not to
                        // the activity.
                        AppUtil.getInstance().refreshUserInfo(this);
                        MyBaseInfoActivity.this.finish();
                        // Subscribers registered for the reloadUserData tag are told to reload.
                        // The empty string is only the event payload.
                        EventBus.getDefault().post("", "reloadUserData");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    protected void get_user_data() {
        // The request has an empty parameter map, so the server identifies the resume without any
        // field from this screen.
        OkGoUtils.post(this, "https://api.recruit.example/api/resume/get_my_resume_data", new TreeMap<>()).execute(new MyStringCallBack() {
            @Override
            public void success(String body) {
                super.success(body);

                try {
                    MyResumeBean myResumeBean = JsonUtils.parseObject(body, MyResumeBean.class);
                    MyResumeBean.ResultBean bean = myResumeBean.getResult();
                    // Keeping the server's avatar lets save skip the upload when no new image is
                    // picked.
                    avatar_url = bean.getAvatarUrl();
                    GlideA.loadHead(mContext, avatar_url, head);
                    user_name.setText(bean.getName());
                    // The views show the readable text such as getGender and getEducation. The id
                    // fields further down take getGenderOrigin and the other id getters, because
                    // those ids are what save_resume_info sends.
                    selectGender.setText(bean.getGender());
                    ageE.setText(bean.getAge() + "");
                    edu_text_ll.setText(bean.getEducation());
                    work_time.setText(bean.getWorkingYears() + "");
                    hunyinzhuangkuang_text.setText(bean.getMaritalStatus());
                    xianjuzhudi_text.setText(bean.getPlaceOfResidence());
                    hujidi_text.setText(bean.getRegisteredResidence());
                    education_id = bean.getEducationId() + "";
                    gender = bean.getGenderOrigin() + "";
                    working_years_id = bean.getWorkingYearsId() + "";
                    marital_status_id = bean.getMaritalStatusId() + "";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so EventBus no longer holds this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }


}
