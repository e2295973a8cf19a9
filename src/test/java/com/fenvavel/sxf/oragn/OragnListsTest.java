/*
 * Seeds the backend's topic and review tables through Seed, opens an organisation's detail screen
 * or its review screen, and checks the rows and scores the recycler views show as more pages load,
 * and what a tapped article opens.
 */
package com.fenvavel.sxf.oragn;

import com.fenvavel.sxf.Views;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.AppTestBase;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.community.CommunityDetailActivity;
import com.fenvavel.sxf.activity.oragn.OragnCommentActivity;
import com.fenvavel.sxf.activity.oragn.OragnDetailActivity;
import com.fenvavel.sxf.activity.oragn.OragnPageActivity;
import com.fenvavel.sxf.model.response.CommunityResp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J18, J19: an organisation's related articles and all its reviews, page by page. */
public class OragnListsTest extends AppTestBase {

    @Test
    public void relatedArticlesPageOnAndOpenAnArticle() {
        for (int i = 1; i <= 11; i++) {
            // Eleven articles, one more than the ten rows of the first page, so scrolling to the
            // end must fetch a second page.
            backend.table("topics").add(Seed.article("2", "博学动态" + i));
        }
        OragnDetailActivity detail = OragnDetailTest.openMech("2");
        click(detail, R.id.tv_pages);
        OragnPageActivity pages = OragnDetailTest.follow(OragnPageActivity.class);
        RecyclerView list = pages.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list) == 10);
        scrollToEnd(list);
        waitFor(() -> rows(list) == 12);   // page 2 added, page 1 kept
        scrollToEnd(list);
        assertTrue(Views.texts(OragnDetailTest.root(pages)).contains("博学英语秋季班开始报名"));

        Views.tap(OragnDetailTest.root(pages), "博学英语秋季班开始报名");
        Intent next = opened(CommunityDetailActivity.class);
        // The tapped article has id 2, outside the ids Seed gives out from 1000 up, so it is not
        // one of the eleven seeded here.
        assertEquals("2", ((CommunityResp.ListBean) next.getSerializableExtra(IntentUtil.KEY_SERIALIZABLE)).getId());
    }

    @Test
    public void allReviewsOfAnOrganisationPageOn() {
        for (int i = 1; i <= 11; i++) {
            // Odd i gives 5 stars and even i gives 4, so six 5s and five 4s; any ten consecutive
            // rows hold five of each (45/10 = 4.5), and all eleven give 50/11 ≈ 4.545, so 4.5 is
            // shown either way.
            backend.table("reviews").add(Seed.review("3", "5", i % 2 == 0 ? 4 : 5, "评价" + i));
        }
        OragnDetailActivity detail = OragnDetailTest.openMech("3");
        click(detail, R.id.tv_user_comment);
        OragnCommentActivity all = OragnDetailTest.follow(OragnCommentActivity.class);
        RecyclerView list = all.findViewById(R.id.rv_user_comment);
        waitFor(() -> rows(list) == 10);
        // Seed gives every part of a review the same score, so the environment line matches the
        // total.
        assertEquals("环境：4.5分", text(all, R.id.tv_teach_environment));
        assertEquals("4.5", text(all, R.id.tv_total_score_number));
        scrollToEnd(list);
        waitFor(() -> rows(list) == 11);
    }

    /** A recycled review row shows none of the photos of the review it showed before. */
    @Test
    public void aRecycledReviewRowDropsThePhotoBefore() {
        reviewsWithAndWithoutPhoto("4", "6");
        // Opens the review screen straight from an intent that carries only mechId, without going
        // through the detail screen.
        RecyclerView list = open(OragnCommentActivity.class, new Intent().putExtra("mechId", "4")).findViewById(R.id.rv_user_comment);
        waitFor(() -> rows(list) == 2);
        assertRecycledRowDropsPhoto(list);
    }

    @Test
    public void reviewsOfOneCourseOnly() {
        backend.table("reviews").add(Seed.review("1", "1", 5, "钢琴课很好"));
        backend.table("reviews").add(Seed.review("1", "2", 3, "美术课一般"));
        // Only the 3-star review of course 2 should appear, so the total is 3.0 and not 4.0, the
        // average of both.
        OragnCommentActivity all = open(OragnCommentActivity.class,
                new Intent().putExtra("mechId", "1").putExtra("courseId", "2"));
        RecyclerView list = all.findViewById(R.id.rv_user_comment);
        waitFor(() -> rows(list) == 1);
        assertEquals("3.0", text(all, R.id.tv_total_score_number));
        assertTrue(Views.texts(OragnDetailTest.root(all)).contains("美术课一般"));
    }
}
