/*
 * Handles the order-paid push. onReceived logs the raw message, then parseFromPushMsg reads oid
 * and passes an OrderPaidModel to block. Empty input or a missing oid returns silently, and a JSON
 * parse error is caught and logged.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

/**
 * 消息推送监听： 订单支付成功
 */
class OrderPayMsgDiPushListener(private val block: (OrderPaidModel) -> Unit) :
    CommonDiPushListener {

    override fun getTargetMsgType(): Int {
        return 303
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
            val orderId = obj.optString("oid")

            // optString gives an empty string when oid is absent, so this check is what rejects
            // messages that lack it.
            if (StringUtils.isEmpty(orderId)) return

            block(OrderPaidModel(orderId))
        } catch (e: Exception) {
            e.printStackTrace()
            BusinessLogger.get().d(TAG, "parse error")
        }
    }

    companion object {
        private const val TAG = "OrderPayMsgDiPushListener -> "
    }
}
