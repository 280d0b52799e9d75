/*
 * Initialises the Apollo config client with a fixed base URL and namespace, and refreshes it
 * whenever the driver's login state changes. init registers this object as a login listener, then
 * builds the config. onLoginStateChanged calls refresh on both login and logout. Request
 * parameters come from a lambda that reads device, driver and app info when it runs, not when init
 * runs.
 */
package com.peltelin.driver.app.third.apollo

import android.app.Application
import com.didi.sdk.business.api.ApolloConfig
import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.AppInfoProvider
import com.didi.sdk.business.api.DeviceInfoProvider
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider

/**
 * 类描述：Apollo 初始化辅助类
 */
object ApolloInitHelper : DriverInfoServiceProvider.LoginStateChangedListener {

    // 线上配置
    private const val BASE_URL = "https://config.example/"

    // 线上配置
    private const val NAMESPACE = "gulf_driver"

    /**
     * 观察登录态的回调
     */
    private fun observeLoginChange() {
        DriverInfoService.getInstance().addLoginStateChangedListener(this)
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        // Refresh happens for either value of isLogin, since driver fields such as car level,
        // registered city and pid feed the request parameters.
        ApolloManager.getInstance().refresh()
    }

    @JvmStatic
    fun init(app: Application) {
        observeLoginChange()
        ApolloManager.getInstance()
            .init(ApolloConfig.Builder()
                .setApplication(app)
                .setBaseUrl(BASE_URL)
                .setNamespace(NAMESPACE)
                .setParamsProvider {
                    // A new map is built on each call. Car level and registered city fall back to
                    // an empty string when null, while the other values are put as returned.
                    mutableMapOf<String, Any?>().apply {
                        put("model", DeviceInfoProvider.getInstance().getModel())
                        put(
                            "car_level", DriverInfoService.getInstance().getCarLevel() ?: ""
                        )
                        put(
                            "registered_city",
                            DriverInfoService.getInstance().getRegisteredCity() ?: ""
                        )
                        put("app_id", AppInfoProvider.getInstance().getAppId())
                        put(
                            "company_id", AppInfoProvider.getInstance().getCompanyId()
                        )
                        put(
                            "package_name", AppInfoProvider.getInstance().getPackageName()
                        )
                        put("pid", DriverInfoService.getInstance().getPid())
                    }
                }
                .build())
    }
}
