/*
 * Shows a group QR code. initData sets the toolbar title and the tip texts. setListener then
 * requests the image for the logged-in user's group. On a response with Tag 1, the returned
 * ImagePath is loaded into qcode_iv; an empty path shows a toast and hides the view instead.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 加入社群
 */
public class JoinGroupActivity extends BaseActivity {

    @BindView(R.id.tips_text)
    TextView  tipsText;
    /**
     * Used both as the toolbar title and as the text of tipsText.
     */
    String    title = "加入社群";
    @BindView(R.id.tips)
    TextView  tips;
    @BindView(R.id.qcode_iv)
    ImageView qcode_iv;

    public static void start(){
        ARouter.getInstance().build(ARouterPath.getJoinGroupActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_group;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle(title);
        tipsText.setText(title);
        tips.setText("扫码加入社群，福利多多~");
    }

    @Override
    protected void setListener() {
        // The user's group value is turned into a string to form the type parameter.
        get_group_qrcode_image("" + LoginBean.getBean().getEnumUserGroup());
    }

    protected void get_group_qrcode_image(String type) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("type", type);
        OkGoUtils.post(this, "https://api.recruit-app.example/api/common/get_group_qrcode_image", map)
          .execute(new MyStringCallBack() {
              @Override
              public void success(String s) {
                  super.success(s);
                  try {
                      JSONObject object = new JSONObject(s);
                      // Result is read before Tag is checked, so a response without Result goes to
                      // the catch block even when Tag is not 1.
                      JSONObject result = object.getJSONObject("Result");
                      int        tag    = object.getInt("Tag");
                      // When Tag is not 1, nothing is shown and no toast appears.
                      if (tag == 1) {
                          String imagePath = result.getString("ImagePath");
                          if (imagePath.isEmpty()) {
                              toast("未获取到二维码信息");
                              // INVISIBLE hides the image but keeps its space in the layout.
                              qcode_iv.setVisibility(View.INVISIBLE);
                          } else {
                              qcode_iv.setVisibility(View.VISIBLE);
                              GlideA.loadNet(mContext, imagePath, qcode_iv);
                          }
                      }
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
              }
          });
    }
}
