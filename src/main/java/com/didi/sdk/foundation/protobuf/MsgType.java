/*
 * getValue gives the number that the listeners return from getPushType. Each common and DMC type
 * pairs with an hh type one higher: 0x0102 with 0x0103, and 0x0104 with 0x0105.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * The push connection's message types: the type a receiver takes and a message is sent with.
 */
public enum MsgType implements ProtoEnum {
    kMsgTypeAppPushMessageReq(0x0101),
    kMsgTypeCommonMsgReq(0x0102),
    kMsgTypeHhCommonMsgReq(0x0103),
    kMsgTypeDmcMsgReq(0x0104),
    kMsgTypeHhDmcMsgReq(0x0105);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
