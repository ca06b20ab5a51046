/*
 * Robolectric tests cover the company's job manager. Each test makes a verified company and seeds
 * jobs through the same API call that the publish form uses. It then opens the manager from the
 * mine tab, works its all, online and offline tabs and checks toasts, shown rows and the job rows
 * in the backend store. Store fields such as IsShow or RefreshTime are sometimes written before
 * the screen opens, and the list is expected to reflect them. The row and names helpers lay the
 * list out before reading its children.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Row;
import backend.Store;

/** A company manages its published jobs. */
@RunWith(RobolectricTestRunner.class)
public class JobManagerActivityTest {

    @Test
    public void takingAJobOfflineMovesItToTheOfflineTabAndBack() throws Exception {
        String phone = "13940000301";
        String token = verifiedCompany(phone, "pw4301");
        // Two jobs, so that the online and offline tabs each end up with one.
        addJob(token, "糊盒机长");
        addJob(token, "覆膜工");
        JobManagerActivity manager = openManager(AppHost.login(phone, "pw4301"));
        RecyclerView list = manager.findViewById(R.id.recyclerview_all);
        assertEquals(2, list.getAdapter().getItemCount());

        View row = row(list, "糊盒机长");
        // The same position_set_offline button toggles: it takes an online job offline, is
        // relabelled 上线 and later brings the job back, with IsShow set to 0 or 1 to match.
        AppHost.tap(row.findViewById(R.id.position_set_offline));
        assertEquals("岗位已下线", AppHost.toast());
        assertEquals(0, job(phone, "糊盒机长").l("IsShow"));
        assertEquals("上线", AppHost.text(row(list, "糊盒机长"), R.id.position_set_offline));

        // The offline tab shows only the job taken offline, and the online tab only the other one.
        AppHost.tap(manager.findViewById(R.id.type_offline));
        assertEquals(List.of("糊盒机长"), names(list));
        AppHost.tap(manager.findViewById(R.id.type_online));
        assertEquals(List.of("覆膜工"), names(list));

        AppHost.tap(manager.findViewById(R.id.type_offline));
        AppHost.tap(row(list, "糊盒机长").findViewById(R.id.position_set_offline));
        assertEquals("岗位已上线", AppHost.toast());
        assertEquals(1, job(phone, "糊盒机长").l("IsShow"));
    }

    @Test
    public void refreshingAndDeletingJobs() throws Exception {
        String phone = "13940000302";
        String token = verifiedCompany(phone, "pw4302");
        addJob(token, "烫金师傅");
        addJob(token, "装订工");
        // The refresh times are written straight into the store rows before the screen opens, so
        // the list starts with the more recently refreshed job on top.
        job(phone, "烫金师傅").put("RefreshTime", "2024-01-01 08:00:00");
        job(phone, "装订工").put("RefreshTime", "2024-01-02 08:00:00");
        JobManagerActivity manager = openManager(AppHost.login(phone, "pw4302"));
        RecyclerView list = manager.findViewById(R.id.recyclerview_all);
        assertEquals(List.of("装订工", "烫金师傅"), names(list));

        AppHost.tap(row(list, "烫金师傅").findViewById(R.id.position_set_refresh));
        assertEquals("刷新成功", AppHost.toast());
        // Refreshing stamps a RefreshTime later than both seeded values, and the string comparison
        // holds because the times are written year first.
        assertTrue(job(phone, "烫金师傅").s("RefreshTime").compareTo("2024-01-02") > 0);
        // Tapping the all tab again reloads it, and the refreshed job moves to the top.
        AppHost.tap(manager.findViewById(R.id.type_all));
        assertEquals(List.of("烫金师傅", "装订工"), names(list));

        // Deleting sets IsDeleted to 1 and leaves the row in the store for the job helper to find,
        // while the list drops it.
        AppHost.tap(row(list, "装订工").findViewById(R.id.position_set_del));
        assertEquals("删除成功", AppHost.toast());
        assertEquals(1, job(phone, "装订工").l("IsDeleted"));
        assertEquals(List.of("烫金师傅"), names(list));
    }

