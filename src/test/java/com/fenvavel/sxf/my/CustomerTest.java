/*
 * Drives the help screen against the test backend. Loading it shows a category card. Tapping a
 * question in that card adds the question and its answer as chat rows, and the helpful button on
 * an answer stores a vote. The first test checks the stored vote row. The second asks the same
 * question three times so that rows get reused, then checks that the vote colour stays with the
 * first answer.
 */
package com.fenvavel.sxf.my;

import com.fenvavel.sxf.Views;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.my.CustomerActivity;
import com.fenvavel.sxf.model.response.UserResp;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** J50: online help: the FAQ by category, an answer, and whether it helped (counted for that question). */
public class CustomerTest extends MyTestBase {

    @Test
    public void answersAQuestionAndTakesItsVote() {
        UserResp user = login("13800138471");
        CustomerActivity screen = open(CustomerActivity.class);
        RecyclerView chat = screen.findViewById(R.id.recycler_view);
        // Before any tap the list holds two items, and position 1 is the category card whose title
        // is checked next.
        waitFor(() -> chat.getAdapter().getItemCount() == 2);
        assertEquals("订单与退款", text(row(chat, 1), R.id.tv_title));
        // A tapped question adds two rows: the question at 2 and its answer at 3. That takes the
        // count from 2 to 4.
        Views.tap(row(chat, 1), "优惠券怎么使用？");
        waitFor(() -> chat.getAdapter().getItemCount() == 4);
        assertEquals("优惠券怎么使用？", text(row(chat, 2), R.id.chat_item_content_text));
        assertTrue(text(row(chat, 3), R.id.tv_received_message).startsWith("确认订单时点击优惠券一栏"));

        // linear_used on the answer row stores a vote for the question's id with type 1 and the
        // user's id, as read back below.
        row(chat, 3).findViewById(R.id.linear_used).performClick();
        waitForToast("感谢您的反馈");
        List<Map<String, Object>> votes = backend.table("service_votes");
        // Reads the last row of service_votes, which the test takes as the vote just made.
        Map<String, Object> vote = votes.get(votes.size() - 1);
        assertEquals("3", vote.get("service_id"));
        assertEquals("1", vote.get("type"));
        assertEquals(user.getId(), vote.get("user_id"));
    }

    /** A vote stays with its answer: rows recycled for later answers show none, the voted one shows its own. */
    @Test
    public void eachAnswerShowsItsOwnVote() {
        login("13800138472");
        CustomerActivity screen = open(CustomerActivity.class);
        RecyclerView chat = screen.findViewById(R.id.recycler_view);
        waitFor(() -> chat.getAdapter().getItemCount() == 2);
        // Runs three rounds, at counts 4, 6 and 8. Each tap adds a question and an answer, so the
        // answer of round n sits at n - 1 (3, 5, 7).
        for (int rows = 4; rows <= 8; rows += 2) {
            // Scrolls back to the category card first, so that row 1 has a view to tap once
            // answers have pushed it down.
            chat.scrollToPosition(1);
            Views.tap(row(chat, 1), "优惠券怎么使用？");
            // Copies rows into an effectively final local so the lambda below can use it.
            int n = rows;
            waitFor(() -> chat.getAdapter().getItemCount() == n);
            // Only the first answer, at 3, is voted. The answers at 5 and 7 must not show the blue
            // voted colour, which would appear if a reused row kept the earlier vote.
            if (n == 4) {
                row(chat, 3).findViewById(R.id.linear_used).performClick();
            } else {
                assertNotEquals(Color.BLUE, ((TextView) row(chat, n - 1).findViewById(R.id.tv_used)).getCurrentTextColor());
            }
        }
        // Back at the first answer, its own vote must still show in blue.
        chat.scrollToPosition(3);
        assertEquals(Color.BLUE, ((TextView) row(chat, 3).findViewById(R.id.tv_used)).getCurrentTextColor());
    }
}
