/*
 * Carries the order id of a new-order app push as its only field, which is required.
 * AbsNormalDiPushListener decodes it from the payload bytes when a subclass names this class, and
 * Builder.build checks that oid is set before constructing.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * A new order is coming to the driver. Payload of an app push.
 */
public final class DriverNewOrderComingReq extends Message {
    public static final String DEFAULT_OID = "";

    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String oid;

    private DriverNewOrderComingReq(Builder builder) {
        this.oid = builder.oid;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverNewOrderComingReq> {
        public String oid;

        public Builder() {
        }

        /**
         * Copies oid from the given message; with null it stays unset, and build will fail until
         * oid is called.
         */
        public Builder(DriverNewOrderComingReq message) {
            super(message);
            if (message == null) return;
            this.oid = message.oid;
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public DriverNewOrderComingReq build() {
            checkRequiredFields();
            return new DriverNewOrderComingReq(this);
        }
    }
}
