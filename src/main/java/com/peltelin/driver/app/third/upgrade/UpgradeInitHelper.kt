/*
 * Registers app information for the upgrade service. It uses what the factory builds from the
 * application, and only when that is null falls back to a config with a fixed host and its own
 * loading dialogs. The fallback dialog factory shows dialogs on the current top activity and
 * returns no dialog when that activity is destroyed.
 */
package com.peltelin.driver.app.third.upgrade

import android.app.Application
import android.app.Dialog
import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.business.api.AppInfoFactory
import com.didi.sdk.business.api.AppInfoManager
import com.didi.sdk.business.api.appinfo.AppInfo
import com.didi.sdk.business.api.upgrade.ILoadingDialogFactory
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter
import com.didi.sdk.tools.utils.ActivityUtils
import com.didi.sdk.tools.widgets.loading.LoadingDialog

object UpgradeInitHelper {

    const val API_HOST = "https://apm.service.example"

    @JvmStatic
    fun init(app: Application) {
        val appInfo: AppInfo? = AppInfoFactory
            .getInstance().createAppInfo(app)

        if (appInfo != null){
            AppInfoManager
                .getInstance().setAppInfo(appInfo)
        } else {
            AppInfoManager
                .getInstance().setAppInfo(UpgradeConfigImpl())
        }
    }

    /**
     * Takes its defaults from the simple adapter and overrides only the loading dialog factory and
     * the host.
     */
    private class UpgradeConfigImpl : SimpleUpgradeConfigAdapter() {

        override fun getCustomLoadingDialogFactory(): ILoadingDialogFactory {
            return LoadingDialogFactoryImpl()
        }

        override fun getHost(): String {
            return API_HOST
        }
    }

    private class LoadingDialogFactoryImpl : ILoadingDialogFactory {
        override fun create(): Dialog? {
            val activity = ActivityStack.getInstance().topActivity()

            // Returning null here means no dialog is built on a destroyed activity.
            if (ActivityUtils.isActivityDestroyed(activity)) {
                return null
            }

            return LoadingDialog.create(activity!!, "", false)
        }
    }
}
