/*
 * Publishes itself at start, then initialises shared services and SDK helpers in a fixed order.
 * The companion's static getters give Java and Kotlin code the instance; called before onCreate
 * sets it, they throw because the lateinit field is unset.
 */
package com.peltelin.driver.app

import android.app.Application
import android.content.Context
import com.didi.sdk.business.api.ActivityStack
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.peltelin.driver.app.compat.Android14ExitAppUtil
import com.peltelin.driver.app.third.apollo.ApolloInitHelper
import com.peltelin.driver.app.third.drn.DRNInitHelper
import com.peltelin.driver.app.third.location.LocationInitHelper
import com.peltelin.driver.app.third.prism.PrismInitHelper
import com.peltelin.driver.app.third.safetygod.SafetyGodInitHelper
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper

/**
 * The driver app's Application: the program's start.
 */
class DriverApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first so the helpers started below can use the static getters.
        instance = this
        // Must come before the helpers, since appContext reads this provider.
        ContextProviderService.getInstance().setAppContext(this)
        // Registered before any activity starts, so ActivityStack sees every one.
        registerActivityLifecycleCallbacks(ActivityStack.getInstance())
        DiPushCenter.init(this)
        // The app's SDK parts, set going by their init helpers.
        ApolloInitHelper.init(this)
        DRNInitHelper.init(this)
        PrismInitHelper.init(this)
        LocationInitHelper.init(this)
        SafetyGodInitHelper.init(this)
        UpgradeInitHelper.init(this)
        Android14ExitAppUtil.entryAppHome(this)
    }

    companion object {
        private lateinit var instance: DriverApp

        @JvmStatic
        fun getApplication(): Application = instance

        @JvmStatic
        fun getContext(): Context = instance

        /**
         * The other getters return the instance itself; this one goes through applicationContext.
         */
        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext
    }
}
