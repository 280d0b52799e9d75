/*
 * Wraps the Apollo config SDK's types: a ConfigItem holds one IToggle and a Params holds one
 * IExperiment, and both answer by asking the wrapped object on each call. RemoteConfigManager
 * creates the items, since the constructors are package-private.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * Remote configuration items, as the config-toggle SDK holds them: an item is available when its
 * toggle is on, and its params are the toggle's experiment params.
 */
public final class RemoteConfig {

    /**
     * Never instantiated; the class only groups the two nested types.
     */
    private RemoteConfig() {
    }

    public static final class ConfigItem {
        private final IToggle toggle;

        ConfigItem(IToggle toggle) {
            this.toggle = toggle;
        }

        public boolean isAvailable() {
            return toggle.allow();
        }

        public Params getParams() {
            // Builds a new Params around the toggle's experiment on each call.
            return new Params(toggle.getExperiment());
        }
    }

    public static final class Params {
        private final IExperiment experiment;

        Params(IExperiment experiment) {
            this.experiment = experiment;
        }

        /** The param's value, or the default when it is absent. */
        public <T> T get(String key, T defaultValue) {
            // The default's type fixes the return type, so get("n", 0) returns an Integer.
            return experiment.getParam(key, defaultValue);
        }
    }
}
