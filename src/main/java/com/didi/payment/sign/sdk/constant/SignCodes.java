/*
 * Result codes for a sign operation: zero is success, and positive numbers mark failure, timeout
 * and risk rejection.
 */
package com.didi.payment.sign.sdk.constant;

public class SignCodes {

    public static class ResultCode {
        public static final int SUCCESS = 0;
        public static final int FAILED = 101;
        public static final int TIMEOUT = 10006;
        public static final int RISK_REJECTED = 10608;
    }
}
