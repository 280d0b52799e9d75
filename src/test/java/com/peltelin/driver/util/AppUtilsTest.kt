/*
 * Checks the toast, date and status-bar helpers through what Robolectric records. It reads the
 * latest toast and its layout views, the formatted day and time text, and the window's status-bar
 * colour and system UI flags. It also checks a placeholder's layout height. The time service
 * offset is a shared setting, so it is set back to 0 after use.
 */
package com.peltelin.driver.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import com.didi.sdk.business.api.BusinessApi
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The app's toast, date and status-bar helpers. */
@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun toastUtilShowsTheAppToastLayoutWithOrWithoutIcon() {
        ToastUtil.showSuccessLong(R.string.hh_main_driver_sdk_today)
        var toast = ShadowToast.getLatestToast()
        assertEquals(Toast.LENGTH_LONG, toast.duration)
        assertEquals("今天", toast.view!!.findViewById<TextView>(R.id.tv_msg).text.toString())
        assertNotNull(toast.view!!.findViewById<android.widget.ImageView>(R.id.iv_icon).drawable)
        // A success toast shows its icon root and an icon drawable; the plain toast below hides
        // that root with GONE.
        assertEquals(View.VISIBLE, toast.view!!.findViewById<View>(R.id.ll_icon_root).visibility)

        ToastUtil.showPlainShort("plain")
        toast = ShadowToast.getLatestToast()
        assertEquals("plain", toast.view!!.findViewById<TextView>(R.id.tv_msg).text.toString())
        assertEquals(View.GONE, toast.view!!.findViewById<View>(R.id.ll_icon_root).visibility)
        ToastUtil.showInfoShort("")
        // The empty info toast is not shown: the count is still the two toasts above.
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun dateUtilGivesDayWordsServerTimeAndDayArithmetic() {
        // The current moment is labelled with the same today word that the string resource used in
        // the toast test holds.
        assertTrue(DateUtil.formatDateAndTime(app, System.currentTimeMillis()).startsWith("今天"))
        val parts = DateUtil.formatDateAndTimeParts(app, 1_704_162_300_000L) // 2024-01-02 10:25 GMT+8
        assertEquals(listOf("1月2日", "10:25"), parts.toList())

        BusinessApi.getInstance().timeService.serverTimeOffset = 30
        val skew = DateUtil.serverTimeMillis() - System.currentTimeMillis()
        // An offset of 30 puts server time 30 × 1000 = 30,000 ms ahead of the device clock, so the
        // offset is in seconds; the ±1,000 ms window covers the time between the two clock reads.
        assertTrue(skew in 29_000..31_000)
        // Set back because the time service is shared through BusinessApi.getInstance().
        BusinessApi.getInstance().timeService.serverTimeOffset = 0

        val day = 86_400_000L
        // Timestamps exactly 3 × 86,400,000 ms apart give a difference of 3 days.
        assertEquals(3, DateUtil.dayDiff(1_704_162_300_000L, 1_704_162_300_000L + 3 * day))
        // A one-day gap with 2 as the last argument still counts as passed.
        assertTrue(DateUtil.isDaysPassed(1_704_162_300_000L, 1_704_162_300_000L + day, 2))
    }

    @Test
    fun statusBarUtilMakesTheBarTransparentAndSizesThePlaceholder() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        StatusBarUtil.setTranslucent(activity, false)
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
        val decor = activity.window.decorView
        // setTranslucent with false turns the light-status-bar flag on, which asks for dark icons
        // on the transparent bar.
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)

        StatusBarUtil.setLightIcons(activity, true)
        // setLightIcons(true) clears that flag again.
        assertEquals(0, decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        activity.finish() // the guard now leaves the finishing activity alone
        StatusBarUtil.setLightIcons(activity, false)
        assertEquals(0, decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

        val placeholder = View(activity).apply { layoutParams = FrameLayout.LayoutParams(10, 0) }
        StatusBarUtil.setStatusBarPlaceholder(placeholder)
        // The placeholder's height becomes the status-bar height, which is not zero under
        // Robolectric.
        assertNotEquals(0, placeholder.layoutParams.height)
        assertEquals(StatusBarUtil.getStatusBarHeight(app), placeholder.layoutParams.height)
    }
}
