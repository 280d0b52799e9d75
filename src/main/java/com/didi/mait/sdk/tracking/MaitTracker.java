/*
 * Builds tracking payloads for static-package events: init, local and remote install, remote
 * download, current config, and per-module load, install, download and cancel. Each track method
 * first fills an attrs map with the app id, the native version and usually the static package
 * version. toJsonString then serializes that map to a JSON string, and buildCommonParams creates a
 * common map that stores the JSON under the attrs key. Versions fall back to an empty string, and
 * module ids to 0, whenever the config or module is null, so null inputs of those kinds do not
 * throw here.
 */
package com.didi.mait.sdk.tracking;

import android.text.TextUtils;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.BundleConfig;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 静态包服务的Tracker，跟引擎的跟踪没有关系。
 * 上报参数只在本地组装，目前并不发送。
 */
public class MaitTracker {

    public static final String starHostUrl = "https://portal.example";
    public static final String starBaseUrl = "https://portal.example";
    private static final String goldenStatEndpoint = starBaseUrl + "/golden/stat";
    private static final String goldenStatUrl = goldenStatEndpoint;
    public static final String trackerName = "mait_tracker";

    public static final String trackerLogTag = trackerName;
    /**
     * Status values that the download, load and module-download methods derive themselves: 0 when
     * a config, module or success flag is present, and -1 otherwise.
     */
    private static final int statusSuccess = 0;
    private static final int statusFailed = -1;

    private static final String attrsKey = "attrs";

    private static final String sdkEventName = "tech_mait_sdk";
    private static final String initEvent = "tech_mait_sdk_init";
    private static final String localInstallEvent = "tech_mait_sdk_local_install";
    private static final String remoteDownloadEvent = "tech_mait_sdk_remote_download";
    private static final String remoteInstallEvent = "tech_mait_sdk_remote_install";
    private static final String curConfigEvent = "tech_mait_sdk_cur_config";
    private static final String loadEvent = "tech_mait_sdk_load";
    private static final String moduleInstallEvent = "tech_mait_sdk_module_install";
    private static final String moduleDownloadEvent = "tech_mait_sdk_module_download";
    private static final String moduleCancelInstallEvent = "tech_mait_sdk_module_cancel_install";

    private static final String appIdKey = "app_id";
    private static final String nativeVersionKey = "native_version";
    private static final String staticVersionKey = "static_version";
    private static final String moduleIdKey = "module_id";
    private static final String moduleVersionKey = "module_version";
    private static final String modulesKey = "modules";
    private static final String statusKey = "status";

    /**
     * Short wire keys used in the common map: package name, user agent, OS type and event name.
     */
    private static final String packageNameKey = "pn";
    private static final String userAgentKey = "ua";
    private static final String osTypeKey = "ot";
    private static final String eventKey = "e";
    private static final String urlKey = "url";

    /**
     * A new Gson is created on each call. Any serialization exception is swallowed and leaves the
     * result as "", so callers store an empty attrs string instead of failing.
     */
    private static String toJsonString(Object obj) {
        String attrs = "";
        try {
            Gson gson = new Gson();
            attrs = gson.toJson(obj);
        } catch (Exception e) {
        }

        return attrs;
    }

