/*
 * Screen that has a user declare themselves a person or a company and records that choice with the
 * server. The click handler maps person to 1 and company to 2 and posts it. The reply is stored as
 * the logged-in user while the city held locally is kept, and the push alias is set to the user
 * id. Only a reply whose Tag is 1 opens the main screen and closes this one.
 */
package com.calrenex.yinbaohui.ui.login;

import android.view.View;

import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;

import java.util.TreeMap;

import org.json.JSONObject;

public class ChooseIdentityActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_identity;
    }

    /**
     * Opened through the router path; the login screen sends users in group 0 here.
     */
    public static void start(){
        ARouter.getInstance().build(ARouterPath.getChooseIdentityActivity()).navigation();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("选择身份");

        toast("请选择身份类型!");
    }

    @OnClick({R.id.choose_person,R.id.choose_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_person:
                chooseIdentity(1);
                break;
            case R.id.choose_company:
                chooseIdentity(2);
                break;
        }
    }

    /**
     * The identity is sent as a string form field: "1" for person, "2" for company.
     */
    private void chooseIdentity(int i) {

        TreeMap<String,String> treeMap=new TreeMap<>();
        treeMap.put("identity",""+i);

        OkGoUtils.post(this, "https://api.appserver.example/api/user/set_identity",treeMap).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    // The server message is shown whatever the Tag is.
                    toast(jsonObject.getString("Message"));

                    LoginBean loginBean = JsonUtils.parseByGson(s, LoginBean.class);
                    // The city is read from the stored bean before the server result is saved, so
                    // the locally held city can be written back over whatever that save stores.
                    LoginBean.ResultBean resultBean= LoginBean.getBean();
                    String city = resultBean.getCity();
                    String cityId = resultBean.getCityId();

                    LoginBean.getBean()
                            .save(loginBean.getResult());

                    // Also marks the group as changed and copies the city into the home-page
                    // selection.
                    LoginBean.getBean()
                            .setCity(city)
                            .setCityId(cityId)
                            .setChangeGroup(true)
                            .setHomeSelectCity(city)
                            .setHomeSelectCityId(cityId)
                            .save();

                    // Sets the push alias to the user id with sequence 0.
                    JPushInterface.setAlias(mContext,0,loginBean.getResult().getId());

                    int tag = jsonObject.getInt("Tag");

                    if(tag==1){
                        MainActivity.start();
                        finish();
                    }

                }catch (Exception e){
                    // Any parse failure, such as a missing Message or Tag, ends here and leaves
                    // the user on this screen.
                    e.printStackTrace();
                }

            }
        });

    }
}
