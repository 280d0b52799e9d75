/*
 * Speaks voice data as UTF-8 text through TtsPlayer, gives each play call a new task id and routes
 * the player's callbacks to the caller's listener.
 */
package com.didi.sdk.business.api

import com.didi.sdk.foundation.tts.engine.TtsPlayer
import java.util.concurrent.atomic.AtomicInteger

/**
 * The text-to-speech service: speaks the UTF-8 text of the voice data through TtsPlayer as a
 * numbered task and returns the task id.
 */
class TTService private constructor() : TTServiceProvider {
    /**
     * Shared by all calls; the first id is 1.
     */
    private val nextTaskId = AtomicInteger()

    override fun play(voiceData: ByteArray, priority: Int, listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int {
        val taskId = nextTaskId.incrementAndGet()
        TtsPlayer.init(ContextProviderService.getInstance().appContext)
        // A finished segment reports completion, and both error kinds report onError, under the
        // player's task id.
        val accepted = TtsPlayer.play(String(voiceData, Charsets.UTF_8), taskId, object : TtsPlayer.Listener {
            override fun onNewSegmentComplete(taskId: Int) = listener.onComplete(taskId)
            override fun onTTSPlayerError(taskId: Int) = listener.onError(taskId)
            override fun onSegmentError(taskId: Int) = listener.onError(taskId)
        })
        // -1 marks a play that TtsPlayer refused.
        return if (accepted) taskId else -1
    }

    override fun cancel(taskId: Int) {
        TtsPlayer.cancel(taskId)
    }

    companion object {
        private val INSTANCE = TTService()

        @JvmStatic
        fun getInstance(): TTService = INSTANCE
    }
}
