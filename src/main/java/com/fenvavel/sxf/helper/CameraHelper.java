/*
 * Starts the system gallery picker or the camera from an activity and returns the chosen image as
 * a decoded Bitmap plus its file path. openAlbum and openCamera launch intents with the request
 * codes TakePhoto and CameraPhoto. The host activity must forward its results to onCustomResult,
 * which decodes the image and hands it to the registered OnCameraListener. The camera path is kept
 * in a field between openCamera and the result, so one helper instance must handle both calls.
 */
package com.fenvavel.sxf.helper;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.helper.AppHelper;

import es.dmoral.toasty.Toasty;

import java.io.File;

public class CameraHelper {

    /**
     * These request codes are matched in onCustomResult, so the host must pass its requestCode
     * through unchanged.
     */
    public static final int TakePhoto = 111;//打开相册
    public static final int CameraPhoto = 222;//打开相机

    private BaseActivity activity;//当前activity

    private OnCameraListener listener;//图片接口

    public void setOnCameraListener(OnCameraListener listener) {
        this.listener = listener;
    }

    private String cameraPath;//照相获取图片路径

    public CameraHelper(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 打开相册
     */
    public void openAlbum() {
        try {
            //用隐式Intent来启动相册
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            this.activity.startActivityForResult(intent, TakePhoto);
        } catch (Exception e) {
            Toasty.error(activity, "操作失败").show();
        }
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        try {
            // The path is stored before launching, because the camera writes to the EXTRA_OUTPUT
            // location and the result intent carries no path to read back.
            cameraPath = AppHelper.getPngFile();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //判断是否有相机程序
            if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
                Uri photoUri = null;
                File file = new File(cameraPath);

                // Creates the missing target directory so the camera app can write the file.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    photoUri = FileProvider.getUriForFile(this.activity, "com.fenvavel.sxf.fileProvider", file);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                } else{
                    // No new-task flag: a result is not delivered across tasks.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + file.toString()));
                }
                this.activity.startActivityForResult(intent, CameraPhoto);
            }
        } catch (Exception e) {
            Toasty.error(activity, "操作失败").show();
        }
    }

    /**
     * activity 返回的值在这里接收
     */
    public void onCustomResult(int requestCode, int resultCode, Intent data) {
        try {

            if (requestCode == TakePhoto) {//相册照片
                if (resultCode == Activity.RESULT_OK) {
                    // A gallery result is converted from its Uri to a filesystem path before
                    // decoding. A null path makes decodeFile return null.
                    String path = getImagePath(data.getData());
                    Bitmap bitmap = BitmapFactory.decodeFile(path);//选取图片路径
                    if(listener != null){
                        listener.onCameraPath(bitmap, path);
                    }
                }
            } else if (requestCode == CameraPhoto) {//相机照片
                if(resultCode == Activity.RESULT_OK){
                    // The listener is only called when openCamera stored a path. A cancelled
                    // capture is skipped by the RESULT_OK check.
                    if (!TextUtils.isEmpty(cameraPath) && this.listener != null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(cameraPath);//选取图片路径
                        this.listener.onCameraPath(bitmap, cameraPath);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 根据Uri获取图片的路径
     */
    private String getImagePath(Uri uri) {
        // Returns null for a null Uri. Schemes other than none, file or content also yield null.
        if (uri == null) {
            return null;
        }

        String path = null;

        // Without a scheme the Uri is treated as a plain path. For a file Uri, the path part is
        // the file location.
        String scheme = uri.getScheme();
        if (scheme == null) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // For a content Uri, the path is read from the DATA column of the first row the
            // resolver returns.
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = activity.getContentResolver().query(uri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (null != cursor) {
                cursor.moveToFirst();
                path = cursor.getString(column_index);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 图片监听接口
     */
    public interface OnCameraListener {
        /**
         * Receives the decoded image, which may be null if decoding failed, together with the path
         * it was read from.
         */
        void onCameraPath(Bitmap bitmap, String path);
    }
}
