// Stand-in for the config-toggle SDK's toggle under the name its callers use; hands on to IToggle.
package com.didichuxing.apollo.sdk;

public class eightythreekaxnct {
    private final IToggle toggle;

    eightythreekaxnct(IToggle toggle) {
        this.toggle = toggle;
    }

    public boolean eightythreermitrxpo() {
        return toggle.allow();
    }

    public eightythreexrrexeno eightythreephmeettt() {
        return new eightythreexrrexeno(toggle.getExperiment());
    }
}
