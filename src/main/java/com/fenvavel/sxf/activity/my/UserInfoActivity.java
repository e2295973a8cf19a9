/*
 * Lets the user edit their profile. initView reads the cached user from MyApplication, fills the
 * form, and hooks CameraHelper so that a captured or picked photo is uploaded as Base64 through
 * UserPresenter. onActivityResult feeds CameraHelper the results that reach that hook.
 * onViewClicked handles every click and does nothing when no cached user was found. gender holds
 * the sex type code, seeded from the cached user, changed by the picker and sent on save; a
 * separate LoginPresenter sends the SMS code and runs the countdown that onDestroy stops.
 */
package com.fenvavel.sxf.activity.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.model.PickerItem;
import com.fenvavel.common.util.PickerViewUtil;
import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.MyApplication;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.common.PhotoActivity;
import com.fenvavel.sxf.helper.CameraHelper;
import com.fenvavel.sxf.helper.DataHelper;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.model.response.UserResp;
import com.fenvavel.sxf.presenter.LoginPresenter;
import com.fenvavel.sxf.presenter.UserPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人信息: shows the cached user and edits avatar, nick name, sex, age and the bound mobile.
 */
public class UserInfoActivity extends BaseTopBarActivity<UserPresenter> {
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    /**
     * Snapshot taken in initView; while it is null every branch of onViewClicked is skipped.
     */
    private UserResp userInfo;
    /** Sex type as DataHelper.listSex gives it: "1" male, "2" female. */
    private String gender;
    private CameraHelper cameraHelper;
    /** Only sends the SMS code for the mobile change. */
    private LoginPresenter codePresenter;

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("个人信息");
        codePresenter = new LoginPresenter(this);
        cameraHelper = new CameraHelper(this);
        // The listener is set before the user check so that CameraHelper is ready even when the
        // form stays blank.
        cameraHelper.setOnCameraListener(new CameraHelper.OnCameraListener() {
            @Override
            public void onCameraPath(Bitmap bitmap, String path) {
                // A null bitmap skips the upload; otherwise the image goes to the presenter as
                // Base64 together with ivHeader.
                if (bitmap != null) {
                    mPresenter.updateImage(StringUtil.bitmapToBase64(bitmap), ivHeader);
                }
            }
        });

        userInfo = MyApplication.getApplication().getUserInfo();
        // Without a cached user the form stays blank and gender stays null.
        if (userInfo == null) {
            return;
        }
        GlideHelper.loadImageAllUrl(this, getAvatarUrl(userInfo), ivHeader);
        etNickName.setText(StringUtil.textString(userInfo.getNick_name()));
        // Seeded from the cached user so that saving without opening the picker sends the stored
        // code back.
        gender = StringUtil.textString(userInfo.getGender());
        tvSex.setText(DataHelper.getInstance().getSex(gender));
        etAge.setText(StringUtil.textString(userInfo.getAge()));
        // The current number is shown through DataHelper.getMobile; a new number is typed into
        // etMobile, not here.
        tvMobile.setText(DataHelper.getInstance().getMobile(userInfo.getMobile()));
    }

    /** A stored avatar is either a full URL or a path on the image host, as MyFragment reads it. */
    private String getAvatarUrl(UserResp user) {
        // user must not be null. A value containing "://" is used as is; any other value is
        // treated as a path and gets the image host prepended, so a stored "a/b.jpg" becomes the
        // host followed by "a/b.jpg".
        String avatar = StringUtil.textString(user.getAvatar_url());
        return avatar.contains("://") ? avatar : "https://img.example/" + avatar;
    }

    @OnClick({R.id.ll_avatar, R.id.iv_header, R.id.ll_sex, R.id.btn_save, R.id.tv_get_code, R.id.btn_mobile})
    public void onViewClicked(View view) {
        if (userInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_avatar:
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is 0 for the first item, the camera, and 1 for the album;
                                // either result comes back through onActivityResult.
                                if (which == 0) {
                                    cameraHelper.openCamera();
                                } else {
                                    cameraHelper.openAlbum();
                                }
                            }
                        }).show();
                break;
            case R.id.iv_header:
                // PhotoActivity reads a plain Intent extra; the cached user holds any new avatar.
                startActivity(new Intent(this, PhotoActivity.class)
                        .putExtra("userAvatar", getAvatarUrl(MyApplication.getApplication().getUserInfo())));
                break;
            case R.id.ll_sex:
                // tvSex is handed to the picker, and the listener only records the chosen item's
                // type code in gender.
                PickerViewUtil.showPickerAsPop(this, DataHelper.getInstance().listSex(), tvSex, new PickerViewUtil.OnPickerListener() {
                    @Override
                    public void onSelectItem(View view, PickerItem item) {
                        gender = item.getType();
                    }
                });
                break;
            case R.id.btn_save:
                // Only the nickname is required; age is sent as typed, even when empty, with no
                // numeric check.
                String nickName = etNickName.getText().toString().trim();
                if (StringUtil.isEmpty(nickName)) {
                    toastInfo("请输入昵称");
                    return;
                }
                // Empty mobile and avatar leave those fields unchanged.
                mPresenter.updateInfo(userInfo.getId(), gender, "", etAge.getText().toString().trim(), "", nickName);
                break;
            case R.id.tv_get_code:
                // Only the length is checked, so any 11 characters pass.
                if (etMobile.getText().toString().trim().length() != 11) {
                    toastError("手机号码不正确");
                    return;
                }
                codePresenter.getVerificationCode(etMobile.getText().toString().trim());
                // The countdown starts as soon as the request is issued, without waiting for its
                // result.
                codePresenter.downTimeView(tvGetCode);
                break;
            case R.id.btn_mobile:
                String mobile = etMobile.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // Same 11-character check as for the code request, plus a non-empty code.
                if (mobile.length() != 11 || StringUtil.isEmpty(code)) {
                    toastInfo("请输入手机号和验证码");
                    return;
                }
                mPresenter.updateMobile(userInfo, mobile, code);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to CameraHelper, which reports camera and album picks through the
        // listener set in initView.
        cameraHelper.onCustomResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the code countdown so it no longer drives tvGetCode after the screen is destroyed.
        codePresenter.stopTime();
    }
}
