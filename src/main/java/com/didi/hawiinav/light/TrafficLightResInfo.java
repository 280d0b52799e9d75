/*
 * Holds a traffic-light resource's id and the URL its package downloads from.
 */
package com.didi.hawiinav.light;

public class TrafficLightResInfo {
    /**
     * 资源id
     */
    public long id;
    /**
     * 资源下载地址
     */
    public String resourceUrl;
}
