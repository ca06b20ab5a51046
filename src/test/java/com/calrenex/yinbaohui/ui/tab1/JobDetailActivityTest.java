/*
 * Covers a job's detail page, reached the way a user does: log in, then tap the job's card in the
 * home tab's list. company() creates a company with full contact data and one fully described job,
 * and seeker() creates a seeker whose basic info is filled in. Each test acts on the detail page
 * and checks both the screen (texts, toasts, icon drawables, popup, dialog) and the rows the
 * backend Store now holds. Two gate tests show a guest sent to login and a seeker without basic
 * info stopped by a toast. Job, collection, delivery and report rows are found in the Store by
 * filters on user and job ids.
 */
package com.calrenex.yinbaohui.ui.tab1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Row;
import backend.Store;

/** A job's detail page and the collect, deliver, report and call actions on it. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailActivityTest {

    /** A seeker taps a job card on the home tab, reads the job and opens a similar one. */
    @Test
    public void seekerOpensAJobFromHomeAndSeesItsDetail() throws Exception {
        // This job is 甲; the second job 乙 below shares its company and category 1,101, so it can
        // show up among the similar jobs.
        String token = company("13922000101", "蓝鲸印务", "晓峰", "13811112222", "胶印机长甲");
        AppHost.api("/api/job/company_add_job", token, "job_name", "胶印机长乙", "category_ids", "1,101",
                "work_place", "北京市海淀区", "link_man", "晓峰", "link_telephone", "13811112222");
        seeker("13922000102");
        JobDetailActivity detail = openJob("13922000102", "胶印机长甲");

        List<String> texts = AppHost.screenTexts(detail);
        // The expected texts follow from the company() inputs. Salary 3 shows as 5-8千, job_type 1
        // as 全职, working years 3 as 1-3年, education 4 as 大专 and gender 1 as 男. The welfare
        // "五险一金,包吃" is split at the comma, the link man 晓峰 shows as 晓先生, and 13811112222 is masked
        // to 138****2222.
        assertTrue(texts.toString(), texts.containsAll(List.of("胶印机长甲", "全职", "5-8千",
                "北京市朝阳区  |  1-3年  |  大专  |  男", "能独立操作四色机", "五险一金", "包吃", "蓝鲸印务",
                "已有1人浏览", "联系人:晓先生", "手机号:138****2222", "邮箱:hr@example.com", "官网:www.example.com")));
        Row job = job("胶印机长甲");
        // One opening of the page counts one view on the job and stores a JOB_VIEW row that pairs
        // the job with its viewer.
        assertEquals(1, job.l("ViewTimes"));
        Row viewer = AppHost.user("13922000102");
        assertNotNull(AppHost.backend().store().first(Store.JOB_VIEW,
                v -> v.l("JobId") == job.l("Id") && v.l("ViewerUserId") == viewer.l("Id")));

        // The similar-jobs list on the detail page opens another detail page.
        AppHost.tap(AppHost.row(detail.findViewById(R.id.recyclerViewjob), "胶印机长乙"));
        JobDetailActivity similar = AppHost.next();
        assertEquals("胶印机长乙", ((TextView) similar.findViewById(R.id.job_name)).getText().toString());
    }

    /** Gate: a guest's tap on a job card opens the login screen instead of the detail. */
    @Test
    public void guestTappingAJobIsSentToLogin() throws Exception {
        company("13922000111", "白鹭包装", "李强", "13811113333", "糊盒工乙");
        // The home screen is opened without logging in.
        MainActivity home = AppHost.home();
        AppHost.tap(AppHost.row(tab1List(home), "糊盒工乙"));
        Activity next = AppHost.next();
        assertTrue(next instanceof LoginActivity);
        // The login screen is the only activity this tap starts; no detail intent follows it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Gate: a seeker who has not filled in the basic info is told to and stays home. */
    @Test
    public void seekerWithoutBasicInfoIsAskedToCompleteIt() throws Exception {
        company("13922000121", "青松印刷", "赵亮", "13811114444", "覆膜工丙");
        // The account is created but save_resume_info is never called.
        AppHost.account("13922000122", "pw123456", 1);
        MainActivity home = AppHost.login("13922000122", "pw123456");
        AppHost.tap(AppHost.row(tab1List(home), "覆膜工丙"));
        assertEquals("请先完善个人信息", AppHost.toast());
        // The toast replaces navigation: no activity is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The star collects the job, a second tap removes the collection. */
    @Test
    public void seekerCollectsAndUncollectsTheJob() throws Exception {
        company("13922000131", "远航印务", "钱多", "13811115555", "制版师丁");
        seeker("13922000132");
        JobDetailActivity detail = openJob("13922000132", "制版师丁");
        long jobId = job("制版师丁").l("Id");
        long userId = AppHost.user("13922000132").l("Id");
        ImageView star = detail.findViewById(R.id.tt_iv_r);

        // The star toggles a collection row of group 1 for this job and user. The icon switches
        // between icon_collect_ when collected and icon_collect when not.
        AppHost.tap(star);
        assertEquals("收藏成功", AppHost.toast());
        assertNotNull(collection(userId, 1, jobId));
        assertEquals(R.mipmap.icon_collect_, shadowOf(star.getDrawable()).getCreatedFromResId());

        AppHost.tap(star);
        assertEquals("取消收藏成功", AppHost.toast());
        assertNull(collection(userId, 1, jobId));
        assertEquals(R.mipmap.icon_collect, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    /** 投递 sends the resume once; the server refuses a second delivery to the same job. */
    @Test
    public void seekerDeliversTheResumeOnce() throws Exception {
        company("13922000141", "金帆印务", "孙悦", "13811116666", "丝印师傅戊");
        seeker("13922000142");
        JobDetailActivity detail = openJob("13922000142", "丝印师傅戊");
        long jobId = job("丝印师傅戊").l("Id");
        long userId = AppHost.user("13922000142").l("Id");

        AppHost.tap(detail.findViewById(R.id.apply_for));
        assertEquals("投递成功", AppHost.toast());
        assertEquals(1, deliveries(userId, jobId));

        // The second tap reaches the server, which refuses it; the row count stays 1.
        AppHost.tap(detail.findViewById(R.id.apply_for));
        assertEquals("您已投递过该岗位", AppHost.toast());
        assertEquals(1, deliveries(userId, jobId));
    }

    /** The report icon lists the job reasons; picking one files the report. */
    @Test
    public void seekerReportsTheJobWithAListedReason() throws Exception {
        company("13922000151", "星河印务", "周全", "13811117777", "烫金工己");
        seeker("13922000152");
        JobDetailActivity detail = openJob("13922000152", "烫金工己");
        long jobId = job("烫金工己").l("Id");

        // On the detail page, tt_iv_r2 opens a popup listing report reasons.
        AppHost.tap(detail.findViewById(R.id.tt_iv_r2));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView reasons = popup.getContentView().findViewById(R.id.recyclerView);
        AppHost.tap(AppHost.row(reasons, "职位已招满仍在发布"));

        // Picking a listed reason closes the popup and files the report right away.
        assertFalse(popup.isShowing());
        assertEquals("举报成功，我们会尽快处理", AppHost.toast());
        Row report = report(AppHost.user("13922000152").l("Id"), jobId);
        // The stored report carries Group 2 and the reason text exactly as listed.
        assertEquals(2, report.l("Group"));
        assertEquals("职位已招满仍在发布", report.s("Reason"));
    }

    /** "其他反馈" asks for a text, refuses an empty one and files the typed one. */
    @Test
    public void seekerReportsTheJobWithOwnWords() throws Exception {
        company("13922000161", "长城印务", "吴用", "13811118888", "调色师庚");
        seeker("13922000162");
        JobDetailActivity detail = openJob("13922000162", "调色师庚");
        long jobId = job("调色师庚").l("Id");
        long userId = AppHost.user("13922000162").l("Id");

        AppHost.tap(detail.findViewById(R.id.tt_iv_r2));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.tap(AppHost.row(popup.getContentView().findViewById(R.id.recyclerView), "其他反馈"));

        EditText input = AppHost.dialog().findViewById(R.id.input_content);
        // A text of only spaces is refused like an empty one: no row is written and the dialog
        // stays open.
        input.setText("   ");
        AppHost.tapInDialog("提交");
        assertEquals("请输入反馈内容", AppHost.toast());
        assertNull(report(userId, jobId));
        assertTrue(AppHost.dialog().isShowing());

        input.setText("电话打不通");
        AppHost.tapInDialog("提交");
        assertEquals("举报成功，我们会尽快处理", AppHost.toast());
        assertEquals("电话打不通", report(userId, jobId).s("Reason"));
        // After a valid submit, the dialog closes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** 拨打电话 asks first, then opens the dialler on the job's contact number. */
    @Test
    public void seekerCallsTheJobContact() throws Exception {
        company("13922000171", "东方印务", "郑和", "13811119999", "模切工辛");
        seeker("13922000172");
        JobDetailActivity detail = openJob("13922000172", "模切工辛");

        // The call button only shows a confirmation with the contact number; nothing is dialled
        // until 呼叫 is tapped.
        AppHost.tap(detail.findViewById(R.id.call_user));
        List<String> texts = AppHost.screenTexts(detail);
        assertTrue(texts.toString(), texts.containsAll(List.of("拨打电话", "13811119999")));
        AppHost.tapInDialog("呼叫");

        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The app opens the dialler with the number prefilled rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13811119999", dial.getDataString());
    }

    // ------------------------------------------------------------------ helpers

    /** A company account with its info filled in and one published job; returns its token. */
    private static String company(String phone, String name, String linkMan, String tel, String job) throws Exception {
        String token = AppHost.account(phone, "pw123456", 2);
        // Every field the detail page shows is filled here, so the texts test can expect each of
        // them.
        AppHost.api("/api/company/save_company_data", token, "company_name", name,
                "company_info", "<p>专业印刷</p>", "first_category_ids", "1001", "second_category_ids", "1101",
                "company_province_id", "110000", "company_city_id", "110100", "company_address", "北京市朝阳区印刷路1号",
                "company_link_man", linkMan, "company_telephone", tel, "company_email", "hr@example.com",
                "company_website", "www.example.com", "work_welfare", "五险一金,包吃");
        // The job uses category 1,101 and takes its link man and phone from the company's contact.
        AppHost.api("/api/job/company_add_job", token, "job_name", job, "category_ids", "1,101",
                "job_type", "1", "work_place", "北京市朝阳区", "working_years_id", "3", "education_id", "4",
                "salary_id", "3", "gender", "1", "requirement", "能独立操作四色机", "link_man", linkMan,
                "link_telephone", tel);
        return token;
    }

    /** A job seeker whose basic info is filled in. */
    private static void seeker(String phone) throws Exception {
        String token = AppHost.account(phone, "pw123456", 1);
        // Filling in save_resume_info is what lets this seeker open job details past the
        // basic-info gate.
        AppHost.api("/api/resume/save_resume_info", token, "name", "王小明", "gender", "1", "age", "28",
                "education_id", "4", "working_years_id", "3", "phone", phone);
    }

    /** Logs in through the app and taps the job's card on the home tab. */
    private static JobDetailActivity openJob(String phone, String jobName) throws Exception {
        MainActivity home = AppHost.login(phone, "pw123456");
        // No tab switch is made: tab1List reads the Tab1Fragment that MainActivity shows after
        // login.
        AppHost.tap(AppHost.row(tab1List(home), jobName));
        return AppHost.next();
    }

    /**
     * Returns the job list of the attached Tab1Fragment, or fails with an AssertionError if none
     * is attached.
     */
    private static RecyclerView tab1List(MainActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab1Fragment) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no home tab");
    }

    private static Row job(String name) throws Exception {
        // Looks the job up by name; each test uses job names of its own.
        return AppHost.backend().store().first(Store.JOB, j -> j.s("JobName").equals(name));
    }

    private static Row collection(long userId, int group, long dataId) throws Exception {
        return AppHost.backend().store().first(Store.COLLECTION,
                c -> c.l("UserId") == userId && c.i("Group") == group && c.l("DataId") == dataId);
    }

    private static int deliveries(long userId, long jobId) throws Exception {
        // Counts every matching row rather than taking the first, so a second delivery would show
        // up as 2.
        return AppHost.backend().store().select(Store.DELIVERY,
                d -> d.l("UserId") == userId && d.l("JobId") == jobId).size();
    }

    private static Row report(long userId, long jobId) throws Exception {
        return AppHost.backend().store().first(Store.REPORT,
                r -> r.l("UserId") == userId && r.l("DataId") == jobId);
    }
}
