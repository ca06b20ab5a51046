/*
 * A chat screen that moves its input area with the soft keyboard and toggles two panels under it.
 * setListener attaches a KeyboardLayout listener that calls openKeyboard or closeKeyboard, and it
 * fills both RecyclerViews through the inherited initList. openKeyboard lifts the container ll by
 * the keyboard height, and closeKeyboard snaps it back to zero. One click handler serves three
 * views: it toggles the common-terms panel, toggles the extend panel and swaps its icon, or opens
 * the invitation dialog.
 */
package com.calrenex.yinbaohui.ui.tab5;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.dialog.MianShiYaoQingDialog;
import com.calrenex.yinbaohui.widget.KeyboardLayout;

public class ChatQiYeDuanActivity extends BaseActivity {
    /**
     * Holds the dialog returned by MianShiYaoQingDialog.show, so its title can be set after it is
     * shown.
     */
    MianShiYaoQingDialog dialog;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerview_common_terms)
    RecyclerView recyclerview_changyongyu;

    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboard_layout;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.input_msg)
    EditText input_msg;
    @BindView(R.id.changyongyu_ll)
    LinearLayout changyongyu_ll;
    @BindView(R.id.extend_ll)
    LinearLayout extend_ll;
    @BindView(R.id.extend_iv)
    ImageView extend_iv;

    /**
     * Navigates by the ARouter path for this screen and passes no extras, so every launch shows
     * the same fixed title set in initData.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getChatQiYeDuanActivity())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_qiyeduan;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("张三/生产管理");
        setTitleRightIcon(R.mipmap.icon_report);

    }

    @Override
    protected void setListener() {
        moveEditTextLayout();
        initList(recyclerview, 10, R.layout.item_chat);
        initList(recyclerview_changyongyu, 10, R.layout.item_changyongyu);

    }

    //设置键盘事件
    private void moveEditTextLayout() {
        // The keyboardHeight argument is ignored here; openKeyboard reads the height from
        // keyboard_layout instead.
        keyboard_layout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    openKeyboard();
                } else {
                    closeKeyboard();
                }
            }
        });
    }

    /**
     * 打开键盘事件
     */
    private void openKeyboard() {
        int keyboardHeight = keyboard_layout.getKeyboardHeight();
        // A negative translationY lifts ll by the keyboard height, so a 600 px keyboard moves it
        // to -600. Translation does not change the layout bounds of ll.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ll, "translationY", -keyboardHeight);
        // A 50 ms slide on open, while closing uses 0 ms and snaps back at once.
        animator.setDuration(50);
        animator.start();
    }

    /**
     * 关闭键盘事件
     */
    private void closeKeyboard() {
        // 这里可以做关闭时的操作，例如让 EditText 失去焦点
        input_msg.clearFocus();
        // 隐藏 EditText 的动画效果
        ObjectAnimator animator = ObjectAnimator.ofFloat(ll, "translationY", 0);
        animator.setDuration(0);
        animator.start();
    }

    @OnClick({R.id.extend_iv, R.id.common_terms_iv, R.id.chat_option3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_terms_iv://点击 常用语
                // VISIBLE becomes GONE, and any other state (GONE or INVISIBLE) becomes VISIBLE.
                changyongyu_ll.setVisibility(changyongyu_ll.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.extend_iv://点击更多
                extend_ll.setVisibility(extend_ll.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // Visibility is read after the toggle above, so the collapse icon appears exactly
                // when the panel has just opened.
                extend_iv.setImageResource(extend_ll.getVisibility() == View.VISIBLE ? R.mipmap.icon_chat_collopse : R.mipmap.icon_chat_extend);
                break;
            case R.id.chat_option3:
                mianshiyaoqing("邀请面试");
                break;
        }
    }

    private void mianshiyaoqing(String commandName) {
        dialog = MianShiYaoQingDialog.show(this, mContext, new MianShiYaoQingDialog.OnDialogClickListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void sure(String msg) {

            }
        });
        // This runs after show returns, so the title is applied to a dialog that is already
        // displayed.
        dialog.setTitle_tv(commandName);
    }
}
