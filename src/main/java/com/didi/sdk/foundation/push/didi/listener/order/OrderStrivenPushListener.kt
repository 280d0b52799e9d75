/*
 * Fixes the keys for the order-grab push: an app push message whose payload type is
 * OspreyOrderStrivedReq. All three methods are final, so a concrete subclass cannot change which
 * messages it matches.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 抢单
 */
abstract class OrderStrivenPushListener : AbsNormalDiPushListener<OspreyOrderStrivedReq>() {

    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeOspreyOrderStrivedReq
    }

    /**
     * The compiler checks that this type matches the base class's generic argument.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStrivedReq> {
        return OspreyOrderStrivedReq::class.java
    }
}
