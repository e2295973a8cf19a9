/*
 * Robolectric tests of the coupon screen: one where two claimed coupons are listed, and one where
 * the request is refused and the empty view is shown.
 */
package com.fenvavel.sxf.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.my.MyCardActivity;
import com.fenvavel.sxf.model.response.UserResp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J49: my coupons. */
public class CardTest extends MyTestBase {

    @Test
    public void listsMyCoupons() {
        UserResp user = login("13800138461");
        // Two coupons are claimed through the coupon/getCoupon request, for organisations 1 and 2.
        as(user, "coupon/getCoupon?mech_id=1&coupon_id=1");
        as(user, "coupon/getCoupon?mech_id=2&coupon_id=3");
        MyCardActivity screen = open(MyCardActivity.class);
        // The screen has no tabs, so its list is looked up from the activity's content root.
        RecyclerView cards = list(screen.findViewById(android.R.id.content));
        waitFor(() -> rows(cards) == 2);
        // The newest claim, coupon 3, is expected at row 0 and the earlier one below it.
        View newest = row(cards, 0);
        assertEquals("英语课立减券", text(newest, R.id.tv_name));
        assertEquals("￥200", text(newest, R.id.tv_price));
        assertEquals("钢琴课立减券", text(row(cards, 1), R.id.tv_name));
    }

    /** A failed answer (nobody logged in): the message is shown with the empty view. */
    @Test
    public void showsTheEmptyViewWhenRefused() {
        MyCardActivity screen = open(MyCardActivity.class);
        // Nothing logged in: the refusal text is shown as a toast, and then the empty view appears
        // with its own text.
        waitForToast("请先登录");
        waitFor(() -> screen.findViewById(R.id.view_no_data).isShown());
        assertEquals("还没有卡券", text(screen, R.id.tv_no_data));
    }
}
