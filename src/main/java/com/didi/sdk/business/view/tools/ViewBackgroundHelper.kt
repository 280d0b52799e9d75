/*
 * Sets a view's background either from a drawable resource or from a ShapeUtils style built at the
 * view's density.
 */
package com.didi.sdk.business.view.tools

import android.view.View
import androidx.annotation.DrawableRes
import com.didi.sdk.tools.utils.ShapeUtils

/**
 * Sets a view's background from a drawable resource or from a shape style.
 */
object ViewBackgroundHelper {

    /**
     * With useDrawableRes, or without a style, the background is the drawable resource; else it
     * is the style's shape.
     */
    @JvmStatic
    fun applyBackground(view: View, @DrawableRes drawableRes: Int, useDrawableRes: Boolean, style: ShapeUtils.ShapeStyle?) {
        if (useDrawableRes || style == null) {
            view.setBackgroundResource(drawableRes)
        } else {
            // The style's toDrawable receives the display density of the view's resources, so the
            // shape is made for this screen.
            view.background = style.toDrawable(view.resources.displayMetrics.density)
        }
    }
}
