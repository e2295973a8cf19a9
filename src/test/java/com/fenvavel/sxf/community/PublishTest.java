/*
 * Drives the publish screen through the shared CommunityTestBase steps. A user logs in, text goes
 * into the title and text fields, and the right-hand action is tapped. The tests then check the
 * toast, whether the screen finished and the backend's topics table. The second test takes the row
 * count before any tap, so it can show that refused attempts add no row.
 */
package com.fenvavel.sxf.community;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.community.PublishActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J35: publish an article (title and text), as opened from the community list with no extras. */
public class PublishTest extends CommunityTestBase {

    @Test
    public void publishesAnArticle() {
        login("13800000051");
        PublishActivity publish = open(PublishActivity.class);
        type(publish, R.id.et_title, "周末去哪儿学游泳");
        type(publish, R.id.et_content, "求推荐济南的游泳馆");
        click(publish, R.id.tvRight);
        waitForToast("发布完成");
        assertTrue(publish.isFinishing());
        // The row must carry category_id "3" even though the test never picks a category.
        assertTrue(backend.table("topics").stream().anyMatch(t -> "周末去哪儿学游泳".equals(t.get("title"))
                && "求推荐济南的游泳馆".equals(t.get("comment")) && "3".equals(t.get("category_id"))));
    }

    @Test
    public void refusesAnEmptyTitleOrText() {
        login("13800000052");
        PublishActivity publish = open(PublishActivity.class);
        int rows = backend.table("topics").size();
        type(publish, R.id.et_title, "周末去哪儿学游泳");
        click(publish, R.id.tvRight);
        waitForToast("标题和内容不能为空");
        type(publish, R.id.et_title, "");
        type(publish, R.id.et_content, "求推荐济南的游泳馆");
        click(publish, R.id.tvRight);
        // The second refusal should show the same message as the first, so the wait counts toasts
        // instead of matching text. A count of 2 means each tap produced one refusal.
        waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() == 2);
        assertFalse(publish.isFinishing());
        assertEquals(rows, backend.table("topics").size());
    }
}
