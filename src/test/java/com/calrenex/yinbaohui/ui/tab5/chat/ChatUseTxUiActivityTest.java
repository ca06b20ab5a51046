/*
 * Robolectric tests that drive the one-to-one chat screen the way users would, then check the
 * results on screen, in the backend Store rows and in the IM message history. Accounts, company
 * data, jobs and invitations are created through AppHost API calls. The screen is reached by
 * logging in and tapping through the home list, job detail or conversation list. Messages from the
 * other side are injected by switching the single V2TIM login to the sender, sending, and
 * switching back. Each test creates its accounts first, then logs in and opens a chat, then acts.
 * AppHost.settle() follows most actions so that pending work finishes before anything is asserted.
 */
package com.calrenex.yinbaohui.ui.tab5.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.MapViewActivity;
import com.calrenex.yinbaohui.ui.tab1.JobDetailActivity;
import com.calrenex.yinbaohui.ui.tab1.Tab1Fragment;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomExchangeMsg;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Row;
import backend.Store;

/** The one-to-one chat screen and what is sent from it. */
@RunWith(RobolectricTestRunner.class)
public class ChatUseTxUiActivityTest {

    /**
     * Password for every account these tests create and every login they make, so device() and
     * invite() can log in again later without a token.
     */
    private static final String PW = "pw123456";

    // ------------------------------------------------------------------

