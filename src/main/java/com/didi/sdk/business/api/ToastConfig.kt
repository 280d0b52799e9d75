/*
 * Builds a ToastConfig through a DSL: build runs the caller's block on a fresh Builder, then
 * copies its application and style into the immutable config.
 */
package com.didi.sdk.business.api

import android.app.Application

class ToastConfig(val app: Application, @ToastStyle val toastStyle: Int) {


    companion object {
        /**
         * The block must call app(), because Builder.build reads a lateinit field and throws
         * UninitializedPropertyAccessException if it was never set.
         */
        fun build(block: Builder.() -> Unit): ToastConfig {
            return Builder().also(block).build()
        }
    }

    class Builder {

        private lateinit var app: Application
        @ToastStyle
        private var toastStyle: Int = ToastStyle.HH

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        fun toastStyle(@ToastStyle toastStyle: Int): Builder {
            this.toastStyle = toastStyle
            return this
        }


        fun build(): ToastConfig {
            return ToastConfig(app, toastStyle)
        }
    }
}
