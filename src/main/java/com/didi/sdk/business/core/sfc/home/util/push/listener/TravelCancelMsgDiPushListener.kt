/*
 * Handles the trip-cancel push. onReceived logs the raw message, and parseFromPushMsg reads
 * travel_id and text into a TravelCancelModel for block. Messages that are empty, lack travel_id,
 * or fail to parse never reach block.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

/**
 * 行程取消
 */
class TravelCancelMsgDiPushListener(
    private val block: (TravelCancelModel) -> Unit
) : CommonDiPushListener {

    override fun getTargetMsgType(): Int {
        return 3300
    }

    override fun onReceived(msg: String?) {
        BusinessLogger.get()
            .d(TAG, "commonMsgType = ${getTargetMsgType()}, data = $msg")
        parseFromPushMsg(msg)
    }

    private fun parseFromPushMsg(msg: String?) {
        if (StringUtils.isEmpty(msg)) return

        try {
            val obj = JSONObject(msg!!)
            val travelId = obj.optString("travel_id")
            val text = obj.optString("text")

            // text is read before this check but is used only when travel_id is present. A missing
            // text becomes an empty string through optString.
            if (StringUtils.isEmpty(travelId)) return

            block(
                TravelCancelModel(travelId, text)
            )
        } catch (e: Exception) {
            // No stack trace is printed here, so this log line is the only record of the failure.
            BusinessLogger.get().d(TAG, "parse error")
        }
    }

    companion object {
        private const val TAG = "TravelCancelMsgDiPushListener -> "
    }
}
