package com.fenvavel.sxf.coop;

import android.content.Intent;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.fenvavel.sxf.AppTestBase;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.MainActivity;
import com.fenvavel.sxf.activity.my.ship.EarningsActivity;
import com.fenvavel.sxf.model.response.UserResp;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/** Shared steps of the cooperation, earnings and settings tests. */
abstract class CoopTestBase extends AppTestBase {
    /** Ids of the rows test code adds, far above the backend's own. */
    private static int nextId = 500000;

    /** Runs what the last taps posted (ButterKnife re-enables clicks through the main looper). */
    static void idle() {
        waitFor(() -> true);
    }

    /** Logs in and registers the user as "ship" or "agent" with the backend, then stores the refreshed user as the app does. */
    static UserResp partner(String phone, String kind) {
        String id = login(phone).getId();
        get(kind + "/create?name=%E5%BC%A0%E4%B8%89&mobile=" + phone + "&city=370100&user_id=" + id);
        UserResp user = new Gson().fromJson(get("user/info?user_id=" + id), UserResp.Result.class).getBody();
        MyApplication.getApplication().setUserInfo(user);
        return user;
    }

    /** Opens MainActivity on its 我的 tab and waits until the partner panels are shown (user/info has answered). */
    static MainActivity myTab() {
        MainActivity main = open(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        waitFor(() -> main.findViewById(R.id.ll_invite).isShown());
        return main;
    }

    /** Opens 我的收益 with the extras MyFragment sends and waits for its numbers. */
    static EarningsActivity earnings(UserResp user) {
        Intent intent = new Intent()
                .putExtra("shipId", user.getShip() == null ? null : user.getShip().getShip_id())
                .putExtra("agentId", user.getAgent() == null ? null : user.getAgent().getAgent_id());
        EarningsActivity screen = open(EarningsActivity.class, intent);
        waitFor(() -> !text(screen, R.id.tv_income).isEmpty());
        return screen;
    }

    /** A ledger row of the partner's own ship or agent record. */
    static void ledger(UserResp user, String amount, String remark, int daysAgo) {
        boolean ship = user.getShip() != null;
        add("ledger", daysAgo, "owner_type", ship ? "ship" : "agent",
                "owner_id", ship ? user.getShip().getShip_id() : user.getAgent().getAgent_id(),
                "purse_amount", amount, "purse_type", amount.startsWith("-") ? "2" : "1", "change_remark", remark);
    }

    /** Adds a row no app path creates (ledger, settlements, …) to a backend table; create_time is now minus daysAgo. */
    static void add(String table, int daysAgo, Object... kv) {
        Map<String, Object> row = new HashMap<>();
        row.put("id", String.valueOf(nextId++));
        row.put("create_time", System.currentTimeMillis() / 1000 - daysAgo * 86400L);
        for (int i = 0; i < kv.length; i += 2) {
            row.put((String) kv[i], kv[i + 1]);
        }
        backend.table(table).add(row);
    }
}
