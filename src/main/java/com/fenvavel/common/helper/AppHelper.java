/*
 * Static helpers for app housekeeping: creating working directories, comparing the installed
 * version name, launching the package installer for an APK, building unique file paths, and
 * opening a map chooser for an address. Storage paths prefer external storage when it is mounted
 * and otherwise fall back to the data directory. getPngFile builds on getNewFile, and its
 * directory matches one that initDirPath creates.
 */
package com.fenvavel.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.orhanobut.logger.Logger;
import com.fenvavel.common.util.BaseUtil;

import java.io.File;

public class AppHelper {

    public static void initDirPath() {
        // Fallback root used when external storage is not mounted.
        String SD_PATH = Environment.getDataDirectory().getPath();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        String[] dirs = new String[]{"/jinmdz/cl", "/jinmdz/cl/upgrade", "/jinmdz/cl/photo"};
        for (String dirPath : dirs) {
            File sxfPath = new File(SD_PATH, dirPath);
            if (!sxfPath.exists()) {
                // mkdirs also creates missing parents; its result is ignored, so a failure passes
                // silently.
                sxfPath.mkdirs();
            }
        }
    }

    /**
     * 是否有新版本
     *
     * @param context
     * @param newVersion
     * @return
     */
    public static boolean isUpdate(Context context, String newVersion) {
        String oldVersion = getVersionName(context);
        // Any difference counts as an update, including an older or empty newVersion; there is no
        // ordering comparison. If the package lookup failed, oldVersion is empty, so any non-empty
        // newVersion reports an update.
        return !oldVersion.equals(newVersion);
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static void installApk(Context context, File file) {
        if (context == null || file == null) return;
        if (!file.exists()) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkUri = FileProvider.getUriForFile(context, "com.fenvavel.sxf.fileProvider", file);
                //安装Apk
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    public static String getNewFile(String dir, String suffix) {
        String SD_PATH = Environment.getDataDirectory().getPath();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        File uploadFilesDir = new File(SD_PATH, dir);
        // Only builds the path; no file or directory is created. For example, dir /jinmdz/cl/photo
        // with suffix .png gives root + /jinmdz/cl/photo/ + getUUID() + .png.
        File uploadFile = new File(uploadFilesDir.getPath(), BaseUtil.getUUID() + suffix);
        return uploadFile.getPath();
    }

    public static String getPngFile() {
        return getNewFile("/jinmdz/cl/photo", ".png");
    }

    public static void openMapAsChooser(Activity activity, String address) {
        if (activity == null || TextUtils.isEmpty(address)) {
            return;
        }
        // geo:0,0?q= asks a map app to search for the encoded address rather than show fixed
        // coordinates.
        Uri uri = Uri.parse("geo:0,0?q=" + Uri.encode(address));

        Intent mapIntent = new Intent(Intent.ACTION_VIEW);
        Intent chooser = Intent.createChooser(mapIntent, "请选择地图软件");
        mapIntent.setData(uri);

        // resolveActivity checks that some installed app handles the geo URI before the chooser is
        // shown.
        if (mapIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(chooser);
        } else {
            Toast.makeText(activity, "请安装第三方地图", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Empty body; calling it has no effect.
     */
    public static void clearCache() {
    }


}
