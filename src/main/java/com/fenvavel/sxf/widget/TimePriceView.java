/*
 * A compound LinearLayout that shows a course's limited-time price, its buyer count, either a
 * discount label or the struck-through regular price, and a live countdown to the offer's end.
 * setData fills the static texts from the discount entry and course detail, then starts a
 * TimedTaskUtil whose every tick recomputes days, hours, minutes and seconds left from the wall
 * clock. stopTimeTask stops that task and drops it, so a repeated call does nothing.
 */
package com.fenvavel.sxf.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavel.common.util.StringUtil;
import com.fenvavel.common.util.TimedTaskUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.model.entity.DiscoutBean;
import com.fenvavel.sxf.model.response.CourseDetailResp;

/**
 * 课程价格及其倒计时View
 */


public class TimePriceView extends LinearLayout {
    TextView tvTimePrice;
    TextView tvTimeOldPrice;
    TextView tvBuyCount;
    TextView tvHour;
    TextView tvMinute;
    TextView tvSecond;
    TextView tvDay;
    TextView tvDayHint;

    Context context;
    DiscoutBean.ListBean data;
    TimedTaskUtil taskUtil;
    /**
     * Offer end as a Unix time in seconds, matched against currentTimeMillis() / 1000 on each
     * tick.
     */
    long endTime;

    public TimePriceView(Context context) {
        super(context);
        init(context);
    }

    public TimePriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimePriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_time_price, this);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        tvTimePrice = (TextView) view.findViewById(R.id.tv_time_price);
        tvTimeOldPrice = (TextView) view.findViewById(R.id.tv_time_old_price);
        tvBuyCount = (TextView) view.findViewById(R.id.tv_buy_count);
        tvHour = (TextView) view.findViewById(R.id.tv_hour);
        tvMinute = (TextView) view.findViewById(R.id.tv_minute);
        tvSecond = (TextView) view.findViewById(R.id.tv_second);
        tvDay = (TextView) view.findViewById(R.id.tv_day);
        tvDayHint = (TextView) view.findViewById(R.id.tv_day_hint);
    }

    public void setData(DiscoutBean.ListBean data, CourseDetailResp courseDetailResp) {
        this.data = data;
        tvTimePrice.setText("￥" + data.getPrice());
        tvBuyCount.setText(String.format("已有%s人购买", courseDetailResp.getBuy_num()));
        // Method "1" shows a discount rate, the percentage divided by ten: "85" gives 8.5. Any
        // other method shows the course's regular price instead.
        if ("1".equals(data.getMethod())) {
            double oldPrice = StringUtil.strToDouble(data.getPercentage()) / 10;
            tvTimeOldPrice.setText(StringUtil.doubleToStr(oldPrice) + "折优惠");
        } else {
            tvTimeOldPrice.setText("￥" + courseDetailResp.getPrice());
            // setFlags replaces the paint's whole flag set with the strike-through flag rather
            // than adding it to the existing flags.
            tvTimeOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        }

        // Long.parseLong throws NumberFormatException for a null or non-numeric end time, before
        // the task is created.
        endTime = Long.parseLong(data.getEnd_time());
        taskUtil = new TimedTaskUtil().setOnTaskListener(new TimedTaskUtil.OnTaskListener() {
            @Override
            public void runTask() {
                // Remaining time is derived from the clock each tick rather than counted down, so
                // a late or skipped tick does not make the display drift.
                long now = System.currentTimeMillis() / 1000;
                long time = endTime - now;
                // Once the offer has ended the tick returns early and the last values shown stay
                // on screen; the task itself keeps running.
                if (time <= 0) {
                    //限时优惠已经结束
                    return;
                }
                // Worked example: 90061 seconds left gives day 1, hour 90061 % 86400 / 3600 = 1,
                // minute 90061 % 3600 / 60 = 1 and second 1, shown as 1 day 01:01:01. Under 86400
                // seconds the day fields are hidden.
                int day = (int) (time / 60 / 60 / 24);
                if (day > 0) {
                    tvDayHint.setVisibility(VISIBLE);
                    tvDay.setVisibility(VISIBLE);
                    tvDay.setText("" + day);
                } else {
                    tvDayHint.setVisibility(GONE);
                    tvDay.setVisibility(GONE);
                }
                long hour = time % (60 * 60 * 24) / (60 * 60);
                // Values below ten get a leading zero so each field is two digits.
                if (hour < 10) {
                    tvHour.setText("0" + hour);
                } else {
                    tvHour.setText("" + hour);
                }
                long minute = time % (60 * 60) / 60;
                if (minute < 10) {
                    tvMinute.setText("0" + minute);
                } else {
                    tvMinute.setText("" + minute);
                }
                long second = time % 60;
                if (second < 10) {
                    tvSecond.setText("0" + second);
                } else {
                    tvSecond.setText("" + second);
                }
            }
        }).setDelayTime(0).setPeriodTime(1).startTask();
    }

    public void stopTimeTask() {
        if (taskUtil != null) {
            taskUtil.stopTask();
            taskUtil = null;
        }
    }
}
