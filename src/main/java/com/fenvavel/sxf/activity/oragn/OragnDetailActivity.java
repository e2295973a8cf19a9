/*
 * Shows one merchant's detail screen for an id read from the launching intent. initView builds the
 * comment and related-page lists, then asks the presenter for the detail, the user comments and
 * the related pages; the presenter answers through getMechDetail, getUserComment and
 * getRelatedPage, each of which fills its own part of the screen. The stored detail is shared by
 * the click handlers, which do nothing until it has arrived. The top-bar collect button switches
 * between goCollect and cancelCollect, whose callbacks keep isCollect and followId in step. Phone
 * numbers are stored in a field and dialled through callPhone, which runs again once the call
 * permission is answered.
 */
package com.fenvavel.sxf.activity.oragn;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.helper.PermitHelper;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.Config;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.common.ImageScanActivity;
import com.fenvavel.sxf.activity.common.MapActivity;
import com.fenvavel.sxf.activity.community.CommunityDetailActivity;
import com.fenvavel.sxf.activity.course.CourseDetailActivity;
import com.fenvavel.sxf.activity.course.CourseListActivity;
import com.fenvavel.sxf.adapter.ImageAdapter;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.entity.CourseBean;
import com.fenvavel.sxf.model.entity.SchoolBean;
import com.fenvavel.sxf.model.response.CollectResp;
import com.fenvavel.sxf.model.response.CommunityResp;
import com.fenvavel.sxf.model.response.MechUserCommentResp;
import com.fenvavel.sxf.model.response.OragnDetailResp;
import com.fenvavel.sxf.model.response.OrderPayResp;
import com.fenvavel.sxf.presenter.OragnPresenter;
import com.fenvavel.sxf.view.OragnDetailView;
import com.fenvavel.sxf.widget.MyStarBar;
import com.fenvavel.sxf.widget.NoDataView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;

public class OragnDetailActivity extends BaseTopBarActivity<OragnPresenter> implements OragnDetailView {


