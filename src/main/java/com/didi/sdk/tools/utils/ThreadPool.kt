/*
 * Runs tasks on one shared cached pool, which reuses idle threads and starts new ones whenever all
 * are busy.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's background threads, for work that must not block the caller.
 */
object ThreadPool {
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
