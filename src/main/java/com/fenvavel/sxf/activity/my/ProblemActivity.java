/*
 * Collects a feedback report: the user picks one problem type from a four-column grid, types
 * content and an optional phone, and may attach photos. Tapping the image button opens the Matisse
 * picker, and each returned path is compressed with Luban, decoded, Base64-encoded and handed to
 * the presenter's updateImage. Each URL that arrives through getImageUrl is appended to urls and
 * shown in the photo grid. Submit checks that a type is chosen and the content is non-empty, then
 * passes phone, content, the chosen type and urls to submitProblem; a non-null result in
 * putProblem shows its message and closes the screen.
 */
package com.fenvavel.sxf.activity.my;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.adapter.QuickAdapter;
import com.fenvavel.common.adapter.QuickHolder;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.helper.PermitHelper;
import com.fenvavel.common.helper.RecyclerViewHelper;
import com.fenvavel.common.model.PickerItem;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.common.view.ClearEditText;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.helper.DataHelper;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.response.UserResp;
import com.fenvavel.sxf.presenter.ProblemPresenter;
import com.fenvavel.sxf.view.ProblemView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ProblemActivity extends BaseTopBarActivity<ProblemPresenter> implements ProblemView {
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.et_content)
    ClearEditText etContent;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    QuickAdapter mAdapterType;
    QuickAdapter mAdapterImage;
    RecyclerViewHelper photoHelper;
    /**
     * Paths returned by the last picker session; replaced on each picker result.
     */
    List<String> stringList;
    int imageType = 0;
    /**
     * Uploaded image URLs in the order getImageUrl receives them; it grows across picker sessions,
     * the photo adapter mirrors it, and it is sent as-is on submit.
     */
    List<PickerItem> urls = new ArrayList<>();
    /**
     * Types shown in the type grid; typeChoose indexes into this list.
     */
    List<PickerItem> typeList;
    /**
     * Index of the selected type in typeList, or -1 while none is chosen; submit refuses to
     * proceed while it is negative.
     */
    int typeChoose = -1;
    String TAG = "aa";
    private UserResp userInfo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("问题反馈");
        userInfo = MyApplication.getApplication().getUserInfo();
        initRecycleViewImage();
        initRecycleViewType();
    }

    @Override
    protected ProblemPresenter createPresenter() {
        return new ProblemPresenter(this, this);
    }


    /**
     * Loads the problem types from DataHelper and shows them as a single-choice grid of four
     * columns.
     */
    private void initRecycleViewType() {
        typeList = DataHelper.getInstance().listProblemType();
        mAdapterType = new QuickAdapter<PickerItem, QuickHolder>(R.layout.recycler_item_hot_text) {
            @Override
            protected void bindViewHolder(QuickHolder holder, PickerItem item, int position) {
                holder.setText(R.id.textview, item.getText());
                LinearLayout ll = (LinearLayout) holder.getView(R.id.ll_content);
                // Only the chip whose position equals typeChoose gets the chosen background and
                // white text; every other chip is reset to the normal style, which matters because
                // holders are reused.
                if (typeChoose == position) {
                    ll.setBackgroundResource(R.drawable.bg_problem_choosed);
                    holder.setTextColor(R.id.textview, getResources().getColor(R.color.colorWhite));
                } else {
                    holder.setTextColor(R.id.textview, getResources().getColor(R.color.colorBlack));
                    ll.setBackgroundResource(R.drawable.bg_hot_text);
                }
            }

            @Override
            protected void onItemClick(PickerItem item, int position) {
                // Example: tapping the third chip sets typeChoose to 2, and notifyDataSetChanged
                // rebinds every chip so the old highlight is cleared and typeList.get(2) is what
                // submit sends.
                typeChoose = position;
                mAdapterType.notifyDataSetChanged();
            }
        };


        RecyclerViewHelper.builder()
                .setRecyclerViewStyle(this, rvType, 4)
                .setRecyclerViewAdapter(mAdapterType);
        mAdapterType.replaceData(typeList);
    }

    /**
     * Builds the four-column photo grid; photoHelper is kept so the grid height can be recomputed
     * after a deletion.
     */
    private void initRecycleViewImage() {
        mAdapterImage = new QuickAdapter<PickerItem, QuickHolder>(R.layout.recycler_item_problem_image) {
            @Override
            protected void bindViewHolder(QuickHolder holder, PickerItem item, int position) {
                ImageView iv = (ImageView) holder.getView(R.id.iv_icon);
                // Each item's text holds an uploaded image URL, which GlideHelper loads into the
                // cell.
                GlideHelper.loadImage(ProblemActivity.this, item.getText(), iv);
                holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the entry at the bound position from both urls and the adapter,
                        // then recomputes the grid height for four columns; with an empty urls
                        // list the tap does nothing.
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
            protected void onItemClick(PickerItem item, int position) {


            }
        };
        photoHelper = RecyclerViewHelper.builder()
                .setRecyclerViewStyle(this, rvImage, 4)
                .setRecyclerViewAdapter(mAdapterImage);
    }

    @AfterPermissionGranted(PermitHelper.PERMISSION_REQUEST_CODE_CAMERA)
    private void doTaskAfterPermission() {
        setlectPhoto();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 23 is the request code passed to forResult in setlectPhoto; cancelled results and other
        // codes are ignored.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            stringList = Matisse.obtainPathResult(data);
            for (int i = 0; i < stringList.size(); i++) {
                // Each selected path is compressed separately and reports through its own
                // listener, so one session with three images can trigger up to three updateImage
                // calls.
                Luban.with(this).load(stringList.get(i)).ignoreBy(80).setTargetDir("").setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        // A file that cannot be decoded is skipped without any message.
                        if (bitmap != null) {
                            String base64Image = StringUtil.bitmapToBase64(bitmap);
                            mPresenter.updateImage(base64Image);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure asks the user to pick the image again.
                        toastInfo("请重新选择上传图片");
                    }

                }).launch();

            }

        }

    }

    /**
     * 拍照或选择本地相册
     */
    public void setlectPhoto() {

        // The picker shows images only, offers a camera button inside the picker and allows at
        // most three images per session; captured photos go through the FileProvider authority
        // given here.
        Matisse.from(this)
                .choose(MimeType.ofImage())  //只选图片
                .capture(true)               //true 选择器内部显示拍照按钮
                .captureStrategy(            //参数1 true表示拍照存储在共有目录；参数2为 FileProvider 的 authority
                        new CaptureStrategy(true, "com.fenvavel.sxf.fileProvider"))
                .countable(true)
                .maxSelectable(3)                           //同时选择图片的个数
                .gridExpectedSize(240) //显示列表的预期大小(px)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 图片显示方向，竖直
                .thumbnailScale(0.85f)                      // 缩放比例
                .theme(R.style.Matisse_Zhihu)               //主题
                .imageEngine(new ImageGlideEngine())          //选择图片的加载引擎
                .forResult(23);             // 自己的更新结果码
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] per, int[] results) {
        super.onRequestPermissionsResult(requestCode, per, results);
        // Results for the camera request code go straight to doTaskAfterPermission; other codes
        // are handled only by the superclass.
        if (requestCode == PermitHelper.PERMISSION_REQUEST_CODE_CAMERA) {
            doTaskAfterPermission();
        }
    }


    @OnClick({R.id.btn_submit, R.id.iv_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image:
                doTaskAfterPermission();
                break;
            case R.id.btn_submit:
                // Validation order: a type must be chosen before the content is checked, and each
                // failure shows an error toast and stops the submit.
                if (typeChoose < 0) {
                    toastError("请选择反馈类型");
                    return;
                }
                String content = etContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    toastError("请输入反馈内容");
                    return;
                }
                // The phone text is sent as typed, even when empty.
                mPresenter.submitProblem(etPhone.getText().toString(), content, typeList.get(typeChoose).getType(),urls);
                break;
        }
    }

    /**
     * Appends the URL as a new PickerItem and replaces the adapter data with the whole urls list.
     */
    @Override
    public void getImageUrl(String url) {
        PickerItem item = new PickerItem();
        item.setText(url);
        urls.add(item);
        mAdapterImage.replaceData(urls);
    }

    @Override
    public void putProblem(BaseResult result) {
        // A null result leaves the screen open; otherwise the server message is toasted and the
        // activity finishes.
        if(result!=null){
            Toast.makeText(ProblemActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
            finish();

        }
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_problem;

    }
}
