package com.didi.sdk.business.core.msg.api.model

/**
 * 消息中心运营Tab 未读消息数变化
 */
class UnReadMsgCountChangedMsg
