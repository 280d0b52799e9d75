/*
 * Sends launch, page and timing measurements to OmegaSDK as tracked events. Launch and page data
 * go out as given under fixed names from PerformanceConstants, while recordDuration builds a fresh
 * map holding one duration under TOTAL_COST and uses the caller's event name.
 */
package com.didi.tools.performance.launch;

import com.didi.tools.performance.PerformanceConstants;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * 启动与页面性能数据的上报
 */
public final class LaunchRecorder {
    private LaunchRecorder() {
    }

    public static void recordLaunch(Map<String, Object> data) {
        OmegaSDK.trackEvent(PerformanceConstants.TECH_DAGGER_LAUNCH, data);
    }

    public static void recordDuration(String eventName, long duration) {
        Map<String, Object> data = new HashMap<>();
        data.put(PerformanceConstants.TOTAL_COST, duration);
        OmegaSDK.trackEvent(eventName, data);
    }

    public static void recordPage(Map<String, Object> data) {
        OmegaSDK.trackEvent(PerformanceConstants.TECH_DAGGER_PAGE, data);
    }
}
