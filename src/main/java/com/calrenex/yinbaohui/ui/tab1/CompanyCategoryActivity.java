/*
 * Shows a two-level industry category picker: first-level categories in a vertical list on the
 * left and the chosen one's child categories in a two-column grid on the right. setListener builds
 * both adapters and then posts a request for the category tree. The response fills the left list,
 * preselects its first entry and shows that entry's children on the right. Tapping a left row
 * switches the grid. Tapping a grid cell either posts the chosen pair on the "keyWords" EventBus
 * tag and closes, or opens CompanyListActivity, depending on startForResult. Leaving with back
 * posts an object with blank category fields on the same tag instead.
 */
package com.calrenex.yinbaohui.ui.tab1;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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

/**
 * 行业树状结构选择
 */
public class CompanyCategoryActivity extends BaseActivity {
    /**
     * The extra key must match the one the autowiring injector reads back into the startForResult
     * field.
     */
    public static void start(boolean startForResult) {
        ARouter.getInstance().build(ARouterPath.getCompanyCategoryActivity()).
                withBoolean("startForResult", startForResult).navigation();
    }

    /**
     * No extra is passed, so startForResult stays false and tapping a child category opens the
     * company list instead of returning.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getCompanyCategoryActivity()).navigation();
    }

    @BindView(R.id.recyclerview_left)
    RecyclerView recyclerviewLeft;
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;
    /**
     * The selected ids start as "0" until the tree loads. convert compares them with each item's
     * id to choose the selected or plain style.
     */
    String first_category_id = "0";
    String second_category_id = "0";
    /**
     * The names travel with the ids when a child category is picked, in the posted result or as
     * the company list argument.
     */
    String first_category_name = "";
    String second_category_name = "";
    /**
     * adapter1 feeds the left list and adapter2 the right grid. Both are assigned in setListener
     * before the request is sent, because the response callback fills them.
     */
    BaseQuickAdapter adapter1, adapter2;
    /**
     * The autowiring injector overwrites this with the intent extra when one is present.
     */
    boolean startForResult = false;//如果是true 的话，选中后直接返回

