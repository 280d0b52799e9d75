/*
 * Unparcels each incoming call and hands it to the subclass's notifyActivityCallback;
 * getDefaultImpl exposes the proxy's static default implementation.
 */
package com.unionpay.tsmservice.mi;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The receiving side of ActivityCallbackProxy: checks the descriptor and reads the call of
 * transaction code 1 in the order the proxy writes it.
 */
public abstract class TsmActivityCallbackStub extends Binder implements TsmActivityCallback {
    static final String DESCRIPTOR = "com.unionpay.tsmservice.mi.ITsmActivityCallback";

    public static TsmActivityCallback getDefaultImpl() {
        return ActivityCallbackProxy.sDefaultImpl;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Other codes fall through to Binder's default handling.
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the caller's interface token differs from DESCRIPTOR,
        // before any argument is read.
        data.enforceInterface(DESCRIPTOR);
        String appId = data.readString();
        String appKey = data.readString();
        int result = data.readInt();
        // An int marker comes before the Bundle: 0 means null, and any other value means a Bundle
        // follows.
        Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        notifyActivityCallback(appId, appKey, result, bundle);
        // Tells the caller that no exception occurred; returning true marks the transaction as
        // handled.
        reply.writeNoException();
        return true;
    }
}
