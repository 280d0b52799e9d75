/*
 * Holds the file-name formats, channel names, folder names and endpoint URLs for the
 * static-package service, and builds config download URLs from them. buildConfigUrl picks a
 * file-name format by channel type and fills in the app id and an optional version suffix. The
 * env-taking getters each return a fixed constant.
 */
package com.didi.mait.sdk;

import android.text.TextUtils;

public class MaitConfig {
    public static final String stableConfigFileNameFormat = "mait_%s_android%s_stable.json";
    public static final String previewConfigFileNameFormat = "mait_%s_preview.json";
    public static final String configFileNameFormat = "mait_%s_android%s.json";
    public static final String configFileName = "config.json";

    public static final String normalChannel = "normal";
    public static final String lazyChannel = "lazy";
    public static final String previewChannel = "preview";

    public static final String packagesDir = "packages";
    public static final String successSuffix = ".SUCCESS";

    public static final String configRootUrl = "https://cdn.example/mait/config/";
    public static final String configBaseUrl = configRootUrl;
    public static final String starHost = "https://portal.example";
    public static final String publicUrlsUrl = "https://portal.example/upload/getPublicUrls.node";

    public static final String maitName = "mait";
    public static final String maitFolderName = maitName;
    public static final String packagesFolder = packagesDir;
    public static final String starServerUrl = starHost;
    public static final String publicUrlsApiUrl = publicUrlsUrl;

    public static String getStarServer(int env) {
        return starHost;
    }

    public static String getPublicUrlsEndpoint(int env) {
        return publicUrlsUrl;
    }

    public static String getPackagesFolder(int env) {
        return packagesFolder;
    }

    public static String buildConfigUrl(String appId, String appVersion, int channelType, int env) {
        // The suffix stays empty when appVersion is null or empty, which drops the version part
        // from the file name entirely. With a version "1.0" it becomes "_1.0".
        String versionSuffix = "";
        if (!TextUtils.isEmpty(appVersion)) {
            versionSuffix = "_" + appVersion;
        }
        // 2: 稳定版配置，3: 预览配置，其余: 普通配置
        switch (channelType) {
            case 2:
                return String.format(configRootUrl + stableConfigFileNameFormat, appId, versionSuffix);
            case 3:
                // Preview file names carry no version, so versionSuffix is not passed here.
                return String.format(configRootUrl + previewConfigFileNameFormat, appId);
            default:
                // Any channel type other than 2 or 3, including 0 or a negative value, lands here.
                // Example: appId "abc" with an empty version gives ".../mait_abc_android.json".
                return String.format(configRootUrl + configFileNameFormat, appId, versionSuffix);
        }
    }
}
