/*
 * Carries push-connection settings: the application, the host, a kick-off error flag and an
 * optional callback that supplies extra upload parameters and notification titles. Builder gathers
 * the values through chainable setters, and build() passes them to the constructor. The companion
 * build applies a lambda to a fresh Builder before building.
 */
package com.didi.sdk.business.api

import android.app.Application

class PushConfig constructor(
    val app: Application,
    val pushHost: String,
    val needHandleKickOffError: Boolean,
    val callback: Callback?
) {

    interface Callback {
        fun getExtraPushUploadParams(): Map<String, Any?>?

        fun getNotificationConfigProvider(): NotificationConfigProvider?
    }

    interface NotificationConfigProvider {
        fun getPushConnectedTitle(): String
        fun getPushConnectingTitle(): String
        fun getPushDisconnectedTitle(): String
    }

    class Builder {

        /**
         * Must be set through app() before build(), since reading an unset lateinit property
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var app: Application

        private var pushHost: String = ""

        private var needHandleKickOffError = false
        private var callback: Callback? = null

        fun app(app: Application) = apply { this.app = app }

        fun pushHost(pushHost: String) = apply { this.pushHost = pushHost }

        fun needHandleKickOffError(needHandleKickOffError: Boolean) = apply {
            this.needHandleKickOffError = needHandleKickOffError
        }

        fun callback(callback: Callback) = apply {
            this.callback = callback
        }

        fun build(): PushConfig = PushConfig(
            app, pushHost, needHandleKickOffError, callback
        )

    }

    companion object {

        fun build(block: Builder.() -> Unit): PushConfig = Builder().apply(block).build()
    }
}
