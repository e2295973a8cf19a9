/*
 * Tests the browsing-history screen. Visits are recorded through the backend, and some are moved
 * back one day. The two tabs are then read for row order, section headers and where a tapped row
 * leads. A header counts as present when the row's top decoration is taller than zero, so a row
 * that starts a day has one and a row continuing the same day has none. The second test loads a
 * second page and checks that the join between pages neither adds nor drops a header.
 */
package com.fenvavel.sxf.my;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.community.CommunityDetailActivity;
import com.fenvavel.sxf.activity.my.MyHistoryActivity;
import com.fenvavel.sxf.activity.oragn.OragnDetailActivity;
import com.fenvavel.sxf.model.response.UserResp;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J41: browsing history in two tabs, grouped by day under section headers. */
public class HistoryTest extends MyTestBase {

    /** Height of the section header above the row, 0 when the row continues its day. */
    private static int header(RecyclerView list, int position) {
        // Scrolls first so the row has a view, then asks the layout manager for the top height the
        // section decoration gave it.
        list.scrollToPosition(position);
        return list.getLayoutManager().getTopDecorationHeight(row(list, position));
    }

    /** Moves the user's visits of these organisations back to yesterday. */
    private static void seenYesterday(UserResp user, String... mechs) {
        // Edits the stored visit rows in place, matching both the user and one of the given info
        // ids. Subtracting 86400 seconds from the current time in seconds sets create_time to one
        // day earlier.
        for (Map<String, Object> v : backend.table("visits")) {
            if (user.getId().equals(v.get("user_id")) && Arrays.asList(mechs).contains(v.get("info_id"))) {
                v.put("create_time", System.currentTimeMillis() / 1000 - 86400);
            }
        }
    }

    @Test
    public void groupsVisitsByDayAndOpensThem() {
        UserResp user = login("13800138411");
        // Records three organisation visits (type 1) in the order 1, 2, 3. A type 4 visit of info
        // 2 follows, and it is the one the second tab lists.
        for (String mech : new String[]{"1", "2", "3"}) as(user, "show/update?type=1&info_id=" + mech);
        as(user, "show/update?type=4&info_id=2");
        // Moving visit 1 back leaves 3 and 2 on today and 1 alone on the older day.
        seenYesterday(user, "1");
        MyHistoryActivity screen = open(MyHistoryActivity.class);
        RecyclerView mechs = list(tab(screen, 0));
        waitFor(() -> rows(mechs) == 3);
        // The expected order is newest first: positions 0 and 1 share today, and 2 starts the
        // older day, as the header checks below assert.
        assertEquals("蓝鲸游泳馆", text(row(mechs, 0), R.id.tv_name));
        assertEquals("博学英语教育", text(row(mechs, 1), R.id.tv_name));
        assertEquals("启明艺术培训学校", text(row(mechs, 2), R.id.tv_name));
        assertTrue(header(mechs, 0) > 0);
        assertEquals(0, header(mechs, 1));
        assertTrue(header(mechs, 2) > 0);
        // The last row is organisation 1, the visit moved back a day, and its id reaches the
        // detail screen as KEY_STRING.
        row(mechs, 2).performClick();
        assertEquals("1", opened(OragnDetailActivity.class).getStringExtra(IntentUtil.KEY_STRING));

        // The second tab holds only the type 4 visit, which is why it has one row, and it opens
        // the article by repositoryId.
        RecyclerView articles = list(tab(screen, 1));
        waitFor(() -> rows(articles) == 1);
        assertEquals("博学英语秋季班开始报名", text(row(articles, 0), R.id.tv_title));
        assertEquals("博学英语教育", text(row(articles, 0), R.id.tv_merchant_name));
        assertTrue(header(articles, 0) > 0);
        row(articles, 0).performClick();
        assertEquals("2", opened(CommunityDetailActivity.class).getStringExtra("repositoryId"));
    }

    @Test
    public void keepsEachDaysHeaderWhenTheNextPageJoins() {
        UserResp user = login("13800138412");
        // Adds eight more organisations, ids 201 to 208, so that twelve visits span two pages.
        for (int i = 201; i <= 208; i++) {
            Map<String, Object> mech = new HashMap<>();
            mech.put("id", "" + i);
            mech.put("merchant_name", "乒乓球馆" + i);
            backend.table("mechs").add(mech);
        }
        String[] seen = {"1", "2", "3", "4", "201", "202", "203", "204", "205", "206", "207", "208"};
        for (String mech : seen) as(user, "show/update?type=1&info_id=" + mech);
        seenYesterday(user, "1", "2");   // the two oldest
        RecyclerView mechs = list(tab(open(MyHistoryActivity.class), 0));
        // The first page holds 10 rows, and scrolling to the end loads the remaining 2.
        waitFor(() -> rows(mechs) == 10);
        scrollToEnd(mechs);
        waitFor(() -> rows(mechs) == 12);
        // Newest first, 208 down to 3 are today and 2, 1 are yesterday, at positions 10 and 11.
        // Only positions 0 and 10 may have a header. Position 10 is also the first row of the
        // second page, so a header lost or added at the page join fails here.
        for (int i = 0; i < 12; i++) {
            assertEquals("row " + i, i == 0 || i == 10, header(mechs, i) > 0);
        }
    }
}
