/*
 * Calls SFCGuideDialog.show with only a listener and checks under Robolectric that the dialog is
 * added as a fragment to the activity just built and fills the window. It also checks that back
 * and outside touches leave it open, and that the known button calls the listener while the dialog
 * is still showing and then dismisses it. Looper idles let the fragment transaction and the
 * dismissal run before each check. The screenshot captures the dialog window over the activity's
 * decor view.
 */
package com.didi.sdk.business.core.home.component.widgets.sfcguide

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.home.R
import com.didi.sdk.tools.widgets.saveScreenshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * SFCGuideDialog.show puts the full-screen guide on the top activity; back and outside
 * touches do not close it; the known button tells the listener, then dismisses.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SFCGuideDialogTest {

    @Test
    fun showsOnTopActivityAndKnownButtonClosesIt() {
        // The activity is built and set up before show, so it is the top activity that show finds.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        SFCGuideDialog.show(object : SFCGuideDialog.OnOperateListener {
            override fun onClickIKnown() {
                // Recording isShowing inside the callback shows that the listener runs before the
                // dialog is dismissed.
                events += "known, showing=" + ShadowDialog.getLatestDialog().isShowing
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(activity.supportFragmentManager.findFragmentByTag(SFCGuideDialog::class.java.simpleName) is SFCGuideDialog)
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the window fills the screen in both
        // directions.
        assertEquals(-1, dialog.window!!.attributes.width)
        assertEquals(-1, dialog.window!!.attributes.height)
        // The frame already sits below the status bar, so it keeps its place on the screen.
        val frame = dialog.findViewById<View>(R.id.frame)
        assertEquals(0, (frame.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        saveScreenshot("sfc_guide_dialog", activity.window.decorView, dialog.window)

        // After a back press the dialog is still showing; outside touches are covered by the
        // cancel-on-touch-outside flag being off.
        dialog.onBackPressed()
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
        assertTrue(dialog.isShowing)

        dialog.findViewById<android.view.View>(R.id.known_button).performClick()
        // The dismissal is done only after this idle, so the check of isShowing comes after it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("known, showing=true"), events)
        assertFalse(dialog.isShowing)
    }
}
