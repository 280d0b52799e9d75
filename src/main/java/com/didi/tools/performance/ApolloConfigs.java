/*
 * Reads three speed-monitoring switches from the Apollo toggle "app_speed_monitor". Each method
 * fetches the toggle afresh, logs its result, and falls back to a default when the toggle is not
 * allowed. The two boolean readers treat only the exact parameter value "1" as enabled.
 */
package com.didi.tools.performance;

import com.didi.tools.performance.scheme.log.PerformanceLogger;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class ApolloConfigs {

    public static String getNetConfig() {
        IToggle apollo = Apollo.getToggle("app_speed_monitor", false);
        String netConfig = "";
        // When allow() is false, this returns "" without reading "page_config".
        if (apollo.allow()) {
            netConfig = apollo.getExperiment().getParam("page_config", "");
        }
        PerformanceLogger.getInstance().log("runtime-page ", "apollo netConfig  " + netConfig);
        return netConfig;
    }

    /**
     * Returns true only for "1". A missing parameter defaults to "0" and so, like any other value,
     * yields false.
     */
    public static boolean isPageSpeedEnable() {
        IToggle apollo = Apollo.getToggle("app_speed_monitor", false);
        boolean isPageSpeedEnable = false;
        if (apollo.allow()) {
            isPageSpeedEnable = apollo.getExperiment().getParam("is_page_speed_enable", "0").equals("1");
        }
        PerformanceLogger.getInstance().log("runtime-page ", "apollo isPageSpeedEnable  " + isPageSpeedEnable);
        return isPageSpeedEnable;
    }

    /**
     * Same rule as the page switch, applied to the launch parameter.
     */
    public static boolean isLaunchSpeedEnable() {
        IToggle apollo = Apollo.getToggle("app_speed_monitor", false);
        boolean isLaunchSpeedEnable = false;
        if (apollo.allow()) {
            isLaunchSpeedEnable = apollo.getExperiment().getParam("is_launch_speed_enable", "0").equals("1");
        }
        PerformanceLogger.getInstance().log("runtime-page ", "apollo isLaunchSpeedEnable  " + isLaunchSpeedEnable);
        return isLaunchSpeedEnable;
    }
}
