/*
 * Provides static helpers that read the device clock in seconds or milliseconds, shift it by the
 * server time offset, and turn instants into display text or calendar fields. The display methods
 * that compare an instant with today fix their calendars at GMT+08:00. dayDiff, dayAndHour,
 * dayHourMinute, compareHours and isDaysPassed use the device default zone instead, so near
 * midnight the two groups can put one instant on different days. Text comes from the pattern
 * constants below or from localized string resources, and no state is kept between calls.
 */
package com.peltelin.driver.util;

import android.content.Context;

import com.didi.sdk.business.api.BusinessApi;
import com.didi.sdk.business.api.LogApi;
import com.didi.sdk.tools.utils.StringUtils;
import com.peltelin.driver.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 日期工具类
 */
public abstract class DateUtil {

  /**
   * 日期格式字符串
   */
  public static final String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";

  public static final String millisDateTimeFormat = "yyyy-MM-dd HH:mm:ss.SSS";

  public static final String dateFormat = "yyyy-MM-dd";

  // 中文日期格式
  public static final String chineseDateFormat = "yyyy年MM月dd日";

  public static final String monthDayTimeFormat = "MM-dd HH:mm:ss";

  public static final String monthDayFormat = "MM月dd日";

  public static final String slashMonthDayTimeFormat = "MM/dd HH:mm";

  public static final String dashMonthDayTimeFormat = "MM-dd HH:mm";

  public static final String chineseMonthDayTimeFormat = "MM月dd日 HH:mm";

  public static final String minuteSecondFormat = "mm分ss秒";

  public static final String hourMinuteFormat = "HH:mm";

  /**
   * Values below 1e11 are treated as seconds and values at or above it as milliseconds; current
   * millisecond readings are well above it, while 1e11 seconds lies thousands of years ahead.
   */
  private static final double millisThreshold = 1.0e11;

  /**
   * 获取毫秒级时间戳，如果是秒级时间戳，自动变换为毫秒级
   */
  public static long nowMillis() {
    long time = System.currentTimeMillis();
    if (time < millisThreshold) { // 当时间小于1.0e11，是秒级时间戳，自动变换为毫秒级
      // System.currentTimeMillis already returns milliseconds, so this branch runs only if the
      // clock reads below the threshold.
      time *= 1000;
    }
    return time;
  }

  /**
   * 获取秒级时间戳，如果是毫秒级时间戳，自动变换为秒级
   */
  public static long nowSeconds() {
    long time = System.currentTimeMillis();
    if (time > millisThreshold) { // 当时间大于1.0e11，是毫秒级时间戳，自动变换为秒级
      time /= 1000;
    }
    return time;
  }

  /**
   * 获取服务器当前时间的秒级时间戳
   */
  public static long serverTimeSeconds() {
    final long timeOffset = BusinessApi.getInstance()
            .getTimeService()
            .getServerTimeOffset();
    // The service's offset is added as seconds here and multiplied by 1000 in serverTimeMillis, so
    // both methods treat it as a count of seconds.
    return nowSeconds() + timeOffset;
  }

  /**
   * 获取服务器当前时间的毫秒级时间戳
   */
  public static long serverTimeMillis() {
    final long timeOffset = BusinessApi.getInstance()
            .getTimeService()
            .getServerTimeOffset();
    // Example: an offset of 5 with nowMillis at 1000000 gives 1005000.
    return nowMillis() + timeOffset * 1000;
  }

