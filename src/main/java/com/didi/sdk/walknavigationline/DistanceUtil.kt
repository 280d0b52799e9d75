/*
 * Computes great-circle distance in meters between two points with the haversine formula, for two
 * coordinate types; a null point yields 0.0.
 */
package com.didi.sdk.walknavigationline

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo

// 按球面（Haversine）公式计算两点间距离，单位为米
object DistanceUtil {
    fun distanceBetween(point1: DoubleGeo?, point2: DoubleGeo?): Double {
        if (point1 != null && point2 != null) {
            val earthRadiusKm = 6371.0

            // Coordinates pass through Float before use, so this overload carries only Float
            // precision, coarser than the LatLng one.
            val dLat = rad(point2.lat.toFloat().toDouble() - point1.lat.toFloat())
            val dLon = rad(point2.lng.toFloat().toDouble() - point1.lng.toFloat())

            val lat1 = rad(point1.lat.toFloat().toDouble())
            val lat2 = rad(point2.lat.toFloat().toDouble())

            val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                    Math.sin(dLon / 2) * Math.sin(dLon / 2) * Math.cos(lat1) * Math.cos(lat2)
            val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
            // c is the central angle in radians; for a 1° latitude gap it is about 0.01745, giving
            // roughly 111,195 m.
            return earthRadiusKm * c * 1000
        }
        // This 0.0 looks the same as the result for two identical points.
        return 0.0
    }

    fun distanceBetween(point1: LatLng?, point2: LatLng?): Double {
        if (point1 != null && point2 != null) {
            val earthRadiusKm = 6371.0

            val dLat = rad(point2.latitude - point1.latitude)
            val dLon = rad(point2.longitude - point1.longitude)

            val lat1 = rad(point1.latitude)
            val lat2 = rad(point2.latitude)

            val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                    Math.sin(dLon / 2) * Math.sin(dLon / 2) * Math.cos(lat1) * Math.cos(lat2)
            val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
            return earthRadiusKm * c * 1000

        }
        return 0.0
    }

    private fun rad(d: Double): Double {
        return d * Math.PI / 180.0
    }

}
