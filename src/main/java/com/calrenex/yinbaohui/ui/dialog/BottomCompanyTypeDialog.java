/*
 * Lets the user pick company categories from a two-level tree in a bottom sheet and returns the
 * chosen groups and items to a listener. On creation it copies the preset ids and names from the
 * given result. It then builds a vertical list of groups, each holding a four-column grid of
 * items, and posts a request for the category tree. When the response arrives, dataList is
 * replaced and items whose titles appear in the preset name string are checked. Item taps toggle
 * the checked flag in dataList and rebind the whole list. Confirm walks dataList to collect the
 * checked items and their groups into a SelectBean.
 */
package com.calrenex.yinbaohui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.CompanyInfoBean;
import com.calrenex.yinbaohui.bean.JobCategoryBean;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.widget.DisplayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public class BottomCompanyTypeDialog extends Dialog {
    private OnDialogClickListener listener;
    private Context mContext;
    /**
     * Holds only the grid adapter created most recently, since initList2 replaces it for every
     * bound group row.
     */
    BaseQuickAdapter childAdapter;
    /**
     * Optional preset; when it is null the four preset strings below stay empty and nothing starts
     * checked.
     */
    CompanyInfoBean.ResultBean result;

    public BottomCompanyTypeDialog(Context context, CompanyInfoBean.ResultBean result, int theme) {
        super(context, theme);
        mContext = context;
        this.result = result;
        init();
    }

    /**
     * Output lists that getValue refills on every confirm and that are handed to SelectBean as
     * they are, so the bean shares them with the dialog.
     */
    List<String> first_category_idsL = new ArrayList<>();
    List<String> second_category_idsL = new ArrayList<>();
    List<String> first_category_nameL = new ArrayList<>();
    List<String> second_category_nameL = new ArrayList<>();
    BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean, BaseViewHolder> categoryAdapter;
    /**
     * Group list from the server; it holds every item's checked flag and is the only source
     * getValue reads.
     */
    List<JobCategoryBean.ResultBean.DataListBean> dataList = new ArrayList<>();
    String first_category_ids = "";
    String first_category = "";
    String second_category_ids = "";
    /**
     * Preset item names joined by space, pipe, space; the split calls break the string on that
     * separator, so "Retail | Finance" gives the two names Retail and Finance.
     */
    String second_category = "";


    /**
     * Reads the preset before building the list, because both the grid binding and the response
     * handler check item titles against second_category. Each call builds a new view and starts a
     * new request.
     */
    private View init() {
        if (result != null) {
            first_category_ids = result.getFirstCategoryIds();
            first_category = result.getFirstCategoryNames();
            second_category_ids = result.getSecondCategoryIds();
            second_category = result.getSecondCategoryNames();
        }
        View view = View.inflate(mContext, R.layout.dialog_bottom_company_type, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        initList(recyclerView);
        get_job_category_tree_list();
        RoundTextView cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        RoundTextView confirm = view.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirm();
            }
        });
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    /**
     * Shows at full display width and five sixths of the display height, pinned to the bottom; a
     * 2400-pixel-tall display gives a 2000-pixel sheet. Nothing happens when the dialog is already
     * visible.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = DisplayUtils.getDisplayWidth(mContext);
            layoutParams.height = DisplayUtils.getDisplayHeight(mContext) * 5 / 6;
            getWindow().setAttributes(layoutParams);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public static BottomCompanyTypeDialog show(Context context, CompanyInfoBean.ResultBean result, OnDialogClickListener listener) {
        BottomCompanyTypeDialog centerConfirmDialog = new BottomCompanyTypeDialog(context, result, R.style.BottomDialogStyle);
        centerConfirmDialog.setListener(listener);
        centerConfirmDialog.showDialog();
        return centerConfirmDialog;
    }

    public interface OnDialogClickListener {
        void select(SelectBean selectBean);
    }

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each group row binds its title and then a nested grid of that group's items. It passes the
     * row position so item clicks can find the group in dataList.
     */
    public void initList(RecyclerView recyclerView) {
        categoryAdapter = new BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_job_select) {
            @Override
            protected void convert(BaseViewHolder holder, JobCategoryBean.ResultBean.DataListBean item) {
                TextView word_tv = holder.itemView.findViewById(R.id.word_tv);
                RecyclerView recyclerview_child = holder.itemView.findViewById(R.id.recyclerview_child);
                word_tv.setText(item.getTitle());
                initList2(recyclerview_child, item, holder.getLayoutPosition());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(categoryAdapter);
    }

    public void initList2(RecyclerView recyclerView, JobCategoryBean.ResultBean.DataListBean dataListBean, int layoutPosition) {
        childAdapter = new BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean.ChildListBean, BaseViewHolder>(R.layout.item_job_select_child2) {
            @Override
            protected void convert(BaseViewHolder holder, JobCategoryBean.ResultBean.DataListBean.ChildListBean item) {
                TextView text = holder.itemView.findViewById(R.id.text);
                text.setText(item.getTitleFormat());
                String title = item.getTitle();
                String[] split = second_category.split(" \\| ");
                List<String> integers = new ArrayList<>();
                Collections.addAll(integers, split);
                // An item shows as selected if its flag is set or its title is in the preset
                // string. In the second case the flag is also written back into dataList at the
                // group and item positions, so getValue sees it later.
                if (item.isChecked() || integers.contains(title)) {
                    int layoutPosition1 = holder.getLayoutPosition();
                    dataList.get(layoutPosition).getChildList().get(layoutPosition1).setChecked(true);
                    text.setTextColor(Color.parseColor("#3f73fc"));
                    text.setBackground(mContext.getResources().getDrawable(R.drawable.shape_company_category_b_));
                } else {
                    text.setBackground(mContext.getResources().getDrawable(R.drawable.shape_company_category_b));
                    text.setTextColor(Color.parseColor("#999999"));
                }
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        childAdapter.setNewData(dataListBean.getChildList());
        recyclerView.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int childLayoutPosition) {
                // Clearing the preset string means that from the first tap on only the checked
                // flags decide highlighting, so a preset item can be unselected.
                second_category = "";
                // Scans every group and item but toggles only the one whose group index equals
                // this grid's row position and whose index equals the tapped position, for example
                // group 1, item 2.
                for (int i = 0; i < dataList.size(); i++) {
                    List<JobCategoryBean.ResultBean.DataListBean.ChildListBean> childList = dataList.get(i).getChildList();
                    for (int i1 = 0; i1 < childList.size(); i1++) {
                        JobCategoryBean.ResultBean.DataListBean.ChildListBean childListBean = childList.get(i1);
                        if (i == layoutPosition && i1 == childLayoutPosition) {
                            if (childListBean.isChecked()) {
                                childListBean.setChecked(false);
                            } else {
                                childListBean.setChecked(true);
                            }
                        }
                    }
                }
                // Rebinding the group list rebuilds every nested grid so the new highlight is
                // drawn.
                categoryAdapter.setNewData(dataList);
            }
        });
    }


    protected void get_job_category_tree_list() {
        // Posts an empty parameter map; the response is parsed as the whole category tree.
        OkGoUtils.post(BottomCompanyTypeDialog.this, "https://api.jobportal.example/api/company/get_company_category_treelist", new TreeMap<>())
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String response) {
                        super.success(response);
                        try {
                            JobCategoryBean jobCategoryBean = JsonUtils.parseObject(response, JobCategoryBean.class);
                            // Replaces the whole group list, so flags set on the previous list are
                            // not carried over; the preset names are then applied again as checked
                            // flags.
                            dataList = jobCategoryBean.getResult().getDataList();
                            List<String> preset = new ArrayList<>();
                            Collections.addAll(preset, second_category.split(" \\| "));
                            for (JobCategoryBean.ResultBean.DataListBean group : dataList) {
                                for (JobCategoryBean.ResultBean.DataListBean.ChildListBean child : group.getChildList()) {
                                    if (preset.contains(child.getTitle())) {
                                        child.setChecked(true);
                                    }
                                }
                            }
                            categoryAdapter.setNewData(dataList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Does nothing while no listener is set, leaving the dialog open; otherwise it collects the
     * selection, reports it and closes.
     */
    private void confirm() {
        if (listener != null) {
            getValue();
            SelectBean selectBean = new SelectBean(first_category_idsL, second_category_idsL, first_category_nameL, second_category_nameL);
            listener.select(selectBean);
            dismiss();
        }
    }

    /**
     * A group is added once however many of its items are checked, while items are added one per
     * checked item in tree order. For example, group A (id 1) with checked items a and b, plus
     * group B with none, gives first ids [1] and first names [A], followed by the second ids and
     * names for a, then b.
     */
    private void getValue() {
        first_category_idsL.clear();
        second_category_idsL.clear();
        first_category_nameL.clear();
        second_category_nameL.clear();
        for (int i = 0; i < dataList.size(); i++) {
            List<JobCategoryBean.ResultBean.DataListBean.ChildListBean> childList = dataList.get(i).getChildList();
            for (int i1 = 0; i1 < childList.size(); i1++) {
                JobCategoryBean.ResultBean.DataListBean.ChildListBean childListBean = childList.get(i1);
                if (childListBean.isChecked()) {
                    String id = dataList.get(i).getId();
                    if (!first_category_idsL.contains(id)) {
                        first_category_idsL.add(id);
                    }
                    String title1 = dataList.get(i).getTitle();
                    if (!first_category_nameL.contains(title1)) {
                        first_category_nameL.add(title1);
                    }
                    second_category_idsL.add(childListBean.getId());
                    second_category_nameL.add(childListBean.getTitle());
                }
            }
        }
    }


    /**
     * Carries the four selection lists; the constructor keeps the references it is given, so the
     * dialog's next getValue would change a bean made earlier.
     */
    public static class SelectBean {
        List<String> first_category_ids, second_category_ids, first_category_names, second_category_names;

        public SelectBean(List<String> first_category_ids, List<String> second_category_ids, List<String> first_category_names, List<String> second_category_names) {
            this.first_category_ids = first_category_ids;
            this.second_category_ids = second_category_ids;
            this.first_category_names = first_category_names;
            this.second_category_names = second_category_names;
        }

        public List<String> getFirst_category_ids() {
            return first_category_ids;
        }

        public void setFirst_category_ids(List<String> first_category_ids) {
            this.first_category_ids = first_category_ids;
        }

        public List<String> getSecond_category_ids() {
            return second_category_ids;
        }

        public void setSecond_category_ids(List<String> second_category_ids) {
            this.second_category_ids = second_category_ids;
        }

        public List<String> getFirst_category_names() {
            return first_category_names;
        }

        public void setFirst_category_names(List<String> first_category_names) {
            this.first_category_names = first_category_names;
        }

        public List<String> getSecond_category_names() {
            return second_category_names;
        }

        public void setSecond_category_names(List<String> second_category_names) {
            this.second_category_names = second_category_names;
        }
    }
}
