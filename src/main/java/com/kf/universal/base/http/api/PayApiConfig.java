/*
 * Holds the base hosts and path prefixes of the payment APIs as constants, for request code to
 * join a host with a path.
 */
package com.kf.universal.base.http.api;

public class PayApiConfig {

    public static final String PAY_HOST = "https://pay.rides.example";
    public static final String COMMON_HOST = "https://common.rides.example";

    public static final String DIDIPAY_PATH = "/gulfstream/pay/v1/didipay/";
    public static final String CLIENT_PATH = "/gulfstream/pay/v1/client/";
    public static final String WALLET_PAY_PATH = "/web_wallet/passenger/pay";

}
