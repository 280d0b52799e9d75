/*
 * Collects first-occurrence times, coordinates and codes from map, location and pin loading into
 * one shared map, and sends them as a single Omega event. Each record method writes its keys only
 * when its guard key is absent, so repeated calls keep the first values. reportMapElementShow,
 * which recordAnnotationUpdate also triggers, fills missing time keys with -1 and sends the event
 * once; reset clears the map and re-arms sending. All access goes through one singleton whose
 * methods are synchronized on it.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class MapEventTracker {

    /**
     * Key names used both as timeMap keys and as attribute names of the reported event.
     */
    public static final String mapCreateTime = "map_create_time";                           // 地图开始创建
    public static final String mapInitializeTime = "map_initialize_time";                   // 地图初始化完毕
    public static final String mapShowTime = "map_show_time";                               // 地图Show的时间
    public static final String mapVendor = "map_vendor";                                    // 地图Vendor
    public static final String productId = "productid";                                     // productId
    public static final String appLaunchType = "app_launch_type";                           // 冷启动|热启动
    public static final String appLaunchTime = "app_launch_time";                           // 冷启动|热启动时间点

    /**
     * locStartTime, locFirstCallbackTime, splashStartTime and the other keys without a dedicated
     * recorder below can be stored through recordTime.
     */
    public static final String locStartTime = "loc_start_time";                             // 定位开始请求时间
    public static final String locFirstShowLng = "loc_first_show_lng";                      // 定位Marker第一次Show的位置
    public static final String locFirstShowLat = "loc_first_show_lat";
    public static final String locFirstShowTime = "loc_first_show_time";                    // 定位Marker第一次Show的时间
    public static final String locFirstErrCode = "loc_first_err_code";                      // 定位出错码
    public static final String locFirstErrTime = "loc_first_err_time";                      // 定位出错时间
    public static final String locFirstCallbackTime = "loc_first_callback_time";            // 带位置点的回调时间

    public static final String pinRequestLng = "pin_request_lng";                           // Pin请求的经度
    public static final String pinRequestLat = "pin_request_lat";                           // Pin请求的纬度
    public static final String pinRequestTime = "pin_request_time";                         // Pin请求的时间

    public static final String pinResponseLng = "pin_response_lng";                         // Pin响应的经度
    public static final String pinResponseLat = "pin_response_lat";                         // Pin响应的纬度
    public static final String pinResponseState = "pin_response_state";                     // Pin请求的状态
    public static final String pinResponseTime = "pin_response_time";                       // Pin响应的时间
    public static final String pinResultLng1 = "pin_result_lng1";                           // Pin结果1 -- 经度
    public static final String pinResultLat1 = "pin_result_lat1";                           // Pin结果1 -- 纬度
    public static final String pinResultLng2 = "pin_result_lng2";                           // Pin结果2 -- 经度
    public static final String pinResultLat2 = "pin_result_lat2";                           // Pin结果2 -- 纬度
    public static final String pinResultLng3 = "pin_result_lng3";                           // Pin结果3 -- 经度
    public static final String pinResultLat3 = "pin_result_lat3";                           // Pin结果3 -- 纬度

    public static final String annotationUpdateTime = "annotation_update_time";             // Pin已经更新到地图上
    public static final String annotationUpdateLng = "annotation_update_lng";               // 更新给地图的pin对象 -- 经度
    public static final String annotationUpdateLat = "annotation_update_lat";               // 更新给地图的pin对象 -- 纬度

    /**
     * These are launch-type values rather than keys; recordAppLaunch stores whatever string it is
     * given.
     */
    public static final String hot = "hot";                                                 // 热启动
    public static final String cold = "cold";                                               // 冷启动

    public static final String splashStartTime = "splash_start_time";                       // Splash页开始时间点
    public static final String addProductIdTime = "add_productid_time";                     // 更新productId的时间点

    public static final String locationPoiRequestTime = "locationpoi_request_time";         // locationpoi请求时间
    public static final String locationPoiResponseTime = "locationpoi_response_time";       // locationpoi返回时间
    public static final String locationPoiResponseCode = "locationpoi_response_code";       // locationpoi返回码

    public static final String bubbleShowTime = "bubble_show_time";                         // Bubble显示的时间
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";                  // Bubble ETA显示的时间
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";            // Bubble ETA显示的内容

    public static final String mainActivityCreateTime = "mainactivity_create_time";         // MainActivity开始创建时间点
    public static final String mainActivityOnStartTime = "mainactivity_onstart_time";       // MainActivity OnStart时间点
    public static final String mapfragmentCreateTime = "mapfragment_create_time";           // MapFragment开始创建时间点

    public static final String mapviewAdjustCount = "mapview_adjust_count";                 // 中心点发生调整的次数
    public static final String mapviewAdjustEndTime = "mapview_adjust_end_time";            // 调整停止的时间点

    public static final String internalMapInitializedTime = "internal_map_initialized_time";// 内部地图初始化完成的时间点


    /**
     * Created lazily in getInstance, whose static lock makes creation happen once across threads.
     */
    private static MapEventTracker instance;

    public static synchronized MapEventTracker getInstance() {
        if (instance == null) {
            instance = new MapEventTracker();
        }
        return instance;
    }

    /**
     * Holds every recorded value keyed by the constants above. Values are Long times, Double
     * coordinates, Integer codes or the launch-type String, and the map is only touched under the
     * instance lock.
     */
    private Map<String, Object> timeMap;
    /**
     * Set once the event is sent, so further report calls send nothing until reset.
     */
    private boolean reported = false;

    private MapEventTracker() {
        timeMap = new HashMap<String, Object>();
    }

    /**
     * Logs every call but stores only the first time for a key; for example, calls at 1000 and
     * 1500 both log, yet 1000 is kept.
     */
    public synchronized void recordTime(String keyName) {
        long currentTime = System.currentTimeMillis();
        TrackLogger.log("Track", "%s=%s", keyName, currentTime);
        if (!timeMap.containsKey(keyName)) {
            timeMap.put(keyName, currentTime);
        }
    }

    public synchronized void ensureInitialized(){
        if (timeMap == null) {
            return;
        }
    }

    /**
     * 第一个Launch类型有效
     */
    public synchronized void recordAppLaunch(String launchType) {
        // Type and time are written together, so recordAppLaunch("cold") followed by
        // recordAppLaunch("hot") keeps "cold" with the first call's time.
        if (timeMap.get(appLaunchType) == null) {
            timeMap.put(appLaunchType, launchType);
            timeMap.put(appLaunchTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapCreate() {
        // Keeps the first call's time; a value stored earlier under this key through recordTime is
        // also kept.
        if (timeMap.get(mapCreateTime) == null) {
            timeMap.put(mapCreateTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapInitialize() {
        if (timeMap.get(mapInitializeTime) == null) {
            timeMap.put(mapInitializeTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapShow() {
        if (timeMap.get(mapShowTime) == null) {
            timeMap.put(mapShowTime, System.currentTimeMillis());
        }
    }

    /**
     * Stored as an Integer. reportMapElementShow does not fill this key, so the event lacks it
     * when it was never recorded.
     */
    public synchronized void recordMapVendor(int vendor) {
        if (timeMap.get(mapVendor) == null) {
            timeMap.put(mapVendor, vendor);
        }
    }

    /**
     * 第一次Show的位置和时间
     */
    public synchronized void recordFirstShowLocation(double lng, double lat) {
        // Checks only the lng key, then writes lng, lat and time together; a time stored earlier
        // under locFirstShowTime through recordTime is replaced here.
        if (timeMap.get(locFirstShowLng) == null) {
            timeMap.put(locFirstShowLng, lng);
            timeMap.put(locFirstShowLat, lat);
            timeMap.put(locFirstShowTime, System.currentTimeMillis());
        }
    }

    /**
     * Uses the caller's timestamp rather than the current clock, as recordPinResponse and
     * recordAnnotationUpdate also do.
     */
    public synchronized void recordPinRequest(double lng, double lat, long timestamp) {
        if (timeMap.get(pinRequestLng) == null) {
            timeMap.put(pinRequestLng, lng);
            timeMap.put(pinRequestLat, lat);
            timeMap.put(pinRequestTime, timestamp);
        }
    }

    public synchronized void recordPinResponse(double lng, double lat, int code, long timestamp) {
        if (timeMap.get(pinResponseLng) == null) {
            timeMap.put(pinResponseLng, lng);
            timeMap.put(pinResponseLat, lat);
            timeMap.put(pinResponseState, code);
            timeMap.put(pinResponseTime, timestamp);
        }
    }

    public synchronized void recordPinResult1(double lng, double lat) {
        // Guarded on the lat key. Results 1 to 3 are independent slots, each keeping its first
        // pair.
        if (timeMap.get(pinResultLat1) == null) {
            timeMap.put(pinResultLat1, lat);
            timeMap.put(pinResultLng1, lng);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (timeMap.get(pinResultLat2) == null) {
            timeMap.put(pinResultLat2, lat);
            timeMap.put(pinResultLng2, lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if (timeMap.get(pinResultLat3) == null) {
            timeMap.put(pinResultLat3, lat);
            timeMap.put(pinResultLng3, lng);
        }
    }

    public synchronized void recordAnnotationUpdate(double lng, double lat, long timestamp) {
        if (timeMap.get(annotationUpdateLng) == null) {
            timeMap.put(annotationUpdateLng, lng);
            timeMap.put(annotationUpdateLat, lat);
            timeMap.put(annotationUpdateTime, timestamp);
        }

        // Runs after the guard, so every call attempts a report; once a report has gone out, later
        // calls only fill still-missing keys with -1.
        this.reportMapElementShow();
    }

    public synchronized void recordAddProductId(int productId) {
        // The key is qualified with the class name because the parameter named productId hides the
        // constant.
        if (timeMap.get(MapEventTracker.productId) == null) {
            timeMap.put(MapEventTracker.productId, productId);
            timeMap.put(addProductIdTime, System.currentTimeMillis());
        }
    }

    /**
     * 第一次定位的错误Code
     */
    public synchronized void recordLocFirstError(int code) {
        if (timeMap.get(locFirstErrCode) == null) {
            timeMap.put(locFirstErrCode, code);
            timeMap.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    /**
     * LocationPoi返回码
     */
    public synchronized void recordLocationPoiResponseCode(int code) {
        // Code and time are written together and the first code wins; for example, 0 followed by
        // 500 keeps 0.
        if (timeMap.get(locationPoiResponseCode) == null) {
            timeMap.put(locationPoiResponseCode, code);
            timeMap.put(locationPoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * Empties all recorded values and re-arms reporting, so the next cycle records and sends
     * afresh.
     */
    public synchronized void reset() {
        timeMap.clear();
        reported = false;
    }

    /**
     * Fills each listed time key left unrecorded with -1 before sending, so the event carries them
     * even when a stage never happened. Coordinates, vendor, codes and the other keys are sent
     * only if recorded. Example: with only map_create_time=1000 recorded, the other nine listed
     * keys go out as -1.
     */
    public synchronized void reportMapElementShow() {
        if (timeMap.get(mapCreateTime) == null) {
            // The -1 is an Integer, while recorded times are Long. It also counts as recorded for
            // recorders guarded on the same key, such as recordMapCreate and recordTime, so they
            // store nothing for it until reset.
            timeMap.put(mapCreateTime, -1);
        }

        if (timeMap.get(mapInitializeTime) == null) {
            timeMap.put(mapInitializeTime, -1);
        }

        if (timeMap.get(locFirstShowTime) == null) {
            timeMap.put(locFirstShowTime, -1);
        }

        if (timeMap.get(mapShowTime) == null) {
            timeMap.put(mapShowTime, -1);
        }

        if (timeMap.get(pinRequestTime) == null) {
            timeMap.put(pinRequestTime, -1);
        }

        if (timeMap.get(pinResponseTime) == null) {
            timeMap.put(pinResponseTime, -1);
        }

        if (timeMap.get(annotationUpdateTime) == null) {
            timeMap.put(annotationUpdateTime, -1);
        }

        if (timeMap.get(addProductIdTime) == null) {
            timeMap.put(addProductIdTime, -1);
        }

        if (timeMap.get(locFirstErrTime) == null) {
            timeMap.put(locFirstErrTime, -1);
        }

        if (timeMap.get(internalMapInitializedTime) == null) {
            timeMap.put(internalMapInitializedTime, -1);
        }

        // The fillers above run on every call, but the event goes out only once per reset. It
        // carries the whole map, coordinates included.
        if (!reported) {
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(timeMap);
            event.putNetType();
            Omega.trackEvent(event);
            reported = true;
        }
    }
}