  /**
   * 判断两个时刻的日历日是否是同一天
   */
  public static boolean isSameDay(long time1, long time2) {
    Calendar dataCalendar1 = Calendar.getInstance();
    // Both calendars use fixed GMT+08:00, so the day boundary is midnight at UTC+8 whatever zone
    // the device is set to.
    dataCalendar1.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
    dataCalendar1.setTimeInMillis(time1);
    Calendar dataCalendar2 = Calendar.getInstance();
    dataCalendar2.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
    dataCalendar2.setTimeInMillis(time2);

    // Year and day-of-year must both match; the same day-of-year in different years gives false.
    if (dataCalendar1.get(Calendar.YEAR) == dataCalendar2.get(Calendar.YEAR)
            && dataCalendar1.get(Calendar.DAY_OF_YEAR) == dataCalendar2.get(Calendar.DAY_OF_YEAR)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Chooses a form by comparing the instant with now at GMT+08:00: same day gives HH:mm, the next
   * day prefixes the tomorrow string, any other day in the same year gives month and day, and
   * another year gives the full Chinese date. formatTime then renders the text in the device zone,
   * not GMT+08:00.
   */
  public static String formatRelativeTime(Context context, long timeMillis) {
    Calendar messageTime = Calendar.getInstance();
    messageTime.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
    messageTime.setTimeInMillis(timeMillis);
    Calendar nowTime = Calendar.getInstance();
    nowTime.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
    nowTime.setTimeInMillis(nowMillis());

    String timeResult;
    if (messageTime.get(Calendar.YEAR) == nowTime.get(Calendar.YEAR)) {
      // Only day-of-year within one year is subtracted, so yesterday (-1) falls to month and day,
      // and 31 December against 1 January goes to the other-year branch instead.
      switch (messageTime.get(Calendar.DAY_OF_YEAR) - nowTime.get(Calendar.DAY_OF_YEAR)) {
        case 0:
          timeResult = formatTime(timeMillis, hourMinuteFormat);
          break;
        case 1:
          timeResult =
                  context.getString(R.string.hh_main_driver_sdk_tomorrow) + formatTime(timeMillis,
                          hourMinuteFormat);
          break;
        default:
          timeResult = formatTime(timeMillis, monthDayFormat);
          break;
      }
    } else {
      timeResult = formatTime(timeMillis, chineseDateFormat);
    }

    return timeResult;
  }

  /**
   * Starts from the localized month/day text and replaces it with yesterday, today, tomorrow or
   * the day after tomorrow when the instant is that many days from today in the same year at
   * GMT+08:00; in every case the hour and minute are appended.
   */
  public static String formatDateAndTime(Context context, long timeMillis) {
    Calendar messageTime = Calendar.getInstance();
    messageTime.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
    messageTime.setTimeInMillis(timeMillis);
    Calendar nowTime = Calendar.getInstance();
    nowTime.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
    nowTime.setTimeInMillis(nowMillis());

    // Calendar.MONTH counts from zero, hence the +1: March gives 3.
    String timeResult = context.getString(R.string.hh_main_driver_sdk_date_format,
            messageTime.get(Calendar.MONTH) + 1, messageTime.get(Calendar.DAY_OF_MONTH));
    if (messageTime.get(Calendar.YEAR) - nowTime.get(Calendar.YEAR) == 0) {
      switch (messageTime.get(Calendar.DAY_OF_YEAR) - nowTime.get(Calendar.DAY_OF_YEAR)) {
        case -1:
          timeResult = context.getString(R.string.hh_main_driver_sdk_yesterday);
          break;
        case 0:
          timeResult = context.getString(R.string.hh_main_driver_sdk_today);
          break;
        case 1:
          timeResult = context.getString(R.string.hh_main_driver_sdk_tomorrow);
          break;
        case 2:
          timeResult = context.getString(R.string.hh_main_driver_sdk_the_day_after_tomorrow);
          break;
      }
    }
    return timeResult + formatHourMinute(messageTime.get(Calendar.HOUR_OF_DAY),
            messageTime.get(Calendar.MINUTE));
  }

  /**
   * 将时间拆分成数组，第一个元素包含日期信息，第二个元素包含时间信息
   *
   * @param context 用于读取本地化字符串
   */
  public static String[] formatDateAndTimeParts(Context context, long timeMillis) {
    Calendar messageTime = Calendar.getInstance();
    messageTime.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
    messageTime.setTimeInMillis(timeMillis);

    // No relative day word is used here; the date part is always the month/day text.
    String timeResult = context.getString(R.string.hh_main_driver_sdk_date_format,
            messageTime.get(Calendar.MONTH) + 1, messageTime.get(Calendar.DAY_OF_MONTH));

    return new String[] { timeResult,
                          formatHourMinute(messageTime.get(Calendar.HOUR_OF_DAY),
                                  messageTime.get(Calendar.MINUTE)) };
  }

  public static String formatHourMinute(int hour, int minute) {
    // %02d pads to two digits, so 9 and 5 give 09:05; the comma flag only adds locale grouping,
    // which has no effect below 1000.
    return String.format("%1$,02d:%2$,02d", hour, minute);
  }

  public static String formatTime(long timeMillis,
                                  String format) {
    // A null or empty pattern returns an empty string without building a formatter.
    if (StringUtils.isEmpty(format)) {
      return "";
    }

    Date date = new Date(timeMillis);
    // A new formatter per call uses the device default zone and locale; SimpleDateFormat is not
    // thread-safe, so none is shared between threads.
    SimpleDateFormat dateFormat = new SimpleDateFormat(format);
    return dateFormat.format(date);
  }

  public static String formatNow(String format) {
    return formatTime(nowMillis(), format);
  }

  /**
   * 计算两个时间，天数差
   *
   * @param timeOld 旧时间
   * @param timeNew 新时间
   * @return 天数
   */
  public static int dayDiff(long timeOld, long timeNew) {

    // A reversed pair returns 0 rather than a negative count.
    if (timeOld > timeNew) {
      return 0;
    }

    // Calendar-day boundaries are counted, not 24-hour spans: 23:00 to 01:00 the next day gives 1.
    Calendar calendarOld = Calendar.getInstance();
    calendarOld.setTimeInMillis(timeOld);
    Calendar calendarNew = Calendar.getInstance();
    calendarNew.setTimeInMillis(timeNew);

    int yearOld = calendarOld.get(Calendar.YEAR);
    int yearNew = calendarNew.get(Calendar.YEAR);

    int doyOld = calendarOld.get(Calendar.DAY_OF_YEAR);
    int doyNew = calendarNew.get(Calendar.DAY_OF_YEAR);

    while (yearOld < yearNew) {
      // Each year's length from the old year on is added. Example: 31 Dec 2023 (day 365) to
      // 1 Jan 2024 (day 1) gives 1 + 365 - 365 = 1.
      doyNew += calendarOld.getActualMaximum(Calendar.DAY_OF_YEAR);
      calendarOld.add(Calendar.YEAR, 1);
      yearOld++;
    }

    return doyNew - doyOld;
  }

  /**
   * 计算时间对应的天数与小时
   */
  public static int[] dayAndHour(long time) {
    // Element 0 is the day of month (1 to 31) and element 1 the hour of day (0 to 23), both in the
    // device zone.
    int[] dh = new int[2];

    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(time);

    int day = calendar.get(Calendar.DAY_OF_MONTH);
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    dh[0] = day;
    dh[1] = hour;

    return dh;
  }

  /**
   * 计算时间对应的天数与小时、分钟
   */
  public static int[] dayHourMinute(long time) {
    // Same as dayAndHour with the minute (0 to 59) added as element 2.
    int[] dm = new int[3];

    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(time);

    int day = calendar.get(Calendar.DAY_OF_MONTH);
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int min = calendar.get(Calendar.MINUTE);
    dm[0] = day;
    dm[1] = hour;
    dm[2] = min;

    return dm;
  }

  /**
   * 比较两个小时（year, day of year, hour）时间大小。
   *
   * @return 相等返回0, 前面的日期>后面的日期返回1, 否则返回-1
   */
  public static int compareHours(long one, long two) {
    Calendar calendarOne = Calendar.getInstance();
    calendarOne.setTimeInMillis(one);
    Calendar calendarTwo = Calendar.getInstance();
    calendarTwo.setTimeInMillis(two);
    // Compares year, then day-of-year, then hour; minutes and seconds are ignored, so 10:05 and
    // 10:55 on the same day give 0.
    if (calendarOne.get(Calendar.YEAR) == calendarTwo.get(Calendar.YEAR)) {
      if (calendarOne.get(Calendar.DAY_OF_YEAR) == calendarTwo.get(Calendar.DAY_OF_YEAR)) {
        if (calendarOne.get(Calendar.HOUR_OF_DAY) == calendarTwo.get(Calendar.HOUR_OF_DAY)) {
          return 0;
        } else if (calendarOne.get(Calendar.HOUR_OF_DAY) > calendarTwo.get(Calendar.HOUR_OF_DAY)) {
          return 1;
        } else {
          return -1;
        }
      } else if (calendarOne.get(Calendar.DAY_OF_YEAR) > calendarTwo.get(Calendar.DAY_OF_YEAR)) {
        // 跨天时不存在相等的情况
        return 1;
      } else {
        return -1;
      }
    } else if (calendarOne.get(Calendar.YEAR) > calendarTwo.get(Calendar.YEAR)) {
      return 1;
    } else {
      return -1;
    }
  }

  /**
   * 将 formTime 加上 days 天后，与 nowTime 按年、月、日比较。
   *
   * @return true：nowTime 的日期早于 formTime 加 days 天后的日期
   */
  public static boolean isDaysPassed(long formTime, long nowTime, int days) {
    Calendar form = Calendar.getInstance();
    form.setTimeInMillis(formTime);
    // add rolls over month and year ends: 30 January plus 3 days gives 2 February.
    form.add(Calendar.DAY_OF_MONTH, days);

    Calendar now = Calendar.getInstance();
    now.setTimeInMillis(nowTime);

    // Logs both day-of-month values on every call.
    LogApi.getInstance()
            .log("timeTestTest",
                    form.get(Calendar.DAY_OF_MONTH) + "," + now.get(Calendar.DAY_OF_MONTH));

    // Only year, month and day are compared, and strictly: with a target of 2 February, nowTime on 1
    // February gives true and on 2 February gives false.
    return (now.get(Calendar.YEAR) < form.get(Calendar.YEAR)
            || (now.get(Calendar.YEAR) == form.get(Calendar.YEAR)
            && (now.get(Calendar.MONTH) < form.get(Calendar.MONTH)
            || (now.get(Calendar.MONTH) == form.get(Calendar.MONTH)
            && now.get(Calendar.DAY_OF_MONTH) < form.get(Calendar.DAY_OF_MONTH)))));
  }

  /**
   * 将一个毫秒时间戳向下取整到小时单位：{@code floorToHour(1234567890123ms)} -> {@code 1234566000000ms}
   */
  public static long floorToHour(long timeInMillis) {
    // Integer division cuts to whole hours counted from the epoch in UTC; in a zone whose offset
    // is not a whole hour, the result is not on a local hour boundary, and negative inputs round
    // toward zero.
    return (timeInMillis / 3600_000L) * 3600_000L;
  }

  /**
   * 返回当前默认时区相对 UTC 的原始偏移，以分钟数字符串表示，
   * 例如 <code>UTC+08:00</code> 返回 <code>"480"</code>
   *
   * @return 时区的偏移分钟数表示
   */

  public static String timezoneOffsetMinutes() {
    TimeZone tz = TimeZone.getDefault();
    // getRawOffset leaves out daylight saving, so during summer time the result is still the
    // standard offset.
    int offsetMillis = tz.getRawOffset();
    // Example: -18000000 ms gives "-300".
    int offsetMinutes = (int) (offsetMillis / 60_000);
    return String.valueOf(offsetMinutes);
  }

}
