// Stand-in for the analytics SDK's event: a name and its attributes.
package com.didichuxing.omega.sdk.common.record;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event {
    private final String name;
    private final Map<String, Object> attrs = new LinkedHashMap<>();

    public Event(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void putAttr(String key, Object value) {
        attrs.put(key, value);
    }

    public void putAllAttrs(Map<String, ?> values) {
        if (values != null) {
            attrs.putAll(values);
        }
    }

    /** Adds the type of the network the platform reports active (WIFI, MOBILE, ...), or "none". */
    @SuppressWarnings("deprecation")
    public void putNetType() {
        Application app = SwarmUtil.getApplication();
        ConnectivityManager manager = app != null ? app.getSystemService(ConnectivityManager.class) : null;
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        attrs.put("net_type", info != null && info.isConnected() ? info.getTypeName() : "none");
    }
}
