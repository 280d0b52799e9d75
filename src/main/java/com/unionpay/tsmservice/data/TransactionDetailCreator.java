/*
 * Rebuilds TransactionDetail objects from a Parcel through TransactionDetail's Parcel constructor
 * and makes typed TransactionDetail arrays. The untyped Parcelable.Creator methods delegate to
 * these two.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return create(parcel);
	}

	public final TransactionDetail create(Parcel parcel) {
		return new TransactionDetail(parcel);
	}

	public final TransactionDetail[] createArray(int i) {
		return new TransactionDetail[i];
	}

	@Override
	public final Object[] newArray(int i) {
		return createArray(i);
	}
}
