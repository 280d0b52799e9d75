package com.peltelin.driver.app

import android.app.Application
import android.content.Context
import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.push.didi.DiPushCenter

/**
 * The driver app's Application: the program's start.
 */
class DriverApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        ContextProviderService.getInstance().setAppContext(this)
        registerActivityLifecycleCallbacks(ActivityStack.getInstance())
        DiPushCenter.init(this)
    }

    companion object {
        private lateinit var instance: DriverApp

        @JvmStatic
        fun getApplication(): Application = instance

        @JvmStatic
        fun getContext(): Context = instance

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext
    }
}
