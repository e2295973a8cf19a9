/*
 * Follows a refund from the order list. An order set to status "1" shows a refund button. The
 * refund screen refuses a submit with no reason, and a reason is then picked from a dialog.
 * Submitting sets the order to "5" and opens the refund detail. The detail and the order row are
 * checked, and after the status is set to "6" the detail is reopened to show success.
 */
package com.fenvavel.sxf.my;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.my.MyBillActivity;
import com.fenvavel.sxf.activity.my.RefundActivity;
import com.fenvavel.sxf.activity.my.RefundDetailActivity;
import com.fenvavel.sxf.model.response.UserResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J48: a refund for a paid, unused order, then following it from the order list. */
public class RefundTest extends MyTestBase {

    /**
     * Opens the bill screen anew on each call and waits on its first tab for the given row count.
     */
    private static RecyclerView bills(int rows) {
        MyBillActivity screen = open(MyBillActivity.class);
        RecyclerView all = list(tab(screen, 0));
        waitFor(() -> rows(all) == rows);
        return all;
    }

    @Test
    public void requestsARefundAndFollowsIt() {
        UserResp user = login("13800138451");
        String id = order(user, "1");
        row(bills(1), 0).findViewById(R.id.btn_refund).performClick();
        RefundActivity refund = follow(RefundActivity.class);
        // The amount shown is the price of the course that order() books.
        assertEquals("￥1980", text(refund, R.id.tv_money));

        // The first submit comes with no reason, so it only gives the prompt toast.
        click(refund, R.id.btn_submit);
        waitForToast("请选择退款原因");
        // The tap is repeated inside the wait, because a tap made before the reasons arrive opens
        // no dialog.
        waitFor(() -> {   // the reasons list opens once its answer is in
            click(refund, R.id.tv_select);
            return ShadowDialog.getLatestDialog() != null;
        });
        // Picking item 1 writes its text into tv_select, and the next submit sends that reason.
        shadowOf((AlertDialog) dialog()).clickOnItem(1);
        assertEquals("买错了课程", text(refund, R.id.tv_select));
        click(refund, R.id.btn_submit);
        Intent next = opened(RefundDetailActivity.class);
        assertEquals(id, next.getStringExtra("orderId"));
        assertTrue(refund.isFinishing());
        // The submit sets status "5", which the order row below shows as in refund.
        assertEquals("5", backend.order(id).get("status"));

        RefundDetailActivity detail = open(RefundDetailActivity.class, next);
        waitFor(() -> "退款审核中".equals(text(detail, R.id.tv_refund_status)));
        assertEquals("买错了课程", text(detail, R.id.tv_reason));
        assertEquals("￥1980", text(detail, R.id.tv_refund_money));
        assertEquals("少儿钢琴启蒙", text(detail, R.id.tv_course_name));
        // The refund number is checked only by its TK prefix.
        assertTrue(text(detail, R.id.tv_refund_number).startsWith("TK"));

        RecyclerView all = bills(1);
        assertEquals("退款中", text(row(all, 0), R.id.tv_use_type));
        // Clicking the row of a refunding order opens the refund detail.
        row(all, 0).performClick();
        next = opened(RefundDetailActivity.class);
        backend.order(id).put("status", "6");   // the refund is handled outside the app
        // This detail opens after the status change, so it loads status "6" and shows success.
        RefundDetailActivity done = open(RefundDetailActivity.class, next);
        waitFor(() -> "退款成功".equals(text(done, R.id.tv_refund_status)));
    }
}
