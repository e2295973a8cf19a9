/*
 * Static runtime-permission checks. Each method returns true below Android M or when the
 * permission is already granted. Otherwise it starts a request and returns false, and the outcome
 * arrives later in the activity's permission-result callback, tagged with one of the request codes
 * declared here. Single-permission checks call ActivityCompat directly. The multi-permission
 * checks go through EasyPermissions with a rationale message and all share
 * PERMISSION_REQUEST_CODE_INIT.
 */
package com.fenvavel.common.helper;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import pub.devrel.easypermissions.EasyPermissions;

public class PermitHelper {


    //读/写sd卡权限
    public static final int PERMISSION_WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 0;
    //定位权限
    public static final int PERMISSION_REQUEST_CODE_LOCATION = 1;
    //录音权限
    public static final int PERMISSION_REQUEST_CODE_AUDIO = 2;
    //相机权限
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 3;
    //权限
    public static final int PERMISSION_REQUEST_CODE_CAMERA_AND_AUDIO = 4;
    /**
     * Each code is distinct so a result callback can tell which request it answers;
     * checkPermission and checkSDCardPermission also use the init code 6.
     */
    public static final int PERMISSION_REQUEST_CODE_READ_PHONE_STATE = 5;
    public static final int PERMISSION_REQUEST_CODE_INIT = 6;
    public static final int PERMISSION_CALL_PHONE_REQUEST_CODE = 7;
    public static final int PERMISSION_READ_EXTERNAL_STORAGE_REQUEST_CODE = 8;


    //手机拨打权限
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean checkCallPermission(Activity activity) {
        // Before M, permissions are granted at install time, so there is nothing to request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Pre-Marshmallow
            return true;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_CALL_PHONE_REQUEST_CODE);
            return false;
        } else {
            return true;
        }


    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean checkWritePermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Pre-Marshmallow
            return true;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Only write was checked, but read and write are requested together; the result comes
            // back under code 0.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
            return false;
        } else {
            return true;
        }


    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean checkLocationPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Pre-Marshmallow
            return true;
        }

        // Either fine or coarse location counts as granted; only coarse is requested when both are
        // missing.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE_LOCATION);
            return false;
        } else {
            return true;
        }

    }


    /**
     * 检查拍照权限
     *
     * @param activity
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean checkCameraPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Pre-Marshmallow
            return true;
        }

        // Camera alone is checked here; the result returns under code 3.
        boolean cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!cameraPermission) {
            //动态申请相机权限
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE_CAMERA);
            return false;
        } else {
            return true;
        }

    }

    /**
     * 检查语音权限
     *
     * @param activity
     */
    public static boolean checkAudioPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Pre-Marshmallow
            return true;
        }

        boolean audioPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        if (!audioPermission) {
            //动态申请录音权限
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_REQUEST_CODE_AUDIO);
            return false;
        } else {
            return true;
        }

    }

    /**
     * 视屏录制权限
     *
     * @param activity
     */
    public static boolean checkRecordPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Pre-Marshmallow
            return true;
        }

        boolean cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean audioPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        // False if either camera or audio is missing; both are then requested together under code
        // 4.
        if (!(cameraPermission && audioPermission)) {
            //动态申请相机&录音权限
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, PERMISSION_REQUEST_CODE_CAMERA_AND_AUDIO);
            return false;
        } else {
            return true;
        }

    }


    /**
     * Same pattern written with a flag that starts true and drops to false only when a request is
     * sent.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean checkReadPhoneStatePermission(Activity activity) {
        boolean pemiss = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Pre-Marshmallow
            return true;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE_READ_PHONE_STATE);
            pemiss = false;
        }
        return pemiss;
    }


    public static boolean checkInitPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Pre-Marshmallow
            return true;
        }
        // Seven permissions are checked as one set; if any one is missing, EasyPermissions
        // requests the listed set under code 6 with the rationale text.
        String perms[] = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(activity, perms)) {
            return true;
        } else {
            EasyPermissions.requestPermissions(activity, "需要相关必要的权限！", PERMISSION_REQUEST_CODE_INIT, perms);
            return false;
        }

    }

    /**
     * Varargs general form of the same flow. It shares code 6 with checkInitPermission and
     * checkSDCardPermission, so a result handler cannot tell these apart by code alone.
     */
    public static boolean checkPermission(Activity activity, String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Pre-Marshmallow
            return true;
        }
        if (EasyPermissions.hasPermissions(activity, perms)) {
            return true;
        } else {
            EasyPermissions.requestPermissions(activity, "需要相关必要的权限！", PERMISSION_REQUEST_CODE_INIT, perms);
            return false;
        }

    }


    /**
     * Storage-only variant of the EasyPermissions flow, also reported under code 6.
     */
    public static boolean checkSDCardPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Pre-Marshmallow
            return true;
        }
        String perms[] = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(activity, perms)) {
            return true;
        } else {
            EasyPermissions.requestPermissions(activity, "需要相关必要的权限！", PERMISSION_REQUEST_CODE_INIT, perms);
            return false;
        }

    }

}
