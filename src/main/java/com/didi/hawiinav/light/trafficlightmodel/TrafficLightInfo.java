/*
 * Value object describing one traffic light: its phase durations, cycle time, flashing, countdown
 * and turn-arrow flags, position, crossing name and a validity flag. The public constructor takes
 * a Builder, whose setters chain and whose build hands the builder to the constructor, which
 * copies each field across. Nothing checks the values. cycleTime is stored as given and not
 * derived from the three durations.
 */
package com.didi.hawiinav.light.trafficlightmodel;

import com.didi.map.outer.model.LatLng;

/**
 * {
 * 	greenDuration:int, 绿灯时长
 * 	redDuration:int, 红灯时长
 * 	yellowDuration:int, 黄灯时长
 * 	cycleTime:int, 周期时长
 * 	flashing:boolean, 是否是闪灯
 * 	countdown:boolean, 是否是倒计时灯
 * 	turnArrow:boolean, 是否是转向灯
 * 	position:LatLng, 灯的位置
 * 	crossingName:String, 路口名称
 * 	valid:boolean, 是否有效
 * }
 */
public class TrafficLightInfo {

    /**
     * Package-private, so code in the same package can read or change these directly; outside it,
     * only the getters below reach them.
     */
    int greenDuration;
    int redDuration;
    int yellowDuration;
    int cycleTime;
    boolean flashing;
    boolean countdown;
    boolean turnArrow;
    LatLng position;
    String crossingName;
    boolean valid;

    /**
     * Copies the builder's values, so later setter calls on that builder do not alter this
     * instance; position stays the same LatLng object the builder held.
     */
    public TrafficLightInfo(Builder builder) {
        redDuration = builder.redDuration;
        greenDuration = builder.greenDuration;
        yellowDuration = builder.yellowDuration;
        cycleTime = builder.cycleTime;
        flashing = builder.flashing;
        countdown = builder.countdown;
        turnArrow = builder.turnArrow;
        position = builder.position;
        crossingName = builder.crossingName;
        valid = builder.valid;
    }

    public int getRedDuration() {
        return redDuration;
    }

    public int getGreenDuration() {
        return greenDuration;
    }

    public int getYellowDuration() {
        return yellowDuration;
    }

    public int getCycleTime() {
        return cycleTime;
    }

    public boolean isFlashing() {
        return flashing;
    }

    public boolean isCountdown() {
        return countdown;
    }

    public boolean isTurnArrow() {
        return turnArrow;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getCrossingName() {
        return crossingName;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Fields never set keep Java defaults: 0 for the durations and cycleTime, false for the flags,
     * and null for position and crossingName. A light built without setValid therefore reads as
     * not valid.
     */
    public static class Builder {

        int greenDuration;
        int redDuration;
        int yellowDuration;
        int cycleTime;
        boolean flashing;
        boolean countdown;
        boolean turnArrow;
        LatLng position;
        String crossingName;
        boolean valid;

        public Builder() {

        }

        /**
         * Each setter returns this so calls chain, as in new
         * Builder().setRedDuration(30).setValid(true).build().
         */
        public Builder setRedDuration(int redDuration) {
            this.redDuration = redDuration;
            return this;
        }

        public Builder setGreenDuration(int greenDuration) {
            this.greenDuration = greenDuration;
            return this;
        }

        public Builder setYellowDuration(int yellowDuration) {
            this.yellowDuration = yellowDuration;
            return this;
        }

        public Builder setCycleTime(int cycleTime) {
            this.cycleTime = cycleTime;
            return this;
        }

        public Builder setFlashing(boolean flashing) {
            this.flashing = flashing;
            return this;
        }

        public Builder setCountdown(boolean countdown) {
            this.countdown = countdown;
            return this;
        }

        public Builder setTurnArrow(boolean turnArrow) {
            this.turnArrow = turnArrow;
            return this;
        }

        public Builder setPosition(LatLng position) {
            this.position = position;
            return this;
        }

        public Builder setCrossingName(String crossingName) {
            this.crossingName = crossingName;
            return this;
        }

        public Builder setValid(boolean valid) {
            this.valid = valid;
            return this;
        }

        /**
         * Each call creates a new instance from the builder's current values, so one builder can
         * produce several lights.
         */
        public TrafficLightInfo build() {
            return new TrafficLightInfo(this);
        }
    }
}
