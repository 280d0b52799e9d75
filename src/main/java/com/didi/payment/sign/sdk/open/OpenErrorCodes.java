/*
 * Result codes for the open callbacks: 0 is success, 1 means still processing, and each negative
 * value from -1 to -9 names a distinct failure, so code < 0 covers every failure here.
 */
package com.didi.payment.sign.sdk.open;

public class OpenErrorCodes {

    public static final int SUCCESS = 0;

    public static final int PROCESSING = 1;

    public static final int FAILED = -1;

    public static final int CANCELLED = -2;

    public static final int TIMEOUT = -3;

    public static final int PARAM_INVALID = -4;

    public static final int NETWORK_ERROR = -5;

    public static final int NOT_SUPPORTED = -6;

    public static final int BUSY = -7;

    public static final int OTHER_ERROR = -8;

    public static final int NO_PERMISSION = -9;

}