    @Test
    public void seekerChatsAboutAJobAndTheTalkIsRecordedOnLeaving() throws Exception {
        // The chat is opened from the job's detail screen, so the header shows that job's name,
        // its company and its ViewTimes value in the publish-time slot.
        company("13960650001", "海鸥印务65", "海鸥机长65");
        seeker("13960650002");
        ActivityController<ChatUseTxUiActivity> controller = chatFromJob("13960650002", "海鸥机长65");
        ChatUseTxUiActivity chat = controller.get();
        assertEquals("海鸥机长65", AppHost.text(chat, R.id.job_name));
        assertEquals("海鸥印务65", AppHost.text(chat, R.id.job_company_name));
        assertEquals(job("海鸥机长65").s("ViewTimes"), AppHost.text(chat, R.id.job_publish_time));
        // On the seeker's side the third option is the deliver-resume action; on the company's
        // side the same button is the interview invite.
        assertEquals("投递简历", AppHost.text(chat, R.id.chat_option3));

        send(chat, "你好，我想应聘机长");
        assertTrue(AppHost.screenTexts(chat).contains("你好，我想应聘机长"));

        // Pausing and stopping the controller is how the test leaves the screen. The talk row is
        // read only after settle(), once the report made on leaving has reached the store.
        controller.pause().stop();
        AppHost.settle();
        Row talk = talk("13960650002", "13960650001");
        // The IM login is still the seeker's, so the newest message with the company's IM id is
        // the one just sent, and the talk row must hold its id. FromUserIdentity 1 is the same
        // value the seeker account was created with.
        assertEquals(lastMessageWith(AppHost.im("13960650001")).getMsgID(), talk.s("MessageId"));
        assertEquals(job("海鸥机长65").l("Id"), talk.l("JobId"));
        assertEquals(1L, talk.l("FromUserIdentity"));

        // Tapping the job header must start the job detail screen; the intent is taken from the
        // application's queue of started activities.
        AppHost.tap(chat.findViewById(R.id.layout_chat_job_info));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aMessageFromTheOtherSideIsReported() throws Exception {
        company("13960651001", "海鸥印务65b", "海鸥机长65b");
        seeker("13960651002");
        ChatUseTxUiActivity chat = chatFromJob("13960651002", "海鸥机长65b").get();

        // imSend() logs in as the company, sends, logs the seeker back in and settles, so the open
        // chat gets the message as an incoming one.
        imSend("13960651001", "13960651002", "欢迎来面试", null);
        assertTrue(AppHost.screenTexts(chat).contains("欢迎来面试"));
        // The talk row still runs from the seeker to the company, although the company sent this
        // message. It also carries the job the chat was opened from.
        Row talk = talk("13960651002", "13960651001");
        assertEquals(lastMessageWith(AppHost.im("13960651001")).getMsgID(), talk.s("MessageId"));
        assertEquals(job("海鸥机长65b").l("Id"), talk.l("JobId"));
    }

    @Test
    public void aMessageFromSomeoneElseIsNotReportedAsThisChat() throws Exception {
        company("13960653001", "海鸥印务65d", "海鸥机长65d");
        seeker("13960653002");
        // A third account made with the company role value but with no company data or job. Its
        // message reaches the seeker while the chat with the first company stays open.
        AppHost.account("13960653003", PW, 2);
        ChatUseTxUiActivity chat = chatFromJob("13960653002", "海鸥机长65d").get();
        send(chat, "你好，我想应聘机长");

        imSend("13960653003", "13960653002", "来我们厂看看吧", null);
        // The foreign message must not appear in this chat, and no talk row may exist. The
        // seeker's own message left none either, because this screen was never paused or stopped.
        assertFalse(AppHost.screenTexts(chat).contains("来我们厂看看吧"));
        assertNull(talk("13960653002", "13960653001"));
    }

    @Test
    public void theTitleIconReportsTheJobOfTheChat() throws Exception {
        company("13960652001", "海鸥印务65c", "海鸥机长65c");
        seeker("13960652002");
        ChatUseTxUiActivity chat = chatFromJob("13960652002", "海鸥机长65c").get();

        // The third child of the title bar is the icon that opens the list of report reasons. The
        // popup is read as the latest one the application showed.
        AppHost.tap(((ViewGroup) chat.findViewById(R.id.tui_stub_chat_title_bar)).getChildAt(2));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView reasons = popup.getContentView().findViewById(R.id.recyclerView);
        AppHost.tap(AppHost.row(reasons, "虚假职位信息"));
        long seekerId = AppHost.user("13960652002").l("Id");
        // The report row is matched by the seeker's user id. Its Group is expected to be 2 and its
        // DataId the chat's job id.
        Row report = AppHost.backend().store().first(Store.REPORT, r -> r.l("UserId") == seekerId);
        assertEquals(2L, report.l("Group"));
        assertEquals(job("海鸥机长65c").l("Id"), report.l("DataId"));
    }

    @Test
    public void aChatThatIsNotOneToOneIsToastedAsFailed() throws Exception {
        // The app is set up through the home screen first; the chat itself is then built straight
        // from a hand-made intent.
        AppHost.home();
        // chatType 2 with a group-style id is not a one-to-one chat, so the screen's setup fails
        // and shows the English toast checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatUseTxUiActivity.class)
                .putExtra("chatType", 2).putExtra("chatId", "g1");
        Robolectric.buildActivity(ChatUseTxUiActivity.class, intent).setup();
        AppHost.settle();
        assertEquals("init c2c chat failed.", AppHost.toast());
    }

    // ------------------------------------------------------------------

    @Test
    public void exchangingWechatIdsAndCopyingTheOtherOne() throws Exception {
        // Both sides of the exchange are checked: the seeker sends a WeChat id, then the company
        // responds from its own phone and copies the seeker's id.
        company("13960660001", "海鸥印务66", "海鸥机长66");
        seeker("13960660002");
        ChatUseTxUiActivity chat = chatFromJob("13960660002", "海鸥机长66").get();
        // The WeChat button opens an input dialog. After confirming, the seeker's own message
        // shows three separate texts: the request line, the id line and a waiting line.
        AppHost.tap(chat.findViewById(R.id.chat_wx));
        assertEquals("请输入你的微信号码", ((TextView) AppHost.dialog().findViewById(R.id.tips)).getText().toString());
        ((EditText) AppHost.dialog().findViewById(R.id.input_content)).setText("wx_seeker66");
        AppHost.tapInDialog("确定");
        List<String> texts = AppHost.screenTexts(chat);
        assertTrue(texts.contains("已经发送交换微信请求，"));
        assertTrue(texts.contains("微信号码：wx_seeker66"));
        assertTrue(texts.contains("等待回应"));

        // The company logs in as if on another phone; device() clears the stored login first. Its
        // conversation with the seeker shows the incoming request with a respond link.
        ChatUseTxUiActivity companyChat = chatFromList(device("13960660001"), AppHost.im("13960660002")).get();
        assertTrue(AppHost.screenTexts(companyChat).contains("对方发送交换微信请求，"));
        AppHost.tap(AppHost.find(companyChat.getWindow().getDecorView(), "点击回应"));
        assertEquals("请输入你的微信号码", ((TextView) AppHost.dialog().findViewById(R.id.tips)).getText().toString());
        ((EditText) AppHost.dialog().findViewById(R.id.input_content)).setText("wx_company66");
        AppHost.tapInDialog("确定");
        assertTrue(AppHost.screenTexts(companyChat).contains("微信号码：wx_company66"));

        // The copy link is searched only inside the row showing the seeker's id, so it copies that
        // message's id and not the company's own.
        AppHost.tap(AppHost.find(messageRow(companyChat, "微信号码：wx_seeker66"), "复制"));
        assertEquals("复制成功", AppHost.toast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wx_seeker66", clipboard.getText().toString());
    }

    @Test
    public void anExchangeWithNothingTypedIsRefused() throws Exception {
        company("13960661001", "海鸥印务66b", "海鸥机长66b");
        seeker("13960661002");
        ChatUseTxUiActivity chat = chatFromJob("13960661002", "海鸥机长66b").get();
        // The phone button opens the same kind of exchange dialog, asking for a phone number.
        // Confirming with the field empty only toasts and leaves the dialog open. Nothing is sent,
        // so the history with the company stays empty.
        AppHost.tap(chat.findViewById(R.id.chat_phone));
        AppHost.tapInDialog("确定");
        assertEquals("请输入你的手机号码", AppHost.toast());
        assertTrue(AppHost.dialog().isShowing());
        assertNull(lastMessageWith(AppHost.im("13960661001")));
    }

    // ------------------------------------------------------------------

    @Test
    public void sendingALocationPickedOnTheMap() throws Exception {
        company("13960670001", "海鸥印务67", "海鸥机长67");
        seeker("13960670002");
        ChatUseTxUiActivity chat = chatFromJob("13960670002", "海鸥机长67").get();
        // Both location permissions are granted before the tap, so the location button goes on to
        // the map screen instead of stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        AppHost.tap(chat.findViewById(R.id.tui_stub_input_location));
        // AppHost.next() gives the map screen the tap started. Typing an address there and
        // confirming puts a location card with that address into the chat.
        MapViewActivity map = AppHost.next();
        ((EditText) map.findViewById(R.id.map_address)).setText("北京市朝阳区印刷路8号");
        AppHost.tap(map.findViewById(R.id.map_confirm));

        TextView card = (TextView) AppHost.find(chat.getWindow().getDecorView(), "北京市朝阳区印刷路8号");
        assertNotNull(card);
        // Tapping the card's location view must start a route-planning intent aimed at one map
        // app's package, with the address URI-encoded as the destination. The trailing & shows
        // that more query parameters follow dname.
        AppHost.tap(chat.findViewById(R.id.custom_send_location));
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertTrue(route.getDataString().startsWith("amapuri://route/plan"));
        assertTrue(route.getDataString().contains("dname=" + Uri.encode("北京市朝阳区印刷路8号") + "&"));
    }

    // ------------------------------------------------------------------

    @Test
    public void seekerDeliversTheResumeToTheJobOfTheChat() throws Exception {
        company("13960680001", "海鸥印务68", "海鸥机长68");
        seeker("13960680002");
        ChatUseTxUiActivity chat = chatFromJob("13960680002", "海鸥机长68").get();
        // Because the chat was opened from a job, the option button delivers at once with no
        // picker, and the delivery row for the seeker must point at that job.
        AppHost.tap(chat.findViewById(R.id.chat_option3));
        assertEquals("投递成功", AppHost.toast());
        assertTrue(AppHost.screenTexts(chat).contains("你已发送简历，"));
        long seekerId = AppHost.user("13960680002").l("Id");
        Row delivery = AppHost.backend().store().first(Store.DELIVERY, d -> d.l("UserId") == seekerId);
        assertEquals(job("海鸥机长68").l("Id"), delivery.l("JobId"));
    }

    @Test
    public void withoutAJobTheSeekerPicksOneOfTheCompanysJobs() throws Exception {
        company("13960681001", "海鸥印务68b", "海鸥机长68b");
        seeker("13960681002");
        // The company's first message carries an extra whose job id is empty, so the conversation
        // has resume, company and user ids but no job.
        imSend("13960681001", "13960681002", "看了您的简历，方便聊聊吗", new ChatView.MsgExtra("",
                AppHost.resume("13960681002").s("Id"), companyOf("13960681001").s("Id"), AppHost.user("13960681002").s("Id"), 1));
        ChatUseTxUiActivity chat = chatFromList(device("13960681002"), AppHost.im("13960681001")).get();
        // With no job, the job header is hidden and the option button opens a picker of the
        // company's jobs.
        assertEquals(View.GONE, chat.findViewById(R.id.layout_chat_job_info).getVisibility());

        AppHost.tap(chat.findViewById(R.id.chat_option3));
        Dialog picker = AppHost.dialog();
        // Confirming before any row is picked only toasts and keeps the picker open. Picking the
        // job and confirming again delivers to it.
        AppHost.tap(picker.findViewById(R.id.tvOk));
        assertEquals("请选择岗位", AppHost.toast());
        AppHost.tap(AppHost.row(picker.findViewById(R.id.recyclerView), "海鸥机长68b"));
        AppHost.tap(picker.findViewById(R.id.tvOk));
        assertEquals("投递成功", AppHost.toast());
        long seekerId = AppHost.user("13960681002").l("Id");
        Row delivery = AppHost.backend().store().first(Store.DELIVERY, d -> d.l("UserId") == seekerId);
        assertEquals(job("海鸥机长68b").l("Id"), delivery.l("JobId"));
    }

    // ------------------------------------------------------------------

    @Test
    public void companyInvitesTheSeekerToAnInterview() throws Exception {
        company("13960690001", "海鸥印务69", "海鸥机长69");
        seeker("13960690002");
        // hello() sends the seeker's opening message with an extra naming the job, so the
        // company's chat has that job in context.
        hello("13960690002", "13960690001", "海鸥机长69");
        ChatUseTxUiActivity chat = chatFromList(device("13960690001"), AppHost.im("13960690002")).get();
        // From the company's side the header shows the seeker in the form this asserted string
        // expects, and the option button becomes the interview invite.
        assertEquals("王先生", AppHost.text(chat, R.id.user_name));
        assertEquals("邀请面试", AppHost.text(chat, R.id.chat_option3));

        AppHost.tap(chat.findViewById(R.id.chat_option3));
        Dialog form = AppHost.dialog();
        // The contact telephone is prefilled with the company account's phone number, and the
        // saved invitation keeps it.
        assertEquals("13960690001", ((TextView) form.findViewById(R.id.telephone)).getText().toString());
        // Tapping the time field opens a picker dialog. Confirming it unchanged writes its current
        // value into the field, which is read back so the stored time can be compared with it.
        AppHost.tap(form.findViewById(R.id.time));
        AppHost.tapInDialog("确定");
        String time = ((TextView) form.findViewById(R.id.time)).getText().toString();
        ((TextView) form.findViewById(R.id.name)).setText("周经理");
        ((EditText) form.findViewById(R.id.address)).setText("北京市朝阳区印刷路1号");
        ((EditText) form.findViewById(R.id.input_content)).setText("请带身份证");
        // Confirming the form does not send yet. It opens a job picker, and the invitation is
        // stored only after a job is picked and confirmed.
        AppHost.tap(form.findViewById(R.id.confirm));
        Dialog jobs = AppHost.dialog();
        AppHost.tap(AppHost.row(jobs.findViewById(R.id.recyclerView), "海鸥机长69"));
        AppHost.tap(jobs.findViewById(R.id.tvOk));

        assertEquals("邀请已发送", AppHost.toast());
        assertTrue(AppHost.screenTexts(chat).contains("你已发送面试邀请，"));
        // The stored invitation must hold every form value: the picked job and time, the address,
        // the contact name, the prefilled phone and the requirements.
        Row invitation = invitationOf("13960690002");
        assertEquals(job("海鸥机长69").l("Id"), invitation.l("JobId"));
        assertEquals(time, invitation.s("InterviewTime"));
        assertEquals("北京市朝阳区印刷路1号", invitation.s("InterviewAddress"));
        assertEquals("周经理", invitation.s("LinkMan"));
        assertEquals("13960690001", invitation.s("LinkTelephone"));
        assertEquals("请带身份证", invitation.s("InterviewRequirements"));
    }

    @Test
    public void anInvitationWithoutATimeIsRefused() throws Exception {
        company("13960691001", "海鸥印务69b", "海鸥机长69b");
        seeker("13960691002");
        hello("13960691002", "13960691001", "海鸥机长69b");
        ChatUseTxUiActivity chat = chatFromList(device("13960691001"), AppHost.im("13960691002")).get();
        // Only the requirements are filled in. Sending with no time chosen toasts, keeps the form
        // showing and stores no invitation.
        AppHost.tap(chat.findViewById(R.id.chat_option3));
        ((EditText) AppHost.dialog().findViewById(R.id.input_content)).setText("请带身份证");
        AppHost.tapInDialog("发送邀请");
        assertEquals("请选择面试时间", AppHost.toast());
        assertTrue(AppHost.dialog().isShowing());
        assertNull(invitationOf("13960691002"));
    }

    // ------------------------------------------------------------------

    @Test
    public void seekerAcceptsAnInvitationFromTheChat() throws Exception {
        company("13960700001", "海鸥印务70", "海鸥机长70");
        seeker("13960700002");
        // invite() stores the invitation on the server and sends its card into the chat, so the
        // seeker's conversation already holds it when opened from the list.
        String invitationId = invite("13960700001", "13960700002", "海鸥机长70");
        ChatUseTxUiActivity chat = chatFromList(device("13960700002"), AppHost.im("13960700001")).get();
        assertTrue(AppHost.screenTexts(chat).contains("对方发送面试邀请，"));

        // The respond link opens a dialog filled from the invite data carried by the card.
        AppHost.tap(AppHost.find(chat.getWindow().getDecorView(), "点击回应"));
        Dialog dialog = AppHost.dialog();
        assertEquals("2030-05-06 10:00", ((TextView) dialog.findViewById(R.id.time)).getText().toString());
        assertEquals("周经理", ((TextView) dialog.findViewById(R.id.name)).getText().toString());
        assertEquals("13811110000", ((TextView) dialog.findViewById(R.id.telephone)).getText().toString());
        assertEquals("北京市朝阳区印刷路1号", ((TextView) dialog.findViewById(R.id.address)).getText().toString());
        // Accepting toasts, adds the seeker's accepted line and sets the stored invitation's
        // Status to 1. Refusing sets it to 2, as seekerRefusesAndTheCompanyGetsNoButtons checks.
        AppHost.tapInDialog("接受");

        assertEquals("已接受面试邀请", AppHost.toast());
        assertTrue(AppHost.screenTexts(chat).contains("你已接受面试邀请，"));
        assertEquals(1L, AppHost.backend().store().get(Store.INVITATION, Long.parseLong(invitationId)).l("Status"));
    }

    @Test
    public void acceptingAnInvitationForAnotherJobRepliesWithThatJob() throws Exception {
        String token = company("13960703001", "海鸥印务70d", "海鸥机长70d");
        // A second job under the same company. The invitation names this job, while the chat is
        // opened from the first one.
        AppHost.api("/api/job/company_add_job", token, "job_name", "海鸥质检70d", "category_ids", "1,101",
                "job_type", "1", "work_place", "北京市朝阳区", "working_years_id", "3", "education_id", "4",
                "salary_id", "3", "gender", "1", "requirement", "熟悉印品检验", "link_man", "周经理",
                "link_telephone", "13811110000");
        seeker("13960703002");
        invite("13960703001", "13960703002", "海鸥质检70d");
        ChatUseTxUiActivity chat = chatFromJob("13960703002", "海鸥机长70d").get();
        AppHost.tap(AppHost.find(chat.getWindow().getDecorView(), "点击回应"));
        AppHost.tapInDialog("接受");

        assertEquals("已接受面试邀请", AppHost.toast());
        // The seeker is still logged in to IM, so the newest message with the company is the
        // seeker's reply card. Its custom data is card JSON, and the job it names must be the
        // invitation's job, not the chat's.
        V2TIMMessage reply = lastMessageWith(AppHost.im("13960703001"));
        CustomExchangeMsg card = new Gson().fromJson(new String(reply.getCustomElem().getData()), CustomExchangeMsg.class);
        assertEquals(job("海鸥质检70d").s("Id"), card.getInviteBean().getJobId());
    }

    @Test
    public void seekerRefusesAndTheCompanyGetsNoButtons() throws Exception {
        company("13960701001", "海鸥印务70b", "海鸥机长70b");
        seeker("13960701002");
        String invitationId = invite("13960701001", "13960701002", "海鸥机长70b");
        ChatUseTxUiActivity chat = chatFromList(device("13960701002"), AppHost.im("13960701001")).get();
        AppHost.tap(AppHost.find(chat.getWindow().getDecorView(), "点击回应"));
        AppHost.tapInDialog("拒绝");
        assertEquals("已拒绝面试邀请", AppHost.toast());
        assertTrue(AppHost.screenTexts(chat).contains("你已拒绝面试邀请，"));
        assertEquals(2L, AppHost.backend().store().get(Store.INVITATION, Long.parseLong(invitationId)).l("Status"));

        // On the company's phone the refusal shows as the other side's line. Opening the interview
        // from that row shows the dialog with its bottom buttons hidden.
        ChatUseTxUiActivity companyChat = chatFromList(device("13960701001"), AppHost.im("13960701002")).get();
        assertTrue(AppHost.screenTexts(companyChat).contains("对方拒绝面试邀请，"));
        AppHost.tap(AppHost.find(messageRow(companyChat, "对方拒绝面试邀请，"), "查看面试"));
        assertEquals(View.GONE, AppHost.dialog().findViewById(R.id.bottom_ll).getVisibility());
    }

    @Test
    public void aCardWithoutInvitationDataIsToasted() throws Exception {
        company("13960702001", "海鸥印务70c", "海鸥机长70c");
        seeker("13960702002");
        // An invite-type card with no invite data at all. Responding to it must toast, and no
        // dialog may be left showing.
        CustomExchangeMsg card = new CustomExchangeMsg();
        card.setVersion(TUIChatConstants.version);
        card.setBusinessID("exchange_info");
        card.setType("InviteView");
        card.setMsgDesc("[邀请面试]");
        imSendCard("13960702001", "13960702002", card);
        ChatUseTxUiActivity chat = chatFromList(device("13960702002"), AppHost.im("13960702001")).get();
        AppHost.tap(AppHost.find(chat.getWindow().getDecorView(), "点击回应"));
        assertEquals("未查询到相关信息", AppHost.toast());
        Dialog latest = ShadowDialog.getLatestDialog();
        assertFalse(latest != null && latest.isShowing());
    }

    // ------------------------------------------------------------------ helpers

    /** A company with its info, a verified licence and one published job; returns its token. */
    private static String company(String phone, String name, String jobName) throws Exception {
        // The third argument is 2 for companies here and 1 in seeker(). The returned token
        // authorises both API calls.
        String token = AppHost.account(phone, PW, 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", name,
                "company_info", "<p>专业印刷</p>", "first_category_ids", "1001", "second_category_ids", "1101",
                "company_province_id", "110000", "company_city_id", "110100", "company_address", "北京市朝阳区印刷路1号",
                "company_link_man", "周经理", "company_telephone", "13811110000", "company_email", "hr@example.com",
                "company_website", "www.example.com", "work_welfare", "五险一金,包吃");
        // Each company gets exactly one job, created after its company data; job() later finds it
        // by name.
        AppHost.api("/api/job/company_add_job", token, "job_name", jobName, "category_ids", "1,101",
                "job_type", "1", "work_place", "北京市朝阳区", "working_years_id", "3", "education_id", "4",
                "salary_id", "3", "gender", "1", "requirement", "能独立操作四色机", "link_man", "周经理",
                "link_telephone", "13811110000");
        return token;
    }

    /** A job seeker whose basic info is filled in; returns its token. */
    private static String seeker(String phone) throws Exception {
        // The same account call with role value 1. The resume info saved here is what
        // AppHost.resume() rows and message extras refer to.
        String token = AppHost.account(phone, PW, 1);
        AppHost.api("/api/resume/save_resume_info", token, "name", "王小明", "gender", "1", "age", "28",
                "education_id", "4", "working_years_id", "3", "phone", phone);
        return token;
    }

    /**
     * Finds the company row by its owner's user id; callers put its Id into message extras.
     */
    private static Row companyOf(String phone) throws Exception {
        long id = AppHost.user(phone).l("Id");
        return AppHost.backend().store().first(Store.COMPANY, c -> c.l("UserId") == id);
    }

    /**
     * Returns the first job whose name matches exactly. Each test names its jobs differently, so
     * the lookup lands on that test's job.
     */
    private static Row job(String name) throws Exception {
        return AppHost.backend().store().first(Store.JOB, j -> j.s("JobName").equals(name));
    }

    /**
     * Talk rows are directional: only rows from the first phone's user to the second's match. Null
     * comes back when none do, which the assertNull checks rely on.
     */
    private static Row talk(String fromPhone, String toPhone) throws Exception {
        long from = AppHost.user(fromPhone).l("Id");
        long to = AppHost.user(toPhone).l("Id");
        return AppHost.backend().store().first(Store.TALK, t -> t.l("FromUserId") == from && t.l("ToUserId") == to);
    }

    /**
     * The first invitation addressed to the seeker's user id, or null when there is none.
     */
    private static Row invitationOf(String seekerPhone) throws Exception {
        long id = AppHost.user(seekerPhone).l("Id");
        return AppHost.backend().store().first(Store.INVITATION, v -> v.l("UserId") == id);
    }

    /** The app on another phone: nobody logged in there yet, then this user logs in. */
    private static MainActivity device(String phone) throws Exception {
        // Saving an empty ResultBean clears the stored login, so AppHost.login() starts from a
        // logged-out app even if another user was logged in earlier in the test.
        LoginBean.getBean().save(new LoginBean.ResultBean());
        return AppHost.login(phone, PW);
    }

    /** Logs the seeker in, opens the job from the home tab and taps 立即沟通. */
    private static ActivityController<ChatUseTxUiActivity> chatFromJob(String phone, String jobName) throws Exception {
        // The loop keeps the view of the Tab1Fragment found among the home screen's fragments,
        // which holds the job list.
        MainActivity home = device(phone);
        View tab1 = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab1Fragment) {
                tab1 = f.getView();
            }
        }
        // Tapping the job row opens the detail screen. Its communicate button then starts the
        // chat, which openChat() builds.
        AppHost.tap(AppHost.row(tab1.findViewById(R.id.recyclerview), jobName));
        JobDetailActivity detail = AppHost.next();
        AppHost.tap(detail.findViewById(R.id.communicate_now));
        return openChat();
    }

