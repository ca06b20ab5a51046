/*
 * Exercises the work-experience form that opens from the resume page, both for adding a new entry
 * and for editing or deleting an existing one. Records are seeded through the resume API, and
 * results are read back through records, which follows user to resume to work rows in the backend
 * Store. pickMonth drives the date dialog, and each tap on the date field needs two calls: the
 * first sets the start month, the second the end month. openRow lays out the resume page so its
 * list has real child views before it searches them for a company.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import backend.Row;
import backend.Store;

/** Add, edit or delete a work experience. */
@RunWith(RobolectricTestRunner.class)
public class AddWorkCompanyActivityTest {

    @Test
    public void newWorkExperienceIsAddedWithPickedDates() throws Exception {
        AppHost.account("13931004001", "secret1", 1);
        MyVitaeActivity vitae = vitae("13931004001");
        AppHost.tap(vitae.findViewById(R.id.tianjiagongzuojingli));
        AddWorkCompanyActivity screen = AppHost.next();
        // A new entry has no delete action; find returns null when no view under the decor shows
        // that text.
        assertNull(AppHost.find(screen.getWindow().getDecorView(), "删除"));

        AppHost.type(screen, R.id.company_name, "金陵印务");
        AppHost.type(screen, R.id.user_position, "胶印机长");
        // One tap opens the start picker, and confirming it opens the end picker, hence two
        // pickMonth calls.
        AppHost.tap(screen.findViewById(R.id.work_date));
        pickMonth(2016, 3);
        pickMonth(2019, 7);
        AppHost.type(screen, R.id.input_work_content, "负责四色胶印机");
        // Each picked month is shown as the first of that month, so 2016 and 3 become 2016-03-01.
        assertEquals("2016-03-01至2019-07-01", AppHost.text(screen, R.id.work_date));
        // The counter shows the typed length against the limit: the seven characters of the
        // content give 7/2000.
        assertEquals("7/2000", AppHost.text(screen, R.id.num));
        AppHost.tap(screen.findViewById(R.id.save));

        assertEquals("保存成功", AppHost.toast());
        assertTrue(screen.isFinishing());
        // The account is new, so index 0 is the only record.
        Row work = records("13931004001").get(0);
        assertEquals(Arrays.asList("金陵印务", "胶印机长", "2016-03-01", "2019-07-01", "负责四色胶印机"),
                Arrays.asList(work.s("CompanyName"), work.s("JobName"), work.s("JobTimeBegin"),
                        work.s("JobTimeEnd"), work.s("JobRemark")));
    }

    @Test
    public void tappedWorkRowOpensFilledAndIsEditedInPlace() throws Exception {
        String token = AppHost.account("13931004002", "secret1", 1);
        // The seeded record always has the same job name, dates 2012-01-01 to 2014-05-01 and
        // content, which the filled form shows with the two dates joined by 至.
        addRecord(token, "苏州彩印");
        AddWorkCompanyActivity screen = openRow("13931004002", "苏州彩印");
        assertEquals(Arrays.asList("苏州彩印", "机长", "2012-01-01至2014-05-01", "四色机"),
                Arrays.asList(AppHost.text(screen, R.id.company_name), AppHost.text(screen, R.id.user_position),
                        AppHost.text(screen, R.id.work_date), AppHost.text(screen, R.id.input_work_content)));

        AppHost.type(screen, R.id.user_position, "车间主任");
        AppHost.tap(screen.findViewById(R.id.save));

        assertTrue(screen.isFinishing());
        List<Row> records = records("13931004002");
        // Still one record, so saving an opened row updates it rather than adding a second one.
        assertEquals(1, records.size());
        assertEquals(Arrays.asList("苏州彩印", "车间主任", "2012-01-01", "2014-05-01"),
                Arrays.asList(records.get(0).s("CompanyName"), records.get(0).s("JobName"),
                        records.get(0).s("JobTimeBegin"), records.get(0).s("JobTimeEnd")));
    }

    @Test
    public void deletingAWorkRowAsksFirst() throws Exception {
        String token = AppHost.account("13931004003", "secret1", 1);
        addRecord(token, "温州包装");
        AddWorkCompanyActivity screen = openRow("13931004003", "温州包装");

        // In edit mode the title bar's right-hand action deletes, and a confirmation dialog
        // appears before anything is removed.
        AppHost.tap(screen.findViewById(R.id.tt_tv_r));
        assertTrue(AppHost.screenTexts(screen).contains("确认删除吗？"));
        AppHost.tapInDialog("确定");

        assertEquals("删除成功", AppHost.toast());
        assertTrue(screen.isFinishing());
        assertTrue(records("13931004003").isEmpty());
    }

