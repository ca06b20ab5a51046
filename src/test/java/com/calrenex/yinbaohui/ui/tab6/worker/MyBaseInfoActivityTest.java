/*
 * Fills and saves the resume base-info screen, reached through Mine → 我的简历 → base info, then
 * checks the resume row the backend Store holds. The first test supplies an avatar by answering
 * the photo picker's intent with a JPEG written to the cache directory. It then runs the main
 * looper until the screen finishes, because the upload runs on another thread. The second test
 * seeds a resume through the API, checks that the form is prefilled from it, and checks that ages
 * out of range keep the screen open without writing anything.
 */
package com.calrenex.yinbaohui.ui.tab6.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import backend.Row;
import backend.Store;

/** Edit my resume's base info. */
@RunWith(RobolectricTestRunner.class)
public class MyBaseInfoActivityTest {

    @Test
    public void newSeekerFillsBaseInfoWithPickedAvatarAndItIsSaved() throws Exception {
        AppHost.account("13931002001", "secret1", 1);
        MainActivity home = AppHost.login("13931002001", "secret1");
        MyBaseInfoActivity screen = open(home);
        // The phone field is prefilled from the logged-in account before anything is typed.
        assertEquals("13931002001", AppHost.text(screen, R.id.phone_number));

        // The avatar is picked first, so the save below has to upload it and leave a FILE row
        // whose Url matches AvatarUrl.
        pickAvatar(screen);
        AppHost.type(screen, R.id.user_name, "赵敏");
        AppHost.tap(screen.findViewById(R.id.select_gender));
        AppHost.pick("女");
        AppHost.type(screen, R.id.age, "30");
        AppHost.tap(screen.findViewById(R.id.edu_ll));
        AppHost.pick("本科");
        AppHost.tap(screen.findViewById(R.id.work_time_ll));
        AppHost.pick("3-5年");
        AppHost.tap(screen.findViewById(R.id.hunyinzhuangkuang_ll));
        AppHost.pick("已婚");
        AppHost.type(screen, R.id.xianjuzhudi_text, "江苏南京");
        AppHost.type(screen, R.id.hujidi_text, "安徽合肥");
        // The pickers show the chosen labels; the saved row stores ids instead, which are checked
        // after saving.
        assertEquals(Arrays.asList("女", "本科", "3-5年", "已婚"), Arrays.asList(AppHost.text(screen, R.id.selectGender),
                AppHost.text(screen, R.id.edu_text_ll), AppHost.text(screen, R.id.work_time), AppHost.text(screen, R.id.hunyinzhuangkuang_text)));

        // performClick followed by waitUntil, because the screen only finishes once the upload on
        // the other thread has completed.
        screen.findViewById(R.id.save).performClick();
        waitUntil(screen::isFinishing);

        assertEquals("保存成功", AppHost.toast());
        Row resume = AppHost.resume("13931002001");
        // The ids follow from the picks: 女 → Gender 2, 本科 → EducationId 5, 3-5年 → WorkingYearsId
        // 4, 已婚 → MaritalStatusId 2; the age text "30" is stored as 30L.
        assertEquals(Arrays.asList("赵敏", 2L, 30L, 5L, 4L, 2L, "13931002001", "江苏南京", "安徽合肥"),
                Arrays.asList(resume.s("Name"), resume.l("Gender"), resume.l("Age"), resume.l("EducationId"),
                        resume.l("WorkingYearsId"), resume.l("MaritalStatusId"), resume.s("Phone"),
                        resume.s("PlaceOfResidence"), resume.s("RegisteredResidence")));
        String avatar = resume.s("AvatarUrl");
        assertTrue(AppHost.backend().store().first(Store.FILE, f -> avatar.equals(f.s("Url"))) != null);
        // A save also updates the cached LoginBean and the Mine tab's name view, not only the
        // backend.
        assertEquals("3-5年", LoginBean.getBean().getWorkingYears());
        assertEquals("赵敏", AppHost.text(home, R.id.name_user));
    }

