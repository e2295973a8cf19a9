/*
 * Checks the post detail screen: the article with its comments, sending a comment, liking and
 * unliking one, and how a recycled comment row shows its reply link. The screen is opened in two
 * ways. openArticle passes a list item, as a list tap does. Other tests pass only "repositoryId".
 * Comments are seeded through as(...) with a logged-in user before the screen opens, so the first
 * load already holds them. Results are checked on the screen and in the backend's topics, likes
 * and visits tables.
 */
package com.fenvavel.sxf.community;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.LoginActivity;
import com.fenvavel.sxf.activity.community.CommunityDetailActivity;
import com.fenvavel.sxf.model.response.CommunityResp;
import com.fenvavel.sxf.model.response.UserResp;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J31-J33: an article with its comments; commenting on it; liking a comment. */
public class CommunityDetailTest extends CommunityTestBase {

    /** Opens a post of 机构动态 (row 0: article 2, row 1: article 1) as its list row does, with its list item. */
    private static CommunityDetailActivity openArticle(int row) {
        // The list of category 1 comes from the backend and is parsed with Gson into the same bean
        // the list rows use.
        CommunityResp.ListBean item = new Gson().fromJson(get("topic/getLists?category_id=1"), CommunityResp.Result.class)
                .getBody().getList().get(row);
        return open(CommunityDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommunityDetailActivity.class)
                .putExtra(IntentUtil.KEY_SERIALIZABLE, item));
    }

    @Test
    public void readsArticleAndComments() {
        // The comment is added before the screen opens, so its first load already has exactly one
        // comment.
        as(login("13800000031"), "topic/userAdd?comment=好活动&topic_id=2");
        CommunityDetailActivity detail = openArticle(0);
        RecyclerView comments = detail.findViewById(R.id.rvCommentLayout);
        waitFor(() -> texts(comments, R.id.tv_content).size() == 1);
        assertEquals("博学英语秋季班开始报名", text(detail, R.id.tv_title));
        assertEquals("博学英语教育", text(detail, R.id.tv_merchant_name));
        assertEquals(Collections.singletonList("好活动"), texts(comments, R.id.tv_content));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_no_data).getVisibility());
        // Opening the post also records a visit with info_id 2 and type "4"; that request is
        // asynchronous, so it is polled last.
        waitFor(() -> backend.table("visits").stream().anyMatch(v -> "2".equals(v.get("info_id")) && "4".equals(v.get("type"))));
    }

    @Test
    public void commentsOnArticle() {
        login("13800000032");
        CommunityDetailActivity detail = open(CommunityDetailActivity.class,
                new Intent().putExtra("repositoryId", "1"));
        // Waiting for the title means the article has loaded before a comment is sent.
        waitFor(() -> text(detail, R.id.tv_title).length() > 0);
        type(detail, R.id.et_comment, "说得好");
        click(detail, R.id.tv_send);
        waitForToast("评论成功了");
        // A sent comment clears the input field.
        assertEquals("", text(detail, R.id.et_comment));
        // The comment is stored as a topics row whose pid is the article id.
        assertTrue(backend.table("topics").stream().anyMatch(t -> "1".equals(t.get("pid")) && "说得好".equals(t.get("comment"))));
    }

    @Test
    public void sendOpensLoginWhenLoggedOutAndRefusesAnEmptyComment() {
        CommunityDetailActivity detail = openArticle(1);
        waitFor(() -> text(detail, R.id.tv_title).length() > 0);
        type(detail, R.id.et_comment, "说得好");
        click(detail, R.id.tv_send);
        Intent next = opened(LoginActivity.class);
        // Here the login screen gets KEY_BOOLEAN false, unlike the true sent from the main tab.
        assertFalse(next.getBooleanExtra(IntentUtil.KEY_BOOLEAN, true));

        login("13800000033");
        int rows = backend.table("topics").size();
        type(detail, R.id.et_comment, "");
        click(detail, R.id.tv_send);
        waitForToast("评论内容不能为空");
        // The empty comment is refused before any backend row is written, so the table size is
        // unchanged.
        assertEquals(rows, backend.table("topics").size());
    }

    @Test
    public void likesAndUnlikesAComment() {
        // One user comments, a second user likes it, so the like is not on one's own comment.
        as(login("13800000034"), "topic/userAdd?comment=好活动&topic_id=3");
        login("13800000035");
        CommunityDetailActivity detail = open(CommunityDetailActivity.class, new Intent().putExtra("repositoryId", "3"));
        RecyclerView comments = detail.findViewById(R.id.rvCommentLayout);
        waitFor(() -> rowViews(comments).size() == 1);
        View row = rowViews(comments).get(0);
        row.findViewById(R.id.iv_like).performClick();
        // The count changes on the row at once; the backend row follows asynchronously.
        assertEquals("1", text(row, R.id.tv_like_number));
        waitFor(() -> backend.table("likes").size() == 1);
        row.findViewById(R.id.iv_like).performClick();
        assertEquals("0", text(row, R.id.tv_like_number));
        // A second tap on the same icon removes the like row.
        waitFor(() -> backend.table("likes").isEmpty());
    }

    /** The reply link of a comment with replies is hidden when its row is recycled for a comment without. */
    @Test
    public void aRecycledRowHidesTheReplyLink() {
        UserResp writer = login("13800000036");
        as(writer, "topic/userAdd?comment=没人回&topic_id=1");
        as(writer, "topic/userAdd?comment=有人回&topic_id=1");
        // The last topics row is the "有人回" comment just added, so using its id as topic_id makes
        // this a reply to it.
        as(writer, "topic/userAdd?comment=同感&topic_id=" + backend.table("topics").get(backend.table("topics").size() - 1).get("id"));
        CommunityDetailActivity detail = open(CommunityDetailActivity.class, new Intent().putExtra("repositoryId", "1"));
        RecyclerView comments = detail.findViewById(R.id.rvCommentLayout);
        // containsAll leaves the order of the two comments open; positions are looked up next.
        waitFor(() -> texts(comments, R.id.tv_content).containsAll(Arrays.asList("有人回", "没人回")));
        int replied = texts(comments, R.id.tv_content).indexOf("有人回");
        assertEquals(View.VISIBLE, row(comments, replied).findViewById(R.id.linear_reply).getVisibility());
        // The view that showed the replied comment is bound to the unreplied one, so a reply link
        // left visible from the earlier binding fails the check below.
        View recycled = rebind(comments, replied, texts(comments, R.id.tv_content).indexOf("没人回"));
        assertEquals("没人回", text(recycled, R.id.tv_content));
        assertEquals(View.GONE, recycled.findViewById(R.id.linear_reply).getVisibility());
    }
}
