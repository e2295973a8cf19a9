/*
 * Robolectric tests of the search entry screen and the search results screen. The entry screen is
 * driven by typing, by the search button, by the keyboard's search action and by tapping hot words
 * and saved words, and each search is checked through the keyword that the results screen
 * receives. The history is checked across two visits and through SPUtil, where it is stored under
 * the key history. The results screen is opened directly with a keyword, and the tests check
 * matches, the empty view and paging, with backend rows added where more data is needed.
 */
package com.fenvavel.sxf.home;

import com.fenvavel.sxf.Views;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.view.ClearEditText;
import com.fenvavel.common.util.SPUtil;
import com.fenvavel.sxf.AppTestBase;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.nav_select.HotSelectActivity;
import com.fenvavel.sxf.activity.nav_select.SelectActivity;
import com.fenvavel.sxf.activity.oragn.OragnDetailActivity;
import com.fenvavel.sxf.model.entity.SelectHistory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10 search with hot words and history, J11 search results. */
@Config(qualifiers = "w400dp-h3000dp")
public class SearchTest extends AppTestBase {

    /**
     * Takes the Intent for SelectActivity that the last search started and returns its keyword
     * extra, which is how each search below is checked.
     */
    private static String searched() {
        Intent next = opened(SelectActivity.class);
        return next.getStringExtra(IntentUtil.KEY_STRING);
    }

    @Test
    public void searchesByTypedHotAndSavedWords() {
        // with the window focus it has on a device, so that key events reach the field
        HotSelectActivity screen = Robolectric.buildActivity(HotSelectActivity.class).setup().windowFocusChanged(true).get();
        // Two views are declared on this line; both are read again after each search.
        View hot = screen.findViewById(R.id.rv_hot), history = screen.findViewById(R.id.rv_history);
        waitFor(() -> !Views.texts(hot).isEmpty());
        // Only the first three hot words are compared, so any further words the backend returns do
        // not matter.
        assertEquals(Arrays.asList("钢琴", "英语", "游泳"), Views.texts(hot).subList(0, 3));
        // A fresh install has no saved words.
        assertTrue(Views.texts(history).isEmpty());

        type(screen, R.id.et_select, "美术");
        click(screen, R.id.tv_select);
        assertEquals("美术", searched());
        // the keyboard's search action searches once
        ClearEditText field = screen.findViewById(R.id.et_select);
        // The field needs focus before the editor action, or the search action may not be handled
        // as it is on a device.
        field.requestFocus();
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("美术", searched());
        // Runs pending work once, so that a second start of the results screen, if any, would be
        // queued before the next check.
        waitFor(() -> true);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Views.tap(hot, "英语");
        assertEquals("英语", searched());
        // 美术 was searched twice but is saved once, and the newest word comes first: 英语 above 美术.
        waitFor(() -> Views.texts(history).equals(Arrays.asList("英语", "美术")));
        Views.tap(history, "美术");
        assertEquals("美术", searched());

        // The history is kept for the next visit; clearing it is confirmed first.
        HotSelectActivity again = open(HotSelectActivity.class);
        // A new screen instance reads the saved history again, which shows that the words outlast
        // the first screen.
        View saved = again.findViewById(R.id.rv_history);
        waitFor(() -> Views.texts(saved).equals(Arrays.asList("英语", "美术")));
        // The delete icon only opens a dialog; the history is cleared after its positive button is
        // tapped.
        click(again, R.id.iv_delect);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> Views.texts(saved).isEmpty());
        // The stored bean stays in place but its list is emptied.
        assertTrue(((SelectHistory) SPUtil.getBaseBean("history", SelectHistory.class)).getList().isEmpty());
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        HotSelectActivity screen = open(HotSelectActivity.class);
        click(screen, R.id.tv_select);
        waitForToast("请输入搜索内容");
        // An empty keyword starts no screen and stores no history bean at all, so the read returns
        // null.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(SPUtil.getBaseBean("history", SelectHistory.class));
    }

    /**
     * Opens the results screen with the keyword in KEY_STRING and waits for either outcome: more
     * than one list item, or the empty view shown.
     */
    private static SelectActivity results(String keyword) {
        SelectActivity screen = open(SelectActivity.class, new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class)
                .putExtra(IntentUtil.KEY_STRING, keyword));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The wait ends in both cases, so each caller checks the outcome it expects.
        waitFor(() -> list.getAdapter().getItemCount() > 1 || screen.findViewById(R.id.view_no_data).getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void showsTheMatchesAndOpensOne() {
        SelectActivity screen = results("少儿");
        List<String> texts = Views.texts(screen.findViewById(R.id.recycler_view));
        // The list text is the assertion message, so a failure shows what the rows held.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("启明艺术培训学校", "少儿钢琴启蒙", "博学英语教育", "剑桥少儿英语")));
        // Only the matching courses are listed; the other city's club is left out.
        assertTrue(Collections.disjoint(texts, Arrays.asList("创意美术", "小学奥数思维", "海风少儿篮球", "限时")));
        Views.tap(screen.findViewById(R.id.recycler_view), "博学英语教育");
        Intent next = opened(OragnDetailActivity.class);
        // Tapping an organisation opens its detail with its id, 2 here, as a string.
        assertEquals("2", next.getStringExtra(IntentUtil.KEY_STRING));
    }

    @Test
    public void noMatchShowsTheEmptyView() {
        SelectActivity screen = results("书法");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_no_data).getVisibility());
        // With no match the refreshable list is hidden, not just emptied.
        assertEquals(View.GONE, screen.findViewById(R.id.swipe_refresh).getVisibility());
    }

    @Test
    @Config(qualifiers = "w400dp-h600dp")
    public void loadsTheNextPageAsTheListScrolls() {
        // Eleven organisations, ids 101 to 111, all match the keyword: ten fill page 1 and one is
        // left for page 2.
        for (int i = 101; i <= 111; i++) {
            Map<String, Object> mech = new HashMap<>();
            mech.put("id", "" + i);
            mech.put("merchant_name", "围棋社" + i);
            mech.put("city", "170");
            backend.table("mechs").add(mech);
        }
        SelectActivity screen = results("围棋社");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> {
            // Each try scrolls to the last item and lets 200 ms pass, so the load of the next page
            // can start and finish before the count is read.
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return list.getAdapter().getItemCount() >= 12;
        });
        // 10 rows of page 1, 1 of page 2, and the footer.
        assertEquals(12, list.getAdapter().getItemCount());
        // Scrolling to position 11, the footer, brings the page-2 row into view so its text can be
        // read.
        list.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Views.texts(list).contains("围棋社111"));
    }
}
