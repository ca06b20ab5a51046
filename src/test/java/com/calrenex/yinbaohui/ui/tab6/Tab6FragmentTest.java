/*
 * Creates real activity between accounts through the backend API, such as a delivered resume,
 * favourites, a viewed resume and a chat message. It then logs in and checks the profile lines and
 * counters on the Mine tab. A seeker sees the kehuduan_ll panel and a company sees company_ll; in
 * each case the other panel is expected to be hidden. The third test shows that the counters are
 * read again when the home screen resumes on this tab. company() also adds one job named after the
 * company, and jobOf() finds it again by that name.
 */
package com.calrenex.yinbaohui.ui.tab6;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/** The Mine tab's summary and counters, for a job seeker and for a company. */
@RunWith(RobolectricTestRunner.class)
public class Tab6FragmentTest {

    @Test
    public void seekerSeesProfileLineAndCounters() throws Exception {
        String company = company("13932010001", "金陵印务");
        String seeker = AppHost.account("13932010002", "pwd123", 1);
        // Working years 3, education 5 and gender 2 are expected to show as the detail line below,
        // in that order.
        AppHost.api("/api/resume/save_resume_info", seeker, "name", "林小满", "gender", "2", "age", "26",
                "education_id", "5", "working_years_id", "3");
        long job = jobOf("金陵印务");
        long resume = AppHost.api("/api/resume/get_my_resume_data", seeker).getJSONObject("Result").getLong("Id");
        AppHost.api("/api/job/delivery_resume", seeker, "id", "" + job);
        AppHost.api("/api/collection/add", seeker, "group", "1", "data_id", "" + job);
        // The company opening this resume's details is its only view, so beichakan reads 1.
        AppHost.api("/api/resume/get_resume_details", company, "id", "" + resume);

        MainActivity home = AppHost.login("13932010002", "pwd123");
        AppHost.tab(home, 5);

        assertEquals("林小满", AppHost.text(home, R.id.name_user));
        // The fields are joined by two spaces, a bar and two more spaces.
        assertEquals("1-3年  |  本科  |  女", AppHost.text(home, R.id.detail_user));
        assertEquals("1", AppHost.text(home, R.id.toudichenggong));
        assertEquals("1", AppHost.text(home, R.id.beichakan));
        // No invitation was sent, so the invited counter stays at 0.
        assertEquals("0", AppHost.text(home, R.id.my_invited_worker));
        assertEquals("1", AppHost.text(home, R.id.shoucanggangwei));
        // A seeker's Mine tab keeps the company panel hidden.
        assertEquals(View.GONE, home.findViewById(R.id.company_ll).getVisibility());
    }

    @Test
    public void companySeesCityCountersAndVerifiedLabel() throws Exception {
        String company = company("13932010003", "栖霞彩印");
        // This licence upload is what makes qurenzheng_tv read 已认证 below.
        AppHost.api("/api/company/save_license_image", company, "business_license", "https://img.example/l.png");
        String seeker = AppHost.account("13932010004", "pwd123", 1);
        AppHost.api("/api/resume/save_resume_info", seeker, "name", "周远", "gender", "1", "working_years_id", "2");
        long job = jobOf("栖霞彩印");
        long resume = AppHost.api("/api/resume/get_my_resume_data", seeker).getJSONObject("Result").getLong("Id");
        AppHost.api("/api/job/delivery_resume", seeker, "id", "" + job);
        // Group 4 collects a resume by its id, whereas the seeker test used group 1 with a job id;
        // this makes shoucanggangwei2 read 1.
        AppHost.api("/api/collection/add", company, "group", "4", "data_id", "" + resume);
        // The chat call needs the seeker's IM user name, read straight from the Store; that one
        // message makes my_in_communication read 1.
        String seekerIm = AppHost.backend().store().first(Store.USER, u -> "13932010004".equals(u.s("Phone")))
                .s("InstantMessageUserName");
        AppHost.api("/api/message/submit_talk_message", company, "message_id", "m1", "to_user_im_account", seekerIm,
                "identity", "2", "job_id", "" + job);

        MainActivity home = AppHost.login("13932010003", "pwd123");
        AppHost.tab(home, 5);

        assertEquals(View.GONE, home.findViewById(R.id.kehuduan_ll).getVisibility());
        assertEquals("栖霞彩印", AppHost.text(home, R.id.company_user_name));
        // City id 320100, saved by company(), is expected to show as this city name.
        assertEquals("南京市", AppHost.text(home, R.id.company_city));
        assertEquals("1", AppHost.text(home, R.id.my_qiyeduan_yishoudao));
        assertEquals("0", AppHost.text(home, R.id.company_invited));
        assertEquals("1", AppHost.text(home, R.id.shoucanggangwei2));
        assertEquals("1", AppHost.text(home, R.id.my_in_communication));
        assertEquals("已认证", AppHost.text(home, R.id.qurenzheng_tv));
    }

