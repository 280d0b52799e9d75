package com.didi.sdk.walknavigationline.model

/**
 * A point of the walking route, in degrees.
 */
class DoubleGeo(var lat: Double, var lng: Double)
