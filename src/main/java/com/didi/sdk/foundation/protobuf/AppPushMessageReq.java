/*
 * Wire message for an app push with two required fields, the payload type and the payload bytes.
 * The Builder collects them, and build checks that both are set before making the message, which
 * cannot be changed afterwards.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * An app push (message type kMsgTypeAppPushMessageReq): the payload type and the payload message's bytes.
 */
public final class AppPushMessageReq extends Message {
    public static final PushMessageType DEFAULT_TYPE = PushMessageType.kPushMessageTypeOspreyOrderStrivedReq;
    /**
     * Defaults for the two fields. The constructor does not apply them, so a message holds exactly
     * the builder's values.
     */
    public static final ByteString DEFAULT_PAYLOAD = ByteString.EMPTY;

    @ProtoField(tag = 1, type = ENUM, label = REQUIRED)
    public final PushMessageType type;

    @ProtoField(tag = 2, type = BYTES, label = REQUIRED)
    public final ByteString payload;

    private AppPushMessageReq(Builder builder) {
        this.type = builder.type;
        this.payload = builder.payload;
        // Hands the builder to Wire's Message base, which takes over the builder's unknown fields.
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<AppPushMessageReq> {
        public PushMessageType type;
        public ByteString payload;

        public Builder() {
        }

        public Builder(AppPushMessageReq message) {
            super(message);
            // A copy builder made from null starts empty.
            if (message == null) return;
            this.type = message.type;
            this.payload = message.payload;
        }

        public Builder type(PushMessageType type) {
            this.type = type;
            return this;
        }

        public Builder payload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public AppPushMessageReq build() {
            // Fails when type or payload is unset, since both fields are REQUIRED.
            checkRequiredFields();
            return new AppPushMessageReq(this);
        }
    }
}
