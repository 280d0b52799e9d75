/*
 * Installs one DRN configuration built from the application. It picks the network for the current
 * session environment, uses an empty-map provider for empty parameters, and takes common
 * parameters from CommonParamsHelper with the flag true.
 */
package com.peltelin.driver.app.third.drn

import android.app.Application
import com.didi.sdk.business.api.DRNConfig
import com.didi.sdk.business.api.DRNManager
import com.didi.sdk.business.api.SessionInfo
import com.didi.sdk.foundation.net.NetworkManager
import com.peltelin.driver.app.third.net.CommonParamsHelper

object DRNInitHelper {

    /**
     * 初始化DRN
     *
     * @param app 必要参数，application对象
     */
    @JvmStatic
    fun init(app: Application) {
        // The events are built inside the builder's apply block, so setEvents targets the same
        // builder that build(app) finishes.
        DRNManager.getInstance().setConfig(DRNConfig.Builder().apply {
            val events = DRNConfig.Events.Builder()
            // The environment is read once, when init runs; a later environment change does not
            // reach this network.
            events.setNetwork(NetworkManager.getNetwork(SessionInfo.getInstance().environment))
            // emptyParamsProvider
            events.setEmptyParamsProvider { emptyMap() }
            // commonParamsProvider
            events.setCommonParamsProvider { CommonParamsHelper.getCommonParams(true) }
            setEvents(events.build())
        }.build(app))
    }
}
