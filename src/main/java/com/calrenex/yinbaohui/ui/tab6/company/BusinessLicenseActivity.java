/*
 * Lets the user attach a business license image and an optional special permit image, then uploads
 * and saves them to the company profile. When setListener runs, it fetches company info, which
 * fills both image strings with any server URLs and picks the input or review layout from the
 * verify status. Tapping a thumbnail first clears camera and storage permissions, then records the
 * slot in `type` and opens a camera or album chooser; onActivityResult hands the picked path to
 * intoImage, which stores it in that slot's string. Submit branches on whether each string is an
 * http URL, a local path or empty: local files go through compressUploadSave (compress,
 * upload_file, then save_license_image), while URL-only cases go straight to save_license_image.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.bean.CompanyInfoBean;
import com.calrenex.yinbaohui.bean.LocationCityBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.dialog.SelectOrCameraPhotoDialog;
import com.calrenex.yinbaohui.utils.AppUtil;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.LogUtil;
import com.calrenex.yinbaohui.utils.PictureSelectorHelper;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.calrenex.yinbaohui.widget.DisplayUtils;
import com.calrenex.yinbaohui.widget.RoundImageView;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zs.easy.imgcompress.EasyImgCompress;
import com.zs.easy.imgcompress.bean.ErrorBean;
import com.zs.easy.imgcompress.listener.OnCompressMultiplePicsListener;
import com.zs.easy.imgcompress.util.GBMBKBUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import org.json.JSONObject;

public class BusinessLicenseActivity extends BaseActivity {
  /**
   * Request code for the album pick; onActivityResult handles it in the same switch as
   * PictureConfig.REQUEST_CAMERA, so the two codes must not collide.
   */
  public static final int TAKE_PHOTO = 2;
    /**
     * Request code for the system camera intent started by openCamera.
     */
    private static final int CAMERA_REQUEST_CODE = 0x10;
    /**
     * Permission request code that onRequestPermissionsResult checks before calling openCamera.
     */
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 0x12;
    @BindView(R.id.activity_business_license_input)
    LinearLayout activityBusinessLicenseInput;
    @BindView(R.id.activity_business_license_review)
    LinearLayout activityBusinessLicenseReview;
    @BindView(R.id.business_license)
    RoundImageView business_licenseI;
    @BindView(R.id.permit)
    RoundImageView permitI;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.business_license_success)
    RoundImageView business_license_success;
    @BindView(R.id.permit_success)
    RoundImageView permit_success;
  /**
   * Slot that intoImage fills: "business_licenseI" means the license, and any other value means
   * the permit; it is set inside the permission callback just before chooseImage.
   */
  String type = "business_licenseI";
  /**
   * License image state: empty, an http URL from the server, or a local file path from the picker;
   * submit branches on exactly these three states.
   */
  String business_licenseIS = "";
  /**
   * Permit image state, with the same three states as the license; the permit is optional, so
   * empty is allowed at submit.
   */
  String permitIS = "";
  /**
   * Timestamp-based .png name, reassigned each time the album is opened.
   */
  private String photoUrl;
  private String tempPath;
  /**
   * Holds the server's company record once get_company_info succeeds; the two *_success previews
   * enlarge the URLs it carries.
   */
  CompanyInfoBean.ResultBean result = new CompanyInfoBean.ResultBean();
    public static void start() {
        // Opens this screen through the ARouter path registered for it, so no Context is needed.
        ARouter.getInstance().build(ARouterPath.getBusinessLicenseActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_license;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("营业执照");

    }

    @Override
    protected void setListener() {
      // Loads company info whenever setListener runs; the response seeds the image strings and
      // chooses which layout is visible.
      get_company_info();
    }

  /**
   * The tip buttons show a bundled sample image, the success previews enlarge server images, the
   * two thumbnails start image picking, and submit uploads and saves.
   */
  @OnClick({R.id.business_license, R.id.business_license_tips, R.id.business_license_success, R.id.permit, R.id.permit_tips, R.id.permit_success, R.id.submit})
  public void onViewClicked(View v) {
    switch (v.getId()) {
      case R.id.business_license_tips:
      case R.id.permit_tips:
        showBigImg(R.mipmap.icon_business_license);
        break;
      case R.id.business_license_success:
        showBigImg(result.getBusinessLicense());
        break;
      case R.id.business_license:
      case R.id.permit:
        // The slot is recorded only inside the permission callback, so `type` changes only once
        // permissions are obtained and the chooser actually opens.
        AppUtil.getInstance().cameraStoragePermissions((Activity) mContext, new Handler.Callback() {
          @Override
          public boolean handleMessage(Message msg) {
            if (v.getId() == R.id.business_license) {
              type = "business_licenseI";
            } else if (v.getId() == R.id.permit) {
              type = "permit";
            }

            chooseImage();
            return false;
          }
        });
        break;
      case R.id.permit_success:
        showBigImg(result.getSpecialLicense());
        break;
      case R.id.submit:
        List<LocalMedia> list = new ArrayList<>();
        // The license is mandatory; the permit is not checked here.
        if (business_licenseIS.isEmpty()) {
          toast("请选择营业执照");
        } else {


          // Both images are already server URLs, so nothing is uploaded and the URLs are saved as
          // they are.
          if (business_licenseIS.startsWith("http") && permitIS.startsWith("http")) {
            List<String> list_url = new ArrayList<>();
            list_url.add(business_licenseIS);
            list_url.add(permitIS);
            save_license_image(list_url);

          } else if (business_licenseIS.startsWith("http") && permitIS.isEmpty()) {
            List<String> list_url = new ArrayList<>();
            list_url.add(business_licenseIS);
            list_url.add("");
            save_license_image(list_url);
          } else if (!business_licenseIS.startsWith("http") && !permitIS.isEmpty() && !permitIS.startsWith("http")) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(business_licenseIS);
            list.add(localMedia);

            LocalMedia localMedia2 = new LocalMedia();
            localMedia2.setPath(permitIS);
            list.add(localMedia2);
            compressUploadSave(list);
          } else if (business_licenseIS.startsWith("http") && !permitIS.isEmpty() && !permitIS.startsWith("http")) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(permitIS);
            list.add(localMedia);
            compressUploadSave(list);
          } else if (!business_licenseIS.startsWith("http")) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(business_licenseIS);
            list.add(localMedia);
            compressUploadSave(list);
          } else {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(business_licenseIS);
            list.add(localMedia);
            if (!permitIS.isEmpty()) {
              LocalMedia localMedia2 = new LocalMedia();
              localMedia2.setPath(permitIS);
              list.add(localMedia2);
            }
            compressUploadSave(list);
          }
        }


        break;


    }
  }

  /**
   * Turns each LocalMedia into its path, compresses the files, uploads the results through
   * upload_file and passes the returned URLs to save_license_image. save_license_image treats
   * index 0 as the license when two items arrive, so the input order carries meaning.
   */
  private void compressUploadSave(List<LocalMedia> list) {
    try {
      List<String> files = new ArrayList<>();
      for (int i = 0; i < list.size(); i++) {
        files.add(list.get(i).getPath());
      }
      EasyImgCompress.withMultiPics(this, files)//withMultiPics需要传入List<String>类型的文件集合
              .maxSize(5000)//压缩到给定的大小(单位KB)
              .enableLog(true)//是否打印log
              .setOnCompressMultiplePicsListener(new OnCompressMultiplePicsListener() {//多图压缩回调监听
                @Override
                public void onStart() {
                  Log.i("EasyImgCompress", "onStart");
                }

                @Override
                public void onSuccess(List<File> successFile) {
                  //successFile 压缩成功的文件
                  for (int i = 0; i < successFile.size(); i++) {
                    Log.i("EasyImgCompress", "onSuccess: successFile size = " +
                            GBMBKBUtil.getSize(successFile.get(i).length()) + "path = " + successFile.get(i).getAbsolutePath());
                  }
                  // The compressed files are wrapped with only their compress path set before
                  // upload.
                  List<LocalMedia> list = new ArrayList<>();
                  for (int i = 0; i < successFile.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setCompressPath(successFile.get(i).getPath());
                    list.add(localMedia);
                  }
                  upload_file(list, new OnUpFileClickListener() {
                    @Override
                    public void success(List<String> list) {
                      save_license_image(list);
                    }
                  });
                }

                // When any file fails, errors are logged and the user is told. Nothing is
                // uploaded or saved.
                @Override
                public void onHasError(List<File> successFile, List<ErrorBean> errorFile) {
                  //successFile  压缩成功的文件
                  //errorFile    压缩失败的文件，及失败原因
                  Log.e("========", "==onHasError:   + " + successFile);
                  Log.e("========", "==onHasError:   + " + errorFile);
                  toast("图片压缩失败");
                }


              })
              .start();
    } catch (Exception e) {
      // An exception while setting up compression is only printed; nothing is uploaded and the
      // user sees no message.
      e.printStackTrace();
    }

  }

  /**
   * Accepts either a String, which is loaded from the network, or an Integer drawable resource;
   * any other type leaves the image empty. Window size and gravity are applied after show(). For
   * example, on a 1080×2400 display the dialog is 1080 wide and 2400*4/5 = 1920 tall.
   */
  private void showBigImg(Object url) {
    View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_photo_entry, null);
    final AlertDialog builder = new AlertDialog.Builder(mContext).create();
    ZoomImageView largeImage = view.findViewById(R.id.large_image);
    final ImageView close = view.findViewById(R.id.close);
    if (url instanceof String) {
      GlideA.loadNet(mContext, (String) url, largeImage);
    }
    if (url instanceof Integer) {
      largeImage.setImageResource((Integer) url);
    }
    builder.setView(view);
    builder.show();
    WindowManager.LayoutParams layoutParams = builder.getWindow().getAttributes();
    layoutParams.width = DisplayUtils.getDisplayWidth(mContext); //设置宽度
    layoutParams.height = DisplayUtils.getDisplayHeight(mContext) * 4 / 5;
    builder.getWindow().setAttributes(layoutParams);
    builder.getWindow().setGravity(Gravity.CENTER);
    close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        builder.cancel();
      }
    });
  }

  /**
   * Camera goes through PictureSelector and returns under REQUEST_CAMERA; album goes through
   * select and returns under TAKE_PHOTO.
   */
  private void chooseImage() {
    SelectOrCameraPhotoDialog.show(this, new SelectOrCameraPhotoDialog.OnDialogClickListener() {
      @Override
      public void camera() {
        // Request code REQUEST_CAMERA must match the case in onActivityResult that reads the PictureSelector
        // result.
        PictureSelectorHelper.with((Activity) mContext, PictureConfig.REQUEST_CAMERA)
                .singleMode(true).cameraPhoto();
      }

      @Override
      public void album() {
        select();
      }
    });
  }

    /*跳转系统相册*/

    private void select() {
        photoUrl = System.currentTimeMillis() + ".png";
        Intent intent2 = new Intent(Intent.ACTION_PICK);// 启动系统相册
        // ACTION_PICK over external images; the chosen content Uri comes back in the result
        // Intent's data.
        intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent2, TAKE_PHOTO);
    }

    /**
     * 返回结果用于获取用户选择或拍摄的图片
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        携带的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked for the gallery pick. A cancelled gallery pick returns null
        // data, and the TAKE_PHOTO case skips it.
        switch (requestCode) {
            case TAKE_PHOTO:// 用户从系统相册选择返回结果
                if (data != null) {
                    Uri selectedImage = data.getData(); // 获取系统返回的照片的Uri
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    // Resolves the picked content Uri to a filesystem path by reading the DATA
                    // column of the first row.
                    Cursor cursor = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null); // 从系统表中查询指定Uri对应的照片
                    cursor.moveToFirst();
                    String path = cursor.getString(cursor.getColumnIndex(filePathColumn[0])); // 获取照片路径
                    cursor.close();

                    LogUtil.e("tag", "选择后路径 " + path);

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inJustDecodeBounds fills only the size fields of options and loads no
                    // pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    int outWidth = options.outWidth;
                    int outHeight = options.outHeight;

                    File f = new File(path);
                    tempPath = f.getPath();

                    BitmapFactory.decodeFile(tempPath);
                    // The path goes to whichever slot `type` currently names.
                    intoImage(tempPath);

                }
                break;

            case PictureConfig.REQUEST_CAMERA:
                if (resultCode != RESULT_OK) {
                    break;
                }
                List<LocalMedia> resultData = PictureSelector.obtainSelectorList(data);
                // Takes the compress path of the first entry; chooseImage requested single mode,
                // so one photo is expected.
                tempPath = resultData.get(0).getCompressPath();
                Log.e("拍照", "==onActivityResult企业认证:  tempPath + " + tempPath);
                intoImage(tempPath);

                break;
        }
    }

  /**
   * Stores the path or URL in the slot named by `type` and shows it in that slot's thumbnail, so
   * submit reads the same value that is displayed.
   */
  private void intoImage(String url) {
    if (type.equals("business_licenseI")) {
      business_licenseIS = url;
      Glide.with(this).load(url).into(business_licenseI);
    } else {
      permitIS = url;
      Glide.with(this).load(url).into(permitI);
    }


  }

  /**
   * Builds the request from the uploaded URLs, then lets the URLs already held override it. With
   * two items, index 0 becomes business_license and index 1 becomes special_license. With one
   * item, special_license starts empty but becomes that item when the license is already a URL and
   * a permit is set. Finally, any http license or permit string replaces its key.
   */
  protected void save_license_image(List<String> list) {
    TreeMap<String, String> map = new TreeMap<String, String>();
    map.put("business_license", list.get(0));
    if (list.size() > 1) {
      map.put("business_license", list.get(0));
      map.put("special_license", list.get(1));
    }
    if (list.size() == 1) {
      map.put("business_license", list.get(0));
      map.put("special_license", "");
    }

    if (business_licenseIS.startsWith("http") && !permitIS.isEmpty() && list.size() > 0) {
      map.put("special_license", list.get(0));
    }

    if (business_licenseIS.startsWith("http")) {
      map.put("business_license", business_licenseIS);
    }
    if (permitIS.startsWith("http")) {
      map.put("special_license", permitIS);
    }
    String string = map.lastKey();

    OkGoUtils.post(BusinessLicenseActivity.this, "https://api.sample-host.example/api/company/save_license_image", map).execute(new MyStringCallBack() {
      @Override
      public void success(String result) {
        super.success(result);
        try {
          JSONObject jsonObject = new JSONObject(result);
          // Tag 1 closes the screen; the server Message is shown for every parsed response.
          if (jsonObject.getInt("Tag") == 1) {
            finish();
          }
          toast(jsonObject.getString("Message"));
          JSONObject jsonResult = jsonObject.getJSONObject("Result");
          // The same body is then parsed as a LocationCityBean, and its city name and id are saved
          // into LoginBean; any parse failure is only printed.
          LocationCityBean locationCityBean = JsonUtils.parseByGson(result, LocationCityBean.class);
          LocationCityBean.ResultBean resultX = locationCityBean.getResult();
          LoginBean.getBean().setCity(resultX.getCityName())
                  .setCityId(resultX.getCityId()).save();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

  }

  protected void get_company_info() {

    // Posts an empty parameter map; the server identifies the company from the request itself.
    OkGoUtils.post(BusinessLicenseActivity.this, "https://api.sample-host.example/api/company/get_company_info", new TreeMap<>()).execute(new MyStringCallBack() {
      @Override
      public void success(String response) {
        super.success(response);
        try {
          CompanyInfoBean companyInfoBean = JsonUtils.parseObject(response, CompanyInfoBean.class);
          result = companyInfoBean.getResult();
          int enumVerifyStatus = result.getEnumVerifyStatus();
          // The verify status is saved into LoginBean before the layout is chosen from it.
          LoginBean.getBean().setEnumVerifyStatus(enumVerifyStatus).save();

          // Status 2 shows the review layout; every other status shows the input layout.
          if (enumVerifyStatus == 2) {
            activityBusinessLicenseInput.setVisibility(View.GONE);
            activityBusinessLicenseReview.setVisibility(View.VISIBLE);
          } else {
            activityBusinessLicenseInput.setVisibility(View.VISIBLE);
            activityBusinessLicenseReview.setVisibility(View.GONE);
          }

          // The status text changes only when the license is empty but a permit exists.
          if(result.getBusinessLicense().isEmpty()&&!result.getSpecialLicense().isEmpty()){
            status.setText("当前状态：未认证");
          }


          // Seeding the strings with server URLs lets submit resend unchanged images without
          // uploading them again.
          business_licenseIS = result.getBusinessLicense();
          permitIS = result.getSpecialLicense();

          // The same URL fills both the review preview and the input thumbnail.
          if (!result.getBusinessLicense().isEmpty()) {
            GlideA.loadNet(mContext,result.getBusinessLicense(), business_license_success);
            GlideA.loadNet(mContext,result.getBusinessLicense(), business_licenseI);
          }
          if (!result.getSpecialLicense().isEmpty()) {
            GlideA.loadNet(mContext,result.getSpecialLicense(), permit_success);
            GlideA.loadNet(mContext,result.getSpecialLicense(), permitI);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

    /**
     * 判断权限集合
     * permissions 权限数组
     * PERMISSION_CAMERA_REQUEST_CODE 相机权限请求码
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request is handled here, and only the first permission's grant result is
        // checked.
        if (requestCode == PERMISSION_CAMERA_REQUEST_CODE) {
            // 第一个权限已授予
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(this, "拍照权限被拒绝", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds an output Uri for the system camera. On Android Q and later it inserts a MediaStore
     * row; on earlier versions it creates a file in the app pictures directory and exposes it
     * through FileProvider on N and later. The camera is launched only if some app resolves the
     * intent and a Uri was obtained.
     */
    private void openCamera() {

        // 跳转到系统照相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // 设置系统相机拍摄照片完成后图片文件的存放地址
            Uri tempUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                tempUri = createImageUri();
            } else {
                File tempFile = null;
                try {
                    tempFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (tempFile != null) {
                    mCameraImagePath = tempFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The authority packageName + ".fileprovider" must match a FileProvider
                        // declared in the manifest, or getUriForFile throws.
                        tempUri = FileProvider.getUriForFile(BusinessLicenseActivity.this, getPackageName() + ".fileprovider", tempFile);
                    } else {
                        tempUri = Uri.fromFile(tempFile);
                    }
                }
            }
            mCameraUri = tempUri;

            if (mCameraUri == null) {
                Log.e("Test", "mCameraUri 获取为空");
            } else {
                Log.e("Test", "mCameraUri 获取不为空");
            }
            if (tempUri != null) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);

                // Grants the camera app write access to the output Uri; it asks for landscape
                // capture as well.
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                cameraIntent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // 横向拍摄
                try {
                    startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
            }
        }
    }

    /**
     * Inserts an empty image row into external storage when it is mounted, otherwise into internal
     * storage, and returns the new row's Uri.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {//判断是否有SD卡
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * Camera output target set by openCamera; it may be null when no Uri could be created.
     */
    Uri mCameraUri = null;
    /**
     * File path of the camera output, set only on the pre-Q path.
     */
    String mCameraImagePath = "";

    /**
     * Names the file by a yyyyMMdd_HHmmss timestamp with no extension inside the app pictures
     * directory. It returns null when storage for that file is not mounted, and openCamera then
     * skips the camera.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tmpFile = new File(storageDir, timeStamp);
        if (Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tmpFile))) {
            return tmpFile;
        } else {
            return null;
        }
    }
}
