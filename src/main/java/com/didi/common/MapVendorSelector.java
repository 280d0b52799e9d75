/*
 * Picks a map vendor from the host application's package name, read through the application
 * context. selectVendor walks a fixed chain of package checks where the first match wins; a few
 * branches ask an Apollo toggle, most return a fixed vendor, and unmatched packages keep the
 * caller's requested vendor, or DIDI when none was given. The other static helpers each read one
 * Apollo toggle. No state is kept, so every call reads the package name and toggles afresh.
 */
package com.didi.common;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.security.safecollector.AppInfoCollector;

/**
 * 根据不同宿主和toggle控制，选择合适的地图厂商。
 */
public class MapVendorSelector {
    
    private static final String newMapTypeToggle = "didimap_android_new_map_type_toggle";
    private static final String psgerNewMapTypeToggle = "didimap_android_psger_new_maptype_toggle";
    private static final String passengerMapTypeToggle = "didimap_android_passenger_maptype_toggle";
    
    private static final String didiMarker = "didi";
    private static final String tencentMarker = "tencent";
    private static final String didiGlobalMarker = "didiglobal";
    
    private static final String sduPsngerPackage = "com.sdu.didi.psnger";
    private static final String sduGsuiPackage = "com.sdu.didi.gsui";
    
    private static final String driverAuPackage = "com.didiglobal.driver.au";
    private static final String driverPackage = "com.didiglobal.driver";
    private static final String shareTrackPackage = "com.didi.sharetrack";
    
    private static final String sduGsuiJpPackage = "com.sdu.didi.gsui.jp";
    private static final String sduGsuiTwPackage = "com.sdu.didi.gsui.tw";
    private static final String sduGsuiHkPackage = "com.sdu.didi.gsui.hk";
    
    private static final String didiProviderPackage = "com.didichuxing.provider";
    
    private static final String app99DriverPackage = "com.app99.driver";
    private static final String app99PaxPackage = "com.app99.pax";
    
    private static final String mapTypeToggle = "didimap_android_map_type_toggle";
    
    private static final String mapTypeKey = "map_type";
    
    private static final String hwiNaviFeatureToggle = "didimap_android_hwi_navi_feature_toggle";
    private static final String hwiNaviBobaoToggle = "didimap_android_hwi_navi_bobao_toggle";
    
    private static final String naviFeatureKey = "NAVI_FEATURE";
    
    private static final String sofaDriverDidiMapKey = "sofa_driver_didi_map";

    /**
     * 新地图路演配置demo的包名，用于混合地图展示的调试
     */
    private static final String mapRouterDemoPackage = "com.didichuxing.map.maprouter.demo";  //中国版domain
    private static final String mapRouterDemoGlobalPackage = "com.didichuxing.map.maprouter.demo.global";  //海外版domain
    private static final String mapRouterDemoTwPackage = "com.didichuxing.map.maprouter.demo.tw";       //台湾domain
    private static final String mapRouterDemoJpPackage = "com.didichuxing.map.maprouter.demo.jp";       //日本domain
    private static final String mapRouterDemoHkPackage = "com.didichuxing.map.maprouter.demo.hk";       //香港domain

    private static final String hawaiiGoogleTileToggle = "hawaii_show_google_tile_toggle";

