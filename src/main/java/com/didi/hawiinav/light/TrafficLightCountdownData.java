/*
 * Holds the countdown timing for one traffic light: its position and ids, a list of time-of-day
 * phases giving light durations, cycle and offset, plus a version, distance and overall offset.
 * findPhase picks the phase whose minute window contains a time given in seconds, and getKey joins
 * the intersection and light ids. Equality and hashing use only type, phases and version, so two
 * objects for different lights with the same timing compare equal.
 */
package com.didi.hawiinav.light;

import com.didi.map.outer.model.LatLng;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Objects;

public class TrafficLightCountdownData {

    public static final String ROUTE_TRAFFIC_LIGHT_TAG = "RouteTrafficLight";

    /**
     * 一个时间段内的信号灯配时信息
     */
    public static class TrafficLightsPhase {
        public int lane;//车道序号标识
        public int green;//绿灯时长s
        public int red;//红灯时长s
        public int yellow;//黄灯时长s
        public int start;//开始时间，相对于疏导时间0点多少min
        public int end;//结束时间，相对于疏导时间0点多少min
        public int cycle;//周期s
        public int offset;//相位偏移s
        //当前时刻的步长time计算时如果落在start~end范围内，
        // 则代表当前处于 配时信息start行时间开始到end行的时间段的区间中，
        // 需要使用同行的流程进行时间计算。

        public boolean containsTime(int time) {
            return start * 60 <= time && time < end * 60;
        }

        /**
         * Converts the start minute to seconds and adds the offset in seconds; e.g. start=420,
         * offset=15 gives 25215.
         */
        public int getStartSeconds() {
            return start * 60 + offset;
        }

        /**
         * 当前时刻是否在配时时间之外
         */
        public boolean isOutsideTime(int time) {
            return time < start * 60 || time > end * 60;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            TrafficLightsPhase that = (TrafficLightsPhase) o;
            // Compares timing fields only; lane is left out, so phases that differ only in lane
            // are equal, and hashCode leaves it out to match.
            return start == that.start &&
                    end == that.end &&
                    cycle == that.cycle &&
                    green == that.green &&
                    red == that.red &&
                    yellow == that.yellow &&
                    offset == that.offset;
        }

        @Override
        public int hashCode() {
            return Objects.hash(start, end, cycle, green, red, yellow, offset);
        }

        @Override
        public String toString() {
            return "TrafficLightsPhase{" +
                    "start=" + start +
                    ", end=" + end +
                    ", cycle=" + cycle +
                    ", green=" + green +
                    ", red=" + red +
                    ", yellow=" + yellow +
                    ", offset=" + offset +
                    ", L=" + lane + '}';
        }
    }


    public static class DirectionDef {
        public static final int DIRECTION_NONE = 0; //不展示
        public static final int DIRECTION_STRAIGHT = 1; //直行
        public static final int DIRECTION_LEFT = 2; //左转
        public static final int DIRECTION_RIGHT = 3; //右转


        @Retention(RetentionPolicy.SOURCE)
        public @interface DirectionDefAnnotation {
        }

    }

    public static class LightTypeDef {

        public static final int KIND_NONE = 0; //不展示
        public static final int KIND_STRAIGHT = 1; //直行
        public static final int KIND_LEFT = 2; //左转
        public static final int KIND_RIGHT = 3; //右转
        public static final int KIND_UTURN = 4; //掉头
        public static final int KIND_LEFT_TURN_WAIT = 5; //左转待转区
        public static final int KIND_STRAIGHT_WAIT = 6; //直行待转区
        public static final int KIND_PEDESTRIAN = 7; // 人行横道灯
        public static final int KIND_BIKE = 8; // 自行车灯


        @Retention(RetentionPolicy.SOURCE)
        public @interface LightTypeDefAnnotation {
        }
    }

    public static class ColorDef {

        /**
         * Colour values reuse the outer TYPE_* constants, so colours and the type field share one
         * numbering.
         */
        public static final int COLOR_NONE = TYPE_UNKNOWN; //不展示
        public static final int COLOR_YELLOW = TYPE_YELLOW; //黄灯
        public static final int COLOR_RED = TYPE_RED; //红灯
        public static final int COLOR_GREEN = TYPE_GREEN; //绿灯

        @Retention(RetentionPolicy.SOURCE)
        public @interface ColorDefAnnotation {
        }

    }

    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_YELLOW = 1;
    public static final int TYPE_RED = 2;
    public static final int TYPE_GREEN = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PhaseDef {
    }

    public LatLng position; //信号灯位置点
    public long intersectionId;

    public long lightId;
    @PhaseDef
    public int type;
    public List<TrafficLightsPhase> phases;
    public String version;
    public int distance; //距离
    public int offset;//倒计时实际时间偏移量s

    /**
     * 是否为1.0版本
     */
    public boolean isVersionOne() {
        // Exact string match: a null version or any other text gives false.
        return "1.0".equals(version);
    }


    /**
     * Scans phases in list order and returns the first whose window holds index, in seconds. It
     * returns null when none matches or the list is empty, and throws NullPointerException if
     * phases is null. E.g. with windows [0,360) and [360,1440) minutes, index 30000 is 500 minutes
     * and matches the second.
     */
    public TrafficLightsPhase findPhase(int index) {
        for (TrafficLightsPhase phase : phases) {
            if (phase.containsTime(index)) {
                return phase;
            }
        }
        return null;
    }

    public String getKey() {
        // Joins the two ids with an underscore, e.g. intersection 12 and light 34 give "12_34".
        return intersectionId + "_" + lightId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TrafficLightCountdownData that = (TrafficLightCountdownData) o;

        // Objects.equals treats two null phase lists, or two null versions, as equal.
        return type == that.type &&
                Objects.equals(phases, that.phases) &&
                Objects.equals(version, that.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, phases, version);
    }

    @Override
    public String toString() {
        // Prints distance but not position, ids or offset.
        return "TrafficLightCountdownData{" +
                "type=" + type +
                ", phase=" + phases +
                ", V='" + version + '\'' +
                ", dis=" + distance +
                '}';
    }
}
