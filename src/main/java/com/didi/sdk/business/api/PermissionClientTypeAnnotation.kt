/*
 * Source-only marker for permission client type codes; the values equal PayTheme's constants but
 * are declared separately.
 */
package com.didi.sdk.business.api

@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(value = AnnotationRetention.SOURCE)
//权限客户端类型标识
annotation class PermissionClientTypeAnnotation {
    companion object {
        const val KF = 1
        const val HH = 2
    }
}