    @Test
    public void missingCompanyOrStartDateIsAskedFor() throws Exception {
        AppHost.account("13931004004", "secret1", 1);
        AppHost.tap(vitae("13931004004").findViewById(R.id.tianjiagongzuojingli));
        AddWorkCompanyActivity screen = AppHost.next();
        AppHost.type(screen, R.id.user_position, "调色师");
        AppHost.type(screen, R.id.input_work_content, "专色调配");

        AppHost.tap(screen.findViewById(R.id.save));
        // Checks run in a fixed order: the company name is asked for first, and the start date
        // only once a name is present.
        assertEquals("请输入公司名称", AppHost.toast());

        AppHost.type(screen, R.id.company_name, "合肥印刷厂");
        AppHost.tap(screen.findViewById(R.id.save));
        assertEquals("请选择开始时间", AppHost.toast());

        assertFalse(screen.isFinishing());
        // Neither failed save closes the screen or writes a record.
        assertTrue(records("13931004004").isEmpty());
    }

    @Test
    public void endMonthBeforeTheStartIsRefusedAndNothingIsSaved() throws Exception {
        AppHost.account("13931004005", "secret1", 1);
        AppHost.tap(vitae("13931004005").findViewById(R.id.tianjiagongzuojingli));
        AddWorkCompanyActivity screen = AppHost.next();
        AppHost.type(screen, R.id.company_name, "常州纸箱厂");
        AppHost.type(screen, R.id.user_position, "印刷工");
        AppHost.type(screen, R.id.input_work_content, "水印机操作");

        AppHost.tap(screen.findViewById(R.id.work_date));
        // Here the start is picked later than the end, so the end pick is refused.
        pickMonth(2019, 7);
        pickMonth(2016, 3);
        // The refused end month resets the field to its placeholder instead of keeping the bad
        // range.
        assertEquals("请选择结束时间", AppHost.text(screen, R.id.work_date));
        assertEquals("结束时间不能早于开始时间", AppHost.toast());
        AppHost.tap(screen.findViewById(R.id.save));

        // With no valid end month, save stops at the end-date check.
        assertEquals("请选择结束时间", AppHost.toast());
        assertFalse(screen.isFinishing());
        assertTrue(records("13931004005").isEmpty());
    }

    private static void addRecord(String token, String company) throws Exception {
        // Creates a record server-side with fixed values, so tests can look it up by company name
        // alone.
        AppHost.api("/api/resume/add_working_record", token, "company_name", company, "job_name", "机长",
                "job_time_begin", "2012-01-01", "job_time_end", "2014-05-01", "job_remark", "四色机");
    }

    /** Logs in and opens Mine → 我的简历. */
    private static MyVitaeActivity vitae(String phone) throws Exception {
        MainActivity home = AppHost.login(phone, "secret1");
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.my_vitae));
        return AppHost.next();
    }

    /** Opens my resume and taps the work row of that company. */
    private static AddWorkCompanyActivity openRow(String phone, String company) throws Exception {
        MyVitaeActivity vitae = vitae(phone);
        View decor = vitae.getWindow().getDecorView();
        // Measuring and laying out the window at 1080×1920 makes the RecyclerView bind its rows;
        // without a layout pass it has no children to search.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        RecyclerView list = vitae.findViewById(R.id.work_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // find searches the row's subtree for a view showing the company text.
            if (AppHost.find(list.getChildAt(i), company) != null) {
                AppHost.tap(list.getChildAt(i));
                return AppHost.next();
            }
        }
        // Reached only when no bound row shows the company.
        throw new AssertionError("no work row " + company);
    }

    /** Turns the year and month wheels of the shown date picker and confirms. */
    private static void pickMonth(int year, int month) throws Exception {
        // The dialog's NumberPickers come back in order, index 0 being the year wheel and 1 the
        // month wheel.
        List<NumberPicker> wheels = AppHost.wheels(AppHost.dialog().getWindow().getDecorView());
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        // Confirming applies the values set on the wheels, so the two setValue calls must come
        // first.
        AppHost.tapInDialog("确定");
    }

    private static List<Row> records(String phone) throws Exception {
        Store store = AppHost.backend().store();
        // Follows the ids from user to resume to work rows; select returns every work row of that
        // resume, possibly none.
        long user = store.first(Store.USER, u -> phone.equals(u.s("Phone"))).l("Id");
        long resume = store.first(Store.RESUME, x -> x.l("UserId") == user).l("Id");
        return store.select(Store.WORK, w -> w.l("ResumeId") == resume);
    }
}
