/*
 * Binder callback interface that showSafetyKeyboardWithCallback accepts. It reports start, finish
 * and cancel events, pointer moves as float x and y, and key presses as int codes.
 */
package com.unionpay.tsmservice.mi;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiEventCallback extends IInterface {

    public abstract void onFinish() throws RemoteException;

    public abstract void onCancel() throws RemoteException;

    public abstract void onStart() throws RemoteException;

    public abstract void onPointerMoved(float x, float y) throws RemoteException;

    public abstract void onKeyPressed(int keyCode) throws RemoteException;

}
