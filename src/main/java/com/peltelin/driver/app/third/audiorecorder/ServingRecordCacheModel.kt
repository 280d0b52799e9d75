/*
 * Holds a serving order's info and its prolonged recording duration as a serializable cache, with
 * update methods that report whether a caller should act on the change.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.io.Serializable

class ServingRecordCacheModel(@Volatile var orderInfo: NOrderInfo,
                              @Volatile var prolongedDuration: Long) : Serializable {

    /**
     * 更新对应的录音文件Flag标示
     *
     * 更新倾向: 包含订单状态的更新
     * 返回订单结束状态是否发生变化
     */
    fun updateRecordOrderInfo(info: NOrderInfo): Boolean {
        val originIsFinish = orderInfo.isFinished()
        val currentIsFinish = info.isFinished()

        // Only the flag and status are copied into the held order, mutating it in place. The
        // result is true only when isFinished flips, not on a flag change alone.
        orderInfo.mRecordInfo?.flag = info.mRecordInfo?.flag
        orderInfo.mStatus = info.mStatus

        return originIsFinish != currentIsFinish
    }

    /**
     * 更新当前时间值
     */
    fun updateDuration(duration: Long): Boolean {
        val originDuration = prolongedDuration
        val currentDuration = duration
        prolongedDuration = duration
        return originDuration != currentDuration
    }

}
