/*
 * Robolectric tests of the user's orders and bookings: listing by status with paging, opening a
 * detail, paying, cancelling and deleting. Each test logs in, creates orders through order or as,
 * and opens the order list through bills, which waits for a given number of rows in the first tab.
 * Results are checked both in the UI and in the backend's orders and payments tables. Confirmation
 * dialogs are answered through answer, which maps the button's text to the positive or negative
 * button.
 */
package com.fenvavel.sxf.my;

import com.fenvavel.sxf.Views;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.my.CourseBillActivity;
import com.fenvavel.sxf.activity.my.MyBillActivity;
import com.fenvavel.sxf.activity.my.MySubscribeActivity;
import com.fenvavel.sxf.model.response.UserResp;
import com.fenvavel.sxf.wxapi.WXPayEntryActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J43-J46: my orders by status, an order's or booking's detail, paying, cancelling and deleting from the list. */
public class BillTest extends MyTestBase {

    /**
     * Counts the payments table's records whose order_id matches, so one pay request adds exactly
     * one.
     */
    private static long payments(String orderId) {
        return backend.table("payments").stream().filter(p -> orderId.equals(p.get("order_id"))).count();
    }

    /** Opens my orders and waits until the first tab shows this many rows. */
    private static RecyclerView bills(MyBillActivity[] screen, int rows) {
        // The array is an out parameter: the caller gets the activity back through it, while the
        // method returns the list.
        screen[0] = open(MyBillActivity.class);
        RecyclerView all = list(tab(screen[0], 0));
        // Waits for an exact count, so the test stops at the row count it asked for and not at
        // some earlier count.
        waitFor(() -> rows(all) == rows);
        return all;
    }

