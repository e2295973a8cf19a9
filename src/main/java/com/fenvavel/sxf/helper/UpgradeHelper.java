/*
 * Handles app upgrades from an UpgradeResp. showNoticeDialog shows a dialog whose icon opens the
 * APK URL in a browser. downloadApk uses OkDownload to fetch the same URL into external storage.
 * Its listener runs download callbacks, stores the percentage in progressSize and sends message
 * codes to a Handler. That Handler updates the progress bar and text, dismisses the dialog on
 * error and, on finish, installs the file recorded in the task's progress.
 */
package com.fenvavel.sxf.helper;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.siberiadante.customdialoglib.CustomDialog;
import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.helper.AppHelper;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.model.response.UpgradeResp;

import java.io.File;

public class UpgradeHelper {

    private Activity activity;
    private UpgradeResp result;
    private boolean cancelUpdate = false;
    private int progressSize;
    private DownloadTask task;

    //下载
    private static final int DOWNLOAD = 1;
    //完成
    private static final int DOWNLOAD_FINISH = 2;
    //未完成
    private static final int DOWNLOAD_ERROR = 3;
    //记录进度条数量
    private ProgressBar mProgress;
    //记录下载对话框
    private Dialog mDownloadDialog;
    //文字
    private TextView tvProgress;

    //  保存路径
    private String mSavePath;

    public UpgradeHelper(BaseActivity activity, UpgradeResp result) {
        this.activity = activity;
        this.result = result;
    }

    /**
     * Only the view with id iv_icon is registered for clicks, and that click opens the APK URL in
     * a browser.
     */
    public void showNoticeDialog() {
        CustomDialog dialog = new CustomDialog(activity, R.layout.dialog_progress, new int[]{R.id.iv_icon});
        dialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                IntentUtil.getInstance().openBrowser(activity,result.getAndroid_apkUrl());
            }
        });
        dialog.show();

    }


    /**
     * Turns the listener's message codes into UI work: DOWNLOAD shows progressSize,
     * DOWNLOAD_FINISH installs the downloaded file and DOWNLOAD_ERROR closes the dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    //更新进度
                    mProgress.setProgress(progressSize);
                    tvProgress.setText(progressSize + "%");

                    break;
                case DOWNLOAD_FINISH:

                    //取消下载对话框显示
                    if (task!=null) {
                        mDownloadDialog.dismiss();
                        // The file path comes from the task's own progress record, so it matches
                        // the folder and name the download was given.
                        File apkFile = new File(task.progress.filePath);
                        AppHelper.installApk(activity, apkFile);
                    }

                    break;
                case DOWNLOAD_ERROR:
                    mDownloadDialog.dismiss();
                    break;
            }
        }

        ;
    };

    private void downloadApk() {
        try {
            // Downloads only when external storage is mounted, into a fixed upgrade folder under a
            // fixed APK name, and registers the listener before starting.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String apkUrl = result.getAndroid_apkUrl();
                GetRequest<File> request = OkGo.get(apkUrl);
                task = OkDownload.request(apkUrl, request)
                        .folder(Environment.getExternalStorageDirectory().getAbsolutePath() + "/jinmdz/cl/upgrade")
                        .fileName("/cremating.apk")
                        .save()
                        .register(new LogDownloadListener());
                task.start();

            }
        } catch (Exception e) {

        }

    }

    /**
     * Forwards OkDownload callbacks to the handler by message code; the start and remove callbacks
     * do nothing.
     */
    private class LogDownloadListener extends DownloadListener {

        public LogDownloadListener() {
            super(LogDownloadListener.class.getSimpleName());
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // Float division keeps the fraction, so 512 of 2048 bytes gives 0.25 × 100 = 25, where
            // integer division would give 0.
            progressSize = (int) ((progress.currentSize / (float) progress.totalSize) * 100);
            handler.sendEmptyMessage(DOWNLOAD);
        }

        @Override
        public void onError(Progress progress) {
            handler.sendEmptyMessage(DOWNLOAD_ERROR);
        }

        @Override
        public void onFinish(File file, Progress progress) {
            handler.sendEmptyMessage(DOWNLOAD_FINISH);
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

}
