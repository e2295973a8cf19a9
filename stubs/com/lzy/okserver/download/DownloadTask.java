// Stand-in for OkServer's DownloadTask (com.lzy.okserver.download): downloads one URL into a file.
package com.lzy.okserver.download;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * Streams the response body to folder/fileName on a background thread through OkGo's
 * OkHttpClient; listeners hear of the start, each further percent, the end or the error.
 */
public class DownloadTask {
    public final Progress progress = new Progress();
    private final String tag;
    private final GetRequest<File> request;
    private final List<DownloadListener> listeners = new ArrayList<>();
    private String folder;
    private String fileName;

    public DownloadTask(String tag, GetRequest<File> request) {
        this.tag = tag;
        this.request = request;
    }

    public DownloadTask folder(String folder) {
        this.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /** Task records are kept in memory only: this stand-in has no download database. */
    public DownloadTask save() {
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.add(listener);
        return this;
    }

    public void start() {
        final File file = new File(folder, fileName);
        progress.filePath = file.getAbsolutePath();
        post(0, null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request.generateRequest()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                    file.getParentFile().mkdirs();
                    progress.totalSize = response.body().contentLength();
                    byte[] buffer = new byte[8192];
                    long reported = 0;
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            progress.currentSize += n;
                            // Reports once per percent (or per 64 KB when the length is unknown).
                            long step = progress.totalSize > 0 ? progress.totalSize / 100 : 65536;
                            if (progress.currentSize - reported >= step) {
                                reported = progress.currentSize;
                                post(1, null);
                            }
                        }
                    }
                    post(1, null);
                    post(2, file);
                } catch (Exception e) {
                    post(3, null);
                }
            }
        }, "download-" + tag).start();
    }

    /** Hands an event to the listeners on the main thread: 0 start, 1 progress, 2 finish, 3 error. */
    private void post(final int event, final File file) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener l : listeners) {
                    if (event == 0) l.onStart(progress);
                    else if (event == 1) l.onProgress(progress);
                    else if (event == 2) l.onFinish(file, progress);
                    else l.onError(progress);
                }
            }
        });
    }
}
