/*
 * Binds a location message. It colors the address text by sender, parses the custom element's JSON
 * into a CustomLocationMsg for the description, latitude and longitude, and shows the description.
 * A tap on the location block asks one specific map app to plan a route to those coordinates. When
 * the message is not a CustomLocationMsg, the address stays empty and both coordinates stay 0.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLocationMsg;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class CustomLocationMsgHolder extends MessageContentHolder {

    LinearLayout custom_send_location;
    TextView location_title;
    TextView location_desc;
    TextView location_goto;

    public CustomLocationMsgHolder(View itemView) {
        super(itemView);
        custom_send_location = itemView.findViewById(R.id.custom_send_location);
        location_title = itemView.findViewById(R.id.location_title);
        location_desc = itemView.findViewById(R.id.location_desc);
        location_goto = itemView.findViewById(R.id.location_goto);

    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_send_location;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        V2TIMMessage timMessage = msg.getV2TIMMessage();
        // 地址
        if (timMessage.isSelf()) {
            location_desc.setTextColor(Color.parseColor("#3F73FC"));
        } else {
            location_desc.setTextColor(Color.parseColor("#666666"));
        }


        V2TIMCustomElem elem = msg.getV2TIMMessage().getCustomElem();
        byte[] data = elem.getData();
        String json = new String(data);

        String address = "";
        double latitude = 0;
        double longitude = 0;
        if (msg instanceof CustomLocationMsg) {
            Gson gson = new Gson();

            CustomLocationMsg chatBean = (CustomLocationMsg) gson.fromJson(json, CustomLocationMsg.class);
            address = chatBean.getDesc();
            longitude = chatBean.getLongitude();
            latitude = chatBean.getLatitude();
        }

        location_desc.setText(address);
        msgContentFrame.setClickable(true);

        // Copied into effectively final locals so the anonymous click listener can capture them.
        String finalAddress = address;
        double finalLatitude = latitude;
        double finalLongitude = longitude;
        custom_send_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 将地址导航到高德地图
                arriveAddress(finalAddress, finalLatitude, finalLongitude);
            }
        });
    }

    /**
     * Builds a route-planning URI from the destination and the URL-encoded address; latitude 31.2,
     * longitude 121.5 and address "A B" give dlat=31.2&dlon=121.5&dname=A%20B. setPackage limits
     * the intent to that one app, so if it is not installed, startActivity throws
     * ActivityNotFoundException.
     */
    private void arriveAddress(String address, double latitude, double longitude) {
        String url = "amapuri://route/plan?&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + Uri.encode(address) + "&dev=0&t=0";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Required because the intent is started from the application context, not from an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(url));
        TUIChatService.getAppContext().startActivity(intent);
    }

    /**
     * Puts the string on the system clipboard and shows a short confirmation toast; the Context
     * must be able to supply the clipboard service.
     */
    public static void CopyToClipboard(Context context, String string) {
        // 获取ClipboardManager
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 设置到粘贴板
        clipboardManager.setText(string);
        ToastUtil.toastShortMessage("复制成功");
    }

}
