/*
 * Turns millisecond timestamps into Chinese relative or dated labels using shared static
 * SimpleDateFormat patterns. Day boundaries come from a fixed UTC+8 offset whatever the device
 * time zone is, while the formatters use the device default zone. formatRelativeTime returns ""
 * for future times, "刚刚" under one minute, then minutes, then hours for the current day, "昨天",
 * "前天", or else month-day and time. The two WithWeek methods add "今天" or "昨天" before a full date
 * and the weekday.
 */
package com.dorrarix.liandu.util;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormatHelper {
  /**
   * All formatters use the default locale and time zone and are shared static instances.
   */
  public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
  public static SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
  public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

  public static SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm");
  public static SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM月dd日");
  public static SimpleDateFormat dayTimeFormat = new SimpleDateFormat("dd日 HH:mm");

  public static SimpleDateFormat shortDateTimeFormat = new SimpleDateFormat("MM-dd HH:mm");

  public static SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd");

  public static String formatRelativeTime(long time) {
    long now = System.currentTimeMillis();
    long diffTime = now - time;

    // A timestamp later than now returns an empty string.
    if (diffTime < 0) {
      return "";
    }

    // 一秒之内
    if (diffTime < 1 * 1000) {
      return "刚刚";
      // 一分钟之内
    } else if (diffTime < 60 * 1000) {
      return "刚刚";
      // 一小时之内
    } else if (diffTime < 60 * 60 * 1000) {
      // Integer division rounds down: 61 seconds gives "1分钟前", and 59 minutes 59 seconds gives
      // "59分钟前".
      return String.format(Locale.getDefault(), "%d分钟前", diffTime / (1000 * 60));
    }

    // Day starts are the start of the current day at UTC+8, as in formatChineseDateWithWeek.
    long todayStartTime = (now + (8 * 60 * 60 * 1000)) / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24) - (8 * 60 * 60 * 1000);
    // Worked case: if now is 02:00 UTC (10:00 at UTC+8), adding 8h, cutting to the whole day and
    // subtracting 8h gives 16:00 UTC the previous day, which is 00:00 today at UTC+8.
    long yesterdayStartTime = todayStartTime - (1000 * 60 * 60 * 24);
    long twoDaysStartTime = yesterdayStartTime - (1000 * 60 * 60 * 24);
    if (time >= todayStartTime) {
      // Hours round down, so 5h30m ago gives "5小时前".
      return String.format(Locale.getDefault(), "%d小时前", diffTime / (1000 * 60 * 60));
    }

    else if (time >= yesterdayStartTime) {
      return String.format("昨天");
    }

    else if (time >= twoDaysStartTime) {
      return String.format("前天");
    } else {
      // Anything before the start of the day before yesterday shows as "MM-dd HH:mm".
      return TimeUtils.millis2String(time, shortDateTimeFormat);
    }
  }

  /**
   * The day start is the start of the current day at UTC+8. Times from then
   * on get "今天 ", the 24 hours before get "昨天 ", older ones no label; the date is followed by the
   * weekday from TimeUtils.
   */
  public static String formatChineseDateWithWeek(long time) {
    // The same UTC+8 day-start formula as in formatRelativeTime.
    long todayStartTime = (System.currentTimeMillis() + (8 * 60 * 60 * 1000)) / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24) -(8 * 60 * 60 * 1000);
    long yesterdayStartTime = todayStartTime - (1000 * 60 * 60 * 24);

    String label = "";
    String today = "今天";
    String yesterday = "昨天";
    if (time >= todayStartTime) {
      // The strings have no placeholders, so String.format returns them unchanged and time is
      // ignored.
      label = String.format(today, time) + " ";
    } else if (time >= yesterdayStartTime) {
      label = String.format(yesterday, time) + " ";
    }

    String result = "";
    // The result has the form label + "yyyy年MM月dd日" + space + weekday, and the label is empty for
    // older times.
    result += label + TimeUtils.millis2String(time, chineseDateFormat) + " ";
    result += TimeUtils.getChineseWeek(time);
    return result;
  }

  /**
   * The same as formatChineseDateWithWeek, except the date uses the "yyyy/MM/dd" pattern.
   */
  public static String formatSlashDateWithWeek(long time) {
    long todayStartTime = (System.currentTimeMillis() + (8 * 60 * 60 * 1000)) / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24) -(8 * 60 * 60 * 1000);
    long yesterdayStartTime = todayStartTime - (1000 * 60 * 60 * 24);

    String label = "";
    String today = "今天";
    String yesterday = "昨天";
    if (time >= todayStartTime) {
      label = String.format(today, time) + " ";
    } else if (time >= yesterdayStartTime) {
      label = String.format(yesterday, time) + " ";
    }

    String result = "";
    result += label + TimeUtils.millis2String(time, slashDateFormat) + " ";
    result += TimeUtils.getChineseWeek(time);

    return result;
  }
}
