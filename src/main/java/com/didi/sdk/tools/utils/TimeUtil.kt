/*
 * Provides date-pattern constants and static helpers for reading the current time as milliseconds
 * or seconds, formatting timestamps and countdowns, and comparing calendar days. Both current-time
 * helpers use one threshold to decide whether the clock reading is in seconds or milliseconds.
 * formatCurrentTime feeds the millisecond value into formatTime, so it gets the same treatment.
 */
package com.didi.sdk.tools.utils

import com.didichuxing.security.safecollector.DeviceInfoCollector
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeUtil {

    companion object {
        const val YMD = "yyyy-MM-dd"
        const val MD_HM = "MM-dd HH:mm"
        const val MD_OR_HM = "MM/dd HH:mm"
        const val HM = "HH:mm"
        const val MD_HMS = "MM-dd HH:mm:ss"
        const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"
        const val YMD_HMSS = "yyyy-MM-dd HH:mm:ss.SSS"

        const val MD = "MM月dd日"
        const val MDHM = "MM月dd日 HH:mm"
        const val YYMD = "yyyy年MM月dd日"
        const val MS = "mm分ss秒"

        // Values above this are treated as milliseconds, below as seconds
        private const val TIME_THRESHOLD: Double = 1E11

        private const val MILLISECOND_SPEC = 1000

        @JvmStatic
        fun getCurrentTimeZone(): String? {
            // The string template always yields a non-null String; a null from timeZone() would
            // become the text "null".
            return "${DeviceInfoCollector.timeZone()}"
        }

        @JvmStatic
        fun currentTimeMillis(): Long {
            val now = System.currentTimeMillis()

            // A reading below 1E11 is treated as seconds and scaled; for example, 1_700_000_000
            // becomes 1_700_000_000_000.
            return if (now < TIME_THRESHOLD) {
                now * MILLISECOND_SPEC
            } else {
                now
            }
        }

        @JvmStatic
        fun currentTimeSeconds(): Long {
            val millis = System.currentTimeMillis()
            // A reading above the threshold is treated as milliseconds; for example,
            // 1_700_000_000_000 becomes 1_700_000_000.
            return if (millis > TIME_THRESHOLD) {
                millis / MILLISECOND_SPEC
            } else {
                millis
            }
        }

        @JvmStatic
        fun getFormattedCountdown(ms: Long): String {
            // Hours are dropped: 125_000 gives "02:05", and so does 3_725_000 (3725 s is 62
            // minutes, which wraps to 2).
            val seconds = ms / 1000 % 60
            val minutes = ms / 1000 / 60 % 60

            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }

        @JvmStatic
        fun getDayHourMinFromTimeStamp(time: Long): IntArray? {
            val day: Int
            val hour: Int
            val min: Int
            val values = IntArray(3)
            // Uses the device's default zone; the array always holds the day of month, the hour
            // (0–23) and the minute.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            day = calendar.get(Calendar.DAY_OF_MONTH)
            hour = calendar.get(Calendar.HOUR_OF_DAY)
            min = calendar.get(Calendar.MINUTE)
            values[0] = day
            values[1] = hour
            values[2] = min
            return values
        }

        @JvmStatic
        fun formatTime(ms: Long, format: String?): String? {
            // Returns an empty string before any SimpleDateFormat is built.
            if (StringUtils.isEmpty(format)) {
                return ""
            }
            // A new formatter is built on every call, using the default locale and time zone.
            return SimpleDateFormat(format).format(Date(ms))
        }

        @JvmStatic
        fun formatCurrentTime(format: String?): String? {
            val time = currentTimeMillis()
            return formatTime(time, format)
        }

        @JvmStatic
        fun isSameDay(millisec1: Long, millisec2: Long): Boolean {
            val cal1 =Calendar.getInstance()
            // Pinning both calendars to UTC+8 makes day boundaries independent of the device zone.
            cal1.timeZone = TimeZone.getTimeZone("GMT+08:00")
            cal1.timeInMillis = millisec1
            val cal2 =Calendar.getInstance()
            cal2.timeZone = TimeZone.getTimeZone("GMT+08:00")
            cal2.timeInMillis = millisec2
            return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] && cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
        }
    }
}
