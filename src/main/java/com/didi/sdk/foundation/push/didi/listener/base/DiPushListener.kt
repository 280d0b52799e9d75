/*
 * AbsNormalDiPushListener reports getMsgTypeEnum's value as its push type, so this enum alone
 * decides which pushes reach an implementation.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

/**
 * A push listener of one message type. Service-loaded ones that are also AbsPushRcvDataListener
 * are registered by DiPushCenter.
 */
@ServiceProviderInterface
interface DiPushListener {
    fun getMsgTypeEnum(): MsgType
}
