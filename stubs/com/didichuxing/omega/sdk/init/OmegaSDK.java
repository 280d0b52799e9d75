// Stand-in for the analytics SDK's entry: hands each event to the Omega stand-in, which keeps it.
package com.didichuxing.omega.sdk.init;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.Map;

public final class OmegaSDK {
    private OmegaSDK() {
    }

    public static void trackEvent(String name, Map<String, ?> params) {
        Event event = Omega.newEvent(name);
        event.putAllAttrs(params);
        Omega.trackEvent(event);
    }

    public static void trackEvent(String name, String label, Map<String, ?> params) {
        Event event = Omega.newEvent(name);
        event.putAttr("label", label);
        event.putAllAttrs(params);
        Omega.trackEvent(event);
    }
}
