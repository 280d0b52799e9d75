package com.didi.sdk.business.api.push.model

/**
 * A DMC push: its message type and its data parsed as the listener's model (null when absent).
 */
data class DmcMsg<T>(val type: Int, val data: T?)
