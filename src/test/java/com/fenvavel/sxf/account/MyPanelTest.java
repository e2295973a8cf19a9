/*
 * Checks which panel the "my" tab shows for each kind of user once user/info has answered. A plain
 * user sees a nickname and phone, with the income block hidden. An ambassador ("ship") or agent
 * sees the role label, income total and invite entry. rolePanel seeds the role row and a ledger
 * income of 120 through the backend before opening the tab. The logout test pauses and resumes
 * MainActivity through its controller around SettingActivity, because the panel's content after
 * logout is only checked after resume.
 */
package com.fenvavel.sxf.account;

import android.view.View;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.MainActivity;
import com.fenvavel.sxf.activity.my.SettingActivity;
import com.fenvavel.sxf.model.response.UserResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** J37 on MyFragment: the "my" tab shows the panel of the user's type after user/info answers. */
public class MyPanelTest extends AccountTestBase {

    private static ActivityController<MainActivity> openMyTab() {
        // Built through an ActivityController rather than open, so callers can pause and resume
        // MainActivity later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tab(main.get(), 2);
        return main;
    }

    @Test
    public void plainUserSeesTheNickName() {
        login("13800138030");
        MainActivity main = openMyTab().get();
        // A new user's nickname is 用户 followed by the last four digits of the phone: 13800138030
        // gives 用户8030.
        waitFor(() -> "用户8030".equals(text(main, R.id.tv_name)));
        assertEquals("13800138030", text(main, R.id.tv_real_name));
        assertEquals(View.GONE, main.findViewById(R.id.linear_content).getVisibility());
    }

    @Test
    public void ambassadorSeesIncomeAndInvite() {
        // kind "ship" also names the backend table "ships", via kind + "s" in rolePanel.
        rolePanel("ship", "13800138031", "创业大使");
    }

    @Test
    public void agentSeesIncomeAndInvite() {
        rolePanel("agent", "13800138032", "代理商");
    }

    /** Logged out on the settings screen, back on the tab: none of the ambassador's panel stays. */
    @Test
    public void logoutElsewhereLeavesNoRolePanel() {
        ActivityController<MainActivity> controller = rolePanel("ship", "13800138033", "创业大使");
        MainActivity main = controller.get();
        click(main, R.id.ll_setting);
        // MainActivity is paused while SettingActivity runs and resumed afterwards, as happens on
        // a device.
        controller.pause();
        click(follow(SettingActivity.class), R.id.btn_login_out);
        controller.resume();
        // After resume the panel shows the logged-out label, and every role-only view checked here
        // is hidden.
        assertEquals("登录/注册", text(main, R.id.tv_real_name));
        assertEquals(View.GONE, main.findViewById(R.id.tv_type).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.linear_content).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_invite).getVisibility());
    }

    /** Registers the user in the role with the backend, books an income of 120 and opens the tab. */
    private static ActivityController<MainActivity> rolePanel(String kind, String phone, String label) {
        UserResp user = login(phone);
        get(kind + "/create?user_id=" + user.getId() + "&name=Li&mobile=" + phone + "&city=170");
        // The role row is looked up by user_id to get its own id, which the ledger row needs as
        // owner_id; get() throws if create added no row.
        Map<String, Object> role = backend.table(kind + "s").stream()
                .filter(r -> user.getId().equals(r.get("user_id"))).findFirst().get();
        Map<String, Object> income = new HashMap<>();
        income.put("owner_type", kind);
        // owner_type and owner_id tie the income to this role, and purse_amount "120" is what the
        // panel later shows as ￥120.
        income.put("owner_id", role.get("id"));
        income.put("purse_amount", "120");
        income.put("purse_type", "1");
        // Dividing milliseconds by 1000 stores the time in seconds.
        income.put("create_time", System.currentTimeMillis() / 1000);
        backend.table("ledger").add(income);
        ActivityController<MainActivity> controller = openMyTab();
        MainActivity main = controller.get();
        // The role label appears only after user/info answers, so it is polled before the income
        // and visibility checks.
        waitFor(() -> label.equals(text(main, R.id.tv_type)));
        assertEquals("￥120", text(main, R.id.tv_income_number1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_invite).getVisibility());
        // For roles tv_name is hidden, unlike the plain user's panel.
        assertEquals(View.GONE, main.findViewById(R.id.tv_name).getVisibility());
        return controller;
    }
}
