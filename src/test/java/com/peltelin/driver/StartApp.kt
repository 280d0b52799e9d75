package com.peltelin.driver

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.LinearLayout
import android.widget.TextView
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.settings.PermissionManageActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric, run by the README's start command (not picked up by surefire's
 * default includes): Robolectric creates DriverApp from the manifest, and the app opens its
 * permission management screen, whose rows are printed and saved to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("START: application ${app.javaClass.name} (${app.packageName}) started")
        check(app is DriverApp)

        PermissionManageActivity.actionStart(null)
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        println("START: opened ${cls.simpleName}")
        val rows = activity.findViewById<LinearLayout>(R.id.permissionItemsLayout)
        for (i in 0 until rows.childCount) {
            val row = rows.getChildAt(i)
            fun text(id: Int) = row.findViewById<TextView>(id).text
            println("ROW ${i + 1}: ${text(R.id.titleView)} | ${text(R.id.descView)} | ${text(R.id.statusView)}")
        }

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START: screenshot saved to target/start.png")
    }
}
