package com.peltelin.driver.app.third.audiorecorder.push.model

import com.google.gson.annotations.SerializedName

/**
 * The DMC push that names the recording file of an order.
 */
data class PushRecordMsg(
    @SerializedName("oid") val orderId: String?,
    @SerializedName("record_id") val recordId: String?
)
