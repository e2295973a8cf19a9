/*
 * Shows one course for the course id and merchant id read from the launching intent: its price,
 * sales, coupons, discount countdown, teachers and user comments. The presenter fetches data and
 * calls back into the CourseDetailView methods here. Comments are requested once in initView, but
 * the detail is requested again on every onResume, so coming back from another screen redraws
 * price, coupons, teachers and follow state. The detail response is kept in a field that click
 * handling, the teacher list and navigation all read. Follow state lives in isCollect and
 * followId, set from the detail and then changed by the follow and cancel callbacks.
 */
package com.fenvavel.sxf.activity.course;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.fenvavel.sxf.activity.common.MapActivity;
import com.fenvavel.sxf.activity.oragn.OragnCommentActivity;
import com.fenvavel.sxf.activity.oragn.TeacherDetailActivity;
import com.fenvavel.sxf.activity.oragn.TeacherListActivity;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.entity.CouponBean;
import com.fenvavel.sxf.model.entity.TeacherBean;
import com.fenvavel.sxf.model.response.CollectResp;
import com.fenvavel.sxf.model.response.CourseDetailResp;
import com.fenvavel.sxf.model.response.MechUserCommentResp;
import com.fenvavel.sxf.presenter.CoursePresenter;
import com.fenvavel.sxf.view.CourseDetailView;
import com.fenvavel.sxf.widget.CouponPopupWindow;
import com.fenvavel.sxf.widget.MyStarBar;
import com.fenvavel.sxf.widget.NoDataView;
import com.fenvavel.sxf.widget.SubscriblePopupWindow;
import com.fenvavel.sxf.widget.TimePriceView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;

public class CourseDetailActivity extends BaseTopBarActivity<CoursePresenter> implements CourseDetailView {


