package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect

/**
 * Util of screen size
 */
class ScreenUtil private constructor() {

    companion object {

        private var sStatusBarHeight = 0

        /**
         * Get the height of the status bar, cached after the first successful lookup.
         *
         * @return the height of the status bar.
         */
        @JvmStatic
        fun getStatusBarHeight(): Int {
            // Zero means the height has not been looked up yet. If the lookup finds nothing, the
            // value stays zero and is retried on every call.
            if (sStatusBarHeight != 0) {
                return sStatusBarHeight
            }
            val identifier =
                Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) {
                sStatusBarHeight =
                    Resources.getSystem().getDimensionPixelSize(identifier)
            }
            return sStatusBarHeight
        }

        @JvmStatic
        fun getStatusBarHeight(activity: Activity): Int {
            val rect = Rect()
            // This depends on the current window's visible frame, unlike the cached
            // system-resource lookup, so it is never cached.
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)
            return rect.top
        }

        /**
         * Get the width of the screen.
         *
         * @return the width of the screen.
         */
        fun getWindowWidth(): Int {
            // This uses system resources rather than an app context, so it can differ from the
            // context overloads.
            val dm = Resources.getSystem().displayMetrics
            return dm?.widthPixels ?: 0
        }

        /**
         * 获得实际可用宽度
         */
        fun getWindowWidth(context: Context): Int {
            return context.resources.displayMetrics.widthPixels
        }

        /**
         * Get the height of the screen.
         *
         * @return the height of the screen.
         */
        fun getWindowHeight(): Int = Resources.getSystem().displayMetrics?.heightPixels ?: 0
        /**
         * 获得实际可用高度
         */
        fun getWindowHeight(context: Context): Int {
            return context.resources.displayMetrics.heightPixels
        }

        // Float scaled density, or Int 1 when no display metrics are available
        fun getScreenDensity(): Any {
            val dm = Resources.getSystem().displayMetrics
            return dm?.scaledDensity ?: 1
        }

        fun getScreenDensity(context: Context): Float {
            val dm = Resources.getSystem().displayMetrics
            return dm.scaledDensity
        }
    }
}
