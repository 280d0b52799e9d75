/*
 * Callback for traffic light events: a per-tick hook, a phase-change notice carrying light info,
 * and an enabled flag.
 */
package com.didi.hawiinav.light;

import com.didi.hawiinav.light.trafficlightmodel.TrafficLightInfo;

public interface TrafficLightListener {
    void onTick();

    void onPhaseChanged(int phase, TrafficLightInfo noAdapterTrafficLightInfo);

    boolean isEnabled();
}
