/*
 * Groups callback interfaces for order-serving requests; ITripEndCallback gets the finished order
 * on success, or the base response on failure.
 */
package com.peltelin.driver.order_serving;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.peltelin.driver.order_serving.serving.model.NOrderFinishResponse;

/**
 * Callbacks of the order-serving requests.
 */
public interface IOrderServingCallbacks {

    /** The result of a trip-end request. */
    interface ITripEndCallback {
        void onTravelEnd(NOrderFinishResponse enOrderRes);

        void onOrderEndFail(BaseNetResponse nBaseResponse);
    }
}
