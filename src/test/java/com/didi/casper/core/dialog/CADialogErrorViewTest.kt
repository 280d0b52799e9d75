/*
 * A Robolectric test that drives CADialogErrorView through its error and loading states inside a
 * real activity. Each time it checks that exactly one of the two child views is visible and saves
 * a screenshot of that state. It then checks that one click on the close view reaches the listener
 * exactly once.
 */
package com.didi.casper.core.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.didi.casper.core.R
import com.didi.sdk.tools.widgets.saveScreenshot
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The Casper error view switches between loading and error, and its close view takes a
 * click listener.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CADialogErrorViewTest {

    @Test
    fun switchesStatesAndCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = CADialogErrorView(activity)
        // Full width and a fixed 400 px height give the view a definite size for layout and for
        // the screenshots.
        activity.setContentView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400))
        val error = view.findViewById<View>(R.id.error_view)
        val loading = view.findViewById<View>(R.id.loading_view)

        view.showErrView()
        assertEquals(View.VISIBLE, error.visibility)
        // The hidden view is INVISIBLE, not GONE, so it keeps its layout space.
        assertEquals(View.INVISIBLE, loading.visibility)
        saveScreenshot("casper_error_view_error", activity.window.decorView)

        view.showLoading()
        assertEquals(View.INVISIBLE, error.visibility)
        assertEquals(View.VISIBLE, loading.visibility)
        saveScreenshot("casper_error_view_loading", activity.window.decorView)

        var closed = 0
        view.setCloseDialogViewClickListener { closed++ }
        view.findViewById<View>(R.id.close_dialog_view).performClick()
        assertEquals(1, closed)
    }
}
