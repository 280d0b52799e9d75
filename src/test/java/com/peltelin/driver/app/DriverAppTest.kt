/*
 * Checks that Robolectric starts the application named in the manifest, and that DriverApp's
 * static getApplication and getAppContext both return that same instance.
 */
package com.peltelin.driver.app

import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DriverAppTest {

    @Test
    fun startBootsDriverAppFromTheManifest() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, DriverApp.getApplication())
        assertSame(app, DriverApp.getAppContext())
    }
}
