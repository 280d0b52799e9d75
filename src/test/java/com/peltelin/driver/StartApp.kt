/*
 * Runs the real application start in a Robolectric sandbox and prints what it observes instead of
 * asserting. After checking that the application is DriverApp, it opens the activity that
 * PermissionManageActivity.actionStart requests, prints each permission row and saves a picture of
 * the screen. printInitHelpers then reads the state each startup helper left and pokes each one:
 * it logs in a driver, taps a view and sends screen-off, answers a reverse-geocode request from a
 * MockWebServer, opens a page through SafetyGodRecorder, and destroys an activity so the exit logs
 * appear. Output lines begin with START: or ROW, so they can be filtered from the test log.
 */
package com.peltelin.driver

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.safety.god.recorder.SafetyGodRecorder
import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.AppInfoManager
import com.didi.sdk.business.api.CityLocationManager
import com.didi.sdk.business.api.DRNManager
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.SessionInfo
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter
import com.didichuxing.omega.sdk.Omega
import com.garvilix.prism.monitor.Monitor
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.settings.PermissionManageActivity
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * The app's start under Robolectric, run by the README's start command (not picked up by surefire's
 * default includes): Robolectric creates DriverApp from the manifest; then this runner opens the
 * permission management screen, whose rows are printed and saved to target/start.png, and prints
 * what each init helper of DriverApp.onCreate set going, and shows each at work.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("START: application ${app.javaClass.name} (${app.packageName}) started")
        // Stops the run if the manifest names another application class, since every later step
        // relies on DriverApp's onCreate.
        check(app is DriverApp)

        PermissionManageActivity.actionStart(null)
        // Robolectric records started activities without launching them, so the intent is read
        // back here and the activity is built by hand.
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() runs create through resume and a layout pass, so the views exist and have sizes
        // for the rows and the screenshot.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        println("START: opened ${cls.simpleName}")
        val rows = activity.findViewById<LinearLayout>(R.id.permissionItemsLayout)
        for (i in 0 until rows.childCount) {
            val row = rows.getChildAt(i)
            // Each row must hold all three text views; otherwise findViewById returns null and the
            // print fails.
            fun text(id: Int) = row.findViewById<TextView>(id).text
            println("ROW ${i + 1}: ${text(R.id.titleView)} | ${text(R.id.descView)} | ${text(R.id.statusView)}")
        }

        val root = activity.window.decorView
        // The bitmap takes the size of the decor view, which follows the w360dp-h720dp qualifiers.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The target folder is not created here, so it must already exist.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START: screenshot saved to target/start.png")
        printInitHelpers(app)
    }


    /** What each init helper that DriverApp.onCreate ran has set going, and each at work. */
    private fun printInitHelpers(app: Application) {
        val apollo = ApolloManager.getInstance()
        println("START: ApolloInitHelper: namespace ${apollo.config.namespace}, params ${apollo.params}")
        // Setting the car level and registered city before login lets the second print show
        // whether they joined the Apollo params.
        DriverInfoService.getInstance().run { carLevel = "600"; registeredCity = "52"; login("d1", "token1") }
        println("START: ApolloInitHelper: after login, params ${apollo.params}")
        val events = DRNManager.getInstance().config.events
        println("START: DRNInitHelper: network ${events.network}, common params ${events.commonParamsProvider.params}")
        val monitor = Monitor.getInstance()
        println("START: PrismInitHelper: monitor started ${monitor.isStarted}")
        // The listener is added before the tap and screen-off below, so those events are printed
        // as they happen.
        monitor.addEventListener { println("START: PrismInitHelper: monitor event $it") }
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        val decor = activity.get().window.decorView
        // A down and an up at the same point, one millisecond apart, form a tap on the fresh
        // activity.
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40f, 80f, 0))
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 40f, 80f, 0))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // Idling delivers the broadcast and any posted work before the analytics events are read.
        shadowOf(Looper.getMainLooper()).idle()
        println("START: PrismInitHelper: analytics ${Omega.trackedEvents().filter { it.name == "prism_event" }.map { it.attrs }}")
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"errno":0,"city_id":52,"city_name":"Harbour","country":"CN"}"""))
            // Pointing the session host at the mock server makes the reverse-geocode request land
            // there, and the enqueued body answers it.
            SessionInfo.getInstance().setHost(server.url("/").toString())
            val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // The simulated GPS fix is what sets the location helper's request going.
            shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.5; longitude = 104.1 })
            shadowOf(Looper.getMainLooper()).idle()
            // takeRequest waits up to 5 s and gives null if nothing arrived, so a missing request
            // prints null instead of failing.
            println("START: LocationInitHelper: reverse geo ${server.takeRequest(5, TimeUnit.SECONDS)?.path}")
            val end = System.currentTimeMillis() + 5000
            // The reply may be handled asynchronously, so the loop keeps idling the main looper
            // until a positive city id appears or 5 s pass.
            while (CityLocationManager.getInstance().cityId <= 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
        // Read after the server is closed; a city id of zero or less means the reply never arrived
        // in time.
        CityLocationManager.getInstance().run { println("START: LocationInitHelper: city $cityId $cityName at $latitude,$longitude") }
        val safety = SafetyGodRecorder.getLocationProvider()
        println("START: SafetyGodInitHelper: url ${SafetyGodRecorder.getUrl()}, style ${SafetyGodRecorder.getStyle()}, at ${safety.latitude},${safety.longitude}")
        SafetyGodRecorder.requestUrl("https://security.service.example/page")
        // nextStartedActivity is null if requestUrl started nothing, and the print then shows
        // null.
        println("START: SafetyGodInitHelper: opened ${shadowOf(app).nextStartedActivity?.dataString}")
        // The cast fails if the upgrade helper installed a different app-info type.
        val upgrade = AppInfoManager.getInstance().appInfo as SimpleUpgradeConfigAdapter
        val dialog = upgrade.customLoadingDialogFactory?.create()
        println("START: UpgradeInitHelper: app info ${upgrade.javaClass.name}, host ${upgrade.host}, loading dialog ${dialog?.javaClass?.simpleName}")
        // Taking the tapped activity through to destroy lets the exit helpers log, and those lines
        // are picked up by the Logger and ProcessKillDetectTask tags.
        activity.pause().stop().destroy()
        ShadowLog.getLogs().filter { it.tag == "Logger" || it.tag == "ProcessKillDetectTask" }
            .forEach { println("START: Android14ExitAppUtil: ${it.msg}") }
    }
}
