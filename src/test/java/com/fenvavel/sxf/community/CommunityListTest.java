package com.fenvavel.sxf.community;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.MainActivity;
import com.fenvavel.sxf.activity.community.CommunityDetailActivity;
import com.fenvavel.sxf.model.response.CommunityResp;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** J30: the community tab, one list of posts per category, paged, with pull to refresh. */
public class CommunityListTest extends CommunityTestBase {

    @Test
    public void browsesPostsByCategoryTab() {
        MainActivity main = open(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0);
        waitFor(() -> tabs.getChildCount() == 3);
        RecyclerView list = ((ViewPager) main.findViewById(R.id.view_pager)).findViewById(R.id.recycler_view);
        waitFor(() -> texts(list, R.id.tv_title).size() == 2);
        assertEquals(Arrays.asList("博学英语秋季班开始报名", "启明艺术暑期钢琴汇报演出"), texts(list, R.id.tv_title));
        assertEquals(Arrays.asList("博学英语教育", "启明艺术培训学校"), texts(list, R.id.tv_merchant_name));

        rows(list).get(1).performClick();
        Intent next = nextScreen();
        assertEquals(CommunityDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", ((CommunityResp.ListBean) next.getSerializableExtra("intent_serializable")).getId());
    }
}
