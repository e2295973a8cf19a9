/*
 * Fetches an image by URL on OkHttp's background thread, decodes it to a bitmap and inserts it
 * into the device gallery through MediaStore. Success and failure both end in a toast, posted to
 * the main thread, that says whether a gallery entry was created.
 */
package com.fenvavel.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import com.fenvavel.common.util.network.OkHttpProxy;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ImgUtils {

    /**
     * Fetches the image in the background and adds it to the gallery; a toast tells the outcome.
     */
    public static void saveImage(String url, Context context) {
        final Context app = context.getApplicationContext();
        OkHttpProxy.getClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toast(app, false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String uri = null;
                // try-with-resources closes the body even when reading fails.
                try (ResponseBody body = response.body()) {
                    byte[] bytes = body.bytes();
                    // An error status, or bytes that are not a decodable image, leave bitmap null,
                    // so nothing is inserted and the failure toast shows.
                    Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
                    if (bitmap != null) {
                        // insertImage returns null when the gallery entry cannot be created, and
                        // that also shows as a failure.
                        uri = MediaStore.Images.Media.insertImage(app.getContentResolver(), bitmap,
                                "invite_" + System.currentTimeMillis(), null);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                toast(app, uri != null);
            }
        });
    }

    private static void toast(Context context, boolean saved) {
        // OkHttp callbacks run off the main thread, and the toast is shown from the main looper.
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(context, saved ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show());
    }
}
