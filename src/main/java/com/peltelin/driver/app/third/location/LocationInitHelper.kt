/*
 * Sets up city-location lookup. init installs a GeoConfig whose listener returns a single shared
 * CityUpdateProvider and reads the test and debug flags from the car-status and serving managers.
 * The provider's interval, hash and retry count come from the remote config item on every call, so
 * config changes take effect without running init again.
 */
package com.peltelin.driver.app.third.location

import android.app.AlarmManager
import android.app.Application
import com.didi.sdk.business.api.CityLocationManager
import com.didi.sdk.business.api.GeoConfig
import com.didi.sdk.business.api.RemoteConfig
import com.didi.sdk.business.api.RemoteConfigManager
import com.didi.sdk.business.api.SessionInfo
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.sdk.tools.utils.HashUtil

object LocationInitHelper {

    /**
     * One instance, created with the object and returned by every getProvider call.
     */
    private val cityUpdateProvider = object : GeoConfig.Listener.CityUpdateProvider {
        override fun getDriverId(): String? {
            return SessionInfo.getInstance().driverId
        }

        // The hash is derived from the driver id and the current interval, so drivers differ and
        // it changes whenever time_interval changes.
        override fun getHashedDriverTime(): Long {
            // With no driver id the hash-code term is 0, so only the interval itself gets hashed.
            return HashUtil.hash(getUpdateCityInterval() xor (getDriverId()?.hashCode() ?: 0).toLong())
        }

        override fun getMaxRetryGeoCount(): Int {
            // The outer object is named explicitly because an unqualified call would resolve to
            // this same override and recurse.
            return LocationInitHelper.getMaxRetryGeoCount()
        }

        override fun getPath(): String {
            return "dGeoReverse/index"
        }

        override fun isEnabled(): Boolean {
            return false
        }
    }


    private const val PARAM_RETRY_COUNT = "retry_count"
    private const val DEFAULT_MAX_RETRY_COUNT = 3

    private const val PARAM_TIME_INTERVAL = "time_interval"
    private const val DRIVER_UPDATE_CITY_ID_CONFIG = "hh_driver_update_city_id_config"
    private const val DEFAULT_CITY_ID_UPDATE_INTERVAL = 20

    /** 更新cityId间隔,毫秒数 */
    @JvmStatic
    fun getUpdateCityInterval(): Long {
        val config: RemoteConfig.ConfigItem =
            RemoteConfigManager.getInstance().getConfig(DRIVER_UPDATE_CITY_ID_CONFIG)
        if (!config.isAvailable) {
            // INTERVAL_HOUR / 3 is 1,200,000 ms, or 20 minutes. This matches
            // DEFAULT_CITY_ID_UPDATE_INTERVAL, which applies when the config is available but
            // lacks the key.
            return AlarmManager.INTERVAL_HOUR / 3
        }
        // The config value is in minutes and the Long factor turns it into milliseconds without
        // Int overflow; for example, 5 becomes 300,000 ms.
        return config.params.get(PARAM_TIME_INTERVAL, DEFAULT_CITY_ID_UPDATE_INTERVAL) * (60 * 1000L)
    }

    /** 更新cityId错误重试次数, 默认3次 */
    @JvmStatic
    fun getMaxRetryGeoCount(): Int {
        val config: RemoteConfig.ConfigItem =
            RemoteConfigManager.getInstance().getConfig(DRIVER_UPDATE_CITY_ID_CONFIG)
        if (!config.isAvailable) {
            return DEFAULT_MAX_RETRY_COUNT
        }
        // Both an unavailable config and a missing retry_count key give 3.
        return config.params[PARAM_RETRY_COUNT, DEFAULT_MAX_RETRY_COUNT]
    }

    /**
     * 初始化定位配置
     *
     */
    @JvmStatic
    fun init(app: Application) {
        CityLocationManager.getInstance().setConfig(
            GeoConfig.Builder().build(app).setSourceType(SourceType.SourceTypeHonghu)
                .setAppKey("gs")
                .setDebug(true).setDriverKey("driver_key").setListener(object : GeoConfig.Listener {
                    override fun getProvider(): GeoConfig.Listener.CityUpdateProvider {
                        return cityUpdateProvider
                    }

                    // These flags are queried through the managers on each call rather than
                    // captured at init.
                    override fun isTest(): Boolean {
                        return CarStatusManager.getInstance().isTest()
                    }

                    override fun isDebug(): Boolean {
                        return ServingManager.getInstance().isDebug()
                    }

                }).build()
        )
    }
}
