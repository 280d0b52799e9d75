package com.didi.tools.performance;

import com.didi.tools.performance.scheme.log.PerformanceLogger;
import com.didichuxing.apollo.sdk.eightythreekaxnct;

/**
 * Reads the "app_speed_monitor" toggle; each call fetches it again and logs the result.
 */
public class ApolloConfigs {

    public static String getNetConfig() {
        eightythreekaxnct apollo = com.didichuxing.apollo.sdk.eightythreewqlplrqkm_2.eightythreewqlplrqkm("app_speed_monitor", false);
        String netConfig = "";
        // When eightythreermitrxpo() is false, this returns "" without reading "page_config".
        if (apollo.eightythreermitrxpo()) {
            netConfig = apollo.eightythreephmeettt().eightythreewqlplrqkm("page_config", "");
        }
        PerformanceLogger.getInstance().log("runtime-page ", "apollo netConfig  " + netConfig);
        return netConfig;
    }

    public static boolean isPageSpeedEnable() {
        eightythreekaxnct apollo = com.didichuxing.apollo.sdk.eightythreewqlplrqkm_2.eightythreewqlplrqkm("app_speed_monitor", false);
        boolean isPageSpeedEnable = false;
        if (apollo.eightythreermitrxpo()) {
            // Only the exact string "1" enables it; the default "0" or any other value gives
            // false.
            isPageSpeedEnable = apollo.eightythreephmeettt().eightythreewqlplrqkm("is_page_speed_enable", "0").equals("1");
        }
        PerformanceLogger.getInstance().log("runtime-page ", "apollo isPageSpeedEnable  " + isPageSpeedEnable);
        return isPageSpeedEnable;
    }

    public static boolean isLaunchSpeedEnable() {
        eightythreekaxnct apollo = com.didichuxing.apollo.sdk.eightythreewqlplrqkm_2.eightythreewqlplrqkm("app_speed_monitor", false);
        boolean isLaunchSpeedEnable = false;
        if (apollo.eightythreermitrxpo()) {
            isLaunchSpeedEnable = apollo.eightythreephmeettt().eightythreewqlplrqkm("is_launch_speed_enable", "0").equals("1");
        }
        PerformanceLogger.getInstance().log("runtime-page ", "apollo isLaunchSpeedEnable  " + isLaunchSpeedEnable);
        return isLaunchSpeedEnable;
    }
}
