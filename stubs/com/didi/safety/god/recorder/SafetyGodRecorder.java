// Stand-in for the SafetyGod security recorder SDK: keeps what it is initialised with and its
// listeners, and lets a run make it ask for a URL, as the recorder would.
package com.didi.safety.god.recorder;

import android.content.Context;

import com.didi.safety.god.SafetyGodCallback;
import com.didi.safety.god.SafetyGodLocationProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SafetyGodRecorder {
    private static final List<SafetyGodCallback> CALLBACKS = new CopyOnWriteArrayList<>();
    private static SafetyGodLocationProvider locationProvider;
    private static String url;
    private static int style;

    private SafetyGodRecorder() {
    }

    public static void init(Context appContext, SafetyGodLocationProvider provider, String serviceUrl, int uiStyle) {
        locationProvider = provider;
        url = serviceUrl;
        style = uiStyle;
        CALLBACKS.clear();
    }

    public static void addCallback(SafetyGodCallback callback) {
        CALLBACKS.add(callback);
    }

    public static SafetyGodLocationProvider getLocationProvider() {
        return locationProvider;
    }

    public static String getUrl() {
        return url;
    }

    public static int getStyle() {
        return style;
    }

    /** The recorder asks the app to open a URL. */
    public static void requestUrl(String target) {
        for (SafetyGodCallback callback : CALLBACKS) {
            callback.onUrl(target);
        }
    }
}
