/*
 * Parcelable pair of an order number and an amount, both strings. writeToParcel and the Parcel
 * constructor share one order, order number first, and a null string comes back as null after the
 * round trip.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The details of a transaction of a card; its Creator reads back what writeToParcel wrote.
 */
public class TransactionDetail implements Parcelable {
	private String orderNo;
	private String amount;

	public static final Creator CREATOR = new TransactionDetailCreator();

	public TransactionDetail(String orderNo, String amount) {
		this.orderNo = orderNo;
		this.amount = amount;
	}

	TransactionDetail(Parcel source) {
		orderNo = source.readString();
		amount = source.readString();
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getAmount() {
		return amount;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(orderNo);
		dest.writeString(amount);
	}
}
