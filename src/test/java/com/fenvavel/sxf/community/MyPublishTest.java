package com.fenvavel.sxf.community;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.community.PublishActivity;
import com.fenvavel.sxf.activity.community.PublishDetailActivity;
import com.fenvavel.sxf.activity.my.MyPublishActivity;
import com.fenvavel.sxf.model.response.UserResp;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J36: my posts — open one, edit one, delete one. */
public class MyPublishTest extends CommunityTestBase {

    private static Map<String, Object> topic(String title) {
        return backend.table("topics").stream().filter(t -> title.equals(t.get("title"))).findFirst().orElse(null);
    }

    /**
     * A finger swipes the row left by 150 dp, slowly, and lifts; the list is drawn after each step, as
     * the screen would be, so the swipe's frames reach the row. Returns the row's action with this id.
     */
    private static View swipeOpen(RecyclerView list, int row, int action) {
        View item = rowViews(list).get(row);
        float density = list.getResources().getDisplayMetrics().density;
        float x = item.getRight() - 10, y = item.getTop() + item.getHeight() / 2f, dx = 150 * density;
        Canvas canvas = new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888));
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // 40 frames of moving, 20 held, the lift, then 40 frames for the row to settle
        for (int i = 1; i <= 100; i++) {
            if (i <= 60) {
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, i < 60 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP,
                        x - dx * Math.min(i, 40) / 40f, y, 0));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            list.draw(canvas);
        }
        // the content stays slid 120 dp left over the row's actions, which now show at its end
        View content = item.findViewById(R.id.linear_content), shown = item.findViewById(action);
        assertEquals(-Math.round(120 * density), content.getTranslationX(), 1);
        assertTrue(shown.isShown() && shown.getLeft() + ((View) shown.getParent()).getLeft() >= item.getWidth() + content.getTranslationX());
        return shown;
    }

    @Test
    public void opensEditsAndDeletesMyPosts() {
        UserResp me = login("13800000061");
        as(me, "topic/userAdd?title=旧标题&comment=旧内容");
        as(me, "topic/userAdd?title=第二篇&comment=再说两句");
        String id = (String) topic("旧标题").get("id");
        MyPublishActivity mine = open(MyPublishActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list, R.id.tv_title).size() == 2);
        assertEquals(Arrays.asList("第二篇", "旧标题"), texts(list, R.id.tv_title));

        // Open: the content tap shows the post.
        rowViews(list).get(1).findViewById(R.id.linear_content).performClick();
        PublishDetailActivity post = follow(PublishDetailActivity.class);
        waitFor(() -> text(post, R.id.tv_content).equals("旧内容"));
        assertEquals("旧标题", text(post, R.id.tv_title));

        // Edit: the form comes filled, the change is saved.
        swipeOpen(list, 1, R.id.linear_edit).performClick();
        PublishActivity edit = open(PublishActivity.class, nextScreen());
        waitFor(() -> text(edit, R.id.et_title).equals("旧标题"));
        type(edit, R.id.et_title, "新标题");
        click(edit, R.id.tvRight);
        waitForToast("修改完成");
        assertEquals("新标题", topic("新标题").get("title"));
        assertEquals(id, topic("新标题").get("id"));

        // Refresh: the rebuilt list keeps one swipe helper, not one more per answer.
        pull(mine.findViewById(R.id.swipe_refresh));
        waitFor(() -> texts(list, R.id.tv_title).contains("新标题"));
        assertEquals(1, list.getItemDecorationCount());

        // Delete: the row goes at once, the post on the backend.
        swipeOpen(list, 0, R.id.linear_delete).performClick();
        waitFor(() -> topic("第二篇") == null);
        assertEquals(Collections.singletonList("新标题"), texts(list, R.id.tv_title));
    }
}
