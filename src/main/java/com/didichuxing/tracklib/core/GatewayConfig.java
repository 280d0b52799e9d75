package com.didichuxing.tracklib.core;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory configuration store for the backend gateway.
 *
 * <p>Call {@link #configure(ITrackerContext)} to populate the app credentials and
 * {@link #configure(IEnvContext)} to override the gateway URL and headers.
 *
 * <p>Credentials default to empty strings; the gateway URL defaults to
 * {@link #DEFAULT_GATEWAY_URL}.
 */
public class GatewayConfig {
    /** Default gateway URL. */
    public static final String DEFAULT_GATEWAY_URL = "https://safety.example:443/gateway?";

    /** KOP gateway URL. */
    public static final String KOP_GATEWAY_URL = "https://kop.example:443/kop_osim/gateway?";

    // App credentials — set from configure(ITrackerContext); null values are ignored.
    private static String appKey = "";
    /**
     * Starts as an empty string and the setter skips null, so the getter never returns null.
     */
    private static String appSecret = "";

    // The base URL for the gateway; replaced only by a non-empty URL.
    private static String gatewayUrl = DEFAULT_GATEWAY_URL;

    // Extra headers for KOP gateway requests; null until configured.
    private static Map<String, String> kopHeaders;

    public static String getGatewayUrl() {
        return gatewayUrl;
    }

    public static String getAppKey() {
        return appKey;
    }

    private static void setAppKey(final String appKey) {
        if (appKey != null) GatewayConfig.appKey = appKey;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    private static void setAppSecret(final String appSecret) {
        if (appSecret != null) GatewayConfig.appSecret = appSecret;
    }

    private static void setGatewayUrl(final String gatewayUrl) {
        // TextUtils.isEmpty treats null and "" alike; either one keeps the current URL.
        if (!TextUtils.isEmpty(gatewayUrl)) GatewayConfig.gatewayUrl = gatewayUrl;
    }

    /**
     * Return the headers that should be added to every KOP API request.
     *
     * @return a map of header-name to value pairs; may be {@code null} if not set
     */
    public static Map<String, String> getKopHeaders() {
        // Returns the stored map itself, not a copy.
        return kopHeaders;
    }

    private static void setKopHeaders(final Map<String, String> kopHeaders) {
        // Each call replaces the whole header set; nothing is merged with earlier headers. A null
        // map clears them; any other is copied.
        GatewayConfig.kopHeaders = kopHeaders == null ? null : new HashMap<>(kopHeaders);
    }

    /**
     * Populate gateway credentials from a host-supplied {@link ITrackerContext}.
     *
     * <p>The gateway URL is not part of {@link ITrackerContext}; call
     * {@link #configure(IEnvContext)} to override the default URL.
     *
     * @param trackerContext host context supplying {@code app_key}/{@code app_secret}
     */
    public static void configure(ITrackerContext trackerContext) {
        // A null context leaves both credentials at their current values.
        if (trackerContext == null) return;
        // Each setter skips null on its own, so a null key still lets a non-null secret be stored.
        setAppKey(trackerContext.getAppKey());
        setAppSecret(trackerContext.getAppSecret());
    }

    /**
     * Override the gateway URL and KOP headers from a host-supplied {@link IEnvContext}.
     *
     * <p>When a blank URL is returned by the host, the current URL is kept.
     *
     * @param envContext host environment context supplying the KOP gateway URL and headers
     */
    public static void configure(IEnvContext envContext) {
        // A null context leaves both the URL and the headers unchanged.
        if (envContext == null) return;
        setGatewayUrl(envContext.getUrlKop());
        setKopHeaders(envContext.getKopHeaders());
    }
}
