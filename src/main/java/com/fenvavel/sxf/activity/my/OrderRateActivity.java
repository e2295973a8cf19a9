/*
 * Order review screen. The user sets four star ratings, writes text and adds photos, then sends
 * everything through OrderRatePresenter.commentOrder. The order, institution and course ids come
 * from the intent, and the user id comes from the application. Photos go from the Matisse picker
 * (request 23) through Luban compression to Base64 uploads. Each returned URL arrives in
 * getImageUrl, is appended to urls and shown in the grid; on submit, urls is joined with commas. A
 * non-null commentOrder result closes the screen through setOrderRate.
 */
package com.fenvavel.sxf.activity.my;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.helper.PermitHelper;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.model.PickerItem;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.OrderRateView;
import com.fenvavel.sxf.presenter.OrderRatePresenter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 介绍: 订单评价
 */
public class OrderRateActivity extends BaseTopBarActivity<OrderRatePresenter> implements OrderRateView {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.rating_teach_environment)
    RatingBar ratingTeachEnvironment;//机构环境
    @BindView(R.id.rating_faculty)
    RatingBar ratingFaculty;//教学实力
    @BindView(R.id.rating_teach_service)
    RatingBar ratingTeachService;//教学服务
    @BindView(R.id.rating_course_content)
    RatingBar ratingCourseContent;//课程内容
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.linear_select_image)
    LinearLayout linearSelectImage;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private InputMethodManager imm;
    /**
     * Paths from the most recent pick only; it is replaced on every picker result.
     */
    List<String> stringList;
    String orderId;
    String courseId;
    String mechId;
    String userId;
    RecyclerViewHelper photoHelper;
    QuickAdapter mAdapterImage;
    /**
     * Uploaded image URLs in the order their uploads returned. The grid adapter shows this list,
     * the delete icon removes entries from it, and the submit step joins it.
     */
    List<PickerItem> urls = new ArrayList<>();

    @BindView(R.id.tv_environment_number)
    TextView tvEnvironmentNumber;
    @BindView(R.id.tv_teacher_faculty_number)
    TextView tvTeacherFacultyNumber;
    @BindView(R.id.tv_teach_service_number)
    TextView tvTeachServiceNumber;
    @BindView(R.id.tv_course_content_number)
    TextView tvCourseContentNumber;
    /**
     * Each stays null until its rating bar is moved; commentOrder receives null for any rating the
     * user never touched.
     */
    String teachEnvironmentStar;
    String teachFacultyStar;
    String teachServiceStar;
    String courseContentStar;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_orderrate_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("订单评价");
        orderId = IntentUtil.getInstance().getString("orderId", this);
        mechId = IntentUtil.getInstance().getString("mechId", this);
        courseId = IntentUtil.getInstance().getString("courseId", this);
        userId=MyApplication.getApplication().getUserIdString();
        //监听各项评分
        initData();
        //输入法管理器
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard's visibility with HIDE_NOT_ALWAYS; getSystemService can return
        // null, hence the check.
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        //initlize
        initRecycleViewImage();
    }
    //得到输入
    private void initData(){
        ratingTeachEnvironment.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                Log.e("aa", "onRatingChanged: 得到的环境星星为几个"+ratingBar+"这个rating的值为"+v);
                teachEnvironmentStar=Float.toString(v);
                tvEnvironmentNumber.setVisibility(View.VISIBLE);
                tvEnvironmentNumber.setText(teachEnvironmentStar+"星");
            }
        });
        ratingFaculty.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                Log.e("aa", "onRatingChanged: 得到的教学实力星星为几个"+ratingBar+"这个rating的值为"+v);
                teachFacultyStar=Float.toString(v);
                tvTeacherFacultyNumber.setVisibility(View.VISIBLE);
                tvTeacherFacultyNumber.setText(teachFacultyStar+"星");


            }
        });
        ratingTeachService.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                Log.e("aa", "onRatingChanged: 得到的教学服务星星为几个"+ratingBar+"这个rating的值为"+v);
                teachServiceStar=Float.toString(v);
                tvTeachServiceNumber.setVisibility(View.VISIBLE);
                tvTeachServiceNumber.setText(teachServiceStar+"星");
            }
        });
        ratingCourseContent.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                Log.e("aa", "onRatingChanged: 得到的课程内容星星为几个"+ratingBar+"这个rating的值为"+v);
                courseContentStar=Float.toString(v);
                tvCourseContentNumber.setVisibility(View.VISIBLE);
                tvCourseContentNumber.setText(courseContentStar+"星");
            }
        });



    }

    @Override
    protected OrderRatePresenter createPresenter() {
        return new OrderRatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.linear_select_image, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The picker opens at once when the camera permission is already held; otherwise it
            // opens only after the grant arrives.
            case R.id.linear_select_image:
                // Without the camera permission it is asked for (code 3) and the pick follows its grant.
                if (PermitHelper.checkCameraPermission(this)) doTaskAfterPermission();
                break;
            // Joins the URLs with commas and drops the trailing one: [a, b] builds "a,b," and
            // sends "a,b", and no images sends "". Nothing is validated here, so empty text and
            // unset ratings reach the presenter as they are.
            case R.id.btn_commit:
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < urls.size(); i++) {
                    buffer.append(urls.get(i).getText() + ",");
                }
                String imageUrls = "";
                if (!TextUtils.isEmpty(buffer)) {
                    imageUrls = buffer.substring(0, buffer.length() - 1);
                }
                Log.e("aa", "onViewClicked: 得到的imgURl为"+imageUrls );
                mPresenter.commentOrder(userId,mechId,orderId,courseId,imageUrls,etCommentContent.getText().toString(),teachEnvironmentStar,teachFacultyStar,teachServiceStar,courseContentStar);
                break;
        }
    }

    /**
     * Each bound cell loads its URL with GlideHelper. Its delete icon removes the position
     * captured at bind time from urls and from the adapter, then refreshes the list and resets the
     * helper's height with 4.
     */
    private void initRecycleViewImage() {
        mAdapterImage = new QuickAdapter<PickerItem, QuickHolder>(R.layout.recycler_item_problem_image) {
            @Override
            protected void bindViewHolder(QuickHolder holder, PickerItem model, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);
                GlideHelper.loadImage(OrderRateActivity.this, model.getText(), imageView);
                holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (urls != null && urls.size() != 0) {
                            urls.remove(position);
                            mAdapterImage.remove(position);
                            mAdapterImage.notifyDataSetChanged();
                            photoHelper.setRecyclerViewHeight(4);
                        }
                    }
                });
            }

            @Override
            protected void onItemClick(PickerItem model, int position) {

            }
        };

        photoHelper = RecyclerViewHelper.builder()
                .setRecyclerViewStyle(this, rvImage, 4)
                .setRecyclerViewAdapter(mAdapterImage);
    }

    /**
     * Handles only request code 23 with RESULT_OK. Each chosen path is compressed on its own by
     * Luban, which leaves files of 80 KB or less uncompressed. Every success is decoded,
     * Base64-encoded and uploaded, so picking three photos makes three separate uploads. A file
     * that fails to decode is skipped without notice, and a compression error shows a toast asking
     * the user to pick again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 23 && resultCode == RESULT_OK) {
            //得到照片的路径
            stringList = Matisse.obtainPathResult(data);
            for (int i = 0; i < stringList.size(); i++) {
                Luban.with(this)
                        .load(stringList.get(i))
                        .ignoreBy(80)
                        .setTargetDir("")
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                                if (bitmap != null) {
                                    String imgBase64 = StringUtil.bitmapToBase64(bitmap);
                                    //上传照片
                                    mPresenter.updateImage(imgBase64);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                toastInfo("请重新选择上传图片");
                            }
                        }).launch();

            }
        }
    }


    /**
     * Opens the Matisse image picker with camera capture through the app's file provider and
     * portrait orientation only. It returns to onActivityResult with request code 23. The limit of
     * 3 applies per pick, so repeated picks keep appending to urls.
     */
    public void setlectPhoto() {
        Matisse.from(OrderRateActivity.this)
                .choose(MimeType.ofImage())//设置需要选择的图片格式
                .capture(true) //是否提供拍照功能
                .captureStrategy(new CaptureStrategy(true, "com.fenvavel.sxf.fileProvider"))
                .countable(true) //true:选中后显示数字;false:选中后显示对号
                .maxSelectable(3)//最大的选择数
                .gridExpectedSize(240) //参考显示列表的大小
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//屏幕的方向
                .thumbnailScale(0.85f)//缩放的比例
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new ImageGlideEngine())//图片加载引擎
                .forResult(23);//请求码
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the @AfterPermissionGranted code on doTaskAfterPermission; a refusal picks nothing.
        if (requestCode == PermitHelper.PERMISSION_REQUEST_CODE_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            doTaskAfterPermission();
        }
    }

    /**
     * 权限通过后选择照片
     */
    @AfterPermissionGranted(PermitHelper.PERMISSION_REQUEST_CODE_CAMERA)
    private void doTaskAfterPermission() {
        setlectPhoto();
    }

    /**
     * Called once per finished upload. The whole list is handed to the adapter again, so the grid
     * shows urls in the order the uploads completed.
     */
    @Override
    public void getImageUrl(String imgUrl) {
        PickerItem pickerItem = new PickerItem();
        pickerItem.setText(imgUrl);
        urls.add(pickerItem);
        mAdapterImage.replaceData(urls);
    }

    /**
     * Any non-null result is treated as success: a toast is shown and the screen closes. A null
     * result does nothing.
     */
    @Override
    public void setOrderRate(BaseResult baseResult) {
        if (baseResult != null) {
            toastInfo("评论成功");
            finish();
        }
    }
}
