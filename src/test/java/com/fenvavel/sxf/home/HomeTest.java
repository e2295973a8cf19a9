/*
 * Robolectric tests of the home screen, run on a tall screen so that every row of the list is laid
 * out. Each test first calls openHome, which fills the shared main and list fields that the rest
 * of the test reads. The tests read row texts top down, tap rows by their text, and check the
 * Intent of each screen that opens. Some tests change the shared backend tables or pick a city
 * through the region picker, and put changed rows back in a finally block.
 */
package com.fenvavel.sxf.home;

import com.fenvavel.sxf.Views;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.SPUtil;
import com.fenvavel.sxf.AppTestBase;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.MainActivity;
import com.fenvavel.sxf.activity.course.CourseDetailActivity;
import com.fenvavel.sxf.activity.nav_select.CategoryActivity;
import com.fenvavel.sxf.activity.nav_select.CategoryDetailActivity;
import com.fenvavel.sxf.activity.nav_select.HotSelectActivity;
import com.fenvavel.sxf.activity.oragn.OragnDetailActivity;
import com.fenvavel.sxf.model.entity.RegionBean;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J6, J7: Home for one city, and changing the city. A tall screen lays out every row. */
@Config(qualifiers = "w400dp-h3000dp")
public class HomeTest extends AppTestBase {
    /**
     * The organisation names the home list can show; rows() keeps only these texts, so labels,
     * courses and headers drop out.
     */
    private static final List<String> MECHS = Arrays.asList("启明艺术培训学校", "博学英语教育", "蓝鲸游泳馆", "海风少儿篮球");

    /**
     * Set by openHome; every test must call openHome before it reads main or list.
     */
    private MainActivity main;
    private RecyclerView list;

    private void openHome() {
        main = open(MainActivity.class);
        list = main.findViewById(R.id.recycler_view);
        // More than one item is required, not just an adapter, so the list must hold something
        // past its first item.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
    }

    /** The organisation names the rows show, top down. */
    private List<String> rows() {
        // Texts come in top-down view order, so an organisation that is both recommended and
        // nearby appears twice.
        return Views.texts(list).stream().filter(MECHS::contains).collect(Collectors.toList());
    }

    @Test
    public void showsBannerNavAndTheCitysOrganisations() {
        openHome();
        Banner banner = main.findViewById(R.id.banner);
        // The banner's first child is its ViewPager, and its adapter is expected to hold two
        // pages.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertTrue(Views.texts(list).containsAll(Arrays.asList("艺术培训", "学科辅导", "体育运动", "全部分类")));
        // 推荐机构 is drawn once, by the list's section header; the header part has no label of its own
        assertFalse(Views.texts(list).contains("推荐机构"));
        // Recommended (by rating, then id), then nearby (by distance from the default point).
        assertEquals(Arrays.asList("启明艺术培训学校", "博学英语教育", "启明艺术培训学校", "博学英语教育", "蓝鲸游泳馆"), rows());

        Views.tap(list, "蓝鲸游泳馆");
        // The detail screen gets the organisation id as a string under IntentUtil.KEY_STRING.
        assertEquals("3", opened(OragnDetailActivity.class).getStringExtra(IntentUtil.KEY_STRING));
        // A course row in the list is tapped by its name; its Intent must carry both the course id
        // and the id of its organisation.
        Views.tap(list, "儿童游泳初级班");
        Intent course = opened(CourseDetailActivity.class);
        assertEquals("5", course.getStringExtra("course_id"));
        assertEquals("3", course.getStringExtra("mech_id"));
    }

    @Test
    public void pullToRefreshReloadsTheCity() {
        openHome();
        // Row 2 of the mechs table is edited in place, so the refresh has to fetch again to show
        // the new name.
        Map<String, Object> mech = backend.table("mechs").get(2);
        mech.put("merchant_name", "海风少儿篮球");
        // The finally block puts the old name back, so later tests in the shared backend still see
        // 蓝鲸游泳馆.
        try {
            Views.pull((SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh));
            waitFor(() -> rows().contains("海风少儿篮球"));
            // Only the last nearby row changes: the recommended pair is untouched and the renamed
            // organisation takes the fifth place.
            assertEquals(Arrays.asList("启明艺术培训学校", "博学英语教育", "启明艺术培训学校", "博学英语教育", "海风少儿篮球"), rows());
        } finally {
            mech.put("merchant_name", "蓝鲸游泳馆");
        }
    }

    @Test
    public void navAndSearchBarOpenTheirScreens() {
        openHome();
        Views.tap(list, "全部分类");
        opened(CategoryActivity.class);
        Views.tap(list, "学科辅导");
        Intent next = opened(CategoryDetailActivity.class);
        // The category detail gets the tapped category's id, 2 for 学科辅导, in the parent extra.
        assertEquals("2", next.getStringExtra("parent"));
        Views.tap(list, "搜索机构/课程");
        opened(HotSelectActivity.class);
    }

    /** Picks province p, city c in the region picker the location label opens. */
    private void pickCity(int p, int c) {
        // Tapping the location label is what opens the picker; the newest dialog is taken as that
        // picker.
        main.findViewById(R.id.tv_location).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Wheel 0 takes the province index and wheel 1 the city index, set in that order before
        // confirming.
        wheels(picker).get(0).setValue(p);
        wheels(picker).get(1).setValue(c);
        confirm(picker);
    }

    @Test
    public void pickingACityReloadsHomeForIt() {
        openHome();
        pickCity(0, 1);
        // In the picked city the one organisation fills both the recommended and the nearby
        // section, so it is listed twice.
        waitFor(() -> rows().equals(Arrays.asList("海风少儿篮球", "海风少儿篮球")));
        assertEquals("青岛市", Views.texts(list).get(0));
        // The region bean saved under key 170 must now carry id 171.
        assertEquals("171", ((RegionBean) SPUtil.getBaseBean("170", RegionBean.class)).getRegion_id());
    }

    @Test
    public void aCityWithoutOrganisationsShowsTheEmptyView() {
        openHome();
        // Province 1, city 0 is expected to have no organisations, so the list is replaced by the
        // empty view and its text.
        pickCity(1, 0);
        View empty = main.findViewById(R.id.view_no_data);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertTrue(Views.texts(empty).contains("该城市暂未开通，尽情期待"));
    }

    /** A province without cities has none to pick: the picker closes and the city stays. */
    @Test
    public void aProvinceWithoutCitiesPicksNone() {
        Map<String, Object> province = new HashMap<>();
        province.put("region_id", "99");
        province.put("region_name", "海外");
        // The province is added with no cities, so picking it gives the city wheel nothing to
        // choose.
        backend.table("regions").add(province);
        try {
            openHome();
            String city = text(main, R.id.tv_location);
            // Index 2 is expected to be the province added above; the label text read before the
            // pick must not change.
            pickCity(2, 0);
            assertEquals(city, text(main, R.id.tv_location));
        } finally {
            // Removed again in finally so that the regions table is the same for the other tests.
            backend.table("regions").remove(province);
        }
    }
}
