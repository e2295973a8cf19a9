/*
 * Checks SettingActivity reached from the "my" tab: its version label, logging out, and the
 * entries that open other screens. Logging out must finish the settings screen and clear the
 * application's user info. Once MainActivity resumes, its panel must show the logged-out label.
 * The entries test opens settings without logging in.
 */
package com.fenvavel.sxf.account;

import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.MainActivity;
import com.fenvavel.sxf.activity.my.AboutActivity;
import com.fenvavel.sxf.activity.my.AgreementActivity;
import com.fenvavel.sxf.activity.my.ProblemActivity;
import com.fenvavel.sxf.activity.my.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J5 on SettingActivity: the version label, log out, and the agreement / about / feedback entries. */
public class SettingTest extends AccountTestBase {

    @Test
    public void logOutShowsTheLoggedOutPanel() {
        login("13800138020");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tab(main.get(), 2);
        // Waits until the panel shows the phone, so the user info has loaded before settings is
        // opened.
        waitFor(() -> "13800138020".equals(text(main.get(), R.id.tv_real_name)));
        click(main.get(), R.id.ll_setting);
        main.pause();
        SettingActivity setting = follow(SettingActivity.class);
        assertEquals("V1.0", text(setting, R.id.tv_version));
        click(setting, R.id.btn_login_out);
        assertTrue(setting.isFinishing());
        // Logout clears the in-memory user, not just the screen.
        assertNull(MyApplication.getApplication().getUserInfo());
        // Only after resume is the main panel expected to show the logged-out state.
        main.resume();
        assertEquals("登录/注册", text(main.get(), R.id.tv_real_name));
    }

    @Test
    public void entriesOpenAgreementAboutAndFeedback() {
        // No login here, so the three entries must open without a user.
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.ll_agreement);
        opened(AgreementActivity.class);
        click(setting, R.id.ll_about);
        opened(AboutActivity.class);
        click(setting, R.id.ll_problem);
        opened(ProblemActivity.class);
    }
}
