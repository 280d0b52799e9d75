/*
 * Contract for the security SDK bridge, marked with ServiceProviderInterface so an implementation
 * is found through the service loader. init takes a SecurityInitConfig. Each order and charge
 * report passes one event id. getSecurityInfo answers per page id. The EventReporter sends touch
 * and extra events and flushes them.
 */
package com.didi.sdk.business.api;

import android.view.MotionEvent;

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface;

/**
 * The security report service: starts the security SDK and reports order, charge and touch
 * events to it. Its provider is found through the service loader.
 */
@ServiceProviderInterface
public interface SecurityReportService {
    void init(SecurityInitConfig config);

    void reportGrabOrderJoin(String eventId);

    void reportGrabOrder(String eventId);

    void reportRefuseOrder(String eventId);

    void reportSpeedOrder(String eventId);

    void reportStartCharge(String eventId);

    void reportStopCharge(String eventId);

    String getSecurityInfo(String pageId);

    /**
     * Touch events and extra info go through this reporter instead of the service's own report
     * methods.
     */
    EventReporter getEventReporter();

    /** Reports touch and extra events, and flushes them. */
    interface EventReporter {
        void flush();

        void reportExtraInfo(String eventId);

        void reportTouchEvent(MotionEvent motionEvent);
    }
}
