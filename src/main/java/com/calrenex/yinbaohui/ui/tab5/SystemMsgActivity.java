/*
 * A paged list of system messages. Each request posts page_index and page_size, parses the reply
 * with Gson, and then replaces the adapter data for page 1 or appends it for later pages. A
 * pull-to-refresh resets to page 1. Load-more asks for the page after loaded_page, and a sequence
 * counter drops replies that a newer request has superseded. LoadSir swaps the ll container
 * between an empty placeholder and the list. The title's right action posts an "all read" request
 * and toasts the server's Message.
 */
package com.calrenex.yinbaohui.ui.tab5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.BaseActivity;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.GetMessageListBean;
import com.calrenex.yinbaohui.ui.ARouterPath;
import com.calrenex.yinbaohui.ui.WebActivity;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;
import com.calrenex.yinbaohui.widget.CircleImageView;
import com.calrenex.yinbaohui.widget.callback.EmptyDataCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class SystemMsgActivity extends BaseActivity {
    BaseQuickAdapter adapter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * page_index starts at 1. Refresh resets it to 1, and load-more sets it to the page after
     * the last loaded one before requesting.
     */
    int page_index=1;
    /**
     * This is the last page whose reply was applied, and 0 means none. Load-more derives the next
     * page from it, not from page_index.
     */
    private int loaded_page;
    /**
     * It is incremented once per request, and only the reply whose captured number still matches
     * is applied. If load-more sends request 3 and a refresh then sends request 4, the reply to 3
     * is ignored.
     */
    private int request_seq;
    int page_size=10;
    /**
     * This wraps ll, so showCallback and showSuccess switch what that container displays.
     */
    private LoadService loadService;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getSystemMsgActivity())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("系统消息");
        setTitleRight("全部已读");
        registerLoadSir(ll);
    }

    private void registerLoadSir(View view) {
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        // The empty placeholder is shown until the first reply that has rows.
        loadService.showCallback(EmptyDataCallback.class);
    }

    @Override
    protected void setListener() {
        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator closes after 1000 ms, whether or not the reply has
                // arrived.
                refreshLayout.finishRefresh(1000);
                page_index=1;
                // Resetting loaded_page keeps a load-more right after a refresh asking for page 2
                // rather than a page counted from the old list.
                loaded_page=0;
                get_new_message();
            }
        });

        //加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Set before the request. For example, after page 1, load-more asks for
                // page 2 and appends it.
                page_index = loaded_page + 1;
                get_new_message();
                // The indicator closes on a timer, independently of the request just sent.
                refreshLayout.finishLoadMore(1000);


            }
        });
        initList(recyclerview);
        // The adapter is created first, because the success callback writes into adapter.
        get_new_message();
    }

    public void initList(RecyclerView recyclerview) {
        adapter = new BaseQuickAdapter<GetMessageListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_system_msg) {
            @Override
            protected void convert(BaseViewHolder helper, GetMessageListBean.ResultBean.DataListBean item) {
                CircleImageView logo = ((CircleImageView)(helper.itemView.findViewById(R.id.logo)));
                TextView msg_title = ((TextView)(helper.itemView.findViewById(R.id.msg_title)));
                TextView msg_content = ((TextView)(helper.itemView.findViewById(R.id.msg_content)));
                // The content view is hidden, so each row shows only its title and creation time.
                msg_content.setVisibility(View.INVISIBLE);
                TextView msg_time = ((TextView)(helper.itemView.findViewById(R.id.msg_time)));

                msg_title.setText(item.getTitle());
                msg_time.setText(item.getBaseCreateTime());
            }
        };

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<GetMessageListBean.ResultBean.DataListBean> data = adapter.getData();
                // position indexes the adapter's current data, which holds the pages loaded so far
                // in order.
                GetMessageListBean.ResultBean.DataListBean dataListBean = data.get(position);
                String title = dataListBean.getTitle();//标题
                String url="";
                WebActivity.start(title,url);

            }
        });

    }

    /**
     * 查询必要消息列表
     */
    protected void get_new_message() {
        // TreeMap keeps the parameters sorted by key.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("page_index",  page_index + "");
        params.put("page_size", page_size+ "");
        // The page is captured now, because page_index can change before the reply arrives.
        final int requestPage = page_index;
        final int seq = ++request_seq;
        String url = "https://api.jobsite.example/api/message/get_message_list";
        OkGoUtils.post(this, url, params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String data) {
                        super.success(data);
                        // A newer request has been sent since this one, so this reply is discarded
                        // without touching the list or the state.
                        if (seq != request_seq) {
                            return;
                        }
                        try {
                            // 返回内容不是合法 JSON 时抛出异常，进入空数据状态
                            new JSONObject(data);


                            // A null result or data list makes this line or the next throw, which
                            // sends control to the catch block.
                            GetMessageListBean getMessageListBean = JsonUtils.parseByGson(data, GetMessageListBean.class);
                            List<GetMessageListBean.ResultBean.DataListBean> DataList = getMessageListBean.getResult().getDataList();
                            // Page 1 replaces all rows; other pages append. For example, with
                            // loaded_page at 2, load-more requests 3, appends it, and sets
                            // loaded_page to 3.
                            if (requestPage == 1) {
                                adapter.setNewData(DataList);
                            } else {
                                adapter.addData(DataList);
                            }
                            // This is updated only after a successful parse, so a failed page is
                            // requested again on the next load-more.
                            loaded_page = requestPage;

                            // The placeholder decision uses the total row count, not the size of
                            // this page, so an empty later page keeps the list visible.
                            if (adapter.getData().size() > 0) {
                                loadService.showSuccess();
                            } else {
                                loadService.showCallback(EmptyDataCallback.class);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                            // Any parse failure, including a missing result, switches to the empty
                            // state only when no rows are loaded.
                            if (loadService != null && adapter.getData().size() == 0) {
                                loadService.showCallback(EmptyDataCallback.class);
                            }
                        }

                    }


                });
    }

    @OnClick(R.id.tt_tv_r)
    public void onViewClicked() {
        all_read_message();
    }
    /**
     * 全部已读
     */
    protected void all_read_message() {
        // No parameters are sent; the request marks every message read.
        TreeMap<String, String> params = new TreeMap<>();

        String url = "https://api.jobsite.example/api/message/all_read_message";
        OkGoUtils.post(this, url, params)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String data) {
                        super.success(data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // getString throws if Message is absent, and the catch block then
                            // skips the toast.
                            String Message = jsonObject.getString("Message");
                            toast(Message);

                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }


                });
    }
}
