// Stand-in for the Hummer foundation's adapter that binds a registration callback to a context.
package com.didi.ph.foundation.hummer.impl;

import android.content.Context;

import com.didi.ph.foundation.hummer.callback.RegisterCallback;

public class RegisterCallbackAdapter {
    private final Context context;
    private final RegisterCallback callback;

    public RegisterCallbackAdapter(Context context, RegisterCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public Context getContext() {
        return context;
    }

    public RegisterCallback getCallback() {
        return callback;
    }
}
