/*
 * Tests the organisation page and the screens it opens, against a backend seeded with
 * organisations, courses, campuses and articles. openMech treats a drawable on the collect icon as
 * the sign that the detail has arrived. settled waits for requests to end before a test checks
 * that nothing opened. The tests cover listed content and the visit record, photos, course and
 * campus lists, map and dialling intents with their permission steps, and collecting for a
 * logged-in user only. They also cover the shared web addresses. The 3000dp-high screen qualifier
 * gives the long page room to lay out its lists.
 */
package com.fenvavel.sxf.oragn;

import com.fenvavel.sxf.Views;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.AppTestBase;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.common.ImageScanActivity;
import com.fenvavel.sxf.activity.common.MapActivity;
import com.fenvavel.sxf.activity.community.CommunityDetailActivity;
import com.fenvavel.sxf.activity.course.CourseDetailActivity;
import com.fenvavel.sxf.activity.course.CourseListActivity;
import com.fenvavel.sxf.activity.oragn.OragnDetailActivity;
import com.fenvavel.sxf.activity.oragn.SchoolListActivity;
import com.fenvavel.sxf.model.response.CommunityResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12-J17, J20, J21: an organisation's page and what it leads to. */
@Config(qualifiers = "w400dp-h3000dp")
public class OragnDetailTest extends AppTestBase {

    /** Opens the page of an organisation as Home does and waits until its detail has arrived. */
    static OragnDetailActivity openMech(String id) {
        // The id goes in KEY_STRING, the same extra the history list sends when it opens an
        // organisation.
        OragnDetailActivity screen = open(OragnDetailActivity.class, new Intent().putExtra(IntentUtil.KEY_STRING, id));
        // Waits for the collect icon to get a drawable, the point at which the detail counts as
        // arrived.
        waitFor(() -> collectIcon(screen) != 0);
        return screen;
    }

    static View root(Activity screen) {
        // The decor view spans the whole window, so text searches from it cover every part of the
        // page.
        return screen.getWindow().getDecorView();
    }

    /** Waits until no request of the app is still running, then lets their answers through. */
    static void settled() {
        // After no request is out, the always-true wait adds one more pass, so that answers
        // already queued are handled before the caller checks.
        waitFor(() -> requestsOut() == 0);
        waitFor(() -> true);
    }

