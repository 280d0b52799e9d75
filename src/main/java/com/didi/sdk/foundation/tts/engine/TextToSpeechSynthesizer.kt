/*
 * Keeps every task that was played but has not ended in tasks, keyed by id; tasks played before
 * initialisation are also kept in pending. onInit speaks the waiting tasks in order, or reports
 * each one as a player error when the engine failed. After that, play speaks at once whenever the
 * engine is ready. Utterance callbacks carry the id as text, and finish removes the task, so a
 * task ends only once, whether by done, error or cancel. A repeated id replaces the earlier task
 * in tasks.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback

/**
 * Speaks each task through the platform's text-to-speech, the task id being the utterance id.
 * Tasks played before the engine is ready wait for it.
 */
internal class TextToSpeechSynthesizer(context: Context) {
    private class Task(val text: String, val taskId: Int, val listener: TtsPlayer.Listener)

    private val tasks = LinkedHashMap<Int, Task>()
    private val pending = ArrayList<Task>()
    private var ready = false
    private var lifecycle: TtsTaskLifecycleCallback? = null

    private val tts: TextToSpeech = TextToSpeech(context) { status -> onInit(status) }

    init {
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String) {
                // onStart only reports the start and leaves the task in place. An id that is not a
                // number is ignored.
                utteranceId.toIntOrNull()?.let { lifecycle?.onTaskStart(it) }
            }

            override fun onDone(utteranceId: String) {
                finish(utteranceId)?.let { it.listener.onNewSegmentComplete(it.taskId) }
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String) {
                finish(utteranceId)?.let { it.listener.onSegmentError(it.taskId) }
            }
        })
    }

    fun setTaskLifecycleListener(callback: TtsTaskLifecycleCallback?) {
        lifecycle = callback
    }

    @Synchronized
    private fun onInit(status: Int) {
        // Any status other than SUCCESS leaves ready false, so every waiting task is dropped from
        // tasks and reported through onTTSPlayerError.
        ready = status == TextToSpeech.SUCCESS
        // Pending is emptied before speaking. From then on, cancel treats these tasks as handed to
        // the engine and stops the speech instead of just removing them from the list.
        val waiting = ArrayList(pending)
        pending.clear()
        for (task in waiting) {
            if (!ready || !speak(task)) {
                tasks.remove(task.taskId)
                task.listener.onTTSPlayerError(task.taskId)
            }
        }
    }

    @Synchronized
    fun play(text: String, taskId: Int, listener: TtsPlayer.Listener): Boolean {
        val task = Task(text, taskId, listener)
        // The task is recorded on both paths: before ready, cancel must find it here, and after
        // ready the callbacks look it up by id.
        tasks[taskId] = task
        if (!ready) {
            pending.add(task)
            // Returns true although nothing is spoken yet. A later engine failure reaches the
            // listener through onTTSPlayerError instead.
            return true
        }
        if (speak(task)) {
            return true
        }
        tasks.remove(taskId)
        return false
    }

    /**
     * QUEUE_ADD places the text after whatever is already queued. The id string, "42" for task 42,
     * is what the progress callbacks parse back with toIntOrNull.
     */
    private fun speak(task: Task): Boolean =
        tts.speak(task.text, TextToSpeech.QUEUE_ADD, null, task.taskId.toString()) == TextToSpeech.SUCCESS

    @Synchronized
    private fun finish(utteranceId: String): Task? {
        val task = utteranceId.toIntOrNull()?.let { tasks.remove(it) } ?: return null
        lifecycle?.onTaskEnd(task.taskId)
        return task
    }

    /** A waiting task is dropped; a task already handed to the engine stops the speech. */
    @Synchronized
    fun cancel(taskId: Int) {
        // An unknown or already ended id returns before the lifecycle call, so onTaskEnd fires
        // once per task.
        val task = tasks.remove(taskId) ?: return
        if (!pending.remove(task)) {
            // TextToSpeech.stop interrupts the current utterance and discards everything queued in
            // the engine, including other tasks' text.
            tts.stop()
        }
        lifecycle?.onTaskEnd(taskId)
    }

    @Synchronized
    fun release() {
        tasks.clear()
        pending.clear()
        // After shutdown this engine cannot speak again. Tasks cleared here get no onTaskEnd and
        // no listener call.
        tts.shutdown()
    }
}
