package com.didi.hawiinav.light.trafficlightmodel;

/**
 * 红绿灯状态信息
 */
public class TrafficLightStatus {
    /**
     * 红绿灯状态
     */
    public String status;
    /**
     * 距离红绿灯状态改变的时间
     */
    public double remainingTime;
}