    static int collectIcon(Activity screen) {
        ImageView icon = screen.findViewById(R.id.ivCollect);
        // Reads through Robolectric's shadow the resource the drawable was made from. 0 stands for
        // no drawable yet.
        return icon.getDrawable() == null ? 0 : shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheOrganisationAndOpensAnArticle() {
        // Adds a 4-star review for organisation 1, so the reviews section has a row to wait for.
        backend.table("reviews").add(Seed.review("1", "", 4, "老师很耐心"));
        OragnDetailActivity screen = openMech("1");
        RecyclerView pages = screen.findViewById(R.id.rv_pages);
        // Waits for both the pages list and the review text before reading every text on the page.
        waitFor(() -> pages.getAdapter().getItemCount() > 0 && Views.find(root(screen), "老师很耐心") != null);
        List<String> shown = Views.texts(root(screen));
        for (String s : new String[]{"启明艺术培训学校", "钢琴", "美术", "济南市历下区泉城路18号", "专注少儿钢琴与美术教育十年。",
                "少儿钢琴启蒙", "￥1980", "创意美术", "泉城路校区", "高新校区", "环境：4.0分", "4.0", "启明艺术暑期钢琴汇报演出"}) {
            // Each expected text must match one shown text exactly, and the failure message lists
            // all shown texts.
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // An article of another organisation must not appear.
        assertFalse(shown.contains("博学英语秋季班开始报名"));
        // the district is a name, no distance: nothing is shown with km
        assertEquals("", text(screen, R.id.tv_distance));
        // show/update recorded the visit
        waitFor(() -> backend.table("visits").stream().anyMatch(v -> "1".equals(v.get("type")) && "1".equals(v.get("info_id"))));

        // Tapping the article title opens its detail with the list item passed as a serializable
        // extra.
        Views.tap(root(screen), "启明艺术暑期钢琴汇报演出");
        Intent next = opened(CommunityDetailActivity.class);
        assertEquals("1", ((CommunityResp.ListBean) next.getSerializableExtra(IntentUtil.KEY_SERIALIZABLE)).getId());
    }

    /** A recycled review row shows none of the photos of the review it showed before. */
    @Test
    public void aRecycledReviewRowDropsThePhotoBefore() {
        // Seeds organisation 2's reviews, so its list holds the two rows waited on next.
        reviewsWithAndWithoutPhoto("2", "");
        RecyclerView list = openMech("2").findViewById(R.id.rv_user_comment);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertRecycledRowDropsPhoto(list);
    }

    @Test
    public void unknownOrganisationShowsTheErrorAndIgnoresTaps() {
        // Id 99 matches no organisation, so the detail request answers with the toast.
        OragnDetailActivity screen = open(OragnDetailActivity.class, new Intent().putExtra(IntentUtil.KEY_STRING, "99"));
        waitForToast("机构不存在");
        waitFor(() -> Views.find(root(screen), "暂无评论") != null);
        // With no detail loaded, taps on the course list and phone must start nothing. settled()
        // lets any requests they make answer first.
        click(screen, R.id.tv_course);
        click(screen, R.id.iv_phone);
        settled();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void photosOpenFullScreenAndSwipe() {
        OragnDetailActivity screen = openMech("1");
        RecyclerView strip = screen.findViewById(R.id.rv_image);
        // Organisation 1 has two photos in its strip.
        waitFor(() -> strip.getChildCount() == 2);
        // Clicking the second photo opens the viewer at index 1, shown as 2/2.
        strip.getChildAt(1).performClick();
        ImageScanActivity scan = follow(ImageScanActivity.class);
        assertEquals("2/2", text(scan, R.id.tv_count));
        ViewPager pager = scan.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        // Moving to page 0 updates the counter to 1/2.
        pager.setCurrentItem(0);
        assertEquals("1/2", text(scan, R.id.tv_count));
        waitFor(() -> pager.getChildCount() > 0);
        // A tap on a page closes the viewer.
        pager.getChildAt(0).performClick();
        assertTrue(scan.isFinishing());
    }

    @Test
    public void allCoursesLeadToACourse() {
        OragnDetailActivity screen = openMech("1");
        // A course tapped in the list opens with both its own id and the organisation's id.
        click(screen, R.id.tv_course);
        CourseListActivity list = follow(CourseListActivity.class);
        waitFor(() -> Views.find(root(list), "创意美术") != null);
        Views.tap(root(list), "创意美术");
        Intent next = opened(CourseDetailActivity.class);
        assertEquals("2", next.getStringExtra("course_id"));
        assertEquals("1", next.getStringExtra("mech_id"));
    }

    @Test
    public void campusesLeadToTheMapAndToAMapApp() {
        OragnDetailActivity screen = openMech("1");
        click(screen, R.id.tv_school);
        SchoolListActivity schools = follow(SchoolListActivity.class);
        waitFor(() -> Views.find(root(schools), "高新校区") != null);
        RecyclerView rows = schools.findViewById(R.id.recycler_view);
        // Grants the permission before the campus phone tap, so the dial intent starts at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        rows.getChildAt(0).findViewById(R.id.iv_phone).performClick();
        assertEquals("tel:0531-80000011", nextScreen().getDataString());
        // Tapping a campus name opens the map with that campus address and the organisation's name
        // on the marker.
        Views.tap(root(schools), "高新校区");
        MapActivity map = follow(MapActivity.class);
        assertEquals("济南市高新区舜华路2号", text(map, R.id.tv_address));
        assertTrue(Views.texts(root(map)).contains("启明艺术培训学校"));   // the marker's label

        // With no app able to show a geo URI, a tap on the bottom bar gives the toast.
        click(map, R.id.rl_bottom);
        waitForToast("请安装第三方地图");

        // Registers an activity for ACTION_VIEW on the geo URI of the encoded address, so the
        // package manager resolves it.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "map.app";
        app.activityInfo.name = "map.app.Map";
        Uri geo = Uri.parse("geo:0,0?q=" + Uri.encode("济南市高新区舜华路2号"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, geo), app);
        // Now the tap opens a chooser wrapping a view intent whose data is that same geo URI.
        click(map, R.id.rl_bottom);
        Intent chooser = nextScreen();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(geo, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
    }

    @Test
    public void phonesTheOrganisationAndACampus() {
        OragnDetailActivity screen = openMech("1");
        // CALL_PHONE not granted: the app asks for it (code 7) and dials nothing
        click(screen, R.id.iv_phone);
        // The last permission request carries code 7, the code the grant below is delivered with.
        assertEquals(7, shadowOf(screen).getLastRequestedPermission().requestCode);
        // The first started intent is the permission request itself, and no dial intent follows
        // it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextScreen().getAction());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // the retry after the CALL_PHONE grant dials
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Delivering code 7 as granted makes the screen start ACTION_CALL with the organisation's
        // number.
        screen.onRequestPermissionsResult(7, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = nextScreen();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0531-80000001", call.getDataString());

        RecyclerView campuses = screen.findViewById(R.id.rv_school);
        // The second campus row's phone button dials that campus, with the permission already
        // granted.
        campuses.getChildAt(1).findViewById(R.id.iv_phone).performClick();
        assertEquals("tel:0531-80000012", nextScreen().getDataString());
    }

    @Test
    public void noNumberIsNotDialled() {
        // Blanks organisation 4's phone in the seed before the page loads, so the tap gets the
        // no-number toast.
        backend.table("mechs").stream().filter(m -> "4".equals(m.get("id"))).findFirst().get().put("phone", "");
        OragnDetailActivity screen = openMech("4");
        click(screen, R.id.iv_phone);
        waitForToast("暂无手机号");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void collectsAndUncollectsAnOrganisationACourseAndAnArticle() {
        // follows() compares user ids with equals, so the id is turned into a String first.
        String user = String.valueOf(login("13800138002").getId());
        OragnDetailActivity mech = openMech("2");
        // Organisation 2 starts uncollected. Each click flips the icon once the backend answers,
        // and follows counts rows of type 1 for that organisation.
        assertEquals(R.mipmap.icon_collect_no, collectIcon(mech));
        click(mech, R.id.ivCollect);
        waitFor(() -> collectIcon(mech) == R.mipmap.icon_collect_yes);
        assertEquals(1, follows(user, "1", "2"));
        click(mech, R.id.ivCollect);
        waitFor(() -> collectIcon(mech) == R.mipmap.icon_collect_no);
        assertEquals(0, follows(user, "1", "2"));

        // A course is followed with type 2 and the course id.
        CourseDetailActivity course = open(CourseDetailActivity.class,
                new Intent().putExtra("course_id", "3").putExtra("mech_id", "2"));
        waitFor(() -> collectIcon(course) == R.mipmap.icon_collect_no);
        click(course, R.id.ivCollect);
        waitFor(() -> collectIcon(course) == R.mipmap.icon_collect_yes);
        assertEquals(1, follows(user, "2", "3"));
        // a collected course opens collected; un-collecting uses the follow id it was given
        CourseDetailActivity again = open(CourseDetailActivity.class,
                new Intent().putExtra("course_id", "3").putExtra("mech_id", "2"));
        // The reopened page must load as collected, and un-collecting must remove the row.
        waitFor(() -> collectIcon(again) == R.mipmap.icon_collect_yes);
        click(again, R.id.ivCollect);
        waitFor(() -> collectIcon(again) == R.mipmap.icon_collect_no);
        assertEquals(0, follows(user, "2", "3"));

        // An article is followed with type 3 and its repositoryId.
        CommunityDetailActivity article = open(CommunityDetailActivity.class,
                new Intent().putExtra("repositoryId", "2"));
        waitFor(() -> collectIcon(article) == R.mipmap.icon_collect_no);
        click(article, R.id.ivCollect);
        waitFor(() -> collectIcon(article) == R.mipmap.icon_collect_yes);
        assertEquals(1, follows(user, "3", "2"));
        click(article, R.id.ivCollect);
        waitFor(() -> collectIcon(article) == R.mipmap.icon_collect_no);
        assertEquals(0, follows(user, "3", "2"));
    }

    @Test
    public void loggedOutCollectsNothing() {
        // With no login, a click on collect changes neither the icon nor the follows table,
        // checked after settled().
        OragnDetailActivity mech = openMech("3");
        click(mech, R.id.ivCollect);
        settled();
        assertEquals(R.mipmap.icon_collect_no, collectIcon(mech));
        assertTrue(backend.table("follows").isEmpty());
    }

    @Test
    public void sharesTheWebAddressOfAnOrganisationACourseAndAnArticle() {
        OragnDetailActivity mech = openMech("1");
        click(mech, R.id.ivShare);
        // The share title is fixed, and the shared text is a web address built from the page kind
        // and id: mech, course or topic.
        Intent send = shared();
        assertEquals("市学府", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://web.example/mech/1", send.getStringExtra(Intent.EXTRA_TEXT));

        CourseDetailActivity course = open(CourseDetailActivity.class,
                new Intent().putExtra("course_id", "1").putExtra("mech_id", "1"));
        // Waits for the icon to get a drawable, as openMech does, before sharing.
        waitFor(() -> collectIcon(course) != 0);
        click(course, R.id.ivShare);
        assertEquals("http://web.example/course/1", shared().getStringExtra(Intent.EXTRA_TEXT));

        CommunityDetailActivity article = open(CommunityDetailActivity.class,
                new Intent().putExtra("repositoryId", "1"));
        waitFor(() -> collectIcon(article) != 0);
        click(article, R.id.ivShare);
        assertEquals("http://web.example/topic/1", shared().getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The text the share sheet was handed. */
    static Intent shared() {
        Intent chooser = nextScreen();
        // A share goes through a chooser wrapping an ACTION_SEND intent, which is returned for the
        // checks.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    static long follows(String user, String type, String target) {
        // Counts the user's follows that match both type and target, which is 1 after collecting
        // and 0 after un-collecting.
        return backend.table("follows").stream().filter(f -> user.equals(f.get("user_id"))
                && type.equals(f.get("type")) && target.equals(f.get("target_id"))).count();
    }
}
