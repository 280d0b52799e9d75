/*
 * Numbers the payload kinds 1 to 5. AbsNormalDiPushListener compares an app push's type with the
 * constant its subclass returns and drops every push that differs.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * The payload types of an app push (AppPushMessageReq.type).
 */
public enum PushMessageType implements ProtoEnum {
    kPushMessageTypeOspreyOrderStrivedReq(1),
    kPushMessageTypeOspreyOrderStriveSuccReq(2),
    kPushMessageTypeOspreyOrderStriveFailReq(3),
    kPushMessageTypeDriverOrderCancelledReq(4),
    kPushMessageTypeDriverNewOrderComingReq(5);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
