/*
 * Callback that FeedbackSubmitDialog fires after the server accepts the chosen rating.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces

/** Told when the feedback submit dialog commits. */
interface SubCommitListener {
    fun onSubmitCommit()
}
