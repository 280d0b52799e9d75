/*
 * One shared instance keeps a single DRNConfig in a volatile field. A config set on any thread is
 * what getConfig returns next, and getConfig returns null until the first setConfig.
 */
package com.didi.sdk.business.api;

/**
 * Holds the React Native container's config.
 */
public final class DRNManager {
    private static final DRNManager INSTANCE = new DRNManager();
    private volatile DRNConfig config;

    private DRNManager() {
    }

    public static DRNManager getInstance() {
        return INSTANCE;
    }

    public DRNConfig getConfig() {
        return config;
    }

    public void setConfig(DRNConfig config) {
        this.config = config;
    }
}
