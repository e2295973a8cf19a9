/*
 * Checks a partner's earnings screen and the screens it leads to. Each test registers a ship or
 * agent partner and seeds backend tables through CoopTestBase.add with create times some days
 * back. It opens the earnings screen either from the 我的 tab or with earnings(user), taps through
 * to the next screen, and waits for that screen's list or text before asserting. The seeding
 * always happens before the earnings screen opens.
 */
package com.fenvavel.sxf.coop;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.MainActivity;
import com.fenvavel.sxf.activity.my.ship.AccountDetailActivity;
import com.fenvavel.sxf.activity.my.ship.EarningsActivity;
import com.fenvavel.sxf.activity.my.ship.InOrganActivity;
import com.fenvavel.sxf.activity.my.ship.RecommendAgentActivity;
import com.fenvavel.sxf.activity.my.ship.RecommendShipActivity;
import com.fenvavel.sxf.model.response.UserResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J57 my earnings and what it leads to: J59, J60 recommendations, J61 settled schools, J62 account details, J63 gifts. */
public class EarningsTest extends CoopTestBase {

    /**
     * Valid only for ship partners, since getShip() is null for an agent; every caller here
     * registered a ship.
     */
    private static String shipId(UserResp user) {
        return user.getShip().getShip_id();
    }

    /** J57: 我的 → 我的收益 shows income, withdrawn and the rest from ship/revenueRecord. */
    @Test
    public void showsTheEarningsFromTheMyTab() {
        UserResp user = partner("13800157001", "ship");
        // A +120 income from 3 days ago and a -20 withdrawal from yesterday; the minus sign gives
        // the withdrawal purse_type 2.
        ledger(user, "120", "课程分成", 3);
        ledger(user, "-20", "提现", 1);
        MainActivity main = myTab();
        // The 我的 tab labels a ship partner 创业大使.
        assertEquals("创业大使", text(main, R.id.tv_type));
        click(main, R.id.linear_income);
        EarningsActivity screen = follow(EarningsActivity.class);
        // The numbers come from a request, so the fields stay empty until its answer is bound.
        waitFor(() -> !text(screen, R.id.tv_income).isEmpty());
        assertEquals("总收入：￥120", text(screen, R.id.tv_income));
        assertEquals("已提现：￥20", text(screen, R.id.tv_extract));
        // Unwithdrawn is 120 income minus 20 withdrawn, which is 100; the withdrawal is shown
        // without its sign.
        assertEquals("未提现：￥100", text(screen, R.id.tv_un_extract));
        // The direct-school total equals the full 120 income; the withdrawal does not reduce it.
        assertEquals("直营学校收益：￥120", text(screen, R.id.tv_mech_total));
    }

    /** J57 for an agent: agent/revenueRecord; J61 for an agent with no settled school shows the empty view. */
    @Test
    public void anAgentSeesItsOwnEarnings() {
        UserResp user = partner("13800157002", "agent");
        ledger(user, "80", "代理分成", 0);
        EarningsActivity screen = earnings(user);
        assertEquals("总收入：￥80", text(screen, R.id.tv_income));
        click(screen, R.id.tv_mech_num);
        InOrganActivity schools = follow(InOrganActivity.class);
        // No settlements row is seeded for this agent, so the list must show its no-data view.
        waitFor(() -> schools.findViewById(R.id.view_no_data).getVisibility() == View.VISIBLE);
    }

    /** J63: the gift-coupon counters of ship/rewardMerchant. */
    @Test
    public void showsTheGiftedOrganisations() {
        UserResp user = partner("13800157003", "ship");
        // In seconds, the same unit add() uses for create_time.
        long now = System.currentTimeMillis() / 1000;
        // One coupon is used and carries used_at, and two have status 0, which gives 3 on the
        // books, 1 used and 2 unused.
        add("gift_coupons", 0, "owner_type", "ship", "owner_id", shipId(user), "status", "1", "used_at", now);
        add("gift_coupons", 0, "owner_type", "ship", "owner_id", shipId(user), "status", "0");
        add("gift_coupons", 0, "owner_type", "ship", "owner_id", shipId(user), "status", "0");
        EarningsActivity screen = earnings(user);
        waitFor(() -> !text(screen, R.id.tv_gift).isEmpty());
        // Only the start of the text is compared; on failure the message shows the whole text.
        assertTrue(text(screen, R.id.tv_gift), text(screen, R.id.tv_gift).startsWith("赠送优惠券：账面3，已使用1，未使用2"));
    }

