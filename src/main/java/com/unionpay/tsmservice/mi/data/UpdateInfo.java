/*
 * Parcelable type and download URL strings, fixed at construction. Both travel as strings, type
 * first, and the Parcel constructor must read them in the order writeToParcel writes them; a null
 * value comes back as null after the round trip.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The details of an update of the TSM service; its Creator reads back what writeToParcel wrote.
 */
public class UpdateInfo implements Parcelable {
   private String type;
   private String downloadUrl;

   public static final Creator CREATOR = new UpdateInfoCreator();

   public UpdateInfo(String type, String downloadUrl) {
      this.type = type;
      this.downloadUrl = downloadUrl;
   }

   UpdateInfo(Parcel source) {
      type = source.readString();
      downloadUrl = source.readString();
   }

   public String getType() {
      return type;
   }

   public String getDownloadUrl() {
      return downloadUrl;
   }

   @Override
   public int describeContents() {
      // Zero, because no file descriptors are held.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(type);
      dest.writeString(downloadUrl);
   }
}
