/*
 * Route point that adds an order, a segment index and a LatLng to BasePoint. The copy constructor
 * copies order and segment index but leaves latLng null.
 */
package com.didi.hawiinav.route.data;

import com.didi.map.outer.model.LatLng;

public class PointInfo extends BasePoint {
    public int order;
    public int segmentIndex;
    public LatLng latLng;

    public PointInfo() {
        // A new point starts with segment index -1 rather than 0.
        this.segmentIndex = -1;
    }

    public PointInfo(PointInfo another) {
        super(another);
        this.segmentIndex = -1;
        this.order = another.order;
        this.segmentIndex = another.segmentIndex;
    }
}
