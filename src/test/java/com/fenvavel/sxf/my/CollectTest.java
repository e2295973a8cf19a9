package com.fenvavel.sxf.my;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.Views;
import com.fenvavel.sxf.activity.community.CommunityDetailActivity;
import com.fenvavel.sxf.activity.course.CourseDetailActivity;
import com.fenvavel.sxf.activity.my.MyCollectActivity;
import com.fenvavel.sxf.activity.oragn.OragnDetailActivity;
import com.fenvavel.sxf.model.response.UserResp;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J40: my collections in three tabs; edit mode cancels the selected ones; each row opens its item. */
public class CollectTest extends MyTestBase {

    private static long follows(UserResp user) {
        return backend.table("follows").stream().filter(f -> user.getId().equals(f.get("user_id"))).count();
    }

    /** Opens the screen and waits until the organisation and course tabs have their answers. */
    private static MyCollectActivity openCollect(int mechRows) {
        MyCollectActivity screen = open(MyCollectActivity.class);
        RecyclerView courses = list(tab(screen, 1));
        waitFor(() -> courses.getAdapter() != null);
        RecyclerView mechs = list(tab(screen, 0));
        waitFor(() -> mechs.getAdapter() != null && rows(mechs) == mechRows);
        return screen;
    }

    @Test
    public void cancelsSeveralAndOpensTheRest() {
        UserResp user = login("13800138401");
        for (String mech : new String[]{"1", "2", "3"}) as(user, "user/followAdd?mech_id=" + mech);
        MyCollectActivity screen = openCollect(3);
        View tab = tab(screen, 0);
        RecyclerView mechs = list(tab);
        assertEquals("蓝鲸游泳馆", text(row(mechs, 0), R.id.tv_name));
        assertEquals(View.GONE, row(mechs, 0).findViewById(R.id.checkboxSelect).getVisibility());

        click(screen, R.id.tvRight);
        assertEquals("完成", text(screen, R.id.tvRight));
        waitFor(() -> tab.findViewById(R.id.constraint_editor).isShown());
        row(mechs, 0).findViewById(R.id.checkboxSelect).performClick();
        row(mechs, 2).findViewById(R.id.checkboxSelect).performClick();
        tab.findViewById(R.id.btn_delete).performClick();
        waitFor(() -> follows(user) == 1);
        assertEquals(1, rows(mechs));
        assertEquals("博学英语教育", text(row(mechs, 0), R.id.tv_name));

        row(mechs, 0).findViewById(R.id.linear_content).performClick();
        assertEquals("2", opened(OragnDetailActivity.class).getStringExtra(IntentUtil.KEY_STRING));
    }

    @Test
    public void courseAndArticleRowsOpenTheirItems() {
        UserResp user = login("13800138402");
        as(user, "user/followAdd?course_id=3");
        as(user, "user/followAdd?topic_id=3");
        MyCollectActivity screen = openCollect(0);
        assertEquals("您还没有收藏机构哦，去逛逛吧", text(tab(screen, 0), R.id.tv_no_data));
        RecyclerView courses = list(tab(screen, 1));
        waitFor(() -> rows(courses) == 1);
        assertEquals("剑桥少儿英语", text(row(courses, 0), R.id.tv_name));
        row(courses, 0).findViewById(R.id.linear_content).performClick();
        Intent course = opened(CourseDetailActivity.class);
        assertEquals("3", course.getStringExtra("course_id"));
        assertEquals("2", course.getStringExtra("mech_id"));

        RecyclerView articles = list(tab(screen, 2));
        waitFor(() -> articles.getAdapter() != null && rows(articles) == 1);
        assertEquals("孩子几岁学游泳合适？", text(row(articles, 0), R.id.tv_title));
        row(articles, 0).findViewById(R.id.linear_content).performClick();
        assertEquals("3", opened(CommunityDetailActivity.class).getStringExtra("repositoryId"));
    }

    /** Check: delete with nothing selected sends nothing and keeps the rows. */
    @Test
    public void deleteWithNothingSelectedKeepsAll() {
        UserResp user = login("13800138403");
        as(user, "user/followAdd?mech_id=1");
        MyCollectActivity screen = openCollect(1);
        click(screen, R.id.tvRight);
        tab(screen, 0).findViewById(R.id.btn_delete).performClick();
        waitFor(() -> true);
        assertEquals(1, follows(user));
        assertEquals(1, rows(list(tab(screen, 0))));
    }

    /** Page 2 joins the shown list, and its rows can still be selected and cancelled (§D8). */
    @Test
    public void secondPageCanBeCancelledToo() {
        UserResp user = login("13800138404");
        for (String mech : new String[]{"1", "2", "3", "4"}) as(user, "user/followAdd?mech_id=" + mech);
        collected(user, "1", "1", 7);
        MyCollectActivity screen = openCollect(10);
        RecyclerView mechs = list(tab(screen, 0));
        scrollToEnd(mechs);
        waitFor(() -> rows(mechs) == 11);
        click(screen, R.id.tvRight);
        View last = row(mechs, 10);
        assertEquals(View.VISIBLE, last.findViewById(R.id.checkboxSelect).getVisibility());
        last.findViewById(R.id.checkboxSelect).performClick();
        tab(screen, 0).findViewById(R.id.btn_delete).performClick();
        waitFor(() -> follows(user) == 10);
        assertEquals(10, rows(mechs));
    }

    private static int followIds = 800;

