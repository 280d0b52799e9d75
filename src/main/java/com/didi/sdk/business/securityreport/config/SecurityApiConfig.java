/*
 * Uninstantiable placeholder class whose private constructor is its sole member.
 */
package com.didi.sdk.business.securityreport.config;

public final class SecurityApiConfig {
    private SecurityApiConfig() {
    }
}
