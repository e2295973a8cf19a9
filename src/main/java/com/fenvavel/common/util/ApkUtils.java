/*
 * Downloads an update APK with the shared OkHttp client on a background thread and streams it into
 * a new file in the upgrade folder. It then switches to the main thread to hand the file to the
 * installer. A network, status or write failure ends in a toast instead.
 */
package com.fenvavel.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fenvavel.common.helper.AppHelper;
import com.fenvavel.common.util.network.OkHttpProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class ApkUtils {

    /**
     * Downloads the APK in the background into the upgrade folder, then hands it to the installer.
     */
    public static void download(Context context, String apkUrl) {
        // The application context outlives the calling screen, which may be gone when the callback
        // runs.
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        Toast.makeText(app, "正在下载新版本…", Toast.LENGTH_SHORT).show();
        OkHttpProxy.getClient().newCall(new Request.Builder().url(apkUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> Toast.makeText(app, "下载失败", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(AppHelper.getNewFile("/jinmdz/cl/upgrade", ".apk"));
                file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    // Checked inside the try, so a non-2xx status still closes the body and the
                    // file before falling through to the failure toast.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    // Reuses onFailure, which posts its toast to the main thread.
                    onFailure(call, e);
                    return;
                }
                // Reached only after the whole body was written and both streams closed; the
                // installer is started from the main thread.
                main.post(() -> AppHelper.installApk(app, file));
            }
        });
    }
}
