/*
 * Keeps the config given to init and a snapshot of the params taken at the last refresh; both are
 * volatile so any thread reads the latest value. init stores the config and then refreshes at
 * once. A refresh before any init does nothing. Callers read the params snapshot through
 * getParams.
 */
package com.didi.sdk.business.api;

import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's config-toggle client: set up once with its config, fetched again on refresh with the
 * params its provider gives then. The toggles themselves are read from the
 * config-toggle SDK (ToggleCenter).
 */
public final class ApolloManager {
    private static final String TAG = "ApolloManager";
    private static final ApolloManager INSTANCE = new ApolloManager();
    private volatile ApolloConfig config;
    /**
     * Empty until the first refresh that runs with a config.
     */
    private volatile Map<String, Object> params = Collections.emptyMap();

    private ApolloManager() {
    }

    public static ApolloManager getInstance() {
        return INSTANCE;
    }

    public void init(ApolloConfig config) {
        this.config = config;
        refresh();
    }

    /** Fetches the namespace's toggles again, with the params the provider gives now. */
    public void refresh() {
        // Reads the volatile field once, so the whole refresh works on one config even if init
        // runs at the same time.
        ApolloConfig current = config;
        if (current == null) {
            return;
        }
        ApolloConfig.ParamsProvider provider = current.getParamsProvider();
        Map<String, Object> fetched = provider != null ? provider.getParams() : null;
        // Copies into an insertion-ordered map and wraps it read-only, so later changes by the
        // provider and writes by callers do not reach the snapshot. A null provider or a null
        // result gives an empty map.
        params = fetched != null ? Collections.unmodifiableMap(new LinkedHashMap<>(fetched)) : Collections.emptyMap();
        Log.i(TAG, "fetch " + current.getNamespace() + " from " + current.getBaseUrl() + " with " + params);
    }

    public ApolloConfig getConfig() {
        return config;
    }

    /** The params of the last fetch. */
    public Map<String, Object> getParams() {
        return params;
    }
}
