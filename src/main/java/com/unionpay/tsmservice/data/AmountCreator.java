/*
 * Rebuilds Amount objects from a Parcel through Amount's Parcel constructor and makes typed Amount
 * arrays. The untyped Parcelable.Creator methods delegate to these two.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AmountCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return create(parcel);
	}

	public final Amount create(Parcel parcel) {
		return new Amount(parcel);
	}

	public final Amount[] createArray(int i) {
		return new Amount[i];
	}

	@Override
	public final Object[] newArray(int i) {
		return createArray(i);
	}
}
