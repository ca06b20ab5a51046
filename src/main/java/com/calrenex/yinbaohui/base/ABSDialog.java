package com.calrenex.yinbaohui.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calrenex.yinbaohui.utils.ToastUtils;

/**
 * dialog基类
 */

public abstract class ABSDialog extends Dialog {


    public Context mContext;


    /**
     * This constructor only stores the context. It inflates no layout and does not call initView.
     */
    public ABSDialog(Context context) {
        super(context, 0);
        mContext = context;
    }

    /**
     * Only this constructor calls setContentView and initView. It also stores the context in mContext.
     */
    public ABSDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        setContentView(getLayoutResId());
        initView();

    }
    public void showToast(String text) {
        ToastUtils.showToast(text);
    }



    /**
     * 设置内容的布局显示
     */
    protected abstract int getLayoutResId();

    /**
     * 显示数据初始化方法
     */
    protected abstract void initView();

    /**
     * @param text
     * @MethodName 显示Toast信息
     */
    protected void showToast(int text) {
        // Resolves the string resource through the dialog's own context.
        showToast(getContext().getResources().getString(text));
    }

    /**
     * @MethodName 查找ID
     */
    protected <T extends View> T getViewById(int id) {
        // Unchecked cast. A wrong type parameter fails with ClassCastException where the caller
        // assigns the result.
        return (T) findViewById(id);
    }
}
