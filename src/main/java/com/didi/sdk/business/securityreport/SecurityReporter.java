/*
 * Exposes the security helper as an implementation of SecurityReportService. Each interface method
 * forwards its arguments unchanged to the matching SecurityReportHelper static call.
 * getEventReporter hands out a nested adapter that forwards flush, extra info and touch events the
 * same way.
 */
package com.didi.sdk.business.securityreport;

import android.view.MotionEvent;

import com.didi.sdk.business.api.SecurityInitConfig;
import com.didi.sdk.business.api.SecurityReportService;

/**
 * Declares SecurityReportService as the service this class provides to the SPI mechanism.
 */
@com.didichuxing.foundation.spi.annotation.ServiceProvider(value = SecurityReportService.class)
public class SecurityReporter implements SecurityReportService {
    static class EventTracker implements SecurityReportService.EventReporter {

        @Override
        public void flush() {
            SecurityReportHelper.flush();
        }

        /**
         * The parameter named eventId is passed on as the extra-info data string.
         */
        @Override
        public void reportExtraInfo(String eventId) {
            SecurityReportHelper.reportExtraInfo(eventId);
        }

        @Override
        public void reportTouchEvent(MotionEvent motionEvent) {
            SecurityReportHelper.reportTouchEvent(motionEvent);
        }
    }

    /**
     * Created once per reporter instance, so getEventReporter returns the same stateless adapter
     * on every call.
     */
    private final SecurityReportService.EventReporter reporter = new EventTracker();

    @Override
    public void init(SecurityInitConfig config) {
        // Reads the Application and the publish flag from config. A null config throws
        // NullPointerException here, before the helper's try block is reached.
        SecurityReportHelper.initSecurity(config.getApplication(), config.isPublish());
    }

    @Override
    public void reportGrabOrderJoin(String eventId) {
        SecurityReportHelper.reportGrabOrderJoin(eventId);
    }

    @Override
    public void reportGrabOrder(String eventId) {
        SecurityReportHelper.reportGrabOrder(eventId);
    }

    @Override
    public void reportRefuseOrder(String eventId) {
        SecurityReportHelper.reportRefuseOrder(eventId);
    }

    @Override
    public void reportSpeedOrder(String eventId) {
        SecurityReportHelper.reportSpeedOrder(eventId);
    }

    @Override
    public void reportStartCharge(String eventId) {
        SecurityReportHelper.reportStartCharge(eventId);
    }

    @Override
    public void reportStopCharge(String eventId) {
        SecurityReportHelper.reportStopCharge(eventId);
    }

    @Override
    public String getSecurityInfo(String pageId) {
        return SecurityReportHelper.getSecurityInfo(pageId);
    }

    @Override
    public SecurityReportService.EventReporter getEventReporter() {
        return reporter;
    }
}
