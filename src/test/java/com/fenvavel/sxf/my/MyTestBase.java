package com.fenvavel.sxf.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvavel.sxf.AppTestBase;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.model.response.UserResp;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the "my area" job tests: tabs, list rows, dialogs, and orders made through the backend. */
abstract class MyTestBase extends AppTestBase {

    /** Calls the backend as this user, as the app's network layer does. */
    static String as(UserResp user, String pathAndQuery) {
        return get(pathAndQuery + (pathAndQuery.contains("?") ? "&" : "?") + "user_id=" + user.getId());
    }

    /** An order of course 1 (mech 1, campus 1) for the user, put in this status by test code; returns its id. */
    static String order(UserResp user, String status) {
        as(user, "order/create?mech_id=1&course_id=1&school_id=1");
        List<Map<String, Object>> orders = backend.table("orders");
        String id = (String) orders.get(orders.size() - 1).get("id");
        backend.order(id).put("status", status);
        return id;
    }

    /** Shows tab i of the screen's pager and returns its fragment's view once made. */
    static View tab(Activity screen, int i) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        pager.setCurrentItem(i, false);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        waitFor(() -> pages.getItem(i).getView() != null);
        return pages.getItem(i).getView();
    }

    static RecyclerView list(View root) {
        return root.findViewById(R.id.recycler_view);
    }

    /** Rows of a list that ends in a load-more footer. */
    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 1;
    }

    /** Scrolls the row into view, lets the list lay out and returns the row's view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Flings the list to its end as a user does; stopping there asks for the next page. */
    static void scrollToEnd(RecyclerView list) {
        list.smoothScrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The dialog shown last, once it shows. */
    static Dialog dialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the next screen, checks which it is and returns its intent. */
    static Intent opened(Class<?> screen) {
        Intent next = nextScreen();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The texts of the shown TextViews under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, new ArrayList<>());
        return out;
    }

    /** Taps the first shown view with this text, or the nearest clickable view around it. */
    static void tap(View root, String text) {
        List<TextView> hits = new ArrayList<>();
        collect(root, new ArrayList<>(), hits);
        View v = hits.stream().filter(t -> text.equals(t.getText().toString())).findFirst()
                .orElseThrow(() -> new AssertionError("no \"" + text + "\" in " + texts(root)));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    private static void collect(View view, List<String> out, List<TextView> views) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
            views.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, views);
            }
        }
    }
}
