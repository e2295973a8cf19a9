/*
 * Tests open the screen that receives WeChat's pay answer, each time with an intent made by
 * payAnswer for one result code. Code 0 shows the success text and keeps the screen open. Code -1
 * shows the failure text and finishes the screen. The third test first creates an organisation
 * entry through mech/create and stores its parsed body in the application, so that a success
 * answer shows the new account in place of the plain pay section.
 */
package com.fenvavel.sxf.course;

import android.view.View;

import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.model.response.OraginInResp;
import com.fenvavel.sxf.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J29 / A5: WXPayEntryActivity's handling of the answer WeChat sends after a pay request (delivered here by the test). */
public class PayResultTest extends CourseTestBase {

    @Test
    public void showsAPaidAnswer() {
        WXPayEntryActivity screen = open(WXPayEntryActivity.class, payAnswer(0));
        assertEquals("支付成功", text(screen, R.id.tv_result));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_icon).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_oragn_pay).getVisibility());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void closesOnAFailedAnswer() {
        WXPayEntryActivity screen = open(WXPayEntryActivity.class, payAnswer(-1));
        assertEquals("支付失败", text(screen, R.id.tv_result));
        assertTrue(screen.isFinishing());
    }

    /** J54's variant: after an organisation-entry payment the screen shows the new account. */
    @Test
    public void showsTheNewOrganisationAccount() {
        String user = login("13800138021").getId();
        // The mech_name and contact values are sent URL-encoded.
        String json = get("mech/create?mech_name=%E6%96%B0%E6%9C%BA%E6%9E%84&contact=%E7%8E%8B&mobile=13800138021&user_id=" + user);
        // The response is parsed as OraginInResp.Result, and getBody gives the entry that the
        // screen will show.
        OraginInResp entry = new Gson().fromJson(json, OraginInResp.Result.class).getBody();
        // This is set before the screen opens, so the entry is already there when the success
        // answer is handled.
        MyApplication.getApplication().setOraginIn(entry);
        WXPayEntryActivity screen = open(WXPayEntryActivity.class, payAnswer(0));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_oragn_pay).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_pay).getVisibility());
        assertEquals("13800138021", text(screen, R.id.tv_name));
        // The password is compared with the value the backend returned, not with a fixed string.
        assertEquals(entry.getPassword(), text(screen, R.id.tv_pwd));
        assertEquals("http://portal.example", text(screen, R.id.tv_url));
    }
}
