/*
 * Static helpers that parse, compare and format dates as strings, and turn millisecond spans into
 * day counts or readable text. Several formatters move the passed Date forward in place and then
 * round the minute down to a multiple of ten by replacing the last digit with 0, so the caller's
 * Date object changes.
 */
package com.ixradex.util;

import android.annotation.SuppressLint;

import com.ixradex.component.utils.DateUtil;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    // 格式化日期格式 例 2015/06/11 15:48
    public static String PATTERN = "yyyy/MM/dd HH:mm";
    public static String YYYMMDD = "yyyy/MM/dd";
    public static String PATTERN1 = "yyyy-MM-dd HH:mm:ss";
    public static String HHmm = "HH:mm";

    /**
     * 时间比较
     * 
     * @param startTime
     * @param endTime
     * @return 在开始时间之后返回true 否则返回false
     */
    public static boolean timeComparison(String startTime, String endTime) {
        // Stays false when either string fails to parse with PATTERN, or when end is equal to or
        // before start.
        boolean flag = false;
        try {

            SimpleDateFormat ft = new SimpleDateFormat(PATTERN);
            Date startDate = ft.parse(startTime);
            Date endDate = ft.parse(endTime);
            long startStampDate = startDate.getTime();
            long endStampDate = endDate.getTime();
            if (endStampDate > startStampDate) {
                flag = true;
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return flag;
    }

    /**
     * 将Timestamp转换字符串
     * 
     * @param tt
     * @return
     */
    public static String timestampToDateString(Timestamp tt) {
        String tempT = "";
        if (tt == null) {
            tempT = "";
        } else {
            Date date = new Date(tt.getTime());
            SimpleDateFormat format = new SimpleDateFormat(PATTERN1);
            tempT = format.format(date);
        }
        return tempT;
    }

    public static String formatDurings(long mss) {
        // Splits the span into whole units with division and remainder. For example, 90061000 ms
        // gives 1 days 1 hours 1 minutes 1 seconds.
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        return days + " days " + hours + " hours " + minutes + " minutes " + seconds + " seconds ";
    }

    /**
     * 将毫秒转换为天(结果如果有小数点的话,当小数部分大于0.5取至1.0,小数部分小于等于0.5则取值0.5)
     * 
     * @param mss
     * @return
     */
    public static double formatDuring(long mss) {
        double days = mss / (1000.0 * 60 * 60 * 24);
        // d is the fractional part of the day count. A nonzero part up to 0.5 becomes .5 and a
        // larger one rounds up, so 1.2 days gives 1.5 and 1.7 days gives 2.0, while whole days are
        // returned unchanged.
        double d = days - ((int) days);
        if (d != 0) {
            if (d <= 0.5) {
                return (int) days + 0.5;
            } else {
                return (int) days + 1;
            }
        }
        return days;
    }

    public static double formatDuring(Date start, Date end) {
        if (null != start && null != end) {
            // Takes end minus start; if either is null the result is 0.
            return formatDuring(end.getTime() - start.getTime());
        }
        return 0;
    }

    public static String formatDateAddMin(Date start) {
        // Moves the caller's Date 35 minutes ahead. With the last digit set to 0, 15:48 becomes
        // 16:23 and then 16:20.
        start.setTime(start.getTime() + 60 * 1000L * 35);
        String startTime = DateUtil.formatDate(start, PATTERN);
        return startTime.substring(0, startTime.length() - 1) + "0";
    }

    public static String formatDateAddDay(Date start) {
        // Same as formatDateAddMin, but one day plus 35 minutes ahead.
        start.setTime(start.getTime() + 24 * 60 * 60 * 1000L + 60 * 1000L * 35);
        String startTime = DateUtil.formatDate(start, PATTERN);
        return startTime.substring(0, startTime.length() - 1) + "0";
    }

    /**
     * 自驾/ 拖车时间 定制
     * 
     * @param start
     * @return
     */
    public static String formatDateDrive(Date start) {
        // The Date is moved twice, first by 5 and then by 30 more minutes, and ends 35 minutes
        // later. From 15:48 the start 15:53 shows as 15:50 and the end 16:23 as 16:20, giving the
        // full start, a dash, then 16:20.
        start.setTime(start.getTime() + 60 * 1000L * 5);
        String startTime = DateUtil.formatDate(start, PATTERN);
        start.setTime(start.getTime() + 60 * 1000L * 30);
        String endTime = DateUtil.formatDate(start, HHmm);
        return startTime.substring(0, startTime.length() - 1) + "0" + "-"
                + endTime.substring(0, endTime.length() - 1) + "0";
    }

    public static String formatDatePool(Date start) {
        return DateUtil.formatDate(start, YYYMMDD);
    }

    /**
     * 拼车时间
     * 
     * @param date
     * @return
     */
    public static String formatDatePoolTime(Date date) {
        // Like formatDateDrive, but both ends use HH:mm, so 15:48 gives 15:50-16:20.
        date.setTime(date.getTime() + 60 * 1000L * 5);
        String startTime = DateUtil.formatDate(date, HHmm);
        date.setTime(date.getTime() + 60 * 1000L * 30);
        String endTime = DateUtil.formatDate(date, HHmm);
        return startTime.substring(0, startTime.length() - 1) + "0" + "-"
                + endTime.substring(0, endTime.length() - 1) + "0";
    }

    @SuppressLint("SimpleDateFormat")
    public static String timestampToDate(Timestamp tt) {
        String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
        // Unlike timestampToDateString, tt must not be null, because getTime is called on it
        // directly.
        Date date = new Date(tt.getTime());
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
        return format.format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static String timesimple(Timestamp tt) {
        String TIME_FORMAT = "yyyy-MM-dd";
        Date date = new Date(tt.getTime());
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
        return format.format(date);
    }
}
