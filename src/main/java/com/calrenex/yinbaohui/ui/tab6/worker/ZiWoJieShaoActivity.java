/*
 * Edits the self-introduction section of the user's resume. It loads the saved text from the
 * resume data into the input and shows a running character count against 2000. It then sends the
 * trimmed text to the server and closes the screen when the reply's Tag is 1.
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
import com.calrenex.yinbaohui.bean.MyResumeBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;

import java.util.TreeMap;

import org.json.JSONObject;

public class ZiWoJieShaoActivity extends BaseActivity {

    @BindView(R.id.input_content)
    EditText inputContent;
    @BindView(R.id.num)
    TextView num;

    public static void start() {
        ARouter.getInstance()
                .build(ARouterPath.getZiWoJieShaoActivity())
                .navigation();
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("自我介绍");
        // Loading starts here. If the watcher from setListener is already attached when the reply
        // sets the text, the counter updates as well.
        get_my_resume_data();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zi_wo_jie_shao;
    }

    @Override
    protected void setListener() {
        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is the raw length, spaces included, while the saved text is trimmed.
                // For example, "  hi  " shows 6/2000 but "hi" is sent.
                num.setText(s.length() + "/2000");
            }
        });

    }


    @OnClick(R.id.btn)
    public void onViewClicked() {
        save_introduction();
    }

    protected void save_introduction() {
        // Trimming makes input that is only whitespace count as empty, so nothing is sent for it.
        String str = inputContent.getText().toString().trim();
        if (str.isEmpty()) {
            toast("请输入自我介绍");
            return;
        }


        TreeMap<String, String> map = new TreeMap<>();
        map.put("introduction", str);
        OkGoUtils.post(ZiWoJieShaoActivity.this, "https://api.example/api/resume/save_introduction", map)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            JSONObject jSONObject = new JSONObject(s);
                            // The message is shown for any Tag, and the screen closes only on Tag
                            // 1, which leaves the text in place for another try after a failure.
                            toast(jSONObject.getString("Message"));
                            int tag = jSONObject.getInt("Tag");
                            if (tag == 1) {
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    protected void get_my_resume_data() {
        TreeMap<String, String> map = new TreeMap<>();
        OkGoUtils.post(ZiWoJieShaoActivity.this, "https://api.example/api/resume/get_my_resume_data", map)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            MyResumeBean bean = JsonUtils.parseObject(s, MyResumeBean.class);
                            String introduction = bean.getResult().getIntroduction();
                            // A null introduction throws and is caught, and an empty one is
                            // skipped. In both cases the input keeps whatever it held before.
                            if (!introduction.isEmpty()) {
                                inputContent.setText(introduction);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


}
