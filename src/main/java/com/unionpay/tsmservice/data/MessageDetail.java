/*
 * Parcelable pair of a message id and its content, fixed after construction. The Parcel
 * constructor reads the two strings in the order writeToParcel writes them, so changing one order
 * without the other would swap the fields.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The details of a message of the TSM service; its Creator reads back what writeToParcel wrote.
 */
public class MessageDetail implements Parcelable {
	private String messageId;
	private String content;

	public static final Creator CREATOR = new MessageDetailCreator();

	public MessageDetail(String messageId, String content) {
		this.messageId = messageId;
		this.content = content;
	}

	MessageDetail(Parcel source) {
		messageId = source.readString();
		content = source.readString();
	}

	public String getMessageId() {
		return messageId;
	}

	public String getContent() {
		return content;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(messageId);
		dest.writeString(content);
	}
}
