/*
 * Process-wide holder of the current order; the volatile field makes a set on one thread visible
 * to readers on others.
 */
package com.peltelin.driver.order_serving.serving.ordercache;

import android.text.TextUtils;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

/**
 * Holds the order being served.
 */
public final class OrderCache {
    private static final OrderCache INSTANCE = new OrderCache();
    private volatile NOrderInfo orderInfo;

    private OrderCache() {
    }

    public static OrderCache getInstance() {
        return INSTANCE;
    }

    public NOrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(NOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    /** Links the serial order serialOid to the cached order when its id is orderId. */
    public void setSerialOrder(String orderId, String serialOid) {
        // Read once into a local, so the checks and the write see the same order even if another
        // thread swaps it.
        NOrderInfo order = orderInfo;
        // Empty or mismatched ids change nothing: cached id A with orderId B leaves serialOid
        // untouched.
        if (order != null && !TextUtils.isEmpty(orderId) && TextUtils.equals(order.orderId(), orderId)) {
            order.serialOid = serialOid;
        }
    }
}
