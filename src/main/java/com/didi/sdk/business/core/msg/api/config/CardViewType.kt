/*
 * Runtime-retained annotation holding the integer codes, 0 through 3, that identify each message
 * card holder type.
 */
package com.didi.sdk.business.core.msg.api.config

@Retention(AnnotationRetention.RUNTIME)
annotation class CardViewType {
    companion object {
        const val HOLDER_TYPE_SERVICE_NOTICE = 0
        const val HOLDER_TYPE_PIC = 1
        const val HOLDER_TYPE_BROADCAST = 2
        const val HOLDER_TYPE_TEXT = 3
    }
}
