/*
 * Robolectric tests of the chat's common-phrase panel. One account sends a text message to another
 * through V2TIMManager so that a conversation exists. The receiving account is logged in, the
 * conversation is opened from tab index 4, and the phrase list is read back. Phrases are added
 * through CommonTermsActivity and deleted with a row's del button, and the first test checks the
 * result both on screen and in LoginBean's stored list. The list helpers measure at a width of
 * 1080 with up to 20000 pixels of height, so rows are bound before their text is read.
 */
package com.calrenex.yinbaohui.ui.tab5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.tab5.chat.ChatUseTxUiActivity;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;


/** Common phrases in the chat: use one, add one (CommonTermsActivity), delete one. */
@RunWith(RobolectricTestRunner.class)
public class CommonTermsActivityTest {

    /**
     * Every account in these tests shares this password, so login needs only a phone number.
     */
    private static final String PW = "pw123456";
    /**
     * The two phrases a role-1 account starts with; the second test expects different defaults for
     * a role-2 account.
     */
    private static final String SEEKER_FIRST = "我觉得该职位不太适合我，祝您找到合适的人才";
    private static final String SEEKER_SECOND = "不适合，谢谢";

    @Test
    public void seekerUsesAddsAndDeletesCommonPhrases() throws Exception {
        AppHost.account("13960710001", PW, 2);
        AppHost.account("13960710002", PW, 1);
        // The message goes from the role-2 account to the role-1 account, which then logs in and
        // finds the conversation in its list.
        imSend("13960710001", "13960710002", "您好，看了您的简历");
        Activity chat = chatWith(login("13960710002"), AppHost.im("13960710001"));
        // Tapping this stub opens the phrase panel that holds recyclerview_common_terms.
        AppHost.tap(chat.findViewById(R.id.tui_stub_input_common_terms));
        RecyclerView phrases = chat.findViewById(R.id.recyclerview_common_terms);
        assertEquals(List.of(SEEKER_FIRST, SEEKER_SECOND), phrases(phrases));

        AppHost.tap(row(phrases, 0));
        // Tapping a phrase only puts its text into the message input; the test reads it back from
        // there.
        assertEquals(SEEKER_FIRST, ((EditText) chat.findViewById(R.id.chat_message_input)).getText().toString());

        AppHost.tap(chat.findViewById(R.id.add_common_terms));
        CommonTermsActivity add = AppHost.next();
        ((EditText) add.findViewById(R.id.input_content)).setText("明天下午可以面试吗");
        AppHost.tap(add.findViewById(R.id.save));
        assertEquals(List.of(SEEKER_FIRST, SEEKER_SECOND, "明天下午可以面试吗"), phrases(phrases));
        // A default phrase's delete button is INVISIBLE, not GONE; only the added third row's del
        // button is tapped below.
        assertEquals(View.INVISIBLE, row(phrases, 1).findViewById(R.id.del).getVisibility());

        AppHost.tap(row(phrases, 2).findViewById(R.id.del));
        assertEquals(List.of(SEEKER_FIRST, SEEKER_SECOND), phrases(phrases));
        // The deletion also reaches LoginBean's stored list, so it is kept beyond the panel's
        // adapter.
        assertEquals(List.of(SEEKER_FIRST, SEEKER_SECOND), LoginBean.getBean().getCommonTermList());
    }

    @Test
    public void companyHasItsOwnDefaultsAndAnEmptyPhraseIsRefused() throws Exception {
        AppHost.account("13960711001", PW, 2);
        AppHost.account("13960711002", PW, 1);
        imSend("13960711002", "13960711001", "您好，我想应聘");
        Activity chat = chatWith(login("13960711001"), AppHost.im("13960711002"));
        AppHost.tap(chat.findViewById(R.id.tui_stub_input_common_terms));
        assertEquals(List.of("请把您的简历发过来看看", "您的简历不适合我们，祝您早日找到合适的工作"),
                phrases(chat.findViewById(R.id.recyclerview_common_terms)));

        AppHost.tap(chat.findViewById(R.id.add_common_terms));
        CommonTermsActivity add = AppHost.next();
        ((EditText) add.findViewById(R.id.input_content)).setText("   ");
        AppHost.tap(add.findViewById(R.id.save));
        assertEquals("请输入常用语", AppHost.toast());
        // A refused save shows the toast and keeps the add screen open, and the stored list still
        // holds only the two defaults.
        assertFalse(add.isFinishing());
        assertEquals(2, LoginBean.getBean().getCommonTermList().size());
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in on a phone where nobody is logged in yet. */
    private static MainActivity login(String phone) throws Exception {
        // Replacing the stored LoginBean with an empty ResultBean drops whatever session an
        // earlier login in the same process left, before logging in again.
        LoginBean.getBean().save(new LoginBean.ResultBean());
        return AppHost.login(phone, PW);
    }

    /** A text message sent from another phone through the chat service stand-in. */
    private static void imSend(String fromPhone, String toPhone, String text) throws Exception {
        // The current chat login is saved so it can be restored after sending. When it is null, no
        // one was logged in and the sender stays logged in.
        String me = V2TIMManager.getInstance().getLoginUser();
        V2TIMManager.getInstance().login(AppHost.im(fromPhone), "", null);
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage(text), AppHost.im(toPhone),
                null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, null);
        if (me != null) {
            V2TIMManager.getInstance().login(me, "", null);
        }
        // settle runs after the send so the message reaches the receiver's conversation list
        // before the test goes on.
        AppHost.settle();
    }

    /** Tab 5, 聊天: opens the conversation with that peer. */
    private static Activity chatWith(MainActivity home, String peerIm) throws Exception {
        AppHost.tab(home, 4);
        RecyclerView list = find(home.findViewById(R.id.conversation_layout));
        layout(list);
        // Each conversation row whose views contain the peer's chat id is tapped. The tap only
        // records an Intent, so the chat activity is then built from the last started Intent and
        // set up by hand.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.find(list.getChildAt(i), peerIm) != null) {
                AppHost.tap(list.getChildAt(i));
            }
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity chat = Robolectric.buildActivity(ChatUseTxUiActivity.class, intent).setup().get();
        AppHost.settle();
        return chat;
    }

    /**
     * A depth-first search that returns the first RecyclerView under root, including root itself,
     * or null if there is none.
     */
    private static RecyclerView find(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> phrases(RecyclerView list) {
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads R.id.text from each laid-out child in child order, so the list holds only rows
            // that got a view.
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        return out;
    }

    private static View row(RecyclerView list, int position) {
        layout(list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }
}
