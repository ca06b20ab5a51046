/*
 * Drives the job-intention screen end to end under Robolectric and checks both what the screen
 * shows and what reaches the backend resume row. Each test makes its own account and opens the
 * screen with open(). It picks values by tapping fields through AppHost, taps save, and reads the
 * stored resume back. Picked labels map to stored ids: "离职_随时到岗" becomes EnumJobStatus 3 and "兼职"
 * becomes EnumJobType 2. Cities are chosen on a separate picker screen whose rows only exist after
 * row() forces a layout.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.Row;

/** Set my job intention. */
@RunWith(RobolectricTestRunner.class)
public class QiuZhiYiXiangActivityTest {

    @Test
    public void pickedIntentionIsSavedAndCached() throws Exception {
        // Each test uses a distinct phone number, so lookups by phone such as AppHost.resume()
        // find this test's own row.
        AppHost.account("13931003001", "secret1", 1);
        QiuZhiYiXiangActivity screen = open("13931003001");

        AppHost.tap(screen.findViewById(R.id.qiuzhizhuangtai));
        AppHost.pick("离职_随时到岗");
        AppHost.tap(screen.findViewById(R.id.yixiangzhineng));
        // Two labels pick a first-level and then a second-level category, and the field later
        // shows them joined by two spaces.
        AppHost.pick("设计制版", "包装设计");
        AppHost.tap(screen.findViewById(R.id.yixiangchengshi));
        // AppHost.next() hands back the activity that the tap started, here the city picker.
        SelectCitysActivity cities = AppHost.next();
        // A province must be tapped in the left list first so that the right list holds its
        // cities.
        tapRow(cities, R.id.recyclerview_left, "江苏省");
        AppHost.tap(row(cities, R.id.recyclerview_right, "南京市"));
        tapRow(cities, R.id.recyclerview_left, "浙江省");
        AppHost.tap(row(cities, R.id.recyclerview_right, "杭州市"));
        AppHost.tap(cities.findViewById(R.id.tt_tv_r));
        assertTrue(cities.isFinishing());
        AppHost.tap(screen.findViewById(R.id.yixiangxinzi));
        AppHost.pick("8千-1.2万");
        AppHost.tap(screen.findViewById(R.id.job_type));
        AppHost.pick("兼职");
        ((EditText) screen.findViewById(R.id.yixianggangwei)).setText("包装设计师");
        // The city field shows each pick as "province city" and separates the picks by two spaces.
        assertEquals(Arrays.asList("离职_随时到岗", "设计制版  包装设计", "江苏省 南京市  浙江省 杭州市", "8千-1.2万", "兼职"),
                Arrays.asList(AppHost.text(screen, R.id.qiuzhizhuangtai), AppHost.text(screen, R.id.yixiangzhineng),
                        AppHost.text(screen, R.id.yixiangchengshi), AppHost.text(screen, R.id.yixiangxinzi), AppHost.text(screen, R.id.job_type)));

        AppHost.tap(screen.findViewById(R.id.save));

        assertEquals("保存成功", AppHost.toast());
        assertTrue(screen.isFinishing());
        Row resume = AppHost.resume("13931003001");
        // The stored WorkPlace keeps only the city names, joined by a space. Status 3, categories
        // 3/302, salary 4 and job type 2 are the ids behind the picked labels.
        assertEquals(Arrays.asList(3L, 3L, 302L, "南京市 杭州市", 4L, 2L, "包装设计师"),
                Arrays.asList(resume.l("EnumJobStatus"), resume.l("FirstCategoryId"), resume.l("SecondCategoryId"),
                        resume.s("WorkPlace"), resume.l("SalaryId"), resume.l("EnumJobType"), resume.s("JobIntention")));
        // Saving also updates the cached login bean, which keeps the second category id as text.
        assertEquals("302", LoginBean.getBean().getSecondCategoryId());
        assertEquals("包装设计", LoginBean.getBean().getSecondCategoryName());
    }

