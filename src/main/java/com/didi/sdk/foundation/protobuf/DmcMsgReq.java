/*
 * Holds one DMC push as Wire decodes it: a required integer type and optional data text.
 * DmcDiPushListenerInner later parses that text with Gson into each matching listener's model.
 * Builder.build checks the required fields before the private constructor copies them, so a built
 * message always has a type.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * A DMC push (kMsgTypeDmcMsgReq and its hh twin): the DMC message type and its JSON data.
 */
public final class DmcMsgReq extends Message {
    public static final Integer DEFAULT_TYPE = 0;
    public static final String DEFAULT_DATA = "";

    @ProtoField(tag = 1, type = INT32, label = REQUIRED)
    public final Integer type;

    @ProtoField(tag = 2, type = STRING)
    public final String data;

    private DmcMsgReq(Builder builder) {
        this.type = builder.type;
        this.data = builder.data;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DmcMsgReq> {
        public Integer type;
        public String data;

        public Builder() {
        }

        /**
         * A null message leaves both fields unset, and build then fails on the missing type. Any
         * other message is copied field by field.
         */
        public Builder(DmcMsgReq message) {
            super(message);
            if (message == null) return;
            this.type = message.type;
            this.data = message.data;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder data(String data) {
            this.data = data;
            return this;
        }

        @Override
        public DmcMsgReq build() {
            // The check comes first, so a push missing tag 1 never turns into an instance.
            checkRequiredFields();
            return new DmcMsgReq(this);
        }
    }
}
