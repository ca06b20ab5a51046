/*
 * Lets the user pick up to three cities from a province and city list fetched from the server, and
 * on the right title button posts the picks as JSON on EventBus under the tag "selected_city",
 * then closes. Three lists work together: provinces on the left with one row checked, that
 * province's cities in a flex grid on the right, and the current picks in a horizontal strip. The
 * activity shares three pieces of state among them. dataList holds the provinces and their checked
 * flags. dataListSelect holds the picks and decides which city boxes are ticked. province is the
 * name of the checked province, recorded while its row is bound and used to label a new pick as
 * "province city".
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.ProvinceCityBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.simple.eventbus.EventBus;

public class SelectCitysActivity extends BaseActivity {
    @BindView(R.id.recyclerview_left)
    RecyclerView recyclerviewLeft;
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;
    @BindView(R.id.recyclerView_selected)
    RecyclerView recyclerView_selected;

    /**
     * adapter shows provinces, adapter2 shows the cities of the checked province, and adapter3
     * shows the picked cities.
     */
    BaseQuickAdapter adapter,adapter2,adapter3;
    /**
     * Province rows in the same order as adapter positions, so the left click handler can index it
     * by position; the fetch replaces the whole list.
     */
    List<ProvinceCityBean.ResultBean.DataListBean> dataList = new ArrayList<>();
    /**
     * Picked cities, capped at three by the city click handler; its JSON form is what the confirm
     * button posts.
     */
    List<ProvinceCityBean.ResultBean.DataListBean.ChildListBean> dataListSelect = new ArrayList<>();
    /**
     * Empty until a checked province row has been bound at least once.
     */
    private String province ="";


    public static void start(){
        ARouter.getInstance()
                .build(ARouterPath.getSelectCitysActivity())
                .navigation();
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setBackVisible();
        setTitleRight("确定").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty pick list is sent as "[]", so listeners still receive a post when
                // nothing was chosen.
                String s = new Gson().toJson(dataListSelect);
                EventBus.getDefault().post(s, "selected_city");
                finish();
            }
        });
        setTitle("意向城市");
        // The adapters are built here because the fetch's success handler calls adapter and
        // adapter2 directly.
        initList(recyclerviewLeft);
        initList2(recyclerviewRight);
        initList3(recyclerView_selected);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_citys;
    }

    @Override
    protected void setListener() {
        get_province_city_list();


    }

    public void initList3(RecyclerView recyclerview) {
        adapter3 = new BaseQuickAdapter<ProvinceCityBean.ResultBean.DataListBean.ChildListBean, BaseViewHolder>(R.layout.item_select_citys) {
            @Override
            protected void convert(BaseViewHolder helper, ProvinceCityBean.ResultBean.DataListBean.ChildListBean bean) {
                TextView word2 = helper.itemView.findViewById(R.id.text);
                ImageView del = helper.itemView.findViewById(R.id.del);
                word2.setText(bean.getAreaName());
                // Registering del as a child view routes taps on it to the
                // OnItemChildClickListener below instead of the row click.
                helper.addOnClickListener(R.id.del);
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerview.setAdapter(adapter3);
        adapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("========", "==onCheckedChanged:  remove22 + ");
                // The pick at this position is removed from the strip, and the city grid is
                // re-bound so each check box is worked out again against dataListSelect.
                adapter3.remove(position);
                adapter2.notifyDataSetChanged();
            }
        });
    }

    public void initList(RecyclerView recyclerview) {
        adapter = new BaseQuickAdapter<ProvinceCityBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_company_category_left) {
            @Override
            protected void convert(BaseViewHolder helper, ProvinceCityBean.ResultBean.DataListBean bean) {
                TextView word = helper.itemView.findViewById(R.id.worda);
                word.setText(bean.getAreaName());
                // Binding the checked row is what sets province, so province follows whichever row
                // was last bound while checked.
                if (bean.isChecked()) {
                    province = bean.getAreaName();
                    word.setBackground(getResources().getDrawable(R.drawable.shape_company_category_2));
                    word.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    word.setBackground(getResources().getDrawable(R.drawable.shape_company_category));
                    word.setTextColor(Color.parseColor("#666666"));
                }
            }
        };

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking a province shows its cities on the right and leaves only the clicked
                // row checked. For example, tapping position 2 of 5 sets index 2 to true and
                // indexes 0, 1, 3 and 4 to false, and then the list is re-bound so the colours
                // follow.
                ProvinceCityBean.ResultBean.DataListBean dataListBean = dataList.get(position);
                adapter2.setNewData(dataListBean.getChildList());
                for (int i = 0; i < dataList.size(); i++) {
                    ProvinceCityBean.ResultBean.DataListBean mDataListBean = dataList.get(i);
                    if (position == i) {
                        mDataListBean.setChecked(true);
                    } else {
                        mDataListBean.setChecked(false);
                    }
                }
                adapter.setNewData(dataList);

            }
        });

    }

    /**
     * City grid in a flex layout. A check box stays ticked while its city is among the picks.
     */
    public void initList2(RecyclerView recyclerview) {
        adapter2 = new BaseQuickAdapter<ProvinceCityBean.ResultBean.DataListBean.ChildListBean, BaseViewHolder>(R.layout.item_company_category_right2) {
            @Override
            protected void convert(BaseViewHolder helper, ProvinceCityBean.ResultBean.DataListBean.ChildListBean bean) {
                CheckBox mWord2 = helper.itemView.findViewById(R.id.word2);
                mWord2.setText(bean.getAreaName());
                // Views are recycled, so the box is cleared first and re-ticked only when
                // this city is one of the picked cities.
                mWord2.setChecked(false);
                for (int i = 0; i < dataListSelect.size(); i++) {
                    ProvinceCityBean.ResultBean.DataListBean.ChildListBean bean1 = dataListSelect.get(i);
                    if (bean1.equals(bean)) {
                        mWord2.setChecked(true);
                        break;
                    }
                }
                helper.addOnClickListener(R.id.word2);
                // By the time a CheckBox's click listener runs, the box has already toggled, so
                // isChecked() gives the state the user just chose.
                mWord2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mWord2.isChecked()) {
                            // With three picks already made, a fourth tick is undone at once and
                            // nothing is added.
                            if (dataListSelect.size()==3){
                                mWord2.setChecked(false);
                                return;
                            }
                            // The contains check keeps a city from being added twice. The label is
                            // built from the province currently recorded, for example "X Y" for
                            // province X and city Y.
                            if (!dataListSelect.contains(bean)) {
                                bean.setProvinceCity(province + " " + bean.getAreaName());
                                dataListSelect.add(bean);
                            }
                        } else {
                            Log.e("========", "==onCheckedChanged:  remove11 + ");
                            dataListSelect.remove(bean);
                        }
                        // After any add or remove, the strip is handed dataListSelect again so it
                        // shows the current picks.
                        adapter3.setNewData(dataListSelect);
                    }
                });
            }
        };
        // The flexbox manager lets city boxes wrap onto new lines as widths allow.
        recyclerview.setLayoutManager(new FlexboxLayoutManager(this));
        recyclerview.setAdapter(adapter2);
    }


    /**
     * 获取省市列表
     */
    protected void get_province_city_list() {
        // The request sends no parameters.
        TreeMap<String, String> map = new TreeMap<>();
        OkGoUtils.post(this, "https://api.example/api/common/get_province_city_list", map)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String s) {
                        super.success(s);
                        try {
                            ProvinceCityBean bean = JsonUtils.parseObject(s, ProvinceCityBean.class);
                            // An empty province list makes get(0) throw, and a missing result
                            // throws on the call to getDataList(). Either exception is caught
                            // here, so both lists keep their previous contents.
                            dataList = bean.getResult().getDataList();
                            // The first province starts out checked and its cities fill the grid,
                            // which matches the state the left click handler would set for
                            // position 0.
                            dataList.get(0).setChecked(true);
                            adapter.setNewData(dataList);
                            ProvinceCityBean.ResultBean.DataListBean dataListBean = dataList.get(0);
                            adapter2.setNewData(dataListBean.getChildList());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the activity stops receiving events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
