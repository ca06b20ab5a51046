/*
 * Shows a two-level job category picker. One request loads the category tree; the left list shows
 * first-level categories and the right two-column grid shows the children of the selected one.
 * When started with startForResult, picking a child posts the chosen first and second ids and
 * names on EventBus under the tag "keyWords" and closes; otherwise it opens CompanyListActivity
 * for that pair. Leaving by back posts the same kind of object with all four values empty. The
 * activity registers with EventBus in initData and unregisters in onDestroy.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.JobCategoryBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;

import java.util.List;
import java.util.TreeMap;

import org.simple.eventbus.EventBus;

public class JobCategoryActivity extends BaseActivity {

    @BindView(R.id.recyclerview_left)
    RecyclerView recyclerviewLeft;
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;


    /**
     * Current selection: ids start as "0" and names as empty until the tree loads or a row is
     * clicked. These are the values posted or passed on.
     */
    String first_category_id = "0";
    String second_category_id = "0";
    String first_category_name = "";
    String second_category_name = "";

    /**
     * Launches through ARouter; the flag travels as an intent extra and the generated injector
     * reads it back into startForResult.
     */
    public static void start(boolean startForResult) {
        ARouter.getInstance().build(ARouterPath.getJobCategoryActivity())
                .withBoolean("startForResult", startForResult)
                .navigation();
    }

    /**
     * True returns a pick over EventBus and closes the screen; false makes a pick open the company
     * list.
     */
    @Autowired
    boolean startForResult = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_category;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // The title-bar back button posts the cleared selection before finishing, the same post
        // the system back key triggers in onBackPressed.
        setBackVisible().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPressed();
                finish();
            }
        });
        setTitle("岗位分类");
    }


    @Override
    public void onBackPressed() {
        // The cleared selection is posted after super handles the back press, so both ways out
        // report an empty pick.
        super.onBackPressed();
        backPressed();
    }

    private void backPressed() {
        // A fresh bean with all four fields set to empty strings is what "keyWords" subscribers
        // receive when the user leaves without picking.
        LoginBean.ResultBean clearResultBean = new LoginBean.ResultBean();
        clearResultBean.setFirstCategorySelectId("");
        clearResultBean.setFirstCategorySelectName("");
        clearResultBean.setSecondCategorySelectId("");
        clearResultBean.setSecondCategorySelectName("");
        EventBus.getDefault().post(clearResultBean, "keyWords");
    }

    @Override
    protected void setListener() {
        // Both adapters must exist before the request starts, because its success callback fills
        // adapter1 and adapter2.
        initList(recyclerviewLeft, R.layout.item_company_category_left);
        initList2(recyclerviewRight, R.layout.item_company_category_right);
        get_job_category_tree_list();
    }


    BaseQuickAdapter adapter1;
    /**
     * Position of the highlighted left row; convert checks it so rows rebound while scrolling keep
     * the right style. It starts at 0, matching the first category the load preselects.
     */
    int leftSelected = 0;

    public void initList(RecyclerView recyclerView, int layoutId) {
        adapter1 = new BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean, BaseViewHolder>(layoutId) {
            @Override
            protected void convert(BaseViewHolder helper, JobCategoryBean.ResultBean.DataListBean item) {
                TextView word = helper.itemView.findViewById(R.id.worda);
                word.setText(item.getTitle());
                // The selected row gets the selected style on bind. Row 0 is selected by default
                // after loading.
                if (helper.getLayoutPosition() == leftSelected) {
                    word.setBackground(getResources().getDrawable(R.drawable.shape_company_category_2));
                    word.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    word.setBackground(getResources().getDrawable(R.drawable.shape_company_category));
                    word.setTextColor(Color.parseColor("#666666"));
                }
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: clicking row 2 takes item 2's id and title as the first-level choice
                // and swaps the grid to its children. It then clears the highlight on attached
                // rows, highlights the clicked view and stores 2 in leftSelected.
                JobCategoryBean.ResultBean.DataListBean dataListBean = (JobCategoryBean.ResultBean.DataListBean) adapter.getData().get(position);
                first_category_id = dataListBean.getId();
                first_category_name = dataListBean.getTitle();
                adapter2.setNewData(dataListBean.getChildList());
                // getChildCount covers only attached rows; rows bound later are styled by convert
                // through leftSelected.
                for (int i = 0; i < recyclerviewLeft.getChildCount(); i++) {
                    View view2 = recyclerviewLeft.getChildAt(i);
                    TextView word = view2.findViewById(R.id.worda);
                    word.setBackground(getResources().getDrawable(R.drawable.shape_company_category));
                    word.setTextColor(Color.parseColor("#666666"));
                }
                leftSelected = position;
                TextView word = view.findViewById(R.id.worda);
                word.setBackground(getResources().getDrawable(R.drawable.shape_company_category_2));
                word.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });
        recyclerView.setAdapter(adapter1);
    }

    BaseQuickAdapter adapter2;

    public void initList2(RecyclerView recyclerView, int layoutId) {
        adapter2 = new BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean.ChildListBean, BaseViewHolder>(layoutId) {
            @Override
            protected void convert(BaseViewHolder helper, JobCategoryBean.ResultBean.DataListBean.ChildListBean item) {
                TextView word = helper.itemView.findViewById(R.id.word2);
                word.setText(item.getTitle());
            }
        };
        // Two cells per row for the second-level categories.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Resets the style of every attached grid cell, then highlights the tapped one.
                for (int i = 0; i < recyclerviewRight.getChildCount(); i++) {
                    View view2 = recyclerviewRight.getChildAt(i);
                    TextView word = view2.findViewById(R.id.word2);
                    word.setBackground(getResources().getDrawable(R.drawable.shape_company_category_b));
                    word.setTextColor(Color.parseColor("#999999"));
                }
                TextView word = view.findViewById(R.id.word2);
                word.setBackground(getResources().getDrawable(R.drawable.shape_company_category_b_));
                word.setTextColor(Color.parseColor("#3f73fc"));


                JobCategoryBean.ResultBean.DataListBean.ChildListBean dataListBean = (JobCategoryBean.ResultBean.DataListBean.ChildListBean) adapter.getData().get(position);
                second_category_id = dataListBean.getId();
                second_category_name = dataListBean.getTitle();

                // The post pairs the first-level values from the last left click (or the initial
                // load) with this child's id and name.
                if (startForResult) {
                    LoginBean.ResultBean selectResultBean = new LoginBean.ResultBean();
                    selectResultBean.setFirstCategorySelectId(first_category_id);
                    selectResultBean.setFirstCategorySelectName(first_category_name);
                    selectResultBean.setSecondCategorySelectId(second_category_id);
                    selectResultBean.setSecondCategorySelectName(second_category_name);
                    EventBus.getDefault().post(selectResultBean, "keyWords");
                    finish();
                } else {
                    CompanyListActivity.start(first_category_id, second_category_id, dataListBean.getTitle());
                }
            }
        });
    }


    protected void get_job_category_tree_list() {
        // Empty parameter map, so the request carries no fields.
        TreeMap<String, String> treeMap = new TreeMap<>();
        OkGoUtils.post(this, "https://api.jobboard.example/api/job/get_job_category_tree_list", treeMap).execute(new MyStringCallBack() {
            @Override
            public void success(String json) {
                super.success(json);
                try {
                    // A parse failure, a null result or an empty list (list.get(0) throws) lands
                    // in the catch and is only logged. With an empty list, adapter1 has already
                    // been given it while the grid keeps its earlier data.
                    JobCategoryBean jsonBean = JsonUtils.parseObject(json, JobCategoryBean.class);
                    List<JobCategoryBean.ResultBean.DataListBean> list = jsonBean.getResult().getDataList();
                    adapter1.setNewData(list);
                    // Preselects the first category so the grid fills without a click, consistent
                    // with leftSelected starting at 0.
                    JobCategoryBean.ResultBean.DataListBean dataListBean = list.get(0);
                    first_category_id = dataListBean.getId();
                    first_category_name = dataListBean.getTitle();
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
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }

}
