/*
 * Mutable carrier for one event, created where it happens and handed to Monitor.
 */
package com.garvilix.prism.monitor.model;

/**
 * One monitored event: its type code and, for a touch, where it was and on which page.
 */
public class EventData {
    /** The monitor's own event types, outside the codes 0 to 14 of MonitorConstants.EventTypes. */
    public static final int TYPE_TOUCH = 100;
    public static final int TYPE_SCREEN_ON = 101;
    public static final int TYPE_SCREEN_OFF = 102;

    public final int eventType;
    /**
     * Wall-clock milliseconds at construction, so it marks when the object was made, not when the
     * input occurred.
     */
    public final long time;
    /**
     * Stay 0 unless set; only touches fill them.
     */
    public float x;
    public float y;
    public String page;

    public EventData(int eventType) {
        this.eventType = eventType;
        this.time = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        // Page and position print only when page is set, so a screen event shows just its type,
        // e.g. EventData{type=101}.
        return "EventData{type=" + eventType + (page != null ? ", page=" + page + ", x=" + x + ", y=" + y : "") + "}";
    }
}
