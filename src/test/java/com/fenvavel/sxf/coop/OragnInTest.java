/*
 * Drives the organisation-joining flow. form() opens the intro screen, taps through to the detail
 * form and types the name, contact and phone. Each test then taps submit and inspects the
 * mech_apps backend table, the application record held on MyApplication, and Config.APP_ID. Tests
 * clear that shared state before submitting so the assertions read only what this submission
 * stored. They also count mech_apps rows first, to show that a refused or reused submission adds
 * no row.
 */
package com.fenvavel.sxf.coop;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fenvavel.sxf.Config;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.my.OragnInActivity;
import com.fenvavel.sxf.activity.my.OragnInDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J54: an organisation applies to join and is asked to pay the entry fee through WeChat. */
public class OragnInTest extends CoopTestBase {

    /**
     * The same button id submits on both the intro screen and the detail form.
     */
    private static OragnInDetailActivity form(String name, String contact, String phone) {
        OragnInActivity intro = open(OragnInActivity.class);
        click(intro, R.id.btn_oragn_in);
        OragnInDetailActivity screen = follow(OragnInDetailActivity.class);
        type(screen, R.id.et_name, name);
        type(screen, R.id.et_link, contact);
        type(screen, R.id.et_phone, phone);
        return screen;
    }

    /** The application is created, its fee requested and the WeChat pay request sent; it stays unpaid. */
    @Test
    public void appliesAndAsksWeChatToPay() {
        String user = login("13800154001").getId();
        // Cleared so the wait below can only end once the pay flow sets it again.
        Config.APP_ID = null;
        // Cleared so the record checked afterwards comes from this submission.
        MyApplication.getApplication().setOraginIn(null);
        click(form("星光书画院", "王老师", "13800154001"), R.id.btn_oragn_in);
        waitFor(() -> "wx00sxf0backend00".equals(Config.APP_ID));
        // findFirst().get() throws if no application was created for this user.
        Map<String, Object> app = backend.table("mech_apps").stream().filter(a -> user.equals(a.get("user_id"))).findFirst().get();
        assertEquals("星光书画院", app.get("mech_name"));
        // Status 0: the fee was requested, but nothing marks the application paid.
        assertEquals("0", app.get("status"));
        // The application id stored on MyApplication is the new row's id.
        assertEquals(app.get("id"), MyApplication.getApplication().getOraginIn().getMech_id());
        assertEquals("13800154001", MyApplication.getApplication().getOraginIn().getUsername());
    }

    /** Code 10: an unpaid application exists; the dialog shows the server's message and 支付 pays that one. */
    @Test
    public void anUnpaidApplicationIsOfferedForPayment() {
        String user = login("13800154002").getId();
        get("mech/create?mech_name=%E6%97%A7%E7%94%B3%E8%AF%B7&contact=%E6%9D%8E&mobile=13800154002&user_id=" + user);
        MyApplication.getApplication().setOraginIn(null);
        // Counted before the submit; the final equality shows that no application was added.
        int apps = backend.table("mech_apps").size();
        click(form("新机构", "李老师", "13800154002"), R.id.btn_oragn_in);
        // Waits for a showing AlertDialog specifically, not just any latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("旧申请"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> MyApplication.getApplication().getOraginIn() != null);
        // apps - 1 indexes the old application, the last row before the submit.
        Map<String, Object> old = backend.table("mech_apps").get(apps - 1);
        assertEquals("旧申请", old.get("mech_name"));
        assertEquals(old.get("id"), MyApplication.getApplication().getOraginIn().getMech_id());
        // Paying reuses the old application instead of creating a new one.
        assertEquals(apps, backend.table("mech_apps").size());
    }

    /** The checks: name, contact, then an 11-character phone; nothing is sent before they pass. */
    @Test
    public void checksTheForm() {
        login("13800154003");
        int apps = backend.table("mech_apps").size();
        // The phone has 10 characters, one short of the 11 required.
        OragnInDetailActivity screen = form("", "", "1380015400");
        click(screen, R.id.btn_oragn_in);
        waitForToast("请输入机构名称");
        type(screen, R.id.et_name, "小树苗");
        click(screen, R.id.btn_oragn_in);
        waitForToast("请输入机构联系人");
        type(screen, R.id.et_link, "赵");
        click(screen, R.id.btn_oragn_in);
        waitForToast("手机号码不正确");
        // Runs posted work so any request a tap had started would land before the rows are
        // counted.
        idle();
        assertEquals(apps, backend.table("mech_apps").size());
    }
}
