package com.fenvavel.sxf.coop;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.my.ship.WithdrawActivity;
import com.fenvavel.sxf.activity.my.ship.WithdrawResultActivity;
import com.fenvavel.sxf.model.response.UserResp;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J58: withdrawing earnings to the bound bank card, from 我的收益. */
public class WithdrawTest extends CoopTestBase {

    /** A partner with a bank card bound (no app path binds one) and this balance, on the withdraw screen once it shows the balance. */
    private static WithdrawActivity withdraw(String phone, String kind, String balance) {
        UserResp user = partner(phone, kind);
        String id = "ship".equals(kind) ? user.getShip().getShip_id() : user.getAgent().getAgent_id();
        Map<String, Object> own = backend.table(kind + "s").stream().filter(r -> id.equals(r.get("id"))).findFirst().get();
        own.put("bankcard", "6222001234567890");
        own.put("bankcard_type", "中国银行");
        ledger(user, balance, "课程分成", 2);
        click(earnings(user), R.id.btn_withdraw);
        WithdrawActivity screen = follow(WithdrawActivity.class);
        waitFor(() -> !text(screen, R.id.tv_withdraw_number).isEmpty());
        return screen;
    }

    private static Map<String, Object> lastWithdrawal() {
        int n = backend.table("withdrawals").size();
        return n == 0 ? null : backend.table("withdrawals").get(n - 1);
    }

    /** The balance and card are shown; 全部提现 fills the balance in and the withdrawal opens the result page. */
    @Test
    public void withdrawsTheWholeBalance() {
        WithdrawActivity screen = withdraw("13800158001", "ship", "200");
        assertEquals("可提现余额200元", text(screen, R.id.tv_withdraw_number));
        assertEquals("尾号7890的储蓄卡", text(screen, R.id.tv_bank_number));
        assertEquals("中国银行", text(screen, R.id.tv_bankName));
        click(screen, R.id.tv_all_withdraw);
        assertEquals("200", text(screen, R.id.clearEditText));
        idle();
        click(screen, R.id.btn_confirm);
        follow(WithdrawResultActivity.class);
        assertTrue(screen.isFinishing());
        assertEquals("ship", lastWithdrawal().get("owner_type"));
        assertEquals("200", lastWithdrawal().get("money"));
    }

    /** The agent's withdrawal goes through agent/balance and agent/withdrawal. */
    @Test
    public void anAgentWithdrawsPartOfIt() {
        WithdrawActivity screen = withdraw("13800158002", "agent", "80");
        assertEquals("可提现余额80元", text(screen, R.id.tv_withdraw_number));
        type(screen, R.id.clearEditText, "30");
        click(screen, R.id.btn_confirm);
        follow(WithdrawResultActivity.class);
        assertEquals("agent", lastWithdrawal().get("owner_type"));
        assertEquals("30", lastWithdrawal().get("money"));
    }

    /** Check: confirm stays off for an empty amount, "0" or a lone point. */
    @Test
    public void confirmNeedsAnAmount() {
        WithdrawActivity screen = withdraw("13800158003", "ship", "50");
        assertFalse(screen.findViewById(R.id.btn_confirm).isEnabled());
        type(screen, R.id.clearEditText, "0");
        assertFalse(screen.findViewById(R.id.btn_confirm).isEnabled());
        type(screen, R.id.clearEditText, ".");
        assertFalse(screen.findViewById(R.id.btn_confirm).isEnabled());
        type(screen, R.id.clearEditText, "5");
        assertTrue(screen.findViewById(R.id.btn_confirm).isEnabled());
    }

    /** More than the balance: the app does not check it; the backend refuses, the message is shown and the screen stays. */
    @Test
    public void refusesMoreThanTheBalance() {
        WithdrawActivity screen = withdraw("13800158004", "ship", "50");
        Map<String, Object> before = lastWithdrawal();
        type(screen, R.id.clearEditText, "500");
        click(screen, R.id.btn_confirm);
        waitForToast("可提现余额不足");
        idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertEquals(before, lastWithdrawal());
    }
}
