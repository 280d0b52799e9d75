/*
 * Contract for playing speech as numbered tasks that can be cancelled.
 */
package com.didi.sdk.business.api

/**
 * The text-to-speech service contract.
 */
interface TTServiceProvider {
    /** Priority of a speech task. */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Priority

    /**
     * Returns the task id that cancel takes. Priority has source retention, so it is absent at run
     * time.
     */
    fun play(voiceData: ByteArray, @Priority priority: Int, listener: Listener, msgId: String, extInfo: String?): Int

    fun cancel(taskId: Int)

    /** Told how a speech task ended. */
    interface Listener {
        fun onComplete(taskId: Int)
        fun onError(taskId: Int)
    }
}
