/*
 * Keeps one shared session that the request, network, user-info and car-state code all read
 * through getInstance. Setters replace values in place and getters read them at call time, so
 * every later request sees a change.
 */
package com.didi.sdk.business.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The session: the backend host, its environment and the driver's ids. The host is a setting,
 * the system property {@code driver.api.host}, so that runs and tests point it at this machine.
 */
public final class SessionInfo {
    public static final String HOST_PROPERTY = "driver.api.host";
    private static final SessionInfo INSTANCE = new SessionInfo();

    private String host;
    /**
     * Only the exact string "release" makes CarStatusManager.isTest false.
     */
    private String environment = "release";
    /**
     * Ids start empty rather than null, so getBaseParams before login sends empty values, not the
     * text "null".
     */
    private String driverId = "";
    private String token = "";
    private String phone = "";
    private String omegaHost = "";

    private SessionInfo() {
    }

    public static SessionInfo getInstance() {
        return INSTANCE;
    }

    /** The backend's base URL, ending in '/'. */
    public String getHost() {
        // An explicit setHost value wins. Otherwise the property is read on every call, falling
        // back to the local default.
        String value = host != null ? host : System.getProperty(HOST_PROPERTY, "http://localhost:8080/");
        // A slash is added when it is missing, so a property value without one still gives a base
        // that RequestManager can append a bare path to.
        return value.endsWith("/") ? value : value + "/";
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOmegaHost() {
        return omegaHost;
    }

    public void setOmegaHost(String omegaHost) {
        this.omegaHost = omegaHost;
    }

    /** The params every request carries: the session's token and driver id. */
    public Map<String, Object> getBaseParams() {
        // Each call makes a new ordered map, so callers can add to it without touching the
        // session.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("token", token);
        params.put("driver_id", driverId);
        return params;
    }
}
