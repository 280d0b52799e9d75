/*
 * Receives heading, pitch and roll in degrees each time the orientation listener dispatches a
 * reading.
 */
package com.didi.common.orientation;

public interface OrientationCallback {
    void onOrientation(float angle, float pitch, float roll);
}
