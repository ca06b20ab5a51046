/*
 * Drop-down filter panel for job listings with four sections (update time, salary, experience,
 * education), each a grid of checkboxes where one option at a time is meant to be picked. init
 * must be called first, because showPopDown uses that Activity to inflate views. The first
 * showPopDown builds the popup, fills the update-time options locally and requests the other three
 * option lists from the server. Each response replaces a list and refreshes the section list, and
 * the rebind builds a new grid for each section. Confirm gathers the checked keys, saves them to
 * FindWorkerBean and calls the listener with an empty string.
 */
package com.calrenex.yinbaohui.ui.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.EducationBean;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.FindWorkerBean;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class JobFilterPopupWindow {

    private Activity activity;
    private PopupWindow popupWindow;
    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    BaseQuickAdapter adapterChild1, adapterChild2, adapterChild3, adapterChild4;
    /**
     * dataList0 to dataList3 back sections 0 to 3 in sectionTitles order; only dataList0 is filled
     * locally.
     */
    List<EducationBean.ResultBean.DataListBean> dataList0 = new ArrayList<>();
    List<EducationBean.ResultBean.DataListBean> dataList1 = new ArrayList<>();
    List<EducationBean.ResultBean.DataListBean> dataList2 = new ArrayList<>();
    List<EducationBean.ResultBean.DataListBean> dataList3 = new ArrayList<>();
    /**
     * These defaults are kept when a section has no checked option: "1" for update time and "0"
     * for the others.
     */
    String refresh_time = "1";
    String salary = "0";
    String working_years = "0";
    String education = "0";

    /**
     * This must run before showPopDown, which inflates views with this activity.
     */
    public void init(Activity activity){
        this.activity = activity;
    }

    public void setOnPopupWindowListener(OnPopupWindowListener listener) {
        this.listener = listener;
    }

    private OnPopupWindowListener listener;

    /**
     * The index of each title is the section position that setData maps to a data list.
     */
    String[] sectionTitles = new String[]{"更新时间", "薪资待遇", "经验要求", "学历要求"};

    /**
     * Only the first call builds the popup and starts the requests; later calls show the same
     * popup again, so checked options persist between openings.
     */
    public void showPopDown(View anchorView) {
        if (popupWindow == null) {
            @SuppressLint("InflateParams") View popView = View.inflate(activity, R.layout.popup_job_select, null);
            recyclerView = popView.findViewById(R.id.recyclerView);
            ImageView imageView = popView.findViewById(R.id.confirm);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getValue must run before the save so the fields hold the current selection.
                    getValue();
                    FindWorkerBean.getBean()
                            .setRefresh_time(refresh_time)
                            .setSalary(salary)
                            .setWorking_years(working_years)
                            .setEducation(education)
                            .save();
                    if (listener != null) {
                        // An empty string marks a confirm, while a tap on a section title passes
                        // that title's text.
                        listener.select("");
                    }
                }
            });
            initList(recyclerView);
            // Update-time keys 1 to 3 are local; key 1 is also the default for refresh_time.
            dataList0.add(new EducationBean.ResultBean.DataListBean(1, "不限"));
            dataList0.add(new EducationBean.ResultBean.DataListBean(2, "一天"));
            dataList0.add(new EducationBean.ResultBean.DataListBean(3, "两天"));
            // The three requests complete in any order, and each response triggers its own refresh
            // of the section list.
            get_dict_detail_list("WorkingYears");
            get_dict_detail_list("EducationRange");
            get_dict_detail_list("SalaryRange");
            popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000000));
            // With focus set and outside touches turned off, the popup receives touch and key
            // input.
            popupWindow.setFocusable(true);
            popupWindow.showAsDropDown(anchorView);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        } else {
            popupWindow.showAsDropDown(anchorView);
        }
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
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * The outer list has one row per section title; each row holds its own grid of options.
     */
    private void initList(RecyclerView recyclerview) {
        recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RecyclerView.Adapter<FilterSectionHolder>() {
            @NonNull
            @Override
            public FilterSectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_job_select, parent, false);
                return new FilterSectionHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull final FilterSectionHolder holder, final int position) {
                holder.setData(position, sectionTitles.length);
            }

            @Override
            public int getItemCount() {
                return sectionTitles.length;
            }
        };
        recyclerview.setAdapter(adapter);
    }

    /**
     * A new four-column grid adapter is created on every bind and is backed directly by the given
     * list, so check flags are written into the shared data objects.
     */
    public BaseQuickAdapter initListChild(RecyclerView recyclerview, int positionParent, List<EducationBean.ResultBean.DataListBean> dataListBeanList) {
        BaseQuickAdapter<EducationBean.ResultBean.DataListBean, BaseViewHolder> adapter = new BaseQuickAdapter<EducationBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_job_select_child1) {
            @Override
            protected void convert(BaseViewHolder helper, EducationBean.ResultBean.DataListBean item) {
                CheckBox checkBox = helper.itemView.findViewById(R.id.text);
                checkBox.setText(item.getValue());
                // The box state is restored from the item's flag because grid cells are reused for
                // other items.
                if (item.isChecked()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int size = recyclerview.getChildCount();
                        int position = helper.getLayoutPosition();
                        for (int i = 0; i < size; i++) {
                            EducationBean.ResultBean.DataListBean info = dataListBeanList.get(i);
                            CheckBox item = recyclerview.getChildAt(i).findViewById(R.id.text);
                            if (i != position) {
                                item.setChecked(false);
                                info.setChecked(false);
                            } else {
                                info.setChecked(true);
                            }
                            info.setChecked(item.isChecked());
                            dataListBeanList.set(i, info);
                        }
                    }
                });
            }
        };
        recyclerview.setLayoutManager(new GridLayoutManager(activity, 4));
        adapter.setNewData(dataListBeanList);
        recyclerview.setAdapter(adapter);
        return adapter;
    }

    /**
     * Binds one section row: its title and its option grid.
     */
    class FilterSectionHolder extends RecyclerView.ViewHolder {

        TextView word_tv;
        RecyclerView recyclerview_child;

        public FilterSectionHolder(@NonNull View itemView) {
            super(itemView);
            word_tv = itemView.findViewById(R.id.word_tv);
            recyclerview_child = itemView.findViewById(R.id.recyclerview_child);
        }

        void setData(final int position, int size) {
            word_tv.setText(sectionTitles[position]);
            // Each rebind builds the grid from the list that the matching field holds now, which
            // is how lists replaced in get_dict_detail_list appear.
            switch (position) {
                case 0:
                    adapterChild1 = initListChild(recyclerview_child, position, dataList0);
                    break;
                case 1:
                    adapterChild2 = initListChild(recyclerview_child, position, dataList1);
                    break;
                case 2:
                    adapterChild3 = initListChild(recyclerview_child, position, dataList2);
                    break;
                case 3:
                    adapterChild4 = initListChild(recyclerview_child, position, dataList3);
                    break;
            }
            // A title tap reports that title and closes the popup without saving any selection.
            word_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String word = word_tv.getText().toString().trim();
                    if(listener != null){
                        listener.select(word);
                    }
                    int index = sectionTitles.length;
                    dismiss();
                }
            });

        }

    }

    /**
     * Maps each server dictionary type to its section list: SalaryRange to 1, WorkingYears to 2
     * and EducationRange to 3. The list reference is replaced, not filled, so checks made on the
     * old list are lost. A failed parse is only printed, and the list keeps its earlier contents,
     * which start out empty.
     */
    protected void get_dict_detail_list(String type) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("type", type);
        OkGoUtils.post(this, "https://api.app.example/api/common/get_dict_detail_list", map).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    EducationBean educationBean = JsonUtils.parseObject(s, EducationBean.class);
                    switch (type) {
                        case "SalaryRange":
                            dataList1 = educationBean.getResult().getDataList();
                            break;
                        case "WorkingYears":
                            dataList2 = educationBean.getResult().getDataList();
                            break;
                        case "EducationRange":
                            dataList3 = educationBean.getResult().getDataList();
                            break;
                    }
                    // Refreshing the outer list rebinds all sections, and each rebind creates a
                    // grid adapter over the new list.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public interface OnPopupWindowListener {
        void select(String content);
    }

    /**
     * For each section, the key of the first checked option is used, otherwise the default. For
     * example, if only "两天" (index 2) is checked, refresh_time is set to "1", "1" and then "3". An
     * empty list skips its loop, so that field keeps its previous value.
     */
    private void getValue() {
        for (int i = 0; i < dataList0.size(); i++) {
            if (dataList0.get(i).isChecked()) {
                refresh_time = dataList0.get(i).getKey() + "";
                break;
            }
            refresh_time = "1";
        }
        for (int i = 0; i < dataList1.size(); i++) {
            if (dataList1.get(i).isChecked()) {
                salary = dataList1.get(i).getKey() + "";
                break;
            }
            salary = "0";
        }
        for (int i = 0; i < dataList2.size(); i++) {
            if (dataList2.get(i).isChecked()) {
                working_years = dataList2.get(i).getKey() + "";
                break;
            }
            working_years = "0";
        }
        for (int i = 0; i < dataList3.size(); i++) {
            if (dataList3.get(i).isChecked()) {
                education = dataList3.get(i).getKey() + "";
                break;
            }
            education = "0";
        }
    }
}
