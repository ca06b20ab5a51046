/*
 * Bottom-sheet picker that loads the jobs a company has published and shows them as a four-column
 * grid with single selection. The constructor sizes the window to full width and half the screen
 * height, then starts the request; its success handler replaces dataList and hands it to the grid
 * adapter. A tap clears every checked flag and checks the tapped job. Confirm reads the checked
 * job through getValue and passes its id to the listener. The chosen job's id and name are kept in
 * the second_category fields; nothing here ever changes the first_category fields.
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

public class SendResumeSelectFirstCategoryDialog extends ABSDialog {
    private Context context;
    private RecyclerView recyclerView;
    private OnDialogSelectListener listener;
    private List<JobCategoryBean.ResultBean.DataListBean> dataList = new ArrayList<>();
    private BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean, BaseViewHolder> adapter0;
    private String first_category_id = "0";
    private String second_category_id = "0";
    private String first_category_name = "";
    private String second_category_name = "";
    private String companyId = "";

    public SendResumeSelectFirstCategoryDialog(Context context, String companyId) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.companyId = companyId;
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Integer math: a 2340-pixel screen gives 2340 * 1 / 2 = 1170 pixels of height.
        lp.height = ScreenUtils.getScreenHeight(context) * 1 / 2;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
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
                if (listener != null) {
                    // "0" is the marker getValue leaves when no job is checked. When no listener
                    // is set, the tap does nothing at all.
                    if (second_category_id.equals("0")) {
                        ToastUtils.toast("请选择岗位");
                        return;
                    }
                    // Only the job id follows the fixed type 0, unlike the second-category picker,
                    // which sends four values.
                    listener.OnSelect(0, second_category_id);
                    dismiss();
                }
            }
        });
    }

    public void initList(RecyclerView shopListView) {
        adapter0 = new BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_job_select_first_category) {
            @Override
            protected void convert(BaseViewHolder helper, JobCategoryBean.ResultBean.DataListBean item) {
                TextView word_tv = helper.itemView.findViewById(R.id.word_tv);//1级
                // Cells are labelled with getJobName, while getValue reads getTitle for the name.
                word_tv.setText(item.getJobName());

                if (item.isChecked()) {
                    word_tv.setTextColor(Color.parseColor("#3f73fc"));
                    word_tv.setBackground(context.getResources().getDrawable(R.drawable.shape_company_category_b_));
                } else {
                    word_tv.setBackground(context.getResources().getDrawable(R.drawable.shape_company_category_b));
                    word_tv.setTextColor(Color.parseColor("#999999"));
                }
            }
        };
        shopListView.setLayoutManager(new GridLayoutManager(context, 4));
        shopListView.setAdapter(adapter0);
        adapter0.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                for (int x = 0; x < dataList.size(); x++) {
                    JobCategoryBean.ResultBean.DataListBean bean1 = dataList.get(x);
                    bean1.setChecked(false);
                }

                JobCategoryBean.ResultBean.DataListBean bean1 = dataList.get(i);
                bean1.setChecked(true);
                // Rebinds every cell so the previous selection loses its highlight.
                adapter0.notifyDataSetChanged();
            }
        });
    }

    protected void get_job_category_tree_list() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("company_id", companyId);
        // Sends the second_category_id key with a blank value alongside company_id. A parse
        // failure is printed and leaves the current list in place.
        treeMap.put("second_category_id", "");
        OkGoUtils.post(this, "https://api.recruit-app.example/api/job/get_company_publish_job", treeMap).execute(new MyStringCallBack() {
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
        // Stops at the first checked job. Unchecked jobs before it reset the fields, so with none
        // checked the result is "0" and a blank name. With an empty list the fields keep their
        // previous values.
        for (int x = 0; x < dataList.size(); x++) {
            JobCategoryBean.ResultBean.DataListBean bean = dataList.get(x);
            if (bean.isChecked()) {
                second_category_id = bean.getId();
                second_category_name = bean.getTitle();
                break;
            } else {
                second_category_id = "0";
                second_category_name = "";
            }
        }
    }

    public interface OnDialogSelectListener {
        void OnSelect(int type, String... id);
    }
}
