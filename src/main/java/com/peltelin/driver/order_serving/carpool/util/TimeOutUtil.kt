/*
 * A 30-second watchdog for one network request. startTimer stores the callback, clears the flag
 * and schedules mAction on the main thread. stopTimer cancels the scheduled mAction. If the delay
 * passes first, mAction sends the callback error 9000 with a localized timeout message and sets
 * the flag that getLongTimeOut reports. If stopTimer is not called once the real response arrives,
 * this error still follows 30 s later.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.LogApi
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.app.DriverApp

class TimeOutUtil {

    companion object {
        const val DELAY_TIME = 30000L
        const val IS_LONG_TIME_OUT_ERROR_NO = 9000
    }

    private var mLongTimeOut = false
    private var mCallBack: NetRequestCallback<out Any?>? = null
    private val mHandler = Handler(Looper.getMainLooper())

    fun startTimer(callback: NetRequestCallback<out Any?>) {
        mLongTimeOut = false
        mCallBack = callback
        mHandler.postDelayed(mAction, DELAY_TIME)
        LogApi.getLogger().info("TimeOutUtil startTimer() --- mLongTimeOut = " + mLongTimeOut)
    }

    fun stopTimer() {
        // Leaves mLongTimeOut and mCallBack unchanged until the next startTimer.
        mHandler.removeCallbacks(mAction)
        LogApi.getLogger().info("TimeOutUtil stopTimer() --- ")
    }

    fun getLongTimeOut(): Boolean {
        return mLongTimeOut
    }

    // Reports a timeout error to the pending callback once the delay elapses
    private val mAction = Runnable {
        val errorResponse = BaseNetResponse(
            IS_LONG_TIME_OUT_ERROR_NO,
            DriverApp.getAppContext().resources.getString(R.string.driver_sdk_network_timeout_error)
        )
        mCallBack?.onReceiveError(null, errorResponse)
        // Set after the callback runs, so getLongTimeOut still returns false inside
        // onReceiveError.
        mLongTimeOut = true
        LogApi.getLogger().info("TimeOutUtil RUN --- time out error mLongTimeOut = $mLongTimeOut")
    }
}
