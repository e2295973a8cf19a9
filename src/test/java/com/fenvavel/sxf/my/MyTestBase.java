package com.fenvavel.sxf.my;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvavel.sxf.AppTestBase;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.model.response.UserResp;

import java.util.List;
import java.util.Map;

/** Steps shared by the "my area" job tests: tabs, list rows, dialogs, and orders made through the backend. */
abstract class MyTestBase extends AppTestBase {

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
}
