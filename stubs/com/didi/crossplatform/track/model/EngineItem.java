// Stand-in for the cross-platform tracking SDK's report item and its common indicators.
package com.didi.crossplatform.track.model;

public class EngineItem {
    public String type;
    public String name;
    public boolean success;
    public long timeCost;
    public String errorCode;

    public enum CommonIndicator {
        UPDATE_CONFIG,
        DOWNLOAD_BUNDLE,
        UNZIP_BUNDLE
    }
}
