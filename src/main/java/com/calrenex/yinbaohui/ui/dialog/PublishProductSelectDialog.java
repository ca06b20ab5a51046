/*
 * A bottom sheet for picking a product category from a two-level tree fetched from the server.
 * initView() installs a vertical list of first-level categories, each row holding a four-column
 * grid of its second-level children, and starts the request that fills dataList. Tapping a child
 * flips its checked flag and clears every other child in the tree, so at most one child is checked
 * at a time. OK scans the tree with getValue(), shows a toast if nothing is checked, and otherwise
 * sends the parent and child ids and titles to the listener before closing.
 */
package com.calrenex.yinbaohui.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

/**
 * 自定义dialog
 */
public class PublishProductSelectDialog extends ABSDialog {

    private RecyclerView recyclerView;

    /**
     * Holds the most recently built child grid adapter; each bind of a parent row replaces it.
     */
    BaseQuickAdapter adapter;
    private Context context;
    /**
     * The tree shown by parentAdapter and read by the click handler and getValue(). Each
     * successful fetch replaces it, and it is empty until then.
     */
    private List<JobCategoryBean.ResultBean.DataListBean> dataList = new ArrayList<>();
    private BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean, BaseViewHolder> parentAdapter;
    /**
     * "0" marks that no child is selected, and OK tests for it; getValue() is the only writer of
     * these four fields after construction.
     */
    private String first_category_id = "0";
    private String second_category_id = "0";
    private String first_category_name = "";
    private String second_category_name = "";

    public PublishProductSelectDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = ScreenUtils.getScreenHeight(context) * 1 / 2;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    @Override
    protected void initView() {
        TextView tvCancel = getViewById(R.id.tvCancle);
        TextView tvOk = getViewById(R.id.tvOk);
        recyclerView = (RecyclerView) getViewById(R.id.recyclerView);
        initList(recyclerView);
        // The request is asynchronous, so the list stays empty until the response is parsed.
        get_job_category_tree_list();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes the four selection fields from the current checked flags before they
                // are tested.
                getValue();
                // With no listener, OK does nothing, not even close the dialog.
                if (listener != null) {
                    if (first_category_id.equals("0")) {
                        ToastUtils.toast("请选择产品类型");
                     return;
                    }
                    // The position argument is always 0; the varargs carry parent id, child id,
                    // parent title and child title, in that order.
                    listener.OnSelect(0, first_category_id, second_category_id,
                            first_category_name
                    ,second_category_name);

                    dismiss();
                }
            }
        });

    }

    /**
     * Each parent row binds its title and rebuilds the nested child grid for its item whenever it
     * is bound.
     */
    public void initList(RecyclerView recyclerView) {
        parentAdapter = new BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean, BaseViewHolder>
                (R.layout.item_job_select) {
            @Override
            protected void convert(BaseViewHolder helper,
                                   JobCategoryBean.ResultBean.DataListBean item) {
                TextView tv = helper.itemView.findViewById(R.id.word_tv);
                RecyclerView r = helper.itemView.findViewById(R.id.recyclerview_child);
                tv.setText(item.getTitle());
                // The layout position serves as the parent index; it matches dataList indexes
                // because the adapter is given dataList itself.
                initList2(r, item, helper.getLayoutPosition());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(parentAdapter);
    }

    /**
     * Builds a four-column grid over one parent's children; checked children get the highlight
     * text color and selected background, the others the plain ones.
     */
    public void initList2(RecyclerView recyclerView,
                          JobCategoryBean.ResultBean.DataListBean datum, int parentPosition) {
        adapter = new BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean.ChildListBean
                , BaseViewHolder>(R.layout.item_job_select_child2) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, JobCategoryBean.ResultBean.DataListBean.ChildListBean bean) {
                TextView tv = baseViewHolder.itemView.findViewById(R.id.text);
                tv.setText(bean.getTitleFormat());
                if (bean.isChecked()) {
                    tv.setTextColor(Color.parseColor("#3f73fc"));
                    tv.setBackground(context.getResources().getDrawable(R.drawable.shape_company_category_b_));
                } else {
                    tv.setBackground(context.getResources().getDrawable(R.drawable.shape_company_category_b));
                    tv.setTextColor(Color.parseColor("#999999"));
                }
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // The grid shares the child objects held in dataList, so flag changes made by the click
        // handler appear on the next bind.
        adapter.setNewData(datum.getChildList());
        recyclerView.setAdapter(adapter);
        // Toggle the clicked item and clear every other selection
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Walks every parent and child: the tapped child, matching both parentPosition and
                // position, is inverted so a second tap unselects it, and all others are
                // unchecked. For example, tapping parent 1 child 2 while parent 0 child 0 was
                // checked leaves only parent 1 child 2 checked.
                for (int i = 0; i < dataList.size(); i++) {
                    List<JobCategoryBean.ResultBean.DataListBean.ChildListBean> childList =
                            dataList.get(i).getChildList();
                    for (int i2 = 0; i2 < childList.size(); i2++) {
                        JobCategoryBean.ResultBean.DataListBean.ChildListBean bean
                                = childList.get(i2);
                        if (i == parentPosition && i2 == position) {
                            if (bean.isChecked()) {
                                bean.setChecked(false);
                            } else {
                                bean.setChecked(true);
                            }
                        } else {
                            bean.setChecked(false);
                        }
                    }
                }
                // Resetting the parent data rebinds every row, which rebuilds each child grid with
                // the new flags.
                parentAdapter.setNewData(dataList);

            }
        });

    }

    /**
     * Posts an empty parameter map; on success the parsed result's data list replaces dataList and
     * is shown. Exceptions are printed and swallowed, so the dialog shows no error.
     */
    protected void get_job_category_tree_list() {
        TreeMap<String, Object> map = new TreeMap<>();
        OkGoUtils.post(this, "https://api.app.example/api/company/get_product_category_tree_list", map).execute(new MyStringCallBack() {
            @Override
            public void success(String body) {
                super.success(body);
                JobCategoryBean data1 = null;
                try {
                    data1 = JsonUtils.parseObject(body, JobCategoryBean.class);
                    dataList = data1.getResult().getDataList();
                    parentAdapter.setNewData(dataList);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }


    private OnDialogSelectListener listener;

    public void setOnDialogSelectListener(OnDialogSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_publish_product_select;
    }

    public interface OnDialogSelectListener {
        void OnSelect(int position, String... content);
    }


    /**
     * Leaves the fields describing the first checked child in dataList order, or "0" and empty
     * names if none is checked. Each unchecked child resets the fields; a checked child records
     * its parent and itself, breaks the inner loop, and the flag ends the outer loop at the next
     * parent. With child 1 of parent 0 checked, child 0 resets, child 1 records, and the scan
     * stops.
     */
    private void getValue() {
        boolean flag = true;
        for (int i = 0; i < dataList.size(); i++) {
            if (!flag) {
                return;
            }
            List<JobCategoryBean.ResultBean.DataListBean.ChildListBean> childList = dataList.get(i).getChildList();
            for (int i2 = 0; i2 < childList.size(); i2++) {
                JobCategoryBean.ResultBean.DataListBean.ChildListBean bean = childList.get(i2);
                if (bean.isChecked()) {
                    first_category_id = dataList.get(i).getId();
                    second_category_id = bean.getId();
                    first_category_name = dataList.get(i).getTitle();
                    second_category_name = bean.getTitle();
                    flag = false;
                    break;

                } else {
                    first_category_id = "0";
                    second_category_id = "0";
                    first_category_name = "";
                    second_category_name = "";
                }
            }
        }
    }
}
