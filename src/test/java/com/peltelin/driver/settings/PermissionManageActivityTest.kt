/*
 * Drives the permission management screen through its static start method and checks its rows,
 * status texts, click targets and tracked events. Each test opens the screen the way the app does:
 * it takes the intent that actionStart sends and builds the activity from it. Permission state
 * comes from Robolectric shadows: granted permissions, the overlay flag and the notification
 * switch. The event store is cleared before each test so its events can be read by index. Rows are
 * read in the layout's child order, which the tests expect to stay fixed.
 */
package com.peltelin.driver.settings

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.LinearLayout
import android.widget.TextView
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/** The permission management screen, opened through its own entry. */
@RunWith(RobolectricTestRunner::class)
class PermissionManageActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Omega.clear()
    }

    /** actionStart(null) starts the screen from the application context, as the start does. */
    private fun open(): ActivityController<PermissionManageActivity> {
        PermissionManageActivity.actionStart(null)
        // nextStartedActivity removes the intent from the queue, so later checks only see
        // activities started after this one.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PermissionManageActivity::class.java.name, intent.component!!.className)
        // setup runs create, start, postCreate, resume and visible, so the first status pass has
        // already run when open returns.
        return Robolectric.buildActivity(PermissionManageActivity::class.java, intent).setup()
    }

    private fun rows(activity: PermissionManageActivity) =
        activity.findViewById<LinearLayout>(R.id.permissionItemsLayout).let { layout ->
            (0 until layout.childCount).map { layout.getChildAt(it) }
        }

    private fun status(activity: PermissionManageActivity) =
        rows(activity).map { it.findViewById<TextView>(R.id.statusView).text.toString() }

    /**
     * Formats each status event as permission=status so that a whole pass can be compared as one
     * list.
     */
    private fun trackedStatus() = Omega.trackedEvents().filter { it.name == "kf_permission_manage_status_sw" }
        .map { "${it.attrs["permission"]}=${it.attrs["status"]}" }

    @Test
    fun opensWithTitleTipsAndOneRowPerPermissionInOrder() {
        val activity = open().get()

        assertEquals("Permission management", activity.findViewById<TextView>(R.id.titleBarTitle).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.tipsTv).text.contains("version 1.0"))
        val names = rows(activity).map { it.findViewById<TextView>(R.id.titleView).text.toString() }
        // Later tests pick rows by these positions: 3 is Camera, 4 is Floating window and 5 is
        // Notifications.
        assertEquals(listOf("Location", "Background location", "Microphone", "Camera", "Floating window", "Notifications"), names)
        assertEquals("Shows new orders over other apps",
            rows(activity)[4].findViewById<TextView>(R.id.descView).text.toString())

        activity.findViewById<android.view.View>(R.id.titleBarBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun showsEachStateAndRefreshesItOnEveryStart() {
        val controller = open()
        val activity = controller.get()
        // Under Robolectric nothing is granted and overlays are off, but notifications are
        // enabled, so only the last row reads Opened; status events are tracked one per row in row
        // order, so index 3 is Camera.
        assertEquals(listOf("Closed", "Closed", "Closed", "Closed", "Closed", "Opened"), status(activity))
        assertEquals("Camera=Closed", trackedStatus()[3])
        // Without the overlay permission the start asks for it.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        Omega.clear()
        // The shadows change camera, overlay and notification state, and the event list is cleared
        // before a stop and restart, so the next checks see only what the second start reads and
        // tracks.
        controller.pause().stop().restart().resume()

        assertEquals(listOf("Closed", "Closed", "Closed", "Opened", "Opened", "Closed"), status(activity))
        assertEquals(listOf("Location=Closed", "Background location=Closed", "Microphone=Closed", "Camera=Opened",
            "Floating window=Opened", "Notifications=Closed"), trackedStatus())
        // Overlays are now allowed, so the second start asks for no settings page; the earlier
        // request was already taken from the queue.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun tappingAStateOpensItsSettingsOrToastsAndIsTracked() {
        val activity = open().get()
        // Drops the overlay request made while opening, so each click's own intent is the next one
        // read.
        shadowOf(app).clearNextStartedActivities()
        val statusViews = rows(activity).map { it.findViewById<TextView>(R.id.statusView) }

        statusViews[4].performClick()
        val overlay = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.action)
        // The overlay page is opened for this app through a package: URI.
        assertEquals("package:com.peltelin.driver", overlay.dataString)

        statusViews[5].performClick()
        val notification = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notification.action)
        assertEquals("com.peltelin.driver", notification.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        statusViews[3].performClick()
        // The toast only appears once the main looper runs its queued work.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Camera", ShadowToast.getTextOfLatestToast())

        // No page answers the notification settings: the code's failure toast.
        shadowOf(app).checkActivities(true)
        statusViews[5].performClick()
        assertEquals("跳转失败，请前往设置开启通知开关", ShadowToast.getTextOfLatestToast())

        val deadline = System.currentTimeMillis() + 5000
        fun clicks() = Omega.trackedEvents().filter { it.name == "kf_permission_manage_status_ck" }
            .map { "${it.attrs["permission"]}=${it.attrs["status"]}" }.toSet()
        // Polls for up to five seconds until three distinct click events are present, instead of
        // asserting at once.
        while (clicks().size < 3 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        // Compared as a set, so neither the order nor the repeated notification click matters;
        // each event carries the state its row showed when clicked.
        assertEquals(setOf("Floating window=Closed", "Notifications=Opened", "Camera=Closed"), clicks())
    }
}
