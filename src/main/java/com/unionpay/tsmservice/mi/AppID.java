/*
 * Holds an app id and app key as a Parcelable pair. writeToParcel writes them in that order and
 * the Parcel constructor reads them back in the same order.
 */
package com.unionpay.tsmservice.mi;

import android.os.Parcel;
import android.os.Parcelable;

public class AppID implements Parcelable {
	String appId = "";
	String appKey = "";

	public static final Creator CREATOR = new AppIDCreator();

	/**
	 * The reads must follow the order used in writeToParcel. If a null string was written,
	 * readString returns null, which replaces the "" default.
	 */
	public AppID(Parcel source) {
		appId = source.readString();
		appKey = source.readString();
	}

	public AppID(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(appId);
		dest.writeString(appKey);
	}

}
