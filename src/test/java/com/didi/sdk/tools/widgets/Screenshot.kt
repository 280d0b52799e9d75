/*
 * Draws an activity's view tree, then optionally a dialog window over it, into one ARGB bitmap for
 * the UI tests; the bitmap takes the screen view's width and height, so both views must already be
 * laid out.
 */
package com.didi.sdk.tools.widgets

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Saves target/<name>.png once laid out: the screen view, then the dialog window (if any) over its dim, placed
 * by the window's gravity as the window manager would.
 */
fun saveScreenshot(name: String, screen: View, dialog: Window? = null) {
    // Running pending main-looper work first lets queued layout passes finish, so the sizes read
    // below are not zero.
    shadowOf(Looper.getMainLooper()).idle()
    val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    screen.draw(canvas)
    if (dialog != null) {
        val attrs = dialog.attributes
        if (attrs.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
            // dimAmount 0.6 gives alpha 153 of 255, a black overlay over everything drawn so far.
            canvas.drawColor(Color.argb((attrs.dimAmount * 255).toInt(), 0, 0, 0))
        }
        val decor = dialog.decorView
        val vertical = attrs.gravity and Gravity.VERTICAL_GRAVITY_MASK
        // Any other vertical gravity, CENTER included, centres the window; horizontally it is
        // always centred.
        val y = when (vertical) {
            Gravity.BOTTOM -> screen.height - decor.height
            Gravity.TOP -> 0
            else -> (screen.height - decor.height) / 2
        }
        canvas.translate((screen.width - decor.width) / 2f, y.toFloat())
        decor.draw(canvas)
    }
    // mkdirs makes the output folder relative to the working directory and does nothing if it
    // already exists.
    File("target").mkdirs()
    File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