    @Override
    protected void initData() {
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // The toolbar back button posts the cleared selection before finishing, matching what
        // system back does.
        setBackVisible().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPressed();
                finish();
            }
        });
        setTitle("企业分类");
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, and the blank selection is posted afterwards.
        super.onBackPressed();
        backPressed();
    }

    /**
     * Posts a ResultBean whose four plain category fields are empty strings under "keyWords".
     * These are different setters from the ...Select... ones used when a child category is chosen.
     */
    private void backPressed() {
        LoginBean.ResultBean clearResultBean = new LoginBean.ResultBean();
        clearResultBean.setFirstCategoryId("");
        clearResultBean.setFirstCategoryName("");
        clearResultBean.setSecondCategoryId("");
        clearResultBean.setSecondCategoryName("");
        EventBus.getDefault().post(clearResultBean, "keyWords");
    }

    @Override
    protected void setListener() {
        // Both adapters must exist before the request starts at the next step, since its callback
        // calls setNewData on them.
        initList(recyclerviewLeft, R.layout.item_company_category_left);
        initList2(recyclerviewRight, R.layout.item_company_category_right);
        get_company_category_treelist();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_category;
    }

    /**
     * Builds the left list of first-level categories using the given item layout.
     */
    public void initList(RecyclerView view, int item_company_category_left) {
        adapter1 = new BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean, BaseViewHolder>(item_company_category_left) {
            @Override
            protected void convert(BaseViewHolder helper, JobCategoryBean.ResultBean.DataListBean item) {
                TextView textView = helper.itemView.findViewById(R.id.worda);
                textView.setText(item.getTitle());
                // The row of the current first category is highlighted; the first category is
                // auto-selected once the tree loads.
                if (first_category_id.equals(item.getId())) {
                    textView.setBackground(getResources().getDrawable(R.drawable.shape_company_category_2));
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    textView.setBackground(getResources().getDrawable(R.drawable.shape_company_category));
                    textView.setTextColor(Color.parseColor("#666666"));
                }
            }
        };
        view.setLayoutManager(new LinearLayoutManager(mContext));
        // Records the tapped category and replaces the grid with its children. It then resets
        // every currently attached row to the plain style and marks the tapped row. Rows bound
        // later take their style from first_category_id in convert.
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobCategoryBean.ResultBean.DataListBean parentListBean = (JobCategoryBean.ResultBean.DataListBean) adapter.getData().get(position);
                first_category_id = parentListBean.getId();
                first_category_name = parentListBean.getTitle();
                adapter2.setNewData(parentListBean.getChildList());
                for (int i = 0; i < recyclerviewLeft.getChildCount(); i++) {
                    TextView textView = recyclerviewLeft.getChildAt(i).findViewById(R.id.worda);
                    textView.setBackground(getResources().getDrawable(R.drawable.shape_company_category));
                    textView.setTextColor(Color.parseColor("#666666"));
                }
                TextView textView = view.findViewById(R.id.worda);
                textView.setBackground(getResources().getDrawable(R.drawable.shape_company_category_2));
                textView.setTextColor(Color.parseColor("#FFFFFF"));

            }
        });
        view.setAdapter(adapter1);
    }

    /**
     * Builds the two-column grid of child categories. setListener passes the right-side item
     * layout here despite the parameter's name.
     */
    public void initList2(RecyclerView view, int item_company_category_left) {
        adapter2 = new BaseQuickAdapter<JobCategoryBean.ResultBean.DataListBean.ChildListBean, BaseViewHolder>(item_company_category_left) {
            @Override
            protected void convert(BaseViewHolder helper, JobCategoryBean.ResultBean.DataListBean.ChildListBean item) {
                TextView textView = helper.itemView.findViewById(R.id.word2);
                textView.setText(item.getTitle());
                if (second_category_id.equals(item.getId())) {
                    textView.setBackground(getResources().getDrawable(R.drawable.shape_company_category_b_));
                    textView.setTextColor(Color.parseColor("#3f73fc"));
                } else {
                    textView.setBackground(getResources().getDrawable(R.drawable.shape_company_category_b));
                    textView.setTextColor(Color.parseColor("#999999"));
                }
            }
        };
        view.setLayoutManager(new GridLayoutManager(this, 2));
        view.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same restyling as the left list: attached cells are reset and the tapped cell is
                // marked. Cells bound later follow second_category_id.
                for (int i = 0; i < recyclerviewRight.getChildCount(); i++) {
                    TextView textView = recyclerviewRight.getChildAt(i).findViewById(R.id.word2);
                    textView.setBackground(getResources().getDrawable(R.drawable.shape_company_category_b));
                    textView.setTextColor(Color.parseColor("#999999"));
                }
                TextView textView = view.findViewById(R.id.word2);
                textView.setBackground(getResources().getDrawable(R.drawable.shape_company_category_b_));
                textView.setTextColor(Color.parseColor("#3f73fc"));
                JobCategoryBean.ResultBean.DataListBean.ChildListBean childListBean = (JobCategoryBean.ResultBean.DataListBean.ChildListBean) adapter.getData().get(position);
                second_category_id = childListBean.getId();
                second_category_name = childListBean.getTitle();
                // When true, the choice is posted through the ...Select... fields and the activity
                // closes. Otherwise CompanyListActivity opens with the first id, second id and
                // second name, and this activity stays open.
                if (startForResult) {
                    LoginBean.ResultBean selectResultBean = new LoginBean.ResultBean();
                    selectResultBean.setFirstCategorySelectId(first_category_id);
                    selectResultBean.setFirstCategorySelectName(first_category_name);
                    selectResultBean.setSecondCategorySelectId(second_category_id);
                    selectResultBean.setSecondCategorySelectName(second_category_name);
                    EventBus.getDefault().post(selectResultBean, "keyWords");
                    finish();
                } else
                    CompanyListActivity.start(first_category_id, second_category_id, second_category_name);
            }
        });
    }

    /**
     * 获取树状结构的企业行业分类数据
     */
    protected void get_company_category_treelist() {
        // The request is sent with no parameters.
        TreeMap<String, String> mMap = new TreeMap<>();
        OkGoUtils.post(this, "https://api.example/api/company/get_company_category_treelist", mMap).execute(new MyStringCallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                // If the result or its data list is null, or the list is empty, an exception is
                // thrown and printed here. For an empty list, the left side has already been set
                // empty by then and the grid keeps its previous data, which is empty on first
                // load.
                try {
                    JobCategoryBean bean = JsonUtils.parseObject(result, JobCategoryBean.class);
                    List<JobCategoryBean.ResultBean.DataListBean> list = bean.getResult().getDataList();
                    adapter1.setNewData(list);
                    // Preselects the first category so that convert highlights it and the grid
                    // shows its children without a tap.
                    JobCategoryBean.ResultBean.DataListBean parentListBean = list.get(0);
                    first_category_id = parentListBean.getId();
                    first_category_name = parentListBean.getTitle();
                    adapter2.setNewData(parentListBean.getChildList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the registration made in initData.
        EventBus.getDefault().unregister(this);
    }
}
