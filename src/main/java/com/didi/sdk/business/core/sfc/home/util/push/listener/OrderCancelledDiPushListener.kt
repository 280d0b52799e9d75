/*
 * Turns a passenger-cancel push message into an OrderCancelModel and passes it to block. Messages
 * that are empty, lack an oid, or fail to parse as JSON are dropped; parse failures also print a
 * stack trace and log a line.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

// 推送消息: 乘客主动取消订单
class OrderCancelledDiPushListener(
    private val block: ((OrderCancelModel) -> Unit)
) : CommonDiPushListener {

    override fun getTargetMsgType(): Int {
        return 13
    }

    override fun onReceived(msg: String?) {
        if (StringUtils.isEmpty(msg)) return

        try {
            val oid = JSONObject(msg).optString("oid")
            if (StringUtils.isEmpty(oid)) return

            // Each field parses msg again. optString returns an empty string, not null, for a
            // missing key, so text and tts arrive non-null.
            val text: String? = JSONObject(msg).optString("text")
            val tts: String? = JSONObject(msg).optString("tts")

            block(
                OrderCancelModel(oid = oid, text = text, tts = tts)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            BusinessLogger.get().d(TAG, "parse passenger cancel err")
        }
    }

    companion object {
        private const val TAG = "OrderCancelledDiPushListener -> "
    }
}
