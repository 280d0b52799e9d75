/*
 * Defines the allowed integer toast style codes and marks Int parameters, fields and functions
 * that take them; source retention means nothing checks the values at runtime.
 */
package com.didi.sdk.business.api

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ToastStyle{
    companion object{
        const val KF = 1
        /**
         * 1 shl 1 gives 2, so KF and HH are distinct single bits.
         */
        const val HH = KF shl 1
    }
}
