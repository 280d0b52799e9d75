/*
 * Binder interface through which a call reports a result Bundle and, separately, a status code
 * with its message.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback that receives the result and the status of a TSM service call.
 */
public interface TsmCallback extends IInterface {

    void onResult(Bundle bundle) throws RemoteException;

    void onStatus(String statusCode, String msg) throws RemoteException;
}
