/*
 * Shows a minimal SimpleDialogFragment subclass in a fresh FragmentActivity and checks the window
 * attributes, dialog flags and key handling that its DialogConfig produced. show() sets the config
 * before the fragment is shown and idles the main looper, so the fragment transaction and the
 * dialog's start have run before anything is read. Two configs are compared: an explicit centre
 * one with a back listener, and one without a direction, which comes out at the bottom.
 * Screenshots of both are written through saveScreenshot.
 */
package com.didi.sdk.tools.widgets

import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.tools.widgets.saveScreenshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The simple dialog base applies its config (dim, direction with gravity and animation,
 * size, cancel rules, back listener) when shown, and drops its cached views with its view.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SimpleDialogFragmentTest {

    /**
     * A plain white TextView is enough content; the generated id gives getCachedView something to
     * look up.
     */
    class TextDialog : SimpleDialogFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: android.os.Bundle?): View =
            TextView(inflater.context).apply {
                id = View.generateViewId()
                text = "Simple dialog"
                setBackgroundColor(0xFFFFFFFF.toInt())
                setTextColor(0xFF222222.toInt())
                setPadding(40, 40, 40, 40)
            }
    }

    private fun show(config: SimpleDialogFragment.DialogConfig): Pair<FragmentActivity, TextDialog> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = TextDialog().apply { setConfig(config) }
        dialog.show(activity.supportFragmentManager, "simple")
        // Without idling, the commit and the dialog's window setup are still queued, and the
        // attributes read afterwards would be defaults.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog
    }

    @Test
    fun configTakesEffectWhenShownAndBackGoesToTheListener() {
        var backs = 0
        val (centreActivity, centre) = show(SimpleDialogFragment.DialogConfig.build {
            dialogDirection = SimpleDialogFragment.DialogConfig.DialogDirection.CENTER
            dimAmount = 0.6f
            width = 300
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isCancelable = false
            isCanceledOnTouchOutside = false
            backListener = { backs++; true }
        })
        val window = centre.dialog!!.window!!
        val attrs = window.attributes
        assertEquals(Gravity.CENTER, attrs.gravity)
        // The centre direction also picks the centre animation style.
        assertEquals(R.style.HHCommonCenterNoticeDialogAnimStyle, attrs.windowAnimations)
        assertEquals(0.6f, attrs.dimAmount, 0f)
        assertTrue(attrs.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
        assertEquals(300, attrs.width)
        // Both cancel settings reach the Dialog object itself, not only the fragment.
        assertFalse(shadowOf(centre.dialog).isCancelable)
        assertFalse(shadowOf(centre.dialog).isCancelableOnTouchOutside)
        saveScreenshot("simple_dialog_centre", centreActivity.window.decorView, window)

        // The back key reaches the listener on release only.
        val view = centre.view!!
        window.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(0, backs)
        window.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // The dialog stays showing after the released back key; the listener returned true and the
        // dialog is not cancelable.
        assertEquals(1, backs)
        assertTrue(centre.dialog!!.isShowing)

        // Cached lookups drop with the view.
        assertSame(view, centre.getCachedView(view.id))
        centre.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // After dismiss and an idle, the view is destroyed and the views cache is cleared.
        assertTrue(centre.views.isEmpty())

        // No direction is set here, so the default applies, which the gravity check below shows to
        // be bottom.
        val (bottomActivity, bottom) = show(SimpleDialogFragment.DialogConfig.build {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        })
        val bottomAttrs = bottom.dialog!!.window!!.attributes
        assertEquals(Gravity.BOTTOM, bottomAttrs.gravity)
        assertEquals(R.style.HHCommonBottomDialogAnimStyle, bottomAttrs.windowAnimations)
        // Cancelable stays true when the config leaves it untouched.
        assertTrue(shadowOf(bottom.dialog).isCancelable)
        // An id of NO_ID finds nothing in the cache.
        assertNull(bottom.getCachedView(View.NO_ID))
        saveScreenshot("simple_dialog_bottom", bottomActivity.window.decorView, bottom.dialog!!.window)
    }

    @Test
    fun defaultConfigSizesTheWindowToItsContent() {
        // With nothing set, the window wraps its content in both directions rather than filling
        // the screen.
        val attrs = show(SimpleDialogFragment.DialogConfig.build {}).second.dialog!!.window!!.attributes
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, attrs.width)
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, attrs.height)
    }
}
