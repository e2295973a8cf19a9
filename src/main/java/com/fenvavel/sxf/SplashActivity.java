package com.fenvavel.sxf;

import android.os.Bundle;
import android.view.WindowManager;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.helper.PermitHelper;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.activity.MainActivity;

import pub.devrel.easypermissions.AfterPermissionGranted;

public class SplashActivity extends BaseActivity {

    /**
     * Delay in milliseconds before the splash screen leaves.
     */
    private final int SPLASH_DISPLAY_LENGHT = 3000; // 延迟3秒

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏，需在setContentView之前调用
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // If permissions are still missing, the flow goes on through the init request code once the
        // user answers.
        if (PermitHelper.checkInitPermission(this)) {
            doTaskAfterPermission();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The code must match the check in onRequestPermissionsResult.
     */
    @AfterPermissionGranted(PermitHelper.PERMISSION_REQUEST_CODE_INIT)
    private void doTaskAfterPermission() {
        // Posted on the UI handler, so goActivity() runs on the main thread after the delay.
        getUIHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goActivity();
            }
        }, SPLASH_DISPLAY_LENGHT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermitHelper.PERMISSION_REQUEST_CODE_INIT) {
            doTaskAfterPermission();
        }
    }

    /**
     * 跳转MainActivity
     */
    private void goActivity() {
        // A launch posted by an earlier onStart has already left the splash.
        if (isFinishing()) return;
        IntentUtil.getInstance().goActivityKill(this, MainActivity.class);
    }
}
