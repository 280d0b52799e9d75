/*
 * Rebuilds TransactionDetail objects from a Parcel for Android's Parcelable mechanism:
 * createFromParcel passes the parcel to a TransactionDetail constructor through readFromParcel,
 * and newArray returns a null-filled TransactionDetail array.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return this.readFromParcel(parcel);
   }

   public final TransactionDetail readFromParcel(Parcel parcel) {
      return new TransactionDetail(parcel);
   }

   public final TransactionDetail[] newTypedArray(int size) {
      return new TransactionDetail[size];
   }

   @Override
   public final Object[] newArray(int size) {
      return this.newTypedArray(size);
   }
}
