/*
 * Checks the community tab: category tabs, each category's paged list of posts, pull to refresh,
 * loading the next page, and opening a post. communityTabs selects the bottom bar's community
 * entry and waits until three tab views exist. questionsPage opens the third category, where posts
 * added through topic/userAdd appear, and returns that page's view. Posts added through
 * topic/userAdd show newest first. Added after loading, they appear only once a pull has run. The
 * last test leaves for Home and comes back, then checks that a pull on the page view found earlier
 * still updates its list.
 */
package com.fenvavel.sxf.community;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.MainActivity;
import com.fenvavel.sxf.activity.community.CommunityDetailActivity;
import com.fenvavel.sxf.model.response.CommunityResp;
import com.fenvavel.sxf.model.response.UserResp;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** J30: the community tab, one list of posts per category, paged, with pull to refresh. */
public class CommunityListTest extends CommunityTestBase {

    /** Taps the bottom bar's 社区 and waits for the category tabs; returns the tab views. */
    private static ViewGroup communityTabs(MainActivity main) {
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        // The tabs view exists only once the community fragment has its views, so it is polled
        // for.
        waitFor(() -> main.findViewById(R.id.tabs) != null);
        // The single tab views sit one level down, in the tab layout's first child.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0);
        // Three categories must have loaded before any tab is used.
        waitFor(() -> tabs.getChildCount() == 3);
        return tabs;
    }

    /** Opens the 家长问答 tab (where users' posts go) and returns its page's view once the page is made. */
    private static View questionsPage(MainActivity main) {
        communityTabs(main).getChildAt(2).performClick();
        // The pager's adapter gives the fragment at position 2, whose view exists only after the
        // tab click has made the page.
        Fragment page = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter()).getItem(2);
        waitFor(() -> page.getView() != null);
        return page.getView();
    }

    @Test
    public void browsesPostsByCategoryTab() {
        MainActivity main = open(MainActivity.class);
        ViewGroup tabs = communityTabs(main);
        assertEquals("家长问答", ((TextView) tabs.getChildAt(2)).getText().toString());
        // findViewById on the pager returns the first recycler view it finds, which is expected to
        // be the first category's list.
        RecyclerView list = ((ViewPager) main.findViewById(R.id.view_pager)).findViewById(R.id.recycler_view);
        waitFor(() -> texts(list, R.id.tv_title).size() == 2);
        assertEquals(Arrays.asList("博学英语秋季班开始报名", "启明艺术暑期钢琴汇报演出"), texts(list, R.id.tv_title));
        assertEquals(Arrays.asList("博学英语教育", "启明艺术培训学校"), texts(list, R.id.tv_merchant_name));

        rowViews(list).get(1).performClick();
        Intent next = opened(CommunityDetailActivity.class);
        // Row 1 carries article 1, handed to the detail screen as the serializable list item.
        assertEquals("1", ((CommunityResp.ListBean) next.getSerializableExtra(IntentUtil.KEY_SERIALIZABLE)).getId());
    }

    @Test
    public void refreshesOnPullAndLoadsTheNextPage() {
        UserResp user = login("13800000030");
        // Posts 1 to 11 are added in order, so 问题11, the newest, tops the list.
        for (int i = 1; i <= 11; i++) {
            as(user, "topic/userAdd?title=问题" + i + "&comment=内容");
        }
        MainActivity main = open(MainActivity.class);
        View page = questionsPage(main);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list, R.id.tv_title).size() > 0);
        assertEquals("问题11", texts(list, R.id.tv_title).get(0));

        // Added after the list loaded, so it can only appear through the pull.
        as(user, "topic/userAdd?title=问题12&comment=内容");
        pull(page.findViewById(R.id.swipe_refresh));
        waitFor(() -> texts(list, R.id.tv_title).get(0).equals("问题12"));

        // Dragging far up reaches the list's end and triggers the next page; the adapter count
        // includes the load-more footer that rowViews leaves out.
        drag(list, -3000);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        drag(list, -1000);
        List<String> shown = texts(list, R.id.tv_title);
        // After one more drag the oldest post, 问题1, is the last row shown.
        assertEquals("问题1", shown.get(shown.size() - 1));
    }

    /** Back on 社区 after 首页, a category page's pull still reaches its list: a new post shows at the top. */
    @Test
    public void pullsANewPostAfterLeavingAndComingBack() {
        UserResp user = login("13800000031");
        as(user, "topic/userAdd?title=问题1&comment=内容");
        MainActivity main = open(MainActivity.class);
        View page = questionsPage(main);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list, R.id.tv_title).size() > 0);

        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(0);
        // The tabs are gone once Home replaces the community fragment; communityTabs then brings
        // it back.
        waitFor(() -> main.findViewById(R.id.tabs) == null);
        communityTabs(main);
        as(user, "topic/userAdd?title=问题2&comment=内容");
        // Pulls on the page view found before leaving, checking that its refresh still reaches the
        // list.
        pull(page.findViewById(R.id.swipe_refresh));
        waitFor(() -> texts(list, R.id.tv_title).get(0).equals("问题2"));
    }
}