    @Test
    public void countersReloadWhenTheHomeScreenComesBackOnTheMineTab() throws Exception {
        company("13932010005", "迈皋桥纸业");
        String seeker = AppHost.account("13932010006", "pwd123", 1);
        AppHost.api("/api/resume/save_resume_info", seeker, "name", "白露", "gender", "2", "working_years_id", "2");
        AppHost.api("/api/job/delivery_resume", seeker, "id", "" + jobOf("迈皋桥纸业"));
        MainActivity home = AppHost.login("13932010006", "pwd123");
        AppHost.tab(home, 5);
        assertEquals("1", AppHost.text(home, R.id.toudichenggong));

        AppHost.tap(home.findViewById(R.id.toudichenggongll));
        Activity deliveries = AppHost.next();
        RecyclerView list = deliveries.findViewById(R.id.recyclerviewJob);
        // The list is measured and laid out by hand so that row 0 exists before its delete button
        // is tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        AppHost.tap(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_delete));
        deliveries.finish();
        // Calls onResume on the home screen directly after the delivery screen finishes; settle
        // waits for the reload before the counter is checked.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        AppHost.settle();

        assertEquals("0", AppHost.text(home, R.id.toudichenggong));
    }

    /** Refresh my resume from the Mine tab. */
    @Test
    public void seekerRefreshesResume() throws Exception {
        AppHost.account("13931007001", "pwd123", 1);
        Store store = AppHost.backend().store();
        long user = store.first(Store.USER, u -> "13931007001".equals(u.s("Phone"))).l("Id");
        backend.Row resume = store.first(Store.RESUME, x -> x.l("UserId") == user);
        // Sets an old refresh time on the resume row so the check afterwards can tell whether the
        // refresh wrote a new one.
        resume.put("RefreshTime", "2000-01-01 00:00:00");
        MainActivity home = AppHost.login("13931007001", "pwd123");
        AppHost.tab(home, 5);

        AppHost.tap(home.findViewById(R.id.refresh_resume));

        assertEquals("刷新完成", AppHost.toast());
        // Reads the same Row object again, so this check holds only if the backend updates that
        // row in place.
        org.junit.Assert.assertNotEquals("2000-01-01 00:00:00", resume.s("RefreshTime"));
    }

    private static String company(String phone, String name) throws Exception {
        String token = AppHost.account(phone, "pwd123", 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", name,
                "company_province_id", "320000", "company_city_id", "320100");
        // Adds one job named after the company plus 机长, the name that jobOf() searches for.
        AppHost.api("/api/job/company_add_job", token, "job_name", name + "机长", "category_ids", "1,101",
                "job_type", "1", "work_place", "南京市", "salary_id", "3", "working_years_id", "3", "education_id", "5",
                "link_man", "李主管", "link_telephone", "13900000000");
        return token;
    }

    private static long jobOf(String company) throws Exception {
        return AppHost.backend().store().first(Store.JOB, j -> (company + "机长").equals(j.s("JobName"))).l("Id");
    }
}
