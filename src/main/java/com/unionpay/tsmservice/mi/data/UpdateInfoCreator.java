/*
 * Rebuilds UpdateInfo objects from a Parcel for Android's Parcelable mechanism: createFromParcel
 * passes the parcel to an UpdateInfo constructor through readFromParcel, and newArray returns a
 * null-filled UpdateInfo array.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return this.readFromParcel(parcel);
   }

   public final UpdateInfo readFromParcel(Parcel parcel) {
      return new UpdateInfo(parcel);
   }

   public final UpdateInfo[] newTypedArray(int size) {
      return new UpdateInfo[size];
   }

   @Override
   public final Object[] newArray(int size) {
      return this.newTypedArray(size);
   }
}
