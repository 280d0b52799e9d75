/*
 * Sets the Prism tool's package name from the application and its omega host from the session
 * info, then initializes Prism with the application.
 */
package com.peltelin.driver.app.third.prism

import android.app.Application
import com.didi.sdk.business.api.SessionInfo
import com.garvilix.prism.tool.Prism

object PrismInitHelper {

    @JvmStatic
    fun init(app: Application) {
        Prism.setPackageName(app.packageName)
        Prism.setOmegaHost(SessionInfo.getInstance().omegaHost)
        Prism.init(app)
    }

}
