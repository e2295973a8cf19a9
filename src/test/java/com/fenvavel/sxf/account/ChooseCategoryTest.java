/*
 * Tests the category picker shown after a first login. Each run opens the picker with the
 * first-run extra and waits until three categories from the backend fill its content. It then taps
 * category chips, the confirm control or the skip control, and checks the next screen, the toast,
 * or the categories stored on the backend's user row. The chip helper finds a category by its
 * visible text.
 */
package com.fenvavel.sxf.account;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.ChooseCategoryActivity;
import com.fenvavel.sxf.activity.MainActivity;
import com.fenvavel.sxf.model.response.UserResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J4 on ChooseCategoryActivity: pick course categories after the first login, or skip. */
public class ChooseCategoryTest extends AccountTestBase {

    /** Opens the picker as the first login does and waits for the three seeded categories. */
    private static ChooseCategoryActivity openFirstRun() {
        // The boolean extra set to true is how the first login opens the picker.
        Intent first = new Intent(RuntimeEnvironment.getApplication(), ChooseCategoryActivity.class)
                .putExtra(IntentUtil.KEY_BOOLEAN, true);
        ChooseCategoryActivity screen = open(ChooseCategoryActivity.class, first);
        LinearLayout content = screen.findViewById(R.id.ll_content);
        // Three children means the three seeded categories have arrived; with a different seed
        // count this wait fails after 10 s.
        waitFor(() -> content.getChildCount() == 3);
        return screen;
    }

    /** The tappable chip that shows this category name. */
    private static View chip(View root, String name) {
        // Depth-first search; on an exact text match it returns the TextView's parent, which is
        // the view that takes the tap.
        if (root instanceof TextView && name.equals(((TextView) root).getText().toString())) {
            return (View) root.getParent();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = chip(((ViewGroup) root).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void savesTheChosenCategories() {
        UserResp user = login("13800138010");
        ChooseCategoryActivity screen = openFirstRun();
        View root = screen.getWindow().getDecorView();
        waitFor(() -> chip(root, "钢琴") != null);
        chip(root, "钢琴").performClick();
        chip(root, "数学").performClick();
        click(screen, R.id.btn_choosed);
        opened(MainActivity.class);
        // The backend stores the chosen categories as string ids, and the list must match exactly,
        // so an extra chip or a different id fails.
        assertEquals(Arrays.asList("3", "7"), userRow(user.getId()).get("category_ids"));
    }

    @Test
    public void noneChosenIsRefused() {
        login("13800138011");
        ChooseCategoryActivity screen = openFirstRun();
        click(screen, R.id.btn_choosed);
        waitForToast("您至少要选择一个课程");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a tap before the categories have arrived: the backend answers only once the test lets go of it
        ShadowToast.reset();
        // The toasts were reset just above, so the wait below passes only on a toast raised by
        // this second tap.
        synchronized (backend) {
            click(open(ChooseCategoryActivity.class), R.id.btn_choosed);
        }
        waitForToast("您至少要选择一个课程");
    }

    @Test
    public void skipOpensHome() {
        ChooseCategoryActivity screen = openFirstRun();
        click(screen, R.id.tvRight);
        opened(MainActivity.class);
    }
}
