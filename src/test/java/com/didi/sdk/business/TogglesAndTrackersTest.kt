/*
 * Checks the toggle objects against the test toggle store and the trackers against the analytics
 * store. Toggle objects are read once at start. A later change to a toggle is written to that
 * object's SharedPreferences file, while the value returned in the current start stays the same.
 * Toggle parameters are mapped to booleans. The @Before clears both stores, so toggles and events
 * do not carry over between tests.
 */
package com.didi.sdk.business

import android.content.Context
import com.didi.sdk.business.core.broadorder.view.BroadOrderResultApollo
import com.didi.sdk.business.core.locationreport.LocationReportTrackUtil
import com.didi.sdk.business.core.msg.hhomega.HHMsgOmegaUtil
import com.didi.sdk.business.core.msg.msghandle.RegisterPushControlApollo
import com.didi.sdk.foundation.net.util.ParserErrorControlApollo
import com.didi.sdk.foundation.net.util.PrivacyParamsApollo
import com.didi.sdk.walknavigationline.WalkNavigationConstant
import com.didi.sdk.walknavigationline.WalkNavigationOmegaUtil
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The toggle objects read the one toggle store and keep the value for the next start; the trackers hand events to the analytics store. */
@RunWith(RobolectricTestRunner::class)
class TogglesAndTrackersTest {
    /**
     * Reads a boolean from the named preferences file, defaulting to false, so assertTrue shows
     * the value was written.
     */
    private fun stored(file: String, key: String) =
        RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, false)

    @Before
    fun reset() {
        Apollo.clear()
        Omega.clear()
    }

    @Test
    fun toggleObjectsStoreTheValueReadNowForTheNextStart() {
        // Each toggle object is touched before the toggles change; the stored values below show
        // that a change after this point still reaches its preferences file.
        val thisStart = BroadOrderResultApollo.allow()
        RegisterPushControlApollo.registerPushParamControl
        ParserErrorControlApollo.parserErrorControlEnabled()
        Apollo.setToggle("hhdriver_broadorder_result_notify_perf", true, null)
        Apollo.setToggle("hhdriver_register_push_switch", true, null)
        Apollo.setToggle("hhdriver_parser_error_control", true, null)
        assertTrue(stored("storage_name_hh_broadorder_result_notify_perf", "key_storage_hh_broadorder_result_notify_perf"))
        assertTrue(stored("register_push_switch", "REGISTER_PUSH_PARAM"))
        assertTrue(stored("parser_error_control", "PARSER_ERROR_CONTROL"))
        assertEquals(thisStart, BroadOrderResultApollo.allow()) // this start keeps the value it began with
        // allowTrack follows its own toggle at once: it is false until that toggle is set, then
        // true, unlike allow.
        assertFalse(BroadOrderResultApollo.allowTrack())
        Apollo.setToggle("hhdriver_broadorder_result_notify_perf_track", true, null)
        assertTrue(BroadOrderResultApollo.allowTrack())
    }

    @Test
    fun privacyParamsFollowTheToggleParams() {
        // A param of 1 gives true, 2 gives false, and the absent param_remove key gives false.
        Apollo.setToggle("kfdriver_privacy_remove_params", true, mapOf("allow_new_privacy" to 1, "allow_old_privacy_header_remove" to 2))
        assertTrue(PrivacyParamsApollo.allowNewPrivacy())
        assertFalse(PrivacyParamsApollo.allowOldPrivacyHeaderRemove())
        assertFalse(PrivacyParamsApollo.allowOldPrivacyParamRemove())
    }

    @Test
    fun trackersHandTheirEventsToTheAnalyticsStore() {
        // The count-down param is 2, and the counter is reset first. The first error therefore
        // tracks nothing and the second tracks one event.
        Apollo.setToggle("kfdriver_mixing_err_report", true, mapOf("loc_report_err_count_down" to 2))
        LocationReportTrackUtil.resetLocReportErrCount()
        LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY)
        assertTrue(Omega.trackedEvents().isEmpty())
        LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY)
        // A null second argument still gives an event, carrying only the page attribute.
        HHMsgOmegaUtil.trackMsgItem("home", null)
        // With a blank first argument, the event's attributes hold only the status.
        WalkNavigationOmegaUtil.trackWalkNavigationSW(" ", 5, WalkNavigationConstant.ON_TRIP_ENTRANCE)
        val events = Omega.trackedEvents()
        assertEquals(listOf("tech_loc_report_fail", "hh_msg_item_sw", "map_dropoff_walk_navigation_sw"), events.map { it.name })
        // ERR_TYPE_LOC_EMPTY is tracked with err_type 1.
        assertEquals(mapOf("err_type" to 1), events[0].attrs)
        assertEquals(mapOf("page" to "home"), events[1].attrs)
        assertEquals(mapOf("status" to 5), events[2].attrs)
    }
}
