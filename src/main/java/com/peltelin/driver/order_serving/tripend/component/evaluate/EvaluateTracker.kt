/*
 * Reports one analytics event per tap on a trip-end satisfaction choice, with the choice's state
 * as its only parameter.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.didichuxing.omega.sdk.init.OmegaSDK

/** Analytics of the trip-end evaluation. */
object EvaluateTracker {

    /** A tap on a satisfaction choice, with the choice's state. */
    @JvmStatic
    fun trackEvaluateClick(stateEvaluate: Int) {
        OmegaSDK.trackEvent("hh_main_trip_end_evaluate_ck", mapOf("state" to stateEvaluate))
    }
}
