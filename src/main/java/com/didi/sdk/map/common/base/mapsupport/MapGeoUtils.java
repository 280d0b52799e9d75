/*
 * Geometry helpers over LatLng and RpcPoi. They test whether two coordinates are nearly equal,
 * check exact equality of points and POIs, compute a spherical great-circle distance in metres,
 * and name the coordinate system to use for a map vendor. isNearby checks each axis through
 * isCloseEnough. isSamePoi builds LatLng values from base info and delegates to isSameLatLng.
 */
package com.didi.sdk.map.common.base.mapsupport;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.sdk.poibase.model.RpcPoi;

/**
 * 地图位置以及经纬度相关的工具类
 */
public class MapGeoUtils {
    /* 地球半径，单位：米 */
    private static double EARTH_RADIUS = 6370693.5;
    /* 角度转弧度常数 */
    private static double DEG_TO_RAD =  0.017453292520;

    /**
     * 判断两个位置是否在较接近的范围内
     *
     * @param startLatLng 入参1
     * @param endLatLng 入参2
     * @return 是否在较接近的范围内
     */
    public static boolean isNearby(LatLng startLatLng, LatLng endLatLng) {
        // Each axis may differ by at most 0.00001 degrees, which is about 1.1 m of latitude. A
        // null argument on either side gives false.
        return startLatLng != null
                && endLatLng != null
                && isCloseEnough(startLatLng.latitude, endLatLng.latitude)
                && isCloseEnough(startLatLng.longitude, endLatLng.longitude);
    }

    /**
     * 判断两个经纬度是否是同一个点
     *
     * @param startLatLng 入参1
     * @param endLatLng 入参2
     * @return 是否是同一个点
     */
    public static boolean isSameLatLng(LatLng startLatLng, LatLng endLatLng) {
        // Compares doubles exactly, so values that differ only by rounding count as different
        // points.
        return startLatLng != null
                && endLatLng != null
                && startLatLng.latitude == endLatLng.latitude
                && startLatLng.longitude == endLatLng.longitude;
    }

    /**
     * 是否是同一个poi
     *
     * @param startPoi 入参1
     * @param endPoi 入参2
     * @return 是否是同一个点
     */
    public static boolean isSamePoi(RpcPoi startPoi, RpcPoi endPoi) {

        // Both POIs must be non-null with valid base info. Otherwise the result is false, even if
        // the coordinates would match.
        return (startPoi != null && startPoi.isBaseInfoValid()
                && endPoi != null && endPoi.isBaseInfoValid())
                && ( isSameLatLng(new LatLng(startPoi.base_info.lat,startPoi.base_info.lng)
                , new LatLng(endPoi.base_info.lat, endPoi.base_info.lng)));
    }

    /**
     * 是否足够近
     *
     * @param value1 入参1
     * @param value2 入参2
     * @return 是否足够近
     */
    private static boolean isCloseEnough(double value1, double value2) {
        // The float literal widens to a double that is close to, but not exactly, 1e-5. The
        // comparison below is inclusive.
        float maxOffset = 0.00001f;
        return Math.abs(value1 - value2) <= maxOffset;
    }

    /**
     * 根据经纬度计算两个点的距离（单位：米）
     *
     * @param longitude1 第一点的经度
     * @param latitude1  第一点的纬度
     * @param longitude2 第二点的经度
     * @param latitude2  第二点的纬度
     * @return 两个点间的距离
     */
    public static double greatCircleDistance(double longitude1, double latitude1, double longitude2,
                                             double latitude2) {
        double sinRadianLa1, cosRadianLa1, sinRadianLa2, cosRadianLa2, a;
        double radLatitude1 = latitude1 * DEG_TO_RAD;
        double radLatitude2 = latitude2 * DEG_TO_RAD;
        sinRadianLa1 = Math.sin(radLatitude1);
        sinRadianLa2 = Math.sin(radLatitude2);
        cosRadianLa1 = Math.cos(radLatitude1);
        cosRadianLa2 = Math.cos(radLatitude2);
        // Uses the spherical law of cosines with angles in radians. Note that each point's
        // longitude comes before its latitude in the parameters.
        a = longitude1 * DEG_TO_RAD - longitude2 * DEG_TO_RAD;
        double cos = sinRadianLa1 * sinRadianLa2 + cosRadianLa1 * cosRadianLa2 * Math.cos(a);
        // Rounding can push the cosine slightly past ±1, where Math.acos returns NaN, so it is
        // clamped. Identical points give a cosine of 1 and a distance of 0.
        if (cos > 1) {
            cos = 1.0;
        } else if (cos < -1) {
            cos = -1.0;
        }
        // Example: from (lng 0, lat 0) to (lng 1, lat 0), a is about 0.017453 rad and cos equals
        // cos(a), so the result is 6370693.5 × 0.017453 ≈ 111,189 m.
        return EARTH_RADIUS
                * Math.acos(cos);
    }

    /**
     * 根据不同的地图类型返回不同地图所需要的坐标系
     *
     * @param mapVendor 地图类型
     * @return 坐标系
     */
    public static String getCoordType(MapVendor mapVendor) {
        // Google maps get "wgs84". Any other vendor, including null, gets "gcj02".
        if (MapVendor.GOOGLE == mapVendor) {
            return "wgs84";
        } else {
            return "gcj02";
        }
    }

}