    @BindView(R.id.iv_course)
    ImageView ivCourse;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_oragn)
    TextView tvOragn;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_oragn_name)
    TextView tvOragnName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.view_time_price)
    TimePriceView viewTime;
    @BindView(R.id.ll_teacher)
    LinearLayout llTeacher;
    @BindView(R.id.rv_teacher)
    RecyclerView rvTeacher;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_user_comment)
    TextView tvUserComment;
    @BindView(R.id.rv_user_comment)
    RecyclerView rvUserComment;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;

    /**
     * Built anew on each coupon tap, showing couponAdapter.
     */
    CouponPopupWindow couponPopup;
    /**
     * Built only when a detail response has a coupon block with a non-zero count; otherwise it is
     * not assigned here.
     */
    QuickAdapter couponAdapter;
    /**
     * Created before the comment request is sent so that getUserComment has an adapter to fill.
     */
    QuickAdapter commentAdapter;

    /**
     * courseId and mechId come from the intent extras course_id and mech_id; every presenter call
     * and the comment screen reuse them.
     */
    String courseId;
    String mechId;
    /**
     * Held in a field so callPhone can run again with no argument after the call permission is
     * granted.
     */
    String phone;
    String webUrl;
    /**
     * isCollect and followId mirror the server's follow state; followId is the key cancelCollect
     * sends.
     */
    boolean isCollect;
    int followId;

    /**
     * Null until the first detail response; onClick returns early while it is null.
     */
    CourseDetailResp detail;
    MechUserCommentResp commentDetail;
    private List<MechUserCommentResp.ListBean> commentList;
    /**
     * Overwritten on every comment row bind; it holds that row's image URLs only while the row is
     * bound.
     */
    List<String> imgList;


    @Override
    protected int getLayoutView() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick methods through
        // CourseDetailActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("课程详情");
        courseId = IntentUtil.getInstance().getString("course_id", this);
        mechId = IntentUtil.getInstance().getString("mech_id", this);
        // The comment adapter is set up before the comment request below, since getUserComment
        // fills it.
        initCommentRecyleView();
        mPresenter.getUserComment(courseId, mechId);
        // Top bar follow toggle: when already following it cancels by followId, otherwise it
        // follows, passing only the course id; both calls send the user id string as the token.
        setTopCollect(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = MyApplication.getApplication().getUserIdString();
                if (isCollect) {
                    mPresenter.cancelCollect(token, String.valueOf(followId));
                } else {
                    mPresenter.goCollect(token, null, courseId, null);
                }
            }
        });
        setTopShare(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the web address from the latest detail response; before the first
                // response arrives webUrl is still null.
                mPresenter.goShare(webUrl);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the detail and every view built from it
        // are refreshed each time the screen comes back.
        mPresenter.courseDetail(mechId, courseId);
    }

    @Override
    protected CoursePresenter createPresenter() {
        return new CoursePresenter(this, this);
    }

    @Override
    public void getCourseDetail(CourseDetailResp resp) {
        // Stores the response first, because initTeacher and onClick read it from the field.
        detail = resp;
        webUrl = resp.getWeb();
        followId = resp.getFollow_id();
        // An is_follow of 1 means followed; any other value, 0 included, means not followed.
        if (resp.getIs_follow()==1){
            isCollect = true;
        }else {
            isCollect = false;
        }
        setIsCollect(isCollect);
        GlideHelper.loadImage(this, resp.getImage(), ivCourse);
        tvDesc.setText(StringUtil.textString(resp.getDetail().getIntroduction()));
        tvCourse.setText(StringUtil.textString(resp.getCourse_name()));
        tvPrice.setText("￥" + StringUtil.textString(resp.getPrice()));
        // For example, a buy_num of 12 shows as 已售12.
        tvSale.setText("已售" + resp.getBuy_num());
        tvOragnName.setText(StringUtil.textString(resp.getMechinfo().getMerchant_name()));
        tvAddress.setText(StringUtil.textString(resp.getMechinfo().getDetail().getAddress()));
        //优惠券
        if (resp.getCoupon() == null || resp.getCoupon().getCount() == 0) {
            // Reached when the response has no coupon block or its count is 0.
            llCoupon.setVisibility(View.GONE);
        } else {
            //有可用的优惠券
            llCoupon.setVisibility(View.VISIBLE);
            // Labels the row with the first coupon's name, so it relies on a count above 0 meaning
            // the list has at least one entry.
            tvCouponName.setText(resp.getCoupon().getList().get(0).getName());
            // A fresh adapter per detail response; the coupon popup opened later shows this one.
            couponAdapter = getCouponAdapter();
            couponAdapter.replaceData(resp.getCoupon().getList());
        }

        //优惠
        if (resp.getDiscount() != null && resp.getDiscount().getList() != null && resp.getDiscount().getCount() > 0) {
            //显示倒计时
            viewTime.setVisibility(View.VISIBLE);
            // The countdown view gets both the discount list and the whole response; onDestroy
            // stops its timer task.
            viewTime.setData(resp.getDiscount().getList(), resp);
        }
        //老师
        initTeacher();
    }

    @Override
    public void getCouponSuccess() {
        // Rebinding the rows reads each item's get_status again, so the buttons follow the claimed
        // coupon's new state.
        couponAdapter.notifyDataSetChanged();
    }

    @Override
    public void goCollect(CollectResp resp) {
        // Only a success code changes state; the new followId is taken from the response so a
        // later cancel names this follow record.
        if (resp.getCode() == Config.Common.NET_SUCCESS) {
            setIsCollect(true);
            followId = resp.getBody().getFollow_id();
            isCollect = true;
        }
    }

    @Override
    public void cancelCollect(BaseResult resp) {
        // Only on a success code; followId keeps its old value, and the next follow replaces it
        // before any further cancel can send it.
        if (resp.getCode() == Config.Common.NET_SUCCESS) {
            setIsCollect(false);
            isCollect = false;
        }
    }

    @Override
    public void getUserComment(MechUserCommentResp resp) {
        // A null star field is taken as no comments: the placeholder shows 暂无评论 and the list keeps
        // whatever it had; otherwise the placeholder hides and the list is replaced.
        if (resp.getStar() == null) {
            viewNoData.setVisibility(View.VISIBLE);
            viewNoData.setText("暂无评论");
        } else {
            viewNoData.setVisibility(View.GONE);
            commentAdapter.replaceData(resp.getList());
        }
    }

    /**
     * 获取有优惠券适配器
     */
    private QuickAdapter getCouponAdapter() {
        // Rows show name, amount and expiry text, and get_status picks the buttons: 0 shows the
        // use button, -2 shows the get button, and -1 or any other value shows the use button
        // restyled with the server's status text.
        return new QuickAdapter<CouponBean.ListBean, QuickHolder>(R.layout.recycler_item_coupon) {
            @Override
            protected void bindViewHolder(QuickHolder holder, final CouponBean.ListBean item, int position) {
                holder.setText(R.id.tv_name, StringUtil.textString(item.getName()))
                        .setText(R.id.tv_price, StringUtil.strToDoubleStr(item.getMoney()))
                        .setText(R.id.tv_delay_txt, StringUtil.textString(item.getDelay_txt()));
                final Button btnUse = holder.getView(R.id.btn_use);
                final Button btnGet = holder.getView(R.id.btn_get);
                if (item.getGet_status() == 0) {
                    btnUse.setVisibility(View.VISIBLE);
                    btnGet.setVisibility(View.GONE);

                } else if (item.getGet_status() == -1) {
                    btnUse.setVisibility(View.VISIBLE);
                    btnGet.setVisibility(View.GONE);
                    btnUse.setText(item.getGet_status_txt());
                    btnUse.setBackgroundResource(R.drawable.bg_used_button);
                    btnUse.setTextColor(ContextCompat.getColor(CourseDetailActivity.this, R.color.colorWhite));
                } else if (item.getGet_status() == -2) {
                    btnUse.setVisibility(View.GONE);
                    btnGet.setVisibility(View.VISIBLE);
                } else {
                    btnUse.setVisibility(View.VISIBLE);
                    btnGet.setVisibility(View.GONE);
                    btnUse.setText(item.getGet_status_txt());
                    btnUse.setBackgroundResource(R.drawable.bg_used_button);
                    btnUse.setTextColor(ContextCompat.getColor(CourseDetailActivity.this, R.color.colorWhite));
                }
                btnGet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Claiming needs a logged-in user; the bound item itself is handed to the
                        // presenter.
                        if (MyApplication.getApplication().isLoginedWithPush()) {
                            mPresenter.getCoupon(item);
                        }
                    }
                });
            }

            @Override
            protected void onItemClick(CouponBean.ListBean itemBean, int position) {
            }
        };
    }

    /**
     * 加载老师
     */
    private void initTeacher() {
        // Hides the teacher block when the detail lists no teachers; otherwise builds a horizontal
        // list whose rows open that teacher's detail screen.
        final List<TeacherBean> list = detail.getTeacher();
        if (list == null || list.size() == 0) {
            //隐藏
            llTeacher.setVisibility(View.GONE);
        } else {
            // A new adapter is built on each detail response, so each resume replaces the teacher
            // list.
            QuickAdapter quickAdapter = new QuickAdapter<TeacherBean, QuickHolder>(R.layout.recycler_item_teacher) {
                @Override
                protected void bindViewHolder(QuickHolder holder, TeacherBean item, int position) {
                    CircleImageView imageView = holder.getView(R.id.iv_icon);
                    GlideHelper.loadImage(CourseDetailActivity.this, item.getTeacher_img(), imageView);
                    holder.setText(R.id.tv_name, StringUtil.textString(item.getTeacher_name()))
                            .setText(R.id.tv_profession, StringUtil.textString(item.getProfession()));
                }

                @Override
                protected void onItemClick(TeacherBean itemBean, int position) {
                    // The tapped teacher bean travels as a serializable extra.
                    IntentUtil.getInstance().putSerializable(itemBean).goActivity(CourseDetailActivity.this, TeacherDetailActivity.class);
                }
            };
            RecyclerViewHelper.builder()
                    .setRecyclerViewHorizontalStyle(this, rvTeacher)
                    .setRecyclerViewAdapter(quickAdapter);
            quickAdapter.replaceData(list);
        }
    }

    @OnClick({R.id.btn_subscribe, R.id.tv_ask, R.id.iv_phone, R.id.ll_teacher, R.id.rl_laction, R.id.tv_coupon_get, R.id.btn_sign_up})
    public void onClick(View v) {
        // Every case reads the detail, so taps before the first response are dropped.
        if (detail == null) return;
        switch (v.getId()) {
            case R.id.btn_subscribe://点击预约
                // Sets setOraginIn to null before this flow, as the sign-up case also does.
                MyApplication.getApplication().setOraginIn(null);
                if (MyApplication.getApplication().isLoginedWithPush()) {
                    // The popup lists the detail's schools and hands back the entered name, phone
                    // and remark, which go with the merchant and course ids to subscribeCourse.
                    new SubscriblePopupWindow(this).builder().setShoolList(detail.getSchool()).setListener(new SubscriblePopupWindow.OnSubscribeListener() {
                        @Override
                        public void getSubscribeInfo(String userName, String userPhone, String userRemark) {
                            mPresenter.subscribeCourse(mechId, courseId, userName, userPhone, userRemark);
                        }
                    }).show();
                }
                break;
            case R.id.btn_sign_up:  //立即报名
                MyApplication.getApplication().setOraginIn(null);
                if (MyApplication.getApplication().isLoginedWithPush()) {
                    // Passes the whole detail to the bill confirmation screen.
                    IntentUtil.getInstance().putSerializable(detail).goActivity(this, ConfirmBillActivity.class);
                }
                break;
            case R.id.tv_ask:
            // Both the ask text and the phone icon dial the merchant's telephone from the detail.
            case R.id.iv_phone: //电话
                phone = detail.getMechinfo().getDetail().getTelephone();
                callPhone();
                break;
            case R.id.ll_teacher:   //查看全部老师
                // Passes the whole detail so the list screen can show all teachers.
                IntentUtil.getInstance().putSerializable(detail).goActivity(this, TeacherListActivity.class);
                break;
            case R.id.tv_coupon_get: //获取优惠券
                if (MyApplication.getApplication().isLoginedWithPush()) {
                    // The popup shows the coupon adapter from the latest detail response.
                    couponPopup = new CouponPopupWindow(this).builder().setAdapter(couponAdapter);
                    couponPopup.show();
                }

                break;
            case R.id.rl_laction:
                // Opens the map with the merchant's longitude, latitude, name and address as
                // string extras.
                IntentUtil.getInstance()
                        .putString("longitude", detail.getMechinfo().getLongitude())
                        .putString("latitude", detail.getMechinfo().getLatitude())
                        .putString("mech_name", detail.getMechinfo().getMerchant_name())
                        .putString("address", detail.getMechinfo().getDetail().getAddress())
                        .goActivity(this, MapActivity.class);
                break;
        }
    }

    /**
     * EasyPermissions runs this again once the call permission with this request code is granted;
     * an empty phone shows a toast instead of dialling.
     */
    @AfterPermissionGranted(PermitHelper.PERMISSION_CALL_PHONE_REQUEST_CODE)
    private void callPhone() {
        if (StringUtil.isEmpty(phone)) {
            toastError("暂无手机号");
        } else {
            //电话
            IntentUtil.getInstance().call(this, phone);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For the call permission code, tries the call again with the phone stored by the last
        // tap.
        if (requestCode == PermitHelper.PERMISSION_CALL_PHONE_REQUEST_CODE) {
            callPhone();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown's timer before the base teardown so it stops updating a destroyed
        // screen.
        viewTime.stopTimeTask();
        super.onDestroy();
    }

    @OnClick(R.id.tv_user_comment)
    public void onViewClicked() {
        // Opens the full comment list for the same course and merchant, under the keys courseId
        // and mechId.
        IntentUtil.getInstance()
                .putString("courseId", courseId)
                .putString("mechId", mechId)
                .goActivity(this, OragnCommentActivity.class);
    }

    /*
     * 初始化评论
     */
    private void initCommentRecyleView() {
        // Each row shows an avatar, star count, text, date, nickname and up to three images.
        commentAdapter = new QuickAdapter<MechUserCommentResp.ListBean, QuickHolder>(R.layout.comment_layout) {
            @Override
            protected void bindViewHolder(QuickHolder holder, MechUserCommentResp.ListBean item, int position) {
                //图片处理
                if (item.getImages_txt() != null && item.getImages_txt().size() != 0) {
                    // A missing or empty image list becomes an empty list, so the loop below runs
                    // zero times.
                    imgList = item.getImages_txt();
                } else {
                    imgList = new ArrayList<>();
                }

                ImageView ivIcon = holder.getView(R.id.circleImageView);
                ImageView ivCommentImage1 = holder.getView(R.id.iv_comment_image1);
                ImageView ivCommentImage2 = holder.getView(R.id.iv_comment_image2);
                ImageView ivCommentImage3 = holder.getView(R.id.iv_comment_image3);
                MyStarBar myStarBar = holder.getView(R.id.myStarBar);
                //显示图片到控件
                GlideHelper.loadImageAllUrl(CourseDetailActivity.this, item.getUser_avatar_url(), ivIcon);
                // The star bar's count comes from the star_txt field.
                myStarBar.setStarCount(item.getStar_txt());

                holder.setText(R.id.tv_comment_content, item.getComment())
                        .setText(R.id.tv_date, item.getCreate_time_txt())
                        .setText(R.id.tv_user_name, item.getUser_nick_name());
                // A recycled row drops the images of the comment it showed before.
                Glide.with(CourseDetailActivity.this).clear(ivCommentImage1);
                Glide.with(CourseDetailActivity.this).clear(ivCommentImage2);
                Glide.with(CourseDetailActivity.this).clear(ivCommentImage3);
                // Only the first three URLs are used: five images fill the three slots and the
                // last two are skipped, while one image leaves slots two and three cleared.
                for (int i = 0; i < imgList.size(); i++) {
                    if (i == 0) {
                        GlideHelper.loadImageAllUrl(CourseDetailActivity.this, imgList.get(i), ivCommentImage1);
                    } else if (i == 1) {
                        GlideHelper.loadImageAllUrl(CourseDetailActivity.this, imgList.get(i), ivCommentImage2);
                    } else if (i == 2) {
                        GlideHelper.loadImageAllUrl(CourseDetailActivity.this, imgList.get(i), ivCommentImage3);
                    }
                }
            }

            @Override
            protected void onItemClick(MechUserCommentResp.ListBean itemBean, int position) {
            }
        };
        // Attaches the comment adapter to the comment RecyclerView through the helper.
        RecyclerViewHelper.builder()
                .setRecyclerViewStyle(this, rvUserComment)
                .setRecyclerViewAdapter(commentAdapter);
    }
}
