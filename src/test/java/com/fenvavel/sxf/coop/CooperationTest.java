package com.fenvavel.sxf.coop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.my.ApplyActivity;
import com.fenvavel.sxf.activity.my.MyCooperationActivity;
import com.fenvavel.sxf.activity.my.agent.MyAgentActivity;
import com.fenvavel.sxf.activity.my.ship.MyShipActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J55 choosing a cooperation role, J56 registering as an ambassador (ship) or an agent. */
public class CooperationTest extends CoopTestBase {

    /** From MyCooperationActivity through the role page (ll_business or ll_agent) to the form it opens. */
    private static ApplyActivity form(int role, Class<? extends Activity> page) {
        MyCooperationActivity coop = open(MyCooperationActivity.class);
        click(coop, role);
        Activity intro = follow(page);
        click(intro, R.id.tv_apply);
        ApplyActivity form = follow(ApplyActivity.class);
        assertTrue(intro.isFinishing());
        return form;
    }

    private static void fill(ApplyActivity form, String name, String phone, String age) {
        type(form, R.id.et_name, name);
        type(form, R.id.et_phone_number, phone);
        type(form, R.id.et_age, age);
    }

    /** Picks the province at this index, its first city and the district at this index in the city.json picker, once the asset has been read. */
    private static void pickRegion(ApplyActivity form, int province, int district) {
        Dialog[] picker = new Dialog[1];
        waitFor(() -> {
            click(form, R.id.ll_region);
            picker[0] = ShadowDialog.getLatestDialog();
            return picker[0] != null && picker[0].isShowing();
        });
        wheels(picker[0]).get(0).setValue(province);
        wheels(picker[0]).get(2).setValue(district);
        confirm(picker[0]);
        idle();
    }

    private static Map<String, Object> owned(String table, String user) {
        return backend.table(table).stream().filter(r -> user.equals(r.get("user_id"))).findFirst().orElse(null);
    }

    /** J55 ship branch + J56: name, phone, age and region register an ambassador. */
    @Test
    public void registersAsAmbassador() {
        String user = login("13800155001").getId();
        ApplyActivity form = form(R.id.ll_business, MyShipActivity.class);
        fill(form, "张三", "13800155001", "30");
        pickRegion(form, 0, 2);
        assertEquals("北京市 北京市 朝阳区", text(form, R.id.tv_region));
        click(form, R.id.tv_apply);
        waitForToast("注册成功");
        Map<String, Object> ship = owned("ships", user);
        assertEquals("张三", ship.get("name"));
        assertEquals("110100", ship.get("city"));
        assertEquals("110105", ship.get("area"));
        assertTrue(form.isFinishing());
    }

    /** J55 agent branch + J56: the agent page's form registers an agent, with the sex picked. */
    @Test
    public void registersAsAgent() {
        String user = login("13800155002").getId();
        ApplyActivity form = form(R.id.ll_agent, MyAgentActivity.class);
        fill(form, "李四", "13800155002", "35");
        click(form, R.id.ll_sex);
        Dialog sex = ShadowDialog.getLatestDialog();
        wheels(sex).get(0).setValue(1);
        confirm(sex);
        assertEquals("女", text(form, R.id.tv_sex));
        pickRegion(form, 0, 0);
        click(form, R.id.tv_apply);
        waitForToast("注册成功");
        assertEquals("女", owned("agents", user).get("sex"));
        assertEquals(null, owned("ships", user));
    }

    /** J56: a city without districts (海南省 儋州市) registers with its city and no area. */
    @Test
    public void registersInACityWithoutDistricts() {
        String user = login("13800155005").getId();
        ApplyActivity form = open(ApplyActivity.class, new Intent().putExtra("isShip", true));
        fill(form, "孙七", "13800155005", "26");
        pickRegion(form, 3, 0);
        click(form, R.id.tv_apply);
        waitForToast("注册成功");
        assertEquals("460400", owned("ships", user).get("city"));
        assertEquals("", owned("ships", user).get("area"));
    }

    /** The checks, in field order: name, an 11-character phone, age, region; nothing is sent before they pass. */
    @Test
    public void checksTheForm() {
        String user = login("13800155003").getId();
        ApplyActivity form = open(ApplyActivity.class, new Intent().putExtra("isShip", true));
        fill(form, "", "1380015500", "");
        click(form, R.id.tv_apply);
        waitForToast("名字不能为空");
        type(form, R.id.et_name, "王五");
        click(form, R.id.tv_apply);
        waitForToast("电话不能为空");
        type(form, R.id.et_phone_number, "13800155003");
        click(form, R.id.tv_apply);
        waitForToast("年龄不能为空");
        type(form, R.id.et_age, "28");
        click(form, R.id.tv_apply);
        waitForToast("选择你所在区域");
        idle();
        assertEquals(null, owned("ships", user));
    }

    /** A failed answer: a user who already has a role gets the server's message and the form stays open. */
    @Test
    public void refusesASecondRole() {
        partner("13800155004", "agent");
        ApplyActivity form = open(ApplyActivity.class, new Intent().putExtra("isShip", true));
        fill(form, "赵六", "13800155004", "40");
        pickRegion(form, 0, 1);
        click(form, R.id.tv_apply);
        waitForToast("您已提交过申请");
        assertFalse(form.isFinishing());
    }
}