    @Test
    public void editingAJobSavesTheChangedForm() throws Exception {
        String phone = "13940000303";
        String token = verifiedCompany(phone, "pw4303");
        addJob(token, "调色师");
        JobManagerActivity manager = openManager(AppHost.login(phone, "pw4303"));
        // position_set_edit opens the publish form filled with the job; the salary field shows the
        // label for the seeded salary_id 3.
        AppHost.tap(row(manager.findViewById(R.id.recyclerview_all), "调色师").findViewById(R.id.position_set_edit));
        PublishJobActivity form = AppHost.next();
        EditText name = form.findViewById(R.id.work_pos_name);
        assertEquals("调色师", name.getText().toString());
        assertEquals("5-8千", AppHost.text(form.getWindow().getDecorView(), R.id.worker_money));

        // Only the name and the recruit number change; salary and categories must keep their
        // seeded values, 3 and 2,203, after the save.
        name.setText("高级调色师");
        ((EditText) form.findViewById(R.id.worker_num)).setText("5");
        AppHost.tap(form.findViewById(R.id.submit));

        assertEquals("修改成功", AppHost.toast());
        assertTrue(form.isFinishing());
        // The job is found under its new name, which proves that the name was saved.
        Row job = job(phone, "高级调色师");
        assertEquals(5, job.l("RecruitNumber"));
        assertEquals(3, job.l("SalaryId"));
        assertEquals("2,203", job.l("FirstCategoryId") + "," + job.l("SecondCategoryId"));
    }

    @Test
    public void pullingUpPastTheLastPageSaysTheEndIsReached() throws Exception {
        String phone = "13940000304";
        String token = verifiedCompany(phone, "pw4304");
        addJob(token, "白班普工");
        JobManagerActivity manager = openManager(AppHost.login(phone, "pw4304"));
        View refresh = manager.findViewById(R.id.smartRefreshLayout);

        // With a single job, the first pull-up leaves the list unchanged, and the toast read after
        // the second one must be the end-of-list message.
        AppHost.pullUp(refresh);
        assertEquals(List.of("白班普工"), names(manager.findViewById(R.id.recyclerview_all)));
        AppHost.pullUp(refresh);

        assertEquals("已经到底啦！\n“还有很多地方等你探索哟”", AppHost.toast());
    }

    @Test
    public void aReturnOrATabSwitchAfterAPullUpListsFromPageOne() throws Exception {
        String phone = "13940000305";
        String token = verifiedCompany(phone, "pw4305");
        // 21 jobs, one more than two pages of 10; the first is then put offline, so the offline
        // tab has exactly one.
        for (int i = 0; i < 21; i++) {
            addJob(token, "模切工" + i);
        }
        job(phone, "模切工0").put("IsShow", 0L);
        MainActivity home = AppHost.login(phone, "pw4305");
        // This overload returns the ActivityController, so the test can pause and resume the
        // manager around the edit form, as a return to the screen would.
        ActivityController<JobManagerActivity> controller =
                AppHost.openFromMine(home, R.id.my_guanligangwei, JobManagerActivity.class);
        JobManagerActivity manager = controller.get();
        RecyclerView list = manager.findViewById(R.id.recyclerview_all);
        View refresh = manager.findViewById(R.id.smartRefreshLayout);
        // One pull-up gives 20 rows, the first two pages.
        AppHost.pullUp(list, refresh);
        assertEquals(20, list.getAdapter().getItemCount());

        // Opening the edit form, finishing it and resuming the manager must reload the list from
        // page one, leaving 10 rows.
        AppHost.tap(row(list, names(list).get(0)).findViewById(R.id.position_set_edit));
        controller.pause();
        AppHost.next(PublishJobActivity.class).get().finish();
        controller.resume();
        AppHost.settle();
        assertEquals(10, list.getAdapter().getItemCount());

        // On the offline tab, a pull-up still shows only the one offline job.
        AppHost.tap(manager.findViewById(R.id.type_offline));
        AppHost.pullUp(list, refresh);
        assertEquals(List.of("模切工0"), names(list));
        AppHost.tap(manager.findViewById(R.id.type_all));
        // Back on the all tab, which includes the offline job, at most five pull-ups must reach
        // all 21; the bound keeps a stalled paging from looping forever.
        for (int i = 0; i < 5 && list.getAdapter().getItemCount() < 21; i++) {
            AppHost.pullUp(list, refresh);
        }
        assertEquals(21, list.getAdapter().getItemCount());
    }

