/*
 * Shows a full-width dropdown for choosing one job subcategory from a two-level category tree
 * fetched from the server, and saves the choice into FindWorkerBean on confirm. The popup is built
 * on the first showPopDown and reused, but every show refetches the tree. The refetch replaces
 * dataList and pre-checks the subcategory whose id matches the saved second category id. The outer
 * list binds one row per top category, each holding a four-column grid of its subcategories. A tap
 * in any grid clears every other checked flag in dataList and rebinds, so at most one subcategory
 * is checked; confirm reads that flag back through getValue, stores both ids and notifies the
 * listener.
 */
package com.calrenex.yinbaohui.ui.popupwindow;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.JobCategoryBean;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.FindWorkerBean;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class JobSelectPopupWindow {

    private Activity activity;
    private OnPopupWindowListener listener;
    private PopupWindow popupWindow;
    /**
     * Outer adapter with one row per top category; setting its data rebinds every row and so
     * rebuilds every child grid.
     */
    BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean, BaseViewHolder> adapter;
    /**
     * Points only to the grid adapter created by the latest row bind, since each bind replaces it.
     */
    BaseQuickAdapter childAdapter;
    /**
     * Ids written by getValue and saved on confirm; "0" stands for no checked subcategory.
     */
    String first_category_id = "0";
    String second_category_id = "0";
    /**
     * Shared model: the fetch replaces it, click handlers flip its checked flags and getValue
     * reads them, so the flags in this list are the selection state.
     */
    List<JobCategoryBean.ResultBean.DataListBean> dataList = new ArrayList<>();

    /**
     * Must run before showPopDown, which inflates views and resolves resources from this activity.
     */
    public void init(Activity activity) {
        this.activity = activity;
    }

    public void setOnPopupWindowListener(OnPopupWindowListener listener) {
        this.listener = listener;
    }


    /**
     * Creates the popup on the first call only; later calls re-show the same window. Either way
     * the category tree is refetched afterwards, so the list shows its previous data until the
     * response arrives.
     */
    public void showPopDown(View container) {
        if (popupWindow == null) {
            View popupView = View.inflate(activity, R.layout.popup_job_select, null);
            RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
            ImageView confirm = popupView.findViewById(R.id.confirm);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming saves the selection but does not dismiss the popup.
                    confirm();
                }
            });
            initList(recyclerView);
            popupWindow = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            // Touches outside do not dismiss it; with focus and a transparent background set, the
            // window takes input focus while showing.
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setFocusable(true);
            popupWindow.showAsDropDown(container);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        } else {
            popupWindow.showAsDropDown(container);
        }

        //获取筛选项
        get_job_category_tree_list();
    }


    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public boolean isShowing() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return true;
        }
        return false;
    }


    /**
     * The outer row shows only the category title; everything selectable sits in the nested grid
     * built by initList2.
     */
    public void initList(RecyclerView recyclerView) {

        adapter = new BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_job_select) {
            @Override
            protected void convert(BaseViewHolder helper, JobCategoryBean.ResultBean.DataListBean item) {
                TextView word_tv = helper.itemView.findViewById(R.id.word_tv);
                RecyclerView recyclerview_child = helper.itemView.findViewById(R.id.recyclerview_child);
                word_tv.setText(item.getTitle());

                // The layout position is captured at bind time, so the click handler in initList2
                // knows which top-level row its grid belongs to.
                initList2(recyclerview_child, item, helper.getLayoutPosition());
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

    }

    /**
     * position2 is the row index in dataList, matching the order of the data passed to the outer
     * adapter.
     */
    public void initList2(RecyclerView recyclerView, JobCategoryBean.ResultBean.DataListBean item2, int position2) {


        childAdapter = new BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean.ChildListBean, BaseViewHolder>(R.layout.item_job_select_child2) {
            @Override
            protected void convert(BaseViewHolder helper, JobCategoryBean.ResultBean.DataListBean.ChildListBean item) {
                TextView text = helper.itemView.findViewById(R.id.text);
                text.setText(item.getTitleFormat());

                if (item.isChecked()) {
                    text.setTextColor(Color.parseColor("#3f73fc"));
                    text.setBackground(activity.getResources().getDrawable(R.drawable.shape_company_category_b_));
                } else {
                    text.setBackground(activity.getResources().getDrawable(R.drawable.shape_company_category_b));
                    text.setTextColor(Color.parseColor("#999999"));
                }

            }
        };
        // Four subcategories per grid row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        childAdapter.setNewData(item2.getChildList());
        recyclerView.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Walks every row and cell: the tapped cell toggles and all others are cleared.
                // Example: with row 1 cell 2 checked, tapping it unchecks it and nothing stays
                // checked, so getValue then yields "0" and "0"; tapping row 0 cell 3 instead
                // checks that cell and clears row 1 cell 2.
                for (int i = 0; i < dataList.size(); i++) {
                    JobCategoryBean.ResultBean.DataListBean data = dataList.get(i);
                    List<JobCategoryBean.ResultBean.DataListBean.ChildListBean> childList = data.getChildList();
                    for (int i1 = 0; i1 < childList.size(); i1++) {
                        JobCategoryBean.ResultBean.DataListBean.ChildListBean childListBean = childList.get(i1);
                        if (i == position2 && i1 == position) {
                            if (childListBean.isChecked()) {
                                childListBean.setChecked(false);
                            } else {
                                childListBean.setChecked(true);
                            }
                        } else {
                            childListBean.setChecked(false);
                        }

                    }
                }
                // Rebinding the outer list recreates each grid so the new colours show.
                JobSelectPopupWindow.this.adapter.setNewData(dataList);


            }
        });

    }


    protected void get_job_category_tree_list() {
        TreeMap<String, String> map = new TreeMap<>();
        // The request carries no parameters; the response is handled asynchronously, after
        // showPopDown has returned.
        OkGoUtils.post(this, "https://api.jobboard.example/api/job/get_job_category_tree_list", map).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    JobCategoryBean jobCategoryBean = JsonUtils.parseObject(s, JobCategoryBean.class);
                    // Replacing the list drops any taps made before the response; checked state is
                    // rebuilt only from the saved id.
                    dataList = jobCategoryBean.getResult().getDataList();
                    // Cleared after the first matching subcategory so later rows are not searched.
                    boolean isEnd = true;
                    for (int i = 0; i < dataList.size(); i++) {
                        if (isEnd) {
                            JobCategoryBean.ResultBean.DataListBean data = dataList.get(i);

                            for (int i1 = 0; i1 < data.getChildList().size(); i1++) {
                                JobCategoryBean.ResultBean.DataListBean.ChildListBean childListBean = data.getChildList().get(i1);
                                // If the saved second category id is null, calling equals on it
                                // throws and control jumps to the catch below, skipping the
                                // adapter update.
                                if (FindWorkerBean.getBean().getSecond_category_id().equals(childListBean.getId())) {
                                    childListBean.setChecked(true);
                                    List<JobCategoryBean.ResultBean.DataListBean.ChildListBean> childList = data.getChildList();
                                    childList.set(i1, childListBean);
                                    JobCategoryBean.ResultBean.DataListBean dataListBean = dataList.get(i);
                                    dataListBean.setChildList(childList);
                                    dataList.set(i, dataListBean);
                                    isEnd = false;
                                    break;
                                }
                            }
                        }
                    }

                    adapter.setNewData(dataList);

                } catch (Exception e) {
                    // Any parse or lookup failure is only printed; the list keeps whatever it
                    // showed before.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does nothing unless a listener is set, so without one the selection is neither saved nor
     * reported.
     */
    private void confirm() {
        if (listener != null) {
            getValue();
            FindWorkerBean.getBean().setFirst_category_id(first_category_id).setSecond_category_id(second_category_id).save();
            FindWorkerBean.getBean();
            // The chosen ids travel only through the saved FindWorkerBean; the listener receives
            // an empty string.
            listener.select("");
        }
    }

    // Takes the ids of the first checked child category; otherwise both ids fall back to "0"
    private void getValue() {
        boolean isEnd = true;
        for (int i = 0; i < dataList.size(); i++) {
            if (isEnd) {
                List<JobCategoryBean.ResultBean.DataListBean.ChildListBean> childList = dataList.get(i).getChildList();
                for (int i1 = 0; i1 < childList.size(); i1++) {
                    JobCategoryBean.ResultBean.DataListBean.ChildListBean childListBean = childList.get(i1);
                    if (childListBean.isChecked()) {
                        first_category_id = dataList.get(i).getId();
                        second_category_id = childListBean.getId();
                        isEnd = false;
                        break;
                    } else {
                        first_category_id = "0";
                        second_category_id = "0";
                    }
                }
            }
        }


    }


    /**
     * Callback fired on confirm.
     */
    public interface OnPopupWindowListener {
        void select(String value);
    }

}
