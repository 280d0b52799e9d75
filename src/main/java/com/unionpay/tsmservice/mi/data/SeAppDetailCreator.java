/*
 * Rebuilds SeAppDetail objects from a Parcel for Android's Parcelable mechanism: createFromParcel
 * passes the parcel to a SeAppDetail constructor through readFromParcel, and newArray returns a
 * null-filled SeAppDetail array.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return this.readFromParcel(parcel);
   }

   public final SeAppDetail readFromParcel(Parcel parcel) {
      return new SeAppDetail(parcel);
   }

   public final SeAppDetail[] newTypedArray(int size) {
      return new SeAppDetail[size];
   }

   @Override
   public final Object[] newArray(int size) {
      return this.newTypedArray(size);
   }
}
