package com.fenvavel.sxf.account;

import android.app.Activity;
import android.content.Intent;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.fenvavel.sxf.AppTestBase;
import com.fenvavel.sxf.R;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Shared steps of the start and account tests. */
abstract class AccountTestBase extends AppTestBase {

    /** Taps a bottom tab of MainActivity (0 home, 1 community, 2 my) and lets the switch run. */
    static void tab(Activity main, int position) {
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(position);
        waitFor(() -> true);
    }

    /** Waits for the next screen the app starts, checks that it is this one and returns its intent. */
    static Intent next(Class<? extends Activity> screen) {
        Intent next = nextScreen();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The backend's stored row of the user with this id. */
    static Map<String, Object> userRow(String id) {
        return backend.table("users").stream().filter(u -> id.equals(u.get("id"))).findFirst().orElse(null);
    }
}
