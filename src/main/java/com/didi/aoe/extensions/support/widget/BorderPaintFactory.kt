/*
 * Builds a new black, 3-wide, stroke-only Paint on each call, so callers can change it freely.
 */
package com.didi.aoe.extensions.support.widget

import android.graphics.Color
import android.graphics.Paint

object BorderPaintFactory {
    fun createBorderPaint(): Paint {
        val paint = Paint()
        paint.color = Color.BLACK
        paint.strokeWidth = 3f
        paint.style = Paint.Style.STROKE
        return paint
    }
}
