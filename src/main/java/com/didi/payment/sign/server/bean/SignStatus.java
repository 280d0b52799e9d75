package com.didi.payment.sign.server.bean;

/**
 * Server bean that SignContract hands between a sign screen and its logic.
 */
public class SignStatus {
}
