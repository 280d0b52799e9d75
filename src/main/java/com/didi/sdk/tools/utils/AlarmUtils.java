/*
 * Static entry point for alarm scheduling that forwards every call to one AlarmScheduler, chosen
 * once by device maker and model. Each public method delegates straight to that shared instance,
 * so callers never build or hold a scheduler.
 */
package com.didi.sdk.tools.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.didichuxing.security.safecollector.DeviceInfo;

/**
 * Alarm scheduler util
 */
public final class AlarmUtils {

    /**
     * Cancels any alarm with the same pending intent, then sets a one-shot alarm.
     */
    public static void setAlarmWakeup(Context context, long elapsedRealtimeMillis, PendingIntent operation) {
        getScheduler().setAlarmWakeup(context, elapsedRealtimeMillis, operation);
    }

    public static void setAlarm(Context context, long elapsedRealtimeMillis, PendingIntent operation) {
        getScheduler().setAlarm(context, elapsedRealtimeMillis, operation);
    }

    public static void setRepeatingWakeup(Context context, long elapsedRealtimeMillis, long intervalMillis, PendingIntent operation) {
        getScheduler().setRepeatingWakeup(context, elapsedRealtimeMillis, intervalMillis, operation);
    }

    /**
     * Cancels any alarm with the same pending intent, then sets a repeating alarm.
     */
    public static void setRepeating(Context context, long elapsedRealtimeMillis, long intervalMillis, PendingIntent operation) {
        getScheduler().setRepeating(context, elapsedRealtimeMillis, intervalMillis, operation);
    }

    public static void cancelAlarm(Context context, PendingIntent operation) {
        getScheduler().cancelAlarm(context, operation);
    }

    private static volatile AlarmScheduler scheduler;

    /**
     * The class lock makes the null check and assignment atomic, so only one instance is built.
     * The device-based choice then stays fixed for the life of the process.
     */
    private static synchronized AlarmScheduler getScheduler() {
        if (scheduler == null) {
            // LegacyAlarmScheduler is used for Xiaomi-detected devices, the model "K-TOUCH S2" or
            // the manufacturer "HUAWEI", all compared without case.
            if (isXiaomiDevice() || "K-TOUCH S2".equalsIgnoreCase(DeviceInfo.getModel()) || "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
                scheduler = new LegacyAlarmScheduler();
            } else {
                scheduler = new AlarmScheduler();
            }
        }

        return scheduler;
    }

    static boolean isXiaomiDevice() {
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }

        // The prefix checks are case-sensitive: a model of "MIX 2" matches, but "Mi 9" matches
        // neither prefix and needs the manufacturer check to pass.
        return DeviceInfo.getModel().startsWith("MI") || DeviceInfo.getModel().startsWith("mi");
    }

    private AlarmUtils() {}
}
