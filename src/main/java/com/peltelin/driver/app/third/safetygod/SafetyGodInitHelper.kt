/*
 * Starts the SafetyGod recorder with a UI style picked by build type, a fixed service URL and a
 * location provider backed by the city location manager. It then adds a callback that opens any
 * URL the recorder reports through the URL router, while results passed to the callback are
 * ignored.
 */
package com.peltelin.driver.app.third.safetygod

import android.content.Context
import com.didi.safety.god.SafetyGodCallback
import com.didi.safety.god.SafetyGodLocationProvider
import com.didi.safety.god.recorder.SafetyGodRecorder
import com.didi.sdk.business.api.CityLocationManager
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.UrlRouter
import com.peltelin.driver.app.AppEnv
import org.json.JSONObject

object SafetyGodInitHelper {

    private const val TAG = "SafetyGodInitHelper"
    private const val URL = "https://security.service.example"

    @JvmStatic
    fun init(context: Context) {
        // SafetyGod UI style: 1 in release builds, 4 otherwise
        val style = if (AppEnv.isRelease()) {
            1
        } else {
            4
        }
        Logger.getInstance().info(TAG, "style is:$style")
        // The provider reads latitude and longitude from the city location manager on every call
        // rather than storing a position once.
        SafetyGodRecorder.init(context, object : SafetyGodLocationProvider {
            override fun getLatitude(): Double {
                return CityLocationManager.getInstance().latitude
            }

            override fun getLongitude(): Double {
                return CityLocationManager.getInstance().longitude
            }

            override fun getExtraInfo(): String = ""
        }, URL, style)

        SafetyGodRecorder.addCallback(object : SafetyGodCallback {
            override fun onUrl(url: String) {
                // The callback keeps a reference to the context given to init and uses it for
                // every URL it opens.
                UrlRouter.getInstance().openUrl(context, url)
            }

            override fun onResult(jsonObject: JSONObject) {

            }
        })
    }
}
