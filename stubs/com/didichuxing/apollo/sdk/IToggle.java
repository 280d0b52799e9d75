// Stand-in for the config-toggle SDK's toggle: on or off, with its experiment params.
package com.didichuxing.apollo.sdk;

import java.util.Map;

public class IToggle {
    private final String name;
    private final boolean allow;
    private final IExperiment experiment;

    IToggle(String name, boolean allow, Map<String, Object> params) {
        this.name = name;
        this.allow = allow;
        this.experiment = new IExperiment(params);
    }

    public String getName() {
        return name;
    }

    public boolean allow() {
        return allow;
    }

    public IExperiment getExperiment() {
        return experiment;
    }

    public boolean isEnabled() {
        return allow;
    }

    public boolean isAllowed() {
        return allow;
    }

    public IExperiment getParams() {
        return experiment;
    }

    public IExperiment experiment() {
        return experiment;
    }
}
