// Stand-in for AndroidUtilCode (com.blankj.utilcode) 1.2x: TimeUtils — millisecond formatting, Chinese weekday, friendly span.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    private static final long SEC = 1000L;
    private static final long MIN = 60 * SEC;
    private static final long HOUR = 60 * MIN;
    private static final long DAY = 24 * HOUR;

    private TimeUtils() { }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static Date millis2Date(long millis) {
        return new Date(millis);
    }

    /** The weekday in Chinese, e.g. "周一". */
    public static String getChineseWeek(long millis) {
        return new SimpleDateFormat("E", Locale.CHINA).format(new Date(millis));
    }

    /**
     * "刚刚" under a second, "n秒前" under a minute, "n分钟前" under an hour, "今天HH:mm" for today,
     * "昨天HH:mm" for yesterday, else "yyyy-MM-dd"; a time in the future is printed in full.
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        long now = System.currentTimeMillis();
        long span = now - millis;
        if (span < 0) return String.format("%tc", millis);
        if (span < SEC) return "刚刚";
        if (span < MIN) return String.format(Locale.getDefault(), "%d秒前", span / SEC);
        if (span < HOUR) return String.format(Locale.getDefault(), "%d分钟前", span / MIN);
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long todayStart = cal.getTimeInMillis();
        if (millis >= todayStart) return String.format("今天%tR", millis);
        if (millis >= todayStart - DAY) return String.format("昨天%tR", millis);
        return String.format("%tF", millis);
    }
}
