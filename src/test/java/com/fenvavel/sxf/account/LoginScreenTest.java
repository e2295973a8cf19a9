/*
 * Tests the login screen's input checks and its flow against the backend. Each test types into the
 * phone and code fields, taps the code button or the login button, and waits for a toast, a next
 * screen or a change on the button. Screens opened with openAndLeave are destroyed when the test
 * ends, which stops the code button's countdown. The logIn helper counts toasts before asking for
 * a code, so it reads the backend's code only after the request has been answered.
 */
package com.fenvavel.sxf.account;

import android.content.Intent;
import android.widget.TextView;

import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.ChooseCategoryActivity;
import com.fenvavel.sxf.activity.LoginActivity;
import com.fenvavel.sxf.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J3 on LoginActivity: the input checks, the code countdown, a refused code and the returning user. */
public class LoginScreenTest extends AccountTestBase {

    /** Asks for a code as the user does, waits for its answer and logs in with it. */
    private static void logIn(LoginActivity login, String phone) {
        type(login, R.id.et_account, phone);
        // Counting toasts first lets the wait end on the answer to this request, whatever toasts
        // came before it.
        int toasts = ShadowToast.shownToastCount();
        click(login, R.id.tv_get_verif_code);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        type(login, R.id.et_verification_code, backend.smsCode(phone));
        click(login, R.id.btn_login);
    }

    @Test
    public void phoneMustHaveElevenCharacters() {
        LoginActivity login = open(LoginActivity.class);
        // Ten digits, one short of eleven; both the code request and the login must refuse it with
        // the same toast.
        type(login, R.id.et_account, "1380013800");
        click(login, R.id.tv_get_verif_code);
        waitForToast("手机号码不正确");
        type(login, R.id.et_verification_code, "123456");
        click(login, R.id.btn_login);
        // Two toasts, one from the code button and one from login; the latest must be the same
        // phone-number message.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        // No code kept for this number shows that the refused request never reached the backend.
        assertNull(backend.smsCode("1380013800"));
    }

    @Test
    public void codeMustNotBeEmpty() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_account, "13800138001");
        click(login, R.id.btn_login);
        waitForToast("请输入验证码");
        assertFalse(login.isFinishing());
    }

    @Test
    public void codeButtonCountsDown() {
        LoginActivity login = openAndLeave(LoginActivity.class, null);
        type(login, R.id.et_account, "13800138002");
        click(login, R.id.tv_get_verif_code);
        waitForToast("验证码已发送");
        // While counting down, the button shows one or two digits (0 to 59) followed by the
        // suffix, and it stays unclickable.
        waitFor(() -> text(login, R.id.tv_get_verif_code).matches("[1-5]?\\d秒"));
        assertFalse(((TextView) login.findViewById(R.id.tv_get_verif_code)).isClickable());
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_account, "13800138003");
        // No code was requested for this number, so the backend refuses any code typed here.
        type(login, R.id.et_verification_code, "000000");
        click(login, R.id.btn_login);
        waitForToast("验证码错误");
        assertFalse(login.isFinishing());
        assertNull(MyApplication.getApplication().getUserInfo());
    }

    @Test
    public void returningUserGoesBackHome() {
        LoginActivity first = openAndLeave(LoginActivity.class, null);
        logIn(first, "13800138004");
        opened(ChooseCategoryActivity.class);
        // Clearing the stored user logs out, so the second login starts with no user, as a
        // returning user would.
        MyApplication.getApplication().setUserInfo(null);
        // opened again from the "my" tab, as MainActivity does
        Intent fromMyTab = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra(IntentUtil.KEY_BOOLEAN, true);
        LoginActivity again = openAndLeave(LoginActivity.class, fromMyTab);
        logIn(again, "13800138004");
        opened(MainActivity.class);
        assertTrue(again.isFinishing());
    }
}
