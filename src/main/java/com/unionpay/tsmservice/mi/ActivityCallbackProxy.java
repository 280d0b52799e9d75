/*
 * Acts as the client-side Binder proxy for TsmActivityCallback. notifyActivityCallback writes its
 * arguments into a Parcel, sends transaction 1 to the remote binder and reads any exception from
 * the reply.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class ActivityCallbackProxy implements
		TsmActivityCallback {
	public static TsmActivityCallback sDefaultImpl;

	private IBinder mRemote;

	ActivityCallbackProxy(IBinder iBinder) {
		mRemote = iBinder;
	}

	@Override
	public final IBinder asBinder() {
		return this.mRemote;
	}

	@Override
	public final void notifyActivityCallback(final String appId, final String appKey, final int result, final Bundle data)
			throws RemoteException {
		final Parcel request = Parcel.obtain();
		final Parcel reply = Parcel.obtain();
		try {
			request.writeInterfaceToken(
					"com.unionpay.tsmservice.mi.ITsmActivityCallback");
			request.writeString(appId);
			request.writeString(appKey);
			request.writeInt(result);
			// A flag of 1 or 0 is written before the Bundle so the receiving side knows whether to
			// read one. The order of writes must match the order in which the stub reads them.
			if (data != null) {
				request.writeInt(1);
				data.writeToParcel(request, 0);
			} else {
				request.writeInt(0);
			}
			// If transact returns false and the stub has a default implementation, the call goes
			// to that implementation locally and the reply is never read.
			if (!this.mRemote.transact(1, request, reply, 0)
					&& TsmActivityCallbackStub
							.getDefaultImpl() != null) {
				TsmActivityCallbackStub
						.getDefaultImpl().notifyActivityCallback(
								appId, appKey, result, data);
				return;
			}
			reply.readException();
		} finally {
			// Both parcels came from Parcel.obtain and are returned to the pool even when transact
			// throws.
			reply.recycle();
			request.recycle();
		}
	}
}
