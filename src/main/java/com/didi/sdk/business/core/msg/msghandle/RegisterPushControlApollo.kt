/*
 * Copies a remote toggle into local key-value storage and exposes the stored flag. When the object
 * first initialises, it reads the flag from storage once and then registers a toggle listener. The
 * listener only writes to storage, so the exposed value is whatever was stored before this
 * initialisation.
 */
package com.didi.sdk.business.core.msg.msghandle

import com.didi.sdk.business.api.ApolloServiceProvider
import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.business.api.KVStorageServices
import com.didichuxing.apollo.sdk.IToggle

object RegisterPushControlApollo {

    private val mRegisterPushStorage: KVStorageServiceProvider.Storage
    /**
     * Set once at initialisation and never changed by the listener.
     */
    private val registerPushParam: Boolean

    val registerPushParamControl: Boolean
        get() = registerPushParam

    private fun applyRegisterPushSwitch(toggle: IToggle?) {
        // A null toggle counts as off, so storage gets false.
        if (toggle != null && toggle.allow()) {
            mRegisterPushStorage.putBoolean(REGISTER_PUSH_PARAM, true)
        } else {
            mRegisterPushStorage.putBoolean(REGISTER_PUSH_PARAM, false)
        }
    }

    private const val REGISTER_PUSH_PARAM = "REGISTER_PUSH_PARAM"

    init {
        // Storage must be assigned before the listener is registered, because the listener writes
        // through it.
        mRegisterPushStorage = KVStorageServices.getProvider().getStorage(
            "register_push_switch"
        )
        // This is false until the listener has stored a value at least once.
        registerPushParam =
            mRegisterPushStorage.getBoolean(REGISTER_PUSH_PARAM, false)
        ApolloServiceProvider.getInstance().addToggleListener(
            "hhdriver_register_push_switch"
        ) { toggle -> applyRegisterPushSwitch(toggle) }
    }
}
