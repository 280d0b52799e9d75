// Stand-in for the analytics SDK: keeps every event it is given (name and params) and logs it,
// so that a run can see what the app tracked.
package com.didichuxing.omega.sdk;

import android.util.Log;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Omega {
    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private Omega() {
    }

    public static Event newEvent(String name) {
        return new Event(name);
    }

    public static void trackEvent(Event event) {
        EVENTS.add(event);
        Log.i("Omega", event.getName() + " " + event.getAttrs());
    }

    /** The events tracked so far, oldest first. */
    public static List<Event> trackedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static void clear() {
        EVENTS.clear();
    }
}