    /** Tab 5, 聊天: taps the conversation with that peer. */
    private static ActivityController<ChatUseTxUiActivity> chatFromList(MainActivity home, String peerIm) throws Exception {
        // Index 4 is the fifth tab, which holds the conversation list. The conversation row is
        // found by the peer's IM id, the text a row shows as its title.
        AppHost.tab(home, 4);
        View layout = home.findViewById(R.id.conversation_layout);
        AppHost.tap(AppHost.row(findList(layout), peerIm));
        return openChat();
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView at or under root, or
     * null when there is none. The conversation layout wraps its list in other views.
     */
    private static RecyclerView findList(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Builds the chat screen the app started, keeping its controller to drive its lifecycle. */
    private static ActivityController<ChatUseTxUiActivity> openChat() throws Exception {
        // Takes the next intent the app started, which must target the chat screen. setup() runs
        // the activity through to resumed, and settle() lets the chat load before callers inspect
        // it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatUseTxUiActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ChatUseTxUiActivity> controller = Robolectric.buildActivity(ChatUseTxUiActivity.class, intent).setup();
        AppHost.settle();
        return controller;
    }

    /**
     * Types into the chat input and taps the send button, the same path a user takes.
     */
    private static void send(Activity chat, String text) throws Exception {
        ((EditText) chat.findViewById(R.id.chat_message_input)).setText(text);
        AppHost.tap(chat.findViewById(R.id.tui_stub_input_send));
    }

    /** The seeker's first words from a job's chat, sent from the seeker's phone. */
    private static void hello(String seekerPhone, String companyPhone, String jobName) throws Exception {
        // The extra carries the job id, resume id, company id, seeker user id and 1; a non-empty
        // job id is what gives the conversation its job.
        imSend(seekerPhone, companyPhone, "您好，我对这个岗位感兴趣", new ChatView.MsgExtra(job(jobName).s("Id"),
                AppHost.resume(seekerPhone).s("Id"), companyOf(companyPhone).s("Id"), AppHost.user(seekerPhone).s("Id"), 1));
    }

    /**
     * An interview invitation the company sent from its phone: stored on the server and sent as an
     * invitation card in the chat. Returns the invitation id.
     */
    private static String invite(String companyPhone, String seekerPhone, String jobName) throws Exception {
        // Logs the company in through the API for a fresh session token instead of reusing the one
        // from company().
        String token = AppHost.api("/api/user/login", null, "phone", companyPhone, "login_pwd", PW)
                .getJSONObject("Result").getString("SessionToken");
        // The server returns the invitation id under Result. The same id goes into the card, so
        // responding from the chat updates this row.
        String invitationId = AppHost.api("/api/interview/add_invitation", token, "job_id", job(jobName).s("Id"),
                "user_id", AppHost.user(seekerPhone).s("Id"), "interview_time", "2030-05-06 10:00",
                "interview_address", "北京市朝阳区印刷路1号", "link_man", "周经理", "link_telephone", "13811110000",
                "requirements", "请带身份证").getJSONObject("Result").getString("InvitationId");
        // The card's invite data mirrors the fields sent to the server, so the respond dialog
        // shows the same values the server holds.
        CustomExchangeMsg.InviteBean invite = new CustomExchangeMsg.InviteBean();
        invite.setTime("2030-05-06 10:00");
        invite.setLinkMan("周经理");
        invite.setLinkPhone("13811110000");
        invite.setAddress("北京市朝阳区印刷路1号");
        invite.setRequirements("请带身份证");
        invite.setUserId(AppHost.user(seekerPhone).s("Id"));
        invite.setJobId(job(jobName).s("Id"));
        invite.setInvitationId(invitationId);
        // The version constant, business id and InviteView type mark this custom message as an
        // invite card; the description also becomes the message text.
        CustomExchangeMsg card = new CustomExchangeMsg();
        card.setVersion(TUIChatConstants.version);
        card.setBusinessID("exchange_info");
        card.setType("InviteView");
        card.setInviteBean(invite);
        card.setMsgDesc("[邀请面试]");
        imSendCard(companyPhone, seekerPhone, card);
        return invitationId;
    }

    /** A text message sent from another phone through the chat service stand-in. */
    private static void imSend(String fromPhone, String toPhone, String text, ChatView.MsgExtra extra) throws Exception {
        // A plain text message built by the message manager and handed to imDeliver() for sending.
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        imDeliver(fromPhone, toPhone, message, extra);
    }

    private static void imSendCard(String fromPhone, String toPhone, CustomExchangeMsg card) throws Exception {
        // The card's Gson JSON is the message payload, and its description is passed both as text
        // and as bytes.
        String json = new Gson().toJson(card);
        V2TIMMessage message = ChatMessageBuilder.buildCustomMessage(json, card.getMsgDesc(),
                card.getMsgDesc().getBytes()).getV2TIMMessage();
        imDeliver(fromPhone, toPhone, message, null);
    }

    private static void imDeliver(String fromPhone, String toPhone, V2TIMMessage message, ChatView.MsgExtra extra) throws Exception {
        // The current IM user is remembered so it can be restored afterwards. The extra is
        // attached before sending because it travels as the message's cloud custom data.
        String me = V2TIMManager.getInstance().getLoginUser();
        if (extra != null) {
            message.setCloudCustomData(new Gson().toJson(extra));
        }
        // The single IM login switches to the sender so the message goes out from that user to the
        // receiver's IM id, with no callbacks.
        V2TIMManager.getInstance().login(AppHost.im(fromPhone), "", null);
        V2TIMManager.getMessageManager().sendMessage(message, AppHost.im(toPhone), null, V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false, null, null);
        // The earlier login is restored only if one existed; otherwise the sender stays logged in.
        // settle() then delivers the message and lets open screens update.
        if (me != null) {
            V2TIMManager.getInstance().login(me, "", null);
        }
        AppHost.settle();
    }

    /** The latest message the logged-in user has with that peer, or null. */
    private static V2TIMMessage lastMessageWith(String peerIm) throws Exception {
        // A one-element array lets the anonymous callback hand its result out. A count of 1 with
        // no anchor message asks for the newest message only; the result is read after settle(),
        // and onError leaves it null.
        V2TIMMessage[] last = new V2TIMMessage[1];
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peerIm, 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                last[0] = messages.isEmpty() ? null : messages.get(0);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        AppHost.settle();
        return last[0];
    }

    /** The row of the chat's message list that shows the text, scrolled into view. */
    private static View messageRow(Activity chat, String text) {
        // Finds the row of the chat's message list that shows the text, so callers can search for
        // a link inside one message only.
        return AppHost.row(chat.findViewById(R.id.tui_stub_chat_message_layout), text);
    }
}
