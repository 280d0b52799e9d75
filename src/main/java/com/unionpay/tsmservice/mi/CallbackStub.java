/*
 * Returning itself from asBinder lets local callers use it directly; subclasses supply onResult
 * and onStatus.
 */
package com.unionpay.tsmservice.mi;

import android.os.Binder;
import android.os.IBinder;

/**
 * The local side of a TsmCallback: a Binder that is its own interface.
 */
abstract class CallbackStub extends Binder implements TsmCallback {

    @Override
    public IBinder asBinder() {
        return this;
    }
}
