/*
 * One instance maps order ids to recording ids in a ConcurrentHashMap, so threads record and read
 * without locks.
 */
package com.peltelin.driver.order_serving.serving.ordercache

import java.util.concurrent.ConcurrentHashMap

/**
 * The serving orders' cache: the recording file id of each order.
 */
class OrderCacheManager private constructor() {

    private val recordIds = ConcurrentHashMap<String, String>()

    /** Stores the order's recording id; a null order id or record id is not stored. */
    fun record(orderId: String?, recordId: String?) {
        // ConcurrentHashMap rejects null keys and values, hence the check; a later record for the
        // same order replaces the earlier id.
        if (orderId != null && recordId != null) recordIds[orderId] = recordId
    }

    /**
     * Null when nothing was recorded for the order.
     */
    fun getRecordId(orderId: String): String? = recordIds[orderId]

    companion object {
        private val INSTANCE = OrderCacheManager()

        @JvmStatic
        fun getInstance(): OrderCacheManager = INSTANCE
    }
}
