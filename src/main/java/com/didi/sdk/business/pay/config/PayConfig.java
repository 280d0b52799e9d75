/*
 * Memberless class kept non-instantiable by its private constructor alone.
 */
package com.didi.sdk.business.pay.config;

public final class PayConfig {
    private PayConfig() {
    }
}