    @BindView(R.id.iv_organ)
    ImageView ivOrgan;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.rating_bar)
    MyStarBar ratingBar;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_reservation)
    TextView tvReservation;
    @BindView(R.id.tv_display)
    TextView tvDisplay;
    @BindView(R.id.tv_desc_hint)
    TextView tvDescHint;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_append)
    TextView tvAppend;
    @BindView(R.id.iv_append)
    ImageView ivAppend;
    @BindView(R.id.ll_append)
    LinearLayout llAppend;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;

    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.rv_school)
    RecyclerView rvSchool;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_my_distance)
    TextView tvMyDistance;
    @BindView(R.id.tv_user_comment)
    TextView tvUserComment;
    @BindView(R.id.tv_teach_environment)
    TextView tvTeachEnvironment;
    @BindView(R.id.tv_teacher_faculty)
    TextView tvTeacherFaculty;
    @BindView(R.id.tv_teach_service)
    TextView tvTeachService;
    @BindView(R.id.tv_course_content)
    TextView tvCourseContent;
    @BindView(R.id.tv_total_score_number)
    TextView tvTotalScoreNumber;
    @BindView(R.id.rating_bar_star)
    MyStarBar ratingBarStar;
    @BindView(R.id.rv_user_comment)
    RecyclerView rvUserComment;

    @BindView(R.id.rv_pages)
    RecyclerView rvPages;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;
    @BindView(R.id.view_no_data1)
    NoDataView viewNoData1;
    @BindView(R.id.constraint_layout_comment)
    ConstraintLayout constraintLayoutComment;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;

    /**
     * Null until getMechDetail runs; onClick returns early while it is null, and the school,
     * course and map actions all read from it.
     */
    OragnDetailResp detail;
    /**
     * Kept only when the comment response carries a star summary.
     */
    MechUserCommentResp commentDetail;
    QuickAdapter relatedAdapter;
    /**
     * Sent with cancelCollect to say which follow to remove; taken from the detail response and
     * replaced by the id in each successful goCollect response, but left as it was after a cancel.
     */
    int followId;
    /**
     * Set just before callPhone, either from the detail's top phone icon or from a school row's
     * icon, so the rerun after the permission answer dials the same number.
     */
    String phone;
    /**
     * Read once from the intent and sent with every presenter request, and passed on to the page
     * and comment list screens.
     */
    String mechId;
    /**
     * Decides whether the collect button cancels or adds; it changes only on a successful
     * response, never on the tap itself.
     */
    boolean isCollect;
    /**
     * Null until the detail arrives, so a share tap before then passes null to the presenter.
     */
    String webUrl;

    /**
     * Full image URLs (base URL plus each relative path), handed to the image viewer together with
     * the tapped index.
     */
    List<String> images = new ArrayList<>();
    /**
     * False while the description is collapsed; each tap on the expand row flips it.
     */
    boolean isAppend = false;
    private List<MechUserCommentResp.ListBean> commentList;
    QuickAdapter commentAdapter;

    /**
     * Overwritten on every comment bind with that row's images, or with an empty list, so the
     * image loop never sees null.
     */
    List<String> imgList;

    @Override
    protected OragnPresenter createPresenter() {
        return new OragnPresenter(this, this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("机构详情");
        mechId = IntentUtil.getInstance().getString(this);
        mPresenter.oragnDetail(mechId);

        // Both adapters are built before their data is requested, because getUserComment and
        // getRelatedPage call replaceData on them; the image, school and course lists need the
        // detail and are built later in getMechDetail.
        initCommentRecyleView();
        initRelatedRecyclerView();
        mPresenter.getUserComment(mechId);

        mPresenter.getRelatedPage(mechId);


        // When already collected, the tap cancels using followId; otherwise it adds a follow for
        // mechId with the two remaining arguments left null. Before the detail arrives isCollect
        // is false, so a tap then adds.
        setTopCollect(true, view -> {
            String userId = MyApplication.getApplication().getUserIdString();
            if (isCollect) {
                mPresenter.cancelCollect(userId, String.valueOf(followId));
            } else {
                mPresenter.goCollect(userId, mechId, null, null);
            }
        });

        // Passes whatever webUrl holds at tap time.
        setTopShare(true, view -> mPresenter.goShare(webUrl));

    }

    @Override
    public void getMechDetail(OragnDetailResp detail) {
        // Stored first, because the init helpers called below read the field rather than the
        // argument.
        this.detail = detail;
        webUrl = detail.getWeb();

        //是否已收藏
        followId = detail.getFollow_id();
        // Only the value 1 counts as followed; any other value shows the button as not collected.
        if (detail.getIs_follow() == 1) {
            isCollect = true;
        } else {
            isCollect = false;
        }
        setIsCollect(isCollect);

        //顶部图片
        initImageRecyclerView();

        //校区列表
        initSchoolRecyclerView();

        initCourseRecyclerView();

        tvName.setText(StringUtil.textString(detail.getMerchant_name()));
        // A positive distance is shown with "km" appended; zero or a value that is no number
        // shows nothing.
        tvDistance.setText(StringUtil.strToDouble(detail.getDistrict()) > 0 ? detail.getDistrict() + "km" : "");
        // The same star value drives the star bar and the number beside it.
        ratingBar.setStarCount(detail.getStar());
        tvStar.setText(detail.getStar() + "");
        tvReservation.setText(detail.getReservation() + "人预约");
        tvDisplay.setText(detail.getDisplay() + "人浏览");
        String description = detail.getDetail().getInformation();
        // An empty description hides its hint, its text and the expand row. A non-empty one
        // shorter than 150 characters hides only the expand row: 149 characters shows no row, 150
        // shows it.
        if (StringUtil.isEmpty(description)) {
            tvDescHint.setVisibility(View.GONE);
            tvDesc.setVisibility(View.GONE);
            llAppend.setVisibility(View.GONE);
        } else {
            tvDesc.setText(detail.getDetail().getInformation());
            if (description.length() < 150) {
                llAppend.setVisibility(View.GONE);
            }
        }
        if (detail.getDetail() != null) {
            tvAddress.setText(StringUtil.textString(detail.getDetail().getAddress()));
        }
        // The "from you" distance is written only when it is positive; otherwise the view keeps
        // its layout text.
        if (detail.getDistance() > 0) {
            tvMyDistance.setText(String.format("(距您%skm)", detail.getDistance()));
        }
        GlideHelper.loadImage(this, detail.getImg(), ivOrgan);

        //标签类型
        llTag.removeAllViews();
        // The container was emptied just before, so a repeated detail response does not stack
        // duplicate tags; null or empty tags leave it empty.
        if (detail.getTags() != null && detail.getTags().size() > 0) {
            for (String tag : detail.getTags()) {
                llTag.addView(getTagView(tag));
            }
        }
    }


    /**
     * Binds one comment row: avatar, star bar, text, date and user name, plus up to three comment
     * images.
     */
    private void initCommentRecyleView() {
        commentAdapter = new QuickAdapter<MechUserCommentResp.ListBean, QuickHolder>(R.layout.comment_layout) {
            @Override
            protected void bindViewHolder(QuickHolder holder, MechUserCommentResp.ListBean item, int position) {
                // A null or empty image list becomes an empty list, which loads no images.
                if (item.getImages_txt() == null || item.getImages_txt().size() == 0) {
                    imgList = new ArrayList<>();
                } else {
                    imgList = item.getImages_txt();
                }
                ImageView circleImageView = holder.getView(R.id.circleImageView);
                ImageView iv_comment_image1 = holder.getView(R.id.iv_comment_image1);
                ImageView iv_comment_image2 = holder.getView(R.id.iv_comment_image2);
                ImageView iv_comment_image3 = holder.getView(R.id.iv_comment_image3);
                MyStarBar myStarBar = holder.getView(R.id.myStarBar);
                GlideHelper.loadImageAllUrl(OragnDetailActivity.this, item.getUser_avatar_url(), circleImageView);
                myStarBar.setStarCount(item.getStar_txt());
                holder.setText(R.id.tv_comment_content, item.getComment())
                        .setText(R.id.tv_date, item.getCreate_time_txt())
                        .setText(R.id.tv_user_name, item.getUser_nick_name());


                // A recycled row drops the images of the comment it showed before.
                Glide.with(OragnDetailActivity.this).clear(iv_comment_image1);
                Glide.with(OragnDetailActivity.this).clear(iv_comment_image2);
                Glide.with(OragnDetailActivity.this).clear(iv_comment_image3);
                // Only indexes 0 to 2 fill the three slots; later images are skipped. With two
                // images, slots one and two load and slot three stays cleared.
                for (int i = 0; i < imgList.size(); i++) {
                    if (i == 0) {
                        GlideHelper.loadImageAllUrl(OragnDetailActivity.this, imgList.get(i), iv_comment_image1);
                    } else if (i == 1) {
                        GlideHelper.loadImageAllUrl(OragnDetailActivity.this, imgList.get(i), iv_comment_image2);
                    } else if (i == 2) {
                        GlideHelper.loadImageAllUrl(OragnDetailActivity.this, imgList.get(i), iv_comment_image3);
                    }
                }
            }

            // Tapping a comment row does nothing.
            @Override
            protected void onItemClick(MechUserCommentResp.ListBean bean, int i) {

            }
        };
        RecyclerViewHelper.builder()
                .setRecyclerViewStyle(this, rvUserComment)
                .setRecyclerViewAdapter(commentAdapter);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_oragn_detail;
    }


    @Override
    public void goCollect(CollectResp resp) {
        // Only a success code changes state. The new follow id from the body is kept so a later
        // cancel removes the right record.
        if (resp.getCode() == Config.Common.NET_SUCCESS) {
            setIsCollect(true);
            followId = resp.getBody().getFollow_id();
            isCollect = true;
        }
    }

    @Override
    public void cancelCollect(BaseResult result) {
        // On success only the flag changes; followId keeps its old value until the next successful
        // collect.
        if (result.getCode() == Config.Common.NET_SUCCESS) {
            setIsCollect(false);
            isCollect = false;
        }
    }

    @Override
    public void getUserComment(MechUserCommentResp commentDetail) {

        // A missing star summary means there are no comments: the score panel is hidden and the
        // placeholder is shown, and the adapter's data is not replaced.
        if (commentDetail.getStar() == null) {
            constraintLayoutComment.setVisibility(View.GONE);
            viewNoData1.setVisibility(View.VISIBLE);
            viewNoData1.setText("暂无评论");
        } else {
            constraintLayoutComment.setVisibility(View.VISIBLE);
            viewNoData1.setVisibility(View.GONE);
            this.commentDetail = commentDetail;
            tvTeachEnvironment.setText("环境：" + commentDetail.getStar().getTeach_room_star() + "分");
            tvTeacherFaculty.setText("师资：" + commentDetail.getStar().getFaculty_star() + "分");
            tvTeachService.setText("服务：" + commentDetail.getStar().getTeach_service_star() + "分");
            tvCourseContent.setText("内容：" + commentDetail.getStar().getClass_content_star() + "分");
            // The overall score string is shown as text and parsed to fill the star bar, e.g.
            // "4.5" becomes 4.5 stars.
            tvTotalScoreNumber.setText(commentDetail.getStar().getStar());
            ratingBarStar.setStarCount(Float.parseFloat(commentDetail.getStar().getStar()));
            commentAdapter.replaceData(commentDetail.getList());
        }
    }


    /**
     * Inflated with no parent, so the root's layout attributes are not applied; addView then gives
     * it the LinearLayout's default layout parameters.
     */
    private View getTagView(String tag) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_home_text, null, false);
        TextView textView = view.findViewById(R.id.textview);
        textView.setText(tag);
        return view;
    }


    /**
     * Hides the strip when there are no images. The adapter keeps the relative paths while the
     * images field holds the full URLs that are sent to the viewer.
     */
    private void initImageRecyclerView() {
        if (detail.getDetail().getImages() == null || detail.getDetail().getImages().size() == 0) {
            rvImage.setVisibility(View.GONE);
            return;
        }

        images = new ArrayList<>();
        for (String image : detail.getDetail().getImages()) {
            images.add(MyApplication.getApplication().getImageBaseUrl() + image);
        }

        ImageAdapter adapter = new ImageAdapter<String, QuickHolder>(R.layout.recycler_item_image) {
            @Override
            protected void bindViewHolder(QuickHolder holder, String item, int position) {
                ImageView imageView = holder.getView(R.id.image_view);
                String url = getData().get(position);
                GlideHelper.loadImage(OragnDetailActivity.this, url, imageView);
            }

            @Override
            protected void onItemClick(String s, int position) {
                // The tapped position is sent as a string start index, so tapping the third image
                // opens the viewer at "2".
                IntentUtil.getInstance()
                        .putString(position + "")
                        .putSerializable((Serializable) images)
                        .goActivity(OragnDetailActivity.this, ImageScanActivity.class);
            }
        };
        // A horizontal, non-reversed strip.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvImage.setLayoutManager(layoutManager);
        // Declares that the strip's size does not change with its contents, so data changes do not
        // trigger a new layout.
        rvImage.setHasFixedSize(true);
        rvImage.setAdapter(adapter);

        adapter.replaceData(detail.getDetail().getImages());
    }


    /**
     * No courses hides the course header, which is also the entry to the full course list.
     */
    private void initCourseRecyclerView() {
        if (detail.getCourse() == null || detail.getCourse().size() == 0) {
            tvCourse.setVisibility(View.GONE);
            return;
        }

        QuickAdapter<CourseBean, QuickHolder> adapter = new QuickAdapter<CourseBean, QuickHolder>(R.layout.recycler_item_course) {

            @Override
            protected void bindViewHolder(QuickHolder holder, CourseBean s, int position) {
                ImageView imageView = holder.getView(R.id.iv_icon);
                GlideHelper.loadImage(OragnDetailActivity.this, s.getImage(), imageView);
                holder.setText(R.id.tv_price, "￥" + s.getPrice())
                        .setText(R.id.tv_name, StringUtil.textString(s.getCourse_name()))
                        .setText(R.id.tv_sale, "已售" + s.getBuy_num())
                ;
            }

            @Override
            protected void onItemClick(CourseBean s, int position) {
                // Opens the course detail with the course id and the merchant id from the nested
                // detail.
                IntentUtil.getInstance()
                        .putString("course_id",s.getId())
                        .putString("mech_id",detail.getDetail().getMechant_id())
                        .goActivity(OragnDetailActivity.this,CourseDetailActivity.class);
            }

        };

        RecyclerViewHelper.builder()
                .setRecyclerViewStyle(this, rvCourse)
                .setRecyclerViewAdapter(adapter);

        adapter.replaceData(detail.getCourse());
    }

    private void initSchoolRecyclerView() {
        // With no schools the list is left without an adapter and nothing is hidden.
        if (detail.getSchool() == null || detail.getSchool().size() == 0) {
            return;
        }

        QuickAdapter<SchoolBean, QuickHolder> adapter = new QuickAdapter<SchoolBean, QuickHolder>(R.layout.recycler_item_school) {

            @Override
            protected void bindViewHolder(QuickHolder holder, SchoolBean item, int position) {
                holder.setText(R.id.tv_name, StringUtil.textString(item.getSchool_name()))
                        .setText(R.id.tv_address, StringUtil.textString(item.getAddress()));
                // The listener is set again on every bind and captures that row's item, so a
                // recycled row dials the school it now shows.
                holder.getView(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        phone = item.getPhone();
                        callPhone();
                    }
                });

            }

            @Override
            protected void onItemClick(SchoolBean s, int position) {
                // The map receives the merchant's coordinates and name but this school's address.
                IntentUtil.getInstance()
                        .putString("longitude", detail.getLongitude())
                        .putString("latitude", detail.getLatitude())
                        .putString("mech_name", detail.getMerchant_name())
                        .putString("address", s.getAddress())
                        .goActivity(OragnDetailActivity.this, MapActivity.class);
            }
        };

        RecyclerViewHelper.builder()
                .setRecyclerViewStyle(this, rvSchool)
                .setRecyclerViewAdapter(adapter);

        adapter.replaceData(detail.getSchool());
    }

    @OnClick({R.id.ll_append, R.id.iv_phone, R.id.rl_laction, R.id.tv_course, R.id.tv_school, R.id.iv_organ})
    public void onClick(View view) {
        // Every action here reads the detail, so taps before it arrives are ignored.
        if (detail == null) {
            return;
        }

        switch (view.getId()) {
            // Opens the viewer at index "0" on a one-item list holding the full URL of the main
            // image.
            case R.id.iv_organ:
                //显示机构图片
                List<String> list = new ArrayList<>();
                list.add(MyApplication.getApplication().getImageBaseUrl() + detail.getImg());
                IntentUtil.getInstance()
                        .putString("0")
                        .putSerializable((Serializable) list)
                        .goActivity(this, ImageScanActivity.class);
                break;

            case R.id.ll_append:
                // Collapsed goes to up to 1000 lines with the arrow at 270 degrees; expanded goes
                // back to 6 lines at 90 degrees. The flag is flipped only after the views are
                // updated.
                if (isAppend) {
                    tvDesc.setMaxLines(6);
                    ivAppend.setRotation(90);
                    tvAppend.setText("展开");
                } else {
                    tvDesc.setMaxLines(1000);
                    ivAppend.setRotation(270);
                    tvAppend.setText("收起");
                }
                tvDesc.invalidate();
                isAppend = !isAppend;
                break;
            // Uses the phone from the detail's dis object; if that object is null the tap does
            // nothing, and an empty number makes callPhone show an error toast.
            case R.id.iv_phone:
                if (detail.getDis() != null) {
                    phone = detail.getDis().getPhone();
                    callPhone();
                }
                break;

            // Opens the map with the merchant's coordinates, name and main address.
            case R.id.rl_laction:
                IntentUtil.getInstance()
                        .putString("longitude", detail.getLongitude())
                        .putString("latitude", detail.getLatitude())
                        .putString("mech_name", detail.getMerchant_name())
                        .putString("address", detail.getDetail().getAddress())
                        .goActivity(this, MapActivity.class);
                break;

            // The full list screens receive the whole detail as a Serializable; each opens only
            // when its list is not null.
            case R.id.tv_course:
                if (detail.getCourse() != null) {
                    IntentUtil.getInstance()
                            .putSerializable(detail)
                            .goActivity(this, CourseListActivity.class);
                }
                break;

            case R.id.tv_school:
                if (detail.getSchool() != null) {
                    IntentUtil.getInstance()
                            .putSerializable(detail)
                            .goActivity(this, SchoolListActivity.class);
                }
                break;

        }
    }

    /**
     * EasyPermissions calls this method again once the call-phone request code is granted; it
     * dials the number stored in the phone field.
     */
    @AfterPermissionGranted(PermitHelper.PERMISSION_CALL_PHONE_REQUEST_CODE)
    private void callPhone() {
        // An empty number shows an error toast and nothing is dialled.
        if (StringUtil.isEmpty(phone)) {
            toastError("暂无手机号");
            return;
        }

        IntentUtil.getInstance().call(this, phone);
    }

    /**
     * The permission result is also forwarded to super so the framework and EasyPermissions can
     * process it; then callPhone is called directly for the call-phone code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermitHelper.PERMISSION_CALL_PHONE_REQUEST_CODE) {
            callPhone();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and @OnClick handlers are attached here, after super.onCreate
        // returns.
        ButterKnife.bind(this);
    }

    @Override
    public void createPay(OrderPayResp resp) {

    }


    /**
     * Builds the related-page list; rows are filled from each item's images, title, view count and
     * merchant name.
     */
    private void initRelatedRecyclerView() {
        relatedAdapter = new QuickAdapter<CommunityResp.ListBean, QuickHolder>(R.layout.recycler_item_community) {

            @Override
            protected void bindViewHolder(QuickHolder holder, CommunityResp.ListBean s, int position) {
                ImageView imageView = holder.getView(R.id.iv_icon);
                // The presenter turns the item's images value into the URL that is loaded.
                String imgUrl = mPresenter.getImageUrl(s.getImages());
                Log.e(TAG, "bindViewHolder: 得到的t图片地址为" + imgUrl);
                GlideHelper.loadImage(OragnDetailActivity.this, imgUrl, imageView);

                String title = s.getTitle();
                Log.e(TAG, "bindViewHolder: 得到的ttitle为" + title);
                TextView tvTitle = holder.getView(R.id.tv_title);
                // An empty title sets the title view to a single line before the fallback text is
                // set.
                if (StringUtil.isEmpty(s.getTitle())) {
                    tvTitle.setLines(1);
                }
                tvTitle.setText(StringUtil.textString(title));
                holder.setText(R.id.tv_display, s.getDisplay() + "人浏览");
                // The merchant name is set only when the item carries a merchant object.
                if (s.getMech() != null) {
                    holder.setText(R.id.tv_merchant_name, StringUtil.textString(s.getMech().getName()));
                }
            }

            @Override
            protected void onItemClick(CommunityResp.ListBean s, int position) {
                // Opens the page detail with the whole item passed as a Serializable.
                IntentUtil.getInstance()
                        .putSerializable(s)
                        .goActivity(OragnDetailActivity.this, CommunityDetailActivity.class);
            }
        };

        RecyclerViewHelper.builder()
                .setRecyclerViewStyle(this, rvPages)
                .setRecyclerViewAdapter(relatedAdapter);
    }

    @Override
    public void getRelatedPage(CommunityResp resp) {
        // Only a null list counts as no data; an empty list hides the placeholder and shows no
        // rows.
        if (resp.getList() == null) {
            Log.e("aa", "getRelatedPage: 得到的community的值为" + resp);
            viewNoData.setVisibility(View.VISIBLE);
            viewNoData.setText("暂无相关文章");
        } else {
            viewNoData.setVisibility(View.GONE);
            relatedAdapter.replaceData(resp.getList());
        }
    }

    /**
     * These two headers open the full page list and the full comment list with mechId; they do not
     * read the detail, so they work before it arrives.
     */
    @OnClick({R.id.tv_pages, R.id.tv_user_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pages:
                IntentUtil.getInstance().putString("mechId", mechId).goActivity(this, OragnPageActivity.class);
                break;
            case R.id.tv_user_comment:
                IntentUtil.getInstance().putString("mechId", mechId).goActivity(this, OragnCommentActivity.class);
                break;
        }
    }
}
