/*
 * Source-only marker for parameters, fields and functions, listing client type codes as
 * compile-time constants; nothing checks them.
 */
package com.didi.sdk.business.api

@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(value = AnnotationRetention.SOURCE)
annotation class ClientTypeAnnotation {
    companion object {
        const val CLIENT_TYPE_KQ = 0
        const val CLIENT_TYPE_HXZ = 1
        const val CLIENT_TYPE_HH = 2
    }
}
