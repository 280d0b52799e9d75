/*
 * Empty holder class whose private constructor stops any instance being created.
 */
package com.didi.sdk.business.passport.config;

public final class PassportConfig {
    private PassportConfig() {
    }
}
