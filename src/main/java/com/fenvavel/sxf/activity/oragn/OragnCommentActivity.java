/*
 * Shows the user reviews for an organization id and a course id. Above a paged, pull-to-refresh
 * list it shows an overall star score and four sub-scores. initView builds the list, reads both
 * ids from the intent by key, and requests page 1; refresh and load-more reset or advance the
 * shared page counter and request again. The presenter answers through getUserComment, which
 * rewrites the score header on every page and uses the counter to replace or extend the list. Each
 * review row shows the author's avatar, name, text, date and stars, plus up to three photos.
 */
package com.fenvavel.sxf.activity.oragn;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.helper.ScrollListener;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.response.CommunityResp;
import com.fenvavel.sxf.model.response.MechUserCommentResp;
import com.fenvavel.sxf.presenter.OragnCommentPresenter;
import com.fenvavel.sxf.view.OragnCommentView;
import com.fenvavel.sxf.widget.MyStarBar;

import java.util.ArrayList;
import java.util.List;

public class OragnCommentActivity extends BaseTopBarActivity<OragnCommentPresenter> implements OragnCommentView  {


    @BindView(R.id.tv_total_score_number)
    TextView tvTotalScoreNumber;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.rating_bar_star)
    MyStarBar ratingBarStar;
    @BindView(R.id.tv_teacher_faculty)
    TextView tvTeacherFaculty;
    @BindView(R.id.tv_course_content)
    TextView tvCourseContent;
    @BindView(R.id.tv_teach_environment)
    TextView tvTeachEnvironment;
    @BindView(R.id.tv_teach_service)
    TextView tvTeachService;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_user_comment)
    RecyclerView rvUserComment;

    RecyclerViewHelper recyclerHelper;
    String mechId;
    String courseId;
    /**
     * Page of the latest request; getUserComment reads it to choose between replacing and
     * appending, so it is set before each presenter call.
     */
    int page = 1;
    QuickAdapter commentAdapter;
    MechUserCommentResp commentDetail;
    /**
     * Shared by every row bind and reassigned at the start of each one, so it only ever holds the
     * photos of the row being bound.
     */
    List<String> imgList;   //设置评论照片的地址
    @Override
    protected OragnCommentPresenter createPresenter() {
        return new OragnCommentPresenter(this,this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("全部评价");

        // Built before the first request so that commentAdapter and recyclerHelper are ready when
        // getUserComment runs.
        initCommentRecyleView();

        mechId = IntentUtil.getInstance().getString("mechId",this);
        courseId = IntentUtil.getInstance().getString("courseId",this);
        // mechId and courseId are kept in fields so that refresh and load-more repeat the same
        // query.
        mPresenter.getUserComment(mechId,page,courseId);
    }

    @Override
    public void getUserComment(MechUserCommentResp commentDetail) {
        // Ends the refresh or load-more indicator before the views are filled.
        recyclerHelper.loadingComplete();
        this.commentDetail = commentDetail;
        // The header is rewritten on every page, not only the first, and each sub-score is
        // followed by the points suffix.
        tvTeachEnvironment.setText("环境："+commentDetail.getStar().getTeach_room_star()+"分");
        tvTeacherFaculty.setText("师资："+commentDetail.getStar().getFaculty_star()+"分");
        tvTeachService.setText("服务："+commentDetail.getStar().getTeach_service_star()+"分");
        tvCourseContent.setText("内容："+commentDetail.getStar().getClass_content_star()+"分");
        // The total score arrives as text: it is shown as given and then parsed for the star bar,
        // so "4.5" becomes 4.5f, while text that is not a number makes Float.parseFloat throw
        // NumberFormatException.
        tvTotalScoreNumber.setText(commentDetail.getStar().getStar());
        //设置评分星星的评分
        ratingBarStar.setStarCount(Float.parseFloat(commentDetail.getStar().getStar()));
        //将得到的评论列表设置为适配器的data
        if (page == 1) {
            // Page 1, from the first load or a refresh, replaces the rows; later pages are
            // appended below them.
            commentAdapter.replaceData(commentDetail.getList());
        } else {
            commentAdapter.addData(commentDetail.getList());
        }
    }

    private void initCommentRecyleView() {
        commentAdapter = new QuickAdapter<MechUserCommentResp.ListBean,QuickHolder>(R.layout.comment_layout){
            @Override
            protected void bindViewHolder(QuickHolder holder, MechUserCommentResp.ListBean item, int pos) {
                // A missing or empty photo list becomes an empty list, so the loading loop below
                // runs zero times.
                if (item.getImages_txt()==null || item.getImages_txt().size()==0){
                    imgList = new ArrayList<>();
                }else {
                    imgList = item.getImages_txt();
                }

                Log.e(TAG, "bindViewHolder: 得到的内容有"+item.getUser_avatar_url());
                ImageView userAvatar = (ImageView) holder.getView(R.id.circleImageView);
                ImageView commentImages1 = (ImageView) holder.getView(R.id.iv_comment_image1);
                ImageView commentImages2 = (ImageView) holder.getView(R.id.iv_comment_image2);
                ImageView commentImages3 = (ImageView) holder.getView(R.id.iv_comment_image3);
                MyStarBar myStarBar = (MyStarBar) holder.getView(R.id.myStarBar);
                GlideHelper.loadImageAllUrl(OragnCommentActivity.this, item.getUser_avatar_url(), userAvatar);
                myStarBar.setStarCount(item.getStar_txt());

                holder
                        .setText(R.id.tv_comment_content, item.getComment())
                        .setText(R.id.tv_date, item.getCreate_time_txt())
                        .setText(R.id.tv_user_name, item.getUser_nick_name());
                // A recycled row drops the images of the comment it showed before.
                Glide.with(OragnCommentActivity.this).clear(commentImages1);
                Glide.with(OragnCommentActivity.this).clear(commentImages2);
                Glide.with(OragnCommentActivity.this).clear(commentImages3);
                // Only three photo views exist. With five photos, indices 0 to 2 load and indices
                // 3 and 4 are skipped; with one photo, the second and third views stay cleared.
                for (int i = 0; i < imgList.size(); i++) {
                    if (i==0){
                        GlideHelper.loadImageAllUrl(OragnCommentActivity.this, imgList.get(i), commentImages1);
                    }else if (i==1){
                        GlideHelper.loadImageAllUrl(OragnCommentActivity.this, imgList.get(i), commentImages2);
                    }else if (i==2){
                        GlideHelper.loadImageAllUrl(OragnCommentActivity.this, imgList.get(i), commentImages3);
                    }

                }


            }

            @Override
            protected void onItemClick(MechUserCommentResp.ListBean item, int position) {

            }
        };


        recyclerHelper = RecyclerViewHelper.builder()
                .setSwipeRefresh(swipeRefresh)
                .setRecyclerViewStyle(this, rvUserComment)
                .setLoadMoreWrapper(commentAdapter)
                .setRefreshing(true)
                .openLoadAnimation()
                .setScrollUpDownListener(new ScrollListener() {
                    @Override
                    public void onRefresh() {
                        // Back to page 1 so that the reply replaces the list.
                        page = 1;
                        mPresenter.getUserComment(mechId,page,courseId);
                    }

                    @Override
                    public void onLoadMore() {
                        super.onLoadMore();

                        // Advanced before the request so that the reply is appended.
                        page++;
                        mPresenter.getUserComment(mechId,page,courseId);
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity's views once the base onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_oragn_comment;
    }

    @Override
    public void getRelatedPage(CommunityResp data) {

    }
}
