/*
 * Rebuilds NinePatchInfo objects from a Parcel for Android's Parcelable mechanism:
 * createFromParcel passes the parcel to a NinePatchInfo constructor through readFromParcel, and
 * newArray returns a null-filled NinePatchInfo array.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return this.readFromParcel(parcel);
   }

   public final NinePatchInfo readFromParcel(Parcel parcel) {
      return new NinePatchInfo(parcel);
   }

   public final NinePatchInfo[] newTypedArray(int size) {
      return new NinePatchInfo[size];
   }

   @Override
   public final Object[] newArray(int size) {
      return this.newTypedArray(size);
   }
}