    private static void answer(String button) {
        Dialog dialog = dialog();
        ((AlertDialog) dialog).getButton("确定".equals(button) ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
    }

    @Test
    public void listsOrdersByStatusPageByPage() {
        UserResp user = login("13800138431");
        // The status-1 order is created first, and the ten status-0 orders after it.
        order(user, "1");
        for (int i = 0; i < 10; i++) order(user, "0");
        MyBillActivity[] screen = new MyBillActivity[1];
        RecyclerView all = bills(screen, 10);
        // Row 0 holds a status-0 order, shown as 待支付 with its merchant, course and price.
        View first = row(all, 0);
        assertEquals("启明艺术培训学校", text(first, R.id.tv_merchant_name));
        assertEquals("少儿钢琴启蒙", text(first, R.id.tv_course_name));
        assertEquals("￥1980", text(first, R.id.tv_price));
        assertEquals("待支付", text(first, R.id.tv_use_type));
        scrollToEnd(all);
        // The first page shows 10 rows; scrolling to the end loads the eleventh, the status-1
        // order created first.
        waitFor(() -> rows(all) == 11);
        assertEquals("待使用", text(row(all, 10), R.id.tv_use_type));

        // Tab 2 lists only the status-1 order; there it offers a refund and no pay button.
        RecyclerView unused = list(tab(screen[0], 2));
        waitFor(() -> rows(unused) == 1);
        assertEquals(View.VISIBLE, row(unused, 0).findViewById(R.id.btn_refund).getVisibility());
        assertEquals(View.GONE, row(unused, 0).findViewById(R.id.btn_pay).getVisibility());
    }

    @Test
    public void orderAndBookingRowsOpenTheirDetail() {
        UserResp user = login("13800138432");
        order(user, "0");
        // A booking is made through the order/listen request, so the bookings screen has one row
        // to open.
        as(user, "order/listen?mech_id=3&course_id=5&school_id=4");
        MyBillActivity[] screen = new MyBillActivity[1];
        row(bills(screen, 1), 0).performClick();
        // The same detail screen is used for orders and for bookings; the title, the status and
        // the buttons are what tell them apart.
        CourseBillActivity detail = follow(CourseBillActivity.class);
        assertEquals("订单详情", text(detail, R.id.tvTitle));
        assertEquals("少儿钢琴启蒙", text(detail, R.id.tv_course_name));
        assertEquals("待支付", text(detail, R.id.tv_status));
        assertEquals("去支付", text(detail, R.id.btn_action));

        MySubscribeActivity bookings = open(MySubscribeActivity.class);
        RecyclerView open = list(tab(bookings, 0));
        waitFor(() -> rows(open) == 1);
        row(open, 0).performClick();
        CourseBillActivity booking = follow(CourseBillActivity.class);
        assertEquals("预约详情", text(booking, R.id.tvTitle));
        assertEquals("蓝鲸游泳馆", text(booking, R.id.tv_merchant_name));
        assertEquals("待使用", text(booking, R.id.tv_status));
        assertEquals("取消预约", text(booking, R.id.btn_cancel));
    }

    /** The pay request goes out and the order stays unpaid; WeChat's paid answer (delivered by the test) leads back to the orders. */
    @Test
    public void paysAnUnpaidOrderFromTheList() {
        UserResp user = login("13800138433");
        String id = order(user, "0");
        MyBillActivity[] screen = new MyBillActivity[1];
        RecyclerView all = bills(screen, 1);
        row(all, 0).findViewById(R.id.btn_pay).performClick();
        // The pay tap sends one request to the backend, and the order stays at status 0 until the
        // paid answer.
        waitFor(() -> payments(id) == 1);
        assertEquals("0", backend.order(id).get("status"));

        // The test marks the order paid itself before it delivers the answer, so the reloaded list
        // shows it as 待使用.
        backend.order(id).put("status", "1");
        WXPayEntryActivity paid = open(WXPayEntryActivity.class, payAnswer(0));
        assertEquals("支付成功", text(paid, R.id.tv_result));
        click(paid, R.id.btn_bill);
        // The result screen's orders button opens a new order list, and that list loads the orders
        // again.
        MyBillActivity again = follow(MyBillActivity.class);
        RecyclerView now = list(tab(again, 0));
        waitFor(() -> rows(now) == 1);
        assertEquals("待使用", text(row(now, 0), R.id.tv_use_type));
    }

    @Test
    public void cancelsAnUnpaidOrderThenDeletesIt() {
        UserResp user = login("13800138434");
        String id = order(user, "0");
        MyBillActivity[] screen = new MyBillActivity[1];
        RecyclerView all = bills(screen, 1);
        row(all, 0).findViewById(R.id.btn_cancel).performClick();
        // The dialog's message is read from its decor view before it is answered.
        assertTrue(Views.texts(dialog().getWindow().getDecorView()).contains("确定要取消这条记录吗？"));
        answer("确定");
        // Cancelling keeps the row and changes its status text; the backend stores status -2.
        waitFor(() -> "已取消".equals(text(row(all, 0), R.id.tv_use_type)));
        assertEquals("-2", backend.order(id).get("status"));

        row(all, 0).findViewById(R.id.btn_delete).performClick();
        answer("确定");
        // The empty view is the one in the first tab's page, not in the activity's own layout.
        View empty = tab(screen[0], 0).findViewById(R.id.view_no_data);
        waitFor(empty::isShown);
        // Delete sets the deleted flag to 1 and the row is gone, which leaves the tab empty.
        assertEquals("1", backend.order(id).get("deleted"));
    }

    /** Check: the confirmation dialog; its cancel button sends nothing. */
    @Test
    public void cancellingTheDialogKeepsTheOrder() {
        UserResp user = login("13800138435");
        String id = order(user, "0");
        MyBillActivity[] screen = new MyBillActivity[1];
        row(bills(screen, 1), 0).findViewById(R.id.btn_delete).performClick();
        answer("取消");
        // Runs pending work, so that a request, if one had been sent, would have reached the
        // backend before the check.
        waitFor(() -> true);
        // The deleted flag is read as the string 0, so the order is unchanged.
        assertEquals("0", backend.order(id).get("deleted"));
    }

    /** A failed answer: the order was paid meanwhile, so the pay request is refused and its message shown. */
    @Test
    public void payingAnOrderPaidMeanwhileShowsTheRefusal() {
        UserResp user = login("13800138436");
        String id = order(user, "0");
        MyBillActivity[] screen = new MyBillActivity[1];
        RecyclerView all = bills(screen, 1);
        // The order is marked paid only after the list has loaded, so its row still shows the pay
        // button.
        backend.order(id).put("status", "1");
        row(all, 0).findViewById(R.id.btn_pay).performClick();
        waitForToast("该订单无需支付");
        // The refused request records no payment.
        assertEquals(0, payments(id));
    }
}