    /** J61: 已入驻学校 lists the schools settled through me, newest first. */
    @Test
    public void listsTheSettledSchools() {
        UserResp user = partner("13800157004", "ship");
        // Mech 1 settled a day ago and mech 3 today, so with newest first the mech 3 row comes
        // first.
        add("settlements", 1, "owner_type", "ship", "owner_id", shipId(user), "mech_id", "1");
        add("settlements", 0, "owner_type", "ship", "owner_id", shipId(user), "mech_id", "3");
        EarningsActivity screen = earnings(user);
        click(screen, R.id.tv_mech_num);
        InOrganActivity schools = follow(InOrganActivity.class);
        RecyclerView list = schools.findViewById(R.id.recycler_view);
        // Waits for at least the two seeded settlements to be bound.
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("蓝鲸游泳馆", text(row(list, 0), R.id.tv_name));
        assertEquals("启明艺术培训学校", text(row(list, 1), R.id.tv_name));
    }

    /** J62: 账户明细 lists the ledger by day, newest first; picking a month shows only that month. */
    @Test
    public void listsTheAccountByMonth() {
        UserResp user = partner("13800157005", "ship");
        // One entry 45 days back and one today. No month is longer than 31 days, so the old entry
        // always falls in an earlier month.
        ledger(user, "50", "推荐奖励", 45);
        ledger(user, "120", "课程分成", 0);
        click(earnings(user), R.id.tv_account_detail);
        AccountDetailActivity screen = follow(AccountDetailActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Unfiltered, both rows show, with today's 课程分成 first.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("课程分成", text(row(list, 0), R.id.tv_remark));
        // Income is shown with a plus sign.
        assertEquals("+120", text(row(list, 0), R.id.tv_amount));

        // The same 45-day shift as the seeded row, so the picker targets that row's month.
        Calendar old = Calendar.getInstance();
        old.add(Calendar.DAY_OF_MONTH, -45);
        click(screen, R.id.tv_month);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Wheel 0 takes the year and wheel 1 the month; Calendar months start at 0, hence the +1.
        wheels(picker).get(0).setValue(old.get(Calendar.YEAR));
        wheels(picker).get(1).setValue(old.get(Calendar.MONTH) + 1);
        confirm(picker);
        // The month label shows the picked month as yyyy-MM.
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.US).format(old.getTime()), text(screen, R.id.tv_month));
        // Only the 45-day-old 推荐奖励 row falls in that month.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("推荐奖励", text(row(list, 0), R.id.tv_remark));
    }

    /** J59 and J60: the ambassadors and the agents I recommended, with their review state, 10 a page. */
    @Test
    public void listsTheRecommendedPartners() {
        UserResp user = partner("13800157006", "ship");
        // 11 of each, two days old, plus one newer of each below, make 12 per list: a full page of
        // 10 and 2 more on the next.
        for (int i = 0; i < 11; i++) {
            // The bulk ambassadors have status 0 and the bulk agents status 1; the newer rows
            // below use the opposite statuses, so row 0 of each list shows the other state.
            add("ships", 2, "user_id", "s" + i, "name", "大使" + i, "recommender_type", "ship", "recommender_id", shipId(user), "status", "0");
            add("agents", 2, "user_id", "a" + i, "name", "代理" + i, "recommender_type", "ship", "recommender_id", shipId(user), "status", "1");
        }
        // 周七 is a day old and 吴八 is from today, so each is the newest in its list and lands in row
        // 0.
        add("ships", 1, "user_id", "x1", "name", "周七", "recommender_type", "ship", "recommender_id", shipId(user), "status", "1");
        add("agents", 0, "user_id", "x2", "name", "吴八", "recommender_type", "ship", "recommender_id", shipId(user), "status", "0");
        EarningsActivity screen = earnings(user);
        click(screen, R.id.tv_recommend_ship);
        RecommendShipActivity ships = follow(RecommendShipActivity.class);
        RecyclerView shipList = ships.findViewById(R.id.recycler_view);
        waitFor(() -> rows(shipList) == 10);
        scrollToEnd(shipList);
        waitFor(() -> rows(shipList) == 12);
        assertEquals("周七", text(row(shipList, 0), R.id.tv_name));
        // Status 1 is shown as 已通过.
        assertEquals("已通过", text(row(shipList, 0), R.id.line_open));
        // Lets the earnings screen accept a tap again after the first one.
        idle();
        click(screen, R.id.tv_recommend_agent);
        RecommendAgentActivity agents = follow(RecommendAgentActivity.class);
        RecyclerView agentList = agents.findViewById(R.id.recycler_view);
        waitFor(() -> rows(agentList) == 10);
        scrollToEnd(agentList);
        waitFor(() -> rows(agentList) == 12);
        assertEquals("吴八", text(row(agentList, 0), R.id.tv_name));
        // Status 0 is shown as 审核中.
        assertEquals("审核中", text(row(agentList, 0), R.id.line_open));
    }
}
