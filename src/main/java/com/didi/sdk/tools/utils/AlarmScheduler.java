/*
 * Schedules, replaces and cancels AlarmManager alarms keyed by a PendingIntent, with delays
 * measured from now on the elapsed-realtime clock. Every method does nothing when the context or
 * intent is null or no alarm service is returned. Each scheduling method cancels any alarm for the
 * same intent before it sets the new one. The wakeup variants use the waking clock type, while the
 * others let delivery wait for the device to wake. AlarmUtils creates the instances.
 */
package com.didi.sdk.tools.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import com.peltelin.driver.util.ServiceUtils;

/**
 * Alarm scheduler
 */
class AlarmScheduler {
    /**
     * Wakes the device once the delay has elapsed. Example: a delay of 5000 fires 5 s after the
     * call.
     */
    public void setAlarmWakeup(Context context, long elapsedRealtimeMillis, PendingIntent operation) {
        if (context == null || operation == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) ServiceUtils.getSystemService(context, Context.ALARM_SERVICE);
        if (alarmManager == null){
            return;
        }

        // Clears any pending alarm for an equal intent, so a second call resets the trigger
        // instead of keeping the earlier one.
        alarmManager.cancel(operation);

        // The delay is turned into an absolute trigger: with elapsedRealtime at 100000 and a delay
        // of 2000, the alarm is due at 102000.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + elapsedRealtimeMillis, operation);
    }

    public void setAlarm(Context context, long elapsedRealtimeMillis, PendingIntent operation) {
        if (context == null || operation == null) {
            return ;
        }

        AlarmManager alarmManager = (AlarmManager) ServiceUtils.getSystemService(context, Context.ALARM_SERVICE);
        if (alarmManager == null){
            return ;
        }

        alarmManager.cancel(operation);

        // Does not wake the device: if it sleeps, delivery waits for the next wake.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + elapsedRealtimeMillis, operation);
    }

    public void setRepeatingWakeup(Context context, long elapsedRealtimeMillis, long intervalMillis, PendingIntent operation) {
        if (context == null || operation == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) ServiceUtils.getSystemService(context, Context.ALARM_SERVICE);
        if (alarmManager == null){
            return;
        }

        alarmManager.cancel(operation);

        // The first delivery comes after the delay and the next ones follow every intervalMillis;
        // for example, a delay of 0 and an interval of 60000 fire now and then once a minute.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + elapsedRealtimeMillis, intervalMillis, operation);
    }

    public void setRepeating(Context context, long elapsedRealtimeMillis, long intervalMillis, PendingIntent operation) {
        if (context == null || operation == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) ServiceUtils.getSystemService(context, Context.ALARM_SERVICE);
        if (alarmManager == null){
            return;
        }

        alarmManager.cancel(operation);

        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + elapsedRealtimeMillis, intervalMillis, operation);
    }

    /**
     * Silently does nothing on a null context or intent, as the schedulers do.
     */
    public void cancelAlarm(Context context, PendingIntent operation) {
        if (context == null || operation == null) {
            return ;
        }
        AlarmManager alarmManager = (AlarmManager) ServiceUtils.getSystemService(context, Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return ;
        }

        alarmManager.cancel(operation);
    }
}
