// Stand-in for the cross-platform tracking SDK's tracker: hands each report to the analytics
// stand-in as one event.
package com.didi.crossplatform.track;

import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.EngineModel;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class EngineTracker {
    private final EngineModel model;

    public EngineTracker(EngineModel model) {
        this.model = model;
    }

    public void trackIndicator(EngineItem.CommonIndicator indicator, boolean success, String errorCode, long timeCost) {
        EngineItem item = new EngineItem();
        item.type = "common";
        item.name = indicator.name();
        item.success = success;
        item.errorCode = errorCode;
        item.timeCost = timeCost;
        trackItem(item);
    }

    public void trackItem(EngineItem item) {
        Map<String, Object> params = new HashMap<>();
        params.put("engine_name", model.engineName);
        params.put("app_id", model.appId);
        params.put("app_version", model.appVersion);
        params.put("type", item.type);
        params.put("name", item.name);
        params.put("success", item.success);
        params.put("error_code", item.errorCode);
        params.put("time_cost", item.timeCost);
        OmegaSDK.trackEvent("engine_track", params);
    }
}
