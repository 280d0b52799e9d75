// Stand-in for the config-toggle SDK's experiment under the name its callers use; hands on to IExperiment.
package com.didichuxing.apollo.sdk;

public class eightythreexrrexeno {
    private final IExperiment experiment;

    eightythreexrrexeno(IExperiment experiment) {
        this.experiment = experiment;
    }

    public <T> T eightythreewqlplrqkm(String key, T defaultValue) {
        return experiment.getParam(key, defaultValue);
    }
}
