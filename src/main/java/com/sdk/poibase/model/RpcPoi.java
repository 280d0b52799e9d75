/*
 * A POI search result whose coordinates sit in base_info.
 */
package com.sdk.poibase.model;

/**
 * A place returned by the POI search.
 */
public class RpcPoi {
    public RpcPoiBaseInfo base_info;

    public boolean isBaseInfoValid() {
        return base_info != null;
    }
}
