/*
 * Adds one entry to the stored list of common phrases. setListener loads the list from LoginBean.
 * On save, the trimmed input is checked, appended, written back through
 * setCommonTermList(...).save() and announced on EventBus under the tag "refreshCommonTerms", and
 * then the screen closes. The activity registers with EventBus in initData and unregisters in
 * onDestroy.
 */
package com.calrenex.yinbaohui.ui.tab5;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CommonTermsActivity extends BaseActivity {

    @BindView(R.id.input_content)
    EditText inputContent;
    /**
     * The empty list is replaced in setListener by the list LoginBean returns, and the save path
     * appends to that returned list.
     */
    List<String> commonTermList = new ArrayList<>();

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getCommonTermsActivity())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_terms;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        setBackVisible();
        setTitle("添加常用语");
    }

    @Override
    protected void setListener() {
     commonTermList=   LoginBean.getBean().getCommonTermList();
    }

    @OnClick(R.id.save)
    public void onViewClicked(View view) {
        if(view.getId()==R.id.save){
            // Trimming makes input of only spaces count as empty, so no blank phrase is stored.
            String contentStr=    inputContent.getText().toString().trim();
            if(contentStr.isEmpty()){
                toast("请输入常用语");
                return;
            }
            commonTermList.add(contentStr);
            LoginBean.getBean().setCommonTermList(commonTermList).save();
            // The payload is an empty string; subscribers react to the tag, not the content.
            EventBus.getDefault().post("","refreshCommonTerms");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}
