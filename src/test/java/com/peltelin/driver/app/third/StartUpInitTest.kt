/*
 * Checks, one helper at a time, what start-up leaves in the shared SDK singletons. Toggle params
 * are refreshed on login and logout, and DRN params are read live. Touch and screen events reach
 * Monitor listeners and the event tracker. A device fix becomes a city through a reverse-geocode
 * request, and a URL is opened as a VIEW intent. The test also covers the upgrade config's
 * fallback dialog factory and the process-kill rule. These singletons outlive each test's
 * Application, so several tests reset them before acting.
 */
package com.peltelin.driver.app.third

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.didi.safety.god.recorder.SafetyGodRecorder
import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.AppInfoManager
import com.didi.sdk.business.api.CityLocationManager
import com.didi.sdk.business.api.DRNManager
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.SessionInfo
import com.didi.sdk.business.api.ToggleCenter
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter
import com.didi.sdk.tools.widgets.loading.LoadingDialog
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import com.garvilix.prism.monitor.Monitor
import com.garvilix.prism.monitor.event.ScreenObserver
import com.garvilix.prism.monitor.model.EventData
import com.garvilix.prism.tool.Prism
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Start-up initialisation: what each init helper does, as DriverApp.onCreate sets it going. */
@RunWith(RobolectricTestRunner::class)
class StartUpInitTest {
    /**
     * The Application Robolectric built for this test, used as the context and for its package
     * name.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun apolloLoginChangeRefreshesTheToggleParams() {
        val driver = DriverInfoService.getInstance()
        driver.carLevel = "600"
        driver.registeredCity = "52"
        driver.pid = "p1"
        // Login triggers the refresh, so the params must carry the values set just before it.
        driver.login("d1", "t1")
        val params = ApolloManager.getInstance().params
        assertEquals("gulf_driver", ApolloManager.getInstance().config.namespace)
        assertEquals(listOf("600", "52", "p1", app.packageName),
            listOf(params["car_level"], params["registered_city"], params["pid"], params["package_name"]))
        // Changed before logout, so the 600 to 900 change in the params shows that logout
        // refreshes them again.
        driver.carLevel = "900"
        driver.logout()
        assertEquals("900", ApolloManager.getInstance().params["car_level"])
        // An unknown toggle name is expected to come back disallowed.
        assertFalse(ToggleCenter.getInstance().getToggle("any_toggle").isAllowed)
    }

    @Test
    fun drnParamsProvidersGiveTheCurrentValues() {
        val events = DRNManager.getInstance().config.events
        assertEquals(SessionInfo.getInstance().environment, events.network.environment)
        // The provider reads the token at each access rather than keeping a snapshot: the same
        // object gives t1 and then t2.
        SessionInfo.getInstance().token = "t1"
        assertEquals("t1", events.commonParamsProvider.params["token"])
        SessionInfo.getInstance().token = "t2"
        assertEquals("t2", events.commonParamsProvider.params["token"])
        // The empty provider gives no params at all.
        assertTrue(events.emptyParamsProvider.params.isEmpty())
    }

    @Test
    fun touchAndScreenReachPrismMonitorListeners() {
        val monitor = Monitor.getInstance()
        // Monitor keeps the process's first Application; each Robolectric test makes a new one.
        monitor.application = app
        // Detach and then attach makes Monitor hook the windows again under the Application just
        // set.
        monitor.detachWindows()
        monitor.attachWindows()
        val events = mutableListOf<EventData>()
        val listener = Monitor.EventListener { events.add(it) }
        monitor.addEventListener(listener)
        // Drops earlier tracked events, so the check below sees only this test's.
        Omega.clear()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val decor = activity.window.decorView
        // A down and an up at the same point, 1 ms apart, form one touch; the list expects a
        // single TYPE_TOUCH for the pair.
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 6f, 0))
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 5f, 6f, 0))
        // The screen-off broadcast is delivered by calling the receiver directly.
        ScreenObserver().onReceive(app, Intent(Intent.ACTION_SCREEN_OFF))
        // Removed before the asserts, so nothing later can add to the list.
        monitor.removeEventListener(listener)
        assertEquals(listOf(EventData.TYPE_TOUCH, EventData.TYPE_SCREEN_OFF), events.map { it.eventType })
        // The touch carries the activity's class name as its page.
        assertEquals(Activity::class.java.name, events[0].page)
        assertTrue(Omega.trackedEvents().any { it.name == Prism.EVENT_NAME })
    }

    @Test
    fun deviceLocationGivesACity() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"errno":0,"city_id":52,"city_name":"Harbour","country":"CN"}"""))
            // Clears any city left by an earlier test, so the city checked below must come from
            // this server reply.
            LocationService.getInstance().setCity(-1, "")
            SessionInfo.getInstance().setHost(server.url("/").toString())
            val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // A simulated GPS fix on the shadow LocationManager reaches the location listeners.
            // Idling the main looper delivers it, so the reverse-geocode request is sent.
            shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 30.5
                longitude = 104.1
            })
            shadowOf(Looper.getMainLooper()).idle()
            val request = server.takeRequest(5, TimeUnit.SECONDS)!!
            assertEquals("/dGeoReverse/index", request.path)
            // The fix's latitude is sent in the form body.
            assertTrue(request.body.readUtf8().contains("lat=30.5"))
            // The reply is handled asynchronously, so this waits up to 5 s for city 52 from the
            // canned JSON.
            idleUntil { CityLocationManager.getInstance().cityId == 52 }
            assertEquals("Harbour", CityLocationManager.getInstance().cityName)
            assertEquals("CN", LocationService.getInstance().country)
            // The coordinates come from the fix, not from the reply. A delta of 0 works because
            // 30.5 is exact in a double.
            assertEquals(30.5, CityLocationManager.getInstance().latitude, 0.0)
        }
    }

    @Test
    fun safetyGodUrlOpensThroughTheRouter() {
        assertEquals(1, SafetyGodRecorder.getStyle())
        SafetyGodRecorder.requestUrl("https://safety.example/page")
        // The URL is expected to open as an ACTION_VIEW activity start, read back from the shadow
        // application.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://safety.example/page", intent.dataString)
    }

    @Test
    fun upgradeConfigHoldsTheFallbackWhenTheFactoryGivesNone() {
        val config = AppInfoManager.getInstance().appInfo as SimpleUpgradeConfigAdapter
        assertEquals(UpgradeInitHelper.API_HOST, config.host)
        // The activity stack is process-wide: earlier tests' activities are still on it.
        while (true) ActivityStack.getInstance().topActivity()?.finish() ?: break
        // With the stack emptied the factory gives null, and after an activity is set up it gives
        // a LoadingDialog. So the factory looks at the current activity on each call.
        assertNull(config.customLoadingDialogFactory!!.create())
        Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(config.customLoadingDialogFactory!!.create() is LoadingDialog)
    }

    @Test
    fun exitRuleKeepsTheProcessAliveWhileTheToggleIsOff() {
        // Clearing the toggles leaves the kill-detect toggle off, which is the first log line
        // expected.
        Apollo.clear()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // SystemClock.sleep advances Robolectric's fake clock by 5 s rather than blocking the
        // thread.
        SystemClock.sleep(5000)
        // Creating and destroying an activity runs the exit rule. Both lines must appear, in this
        // order, under the ProcessKillDetectTask tag.
        Robolectric.buildActivity(Activity::class.java).setup().destroy()
        val logs = ShadowLog.getLogsForTag("ProcessKillDetectTask").map { it.msg }
        assertEquals(listOf("toggle disallow", "cancel for illegal killProcessMinTime (-1)"), logs)
    }

    /**
     * Checks done every 10 ms, idling the main looper each round, for up to 5 s of wall time.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Checked once more so that a timeout fails the test instead of returning quietly.
        assertTrue(done())
    }
}