    /**
     * Builds a JSON content type header and a referer set to the portal host returned by
     * getStarHost.
     */
    private static Map<String, String> buildHeaders(int env) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("referer", getStarHost(env));
        return headers;
    }

    /**
     * Mait.userAgent is read at call time, so the user agent is whatever value that static field
     * holds when the event is built.
     */
    private static Map<String, Object> buildCommonParams(String event, int env) {
        Map<String, Object> commons = new HashMap<>();
        commons.put(packageNameKey, getTrackerName(env));
        commons.put(userAgentKey, Mait.userAgent);
        commons.put(osTypeKey, "android");
        commons.put(eventKey, event);
        return commons;
    }

    /**
     * Joins modules as id:version pairs separated by commas. Example: modules (1,"2.0") and
     * (7,"1.3") first build "1:2.0,7:1.3,", and the trailing comma is then cut to give
     * "1:2.0,7:1.3". A null config, null modules or an empty list gives "".
     */
    public static String buildModulesString(BundleConfig bundleConfig) {
        String moduleStr = "";
        if (bundleConfig != null && bundleConfig.modules != null) {
            for (BundleConfig.Module module : bundleConfig.modules) {
                moduleStr += (module.id + ":" + module.version + ",");
            }
        }

        // The emptiness guard is needed because calling substring(0, -1) on an empty string would
        // throw.
        if (!TextUtils.isEmpty(moduleStr)) {
            moduleStr = moduleStr.substring(0, moduleStr.length() - 1);
        }

        return moduleStr;
    }

    /**
     * 初始化Mait上报
     */
    public static void trackInit(String appId, String nativeVersion, int status, int env) {
        // Init attrs hold only the app id and the native version, with no static version or
        // status.
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(appIdKey, appId);
        attrs.put(nativeVersionKey, nativeVersion);

        String attrsStr = toJsonString(attrs);

        Map<String, Object> commons = buildCommonParams(initEvent, env);
        commons.put(attrsKey, attrsStr);
    }

    /**
     * 本地安装时上报，错误码 -100、-101 时不上报
     */
    public static void trackLocalInstall(String appId, String nativeVersion, BundleConfig oldConfig, BundleConfig newConfig, int status, int errorCode, int env) {
        // Returns early when errorCode is -100 or -101.
        if (errorCode == -100 || errorCode == -101) {
            return;
        }

        // Prefers the newly installed config and falls back to the previous one. With both null
        // the version is "", while the caller's status is still recorded.
        BundleConfig curConfig = newConfig != null ? newConfig : oldConfig;
        String version = curConfig != null ? curConfig.version : "";

        Map<String, Object> attrs = new HashMap<>();
        attrs.put(appIdKey, appId);
        attrs.put(nativeVersionKey, nativeVersion);
        attrs.put(staticVersionKey, version);
        attrs.put(statusKey, status);

        String attrsStr = toJsonString(attrs);

        Map<String, Object> commons = buildCommonParams(localInstallEvent, env);
        commons.put(attrsKey, attrsStr);
    }

    /**
     * 远程下载时上报
     */
    public static void trackRemoteDownload(String appId, String nativeVersion, BundleConfig bundleConfig, int status, int env) {
        String version = bundleConfig != null ? bundleConfig.version : "";

        Map<String, Object> attrs = new HashMap<>();
        attrs.put(appIdKey, appId);
        attrs.put(nativeVersionKey, nativeVersion);
        attrs.put(staticVersionKey, version);
        attrs.put(modulesKey, buildModulesString(bundleConfig));
        // Status here comes from whether a config was downloaded: a null bundleConfig gives -1,
        // and the version and modules then both fall back to "".
        attrs.put(statusKey, bundleConfig != null ? statusSuccess : statusFailed);

        String attrsStr = toJsonString(attrs);

        Map<String, Object> commons = buildCommonParams(remoteDownloadEvent, env);
        commons.put(attrsKey, attrsStr);
    }

    /**
     * 远程安装时上报，错误码 -121 时不上报
     */
    public static void trackRemoteInstall(String appId, String nativeVersion, BundleConfig oldConfig, BundleConfig newConfig, int status, int errorCode, int env) {
        // Returns early only when errorCode is -121.
        if (errorCode == -121) {
            return;
        }

        // Uses the same new-over-old fallback as local install, and the modules string is taken
        // from that chosen config.
        BundleConfig curConfig = newConfig != null ? newConfig : oldConfig;
        String version = curConfig != null ? curConfig.version : "";

        Map<String, Object> attrs = new HashMap<>();
        attrs.put(appIdKey, appId);
        attrs.put(nativeVersionKey, nativeVersion);
        attrs.put(staticVersionKey, version);
        attrs.put(modulesKey, buildModulesString(curConfig));
        attrs.put(statusKey, status);

        String attrsStr = toJsonString(attrs);

        Map<String, Object> commons = buildCommonParams(remoteInstallEvent, env);
        commons.put(attrsKey, attrsStr);
    }

    /**
     * 当前在用的Config
     */
    public static void trackCurConfig(String appId, String nativeVersion, BundleConfig currentConfig, int status, int env) {
        // Records only which static version is in use, without modules or status.
        String version = currentConfig != null ? currentConfig.version : "";

        Map<String, Object> attrs = new HashMap<>();
        attrs.put(appIdKey, appId);
        attrs.put(nativeVersionKey, nativeVersion);
        attrs.put(staticVersionKey, version);

        String attrsStr = toJsonString(attrs);

        Map<String, Object> commons = buildCommonParams(curConfigEvent, env);
        commons.put(attrsKey, attrsStr);
    }

    /**
     * module加载时上报
     */
    public static void trackModuleLoad(String appId, String nativeVersion, BundleConfig bundleConfig, String url, BundleConfig.Module module, int status, int env) {
        String version = bundleConfig != null ? bundleConfig.version : "";

        Map<String, Object> attrs = new HashMap<>();
        attrs.put(appIdKey, appId);
        attrs.put(nativeVersionKey, nativeVersion);
        attrs.put(staticVersionKey, version);
        // With a null module the id falls back to 0L, the version to "" and the status to -1.
        attrs.put(moduleIdKey, module != null ? module.id : 0L);
        attrs.put(moduleVersionKey, module != null ? module.version : "");
        attrs.put(statusKey, module != null ? statusSuccess : statusFailed);

        String attrsStr = toJsonString(attrs);

        Map<String, Object> commons = buildCommonParams(loadEvent, env);
        // Unlike the other events, the load url goes into the common map beside attrs rather than
        // inside the JSON.
        commons.put(urlKey, url);
        commons.put(attrsKey, attrsStr);
    }

    /**
     * module安装时上报
     */
    public static void trackModuleInstall(String appId, String nativeVersion, BundleConfig bundleConfig, BundleConfig.Module module, int status, int errorCode, int env) {
        String version = bundleConfig != null ? bundleConfig.version : "";

        Map<String, Object> attrs = new HashMap<>();
        attrs.put(appIdKey, appId);
        attrs.put(nativeVersionKey, nativeVersion);
        attrs.put(staticVersionKey, version);
        attrs.put(moduleIdKey, module != null ? module.id : 0L);
        attrs.put(moduleVersionKey, module != null ? module.version : "");
        // Unlike module load, the status is passed through from the caller rather than derived
        // from whether the module is null.
        attrs.put(statusKey, status);

        String attrsStr = toJsonString(attrs);

        Map<String, Object> commons = buildCommonParams(moduleInstallEvent, env);
        commons.put(attrsKey, attrsStr);
    }

    /**
     * module下载时上报
     */
    public static void trackModuleDownload(String appId, String nativeVersion, String staticVersion, BundleConfig.Module module, boolean success, int errorCode, int env) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(appIdKey, appId);
        attrs.put(nativeVersionKey, nativeVersion);
        attrs.put(staticVersionKey, staticVersion);
        attrs.put(moduleIdKey, module != null ? module.id : 0L);
        attrs.put(moduleVersionKey, module != null ? module.version : "");
        // The boolean success flag maps onto the shared codes: true gives 0 and false gives -1.
        attrs.put(statusKey, success ? statusSuccess : statusFailed);

        String attrsStr = toJsonString(attrs);

        Map<String, Object> commons = buildCommonParams(moduleDownloadEvent, env);
        commons.put(attrsKey, attrsStr);
    }

    /**
     * module安装取消时上报
     */
    public static void trackModuleCancelInstall(String appId, String nativeVersion, BundleConfig bundleConfig, BundleConfig.Module module, int errorCode, int env) {
        // Cancel events carry no status key, only the version and module identity.
        String version = bundleConfig != null ? bundleConfig.version : "";

        Map<String, Object> attrs = new HashMap<>();
        attrs.put(appIdKey, appId);
        attrs.put(nativeVersionKey, nativeVersion);
        attrs.put(staticVersionKey, version);
        attrs.put(moduleIdKey, module != null ? module.id : 0L);
        attrs.put(moduleVersionKey, module != null ? module.version : "");

        String attrsStr = toJsonString(attrs);

        Map<String, Object> commons = buildCommonParams(moduleCancelInstallEvent, env);
        commons.put(attrsKey, attrsStr);
    }

    /**
     * Each of these env-taking getters returns a single fixed constant.
     */
    private static String getGoldenStatEndpoint(int env) {
        return goldenStatEndpoint;
    }

    private static String getTrackerName(int env) {
        return trackerName;
    }

    private static String getStarHost(int env) {
        return starHostUrl;
    }
}
