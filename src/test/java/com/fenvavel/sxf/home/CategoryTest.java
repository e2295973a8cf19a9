/*
 * Tests drive the category screen and a category's organisation list, with a tall screen so every
 * row is laid out and can be read as text. The @Before method adds courses and ten distant
 * organisations to the backend tables, which gives the art filters more rows and gives category 5
 * a second page. openDetail sets the shared screen field, and rows() and choose() both work on
 * that field. rows() keeps only texts that look like organisation names, so the assertions compare
 * names in their on-screen order.
 */
package com.fenvavel.sxf.home;

import com.fenvavel.sxf.Views;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.common.model.LocationItem;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.AppTestBase;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.nav_select.CategoryActivity;
import com.fenvavel.sxf.activity.nav_select.CategoryDetailActivity;
import com.fenvavel.sxf.activity.oragn.OragnDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8 all categories, J9 a category's organisations with the drop-down filters. A tall screen shows every row. */
@Config(qualifiers = "w400dp-h3000dp")
public class CategoryTest extends AppTestBase {

    /** Art courses at two more organisations, and ten far-off basketball clubs for a second page. */
    @Before
    public void moreOrganisations() {
        List<Map<String, Object>> courses = backend.table("courses");
        // The size check stops these rows being added a second time when the courses table already
        // holds more than six rows.
        if (courses.size() > 6) return;
        // Courses 7 and 8 add organisations 2 and 3 under parent category 1, with sub-categories 3
        // and 4.
        courses.add(row("id", "7", "mech_id", "2", "course_name", "英语钢琴双语课", "price", "3000", "or_price", "3300", "category_1", "1", "category_2", "3"));
        courses.add(row("id", "8", "mech_id", "3", "course_name", "水彩写生", "price", "500", "or_price", "600", "category_1", "1", "category_2", "4"));
        // With i running from 101 to 110, this adds organisations 101 to 110 and courses 201 to
        // 210, all in category 5/9 at one far-off point.
        for (int i = 101; i <= 110; i++) {
            backend.table("mechs").add(row("id", "" + i, "merchant_name", "球队" + i, "city", "170", "longitude", "117.5", "latitude", "36.9"));
            courses.add(row("id", "" + (i + 100), "mech_id", "" + i, "course_name", "篮球" + i, "price", "900", "or_price", "900", "category_1", "5", "category_2", "9"));
        }
    }

    /**
     * The arguments are read as key, value pairs. row("id", "7") gives {id=7}; an odd count fails
     * on kv[i + 1].
     */
    private static Map<String, Object> row(String... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void showsAParentsChildrenAndOpensOne() {
        CategoryActivity screen = open(CategoryActivity.class);
        RecyclerView parents = screen.findViewById(R.id.rv_category);
        View children = screen.findViewById(R.id.rv_child);
        // The first parent's children are on screen before any tap.
        waitFor(() -> Views.texts(parents).size() == 3);
        assertEquals(Arrays.asList("艺术培训", "学科辅导", "体育运动"), Views.texts(parents));
        assertEquals(Arrays.asList("钢琴", "美术"), Views.texts(children));

        Views.tap(parents, "学科辅导");
        waitFor(() -> Views.texts(children).equals(Arrays.asList("英语", "数学")));
        assertEquals("学科辅导", text(screen, R.id.tv_category_name));
        Views.tap(children, "数学");
        Intent next = opened(CategoryDetailActivity.class);
        // The parent goes to the next screen as an id (the second parent is "2"), and the child
        // goes by its name.
        assertEquals("2", next.getStringExtra("parent"));
        assertEquals("数学", next.getStringExtra("childName"));
    }

    /**
     * openDetail replaces this on each call, and rows() and choose() always read the current
     * value.
     */
    private CategoryDetailActivity screen;

    private void openDetail(String parent, String childName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryDetailActivity.class).putExtra("parent", parent);
        // When childName is null the extra is left out, so no sub-category is preselected.
        if (childName != null) intent.putExtra("childName", childName);
        screen = open(CategoryDetailActivity.class, intent);
    }

    private List<String> rows() {
        return Views.texts(screen.findViewById(R.id.recycler_view)).stream()
                .filter(t -> t.endsWith("学校") || t.endsWith("教育") || t.endsWith("馆") || t.startsWith("球队"))
                .collect(Collectors.toList());
    }