    @Test
    public void savedInfoIsPrefilledAndAnAgeOutOfRangeIsRefused() throws Exception {
        String token = AppHost.account("13931002002", "secret1", 1);
        AppHost.api("/api/resume/save_resume_info", token, "avatar_url", "http://127.0.0.1/files/a.png",
                "name", "钱多多", "gender", "1", "age", "40", "education_id", "4", "working_years_id", "5",
                "marital_status_id", "1", "phone", "13931002002", "place_of_residence", "苏州",
                "registered_residence", "温州");
        // FILE row count before editing; the final check compares against it to show that a save
        // keeping the existing avatar uploads nothing.
        int files = AppHost.backend().store().rows(Store.FILE).size();
        MyBaseInfoActivity screen = open(AppHost.login("13931002002", "secret1"));
        // Stored ids come back as labels: gender 1 → 男, education 4 → 大专, working years 5 → 5-10年,
        // marital status 1 → 未婚.
        assertEquals(Arrays.asList("钱多多", "男", "40", "大专", "5-10年", "未婚", "苏州", "温州"),
                Arrays.asList(AppHost.text(screen, R.id.user_name), AppHost.text(screen, R.id.selectGender), AppHost.text(screen, R.id.age),
                        AppHost.text(screen, R.id.edu_text_ll), AppHost.text(screen, R.id.work_time),
                        AppHost.text(screen, R.id.hunyinzhuangkuang_text), AppHost.text(screen, R.id.xianjuzhudi_text),
                        AppHost.text(screen, R.id.hujidi_text)));

        // 70 and 16 are both refused with the same toast, which bounds the accepted age on both
        // sides; 41 below is accepted.
        for (String age : new String[]{"70", "16"}) {
            AppHost.type(screen, R.id.age, age);
            AppHost.tap(screen.findViewById(R.id.save));
            assertEquals("年龄不在有效范围", AppHost.toast());
            assertFalse(screen.isFinishing());
        }
        // The refused saves leave the stored age at the seeded 40.
        assertEquals(40L, AppHost.resume("13931002002").l("Age"));

        AppHost.type(screen, R.id.age, "41");
        AppHost.tap(screen.findViewById(R.id.save));

        assertTrue(screen.isFinishing());
        Row resume = AppHost.resume("13931002002");
        // Only the age changes. The other ids and the avatar URL are the seeded ones, sent back
        // unchanged.
        assertEquals(Arrays.asList(41L, 1L, 4L, 5L, 1L, "http://127.0.0.1/files/a.png"),
                Arrays.asList(resume.l("Age"), resume.l("Gender"), resume.l("EducationId"),
                        resume.l("WorkingYearsId"), resume.l("MaritalStatusId"), resume.s("AvatarUrl")));
        assertEquals(files, AppHost.backend().store().rows(Store.FILE).size());
    }

    /** Mine tab → 我的简历 → 编辑 (base info). */
    private static MyBaseInfoActivity open(MainActivity home) throws Exception {
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.my_vitae));
        MyVitaeActivity vitae = AppHost.next();
        AppHost.tap(vitae.findViewById(R.id.my_base_info));
        return AppHost.next();
    }

    /**
     * Taps the avatar, grants the permissions the system asks for and answers the photo picker
     * with one picked image (a JPEG in the app's cache, as the picker's compressor leaves it).
     */
    private static void pickAvatar(Activity screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so that the tap on the head view goes straight to the picker rather
        // than stopping at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHost.freshPickerGuard();
        AppHost.tap(screen.findViewById(R.id.head));
        // The intent the head tap started; receiveResult below delivers the result for this exact
        // intent.
        Intent picker = shadowOf(app).getNextStartedActivity();
        File photo = new File(app.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 × 8 bitmap compressed as JPEG at quality 80 gives a small, readable image file
            // to upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        // Both the original path and the compressed path point at the same file, and the media is
        // marked as compressed, so either path leads to the image.
        media.setCompressPath(photo.getAbsolutePath());
        media.setCompressed(true);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // PictureSelector.putIntentResult packs the picked list into the result Intent in the
        // library's own result format.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        AppHost.settle();
    }

    /** Runs the main looper until the condition holds (the upload runs on its own thread). */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws Exception {
        // Deadline of 20000 ms. When it passes the loop just stops, and the assertions that follow
        // report the failure.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            AppHost.settle();
        }
        // One more settle runs work that was posted as the condition became true, such as the
        // success toast.
        AppHost.settle();
    }
}
