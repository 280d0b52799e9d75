/*
 * Implements the audio recording service by routing each call to a recorder controller, a
 * microphone permission checker and a listener dispatcher, all built on delegates that look up
 * their business managers in the current service config each time they are used. `init` must run
 * first. It stores the config, refreshes recording settings, binds the event tracker, dispatcher
 * and recorder in a fixed order, and then raises an initialized flag. Until that flag is set, the
 * public methods return early, or return false, and do nothing. Repeating `init` with an equal
 * config changes nothing.
 */
package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.SceneType
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.atomic.AtomicBoolean

@ServiceProvider(AudioRecordServiceProvider::class)
class AudioRecordServiceProviderImpl : AudioRecordServiceProvider {
    /**
     * Starts as null and is replaced by `init`. Each delegate lambda below reads this field when
     * it is called, not when it is built. A new config therefore redirects every delegate without
     * rebuilding it. Before `init`, every lambda yields null.
     */
    private var curServiceConfig: AudioRecordServiceConfig? = null

    // region commons

    // 常用代理
    private val listenerDispatcher: AudioRecordListenerDispatcher by lazy {
        // Built lazily on first access. It gets suppliers, not managers, so it always sees the
        // managers of the config set by the latest `init`.
        AudioRecordListenerDispatcher(
            { curServiceConfig?.bizManagers?.passportManager },
            { curServiceConfig?.bizManagers?.onlineStateManager },
            { curServiceConfig?.bizManagers?.orderServingManager },
            { curServiceConfig?.bizManagers?.ttsService }
        )
    }

    private val eventTracker: BizEventTrackerDelegate = BizEventTrackerDelegate(
        { curServiceConfig?.bizManagers?.eventTracker }
    )

    private val logger: BizLoggerDelegate = BizLoggerDelegate(
        { curServiceConfig?.bizManagers?.logger }
    )

    private val passportManager: BizPassportManagerDelegate = BizPassportManagerDelegate(
        { curServiceConfig?.bizManagers?.passportManager }
    )

    private val onlineStateManager: BizOnlineStateManagerDelegate = BizOnlineStateManagerDelegate(
        { curServiceConfig?.bizManagers?.onlineStateManager }
    )

    private val orderServingManager: BizOrderServingManagerDelegate = BizOrderServingManagerDelegate(
        { curServiceConfig?.bizManagers?.orderServingManager }
    )

    private val viewService: BizViewServiceDelegate = BizViewServiceDelegate(
        { curServiceConfig?.bizManagers?.viewService }
    )

    private val ttsService: BizTtsServiceDelegate = BizTtsServiceDelegate(
        { curServiceConfig?.bizManagers?.ttsService }
    )

    // 音频上传服务代理
    private val uploadService: BizAudioUploaderDelegate = BizAudioUploaderDelegate(
        { curServiceConfig?.bizManagers?.audioUploader }
    )

    // 常用管理类
    private val permissionChecker: MicPermissionChecker by lazy {
        // Lazy. The activity is supplied through a lambda, so each check reads the activity of the
        // current config. It shares the same delegate instances as the recorder.
        MicPermissionChecker(
            { curServiceConfig?.activity },
            passportManager, onlineStateManager, orderServingManager, viewService
        )
    }

    private val recorder: AudioRecorderController by lazy {
        // Created lazily, at the latest when `init` calls `prepare`. It holds the permission
        // checker, so it relies on the same activity lookup.
        AudioRecorderController(
            permissionChecker,
            passportManager, onlineStateManager, orderServingManager,
            ttsService
        )
    }

    // endregion

    // region impl

    private val initFlag = AtomicBoolean(false)

