/*
 * Builds and sends the POST remote calls made before a travel starts: loading travel or invite
 * detail, beginning the travel, and querying or changing its route. Each method takes a fresh
 * RpcRequest builder and sets a session token, a remote method name, POST and ThreadType.MAIN. It
 * then adds its own parameters and passes the request, with the caller's callback, to the
 * NetworkManager singleton. The class keeps no state of its own: tokens, location and microphone
 * status are read from singletons at the moment of each call, so the methods may be called in any
 * order.
 */
package com.didi.sdk.business.core.sfc.pre.api

import com.didi.sdk.business.api.CityLocationManager
import com.didi.sdk.business.api.SessionInfo
import com.didi.sdk.business.core.sfc.pre.model.SFCBeginTravelResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCChangeRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCTravelDetailResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorderManager
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetworkManager
import com.didi.sdk.foundation.net.RpcRequest.Builder
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

class SFCTravelBeforeDetailBiz {

    /**
     * Uses the regular session token; travelId and oid go to addParam as given, null included,
     * with no checks here.
     */
    fun doGetTravelBeforeDetailInfo(
        travelId: String?,
        oid: String?,
        callback: NetRequestCallback<SFCTravelDetailResponse>?
    ): Any? {
        val request = Builder()
            .setToken(SessionInfo.getInstance().token)
            .setMethod("dGetTravelDetail")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("oid", oid)
            .build()
        // The result of send is returned unchanged as Any?, and the typed callback travels with
        // the request.
        return NetworkManager.getInstance().send(request, callback)
    }

    /**
     * Unlike the other calls, this one signs with inviteToken, sends orderToken under
     * recall_ticket, and adds the current lat, lng and cityId from CityLocationManager.
     */
    fun doGetInviteDetailInfo(
        travelId: String?,
        oid: String?,
        orderToken: String?,
        callback: NetRequestCallback<SFCTravelDetailResponse>?
    ): Any? {
        val request = Builder()
            .setToken(SessionInfo.getInstance().inviteToken)
            .setMethod("dInviteDetail")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("oid", oid)
            .addParam("recall_ticket", orderToken)
            .addParam("lat", CityLocationManager.getInstance().lat)
            .addParam("lng", CityLocationManager.getInstance().lng)
            .addParam("city_id", CityLocationManager.getInstance().cityId)
            .build()
        return NetworkManager.getInstance().send(request, callback)
    }

    /**
     * mic_status is 1 when the recorder reports the microphone open at call time, otherwise 0;
     * confirmTravelFlag is sent as confirm_travel without any range check.
     */
    fun doBeginTravel(
        travelId: String?,
        confirmTravelFlag: Int,
        callback: NetRequestCallback<SFCBeginTravelResponse>?
    ): Any? {
        val request = Builder()
            .setToken(SessionInfo.getInstance().token)
            .setMethod("dBeginTravel")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam(
                "mic_status",
                if (AudioRecorderManager.getInstance().isMicOpen) 1 else 0
            )
            .addParam("confirm_travel", confirmTravelFlag)
            .addParam("lat", CityLocationManager.getInstance().lat)
            .addParam("lng", CityLocationManager.getInstance().lng)
            .addParam("city_id", CityLocationManager.getInstance().cityId)
            .build()
        return NetworkManager.getInstance().send(request, callback)
    }

    /**
     * Sends position as lat and lng only; unlike doGetInviteDetailInfo and doBeginTravel, it adds
     * no city_id.
     */
    fun doQueryRoute(
        travelId: String?,
        callback: NetRequestCallback<SFCQueryRouteResponse>?
    ): Any? {
        val request = Builder()
            .setToken(SessionInfo.getInstance().token)
            .setMethod("dQueryRoute")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("lat", CityLocationManager.getInstance().lat)
            .addParam("lng", CityLocationManager.getInstance().lng)
            .build()
        return NetworkManager.getInstance().send(request, callback)
    }

    /**
     * chType is forwarded unchanged as ch_type, and no location is sent with this request.
     */
    fun doChangeRoute(
        travelId: String?,
        oid: String?,
        chType: String?,
        callback: NetRequestCallback<SFCChangeRouteResponse>?
    ): Any? {
        val request = Builder()
            .setToken(SessionInfo.getInstance().token)
            .setMethod("dChangeRoutePlanning")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .addParam("oid", oid)
            .addParam("ch_type", chType)
            .build()
        return NetworkManager.getInstance().send(request, callback)
    }

}
