/*
 * Drives TtsPlayer by hand through Robolectric's text-to-speech shadow. The test plays a task
 * before the engine is ready, fires the shadow's init callback, then plays the utterance progress
 * callbacks itself, keyed by the task id as a string. The lifecycle callback and the per-play
 * Listener both record into one list, so the order of their calls is checked too. The second half
 * reuses the same, already initialised engine instance through SpiDepsApi.
 */
package com.didi.sdk.foundation.tts.engine

import android.speech.tts.TextToSpeech
import com.didi.sdk.business.api.SessionInfo
import com.didi.sdk.business.api.TTServiceProvider
import com.didi.sdk.foundation.msg_audio_player.SpiDepsApi
import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** TtsPlayer speaks a text as a numbered task through the platform's text-to-speech; SpiDepsApi speaks through it. */
@RunWith(RobolectricTestRunner::class)
class TtsPlayerTest {
    @Test
    fun playerSpeaksNumberedTasksAndReportsTheirEnd() {
        val events = mutableListOf<String>()
        TtsPlayer.init(RuntimeEnvironment.getApplication())
        TtsPlayer.setTaskLifecycleListener(object : TtsTaskLifecycleCallback {
            override fun onTaskStart(taskId: Int) { events.add("start $taskId") }
            override fun onTaskEnd(taskId: Int) { events.add("end $taskId") }
        })
        // play returns true while the engine is still initialising; the text is only spoken once
        // onInit reports SUCCESS below.
        assertTrue(TtsPlayer.play("前方路口右转", 7, object : TtsPlayer.Listener {
            override fun onNewSegmentComplete(taskId: Int) { events.add("done $taskId") }
            override fun onTTSPlayerError(taskId: Int) { events.add("error $taskId") }
            override fun onSegmentError(taskId: Int) { events.add("segment error $taskId") }
        }))
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS) // the engine gets ready and speaks the waiting task
        assertEquals("前方路口右转", tts.lastSpokenText)
        tts.utteranceProgressListener.onStart("7")
        tts.utteranceProgressListener.onDone("7")
        // Start and end come from the lifecycle callback, and onDone also ends in the Listener's
        // segment-complete call, which is recorded after onTaskEnd.
        assertEquals(listOf("start 7", "end 7", "done 7"), events)

        val done = mutableListOf<Int>()
        // The bytes come from the default UTF-8 toByteArray and are spoken as that text; the
        // returned id is the utterance id fed to onDone below.
        val taskId = SpiDepsApi.playTtsFromDmc("新订单".toByteArray(), 0, object : TTServiceProvider.Listener {
            override fun onComplete(taskId: Int) { done.add(taskId) }
            override fun onError(taskId: Int) {}
        }, "m1", null)
        assertEquals("新订单", tts.lastSpokenText)
        tts.utteranceProgressListener.onDone(taskId.toString())
        assertEquals(listOf(taskId), done)
        assertEquals(SessionInfo.getInstance().host, SpiDepsApi.getApiV1DriverUrl())
    }
}
