/*
 * Routes the non-waking one-shot and repeating requests to the waking versions, so every alarm
 * this scheduler sets wakes the device.
 */
package com.didi.sdk.tools.utils;

import android.app.PendingIntent;
import android.content.Context;

/**
 * alarm scheduler for xiaomi, huawei & K-TOUCH S2 devices
 */
final class LegacyAlarmScheduler extends AlarmScheduler {
    @Override
    public void setAlarm(Context context, long elapsedRealtimeMillis, PendingIntent operation) {
        super.setAlarmWakeup(context, elapsedRealtimeMillis, operation);
    }

    @Override
    public void setRepeating(Context context, long elapsedRealtimeMillis, long intervalMillis, PendingIntent operation) {
        // Delay and interval pass through unchanged; only the alarm type becomes
        // ELAPSED_REALTIME_WAKEUP.
        super.setRepeatingWakeup(context, elapsedRealtimeMillis, intervalMillis, operation);
    }
}
