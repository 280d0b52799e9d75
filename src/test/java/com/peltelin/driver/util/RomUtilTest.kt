/*
 * Checks ROM detection from system properties, the overlay-permission dialog and the notification
 * prompt that a cancelled weak dialog can lead to. Dialog buttons are clicked on the newest
 * dialog, and the main looper is then drained. After that, the test reads started activities,
 * tracked events and the list of shown dialogs.
 */
package com.peltelin.driver.util

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Looper
import android.provider.Settings
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/** RomUtil: the ROM from system properties, the overlay-permission prompt and the notification prompt. */
@RunWith(RobolectricTestRunner::class)
class RomUtilTest {
    /**
     * JUnit makes a new instance for every test, so each test gets its own resumed activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Clicks a button of the newest dialog, then runs the main looper so work posted by the click,
     * such as a started activity or a follow-up dialog, happens before the test reads it.
     */
    private fun press(which: Int) {
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun romFallsBackToTheManufacturerWhenNoRomPropertyIsSet() {
        // No ROM property is set under Robolectric, so the type falls back to the manufacturer in
        // upper case and the version to "unknown".
        assertEquals(Build.MANUFACTURER.uppercase(), RomUtil.getRomType())
        assertEquals("unknown", RomUtil.getRomVersion())
        assertTrue(RomUtil.isRomType(Build.MANUFACTURER.uppercase()))
    }

    @Test
    fun overlayPromptOpensTheSettingsPageAndCallsBackOnItsResult() {
        ShadowSettings.setCanDrawOverlays(true)
        assertTrue(RomUtil.canDrawOverlays(activity))
        Omega.clear()
        var results = 0
        RomUtil.showOverlayPermissionDialog(activity, "请开启悬浮窗", false) { results++ }
        // The dialog still shows even though overlays are allowed, and its title is the text
        // passed in.
        assertEquals("请开启悬浮窗", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        press(AlertDialog.BUTTON_POSITIVE)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.intent.action)
        // The positive button starts the overlay settings page for a result, with
        // REQUEST_OVERLAY_PERMISSION as the request code.
        assertEquals(RomUtil.REQUEST_OVERLAY_PERMISSION, started.requestCode)
        RomUtil.onActivityResult(activity, started.requestCode, Activity.RESULT_OK, null)
        // Passing that result to onActivityResult runs the callback once.
        assertEquals(1, results)
        // The show and the click are tracked in that order, and nothing else is tracked after the
        // clear.
        assertEquals(listOf("gulf_d_x_xuanfuchuangshouquan_tanchuang_sw", "gulf_d_x_xuanfuchuangshouquan_tanchuang_ck"),
            Omega.trackedEvents().map { it.name })
    }

    // The prompt shows when shouldShowDialog says it should.
    @Test
    fun notificationPromptShowsWhileNotificationsAreOffAtMostThreeTimes() {
        val notifications = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        notifications.setNotificationsEnabled(false)
        // Each round shows the dialog with true as the third argument and presses cancel.
        repeat(4) {
            RomUtil.showOverlayPermissionDialog(activity, "请开启悬浮窗", true, null)
            press(AlertDialog.BUTTON_NEGATIVE) // a weak prompt's cancel leads to the notification prompt
        }
        val prompts = ShadowDialog.getShownDialogs().filter { shadowOf(it as AlertDialog).title == "请允许Driver发送通知" }
        // Four cancels give only three notification prompts, so the prompt is capped at three
        // showings.
        assertEquals(3, prompts.size)
        (prompts.last() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button on the notification prompt opens the app's notification settings.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        notifications.setNotificationsEnabled(true)
        RomUtil.showOverlayPermissionDialog(activity, "请开启悬浮窗", true, null)
        press(AlertDialog.BUTTON_NEGATIVE)
        // With notifications on, a cancel no longer brings the prompt, so the count stays at
        // three.
        assertEquals(3, ShadowDialog.getShownDialogs().count { shadowOf(it as AlertDialog).title == "请允许Driver发送通知" })
    }
}
