package com.didi.sdk.business.core.sfc.home.model

/**
 * Describe:  滚动到头部事件
 */
class GoTopEvent
