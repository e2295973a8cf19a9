package com.fenvavel.sxf.community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.community.PublishActivity;
import com.fenvavel.sxf.activity.community.PublishDetailActivity;
import com.fenvavel.sxf.activity.my.MyPublishActivity;
import com.fenvavel.sxf.model.response.UserResp;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** J36: my posts — open one, edit one, delete one. */
public class MyPublishTest extends CommunityTestBase {

    private static Map<String, Object> topic(String title) {
        return backend.table("topics").stream().filter(t -> title.equals(t.get("title"))).findFirst().orElse(null);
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
        rowViews(list).get(1).findViewById(R.id.linear_edit).performClick();
        PublishActivity edit = open(PublishActivity.class, nextScreen());
        waitFor(() -> text(edit, R.id.et_title).equals("旧标题"));
        type(edit, R.id.et_title, "新标题");
        click(edit, R.id.tvRight);
        waitForToast("修改完成");
        assertEquals("新标题", topic("新标题").get("title"));
        assertEquals(id, topic("新标题").get("id"));

        // Delete: the row goes at once, the post on the backend.
        View delete = rowViews(list).get(0).findViewById(R.id.linear_delete);
        delete.performClick();
        waitFor(() -> topic("第二篇") == null);
        assertEquals(Collections.singletonList("旧标题"), texts(list, R.id.tv_title));
    }
}
