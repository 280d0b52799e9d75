package com.peltelin.driver

import com.peltelin.driver.app.DriverApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's start under Robolectric, run by the README's start command (not picked up by surefire's
 * default includes): Robolectric creates DriverApp from the manifest.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("START: application ${app.javaClass.name} (${app.packageName}) started")
        check(app is DriverApp)
    }
}
