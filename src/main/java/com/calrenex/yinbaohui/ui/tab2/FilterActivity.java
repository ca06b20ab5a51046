/*
 * Shows four single-choice filter grids (refresh time, salary range, working years and education)
 * and hands the choice back through a saved FilterEvent. The refresh-time options are fixed here.
 * The other three are fetched from a dictionary endpoint by type and filled in as each response
 * arrives. Each grid preselects the item whose key matches the value stored in FilterEvent.
 * Confirm collects the checked keys, saves them, posts the event on EventBus under the tag
 * "filter" and closes the screen. Reset clears the saved filter and unchecks everything but leaves
 * the screen open.
 */
package com.calrenex.yinbaohui.ui.tab2;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.EducationBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.FilterEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.simple.eventbus.EventBus;

public class FilterActivity extends BaseActivity {


    /**
     * Each adapter pairs with the dataList and RecyclerView of the same number. The item click
     * lambdas read the dataList fields at click time, so they follow the lists that the network
     * callbacks later put in place.
     */
    BaseQuickAdapter adapter1, adapter2, adapter3, adapter4;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @BindView(R.id.recyclerview3)
    RecyclerView recyclerview3;
    @BindView(R.id.recyclerview4)
    RecyclerView recyclerview4;

    /**
     * These start empty, so a grid whose request fails or has not returned yet shows nothing and
     * contributes no value on confirm.
     */
    List<EducationBean.ResultBean.DataListBean> dataList1 = new ArrayList<>();
    List<EducationBean.ResultBean.DataListBean> dataList2 = new ArrayList<>();
    List<EducationBean.ResultBean.DataListBean> dataList3 = new ArrayList<>();
    List<EducationBean.ResultBean.DataListBean> dataList4 = new ArrayList<>();
    /**
     * These are the values written to FilterEvent on confirm; getValue falls back to these
     * defaults when a grid has items but none is checked.
     */
    String refresh_time = "-1",salary = "0",working_years = "0",education= "0";

    /**
     * Opens this screen through ARouter with no extras; the starting selection comes only from
     * FilterEvent.
     */
    public static void start(){
        ARouter.getInstance().build(ARouterPath.getFilterActivity()).navigation();
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setBackVisible();
        setTitle("筛选");

    }

    @Override
    protected void setListener() {

        // The adapters must exist before the requests go out, because each success callback hands
        // its list to adapter2, adapter3 or adapter4.
        initList1();
        initList2();
        initList3();
        initList4();

        // The three requests are independent and may complete in any order; each type string picks
        // its grid in the success switch.
        get_dict_detail_list("SalaryRange");
        get_dict_detail_list("WorkingYears");
        get_dict_detail_list("EducationRange");


    }

    private void initList1() {
        adapter1 = new BaseQuickAdapter<EducationBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_filter) {
            @Override
            protected void convert(BaseViewHolder helper, EducationBean.ResultBean.DataListBean item) {
                // convert runs on every rebind, so the style and the listener are refreshed each
                // time the adapter is notified.
                TextView view = helper.itemView.findViewById(R.id.text);
                itemBgSet(item, view);
                // The clicked position is read inside itemClickData at click time, not captured
                // here, so it follows the row's current layout position.
                view.setOnClickListener(v -> itemClickData(helper, dataList1, adapter1));
            }
        };
        // Three columns per row.
        recyclerview1.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview1.setAdapter(adapter1);
        dataList1 = new ArrayList<>();
        // Keys 1 to 3 are the values saved as refresh_time.
        dataList1.add(new EducationBean.ResultBean.DataListBean(1,"不限"));
        dataList1.add(new EducationBean.ResultBean.DataListBean(2,"一天"));
        dataList1.add(new EducationBean.ResultBean.DataListBean(3,"两天"));

        // This is a local variable; the field of the same name is set only by getValue. Example: a
        // saved "2" checks the second option, while a value such as "-1" matches no key and leaves
        // all three unchecked.
        String refresh_time = FilterEvent.getBean().getRefresh_time();

