/*
 * Defines the contract for a container that hosts a React Native surface, on top of DRNMessenger
 * and RNContainer. Except attachReactNative, fetchArguments and the three properties, every member
 * has a default body that does nothing more than log through LogUtil2.logger and return a neutral
 * value: null, false, UNKNOWN or an empty map.
 */
package com.didi.drn.container

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.api.DRNMessenger
import com.didi.drn.util.LogUtil2
import com.facebook.drn.api.RNContainer
import com.facebook.react.ReactHost
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.interfaces.fabric.ReactSurface
import org.json.JSONException
import org.json.JSONObject

interface DrnContainer : DRNMessenger, RNContainer {

    companion object {
        /**
         * Values meant for containerState; nothing here makes containerState hold one of them.
         */
        const val STATE_NORMAL = 1
        const val STATE_ERROR = -1

        /**
         * String keys for callers; none of them is read inside this interface.
         */
        const val RN_CONTAINER_DISAPPEAR = "RN_CONTAINER_DISAPPEAR"
        const val RN_CONTAINER_APPEAR = "RN_CONTAINER_APPEAR"
        const val DRN_INSTANCE_CONFIG = "DRN_INSTANCE_CONFIG"
        const val DRN_CONTAINER_DELEGATE = "DRN_CONTAINER_DELEGATE"
        const val DRN_CALL_JS_EVENT = "DRN_CALL_JS_EVENT"

        const val APP_ACTIVE = "APP_ACTIVE"
        const val APP_BACKGROUND = "APP_BACKGROUND"
    }

    /**
     * Nullable, so callers must handle a container that has no business delegate.
     */
    var delegate: DRNBusinessDelegate?

    var containerState: Int

    val reactHost: ReactHost?

    fun onRenderSuccess() {
        LogUtil2.logger.log("onRenderSuccess default impl...")
    }

    /**
     * The default builds a new empty LinkedHashMap on every call and only logs item and time.
     */
    fun onPerformanceItem(item: String, time: Long): Map<String, Long> {
        LogUtil2.logger.log("onPerformanceItem default impl...,with: item = $item, time = $time")
        return LinkedHashMap<String, Long>()
    }

    /**
     * No default body, so every implementer must define how it binds to the given host.
     */
    fun attachReactNative(reactHost: ReactHost)

    /**
     * The two overloads differ only in props type (Bundle or WritableNativeMap). Each default
     * returns null, so no surface appears unless the called overload is overridden.
     */
    fun createSurface(
        context: Context,
        parent: ViewGroup,
        moduleName: String,
        initialProps: Bundle?,
        startTime: Long
    ): ReactSurface? {
        return null
    }

    fun createSurface(
        context: Context,
        parent: ViewGroup,
        moduleName: String,
        initialProps: WritableNativeMap?,
        startTime: Long
    ): ReactSurface? {
        return null
    }


    fun onEngineState(state: DRNInstanceState) {
        LogUtil2.logger.log("onEngineState default impl...")
    }

    /**
     * The default onEngineState stores nothing, so this always returns UNKNOWN unless both are
     * overridden.
     */
    fun getCurEngineState(): DRNInstanceState {
        LogUtil2.logger.log("getCurEngineState default impl...")
        return DRNInstanceState.UNKNOWN
    }

    fun getCurrentContext(): Context? {
        return null
    }

    fun getReloadState(): Boolean {
        LogUtil2.logger.log("getReloadState default impl...")
        return false
    }

    @Throws(JSONException::class)
    fun fetchArguments(drnInstanceInfo: DRNInstanceInfo, args: JSONObject?)
}
