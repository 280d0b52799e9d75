// Stand-in for the map SDK's GeoPoint: a point in micro-degrees, the type the route data names.
package com.didi.map.core.point;

public class GeoPoint {
}
