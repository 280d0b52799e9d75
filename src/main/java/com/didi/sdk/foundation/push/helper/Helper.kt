/*
 * Gathers the push module's reads of app state behind one object, so the rest of the module calls
 * Helper instead of the driver-info, location, build-config and log services. Each call goes
 * straight to the service on every use, and nothing is cached. normalize only reverses the array,
 * so bytes 01 02 03 04 come back as 04 03 02 01.
 */
package com.didi.sdk.foundation.push.helper

import com.didi.sdk.business.api.DriverInfoServiceProvider.LoginStateChangedListener
import com.didi.sdk.business.api.LogApi
import com.didi.sdk.foundation.push.DriverInfoServiceProvider
import com.didi.sdk.foundation.push.LocationServiceProvider
import com.didi.sdk.foundation.push.PushBuildConfig

/**
 * What the push module reads from the app: login state, city and build.
 */
object Helper {

    fun registerLoginListener(listener: LoginStateChangedListener) {
        DriverInfoServiceProvider.driverInfoService.addLoginStateChangedListener(listener)
    }

    fun unregisterLoginListener(listener: LoginStateChangedListener) {
        DriverInfoServiceProvider.driverInfoService.removeLoginStateChangedListener(listener)
    }

    fun isLogin(): Boolean = DriverInfoServiceProvider.driverInfoService.isLogin()

    fun isDebug(): Boolean = PushBuildConfig.DEBUG

    fun log(tag: String, msg: String) {
        LogApi.getInstance().info(tag, msg)
    }

    /** The located city's id, or -1 while there is none. */
    fun cityId(): Int = LocationServiceProvider.locationService.getCityId()

    /**
     * The value is passed on as the location service returns it, with no check here for an empty
     * result.
     */
    fun locationCountry(): String = LocationServiceProvider.locationService.getCountry()

    /** The transport writes a message id low byte first; this gives it high byte first. */
    fun normalize(bytes: ByteArray): ByteArray = bytes.reversedArray()
}
