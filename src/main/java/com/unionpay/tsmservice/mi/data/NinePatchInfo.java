/*
 * Parcelable bitmap with its chunk bytes, written bitmap first and read back in the same order.
 */
package com.unionpay.tsmservice.mi.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A nine-patch background of the keyboard: its bitmap and nine-patch chunk; its Creator reads back
 * what writeToParcel wrote.
 */
public class NinePatchInfo implements Parcelable {
   private Bitmap bitmap;
   private byte[] chunk;

   public static final Creator CREATOR = new NinePatchInfoCreator();

   public NinePatchInfo(Bitmap bitmap, byte[] chunk) {
      this.bitmap = bitmap;
      this.chunk = chunk;
   }

   NinePatchInfo(Parcel source) {
      // Bitmap's own class loader lets readParcelable find Bitmap's creator; a null bitmap
      // round-trips as null.
      bitmap = source.readParcelable(Bitmap.class.getClassLoader());
      // Yields null when writeByteArray was given null; otherwise it returns a new copy of the
      // bytes.
      chunk = source.createByteArray();
   }

   public Bitmap getBitmap() {
      return bitmap;
   }

   public byte[] getChunk() {
      return chunk;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(bitmap, flags);
      dest.writeByteArray(chunk);
   }
}
