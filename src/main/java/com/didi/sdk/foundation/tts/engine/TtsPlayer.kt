/*
 * Keeps one lazily built speech synthesizer for the whole process: init must run before the first
 * play, which builds the engine from the stored context and gives it the saved lifecycle callback.
 * Cancel and release pass through to the engine and return null if it throws.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback

object TtsPlayer {

    private lateinit var context: Context

    @Synchronized
    fun init(context: Context) {
        // The application context keeps this singleton from holding on to the caller's own
        // context.
        this.context = context.applicationContext
    }

    private var speechEngine: TextToSpeechSynthesizer? = null

    private var taskLifecycleCallback: TtsTaskLifecycleCallback? = null

    fun play(text: String, taskId: Int, listener: Listener): Boolean {
        var ret = false
        if (speechEngine == null) {
            speechEngine = TextToSpeechSynthesizer(context)
            // The callback is attached before the first play, so that task's lifecycle events
            // reach it.
            speechEngine?.setTaskLifecycleListener(taskLifecycleCallback)
        }
        speechEngine?.let { engine ->
            ret = engine.play(text, taskId, listener)
        }
        return ret
    }

    fun cancel(taskId: Int) = runCatching { speechEngine?.cancel(taskId) }.getOrNull()

    fun release() = runCatching { speechEngine?.release() }.getOrNull()

    /**
     * 实现一个listener，可以监听此次播放的任务id，是是否完成
     */
    interface Listener {
        fun onNewSegmentComplete(taskId: Int)
        fun onTTSPlayerError(taskId: Int)
        fun onSegmentError(taskId: Int)
    }

    fun setTaskLifecycleListener(listener: TtsTaskLifecycleCallback?) {
        taskLifecycleCallback = listener
        // A callback set before any play is kept and attached when the engine is built. Once the
        // engine exists, the callback is applied right away.
        speechEngine?.setTaskLifecycleListener(taskLifecycleCallback)
    }

}
