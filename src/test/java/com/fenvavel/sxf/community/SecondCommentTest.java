/*
 * Exercises the replies screen of a community comment. commentWithReplies posts a comment and its
 * replies to the backend as one user. openReplies goes through the article detail and taps that
 * comment's reply link to reach SecondCommentActivity. The tests then check paging, sending,
 * liking and a failed page. Row counts of the backend tables are taken before an action so the
 * assertions can show what that action added or left unchanged.
 */
package com.fenvavel.sxf.community;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.common.util.network.HttpMessage;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.Views;
import com.fenvavel.sxf.activity.common.SecondCommentActivity;
import com.fenvavel.sxf.activity.community.CommunityDetailActivity;
import com.fenvavel.sxf.model.response.UserResp;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J34 (and J33 on replies): a comment's replies, replying to it, liking a reply. */
public class SecondCommentTest extends CommunityTestBase {

    /** A comment on the article with these replies (oldest first); returns the comment's id. */
    private static String commentWithReplies(String article, String... replies) {
        UserResp writer = login("13800000041");
        as(writer, "topic/userAdd?comment=好活动&topic_id=" + article);
        // Right after the first userAdd the comment is the last topics row, so its id is read
        // before any reply is appended after it.
        String id = (String) backend.table("topics").get(backend.table("topics").size() - 1).get("id");
        for (String reply : replies) {
            // Each reply is posted with the comment's id as its topic_id; readsRepliesAndReplies
            // later finds replies by matching pid to that id.
            as(writer, "topic/userAdd?comment=" + reply + "&topic_id=" + id);
        }
        return id;
    }

    /** Opens the article and taps its one comment's reply link, as the reader does. */
    private static SecondCommentActivity openReplies(String article) {
        CommunityDetailActivity detail = open(CommunityDetailActivity.class, new Intent().putExtra("repositoryId", article));
        RecyclerView comments = detail.findViewById(R.id.rvCommentLayout);
        // The article must show exactly one comment, because only row 0's reply link is tapped.
        waitFor(() -> rowViews(comments).size() == 1);
        View link = rowViews(comments).get(0).findViewById(R.id.linear_reply);
        // The link must read 查看全部, a number, then 条回复 >; on failure the assertion message is the
        // link's actual text.
        assertTrue(String.join("", Views.texts(link)), String.join("", Views.texts(link)).matches("查看全部\\d+条回复 >"));
        link.performClick();
        // The click only starts an intent; the replies activity is then opened from that intent.
        return open(SecondCommentActivity.class, nextScreen());
    }

    /** 12 replies: the list shows the first page of 10 and, flung to its end, the other 2. */
    @Test
    public void readsRepliesAndReplies() {
        String[] twelve = new String[12];
        for (int i = 0; i < 12; i++) {
            twelve[i] = "同感" + (i + 1);
        }
        String comment = commentWithReplies("1", twelve);
        login("13800000042");
        SecondCommentActivity replies = openReplies("1");
        RecyclerView list = replies.findViewById(R.id.rv_second_comment);
        // The first page holds 10 of the 12 replies.
        waitFor(() -> rows(list) == 10);
        assertEquals("好活动", text(replies, R.id.tv_content));
        // The replies were posted as 同感1 through 同感12, and the first row is 同感12, so the list is
        // newest first.
        assertEquals("同感12", texts(list, R.id.tv_content).get(0));
        scrollToEnd(list);
        // Scrolling to the end loads the next page, which holds the remaining 2 replies for 12
        // rows.
        waitFor(() -> rows(list) == 12);

        type(replies, R.id.et_comment, "我也去");
        click(replies, R.id.tv_send);
        waitForToast("评论成功");
        // A successful send clears the input box.
        assertEquals("", text(replies, R.id.et_comment));
        // 13 is the 12 seeded replies plus the one just sent, each with pid equal to the comment's
        // id.
        assertEquals(13, backend.table("topics").stream().filter(t -> comment.equals(t.get("pid"))).count());
    }

    @Test
    public void refusesAnEmptyReply() {
        commentWithReplies("2", "同感");
        SecondCommentActivity replies = openReplies("2");
        // Counted after the screen is open, so only the send tap could change it.
        int rows = backend.table("topics").size();
        click(replies, R.id.tv_send);
        waitForToast("评论内容不能为空");
        assertEquals(rows, backend.table("topics").size());
    }

    /** Each reply's like follows that reply's own state, whichever row was bound last. */
    @Test
    public void likesAndUnlikesEachReply() {
        commentWithReplies("3", "同感", "我也去");
        UserResp reader = login("13800000043");
        // The replies were added as 同感 then 我也去, so size minus 2 is 同感. The reader likes it before
        // the screen opens.
        String liked = (String) backend.table("topics").get(backend.table("topics").size() - 2).get("id");
        as(reader, "topic/follow?like=1&topic_id=" + liked);
        SecondCommentActivity replies = openReplies("3");
        RecyclerView list = replies.findViewById(R.id.rv_second_comment);
        waitFor(() -> texts(list, R.id.tv_content).size() == 2);
        List<View> rows = rowViews(list);
        // Newest first: 我也去 is row 0 and not liked; 同感 is row 1 and liked.
        assertEquals(Arrays.asList("我也去", "同感"), texts(list, R.id.tv_content));

        rows.get(0).findViewById(R.id.iv_like).performClick();
        rows.get(1).findViewById(R.id.iv_like).performClick();
        // The row 0 tap raises 我也去 from 0 to 1, and the row 1 tap drops 同感 from 1 to 0. Each row
        // follows its own reply's state.
        assertEquals(Arrays.asList("1", "0"), texts(list, R.id.tv_like_number));
        // One like is left and it is not 同感's, so the row 1 tap removed the earlier like and the
        // row 0 tap added a new one.
        waitFor(() -> backend.table("likes").size() == 1 && !liked.equals(backend.table("likes").get(0).get("topic_id")));
    }

    /** A page lost to the network still ends the list's loading, and says why. */
    @Test
    public void aLostPageEndsTheLoading() {
        // A fresh article from its own user, so the comment seeded below is the only one on it.
        as(login("13800000044"), "topic/userAdd?title=周末活动&comment=欢迎参加");
        String post = (String) backend.table("topics").get(backend.table("topics").size() - 1).get("id");
        String[] ten = new String[10];
        Arrays.fill(ten, "同感");
        // Exactly 10 replies fill one page, so scrolling to the end asks for another page.
        commentWithReplies(post, ten);
        SecondCommentActivity replies = openReplies(post);
        RecyclerView list = replies.findViewById(R.id.rv_second_comment);
        waitFor(() -> rows(list) == 10);
        // Setting sxf.backend to port 1 on localhost makes the next page request fail to connect.
        // The finally block restores the saved address even if the toast never comes.
        String backendUrl = System.getProperty("sxf.backend");
        System.setProperty("sxf.backend", "http://127.0.0.1:1");
        try {
            scrollToEnd(list);
            waitForToast(HttpMessage.NET_ERROR.MSG);
        } finally {
            System.setProperty("sxf.backend", backendUrl);
        }
        // Row 10 is the footer after the 10 replies; its progress bar must be hidden even though
        // the page failed.
        assertEquals(View.GONE, row(list, 10).findViewById(R.id.pb_load_more).getVisibility());
    }
}
