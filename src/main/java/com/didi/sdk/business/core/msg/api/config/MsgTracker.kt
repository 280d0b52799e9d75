package com.didi.sdk.business.core.msg.api.config

/**
 * 消息中心tracker
 */
object MsgTracker {
    /** The business side's handler of the message center's tracker events. */
    interface ITrackerDelegate
}
