/*
 * Rebuilds SeAppDetail objects from a Parcel through SeAppDetail's Parcel constructor and makes
 * typed SeAppDetail arrays. The untyped Parcelable.Creator methods delegate to these two.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return create(parcel);
	}

	public final SeAppDetail create(Parcel parcel) {
		return new SeAppDetail(parcel);
	}

	public final SeAppDetail[] createArray(int i) {
		return new SeAppDetail[i];
	}

	@Override
	public final Object[] newArray(int i) {
		return createArray(i);
	}
}
