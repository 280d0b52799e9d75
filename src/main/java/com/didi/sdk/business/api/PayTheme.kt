/*
 * Source-only marker for pay theme codes, inlined as compile-time constants and gone after
 * compilation.
 */
package com.didi.sdk.business.api

@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(value = AnnotationRetention.SOURCE)
annotation class PayTheme {
    companion object {
        const val KF = 1
        const val HH = 2
    }
}
