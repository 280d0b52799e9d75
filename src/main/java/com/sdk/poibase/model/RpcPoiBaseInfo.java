/*
 * Plain latitude and longitude pair of a POI, as doubles.
 */
package com.sdk.poibase.model;

/**
 * The base fields of a POI.
 */
public class RpcPoiBaseInfo {
    public double lat;
    public double lng;
}
