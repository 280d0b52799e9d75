/*
 * Adds the finished order as data on top of BaseNetResponse's fields.
 */
package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * The answer to a trip-end request: the finished order.
 */
public class NOrderFinishResponse extends BaseNetResponse {
    public NOrderInfo data;
}
