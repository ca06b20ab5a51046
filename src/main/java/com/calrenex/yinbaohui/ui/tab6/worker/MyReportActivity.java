/*
 * Complaint and suggestion form. It fills in the user's nickname and phone from the stored login
 * and shows a running character count as the text changes. On submit it posts the trimmed text to
 * the feedback endpoint, and the screen closes only when the server answers with Tag 1.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;

import java.util.TreeMap;

import org.json.JSONObject;

public class MyReportActivity extends BaseActivity {

    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.num)
    TextView num;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMyReportActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_report;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("投诉建议");

        // Nickname and phone come from the saved login data, not from a request.
        LoginBean.ResultBean bean = LoginBean.getBean();
        String nickNameF = bean.getNickName();
        String phone1 = bean.getPhone();


        // An empty nickname is shown as a fixed placeholder.
        userName.setText(nickNameF.isEmpty() ? "未设置" : nickNameF);
        phone.setText(phone1);
    }

    @Override
    protected void setListener() {
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count uses the raw length, spaces included, over a fixed 2000, while
                // submission trims the text first. Example: typing "ab " shows 3/2000.
                num.setText(s.length() + "/" + "2000");
            }
        });

    }

    /**
     * Reached through the debouncing click listener set up in MyReportActivity_ViewBinding.
     */
    @OnClick(R.id.submit)
    public void onViewClicked() {

        protocolRules();
    }


    protected void protocolRules() {
        String contents = content.getText().toString().trim();
        // Text that is empty after trimming, such as only spaces, is refused with a toast, and no
        // request is sent.
        if (contents.isEmpty()) {
            toast("请填写投诉建议内容！");
            return;
        }

        TreeMap<String, String> params = new TreeMap<String, String>();

        params.put("contents", contents);
        String url = "https://api.service.example/api/user/feedback";
        OkGoUtils.post(this, url, params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String message = jsonObject.getString("Message");
                            // The server's message is shown whether or not the submit succeeded.
                            toast(message);
                            if (jsonObject.getInt("Tag") == 1) {
                                // Only Tag 1 closes the form; otherwise the typed text stays for
                                // another try.
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
    }
}
