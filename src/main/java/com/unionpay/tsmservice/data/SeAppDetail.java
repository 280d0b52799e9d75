/*
 * Parcelable pair of an app's AID and name, with getters only. Both strings are parcelled AID
 * first, and the package-private Parcel constructor must read them in that order or the fields
 * swap.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The details of an app on the secure element; its Creator reads back what writeToParcel wrote.
 */
public class SeAppDetail implements Parcelable {
	private String appAid;
	private String appName;

	public static final Creator CREATOR = new SeAppDetailCreator();

	public SeAppDetail(String appAid, String appName) {
		this.appAid = appAid;
		this.appName = appName;
	}

	SeAppDetail(Parcel source) {
		appAid = source.readString();
		appName = source.readString();
	}

	public String getAppAid() {
		return appAid;
	}

	public String getAppName() {
		return appName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(appAid);
		dest.writeString(appName);
	}
}
