/*
 * getConfig wraps Apollo.getToggle(name) in a fresh ConfigItem on each call. Availability and
 * params are then asked of that toggle object when needed.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;

/**
 * Reads remote configuration items from the config-toggle SDK's one store.
 */
public final class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    public RemoteConfig.ConfigItem getConfig(String name) {
        return new RemoteConfig.ConfigItem(Apollo.getToggle(name));
    }
}
