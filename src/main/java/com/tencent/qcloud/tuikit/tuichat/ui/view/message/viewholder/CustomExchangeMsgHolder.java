/*
 * Binds a custom chat message that carries a type and one text value, such as an exchange request,
 * an interview invitation or reply, or a résumé notice. layoutViews parses the custom element's
 * bytes as JSON into a CustomExchangeMsg, then uses the type to choose the prompt texts and
 * whether the content block shows. Tapping option copies the parsed value to the clipboard.
 * Tapping option_tips2 stores the type as the message's extra and hands the message to
 * onItemClickCustomListener.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.roundview.RoundLinearLayout;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomExchangeMsg;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class CustomExchangeMsgHolder extends MessageBaseHolder {

    private TextView option;
    private TextView option_tips;
    private TextView option_tips2;
    private TextView content;
    private RoundLinearLayout exchange_msg_ll;
    /**
     * Set on each bind; the option_tips2 listener reads this field when the tap happens, not when
     * it was registered.
     */
    String type = "";

    public CustomExchangeMsgHolder(View itemView) {
        super(itemView);
        content = itemView.findViewById(R.id.content);
        option = itemView.findViewById(R.id.option);
        option_tips = itemView.findViewById(R.id.option_tips);
        option_tips2 = itemView.findViewById(R.id.option_tips2);
        exchange_msg_ll = itemView.findViewById(R.id.exchange_msg_ll);

    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_exchange_info;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);


        //消息体
        V2TIMCustomElem elem = msg.getV2TIMMessage().getCustomElem();
        byte[] data = elem.getData();
        // Decoded with the platform default charset.
        String json = new String(data);

        String fileUrl = "";
        // Only a CustomExchangeMsg instance is parsed; otherwise fileUrl stays empty and type
        // keeps whatever the field already held.
        if (msg instanceof CustomExchangeMsg) {
            Gson gson = new Gson();

            CustomExchangeMsg chatBean = (CustomExchangeMsg) gson.fromJson(json, CustomExchangeMsg.class);

            fileUrl = chatBean.getMsgContent();
            type = chatBean.getType();

        }

        // A payload without a type is bound like an unknown type.
        if (type == null) {
            type = "";
        }

        boolean isSelf = msg.isSelf();

        // Default action label depends on the sender; the interview-reply and résumé cases below
        // overwrite it.
        option_tips2.setText(isSelf ? "等待回应" : "点击回应");


        // A switch on a null String throws NullPointerException, which the reset above prevents;
        // any unmatched type falls to default, which hides the block and clears option_tips.
        switch (type) {
            // Only the two exchange types show exchange_msg_ll and fill content, e.g.
            // ExchangePhone with msgContent 123 shows the phone label followed by 123.
            case "ExchangeWx": {
                exchange_msg_ll.setVisibility(View.VISIBLE);
                option_tips.setText((isSelf ? "已经" : "对方") + "发送交换微信请求，");
                content.setText("微信号码：" + fileUrl);
            }
            break;
            case "ExchangePhone": {
                exchange_msg_ll.setVisibility(View.VISIBLE);
                option_tips.setText((isSelf ? "已经" : "对方") + "发送交换电话请求，");

                content.setText("电话：" + fileUrl);
            }
            ;
            break;
            case "InviteView": {
                exchange_msg_ll.setVisibility(View.GONE);
                option_tips.setText((isSelf ? "你已发送" : "对方发送") + "面试邀请，");
            }
            ;
            break;
            case "InviteViewReplay": {
                exchange_msg_ll.setVisibility(View.GONE);
                option_tips2.setText("查看面试");
                option_tips.setText((isSelf ? "你已接受" : "对方接受") + "面试邀请，");
            }
            ;
            break;
            case "InviteViewReplayRefuse": {
                exchange_msg_ll.setVisibility(View.GONE);
                option_tips2.setText("查看面试");
                option_tips.setText((isSelf ? "你已拒绝" : "对方拒绝") + "面试邀请，");
            }
            ;
            break;
            case "SendResume": {

                exchange_msg_ll.setVisibility(View.GONE);
                option_tips.setText((isSelf ? "你已发送" : "对方发送") + "简历，");
                option_tips2.setText("查看简历");
            }
            ;
            break;
            default: {
                exchange_msg_ll.setVisibility(View.GONE);
                option_tips.setText("");
            }
            break;
        }


        msgContentFrame.setClickable(true);
        // The anonymous listener can only capture an effectively final local, and fileUrl is
        // reassigned above.
        String finalFileUrl = fileUrl;
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopyToClipboard(TUIChatService.getAppContext(), finalFileUrl);
            }
        });

        option_tips2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing the type into the extra before the callback lets the listener tell which
                // kind of message was tapped.
                msg.setExtra(type);
                onItemClickCustomListener.onMessageClick(v, position, msg);
            }
        });

    }

    /**
     * Puts the string on the system clipboard through the Context's clipboard service, then shows
     * a short confirmation toast.
     */
    public static void CopyToClipboard(Context context, String string) {
        // 获取ClipboardManager
        ClipboardManager clipboardManager = (ClipboardManager)  context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 设置到粘贴板
        clipboardManager.setText(string);
        ToastUtil.toastShortMessage("复制成功");
    }


}