    @Test
    public void missingCategoryThenMissingCityAreAskedFor() throws Exception {
        AppHost.account("13931003002", "secret1", 1);
        QiuZhiYiXiangActivity screen = open("13931003002");

        // With nothing picked, the first complaint is the missing category, and the screen stays
        // open.
        AppHost.tap(screen.findViewById(R.id.save));
        assertEquals("请选择意向职能", AppHost.toast());

        AppHost.tap(screen.findViewById(R.id.yixiangzhineng));
        AppHost.pick("印刷技术", "丝网印刷");
        AppHost.tap(screen.findViewById(R.id.save));

        // Once a category is chosen, the city becomes the next field asked for, so checks stop at
        // the first missing field.
        assertEquals("请输入意向城市", AppHost.toast());
        assertFalse(screen.isFinishing());
        // The resume's WorkPlace is still empty, so the refused save wrote nothing.
        assertEquals("", AppHost.resume("13931003002").s("WorkPlace"));
    }

    @Test
    public void savedIntentionIsPrefilledAndKeptWhenOnlyTheJobTypeChanges() throws Exception {
        String token = AppHost.account("13931003003", "secret1", 1);
        // Seeds an intention directly through the backend API before the screen opens, so the
        // screen must prefill itself from stored data.
        AppHost.api("/api/resume/save_job_intention", token, "job_status", "2", "first_category_id", "2",
                "second_category_id", "203", "work_place", "广州市", "salary_id", "5", "job_type", "2",
                "job_intention", "覆膜工");
        QiuZhiYiXiangActivity screen = open("13931003003");
        // Stored ids map back to labels: status 2 to "在职_考虑机会", categories 2/203 to "印后加工  覆膜",
        // salary 5 to "1.2-2万" and job type 2 to "兼职".
        assertEquals(Arrays.asList("在职_考虑机会", "印后加工  覆膜", "广州市", "1.2-2万", "兼职", "覆膜工"),
                Arrays.asList(AppHost.text(screen, R.id.qiuzhizhuangtai), AppHost.text(screen, R.id.yixiangzhineng),
                        AppHost.text(screen, R.id.yixiangchengshi), AppHost.text(screen, R.id.yixiangxinzi),
                        AppHost.text(screen, R.id.job_type), AppHost.text(screen, R.id.yixianggangwei)));

        AppHost.tap(screen.findViewById(R.id.job_type));
        AppHost.pick("全职");
        AppHost.tap(screen.findViewById(R.id.save));

        assertTrue(screen.isFinishing());
        Row resume = AppHost.resume("13931003003");
        // Only EnumJobType moves, from 2 to 1; every other prefilled value is saved back
        // unchanged.
        assertEquals(Arrays.asList(2L, 2L, 203L, "广州市", 5L, 1L, "覆膜工"),
                Arrays.asList(resume.l("EnumJobStatus"), resume.l("FirstCategoryId"), resume.l("SecondCategoryId"),
                        resume.s("WorkPlace"), resume.l("SalaryId"), resume.l("EnumJobType"), resume.s("JobIntention")));
    }

    /** Logs in, opens Mine → 我的简历 → 求职意向. */
    private static QiuZhiYiXiangActivity open(String phone) throws Exception {
        // Tab index 5 is the Mine tab, which holds the resume entry.
        MainActivity home = AppHost.login(phone, "secret1");
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.my_vitae));
        MyVitaeActivity vitae = AppHost.next();
        AppHost.tap(vitae.findViewById(R.id.qiuzhiyixiang));
        return AppHost.next();
    }

    /** Lays the screen out and taps the list row that shows the text. */
    private static void tapRow(Activity screen, int list, String text) throws Exception {
        AppHost.tap(row(screen, list, text));
    }

    /** Lays the screen out and returns the row (or the shown view) of the list with the text. */
    private static View row(Activity screen, int list, String text) {
        // RecyclerView creates row views only during layout, so the window is measured and laid
        // out at a fixed 1080 by 1920 before rows are searched.
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        RecyclerView rv = screen.findViewById(list);
        // Only rows that fit in the laid-out window are children, so a label further down the list
        // is not found.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View found = AppHost.find(rv.getChildAt(i), text);
            if (found != null) {
                // A matching CheckBox is returned itself so that tapping it toggles the check; any
                // other match returns the whole row view for its click handler.
                return found instanceof android.widget.CheckBox ? found : rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row \"" + text + "\"");
    }
}
