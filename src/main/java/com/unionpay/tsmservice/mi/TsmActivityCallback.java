/*
 * Binder interface with a single call that carries an app id, an app key, an int result and an
 * optional Bundle.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback through which the TSM service reports the result of an activity it started.
 */
public interface TsmActivityCallback extends IInterface {

    void notifyActivityCallback(String appId, String appKey, int result, Bundle data) throws RemoteException;
}
