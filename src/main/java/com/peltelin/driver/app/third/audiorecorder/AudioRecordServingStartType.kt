/*
 * Defines the allowed string values that record what triggered recording to start on a serving
 * order, checked by the StringDef lint at source level only.
 */
package com.peltelin.driver.app.third.audiorecorder

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 类描述：negative Audio录音开始类型定义
 *
 * 服务订单录音开启时机定义
 * 记录此时是由何种方式触发的
 */
@StringDef(AudioRecordServingStartType.TYPE_RECORD_CACHE_INIT,
        AudioRecordServingStartType.TYPE_RECORD_DURATION_CHANGE,
        AudioRecordServingStartType.TYPE_RECORD_FLAG_CHANGE,
        AudioRecordServingStartType.TYPE_ORDER_STATUS_CHANGE,
        AudioRecordServingStartType.TYPE_COUNT_DOWN_FINISH)
@Retention(AnnotationRetention.SOURCE)
annotation class AudioRecordServingStartType {
    /**
     * Each constant is also listed in the StringDef above, so a new type must be added in both
     * places or lint will reject it.
     */
    companion object {

        const val TYPE_RECORD_CACHE_INIT = "type_record_cache_init"

        const val TYPE_RECORD_DURATION_CHANGE = "type_record_duration_change"

        const val TYPE_RECORD_FLAG_CHANGE = "type_record_flag_change"

        const val TYPE_ORDER_STATUS_CHANGE = "type_order_status_change"

        const val TYPE_COUNT_DOWN_FINISH = "type_count_down_finish"

    }

}
