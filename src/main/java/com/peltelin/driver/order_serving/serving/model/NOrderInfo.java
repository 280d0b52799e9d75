/*
 * Serializable order model with public fields; isFinished reads its status.
 */
package com.peltelin.driver.order_serving.serving.model;

import java.io.Serializable;

/**
 * The order being served: its id, status, the serial order taken during it and its recording info.
 */
public class NOrderInfo implements Serializable {
    /** Status of an order whose trip has ended. */
    public static final int STATUS_FINISHED = 5;

    public String mOrderId;
    /**
     * isFinished compares this with STATUS_FINISHED: 5 gives true, any other value false.
     */
    public int mStatus;
    /** Id of the serial order linked to this one, if any. */
    public String serialOid;
    /**
     * Its type is Serializable too, as a field of a serialised order must be.
     */
    public RecordInfo mRecordInfo;

    public String orderId() {
        return mOrderId;
    }

    public boolean isFinished() {
        return mStatus == STATUS_FINISHED;
    }

    /** The order's recording info. */
    public static class RecordInfo implements Serializable {
        /**
         * Boxed, so null means no flag, distinct from 0.
         */
        public Integer flag;
    }
}
