/*
 * Integer codes naming the sign SDK's pages: home, select, bind, auto-pay and sign result.
 */
package com.didi.payment.sign.sdk.open;

public class SignPages {
    public static class PageCode {
        public static final int PAGE_HOME = 1;
        public static final int PAGE_SELECT = 13;
        public static final int PAGE_BIND = 24;
        public static final int PAGE_AUTO_PAY = 28;
        public static final int PAGE_SIGN_RESULT = 36;
    }
}
