/*
 * Reports SDK lifecycle events: init, local install, remote install, resource load and relaunch.
 * Each method builds a fresh params map keyed by the constants below. It first hands that map to
 * the listener registered in EventDispatcher under the app id, then passes the same map to
 * OmegaSDK.trackEvent. Because both receive one map instance, any change a listener makes to it is
 * what the analytics call sees.
 */
package com.didi.mait.sdk.tracking;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Mait SDK Event 上报
 */
public class MaitEventReporter {

    public static final String sdkEventPrefix = "tech_mait_sdk";
    public static final String initEvent = "tech_mait_sdk_init";
    public static final String localInstallEvent = "tech_mait_sdk_local_install";
    public static final String remoteInstallEvent = "tech_mait_sdk_remote_install";
    public static final String loadEvent = "tech_mait_sdk_load";
    public static final String relaunchEvent = "tech_mait_sdk_relaunch";

    public static final String appIdKey = "app_id";
    public static final String appVersionKey = "app_version";
    public static final String isLastAppCrashKey = "is_last_app_crash";
    public static final String assetsDirKey = "assets_dir";
    public static final String errorCodeKey = "error_code";
    public static final String oldConfigKey = "old_config";
    public static final String curConfigKey = "cur_config";
    public static final String timeCostKey = "time_cost";
    public static final String envKey = "env";
    public static final String isMandatoryKey = "is_mandatory";
    public static final String urlKey = "url";
    public static final String isSucceedKey = "is_succeed";

    /**
     * 统计Mait初始化时信息
     */
    public static void reportInit(String appId, String appVersion, boolean isLastAppCrash) {
        // The boolean is stored as a Boolean object, not a string, so consumers receive a typed
        // value.
        Map<String, Object> params = new HashMap<>();
        params.put(appIdKey, appId);
        params.put(appVersionKey, appVersion);
        params.put(isLastAppCrashKey, isLastAppCrash);
        EventDispatcher.dispatchEvent(appId, initEvent, params);

        OmegaSDK.trackEvent(initEvent, params);
    }

    /**
     * 统计assets静态包安装情况
     */
    public static void reportLocalInstall(String appId, String assetsDir, boolean isLastAppCrash, BundleConfig oldConfig, BundleConfig newConfig, int errorCode, long timeCost) {
        Map<String, Object> params = new HashMap<>();
        params.put(appIdKey, appId);
        params.put(assetsDirKey, assetsDir);
        params.put(isLastAppCrashKey, isLastAppCrash);
        params.put(errorCodeKey, errorCode);
        // String.valueOf turns a null config into the text "null" rather than throwing, so a first
        // install with no previous config still reports.
        params.put(oldConfigKey, String.valueOf(oldConfig));
        // The current config is the new one when an install produced it, and otherwise falls back
        // to the old one. If both are null it reports "null".
        params.put(curConfigKey, String.valueOf(newConfig != null ? newConfig : oldConfig));
        params.put(timeCostKey, timeCost);
        EventDispatcher.dispatchEvent(appId, localInstallEvent, params);

        OmegaSDK.trackEvent(localInstallEvent, params);
    }

    /**
     * 统计远程静态包安装情况
     */
    public static void reportRemoteInstall(String appId, String appVersion, BundleConfig oldConfig, BundleConfig newConfig, int env, int errorCode, long timeCost) {
        Map params = new HashMap<>();
        params.put(appIdKey, appId);
        params.put(appVersionKey, appVersion);
        params.put(envKey, env);
        params.put(errorCodeKey, errorCode);
        params.put(oldConfigKey, String.valueOf(oldConfig));
        params.put(curConfigKey, String.valueOf(newConfig != null ? newConfig : oldConfig));
        // With no new config this is always false, since there is nothing to take the mandatory
        // flag from.
        params.put(isMandatoryKey, newConfig != null ? newConfig.isMandatory : false);
        params.put(timeCostKey, timeCost);
        EventDispatcher.dispatchEvent(appId, remoteInstallEvent, params);

        OmegaSDK.trackEvent(remoteInstallEvent, params);
    }

    /**
     * 静态包资源加载统计
     */
    public static void reportLoad(String appId, String url, boolean isLastAppCrash, boolean isSucceed, long timeCost) {
        // A null or empty url skips both the dispatch and the analytics call, so a load event
        // always carries a url.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put(appIdKey, appId);
        params.put(urlKey, url);
        params.put(isLastAppCrashKey, isLastAppCrash);
        params.put(isSucceedKey, isSucceed);
        params.put(timeCostKey, timeCost);
        EventDispatcher.dispatchEvent(appId, loadEvent, params);
        OmegaSDK.trackEvent(loadEvent, params);
    }

    /**
     * 静态包重启事件统计
     */
    public static void reportRelaunch(String appId) {
        // A relaunch carries only the app id, with no timing or error data.
        Map<String, Object> params = new HashMap<>();
        params.put(appIdKey, appId);
        EventDispatcher.dispatchEvent(appId, relaunchEvent, params);

        OmegaSDK.trackEvent(relaunchEvent, params);
    }
}
