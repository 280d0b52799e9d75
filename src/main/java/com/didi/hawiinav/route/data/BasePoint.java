/*
 * Base type of route points, with a no-argument constructor and a copy constructor.
 */
package com.didi.hawiinav.route.data;

/**
 * Base of the route's points.
 */
public class BasePoint {
    public BasePoint() {
    }

    public BasePoint(BasePoint another) {
    }
}
