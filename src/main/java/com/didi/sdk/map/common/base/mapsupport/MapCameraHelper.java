/*
 * Static helpers that move a map's camera to a coordinate, either as an instant jump or as a 100
 * ms animation, and can optionally force a fixed zoom level. Each camera-moving method returns
 * silently if the map or target is null. Each one also calls stopAnimation first, so an animation
 * still running cannot carry on after the new move. selectMarkerWhenCentered links a POI marker's
 * animation to selecting that POI, and it only acts once the camera has come to rest on the point.
 */
package com.didi.sdk.map.common.base.mapsupport;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdateFactory;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.log.SdkLogger;
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.didi.sdk.map.common.base.selector.core.PoiSelectController;
import com.didi.sdk.map.common.base.widget.CommonPoiSelectMarkerView;
import com.didi.sdk.util.UiThreadHandler;
import com.sdk.poibase.PoiLog;

public class MapCameraHelper {
    private static final String LOG_TAG = "MapCameraHelper";

    /**
     * Despite its name, this animates rather than jumps, and it leaves the zoom level unchanged.
     */
    public static void moveCameraTo(Map map, LatLng target) {
        animateCameraTo(map, target, true, false);
    }

    public static void animateCameraTo(Map map, LatLng target, boolean animate, boolean useNewZoomLevel) {
        if (target == null || map == null) {
            return;
        }

        map.stopAnimation();
        if ( false == animate) {
            // With useNewZoomLevel the camera jumps to the target at zoom 18. Otherwise the
            // current zoom is kept.
            if (useNewZoomLevel) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 18f));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLng(target));
            }

        } else {
            SdkLogger.getLogger(LOG_TAG).info("animateCamera " + target);
            // The animated path logs the camera centre before and after starting the animation,
            // next to the requested target.
            LatLng beforeLatLng = map.getCameraPosition().target;
            SdkLogger.getLogger(LOG_TAG).info("map center before moveCamera:" + beforeLatLng);
            if (useNewZoomLevel) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(target, 18f), 100, null);
            } else {
                map.animateCamera(CameraUpdateFactory.newLatLng(target), 100, null);
            }

            LatLng afterLatLng = map.getCameraPosition().target;
            SdkLogger.getLogger(LOG_TAG).info("map center after moveCamera:" + afterLatLng);
        }
    }

    /**
     * The work is posted to the UI thread and runs after delay milliseconds. It only registers a
     * finish listener on the marker, so a null marker means nothing happens. The listener reads
     * the controller's current POI when the animation ends, not when this method is called.
     */
    public static void selectMarkerWhenCentered(Map map, HpCommonPoiMarker marker, final PoiSelectController poi, long delay) {
        final HpCommonPoiMarker innerMarker = marker;
        final Map innerMap = map;
        UiThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != innerMarker) {
                    innerMarker.setOnAnimationFinishListener(new CommonPoiSelectMarkerView.OnAnimationFinishListener() {
                        @Override
                        public void onAnimationFinish() {
                            com.didi.common.map.model.LatLng marker = new com.didi.common.map.model.LatLng(poi.getCurrentPoi().base_info.lat, poi.getCurrentPoi().base_info.lng);
                            com.didi.common.map.model.LatLng target = innerMap.getCameraPosition().target;
                            // The check is skipped if the camera has no target. Example: a POI
                            // latitude of 30.000000 against a centre of 30.000008 differs by
                            // 0.000008 and passes, while 30.00002 fails. Even on a match, select()
                            // runs only if shouldSelect() agrees.
                            if (null != target && MapGeoUtils.isNearby(marker, target)) {
                                if (poi.shouldSelect()) {
                                    poi.select();
                                }
                            }

                        }
                    });
                }
            }
        }, delay);
    }

    public static void moveCameraWithZoom(Map map, LatLng target, boolean animate, final float mapLevel) {
        if (target == null || map == null) {
            return;
        }

        map.stopAnimation();
        if ( false == animate) {
            if (mapLevel > 0f) {
                map.moveCamera(CameraUpdateFactory.newLatLng(target));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 18f));
            }

        } else {
            LatLng beforeLatLng = map.getCameraPosition().target;
            // A positive mapLevel is used as the animated zoom. Zero or a negative value falls
            // back to zoom 15.
            if (mapLevel > 0f) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(target, mapLevel), 100, null);
            } else {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(target, 15f), 100, null);
            }

            PoiLog.info(LOG_TAG, "map center before moveCamera--target：" + beforeLatLng + "--- latLng：" + target);
        }

    }

    /**
     * Unlike animateCameraTo, this never changes the zoom. The animated branch logs the previous
     * centre together with the target.
     */
    public static void moveCameraWithAnimation(Map map, LatLng target, boolean animate) {
        if (target == null || map == null) {
            return;
        }

        map.stopAnimation();
        if ( false == animate) {
            map.moveCamera(CameraUpdateFactory.newLatLng(target));
        } else {
            LatLng beforeLatLng = map.getCameraPosition().target;
            map.animateCamera(CameraUpdateFactory.newLatLng(target), 100, null);
            PoiLog.info(LOG_TAG, "map center before moveCamera--target：" + beforeLatLng + "--- latLng：" + target);
        }

    }
}
