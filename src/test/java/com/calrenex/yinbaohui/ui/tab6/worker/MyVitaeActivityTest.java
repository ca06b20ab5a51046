/*
 * Seeds a resume through four resume API calls and checks that MyVitaeActivity and its preview
 * show the same texts. It then checks that text saved in the self-introduction editor appears on
 * the resume screen once that screen resumes. The second test drives pause and resume by hand
 * around the editor's save, so the resume screen comes back after the data has changed.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** View and preview my resume. */
@RunWith(RobolectricTestRunner.class)
public class MyVitaeActivityTest {

    @Test
    public void myResumeAndItsPreviewShowWhatWasSaved() throws Exception {
        String token = AppHost.account("13931001001", "secret1", 1);
        // The empty avatar_url seeds a resume without a picture.
        AppHost.api("/api/resume/save_resume_info", token, "avatar_url", "", "name", "王小明", "gender", "1",
                "age", "28", "education_id", "5", "working_years_id", "3", "marital_status_id", "1",
                "phone", "13931001001", "place_of_residence", "南京", "registered_residence", "合肥");
        AppHost.api("/api/resume/save_job_intention", token, "job_status", "3", "first_category_id", "1",
                "second_category_id", "101", "work_place", "南京市", "salary_id", "3", "job_type", "1",
                "job_intention", "四色机机长");
        AppHost.api("/api/resume/save_introduction", token, "introduction", "十年胶印经验");
        AppHost.api("/api/resume/add_working_record", token, "company_name", "金陵印务", "job_name", "机长",
                "job_time_begin", "2015-03-01", "job_time_end", "2020-06-01", "job_remark", "负责四色胶印机");

        MyVitaeActivity vitae = open("13931001001");
        // Ids appear on screen as labels: working years 3 → 1-3年, education 5 → 本科, job status 3 →
        // 离职_随时到岗, salary 3 → 5-8千, job type 1 → 全职, categories 1 and 101 → 印刷技术 胶印机长.
        List<String> expected = Arrays.asList("王小明", "28岁  |  1-3年  |  本科  13931001001", "状态:离职_随时到岗",
                "城市:南京市", "职能:印刷技术  胶印机长", "薪资:5-8千", "岗位类型:全职", "具体岗位:四色机机长",
                "金陵印务", "2015-03-01至2020-06-01", "机长", "负责四色胶印机", "十年胶印经验");
        // containsAll checks only that each text is present, not the order.
        assertTrue(AppHost.screenTexts(vitae).containsAll(expected));

        AppHost.tap(vitae.findViewById(R.id.tt_tv_r));
        MyVitaeReviewActivity review = AppHost.next();

        assertEquals("我的简历", ((TextView) review.findViewById(R.id.title)).getText().toString());
        assertTrue(AppHost.screenTexts(review).containsAll(expected));
    }

    @Test
    public void whatAnEditorSavedShowsOnReturn() throws Exception {
        AppHost.account("13931001002", "secret1", 1);
        MyVitaeActivity vitae = open("13931001002");
        AppHost.tap(vitae.findViewById(R.id.ziwojieshao));
        ZiWoJieShaoActivity editor = AppHost.next();
        ((EditText) editor.findViewById(R.id.input_content)).setText("擅长包装结构设计");
        // The resume screen is paused before the save, so the manual resume below is a real
        // pause-to-resume step that happens after the data changed.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(vitae);
        AppHost.tap(editor.findViewById(R.id.btn));

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(vitae);
        AppHost.settle();

        assertEquals("擅长包装结构设计", ((TextView) vitae.findViewById(R.id.description)).getText().toString());
    }

    /** Logs in and opens Mine → 我的简历. */
    private static MyVitaeActivity open(String phone) throws Exception {
        MainActivity home = AppHost.login(phone, "secret1");
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.my_vitae));
        return AppHost.next();
    }
}