    /** Opens the drop-down under this header and picks the item. */
    private void choose(int header, String item) {
        screen.findViewById(header).performClick();
        // The tap opens a popup window, and the first child of its content view is the item
        // ListView.
        ListView items = (ListView) ((android.view.ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView()).getChildAt(0);
        for (int i = 0; i < items.getCount(); i++) {
            // Every item whose text matches is clicked, passing no view and using the position as
            // the id.
            if (item.equals(items.getItemAtPosition(i))) items.performItemClick(null, i, i);
        }
    }

    @Test
    public void filtersBySubCategorySortAndDistance() {
        // The device is at the default point the app uses; the stand-in measures from it.
        MyApplication.getApplication().setLocation(new LocationItem(117.012768, 36.669628));
        // With parent 1 and no child, all three matching organisations are listed.
        openDetail("1", null);
        waitFor(() -> rows().size() == 3);
        assertEquals(Arrays.asList("启明艺术培训学校", "博学英语教育", "蓝鲸游泳馆"), rows());
        assertFalse(Views.texts(screen.findViewById(R.id.recycler_view)).contains("限时"));

        choose(R.id.ll_category_header, "美术");
        waitFor(() -> rows().size() == 2);
        assertEquals("美术", text(screen, R.id.tv_category));
        assertEquals(Arrays.asList("启明艺术培训学校", "蓝鲸游泳馆"), rows());

        choose(R.id.ll_sort, "价格排序");
        // Sorting reloads the list, so the test waits for the first row to change before checking
        // the order.
        waitFor(() -> rows().get(0).equals("蓝鲸游泳馆"));
        assertEquals(Arrays.asList("蓝鲸游泳馆", "启明艺术培训学校"), rows());

        // At 3km from the set location only one of the two remaining organisations is left.
        choose(R.id.ll_distance, "3km");
        waitFor(() -> rows().size() == 1);
        assertEquals("启明艺术培训学校", rows().get(0));
        Views.tap(screen.findViewById(R.id.recycler_view), "启明艺术培训学校");
        Intent next = opened(OragnDetailActivity.class);
        // The organisation's id travels under IntentUtil.KEY_STRING; here it is "1".
        assertEquals("1", next.getStringExtra(IntentUtil.KEY_STRING));
    }

    @Test
    public void aChildFromTheCategoryListIsPreselected() {
        openDetail("1", "钢琴");
        // The preselected child narrows parent 1's list from three organisations to two.
        waitFor(() -> rows().size() == 2);
        assertEquals("钢琴", text(screen, R.id.tv_category));
        assertEquals(Arrays.asList("启明艺术培训学校", "博学英语教育"), rows());
    }

    @Test
    public void noOrganisationsShowTheEmptyView() {
        MyApplication.getApplication().setLocation(new LocationItem(117.012768, 36.669628));
        openDetail("2", "数学");
        waitFor(() -> rows().size() == 1);
        // At 1km the one organisation under this sub-category drops out, and the list switches to
        // the empty view.
        choose(R.id.ll_distance, "1km");
        waitFor(() -> screen.findViewById(R.id.view_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.swipe_refresh).getVisibility());

        // a category without sub-categories or organisations
        openDetail("99", null);
        // The second openDetail replaces screen, so this wait reads the new one.
        waitFor(() -> screen.findViewById(R.id.view_no_data).getVisibility() == View.VISIBLE);
    }

    /**
     * The short 600dp screen overrides the class setting, so the rows no longer fit and scrolling
     * is needed to reach the end.
     */
    @Test
    @Config(qualifiers = "w400dp-h600dp")
    public void loadsTheNextPageAsTheListScrolls() {
        openDetail("5", null);
        waitFor(() -> rows().size() >= 3);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals("蓝鲸游泳馆", rows().get(0));
        waitFor(() -> {
            // Each poll scrolls to the last item and advances the main looper by 200ms, until the
            // next page has added its row.
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return list.getAdapter().getItemCount() >= 12;
        });
        // 10 rows of page 1, 1 of page 2, and the footer.
        assertEquals(12, list.getAdapter().getItemCount());
        // Index 11 is the last of the 12 items, and idling lays it out so that 球队110 from page 2
        // can be read.
        list.scrollToPosition(11);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Views.texts(list).contains("球队110"));
    }
}
