/*
 * Gives Java and Kotlin callers static access to a request-environment service and a TTS service.
 * Both services are fetched lazily on first use and then kept. The two play methods forward their
 * arguments unchanged to the same play call and return its int. Cancelling fetches the TTS
 * instance again instead of using the cached one.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider
import kotlin.jvm.JvmStatic

/**
 * 消息语音播放依赖的请求环境与TTS服务
 */
internal class SpiDepsApi {
    companion object {
        /**
         * Lazy, so getInstance runs only on the first URL lookup, not when the class loads.
         */
        private val reqEnv by lazy {
            RequestEnvService.getInstance()
        }

        private val ttsService by lazy {
            TTService.getInstance()
        }

        @JvmStatic
        fun getApiV1DriverUrl(): String? {
            return reqEnv.apiV1DriverUrl
        }

        @JvmStatic
        fun playTtsFromDmc(
            voiceData: ByteArray,
            @TTServiceProvider.Priority priority: Int,
            listener: TTServiceProvider.Listener,
            msgId: String,
            extInfo: String?
        ): Int {
            // The int from play is returned as is, with no checks here.
            return ttsService.play(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun playTtsFromTrip(
            voiceData: ByteArray,
            @TTServiceProvider.Priority priority: Int,
            listener: TTServiceProvider.Listener,
            msgId: String,
            extInfo: String?
        ): Int {
            // This method behaves exactly like playTtsFromDmc; only the name differs.
            return ttsService.play(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun cancelTtsTask(taskId: Int) {
            TTService.getInstance().cancel(taskId)
        }
    }
}
