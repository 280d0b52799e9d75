/*
 * Base for traffic light handlers that keeps an integer state and at most one listener, and
 * forwards phase changes to that listener.
 */
package com.didi.hawiinav.light;

import com.didi.hawiinav.light.trafficlightmodel.TrafficLightInfo;

abstract class AbstractTrafficLightHandler {

    private TrafficLightListener callback = null;
    protected int state = 0;

    /**
     * 状态为 1 (active) 或者 2 (running)
     */
    protected final boolean isActiveState() {
        return 1 == state || 2 == state;
    }

    public void setCallback(TrafficLightListener callback) {
        this.callback = callback;
    }

    /**
     * Does nothing while no callback is set, so events raised before setCallback are dropped, not
     * queued.
     */
    protected void dispatchEvent(int phase, TrafficLightInfo noAdapterTrafficLightInfo) {
        if (callback == null) {
            return;
        }
        callback.onPhaseChanged(phase, noAdapterTrafficLightInfo);
    }
}
