/*
 * Reports cross-platform engine indicators through EngineTracker. Each call builds a fresh
 * EngineModel for the given app id and version, then wraps it in a new EngineTracker. That tracker
 * records either one of the common indicators (update config, download bundle, unzip bundle) or a
 * free-form EngineItem. No state is kept between calls.
 */
package com.didi.mait.sdk.tracking;

import com.didi.crossplatform.track.EngineTracker;
import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.EngineModel;

/**
 * 跨端引擎指标上报
 */
public class EngineReporter {

    /**
     * Every report shares this model shape; only the app id and version vary, while the engine
     * name is fixed.
     */
    private static EngineModel createEngineModel(String appId, String appVersion) {
        EngineModel model = new EngineModel();
        model.engineName = "Hummer";
        model.appId = appId;
        model.appVersion = appVersion;
        return model;
    }

    public static void reportUpdateConfig(String appId, String appVersion, boolean success, int errorCode, long timeCost) {
        // The integer error code is sent as its decimal string, so -3 becomes "-3". The other two
        // indicator methods differ only in the indicator constant.
        new EngineTracker(createEngineModel(appId, appVersion)).trackIndicator(EngineItem.CommonIndicator.UPDATE_CONFIG, success, String.valueOf(errorCode), timeCost);
    }

    public static void reportDownloadBundle(String appId, String appVersion, boolean success, int errorCode, long timeCost) {
        new EngineTracker(createEngineModel(appId, appVersion)).trackIndicator(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, success, String.valueOf(errorCode), timeCost);
    }

    public static void reportUnzipBundle(String appId, String appVersion, boolean success, int errorCode, long timeCost) {
        new EngineTracker(createEngineModel(appId, appVersion)).trackIndicator(EngineItem.CommonIndicator.UNZIP_BUNDLE, success, String.valueOf(errorCode), timeCost);
    }

    /**
     * This path is for items outside the common indicators: the caller supplies the type and name
     * strings, and the item goes through trackItem instead of trackIndicator.
     */
    public static void reportEngineItem(String appId, String appVersion, String type, String name, boolean success, int errorCode, long timeCost) {
        EngineItem item = new EngineItem();
        item.type = type;
        item.name = name;
        item.success = success;
        item.timeCost = timeCost;
        item.errorCode = String.valueOf(errorCode);
        new EngineTracker(createEngineModel(appId, appVersion)).trackItem(item);
    }
}
