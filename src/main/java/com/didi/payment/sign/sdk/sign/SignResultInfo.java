package com.didi.payment.sign.sdk.sign;

/**
 * The result of a sign that SignContract.SignCallback hands to the screen.
 */
public class SignResultInfo {
}