    /** n collections of one item of this type (1 organisation, 2 course, 3 article), stored with the backend. */
    private static void collected(UserResp user, String type, String target, int n) {
        for (int i = 0; i < n; i++) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", "" + followIds++);
            f.put("user_id", user.getId());
            f.put("type", type);
            f.put("target_id", target);
            backend.table("follows").add(f);
        }
    }

    /** After a pull to refresh, one scroll to the end asks for the next page once. */
    @Test
    public void refreshedTabsAskOnceForTheNextPage() {
        UserResp user = login("13800138406");
        for (String type : new String[]{"1", "2", "3"}) collected(user, type, "1", 10);
        MyCollectActivity screen = openCollect(10);
        for (int i = 0; i <= 2; i++) {
            View tab = tab(screen, i);
            RecyclerView items = list(tab);
            waitFor(() -> rows(items) == 10);
            Views.pull(tab.findViewById(R.id.swipe_refresh));
            waitFor(() -> requestsOut() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
            synchronized (backend) {   // the backend answers once the count is read
                scrollToEnd(items);
                assertEquals("tab " + i, 1, requestsOut());
            }
        }
    }

    /** Edit and 全选 tapped before the tabs' lists have come: each tab shows its edit bar, nothing checked. */
    @Test
    public void editTappedBeforeTheListsCome() {
        login("13800138407");
        MyCollectActivity screen;
        synchronized (backend) {   // the backend answers once the taps are done
            screen = open(MyCollectActivity.class);
            shadowOf(Looper.getMainLooper()).idle();
            ViewPager pager = screen.findViewById(R.id.view_pager);
            pager.setCurrentItem(1, false);
            shadowOf(Looper.getMainLooper()).idle();
            click(screen, R.id.tvRight);
            for (int i = 0; i < pager.getChildCount(); i++) {
                pager.getChildAt(i).findViewById(R.id.allCheck).performClick();
                shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes the next click
            }
        }
        for (int i = 0; i <= 2; i++) {
            View tab = tab(screen, i);
            waitFor(() -> list(tab).getAdapter() != null);
            assertEquals("tab " + i, View.VISIBLE, tab.findViewById(R.id.constraint_editor).getVisibility());
            assertFalse("tab " + i, ((CheckBox) tab.findViewById(R.id.allCheck)).isChecked());
        }
    }

    /** Edit mode on the tab's list, once its n rows are shown. */
    private static RecyclerView editing(MyCollectActivity screen, int tab, int n) {
        RecyclerView list = list(tab(screen, tab));
        waitFor(() -> list.getAdapter() != null && rows(list) == n);
        click(screen, R.id.tvRight);
        waitFor(() -> tab(screen, tab).findViewById(R.id.constraint_editor).isShown());
        return list;
    }

    /** 全选 on the tab's 9 rows, then delete. */
    private static void selectAllAndDelete(MyCollectActivity screen, int tab) {
        editing(screen, tab, 9);
        tab(screen, tab).findViewById(R.id.allCheck).performClick();
        tab(screen, tab).findViewById(R.id.btn_delete).performClick();
    }

    /** Of the tab's 9 rows: checks row 0, scrolls to the end and back, unchecks row 0, checks row 1 and deletes. */
    private static void uncheckAfterScrolling(MyCollectActivity screen, int tab) {
        RecyclerView list = editing(screen, tab, 9);
        row(list, 0).findViewById(R.id.checkboxSelect).performClick();
        list.scrollBy(0, 100_000);
        list.scrollBy(0, -100_000);
        row(list, 0).findViewById(R.id.checkboxSelect).performClick();
        row(list, 1).findViewById(R.id.checkboxSelect).performClick();
        tab(screen, tab).findViewById(R.id.btn_delete).performClick();
    }

    /** A course row's 已售 counts the course's paid orders. */
    @Test
    public void courseRowShowsHowManySold() {
        UserResp user = login("13800138405");
        order(user, "2");
        as(user, "user/followAdd?course_id=1");
        MyCollectActivity screen = openCollect(0);
        RecyclerView courses = list(tab(screen, 1));
        waitFor(() -> rows(courses) == 1);
        assertEquals("已售1", text(row(courses, 0), R.id.tv_sale));
    }

    /** 全选 selects the courses off screen too: delete cancels all of them. */
    @Test
    @Config(qualifiers = "xxxhdpi")
    public void selectAllCancelsCoursesOffScreenToo() {
        UserResp user = login("13800138410");
        collected(user, "2", "1", 9);
        selectAllAndDelete(openCollect(0), 1);
        waitFor(() -> follows(user) < 9);
        assertEquals(0, follows(user));
    }

    /** The same on the article tab. */
    @Test
    @Config(qualifiers = "xxxhdpi")
    public void selectAllCancelsArticlesOffScreenToo() {
        UserResp user = login("13800138409");
        collected(user, "3", "1", 9);
        selectAllAndDelete(openCollect(0), 2);
        waitFor(() -> follows(user) < 9);
        assertEquals(0, follows(user));
    }

    /** A course checked, scrolled away and back onto another row's view, then unchecked, stays collected. Rows 672 px high: three show. */
    @Test
    @Config(qualifiers = "1280dpi")
    public void aCourseUncheckedAfterScrollingStaysCollected() {
        UserResp user = login("13800138411");
        collected(user, "2", "1", 9);
        uncheckAfterScrolling(openCollect(0), 1);
        waitFor(() -> follows(user) < 9);
        assertEquals(8, follows(user));
    }

    /** The same on the organisation tab. */
    @Test
    @Config(qualifiers = "1280dpi")
    public void anOrganisationUncheckedAfterScrollingStaysCollected() {
        UserResp user = login("13800138408");
        collected(user, "1", "1", 9);
        uncheckAfterScrolling(openCollect(9), 0);
        waitFor(() -> follows(user) < 9);
        assertEquals(8, follows(user));
    }
}