    private static JobManagerActivity openManager(MainActivity home) throws Exception {
        return AppHost.openFromMine(home, R.id.my_guanligangwei);
    }

    /** Test setup: a company account with saved company information and an approved licence. */
    private static String verifiedCompany(String phone, String password) throws Exception {
        // Type 2 makes a company account; its name includes the phone, so each test's company is
        // distinct, and the licence saved after the information is the backend's placeholder
        // picture.
        String token = AppHost.account(phone, password, 2);
        AppHost.api("/api/company/save_company_data", token, "company_name", "管理印务" + phone,
                "company_info", "印刷", "cover_image", "", "image_list", "", "first_category_ids", "1001",
                "second_category_ids", "1101", "work_welfare", "包吃", "company_province_id", "110000",
                "company_city_id", "110100", "company_address", "北京", "longitude", "", "latitude", "",
                "company_link_man", "李", "company_telephone", phone, "company_email", "", "company_website", "");
        AppHost.api("/api/company/save_license_image", token,
                "business_license", AppHost.backend().baseUrl() + "/static/placeholder.png", "special_license", "");
        return token;
    }

    /** Test setup: a job published the way the publish form sends it. */
    private static void addJob(String token, String name) throws Exception {
        // category_ids 2,203 are the category pair that the edit test expects to be kept, and
        // salary_id 3 is shown by the form as its salary label.
        JSONObject reply = AppHost.api("/api/job/company_add_job", token, "job_name", name, "category_ids", "2,203",
                "job_type", "1", "work_place", "北京  北京市", "recruit_number", "2", "recruit_deadline", "2030-01-01 12:00",
                "working_years_id", "2", "education_id", "2", "gender", "0", "min_age", "18", "max_age", "50",
                "salary_id", "3", "requirement", "能吃苦", "link_man", "李", "link_telephone", "13900000000");
        // A Tag of 1 is checked, so a refused publish fails here in the setup rather than later in
        // the test.
        assertEquals(1, reply.getInt("Tag"));
    }

    /**
     * Finds the company's job by exact name through the user and company rows; the tests read
     * IsDeleted and IsShow through it, so it also returns deleted and offline jobs.
     */
    private static Row job(String phone, String name) throws Exception {
        long user = AppHost.backend().store().first(Store.USER, u -> u.s("Phone").equals(phone)).l("Id");
        long company = AppHost.backend().store().first(Store.COMPANY, c -> c.l("UserId") == user).l("Id");
        return AppHost.backend().store().first(Store.JOB,
                j -> j.l("CompanyId") == company && j.s("JobName").equals(name));
    }

    /** The job names the list shows, top to bottom. */
    private static List<String> names(RecyclerView list) {
        // The list is laid out first, so the child count and children reflect its current data;
        // only the rows attached after that layout are read.
        AppHost.layoutScreen(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(AppHost.text(list.getChildAt(i), R.id.position_name));
        }
        return out;
    }

    /** The shown row of the list for this job name. */
    private static View row(RecyclerView list, String name) {
        AppHost.layoutScreen(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.text(list.getChildAt(i), R.id.position_name).equals(name)) {
                return list.getChildAt(i);
            }
        }
        // A missing row fails the test with the name it looked for instead of returning null.
        throw new AssertionError("no row " + name);
    }
}
