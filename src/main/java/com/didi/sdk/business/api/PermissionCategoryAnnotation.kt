/*
 * Source-only marker for permission category values 1 to 5 as compile-time constants; nothing
 * limits annotated values to that range.
 */
package com.didi.sdk.business.api

@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(value = AnnotationRetention.SOURCE)
annotation class PermissionCategoryAnnotation {
    companion object {
        const val CATEGORY_ONE = 1
        const val CATEGORY_TWO = 2
        const val CATEGORY_THREE = 3
        const val CATEGORY_FOUR = 4
        const val CATEGORY_FIVE = 5
    }
}
