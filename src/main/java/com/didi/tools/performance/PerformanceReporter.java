/*
 * Static entry points for launch, duration and page reports; each call is passed unchanged to the
 * matching LaunchRecorder method.
 */
package com.didi.tools.performance;

import com.didi.tools.performance.launch.LaunchRecorder;

import java.util.Map;

public class PerformanceReporter {

    /**
     * 启动上报
     *
     * @param data 数据集合
     */
    public static void reportLaunch(Map<String, Object> data) {
        LaunchRecorder.recordLaunch(data);
    }

    /**
     * Forwards a named duration to LaunchRecorder.recordDuration.
     */
    public static void reportDuration(String eventName, long duration) {
        LaunchRecorder.recordDuration(eventName, duration);
    }

    /**
     * 页面数据集合
     */
    public static void reportPage(Map<String, Object> data) {
        LaunchRecorder.recordPage(data);
    }


}
