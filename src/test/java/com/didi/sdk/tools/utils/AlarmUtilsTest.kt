/*
 * Schedules alarms through AlarmUtils and LegacyAlarmScheduler and reads them back from
 * Robolectric's AlarmManager shadow, matching each one by the action of its PendingIntent. Each
 * test gets a fresh application, so the scheduled list starts empty.
 */
package com.didi.sdk.tools.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** AlarmUtils with AlarmScheduler and LegacyAlarmScheduler: alarms show in the alarm manager with their type. */
@RunWith(RobolectricTestRunner::class)
class AlarmUtilsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    /**
     * Request code 0 is shared, so only the action tells the PendingIntents apart; a second op
     * with the same action matches the first, which lets cancelAlarm find the scheduled one.
     */
    private fun op(action: String) =
        PendingIntent.getBroadcast(app, 0, Intent(action), PendingIntent.FLAG_IMMUTABLE)

    // The wake-up variants use the waking type and the plain ones the non-waking one.
    @Test
    fun wakeupVariantsWakeAndPlainOnesDoNot() {
        AlarmUtils.setAlarmWakeup(app, 5000, op("a"))
        AlarmUtils.setAlarm(app, 5000, op("b"))
        AlarmUtils.setRepeatingWakeup(app, 1000, 60_000, op("c"))
        AlarmUtils.setRepeating(app, 1000, 60_000, op("d"))
        // associateBy keeps only the last alarm per key, so every call above uses its own action.
        val byAction = alarms.scheduledAlarms.associateBy { shadowOf(it.operation).savedIntent.action }
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, byAction.getValue("a").type)
        assertEquals(AlarmManager.ELAPSED_REALTIME, byAction.getValue("b").type)
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, byAction.getValue("c").type)
        assertEquals(60_000L, byAction.getValue("c").interval)
        assertEquals(AlarmManager.ELAPSED_REALTIME, byAction.getValue("d").type)

        // op("a") is rebuilt here rather than reusing the first object; the alarm manager matches
        // it by its intent.
        AlarmUtils.cancelAlarm(app, op("a"))
        assertNull(alarms.scheduledAlarms.firstOrNull { shadowOf(it.operation).savedIntent.action == "a" })
    }

    @Test
    fun legacySchedulerAlwaysWakes() {
        LegacyAlarmScheduler().setAlarm(app, 5000, op("e"))
        LegacyAlarmScheduler().setRepeating(app, 1000, 60_000, op("f"))
        alarms.scheduledAlarms.forEach { assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, it.type) }
        // Exactly two alarms remain, so neither call replaced the other despite sharing request
        // code 0.
        assertEquals(2, alarms.scheduledAlarms.size)
    }
}
