package com.calrenex.yinbaohui.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.calrenex.yinbaohui.AppHost;
import com.calrenex.yinbaohui.ui.MainActivity;
import com.calrenex.yinbaohui.utils.sp.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J03: log in with phone and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void loggingInStoresTheSessionAndOpensHome() throws Exception {
        AppHost.account("13800000001", "secret1", 1);
        MainActivity home = AppHost.login("13800000001", "secret1");
        assertFalse(LoginBean.getBean().getSessionToken().isEmpty());
        assertEquals(1, LoginBean.getBean().getEnumUserGroup());
        assertFalse(home.isFinishing());
    }
}
