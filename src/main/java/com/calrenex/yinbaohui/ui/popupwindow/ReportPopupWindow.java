/*
 * Shows a narrow dropdown listing the report reasons the server returns for a given group, with
 * one locally built entry appended at the end. The window is created on the first showPopDown and
 * reused; each show posts the group again and replaces the list when the response arrives. Tapping
 * a row hands that row's value text to the listener, and the popup stays open unless the caller
 * dismisses it.
 */
package com.calrenex.yinbaohui.ui.popupwindow;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.base.MyStringCallBack;
import com.calrenex.yinbaohui.base.adapter.BaseQuickAdapter;
import com.calrenex.yinbaohui.base.adapter.BaseViewHolder;
import com.calrenex.yinbaohui.bean.ReportReasonListBean;
import com.calrenex.yinbaohui.utils.JsonUtils;
import com.calrenex.yinbaohui.utils.network.OkGoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ReportPopupWindow {

    private Activity activity;
    private OnPopupWindowListener listener;
    private PopupWindow popupWindow;
    BaseQuickAdapter adapter;

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void setOnPopupWindowListener(OnPopupWindowListener listener) {
        this.listener = listener;
    }


    /**
     * Callers must pass at least one group value; only the first is sent, and a call with none
     * throws at group[0] after the window is already shown.
     */
    public void showPopDown(View container, String... group) {
        if (popupWindow == null) {
            View popupView = View.inflate(activity, R.layout.popup_report, null);
            RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
            initList(recyclerView, 5);
            // Width is a fixed 471 pixels; height follows the content.
            popupWindow = new PopupWindow(popupView, 471, ActionBar.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true); // 触摸外部消失
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setFocusable(true);
            popupWindow.showAsDropDown(container);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        } else {
            popupWindow.showAsDropDown(container);
        }
        // Refetched on every show, so a new group replaces the previous reasons once its response
        // arrives.
        report_reason(group[0]);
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
        if (popupWindow != null && popupWindow.isShowing()) {
            return true;
        }
        return false;
    }


    private void initList(RecyclerView recyclerView, int group) {
        adapter = new BaseQuickAdapter<ReportReasonListBean.ResultBean.DataListBean, BaseViewHolder>(R.layout.item_report) {
            @Override
            protected void convert(BaseViewHolder helper, ReportReasonListBean.ResultBean.DataListBean item) {
                TextView word_tv = helper.itemView.findViewById(R.id.word_tv);

                word_tv.setText(item.getValue());

            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Clicks are ignored while no listener is set; the item is read from the adapter's current
        // data, so it reflects the latest response.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    ReportReasonListBean.ResultBean.DataListBean data = (ReportReasonListBean.ResultBean.DataListBean) adapter.getData().get(position);
                    // String concatenation turns the value into text whatever its type, and a null
                    // value becomes "null".
                    listener.select("" + data.getValue());
                }
            }
        });
    }


    /**
     * Sent as the single "group" form field.
     */
    private void report_reason(String group) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("group", group);
        OkGoUtils.post(this, "https://api.jobboard.example/api/report/reason", map).execute(new MyStringCallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    ReportReasonListBean reportReasonListBean = JsonUtils.parseObject(s, ReportReasonListBean.class);
                    List<ReportReasonListBean.ResultBean.DataListBean> dataList = reportReasonListBean.getResult().getDataList();
                    // Appended after the server's reasons, so this entry comes last in the list.
                    dataList.add(new ReportReasonListBean.ResultBean.DataListBean(0, "其他反馈"));
                    // Replaces any list shown from an earlier request.
                    adapter.setNewData(dataList);

                } catch (Exception e) {
                    // Reached when the body cannot be parsed or the result or its list is missing.
                    e.printStackTrace();
                    // A list already shown stays; an empty one still offers the free-text entry.
                    if (adapter.getData().isEmpty()) {
                        List<ReportReasonListBean.ResultBean.DataListBean> fallbackList = new ArrayList<>();
                        fallbackList.add(new ReportReasonListBean.ResultBean.DataListBean(0, "其他反馈"));
                        adapter.setNewData(fallbackList);
                    }
                }
            }
        });
    }


    public interface OnPopupWindowListener {
        void select(String value);
    }

}
