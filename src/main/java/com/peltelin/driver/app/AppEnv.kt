package com.peltelin.driver.app

import com.didi.sdk.business.api.serving.ServingManager

/**
 * The build the app runs as.
 */
object AppEnv {

    /** A release build is one that is not debuggable. */
    @JvmStatic
    fun isRelease(): Boolean = !ServingManager.getInstance().isDebug()
}