        for (int i = 0; i < dataList1.size(); i++) {
            if ((dataList1.get(i).getKey() + "").equals(refresh_time)){
                dataList1.get(i).setChecked(true);
            }else {
                dataList1.get(i).setChecked(false);
            }

        }
        adapter1.setNewData(dataList1);

    }

    private void initList2() {
        adapter2 = new BaseQuickAdapter<EducationBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_filter) {
            @Override
            protected void convert(BaseViewHolder helper, EducationBean.ResultBean.DataListBean item) {
                TextView view = helper.itemView.findViewById(R.id.text);
                itemBgSet(item, view);
                view.setOnClickListener(v -> itemClickData(helper, dataList2, adapter2));
            }
        };
        recyclerview2.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview2.setAdapter(adapter2);


    }

    private void initList3() {
        adapter3 = new BaseQuickAdapter<EducationBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_filter) {
            @Override
            protected void convert(BaseViewHolder helper, EducationBean.ResultBean.DataListBean item) {
                TextView view = helper.itemView.findViewById(R.id.text);
                itemBgSet(item, view);
                view.setOnClickListener(v -> itemClickData(helper, dataList3, adapter3));
            }
        };
        recyclerview3.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview3.setAdapter(adapter3);

    }

    private void initList4() {
        adapter4 = new BaseQuickAdapter<EducationBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_filter) {
            @Override
            protected void convert(BaseViewHolder helper, EducationBean.ResultBean.DataListBean item) {
                TextView view = helper.itemView.findViewById(R.id.text);
                itemBgSet(item, view);
                view.setOnClickListener(v -> itemClickData(helper, dataList4, adapter4));
            }
        };
        recyclerview4.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview4.setAdapter(adapter4);

    }




    //SalaryRange   WorkingYears    EducationRange
    protected void get_dict_detail_list(String type) {
        // The request carries only the dictionary type.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("type", type);
        OkGoUtils.post(this, "https://api.jobs.example/api/common/get_dict_detail_list", map).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);

                try {
                    // A parse failure or a missing result throws here and is caught below, so that
                    // grid stays as it was.
                    EducationBean bean = JsonUtils.parseObject(s, EducationBean.class);
                    switch (type){
                        case "SalaryRange":
                            // Replaces the list object that this grid's clicks and getValue work
                            // on.
                            dataList2 = bean.getResult().getDataList();
                            String salary = FilterEvent.getBean().getSalary();
                            setDataSelect(dataList2,adapter2,salary);
                            break;
                        case "WorkingYears":
                            dataList3 = bean.getResult().getDataList();
                            String working_years = FilterEvent.getBean().getWorking_years();
                            setDataSelect(dataList3,adapter3,working_years);
                            break;
                        case "EducationRange":
                            dataList4 = bean.getResult().getDataList();
                            String education = FilterEvent.getBean().getEducation();
                            setDataSelect(dataList4,adapter4,education);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.filter_confirm, R.id.filter_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter_confirm:
                // getValue must run first so the fields reflect the current checks rather than
                // stale values.
                getValue();
                FilterEvent bean = FilterEvent.getBean();
                Log.e("========", "==onViewClicked: refresh_time  + " + refresh_time);
                // The setters chain, so all four values are stored before save.
                bean.setRefresh_time(refresh_time)
                        .setSalary(salary)
                        .setWorking_years(working_years)
                        .setEducation(education)
                        .save();
                // Fetches the bean again after saving, so the posted object is whatever
                // FilterEvent.getBean now returns.
                bean = FilterEvent.getBean();

                // Subscribers registered for the "filter" tag receive the saved choice.
                EventBus.getDefault().post(bean,"filter");
                finish();
                break;
            case R.id.filter_reset:
                // Clears the stored filter at once without posting an event; pressing confirm
                // afterwards saves the defaults from getValue.
                FilterEvent.getBean().reset();
                resetListData(dataList1,dataList2,dataList3,dataList4);
                break;
        }
    }


    /**
     * Each loop takes the key of the first checked item as a string and stops. Every unchecked
     * item passed before it resets the field to its default, so a list with none checked ends on
     * the default. Example: salary keys 5, 6, 7 with 6 checked give "0" at i=0, then "6" at i=1,
     * then break. An empty list runs no iterations and keeps the field's prior value.
     */
    private void getValue() {
        for (int i = 0; i < dataList1.size(); i++) {
            if (dataList1.get(i).isChecked()) {
                refresh_time = dataList1.get(i).getKey() + "";
                break;
            } else {
                refresh_time = "-1";
            }
        }

        for (int i = 0; i < dataList2.size(); i++) {
            if (dataList2.get(i).isChecked()) {
                salary = dataList2.get(i).getKey() + "";
                break;
            } else {
                salary = "0";
            }
        }

        for (int i = 0; i < dataList3.size(); i++) {
            if (dataList3.get(i).isChecked()) {
                working_years = dataList3.get(i).getKey() + "";
                break;
            } else {
                working_years = "0";
            }
        }

        for (int i = 0; i < dataList4.size(); i++) {
            if (dataList4.get(i).isChecked()) {
                education = dataList4.get(i).getKey() + "";
                break;
            } else {
                education = "0";
            }
        }

    }

    /**
     * 重置列表
     */
    private void resetListData(List<EducationBean.ResultBean.DataListBean>...lists) {
        // Unchecks every item in each given list, then refreshes all four adapters whatever lists
        // were passed.
        for (List<EducationBean.ResultBean.DataListBean> list : lists) {
            for (int i = 0; i < list.size(); i++) {
                EducationBean.ResultBean.DataListBean dataListBean = list.get(i);
                dataListBean.setChecked(false);
            }
        }
        adapter1.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
        adapter3.notifyDataSetChanged();
        adapter4.notifyDataSetChanged();
    }

    /**
     * 设置checked，只有一个checked
     */
    private void itemClickData(BaseViewHolder helper, List<EducationBean.ResultBean.DataListBean> dataList, BaseQuickAdapter adapter) {
        // Toggles the clicked item and unchecks all the others, so at most one item per grid is
        // checked, and tapping the checked one leaves none. Example: with the second of three
        // checked, tapping the first leaves the first checked and the second unchecked.
        int position = helper.getLayoutPosition();

        EducationBean.ResultBean.DataListBean dataListBean = dataList.get(position);
        //先赋值当前的item
        dataListBean.setChecked(!dataListBean.isChecked());
        dataList.set(position, dataListBean);

        //除开position
        for (int i = 0; i < dataList.size(); i++) {
            if (i != position) {
                EducationBean.ResultBean.DataListBean dataListBean1 = dataList.get(i);
                dataListBean1.setChecked(false);
                dataList.set(i, dataListBean1);
            }
        }


        // Rebinds every row, so convert restyles each one through itemBgSet.
        adapter.notifyDataSetChanged();
    }

    private void itemBgSet(EducationBean.ResultBean.DataListBean item, TextView view) {
        // Checked items get the highlight text color and background, the others the plain pair;
        // the text always comes from the item's value.
        if (item.isChecked()) {
            view.setTextColor(Color.parseColor("#3f73fc"));
            view.setBackground(getResources().getDrawable(R.drawable.shape_company_category_b_));
        } else {
            view.setBackground(getResources().getDrawable(R.drawable.shape_company_category_b));
            view.setTextColor(Color.parseColor("#999999"));
        }
        view.setText(item.getValue());
    }

    /**
     * 设置数据是否选中
     */
    private void setDataSelect(List<EducationBean.ResultBean.DataListBean> dataList, BaseQuickAdapter adapter, String select) {
        // Compares each key, turned into a string, with the saved value. Example: a saved "3"
        // checks only the item with key 3, and no match leaves all unchecked.
        for (int i = 0; i < dataList.size(); i++) {
            if ((dataList.get(i).getKey()+"").equals(select)){
                dataList.get(i).setChecked(true);
            }else {
                dataList.get(i).setChecked(false);
            }
        }
        // setNewData swaps the adapter's data to this list and redraws the grid.
        adapter.setNewData(dataList);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
