/*
 * Drives a driver state detection screen through three LiveData streams: status, pushed detection
 * data, and combined order and hot-map data. startDetect arms a timeout and sends the detect
 * request. A good response changes nothing, because the result comes through handlePush, which
 * publishes the parsed push and cancels the timeout. A failed request sets Failed, and an expired
 * timeout sets Timeout. requestCyborgOrderAndHotMapRecommend sets Success only when detection data
 * is already present, so calling it before a push arrives leaves the status unchanged.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.core.statedetection.data.CommonDataBean
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectPushBean
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.business.core.statedetection.net.StateDetectNetRequest
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.HandlerUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class StateDetectViewModel : ViewModel(){
    private val _stateDetectCommonData = MutableLiveData<CommonDataBean>()
    val stateDetectCommonData: LiveData<CommonDataBean> = _stateDetectCommonData

    private val _stateDetectData =  MutableLiveData<StateDetectBean>()
    val stateDetectData: LiveData<StateDetectBean> = _stateDetectData

    /**
     * Carries Loading, Success, Failed or Timeout, set here and by callers through startLoading
     * and successStatus.
     */
    private val _stateDetectStatus = MutableLiveData<StatusResult>()
    val stateDetectStatus: LiveData<StatusResult> = _stateDetectStatus

    // Marks the detection as timed out when no push arrives in time
    private val mTimeoutRunnable = Runnable { onTimeout() }

    private fun onTimeout() {
        BusinessLogger.getInstance().info(TAG, "mTimeoutRunnable")
        _stateDetectStatus.value = StatusResult.Timeout
    }

    fun startDetect() {
        BusinessLogger.getInstance().info(TAG, "startDetect")
        // The timeout is posted before the request, so a request that never answers still ends in
        // Timeout; the runnable is removed on failure or once a push is parsed.
        HandlerUtil.postDelayed(mTimeoutRunnable, TIME_OUT)

        StateDetectNetRequest().detect(object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(api: String?, response: BaseNetResponse?) {
                // errno 0 only means the request was accepted, so the timeout keeps running until
                // handlePush or onTimeout settles the status.
                if (response != null && response.errno == 0) {
                    return
                } else {
                    HandlerUtil.removeCallbacks(mTimeoutRunnable)
                    _stateDetectStatus.value = StatusResult.Failed
                }
            }

            // Transport errors are treated like a non-zero errno: the timeout is cancelled so
            // Failed is not later overwritten by Timeout.
            override fun onReceiveError(api: String?, response: BaseNetResponse?) {
                HandlerUtil.removeCallbacks(mTimeoutRunnable)
                _stateDetectStatus.value = StatusResult.Failed
            }

        })
    }

    fun startLoading(){
        _stateDetectStatus.value = StatusResult.Loading
    }

    fun successStatus(){
        _stateDetectStatus.value = StatusResult.Success
    }

    fun handlePush(msg: String) {
        try {
            BusinessLogger.getInstance().info(TAG, "handlePush msg: $msg")
            val stateDetectBean = Gson().fromJson(msg, StateDetectPushBean::class.java)
            // strongInfo and weakInfo are parsed a second time into typed lists, using TypeToken
            // so Gson keeps the generic element type.
            val strongType: Type = object : TypeToken<List<StateDetectBean.StrongInfo>>() {}.type
            val strongList =
                Gson().fromJson<List<StateDetectBean.StrongInfo>>(stateDetectBean.strongInfo, strongType)
            val weakType: Type = object : TypeToken<List<StateDetectBean.WeakInfo>>() {}.type
            val weakList =
                Gson().fromJson<List<StateDetectBean.WeakInfo>>(stateDetectBean.weakInfo, weakType)

            // The arguments are positional, so their order must match the StateDetectBean
            // constructor, with the two parsed lists in the fourth and seventh places.
            _stateDetectData.value = StateDetectBean().copy(
                stateDetectBean.stateCode,
                stateDetectBean.stateName,
                stateDetectBean.stateType,
                strongList,
                stateDetectBean.tipTitle,
                stateDetectBean.tipType,
                weakList,
                stateDetectBean.duration
            )
            BusinessLogger.getInstance().info(TAG, "handlePush _stateDetectData.value:${_stateDetectData.value}")
            if (_stateDetectData.value != null) {
                HandlerUtil.removeCallbacks(mTimeoutRunnable)
                BusinessLogger.getInstance().info(TAG, "handlePush removeTimeoutRunnable")
            }
        } catch (e: Exception) {
            BusinessLogger.getInstance().info(TAG, "parse error")
            e.printStackTrace()
        }
    }

    fun requestCyborgOrderAndHotMapRecommend(needRequest: Boolean) {
        BusinessLogger.getInstance().info(TAG, "requestCyborgOrderAndHotMapRecommend needRequest:${needRequest}")
        if (needRequest) {
            viewModelScope.launch {
                // supervisorScope keeps a failure in one async child from cancelling the other,
                // and each await has its own try, so either response may end up null.
                supervisorScope {
                    val cyBorgOrderJob = async {
                        StateDetectNetRequest().fetchCyborgOrder()
                    }
                    val hotMapRecommendJob = async {
                        StateDetectNetRequest().fetchHotMapRecommend()
                    }

                    var cyBorgOrderResponse: StateDetectSelectorOrderListResponse? = null
                    var hotMapRecommendResponse: StateDetectHotMapRecommendResponse? = null

                    try {
                        cyBorgOrderResponse = cyBorgOrderJob.await()
                    } catch (e: Exception) {
                        BusinessLogger.getInstance().error(TAG, "cyBorgOrder:${e}")
                    }

                    try {
                        hotMapRecommendResponse = hotMapRecommendJob.await()
                    } catch (e: Exception) {
                        BusinessLogger.getInstance().error(TAG, "hotMapRecommend:${e}")
                    }

                    // Published even when both requests failed, in which case both fields are
                    // null.
                    _stateDetectCommonData.value = CommonDataBean().copy(
                        cyBorgOrderResponse?.data,
                        hotMapRecommendResponse?.data
                    )

                    BusinessLogger.getInstance().info(TAG, "handlePush _stateDetectCommonData.value:${_stateDetectCommonData.value}")
                    // Success needs both halves: this common data and a detection push already
                    // stored by handlePush.
                    if (_stateDetectData.value != null){
                        _stateDetectStatus.value = StatusResult.Success
                    }
                }
            }
        }else{
            // With no request needed, the status moves to Success at once, again only if push data
            // exists.
            if (_stateDetectData.value != null){
                _stateDetectStatus.value = StatusResult.Success
            }
        }
    }

    fun requestUpdateDriverFeature(
        updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?,
        callback: NetRequestCallback<BaseNetResponse>
    ) {
        // The result reaches the caller through callback; the coroutine only gives
        // updateDriverFeature a scope that is cancelled with the ViewModel.
        viewModelScope.launch {
            StateDetectNetRequest().updateDriverFeature(updateFeature,callback)
        }
    }

    companion object {
        private const val TAG = "StateDetectViewModel"
        /**
         * Milliseconds: 20 * 1000 = 20000, so 20 seconds.
         */
        private const val TIME_OUT: Long = 20 * 1000
    }
}
