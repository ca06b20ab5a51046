/*
 * Lists, page by page and filtered by a keyword, the companies the user has not blocked, lets the
 * user tick several rows, and posts the ticked ids to block them. A first page loads with an empty
 * keyword; search restarts at page 1, and scrolling to the bottom asks for the next page. The
 * scroll listener, search and the request callbacks share page_index, loading, hasMore and
 * searchSeq. The callbacks use them to tell a replacement page from an appended one and to drop
 * answers for an earlier search. The tick state lives on each row's bean, and add_company reads it
 * across every loaded page.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.GetHadnotCompanyListBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.utils.GlideA;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 添加屏蔽企业: searches the companies not yet blocked, lets the user tick several and blocks them.
 * Closing returns to PingBiCompanyActivity, which reloads its list in onResume.
 */
public class AddPingBiQiYeActivity extends BaseActivity {

    EditText keywordEt;
    TextView emptyTip;
    RecyclerView recyclerview;
    BaseQuickAdapter adapter;

    /**
     * The last searched text, trimmed; it is sent with every page request, including the later
     * pages of that search.
     */
    String keyword = "";
    /**
     * The 1-based page to request next; it is raised before a scroll load and lowered again if
     * that load fails.
     */
    int page_index = 1;
    /**
     * Rows per page; a reply with fewer rows than this ends paging, so 12 rows out of 20 sets
     * hasMore to false.
     */
    int page_size = 20;
    /**
     * Set while a page request is out; a page that came back short means there is no next page.
     */
    boolean loading = false;
    boolean hasMore = true;
    /**
     * Bumped by each new search; a page answered for an earlier search is dropped.
     */
    int searchSeq = 0;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getAddPingBiQiYeActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_ping_bi_qi_ye;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("添加屏蔽企业");
        keywordEt = findViewById(R.id.keyword);
        emptyTip = findViewById(R.id.empty_tip);
        recyclerview = findViewById(R.id.recyclerview);
        initList();
    }

    @Override
    protected void setListener() {
        // Handles only the keyboard's search action; returning false for other actions leaves them
        // to the default handling.
        keywordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        findViewById(R.id.add_company).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_company();
            }
        });
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Next page once the list is scrolled to its end.
                if (dy > 0 && hasMore && !loading && !recyclerView.canScrollVertically(1)) {
                    // Raised before the request so the callback sees which page it asked for.
                    // onError lowers it again, so a failed page 3 returns page_index to 2 and the
                    // next scroll asks for page 3 again.
                    page_index++;
                    get_hadnot_company_list();
                }
            }
        });
        // The initial load uses an empty keyword, page 1 and search number 0.
        get_hadnot_company_list();
    }

    private void search() {
        keyword = keywordEt.getText().toString().trim();
        closeSoftKeyboard(mContext);
        // A new sequence number makes any page still in flight for the old keyword drop its
        // answer.
        searchSeq++;
        // Page 1 tells the callback to replace the list rather than append to it. search does not
        // wait on loading, because the sequence number handles the overlap.
        page_index = 1;
        get_hadnot_company_list();
    }

    private void initList() {
        adapter = new BaseQuickAdapter<GetHadnotCompanyListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_add_ping_bi_company) {
            @Override
            protected void convert(BaseViewHolder helper, GetHadnotCompanyListBean.ResultBean.DataListBean bean) {
                CheckBox check = helper.itemView.findViewById(R.id.check);
                ImageView logo = helper.itemView.findViewById(R.id.logo);
                TextView name = helper.itemView.findViewById(R.id.name);
                TextView desc = helper.itemView.findViewById(R.id.desc);
                // Rows with no cover URL show the launcher icon; setting it explicitly also clears
                // an image left behind by a recycled row.
                if (bean.getCompanyCoverImage() == null) {
                    logo.setImageResource(R.mipmap.ic_launcher);
                } else {
                    GlideA.loadNet(mContext, bean.getCompanyCoverImage(), logo);
                }
                name.setText(bean.getCompanyName());
                desc.setText(bean.getCompanyProvince() + "  " + bean.getCompanyCity());
                // The check state comes from the bean, not the view, so it survives row recycling
                // and the loading of later pages.
                check.setChecked(bean.isChecked());
                // The whole row toggles the company's Checked flag.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bean.setChecked(!bean.isChecked());
                        check.setChecked(bean.isChecked());
                    }
                });
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
    }

    //未屏蔽企业
    protected void get_hadnot_company_list() {
        loading = true;
        // page and seq are captured at call time, so the callback knows which page it answered and
        // for which search.
        final int page = page_index;
        final int seq = searchSeq;
        TreeMap<String, String> map = new TreeMap<>();
        map.put("keyword", keyword);
        map.put("page_index", "" + page);
        map.put("page_size", "" + page_size);
        OkGoUtils.post(this, "https://api.service.example/api/blacklist/get_hadnot_company_list", map).execute(new MyStringCallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                // A stale answer returns before touching loading; the newer request has already
                // set loading itself.
                if (seq != searchSeq) {
                    return;
                }
                loading = false;
                try {
                    GetHadnotCompanyListBean bean = JsonUtils.parseByGson(result, GetHadnotCompanyListBean.class);
                    List<GetHadnotCompanyListBean.ResultBean.DataListBean> list = bean.getResult().getDataList();
                    // A missing DataList is treated as an empty page.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    hasMore = list.size() >= page_size;
                    if (page == 1) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                    }
                    // The empty tip depends on all loaded rows, so an empty later page keeps it
                    // hidden.
                    emptyTip.setVisibility(adapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (seq != searchSeq) {
                    return;
                }
                loading = false;
                // Only appended pages roll back; a failed first page leaves page_index at 1.
                if (page > 1) {
                    page_index--;
                }
            }
        });
    }

    //屏蔽所选企业
    protected void add_company() {
        List<String> ids = new ArrayList<>();
        // The adapter is untyped, so rows come back as Object and are cast to the bean type.
        for (Object item : adapter.getData()) {
            GetHadnotCompanyListBean.ResultBean.DataListBean bean = (GetHadnotCompanyListBean.ResultBean.DataListBean) item;
            if (bean.isChecked()) {
                ids.add(bean.getId());
            }
        }
        if (ids.isEmpty()) {
            toast("请选择要屏蔽的企业");
            return;
        }
        TreeMap<String, String> map = new TreeMap<>();
        // The ids go as one comma-separated string, for example "12,15".
        map.put("company_ids", TextUtils.join(",", ids));
        OkGoUtils.post(this, "https://api.service.example/api/blacklist/add_company", map).execute(new MyStringCallBack() {
            @Override
            public void success(String result) {
                super.success(result);
                try {
                    JSONObject object = new JSONObject(result);
                    toast(object.getString("Message"));
                    // Only Tag 1 closes the screen; any other Tag just shows the message and keeps
                    // the selection.
                    if (object.getInt("Tag") == 1) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
