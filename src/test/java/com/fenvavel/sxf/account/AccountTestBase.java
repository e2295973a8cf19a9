package com.fenvavel.sxf.account;

import android.app.Activity;
import android.content.Intent;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.fenvavel.sxf.AppTestBase;
import com.fenvavel.sxf.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Shared steps of the start and account tests. */
abstract class AccountTestBase extends AppTestBase {

    private static final List<ActivityController<?>> leaving = new ArrayList<>();

    /** Opens a screen that is left (destroyed) when the test ends, which stops its code countdown timer. */
    static <T extends Activity> T openAndLeave(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        leaving.add(controller);
        return controller.get();
    }

    /**
     * Leaves those screens, then settles as every test does: ButterKnife's click debounce re-enables
     * all clicks through a task on the main looper, or the next test's first click is dropped.
     */
    @After
    @Override
    public void settle() {
        for (ActivityController<?> controller : leaving) {
            controller.pause().stop().destroy();
        }
        leaving.clear();
        super.settle();
    }

    /** Taps a bottom tab of MainActivity (0 home, 1 community, 2 my) and lets the switch run. */
    static void tab(Activity main, int position) {
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(position);
        waitFor(() -> true);
    }

    /** The backend's stored row of the user with this id. */
    static Map<String, Object> userRow(String id) {
        return backend.table("users").stream().filter(u -> id.equals(u.get("id"))).findFirst().orElse(null);
    }
}
