/*
 * Hands a registration callback to HummerManager under a namespace, wrapping it in an adapter
 * built from the caller's application context. Overloads without a namespace use a fixed default
 * one, and the overloads that take an id also bind that id to the namespace.
 */
package com.didi.hummerx;

import android.content.Context;

import com.didi.hummerx.core.HummerManager;
import com.didi.ph.foundation.hummer.callback.RegisterCallback;
import com.didi.ph.foundation.hummer.impl.RegisterCallbackAdapter;

public class HummerRegistrar {

    public static void register(Context context, RegisterCallback registerCallback) {
        register(context, "_HUMMER_SDK_NAMESPACE_DEFAULT_", registerCallback);
    }

    /**
     * The trailing name is passed on as the id bound to the default namespace.
     */
    public static void register(Context context, RegisterCallback registerCallback, String name) {
        register(context, "_HUMMER_SDK_NAMESPACE_DEFAULT_", registerCallback, name);
    }

    public static void register(Context context, String namespace, RegisterCallback registerCallback) {
        // The adapter gets the application context, not the caller's own context.
        HummerManager.register(namespace, new RegisterCallbackAdapter(context.getApplicationContext(), registerCallback));
    }

    public static void register(Context context, String namespace, RegisterCallback registerCallback, String id) {
        HummerManager.register(namespace, new RegisterCallbackAdapter(context.getApplicationContext(), registerCallback));
        // Associate the given id with the namespace after registering it
        HummerManager.bindId(namespace, id);
    }
}
