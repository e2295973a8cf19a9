/*
 * Runs a listener callback repeatedly on the thread that created this object. startTask cancels
 * any previous Timer, then schedules one whose background thread posts message 1 to the handler,
 * which calls runTask on its own Looper. Setters return this for chaining before startTask;
 * changes after starting apply only on the next startTask.
 */
package com.fenvavel.common.util;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class TimedTaskUtil {

    private OnTaskListener listener;
    private Timer timer = null;
    private long periodTime = 5000;
    private long delayTime = 0;

    public TimedTaskUtil() {
    }

    public TimedTaskUtil(OnTaskListener listener) {
        this.listener = listener;
    }

    public TimedTaskUtil setOnTaskListener (OnTaskListener listener) {
        this.listener = listener;
        return this;
    }

    public TimedTaskUtil setPeriodTime (int periodTime) {
        // Period is given in seconds and stored in milliseconds, e.g. 3 becomes 3000; the delay
        // below is stored as given, in milliseconds.
        this.periodTime = periodTime * 1000;
        return this;
    }

    public TimedTaskUtil setDelayTime (int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /**
     * 开启定时任务
     * 默认5秒执行一次
     */
    public TimedTaskUtil startTask() {
        stopTask();
        timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
        // Timer.schedule needs a positive period and a non-negative delay, otherwise it throws
        // IllegalArgumentException.
        timer.schedule(task, delayTime, periodTime);
        return this;
    }

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so this object must be
     * created on a thread that has one, normally the main thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (listener != null) {
                listener.runTask();
            }
        }
    };

    public interface OnTaskListener {
        void runTask();
    }

    /**
     * 停止定时任务
     */
    public void stopTask() {
        if (timer != null) {
            // Cancelling stops future runs, but a message already posted to the handler is still
            // delivered.
            timer.cancel();
            timer = null;
        }
    }

}
