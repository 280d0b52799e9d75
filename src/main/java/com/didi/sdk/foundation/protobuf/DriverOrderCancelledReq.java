/*
 * Carries the cancelled order's id as its single required field, decoded by
 * AbsNormalDiPushListener from an app push's payload when a subclass names this class.
 * Builder.build checks the field before construction, so a built instance always has an oid.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * An order was cancelled. Payload of an app push.
 */
public final class DriverOrderCancelledReq extends Message {
    public static final String DEFAULT_OID = "";

    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String oid;

    private DriverOrderCancelledReq(Builder builder) {
        this.oid = builder.oid;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverOrderCancelledReq> {
        public String oid;

        public Builder() {
        }

        /**
         * A null source leaves oid null, so this builder cannot build until oid is supplied.
         */
        public Builder(DriverOrderCancelledReq message) {
            super(message);
            if (message == null) return;
            this.oid = message.oid;
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public DriverOrderCancelledReq build() {
            checkRequiredFields();
            return new DriverOrderCancelledReq(this);
        }
    }
}
