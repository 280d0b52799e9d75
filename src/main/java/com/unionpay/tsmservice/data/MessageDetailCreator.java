/*
 * Rebuilds MessageDetail objects from a Parcel through MessageDetail's Parcel constructor and
 * makes typed MessageDetail arrays. The untyped Parcelable.Creator methods delegate to these two.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return create(parcel);
	}

	public final MessageDetail create(Parcel parcel) {
		return new MessageDetail(parcel);
	}

	public final MessageDetail[] createArray(int i) {
		return new MessageDetail[i];
	}

	@Override
	public final Object[] newArray(int i) {
		return createArray(i);
	}
}
