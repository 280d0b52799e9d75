// Stand-in for the config-toggle SDK's experiment: the params of a toggle.
package com.didichuxing.apollo.sdk;

import java.util.Map;

public class IExperiment {
    private final Map<String, Object> params;

    IExperiment(Map<String, Object> params) {
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        Object value = params.get(key);
        if (value == null || defaultValue != null && !defaultValue.getClass().isInstance(value)) {
            return defaultValue;
        }
        return (T) value;
    }
}
