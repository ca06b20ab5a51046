/*
 * Bottom-sheet picker that loads a company's job categories as groups, each with a four-column
 * grid of subcategories, and lets the user pick one subcategory. The constructor sizes the window
 * to full width and half the screen height, then starts the request; its success handler replaces
 * dataList and feeds it to the outer adapter. Each outer row builds its own child adapter over
 * that group's child list. A child tap rewrites the checked flags across all groups so that at
 * most one child stays checked. On confirm, getValue scans those flags into the four id and name
 * fields, which are passed to the listener.
 */
package com.calrenex.yinbaohui.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.ABSDialog;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.JobCategoryBean;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.ToastUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.widget.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class SendResumeSelectDialogSecondCategoryBackup extends ABSDialog {
    private Context context;
    private RecyclerView recyclerView;
    private OnDialogSelectListener listener;
    /**
     * Shared by the outer adapter, the child click handler and getValue. The fetch replaces it
     * with the parsed list, so changing a checked flag changes the beans the adapters display.
     */
    private List<JobCategoryBean.ResultBean.DataListBean> dataList = new ArrayList<>();
    /**
     * Reassigned on every outer row bind, so it holds the child adapter of the row bound most
     * recently.
     */
    BaseQuickAdapter adapter;
    private BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean, BaseViewHolder> adapter0;
    /**
     * "0" marks no selection; the confirm button tests first_category_id against it.
     */
    private String first_category_id = "0";
    private String second_category_id = "0";
    private String first_category_name = "";
    private String second_category_name = "";
    private String companyId = "";

    public SendResumeSelectDialogSecondCategoryBackup(Context context, String companyId) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.companyId = companyId;
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Integer math: a 1920-pixel screen gives 1920 * 1 / 2 = 960 pixels of height.
        lp.height = ScreenUtils.getScreenHeight(context) * 1 / 2;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // Loading starts as soon as the dialog is constructed. The result is drawn through
        // adapter0, so the success handler relies on initView having created it.
        get_job_category_tree_list();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_publish_product_select;
    }

    @Override
    protected void initView() {
        TextView tvCancle = getViewById(R.id.tvCancle);
        TextView tvOk = getViewById(R.id.tvOk);

        recyclerView = (RecyclerView) getViewById(R.id.recyclerView);
        initList(recyclerView);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getValue();
                // With no listener set, the tap does nothing at all: no validation toast and no
                // dismiss.
                if (listener != null) {
                    if (first_category_id.equals("0")) {
                        ToastUtils.toast("请选择投递的岗位");
                        return;
                    }
                    // The varargs carry the first id, second id, first name and second name, in
                    // that order, after the fixed type 0.
                    listener.OnSelect(0, first_category_id, second_category_id, first_category_name, second_category_name);
                    dismiss();
                }
            }
        });
    }

    public void initList(RecyclerView shopListView) {
        adapter0 = new BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_job_select_second_category) {
            @Override
            protected void convert(BaseViewHolder helper, JobCategoryBean.ResultBean.DataListBean item) {
                TextView word_tv = helper.itemView.findViewById(R.id.word_tv);//1级
                RecyclerView recyclerview_child = helper.itemView.findViewById(R.id.recyclerview_child);

                word_tv.setText(item.getTitle());
                // Rebuilds the child grid on every bind, so rebinding the outer list picks up the
                // current checked flags. The bind-time position tells the child click handler
                // which group it belongs to.
                initList2(recyclerview_child, item, helper.getLayoutPosition());
            }
        };
        shopListView.setLayoutManager(new LinearLayoutManager(context));
        shopListView.setAdapter(adapter0);
    }

    public void initList2(RecyclerView recyclerview_child, JobCategoryBean.ResultBean.DataListBean item, int firstPosition) {
        adapter = new BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean.ChildListBean, BaseViewHolder>(R.layout.item_job_select_child2) {
            @Override
            protected void convert(BaseViewHolder helper, JobCategoryBean.ResultBean.DataListBean.ChildListBean item) {

                TextView text = helper.itemView.findViewById(R.id.text);//2级

                text.setText(item.getTitleFormat());

                if (item.isChecked()) {
                    text.setTextColor(Color.parseColor("#3f73fc"));
                    text.setBackground(context.getResources().getDrawable(R.drawable.shape_company_category_b_));
                } else {
                    text.setBackground(context.getResources().getDrawable(R.drawable.shape_company_category_b));
                    text.setTextColor(Color.parseColor("#999999"));
                }
            }
        };
        recyclerview_child.setLayoutManager(new GridLayoutManager(context, 4));
        adapter.setNewData(item.getChildList());
        recyclerview_child.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Walks every group and child. In the tapped group, the tapped child toggles and
                // its siblings clear; every child in other groups clears. Example: with group 0
                // child 3 checked, tapping group 1 child 0 leaves only that child checked, and
                // tapping it again leaves none checked.
                for (int x = 0; x < dataList.size(); x++) {
                    List<JobCategoryBean.ResultBean.DataListBean.ChildListBean> list2 = dataList.get(x).getChildList();
                    for (int y = 0; y < list2.size(); y++) {
                        JobCategoryBean.ResultBean.DataListBean.ChildListBean bean = list2.get(y);
                        if (x == firstPosition) {
                            if (y == i) {
                                if (bean.isChecked()) {
                                    bean.setChecked(false);
                                } else {
                                    bean.setChecked(true);
                                }
                            } else {
                                bean.setChecked(false);
                            }
                        } else {
                            bean.setChecked(false);
                        }
                    }
                }

                // Passing the same list back makes every outer row rebind, which rebuilds each
                // child grid with the new flags.
                adapter0.setNewData(dataList);
            }
        });
    }

    protected void get_job_category_tree_list() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("company_id", companyId);
        // Posts only company_id. A parse failure is printed and leaves dataList and the list on
        // screen unchanged.
        OkGoUtils.post(this, "https://api.recruit-app.example/api/job/get_company_publish_job_category", treeMap).execute(new MyStringCallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                    JobCategoryBean jobList = JsonUtils.parseObject(result, JobCategoryBean.class);
                    dataList = jobList.getResult().getDataList();
                    adapter0.setNewData(dataList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setOnDialogSelectListener(OnDialogSelectListener listener) {
        this.listener = listener;
    }

    private void getValue() {
        // Returns at the first checked child found in group order. Each unchecked child visited
        // before it resets the fields to "0" and blanks, so with nothing checked the fields end as
        // no selection. If there are no children at all, the loop body never runs and the fields
        // keep their previous values.
        for (int x = 0; x < dataList.size(); x++) {
            List<JobCategoryBean.ResultBean.DataListBean.ChildListBean> list2 = dataList.get(x).getChildList();
            for (int y = 0; y < list2.size(); y++) {
                JobCategoryBean.ResultBean.DataListBean.ChildListBean bean = list2.get(y);
                if (bean.isChecked()) {
                    first_category_id = dataList.get(x).getId();
                    second_category_id = bean.getId();
                    first_category_name = dataList.get(x).getTitle();
                    second_category_name = bean.getTitle();
                    //一个一级对应多个二级，只完全做一个二级
                    return;
                } else {
                    first_category_id = "0";
                    second_category_id = "0";
                    first_category_name = "";
                    second_category_name = "";
                    //没有找到选中的两个id
                }
            }
        }
    }

    public interface OnDialogSelectListener {
        /**
         * This dialog always passes type 0.
         */
        void OnSelect(int type, String... id);
    }
}
