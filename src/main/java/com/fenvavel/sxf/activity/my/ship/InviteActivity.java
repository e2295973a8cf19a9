/*
 * Shows an invitation image whose URL arrives in the launching intent, and offers two actions on
 * that image. Download saves the image to storage once write permission is held, either straight
 * away or when the permission result comes back. Share passes the same URL to the presenter. Both
 * actions read imgUrl, which is filled in initView, so they depend on initView having run first.
 */
package com.fenvavel.sxf.activity.my.ship;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.helper.PermitHelper;
import com.fenvavel.common.util.ImgUtils;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.helper.GlideHelper;
import com.fenvavel.sxf.presenter.InvitePresenter;

import pub.devrel.easypermissions.AfterPermissionGranted;

public class InviteActivity extends BaseTopBarActivity<InvitePresenter> {
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.linear_download)
    LinearLayout linearDownload;
    @BindView(R.id.linear_share)
    LinearLayout linearShare;
    /**
     * Read from the intent extra "imgUrl" in initView. A null or empty value is passed unchanged
     * to image loading, saving and sharing.
     */
    String imgUrl;
    private static String absoluteUrl = null;

    @Override
    protected InvitePresenter createPresenter() {
        return new InvitePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds against the window's decor view, so this call needs the content view
        // to exist; placing it after super.onCreate is what meets that need here.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        imgUrl = IntentUtil.getInstance().getString("imgUrl", this);
        setTitle("邀请好友");
        Log.e("aa", "initView: 得到的imgURl为" + imgUrl);
        GlideHelper.loadImageAllUrl(this, imgUrl, ivBackground);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_invite;
    }


    @OnClick({R.id.linear_download, R.id.linear_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_download:
                // If the check fails, nothing is saved on this tap. The save then depends on the
                // permission result handled below.
                if (PermitHelper.checkWritePermission(this)) {
                    saveImg();
                }
                break;
            case R.id.linear_share:
                // The presenter receives the raw URL string, not the loaded bitmap, so sharing
                // does not wait for the image load above.
                mPresenter.goShare(imgUrl);
                break;
        }
    }

    @AfterPermissionGranted(PermitHelper.PERMISSION_WRITE_EXTERNAL_STORAGE_REQUEST_CODE)
    private void saveImg() {
        ImgUtils.saveImage(imgUrl, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Must keep the same request code as @AfterPermissionGranted above; a refusal saves nothing.
        if (requestCode == PermitHelper.PERMISSION_WRITE_EXTERNAL_STORAGE_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) saveImg();
    }
}
