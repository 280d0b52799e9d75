/*
 * Rebuilds MessageDetail objects from a Parcel for Android's Parcelable mechanism:
 * createFromParcel passes the parcel to a MessageDetail constructor through readFromParcel, and
 * newArray returns a null-filled MessageDetail array.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return this.readFromParcel(parcel);
   }

   public final MessageDetail readFromParcel(Parcel parcel) {
      return new MessageDetail(parcel);
   }

   public final MessageDetail[] newTypedArray(int size) {
      return new MessageDetail[size];
   }

   @Override
   public final Object[] newArray(int size) {
      return this.newTypedArray(size);
   }
}
