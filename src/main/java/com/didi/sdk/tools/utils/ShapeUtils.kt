/*
 * Describes a two-colour gradient with rounded corners and a stroke as an immutable ShapeStyle,
 * built only through its Builder, and turns it into a GradientDrawable once a screen density is
 * known. Sizes stay in dp inside the style and are scaled in toDrawable, so one style serves any
 * screen.
 */
package com.didi.sdk.tools.utils

import android.graphics.drawable.GradientDrawable

/**
 * Shapes drawn in code.
 */
object ShapeUtils {

    /**
     * A rounded gradient with a stroke; the corner radius and the stroke width are in dp.
     */
    class ShapeStyle private constructor(
        val cornerRadius: Int,
        val strokeColor: Int,
        val strokeWidth: Int,
        val startColor: Int,
        val endColor: Int,
        val orientation: GradientDrawable.Orientation,
    ) {
        /** The drawable of this style at the given screen density. */
        fun toDrawable(density: Float): GradientDrawable =
            GradientDrawable(orientation, intArrayOf(startColor, endColor)).apply {
                // this@ShapeStyle is needed because, inside apply, cornerRadius names the
                // drawable's own property.
                cornerRadius = this@ShapeStyle.cornerRadius * density
                // The stroke width is cut to whole pixels while the corner radius keeps its
                // fraction. For example, 1 dp at density 2.75 gives a 2 px stroke.
                setStroke((strokeWidth * density).toInt(), strokeColor)
            }

        class Builder {
            /**
             * Every value starts at zero. Colour 0 is fully transparent, so unset colours draw
             * nothing, an unset stroke is invisible, and an unset radius leaves square corners.
             */
            private var cornerRadius = 0
            private var strokeColor = 0
            private var strokeWidth = 0
            private var startColor = 0
            private var endColor = 0
            private var orientation = GradientDrawable.Orientation.TOP_BOTTOM

            fun setCornerRadius(cornerRadius: Int) = apply { this.cornerRadius = cornerRadius }
            fun setStrokeColor(strokeColor: Int) = apply { this.strokeColor = strokeColor }
            fun setStrokeWidth(strokeWidth: Int) = apply { this.strokeWidth = strokeWidth }
            fun setStartColor(startColor: Int) = apply { this.startColor = startColor }
            fun setEndColor(endColor: Int) = apply { this.endColor = endColor }
            fun setOrientation(orientation: GradientDrawable.Orientation) = apply { this.orientation = orientation }
            fun build() = ShapeStyle(cornerRadius, strokeColor, strokeWidth, startColor, endColor, orientation)
        }
    }
}
