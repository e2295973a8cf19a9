/*
 * Drives the login screen from start to finish: it types a phone number and asks for a code, then
 * waits until the backend has kept a code for that number. It types that code and logs in, then
 * checks that the category picker opens and that the stored user has this number.
 */
package com.fenvavel.sxf;

import android.content.Intent;

import com.fenvavel.sxf.activity.ChooseCategoryActivity;
import com.fenvavel.sxf.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J: log in with the phone number and the SMS code the backend printed. */
public class LoginTest extends AppTestBase {

    @Test
    public void logsInWithTheSmsCode() {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        type(login, R.id.et_account, "13800138000");
        click(login, R.id.tv_get_verif_code);
        // The code request is answered in the background, so the main looper is run until the
        // backend holds a code; reading it earlier would type null.
        waitFor(() -> backend.smsCode("13800138000") != null);
        type(login, R.id.et_verification_code, backend.smsCode("13800138000"));
        click(login, R.id.btn_login);
        Intent next = opened(ChooseCategoryActivity.class);
        assertNotNull(MyApplication.getApplication().getUserInfo());
        assertEquals("13800138000", MyApplication.getApplication().getUserInfo().getMobile());
        screen.pause().stop().destroy(); // stops the code button's countdown

    }
}
