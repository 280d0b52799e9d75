/*
 * Wraps a TsmCallback and decodes result payloads before passing them on. A non-empty "result"
 * string is run through CryptoHelper.decrypt, Base64-decoded and turned into text with
 * Constants.utf8Charset, then written back under the same key. Status updates are forwarded
 * unchanged.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import com.unionpay.tsmservice.mi.data.Constants;

final class Base64ResultCallback extends CallbackStub {
	private TsmCallback mCallback;
	private int mInterfaceId;
	final CryptoHelper cryptoHelper;

	private Base64ResultCallback(CryptoHelper cryptoHelper,
			final TsmCallback callback, final int id) {
		this.cryptoHelper = cryptoHelper;
		this.mCallback = callback;
		this.mInterfaceId = id;
	}

	// Package-visible entry point; the trailing byte is ignored.
	Base64ResultCallback(CryptoHelper cryptoHelper, TsmCallback callback, int id, byte unused) {
		this(cryptoHelper, callback, id);
	}

	/**
	 * Tags the bundle with this wrapper's interface id before forwarding it. When the callback is
	 * null, both the results and the ids are silently dropped.
	 */
	private void dispatchResult(Bundle bundle)
			throws RemoteException {
		if (mCallback != null) {
			bundle.putInt("interfaceId", mInterfaceId);
			mCallback.onResult(bundle);
		}
	}

	@Override
	public final void onResult(Bundle bundle)
			throws RemoteException {
		String result = bundle.getString("result");
		// A missing or empty result skips decoding and is forwarded exactly as received.
		if (TextUtils.isEmpty(result)) {
			this.dispatchResult(bundle);
			return;
		}
		// Base64.decode throws IllegalArgumentException on malformed input, and that exception
		// leaves onResult before anything is forwarded.
		byte[] temp = Base64.decode(
				CryptoHelper.decrypt(result), Base64.DEFAULT);
		String jsonStr = new String(temp, Constants.utf8Charset);

		// The incoming bundle is changed in place, so the caller's bundle ends up holding the
		// decoded text.
		bundle.putString("result", jsonStr);
		this.dispatchResult(bundle);
	}

	@Override
	public final void onStatus(String statusCode, final String msg)
			throws RemoteException {
		if (this.mCallback != null) {
			this.mCallback.onStatus(statusCode, msg);
		}
	}
}
