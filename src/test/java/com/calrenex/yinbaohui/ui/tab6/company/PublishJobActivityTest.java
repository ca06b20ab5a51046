/*
 * Exercises the job-publishing form for company accounts. verifiedCompany saves company data and
 * then a business licence through the API. The unverified test does only the first step and
 * expects the Mine-tab entry to be refused. The full test fills each picker through AppHost.pick
 * with its visible labels. It then checks how each label is stored in the JOB row found by
 * LinkTelephone.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Row;
import backend.Store;

/** A verified company publishes a job. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobActivityTest {

    @Test
    public void aFilledInJobIsPublished() throws Exception {
        String phone = "13940000201";
        verifiedCompany(phone, "pw4201");
        PublishJobActivity form = openForm(AppHost.login(phone, "pw4201"));

        ((EditText) form.findViewById(R.id.work_pos_name)).setText("模切机长");
        AppHost.tap(form.findViewById(R.id.work_pos_type));
        AppHost.pick("全职");
        AppHost.tap(form.findViewById(R.id.work_type));
        AppHost.pick("印后加工", "模切");
        AppHost.tap(form.findViewById(R.id.work_address));
        AppHost.pick("上海", "上海市");
        // The deadline uses next year so it stays in the future on any run date.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        AppHost.tap(form.findViewById(R.id.work_die_date));
        // One label per wheel: year, month, day, hour and minute. Stored, this becomes year-06-30
        // 18:30.
        AppHost.pick(year + "年", "6月", "30日", "18时", "30分");
        ((EditText) form.findViewById(R.id.worker_num)).setText("3");
        AppHost.tap(form.findViewById(R.id.worker_time_long));
        AppHost.pick("3-5年");
        AppHost.tap(form.findViewById(R.id.worker_edu));
        AppHost.pick("中专");
        AppHost.tap(form.findViewById(R.id.worker_gender));
        AppHost.pick("男");
        AppHost.tap(form.findViewById(R.id.worker_age));
        AppHost.pick("20");
        AppHost.tap(form.findViewById(R.id.worker_age2));
        AppHost.pick("45");
        AppHost.tap(form.findViewById(R.id.worker_money));
        AppHost.pick("5-8千");
        ((EditText) form.findViewById(R.id.work_desc)).setText("三年以上模切经验");
        ((EditText) form.findViewById(R.id.company_user_name)).setText("赵主管");
        ((EditText) form.findViewById(R.id.company_telephone)).setText(phone);
        AppHost.tap(form.findViewById(R.id.submit));

        assertEquals("发布成功", AppHost.toast());
        assertTrue(form.isFinishing());
        Row job = AppHost.backend().store().first(Store.JOB, j -> j.s("LinkTelephone").equals(phone));
        assertEquals("模切机长", job.s("JobName"));
        // Labels become ids: 全职 gives job type 1, and 印后加工/模切 gives categories 2 and 201. 上海市
        // gives city 310100, 3-5年 gives 4, 中专 gives 3, 男 gives 1, and 5-8千 gives 3.
        assertEquals(1, job.l("EnumJobType"));
        assertEquals(2, job.l("FirstCategoryId"));
        assertEquals(201, job.l("SecondCategoryId"));
        // WorkPlace keeps province and city labels joined by two spaces.
        assertEquals("上海  上海市", job.s("WorkPlace"));
        assertEquals(310100, job.l("CityId"));
        assertEquals(year + "-06-30 18:30", job.s("RecruitDeadline"));
        assertEquals(3, job.l("RecruitNumber"));
        assertEquals(4, job.l("WorkingYearsId"));
        assertEquals(3, job.l("EducationId"));
        assertEquals(1, job.l("Gender"));
        assertEquals(20, job.l("MinAge"));
        assertEquals(45, job.l("MaxAge"));
        assertEquals(3, job.l("SalaryId"));
        assertEquals("三年以上模切经验", job.s("Requirement"));
        assertEquals("赵主管", job.s("LinkMan"));
    }

    @Test
    public void aJobWithoutNameIsNotSent() throws Exception {
        String phone = "13940000202";
        verifiedCompany(phone, "pw4202");
        PublishJobActivity form = openForm(AppHost.login(phone, "pw4202"));

        // Only the job type is chosen, so validation stops at the missing name. The null lookup
        // shows no job was saved.
        AppHost.tap(form.findViewById(R.id.work_pos_type));
        AppHost.pick("兼职");
        AppHost.tap(form.findViewById(R.id.submit));

        assertEquals("请输入具体的岗位名称", AppHost.toast());
        assertFalse(form.isFinishing());
        assertNull(AppHost.backend().store().first(Store.JOB, j -> j.s("LinkTelephone").equals(phone)));
    }

    @Test
    public void anUnverifiedCompanyCannotOpenTheForm() throws Exception {
        String phone = "13940000203";
        String token = AppHost.account(phone, "pw4203", 2);
        saveCompany(token, phone);
        MainActivity home = AppHost.login(phone, "pw4203");
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.my_fabugangwei));

        assertEquals("请进行企业认证", AppHost.toast());
        // Only a toast appears; no activity is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static PublishJobActivity openForm(MainActivity home) throws Exception {
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.my_fabugangwei));
        // Tab index 5 holds my_fabugangwei, and AppHost.next returns the started form.
        return AppHost.next();
    }

    /** Test setup: a company account with saved company information and an approved licence. */
    private static void verifiedCompany(String phone, String password) throws Exception {
        String token = AppHost.account(phone, password, 2);
        saveCompany(token, phone);
        // The licence image points at the backend's placeholder file, with an empty special
        // licence.
        AppHost.api("/api/company/save_license_image", token,
                "business_license", AppHost.backend().baseUrl() + "/static/placeholder.png", "special_license", "");
    }

    private static void saveCompany(String token, String phone) throws Exception {
        // The company name gets the phone appended, so each account's company has a distinct name.
        AppHost.api("/api/company/save_company_data", token, "company_name", "岗位印务" + phone,
                "company_info", "印刷", "cover_image", "", "image_list", "", "first_category_ids", "1001",
                "second_category_ids", "1101", "work_welfare", "包吃", "company_province_id", "110000",
                "company_city_id", "110100", "company_address", "北京", "longitude", "", "latitude", "",
                "company_link_man", "李", "company_telephone", phone, "company_email", "", "company_website", "");
    }
}
