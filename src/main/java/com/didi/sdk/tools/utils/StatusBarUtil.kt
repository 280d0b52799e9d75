/*
 * Sets a window's status bar colour and icon shade in one call, reading the colour through the
 * window's own context.
 */
package com.didi.sdk.tools.utils

import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Status bar colour of a window.
 */
object StatusBarUtil {

    /**
     * Paints the window's status bar with the colour resource; lightIcons true gives white icons,
     * false dark ones. A null window is left alone.
     */
    @JvmStatic
    fun setStatusBarColor(window: Window?, @ColorRes colorRes: Int, lightIcons: Boolean) {
        window ?: return
        // The window paints the status bar colour only while it draws the system bar backgrounds
        // itself, so this flag is set before the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(window.context, colorRes)
        val flags = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility = if (lightIcons) {
            // Only the light-status-bar bit changes, and the decor view's other flags are kept.
            // That bit requests dark icons, so clearing it gives white ones.
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
