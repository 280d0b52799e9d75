/*
 * Plain mutable holder for one guidance record along a route: start and end geo points, integer
 * measures such as distance, length, lane count and angle, a name and a timestamp. It has no
 * logic, and the MODE constants are bare ints that no field here refers to.
 */
package com.didi.hawiinav.route.data;

import com.didi.map.core.point.GeoPoint;

public class GuideInfo {
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 1;
    public static final int MODE_TERTIARY = 3;
    public static final int MODE_QUATERNARY = 2;
    public static final int MODE_QUINARY = 4;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_NONE = 0;
    public int pointIndex;
    public int turnType;
    public int roadType;
    public int distance;
    public GeoPoint endPoint;
    public int length;
    public String name;
    public long timestamp;
    public int flag;
    public int laneCount;
    public GeoPoint startPoint;
    public int angle;

    public GuideInfo() {
    }
}
