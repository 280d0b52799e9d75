/*
 * Listens for push messages of type 991004 and hands the order id and record id they carry to the
 * shared order cache. The message is logged first, so a message with null data still appears in
 * the log but changes nothing.
 */
package com.peltelin.driver.app.third.audiorecorder.push

import com.didi.sdk.business.api.AppLog
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.peltelin.driver.app.third.audiorecorder.push.model.PushRecordMsg
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager

/**
 * @description 收到录音文件ID
 */
class OrderServingRecordDmcMsgReceiver : DmcDiPushListener<PushRecordMsg> {

    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991004)
    }

    override fun onReceived(dmcMsg: DmcMsg<PushRecordMsg>) {
        AppLog.getLogger().i("OrderServingRecordDmcMsgReceiver -> ", "msgType = ${getTargetMsgTypes().contentToString()}, data = ${dmcMsg.data}")
        // A null payload ends the call here, so the cache never receives null ids from this path.
        val data = dmcMsg.data ?: return
        OrderCacheManager.getInstance().record(data.orderId, data.recordId)
    }
}
