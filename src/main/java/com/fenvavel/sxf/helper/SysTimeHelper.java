/*
 * Shows a server-supplied time in a TextView as white HTML text: the date, then the weekday and
 * the hour and minute. One shared instance holds the target view and the time string, and its
 * setters return that instance so calls can be chained. startTask makes a Timer post a message
 * every second. A Handler then re-renders the text from serverTime, so the display changes only
 * when setServerTime supplies a new value. setSysTime renders once and adds a lunar-date line.
 */
package com.fenvavel.sxf.helper;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.TextView;

import com.fenvavel.common.util.DateUtil;
import com.fenvavel.common.util.LunarUtil;
import com.fenvavel.common.util.StringUtil;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 时间助手 ，多使用单例模式
 */
public class SysTimeHelper {

    public static SysTimeHelper instance;
    TextView textView;

    /**
     * Lazily creates the single shared instance on first use.
     */
    public static SysTimeHelper getInstance() {
        if (instance == null) {
            instance = new SysTimeHelper();
        }

        return instance;
    }

    public SysTimeHelper setTextView(TextView textView){
        this.textView = textView;
        return instance;
    }

    private Timer timer = null;
    private long periodTime = 1000;
    private long delayTime = 0;

    /**
     * Cancels any running timer first, so repeated calls never stack tickers; ticks start at once
     * and repeat every 1000 ms.
     */
    public SysTimeHelper startTask() {
        stopTask();

        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's background thread, so it only sends a message and
                // leaves the view update to the handler.
                handler.sendEmptyMessage(1);
            }
        };
        timer.schedule(task, delayTime, periodTime);
        return this;
    }

    public void stopTask() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that first builds the instance,
     * and view updates run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (textView!=null){
                textView.setText(Html.fromHtml(getSysTime()));
            }

        }
    };

    private String serverTime;

    public SysTimeHelper setServerTime(String serverTime){
        this.serverTime = serverTime;
        return instance;
    }

    /**
     * Expects serverTime as yyyy-MM-dd HH:mm:ss; an input ending in 14:05:09 gives 14:05 on the
     * second line. An empty serverTime yields "", which blanks the view on the next tick.
     */
    public String getSysTime() {
        if (StringUtil.isEmpty(serverTime)){
            return "";
        }

        String currentTime = DateUtil.formatDate(serverTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日");
        // The weekday is derived from the already reformatted date, which is why the Chinese date
        // pattern is passed here.
        String currentWeek = DateUtil.dateToWeek(currentTime,"yyyy年MM月dd日");
        String currentStr = DateUtil.formatDate(serverTime, "yyyy-MM-dd HH:mm:ss", "HH:mm");
        return "<font color='white' ><small><small>" + currentTime + "</small></small><br/>" + currentWeek + "    " + currentStr + "</font>";
    }

    /**
     * Sets the text once, outside the timer; an empty serverTime leaves the current text as it is.
     */
    public void setSysTime() {
        if (StringUtil.isEmpty(serverTime)){
            return;
        }

        String currentTime = DateUtil.formatDate(serverTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日");
        String currentWeek = DateUtil.dateToWeek(currentTime,"yyyy年MM月dd日");
        String currentStr = DateUtil.formatDate(serverTime, "yyyy-MM-dd HH:mm:ss", "HH:mm");
        Calendar serverCalendar = DateUtil.date2Calendar(serverTime, "yyyy-MM-dd HH:mm:ss");
        LunarUtil lunarUtil = new LunarUtil(serverCalendar);

        String str = "<font color='white' ><small><small>" + currentTime + "</small></small><br/><small><small>" + lunarUtil.lunarStr1() + "</small></small><br/>" + currentWeek + "    " + currentStr + "</font>";
        if (textView!=null){
            textView.setText(Html.fromHtml(str));
        }
    }

}
