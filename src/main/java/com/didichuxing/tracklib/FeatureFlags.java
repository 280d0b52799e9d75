package com.didichuxing.tracklib;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.tracklib.core.TrackerConstants.ConfigKeys;

/**
 * Utility class that centralises all feature-flag read operations.
 *
 * <p>Each method reads one Apollo key (or one value inside the
 * {@code tracks_config_limit_map} key) and falls back to a fixed default
 * when the key is missing or switched off.
 */
public class FeatureFlags {

    /**
     * No instances; every read goes through the static methods below.
     */
    private FeatureFlags() {}

    /**
     * Return {@code true} when the {@code tracks_open_exempt_distraction} switch is on.
     */
    public static boolean isDistractionExempt() {
        // A null result and a false allow() are treated alike, so the switch reads
        // as off unless the key is present and passes that check.
        IToggle cfg = Apollo.getToggle(ConfigKeys.KEY_OPEN_EXEMPT_DISTRACTION);
        return cfg != null && cfg.allow();
    }

    /**
     * Return {@code true} when the network cache is explicitly enabled.
     *
     * <p>Backed by the map key {@code enable_network_cache} inside the compound Apollo key
     * {@code tracks_config_limit_map}.  Defaults to {@code false} (disabled) when the
     * key is absent.
     */
    public static boolean isNetworkCacheEnabled() {
        IToggle map = Apollo.getToggle(ConfigKeys.KEY_CONFIG_LIMIT_MAP);
        if (map != null && map.allow()) {
            IExperiment cfg = map.getExperiment();
            if (cfg != null) {
                // Only the exact value 1 turns the cache on; 0, 2 or any other number leaves it
                // off, and a missing entry reads as the default 0.
                return cfg.getParam(ConfigKeys.KEY_ENABLE_NET_CACHE, 0) == 1;
            }
        }
        return false;
    }

    /**
     * Return {@code true} when SDK logging should be emitted.
     *
     * <p>Backed by the map key {@code enable_log} inside {@code tracks_config_limit_map}.
     * Defaults to {@code false} (disabled) when the key is absent.
     */
    public static boolean isLogEnabled() {
        IToggle map = Apollo.getToggle(ConfigKeys.KEY_CONFIG_LIMIT_MAP);
        if (map != null && map.allow()) {
            IExperiment cfg = map.getExperiment();
            if (cfg != null) {
                // Same rule as the network cache flag: only the value 1 turns logging on.
                return cfg.getParam(ConfigKeys.KEY_ENABLE_LOG, 0) == 1;
            }
        }
        return false;
    }

    /**
     * Return the heartbeat limit from {@code omega_limit_heart_beat} inside
     * {@code tracks_config_limit_map}.  Default: {@code 0.001f}.
     */
    public static float getHeartBeatLimit() {
        IToggle map = Apollo.getToggle(ConfigKeys.KEY_CONFIG_LIMIT_MAP);
        if (map != null && map.allow()) {
            IExperiment cfg = map.getExperiment();
            if (cfg != null) {
                // The default 0.001 is used here and in the final return; keep the two equal so a
                // missing map and a missing entry behave the same.
                return cfg.getParam(ConfigKeys.KEY_OMEGA_LIMIT_HEART_BEAT, 0.001F);
            }
        }
        return 0.001F;
    }

    /**
     * Return the limit for all non-heartbeat (common) events from {@code omega_limit_common}
     * inside {@code tracks_config_limit_map}.
     *
     * <p>Default: {@code 0.05f}.
     */
    public static float getCommonLimit() {
        IToggle map = Apollo.getToggle(ConfigKeys.KEY_CONFIG_LIMIT_MAP);
        if (map != null && map.allow()) {
            IExperiment cfg = map.getExperiment();
            if (cfg != null) {
                // The default 0.05 appears here and in the final return; change both together.
                return cfg.getParam(ConfigKeys.KEY_OMEGA_LIMIT_COMMON, 0.05F);
            }
        }
        return 0.05F;
    }
}
