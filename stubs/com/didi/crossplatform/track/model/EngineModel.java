// Stand-in for the cross-platform tracking SDK's engine model: which engine and app a report is about.
package com.didi.crossplatform.track.model;

public class EngineModel {
    public String engineName;
    public String appId;
    public String appVersion;
}
