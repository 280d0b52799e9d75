/*
 * Holds one common push as Wire decodes it: a required integer type, which
 * CommonDiPushListenerInner matches against each listener's target type, and an optional text
 * body. Instances come only from Builder.build, which checks the required fields before the
 * private constructor copies both values, so a built message never carries a null type.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * A common push (kMsgTypeCommonMsgReq and its hh twin): the business type and its JSON text.
 */
public final class CommonMsgReq extends Message {
    public static final Integer DEFAULT_TYPE = 0;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = INT32, label = REQUIRED)
    public final Integer type;

    @ProtoField(tag = 2, type = STRING)
    public final String msg;

    private CommonMsgReq(Builder builder) {
        this.type = builder.type;
        this.msg = builder.msg;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<CommonMsgReq> {
        public Integer type;
        public String msg;

        public Builder() {
        }

        /**
         * A null message yields an empty builder whose type is still null, so build fails until
         * type is set. Otherwise both fields start as copies of the message's values.
         */
        public Builder(CommonMsgReq message) {
            super(message);
            if (message == null) return;
            this.type = message.type;
            this.msg = message.msg;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        @Override
        public CommonMsgReq build() {
            // This check runs before the constructor, so the constructor can copy type without
            // testing it for null.
            checkRequiredFields();
            return new CommonMsgReq(this);
        }
    }
}
