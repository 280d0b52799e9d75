/*
 * Fixes the keys for the successful-grab push: an app push message whose payload type is
 * OspreyOrderStriveSuccReq. The class stays abstract, and its final methods keep subclasses bound
 * to this one message kind.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 抢单成功
 */
abstract class OrderStriveSucceedPushListener : AbsNormalDiPushListener<OspreyOrderStriveSuccReq>() {

    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq
    }

    /**
     * The compiler checks that this type matches the base class's generic argument.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveSuccReq> {
        return OspreyOrderStriveSuccReq::class.java
    }
}