    /**
     * Synchronized, so concurrent `init` calls run one after another. `isInitialized` reads an
     * atomic flag without this lock, so callers see false until a first `init` has finished.
     */
    @Synchronized
    override fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig) {
        // Uses equals. Passing an equal config again skips the refresh and rebinding. A different
        // config runs the whole sequence again, including `prepare` and `bind` on the existing
        // recorder.
        if (curServiceConfig == serviceConfig) {
            return
        }
        // Assigned before the refresh so that the delegates passed to it already resolve to the
        // new config's managers.
        curServiceConfig = serviceConfig
        logger.log("录音服务初始化：配置刷新开始：" + recordConfig)
        // Context and enabled state are passed as lambdas, so they are read from this
        // `serviceConfig` whenever the refresher asks for them.
        AudioRecordConfigRefresher.refresh(
            { serviceConfig.context },
            { serviceConfig.isEnabled },
            logger, eventTracker, listenerDispatcher,
            recordConfig,
            passportManager, orderServingManager, uploadService
        )
        // bind event tracker, listener
        eventTracker.bindContext(serviceConfig.context)
        // `bindContext` then `attachContext`, both with the same context, in this order.
        eventTracker.attachContext(serviceConfig.context)
        // The dispatcher is prepared before it is activated.
        listenerDispatcher.prepare()
        listenerDispatcher.activate()
        // bind recorder
        recorder.prepare()
        // `prepare` runs before `bind`. On the first `init`, `prepare` is also what forces the
        // lazy recorder and permission checker to be created.
        recorder.bind()
        eventTracker.setRecordConfig(recordConfig)
        logger.log("录音服务初始化：配置刷新结束")
        // Set only after every step above returns. If one throws during the first `init`, the flag
        // stays false and the other methods keep doing nothing.
        initFlag.set(true)
    }

    override fun isInitialized(): Boolean {
        return initFlag.get()
    }

    override fun isRecording(): Boolean {
        // Before `init`, this returns false without touching the lazy recorder.
        if (!isInitialized()) {
            return false
        }
        return recorder.isRecording
    }

    override fun startRecord() {
        // Passes 0L as the duration.
        startRecord(0L)
    }

    override fun startRecord(durationInMillis: Long) {
        // `isMicPermissionGranted` returns false before `init`, so this branch also stops calls
        // made before `init`. In that case the logged message still cites the missing permission.
        if (!isMicPermissionGranted()) {
            logger.log("触发开始录音失败（无麦克风权限）")
            return
        }
        recorder.start(durationInMillis)
    }

    override fun pauseRecord() {
        if (!isInitialized()) {
            return
        }
        recorder.pause()
    }

    override fun resumeUploadTasks() {
        if (!isInitialized()) {
            return
        }
        recorder.resumeUploadTasks()
    }

    override fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        if (!isInitialized()) {
            return
        }
        // Calls made before `init` are dropped without any signal. A listener registered too early
        // is never added and must be registered again afterwards.
        listenerDispatcher.addDurationListener(listener)
    }

    override fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        if (!isInitialized()) {
            return
        }
        // Removal is also skipped before `init`, matching the register methods.
        listenerDispatcher.removeDurationListener(listener)
    }

    override fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.addErrorListener(listener)
    }

    override fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.removeErrorListener(listener)
    }

    override fun registerRecordStateListener(listener: AudioRecordStateListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.addStateListener(listener)
    }

    override fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.removeStateListener(listener)
    }

    override fun registerRecordUploadListener(listener: AudioRecordUploadListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.addUploadListener(listener)
    }

    override fun unregisterRecordUploadListener(listener: AudioRecordUploadListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.removeUploadListener(listener)
    }

    override fun sliceAudioFile() {
        if (!isInitialized()) {
            return
        }
        // Does nothing before `init`. Otherwise the recorder does the slicing.
        recorder.sliceAudioFile()
    }

    override fun stopRecord() {
        if (!isInitialized()) {
            return
        }
        // Does nothing before `init`, so it never forces creation of the lazy recorder.
        recorder.stop()
    }

    override fun isMicPermissionGranted(): Boolean {
        if (!isInitialized()) {
            return false
        }
        // Reads the checker's current state. This only reads the state and does not ask the user
        // for permission.
        return permissionChecker.isGranted
    }

    override fun checkMicPermission(
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        // Uses scene 0 for callers that give no `@SceneType` value.
        checkMicPermission(0, curPage, callback)
    }

    override fun checkMicPermission(
        @SceneType scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        if (!isInitialized()) {
            return
        }
        // Before `init`, returns without calling the callback, so callers get no response at all.
        permissionChecker.check(scene, curPage, callback)
    }

    override fun requestMicPermission(
        @SceneType scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        if (!isInitialized()) {
            return
        }
        // Same guard as `checkMicPermission`, but calls `request` on the checker instead of
        // `check`.
        permissionChecker.request(scene, curPage, callback)
    }

    // endregion
}
