/*
 * Pairs one light's countdown data with an index; both are stored as given and stay public for
 * callers to change.
 */
package com.didi.hawiinav.light;

public class TrafficLightItem {
    /**
     * 相关的交通信号灯组数据
     */
    public TrafficLightCountdownData data;

    /**
     * 当前触发索引
     */
    public int index;

    public TrafficLightItem(TrafficLightCountdownData trafficLightData, int index) {
        this.data = trafficLightData;
        this.index = index;
    }
}
