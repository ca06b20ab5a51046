/*
 * Walks a company through licence verification. Submitting without a photo is refused. Taking a
 * photo through the picker and then submitting stores the uploaded file and the verified status. A
 * cancelled photo leaves the screen open. Accounts are prepared by companyWithInfo() before login,
 * because a company with no saved info is stopped at the Mine tab. After a success, opening the
 * entry again shows the review layout instead of the input layout.
 */
package com.calrenex.yinbaohui.ui.tab6.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.R;
import com.calrenex.yinbaohui.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.Row;
import backend.Store;

/** A company submits its business licence for verification. */
@RunWith(RobolectricTestRunner.class)
public class BusinessLicenseActivityTest {

    @Test
    public void aPhotographedLicenceIsUploadedAndVerified() throws Exception {
        String phone = "13940000101";
        companyWithInfo(phone, "pw4101");
        MainActivity home = AppHost.login(phone, "pw4101");
        RadioGroup tabs = home.findViewById(R.id.radio_group);
        // Selects the sixth child of the radio group, the index the other tests pass to
        // AppHost.tab for the Mine tab.
        AppHost.tap(tabs.getChildAt(5));
        AppHost.tap(home.findViewById(R.id.my_yingyezhizhao));
        BusinessLicenseActivity licence = AppHost.next();
        assertEquals(View.VISIBLE, licence.findViewById(R.id.activity_business_license_input).getVisibility());

        // Submitting before any image is chosen only toasts; the screen stays open.
        AppHost.tap(licence.findViewById(R.id.submit));
        assertEquals("请选择营业执照", AppHost.toast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The permissions are granted and freshPickerGuard is called before the licence image is
        // tapped, in the same order in both photo tests.
        AppHost.freshPickerGuard();
        AppHost.tap(licence.findViewById(R.id.business_license));
        AppHost.tapInDialog("拍照");
        AppHost.answerPicker(licence, "licence.png");
        AppHost.tap(licence.findViewById(R.id.submit));
        // A successful submit finishes the screen, so the test waits for that before reading the
        // toast and the Store.
        AppHost.waitFor(licence::isFinishing);

        assertEquals("认证已通过", AppHost.toast());
        long user = AppHost.backend().store().first(Store.USER, u -> u.s("Phone").equals(phone)).l("Id");
        Row company = AppHost.backend().store().first(Store.COMPANY, c -> c.l("UserId") == user);
        // 2 is the status these tests expect after verification has passed.
        assertEquals(2, company.l("EnumVerifyStatus"));
        // The licence is stored as a URL under the backend's /files/ path, showing that the photo
        // was uploaded.
        assertTrue(company.s("BusinessLicense").startsWith(AppHost.backend().baseUrl() + "/files/"));
        // No special licence was chosen, so it is saved as an empty string.
        assertEquals("", company.s("SpecialLicense"));

        // The same home screen is still open, and tapping the entry again now shows the review
        // layout.
        AppHost.tap(home.findViewById(R.id.my_yingyezhizhao));
        BusinessLicenseActivity review = AppHost.next();
        assertEquals(View.VISIBLE, review.findViewById(R.id.activity_business_license_review).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.activity_business_license_input).getVisibility());
    }

    @Test
    public void aCancelledLicencePhotoLeavesTheLicenceUnchosen() throws Exception {
        String phone = "13940000103";
        companyWithInfo(phone, "pw4103");
        MainActivity home = AppHost.login(phone, "pw4103");
        AppHost.tab(home, 5);
        AppHost.tap(home.findViewById(R.id.my_yingyezhizhao));
        BusinessLicenseActivity licence = AppHost.next();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHost.freshPickerGuard();
        AppHost.tap(licence.findViewById(R.id.business_license));
        AppHost.tapInDialog("拍照");

        // The picker returns a cancelled result, so no image is set and submitting is refused
        // again.
        cancelPicker(licence);
        AppHost.tap(licence.findViewById(R.id.submit));

        assertEquals("请选择营业执照", AppHost.toast());
        assertFalse(licence.isFinishing());
    }

    @Test
    public void aCompanyWithoutCompanyInfoIsAskedToFillItInFirst() throws Exception {
        String phone = "13940000102";
        AppHost.account(phone, "pw4102", 2);
        MainActivity home = AppHost.login(phone, "pw4102");
        AppHost.tab(home, 5);
        // Tapping the verify label without company info only toasts, and no activity starts.
        AppHost.tap(home.findViewById(R.id.qurenzheng_tv));

        assertEquals("请完善企业信息", AppHost.toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The camera the screen started last is closed without taking a photo. */
    private static void cancelPicker(Activity activity) throws Exception {
        // Skips other started-for-result intents in order until it finds the one for the picker's
        // package, so the cancel goes back as that request's result.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        while (!started.intent.getComponent().getClassName().startsWith("com.luck.picture.")) {
            started = shadowOf(activity).getNextStartedActivityForResult();
        }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // Lets the screen handle the result before the caller taps submit.
        AppHost.settle();
    }

    /** Test setup: a company account whose company information was saved. */
    private static void companyWithInfo(String phone, String password) throws Exception {
        String token = AppHost.account(phone, password, 2);
        // Appending the phone keeps each account's company name distinct.
        AppHost.api("/api/company/save_company_data", token, "company_name", "证照印务" + phone,
                "company_info", "印刷", "cover_image", "", "image_list", "", "first_category_ids", "1001",
                "second_category_ids", "1101", "work_welfare", "包吃", "company_province_id", "110000",
                "company_city_id", "110100", "company_address", "北京", "longitude", "", "latitude", "",
                "company_link_man", "李", "company_telephone", phone, "company_email", "", "company_website", "");
    }
}
