/*
 * Builds a fresh map of request params on each call, reading session, app, device and city state
 * at that moment. The map starts as a copy of the session's base params and keeps insertion order,
 * and the fixed keys then overwrite any base entries of the same name.
 */
package com.peltelin.driver.app.third.net

import android.os.Build
import com.didi.sdk.business.api.AppInfoProvider
import com.didi.sdk.business.api.CityLocationManager
import com.didi.sdk.business.api.SessionInfo

/**
 * The params every request of the app's SDK parts carries, read when asked.
 */
object CommonParamsHelper {

    /**
     * The session's params, the app's package, the device's model and OS version and the city;
     * with [withLocation], the latitude and longitude too.
     */
    @JvmStatic
    fun getCommonParams(withLocation: Boolean): Map<String, Any?> {
        // A copy, so adding keys leaves SessionInfo's map untouched.
        val params = LinkedHashMap<String, Any?>(SessionInfo.getInstance().baseParams)
        params["package_name"] = AppInfoProvider.getInstance().getPackageName()
        params["model"] = Build.MODEL
        params["os_version"] = Build.VERSION.RELEASE
        params["city_id"] = CityLocationManager.getInstance().cityId
        // Without location, lat and lng appear only if the base params already hold them.
        if (withLocation) {
            params["lat"] = CityLocationManager.getInstance().latitude
            params["lng"] = CityLocationManager.getInstance().longitude
        }
        return params
    }
}
