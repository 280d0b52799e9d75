/*
 * Parcelable pair of a currency code and an amount, both kept as strings. writeToParcel writes
 * them in field order, and the Parcel constructor reads them in the same order, so the two must
 * stay matched.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The details of an amount and its currency; its Creator reads back what writeToParcel wrote.
 */
public class Amount implements Parcelable {
	private String currencyCode;
	private String amount;

	public static final Creator CREATOR = new AmountCreator();

	public Amount(String currencyCode, String amount) {
		this.currencyCode = currencyCode;
		this.amount = amount;
	}

	Amount(Parcel source) {
		currencyCode = source.readString();
		amount = source.readString();
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getAmount() {
		return amount;
	}

	@Override
	public int describeContents() {
		// Zero, because no file descriptors are held.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(currencyCode);
		dest.writeString(amount);
	}
}
