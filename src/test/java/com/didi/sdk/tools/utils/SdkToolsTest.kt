/*
 * Exercises small helpers one at a time on inputs built inside each test, with no server or stored
 * state: time formatting, resource and ViewModel extensions, byte conversion, reflective instance
 * creation, quiet closing, double-click timing, accessibility silencing and the geo helpers. The
 * distance checks allow 5 m of slack.
 */
package com.didi.sdk.tools.utils

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.common.map.MapVendor
import com.didi.common.map.model.LatLng
import com.didi.sdk.business.api.DriverInfoManager
import com.didi.sdk.map.common.base.mapsupport.MapGeoUtils
import com.didi.sdk.store.util.InstanceFactory
import com.didi.sdk.store.util.LongBytes
import com.didi.sdk.tools.utils.accessibility.AccessibilityHelper
import com.didi.sdk.tools.utils.ktx.ExtFunctionUtil
import com.didi.sdk.walknavigationline.DistanceUtil
import com.didi.sdk.walknavigationline.model.DoubleGeo
import com.peltelin.driver.R
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.TimeZone

/** The SDK tools and the map distance helpers on input of their own. */
@RunWith(RobolectricTestRunner::class)
class SdkToolsTest {
    /**
     * The count lets the test see how many times the init block ran on the one shared instance.
     */
    class CounterModel : ViewModel() {
        var count = 0
    }

    @Test
    fun timeUtilFormatsAndReadsTheDeviceZone() {
        // 3,725,000 ms is 1 h 2 min 5 s; the expected "02:05" keeps minutes and seconds and drops
        // the hour.
        assertEquals("02:05", TimeUtil.getFormattedCountdown(3_725_000))
        assertEquals(TimeZone.getDefault().id, TimeUtil.getCurrentTimeZone())
        // A zero time with a null pattern yields an empty string rather than throwing.
        assertEquals("", TimeUtil.formatTime(0, null))
        // Two instants 3,600,000 ms (one hour) apart must fall on the same day in the default
        // zone.
        assertTrue(TimeUtil.isSameDay(1_704_162_300_000L, 1_704_162_300_000L + 3_600_000))
    }

    @Test
    fun extFunctionUtilReadsResourcesAndKeepsOneViewModelPerOwner() {
        val owner = object : ViewModelStoreOwner {
            private val store = ViewModelStore()
            override fun getViewModelStore() = store
        }
        with(ExtFunctionUtil()) {
            assertEquals("明天", R.string.hh_main_driver_sdk_tomorrow.getAsString())
            // The two arguments fill the month and day placeholders of the format string.
            assertEquals("1月2日", R.string.hh_main_driver_sdk_date_format.getAsString(1, 2))
            // The init block runs on each lookup, not only when the model is created, so the one
            // shared model ends at count 2 after both calls.
            val first = getViewModel<CounterModel>(owner) { count++ }
            val second = owner.getSelfViewModel<CounterModel> { count++ }
            assertSame(first, second)
            assertEquals(2, second.count)
        }
    }

    @Test
    fun storeUtilsAndSmallToolsWorkOnTheirInput() {
        // A negative value checks that the sign held in the high byte survives the round trip.
        assertEquals(-123_456_789_012L, LongBytes.toLong(LongBytes.toBytes(-123_456_789_012L)))
        // With no expected type, the named class resolves to its existing singleton rather than a
        // new object.
        assertSame(DriverInfoManager.getInstance(), InstanceFactory.createInstance(null, DriverInfoManager::class.java.name, null))
        // The class does not implement Runnable, so asking for that type gives null.
        assertNull(InstanceFactory.createInstance(null, DriverInfoManager::class.java.name, Runnable::class.java))
        assertNull(InstanceFactory.createInstance(null, "no.such.Type", null))
        val failing = java.io.Closeable { throw java.io.IOException("broken") }
        // The IOException from close is swallowed and the receiver itself is returned.
        assertSame(failing, failing.closeQuietly())
        // The first call only records the click time; the second, 5 ms later, counts as a fast
        // double click.
        DoubleClickUtil.isFastDoubleClick()
        Thread.sleep(5)
        assertTrue(DoubleClickUtil.isFastDoubleClick())
    }

    @Test
    fun accessibilityHelperSilencesTheConfiguredViews() {
        val view = View(RuntimeEnvironment.getApplication())
        AccessibilityHelper.configAccessibility(AccessibilityHelper.AccessibilityConfig.build { disabledViews = listOf(view) })
        // The configured view is taken out of the accessibility tree and refuses accessibility
        // clicks.
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, view.importantForAccessibility)
        assertFalse(view.performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK, null))
    }

    @Test
    fun geoHelpersMeasureDistancesAndComparePlaces() {
        val a = LatLng(0.0, 0.0)
        val b = LatLng(0.0, 1.0)
        // One degree of longitude on the equator is about 111,195 m; both overloads must agree
        // with that within 5 m.
        assertEquals(111_195.0, DistanceUtil.distanceBetween(a, b), 5.0)
        assertEquals(111_195.0, DistanceUtil.distanceBetween(DoubleGeo(0.0, 0.0), DoubleGeo(0.0, 1.0)), 5.0)
        // This helper is held to its own expected value, about 6 m below the other two, with the
        // same 5 m slack.
        assertEquals(111_189.0, MapGeoUtils.greatCircleDistance(0.0, 0.0, 1.0, 0.0), 5.0)
        // An offset of 0.000005° on each axis is under a metre, close enough for isNearby, yet
        // isSameLatLng below rejects an offset on one axis only.
        assertTrue(MapGeoUtils.isNearby(a, LatLng(0.000005, 0.000005)))
        assertFalse(MapGeoUtils.isSameLatLng(a, LatLng(0.000005, 0.0)))
        assertEquals("wgs84", MapGeoUtils.getCoordType(MapVendor.GOOGLE))
        assertEquals("gcj02", MapGeoUtils.getCoordType(MapVendor.DIDI))
        fun poi(lat: Double) = RpcPoi().apply { base_info = RpcPoiBaseInfo().apply { this.lat = lat; lng = 2.0 } }
        assertTrue(MapGeoUtils.isSamePoi(poi(1.0), poi(1.0)))
        assertFalse(MapGeoUtils.isSamePoi(poi(1.0), poi(1.5)))
        // A POI with no base info does not match one that has coordinates.
        assertFalse(MapGeoUtils.isSamePoi(poi(1.0), RpcPoi()))
    }
}