    /**
     * Each branch returns before the fallback except the provider branch with its toggle off, so
     * the requested vendor only matters for the passenger package, that provider case and packages
     * outside the chain.
     */
    public static MapVendor selectVendor(MapVendor vendor, Context context) {
        // Left empty when no usable context is passed; an empty name matches no branch, so the
        // vendor fallback decides.
        String pkg = "";
        if (context != null && context.getApplicationContext() != null) {
            pkg = AppInfoCollector.getPackageName(context.getApplicationContext());
        }
        if (pkg.equals(sduPsngerPackage)) {
            // 乘客端
            if (vendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            } else if (vendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            } else {
                return MapVendor.DIDI;
            }
        } else if (pkg.equals(sduGsuiPackage)) {
            // This host ignores the request: toggle on gives TENCENT, off gives DIDI.
            IToggle toggle = Apollo.getToggle(newMapTypeToggle);
            boolean toggleOn = toggle.allow();
            if (toggleOn) {
                return MapVendor.TENCENT;
            }
            return MapVendor.DIDI;
        } else if (didiProviderPackage.equals(pkg)) {
            // With the toggle off this branch returns nothing and control drops to the fallback
            // after the chain, so a null request yields DIDI and a GOOGLE request stays GOOGLE.
            IToggle toggle = Apollo.getToggle(sofaDriverDidiMapKey);
            boolean toggleOn = toggle.allow();
            if (toggleOn) {
                return MapVendor.DIDI;
            }
        } else if (app99PaxPackage.equals(pkg)) {
            // From here each listed package maps to a fixed vendor whatever was requested.
            return MapVendor.GOOGLE;
        } else if (app99DriverPackage.equals(pkg)) {
            return MapVendor.GOOGLE;
        } else if (sduGsuiTwPackage.equals(pkg)) {       // 台湾
            return MapVendor.GOOGLE;
        } else if (mapRouterDemoPackage.equals(pkg)) {   // demo app
            return MapVendor.DIDI;
        } else if (sduGsuiJpPackage.equals(pkg)) {        // 日本
            return MapVendor.GOOGLE;
        } else if (sduGsuiHkPackage.equals(pkg)) {        // 香港
            return MapVendor.DIDI;
        } else if (mapRouterDemoPackage.equals(pkg)) {     // didi_demo
            return MapVendor.DIDI;
        } else if (mapRouterDemoTwPackage.equals(pkg)) {   // demo app 台湾 domain
            return MapVendor.GOOGLE;
        } else if (mapRouterDemoJpPackage.equals(pkg)) {   // demo app 日本 domain
            return MapVendor.GOOGLE;
        } else if (mapRouterDemoHkPackage.equals(pkg)) {   // demo app 香港 domain
            return MapVendor.DIDI;
        } else if (driverPackage.equals(pkg)) {            // 海外司机
            return MapVendor.GOOGLE;
        } else if (mapRouterDemoGlobalPackage.equals(pkg)) {
            return MapVendor.GOOGLE;
        } else if (driverAuPackage.equals(pkg)) {          // 澳大利亚司机
            return MapVendor.GOOGLE;
        } else if (pkg.indexOf(didiGlobalMarker) > 0) {     // 海外统一包名
            return MapVendor.GOOGLE;
        } else if (shareTrackPackage.equals(pkg)) {
            return MapVendor.DIDI;
        }
        // Fallback for unmatched packages and for the provider branch with its toggle off.
        if (vendor == null) {
            return MapVendor.DIDI;
        }
        return vendor;
    }

    /**
     * Constant true; nothing is checked.
     */
    public static boolean isEnabled() {
        return true;
    }

    /**
     * Reports only whether the map type toggle is on; no experiment parameter is read.
     */
    public static boolean isMapTypeToggleOn() {
        IToggle toggle = Apollo.getToggle(mapTypeToggle);
        boolean toggleOn = toggle.allow();
        return toggleOn;
    }


    /**
     * When the navigation feature toggle is on, returns the experiment's NAVI_FEATURE parameter
     * with an empty default; otherwise returns an empty string.
     */
    public static String getNaviFeature() {
        IToggle toggle = Apollo.getToggle(hwiNaviFeatureToggle);
        boolean toggleOn = toggle.allow();
        if (toggleOn) {
            return toggle.getExperiment().getParam(naviFeatureKey, "");
        }
        return "";
    }


    /**
     * True only for the passenger package with the Google tile toggle allowing it; a null context,
     * any other package or a disallowed toggle gives false.
     */
    public static boolean shouldShowGoogleTile(Context context) {
        if (context == null) {
            return false;
        }
        String pkg = "";
        if (context != null && context.getApplicationContext() != null) {
            pkg = AppInfoCollector.getPackageName(context.getApplicationContext());
        }
        if (pkg.equals(sduPsngerPackage)) {
            IToggle toggle = Apollo.getToggle(hawaiiGoogleTileToggle, true);
            if (toggle.allow()) {
                return true;
            }
        }
        return false;
    }
}
