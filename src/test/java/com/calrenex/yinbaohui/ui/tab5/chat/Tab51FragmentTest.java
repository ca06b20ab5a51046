/*
 * Robolectric tests for the conversation list on the home screen's fifth tab. Accounts are made
 * through AppHost API calls, and messages are injected by switching the single IM login to the
 * sender and back. A company then logs in, and rows are read after the list's RecyclerView is
 * measured and laid out by hand. One test checks the unread badge and that opening the chat clears
 * it; the other pins, clears and deletes conversations through the long-press menu. pick() reads
 * the latest popup, so it must follow a menu() call.
 */
package com.calrenex.yinbaohui.ui.tab5.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Row;
import backend.Store;

/** The conversation list of tab 5 (聊天). */
@RunWith(RobolectricTestRunner.class)
public class Tab51FragmentTest {

    /**
     * Password for every account made here and for each login.
     */
    private static final String PW = "pw123456";

    @Test
    public void companySeesTheSeekersMessageAndOpensTheChat() throws Exception {
        company("13960640001", "海鸥印务64");
        seeker("13960640002");
        // The extra's job id is empty. The message is sent before the company logs in, so it is
        // already waiting when the list first loads.
        imSend("13960640002", "13960640001", "您好，我对印刷机长感兴趣", new ChatView.MsgExtra("",
                AppHost.resume("13960640002").s("Id"), companyOf("13960640001").s("Id"), AppHost.user("13960640002").s("Id"), 1));
        MainActivity home = login("13960640001");
        AppHost.tab(home, 4);

        // The row is found by the seeker's IM id. The "1" among its texts is the unread count for
        // the one message.
        View row = row(list(home), AppHost.im("13960640002"));
        List<String> texts = AppHost.texts(row);
        assertTrue(texts.contains("您好，我对印刷机长感兴趣"));
        assertTrue(texts.contains("1"));
        AppHost.tap(row);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatUseTxUiActivity.class.getName(), intent.getComponent().getClassName());
        // The chat is built from the intent the row tap started. After it loads, the same row no
        // longer shows "1", so opening the chat marked the message read.
        ChatUseTxUiActivity chat = Robolectric.buildActivity(ChatUseTxUiActivity.class, intent).setup().get();
        AppHost.settle();
        List<String> chatTexts = AppHost.screenTexts(chat);
        assertTrue(chatTexts.contains("王先生"));
        assertTrue(chatTexts.contains("您好，我对印刷机长感兴趣"));
        assertFalse(AppHost.texts(row(list(home), AppHost.im("13960640002"))).contains("1"));
    }

    @Test
    public void longPressPinsClearsAndDeletesAConversation() throws Exception {
        company("13960641001", "海鸥印务64b");
        seeker("13960641002");
        seeker("13960641003");
        // The second seeker writes after the first, which is why that seeker's conversation tops
        // the list below.
        imSend("13960641002", "13960641001", "第一位求职者", null);
        imSend("13960641003", "13960641001", "第二位求职者", null);
        MainActivity home = login("13960641001");
        AppHost.tab(home, 4);
        String first = AppHost.im("13960641002");
        String second = AppHost.im("13960641003");
        assertEquals(List.of(second, first), titles(list(home)));

        // An unpinned conversation's menu has these three entries in this order.
        assertEquals(List.of("置顶聊天", "删除聊天", "清空消息"), menu(home, first));
        pick("置顶聊天");
        // Pinning moves the older conversation above the newer one, and its first menu entry turns
        // into unpin.
        assertEquals(List.of(first, second), titles(list(home)));
        assertEquals("取消置顶", menu(home, first).get(0));
        pick("清空消息");
        // Clearing removes the message text from the row, but the row itself stays in the list.
        assertFalse(AppHost.texts(row(list(home), first)).contains("第一位求职者"));
        // menu() is called here only to open the popup for the second conversation; its list is
        // not needed. Deleting then leaves only the first row.
        menu(home, second);
        pick("删除聊天");
        assertEquals(List.of(first), titles(list(home)));
    }

    // ------------------------------------------------------------------ helpers

    private static void company(String phone, String name) throws Exception {
        // The same company role value as in the chat tests, with company data but no job, since
        // the list needs none.
        String token = AppHost.account(phone, PW, 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", name,
                "first_category_ids", "1001", "second_category_ids", "1101",
                "company_province_id", "110000", "company_city_id", "110100", "company_address", "北京市朝阳区印刷路1号",
                "company_link_man", "周经理", "company_telephone", "13811110000");
    }

    private static void seeker(String phone) throws Exception {
        String token = AppHost.account(phone, PW, 1);
        AppHost.api("/api/resume/save_resume_info", token, "name", "王小明", "gender", "1", "age", "28",
                "education_id", "4", "working_years_id", "3", "phone", phone);
    }

    private static Row companyOf(String phone) throws Exception {
        long id = AppHost.user(phone).l("Id");
        return AppHost.backend().store().first(Store.COMPANY, c -> c.l("UserId") == id);
    }

    /** Logs in on a phone where nobody is logged in yet. */
    private static MainActivity login(String phone) throws Exception {
        // Saving an empty ResultBean clears any stored login before AppHost.login() runs.
        LoginBean.getBean().save(new LoginBean.ResultBean());
        return AppHost.login(phone, PW);
    }

    /** A text message sent from another phone through the chat service stand-in. */
    private static void imSend(String fromPhone, String toPhone, String text, ChatView.MsgExtra extra) throws Exception {
        // The current IM user is remembered, the single login switches to the sender for the send,
        // and the earlier user is restored only if there was one. settle() lets the message arrive
        // before callers look at the list.
        String me = V2TIMManager.getInstance().getLoginUser();
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        if (extra != null) {
            message.setCloudCustomData(new Gson().toJson(extra));
        }
        V2TIMManager.getInstance().login(AppHost.im(fromPhone), "", null);
        V2TIMManager.getMessageManager().sendMessage(message, AppHost.im(toPhone), null, V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false, null, null);
        if (me != null) {
            V2TIMManager.getInstance().login(me, "", null);
        }
        AppHost.settle();
    }

    /**
     * The conversation list's RecyclerView, found inside the layout that wraps it.
     */
    private static RecyclerView list(MainActivity home) {
        return find(home.findViewById(R.id.conversation_layout));
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView at or under root, or
     * null when there is none.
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

    /** Long-presses the conversation; returns the menu's entries. */
    private static List<String> menu(MainActivity home, String title) throws Exception {
        // After the long press, settle() lets the popup appear. Each entry's view is built fresh
        // through getView() with no recycled view, and its first text is the entry name.
        row(list(home), title).performLongClick();
        AppHost.settle();
        ListView entries = popup().getContentView().findViewById(R.id.pop_menu_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            names.add(AppHost.texts(entries.getAdapter().getView(i, null, entries)).get(0));
        }
        return names;
    }

    /**
     * Reads the latest popup, so a menu() call must come first. The click passes a null view with
     * position and id both i, and a missing entry fails the test.
     */
    private static void pick(String entry) throws Exception {
        ListView entries = popup().getContentView().findViewById(R.id.pop_menu_list);
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            if (AppHost.texts(entries.getAdapter().getView(i, null, entries)).contains(entry)) {
                entries.performItemClick(null, i, i);
                AppHost.settle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + entry);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The rows' titles (the peers), top to bottom. */
    private static List<String> titles(RecyclerView list) {
        // The list is laid out first so its rows exist as children. Only rows that fit the
        // measured height are counted.
        layout(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.tui_stub_conversation_title)).getText().toString());
        }
        return titles;
    }

    private static void layout(RecyclerView list) {
        // Measuring at an exact 1080 width and up to 20000 high, then laying out, makes the
        // RecyclerView create its rows; that height is far beyond the few rows these tests make.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The laid-out row of a list that shows the given text. */
    private static View row(RecyclerView list, String text) {
        // Returns the first laid-out row whose views show the text, and fails the test if none
        // does.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
