/*
 * Loads SecurityReportService through the service loader, expects a SecurityReporter, initialises
 * it with the application and a true flag, and checks what reaches SecurityWrapper. That covers
 * the COM mode, the parameters callback, the events for a grab order, a stop charge and a touch,
 * and the security info string. Driver id and token are set on the SessionInfo instance before
 * init because the callback reports them as uid and ticket. They are set back at the end so they
 * do not carry into other tests.
 */
package com.didi.sdk.business.securityreport

import android.view.MotionEvent
import com.didi.sdk.business.api.SecurityInitConfig
import com.didi.sdk.business.api.SecurityReportService
import com.didi.sdk.business.api.SessionInfo
import com.didi.security.wireless.adapter.SecurityWrapper
import com.didichuxing.foundation.spi.ServiceLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** SecurityReporter, found through the service loader, starts the security SDK and reports to it. */
@RunWith(RobolectricTestRunner::class)
class SecurityReporterTest {
    @Test
    fun reporterStartsTheSdkWithItsParamsCallbackAndReportsOrderChargeAndTouchEvents() {
        val service = ServiceLoader.load(SecurityReportService::class.java).get()
        assertTrue(service is SecurityReporter)
        SessionInfo.getInstance().driverId = "42"
        SessionInfo.getInstance().token = "t-1"
        service.init(SecurityInitConfig(RuntimeEnvironment.getApplication(), true))
        assertEquals(SecurityWrapper.uMode.COM, SecurityWrapper.getMode())
        assertEquals("42", SecurityWrapper.getParamsCallback().uid)
        assertEquals("t-1", SecurityWrapper.getParamsCallback().ticket)

        service.reportGrabOrder("o1")
        service.reportStopCharge("c1")
        // MotionEvent.obtain takes downTime 0, eventTime 0, ACTION_DOWN, x 1, y 1 and metaState 0.
        service.eventReporter.reportTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // flush comes before the check so any touch event still held by the reporter has been
        // sent.
        service.eventReporter.flush()
        // takeLast(3) ignores anything sent earlier; the order matches the order of the calls
        // above.
        assertEquals(listOf("event_grab_order:o1", "event_stop_charge:c1", "touch:ACTION_DOWN"), SecurityWrapper.sentEvents().takeLast(3))
        assertTrue(service.getSecurityInfo("home")!!.contains("uid=42"))
        SessionInfo.getInstance().driverId = ""
        SessionInfo.getInstance().token = ""
    }
}
