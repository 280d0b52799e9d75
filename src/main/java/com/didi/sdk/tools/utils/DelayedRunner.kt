/*
 * Posts to the main looper and checks the activity only when the task runs, so an activity that
 * finished in the meantime skips the task. The activity stays referenced until the post runs.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * Runs a task later on the main thread, for as long as the activity it belongs to is alive.
 */
object DelayedRunner {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(activity: Activity, runnable: Runnable) {
        handler.post {
            if (!activity.isFinishing && !activity.isDestroyed) {
                runnable.run()
            }
        }
    }
}
